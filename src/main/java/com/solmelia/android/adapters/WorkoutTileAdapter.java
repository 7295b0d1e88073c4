/*
 * Shows workout tiles, each with a background, icon, title and subtitle taken from resource IDs on
 * a WorkoutTileObject. Rows are inflated from one of two layouts, depending on whether the device
 * counts as tablet size. Views are looked up again on every bind because no holder is kept.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutTileObject;
import com.solmelia.android.view.IfitTextView;

import java.util.ArrayList;
import java.util.List;

public class WorkoutTileAdapter extends ArrayAdapter<WorkoutTileObject> {

    Context context;
    ArrayList<WorkoutTileObject> objects;


    public WorkoutTileAdapter(@NonNull Context context, int resource, List<WorkoutTileObject> mObjects) {
        super(context, resource, mObjects);

        this.context = context;
        // Rows read from this copy, made at construction, rather than from the list passed to the
        // superclass, so later changes to that list do not reach it.
        objects = new ArrayList<>();
        for (WorkoutTileObject e : mObjects) {

            objects.add(e);
        }
    }

    @Override
    public
    @NonNull
    View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View row = convertView;
        if (row == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen only when a row is inflated, so a recycled row keeps the layout
            // it was created with.
            row = vi.inflate(IfitActivity.isTabletSize() ? R.layout.workout_selection_button : R.layout.workout_selection_button_7, parent,false);
        }
        WorkoutTileObject object = objects.get(position);

        RelativeLayout btnLayout = (RelativeLayout) row.findViewById(R.id.button_bg);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        IfitTextView title = (IfitTextView) row.findViewById(R.id.title_text);
        IfitTextView subTitle = (IfitTextView) row.findViewById(R.id.subtitle_text);

        btnLayout.setBackgroundResource(object.getImageButtonId());
        icon.setBackgroundResource(object.getIconId());
        // Title and subtitle are string resource IDs, which setText(int) resolves to text.
        title.setText(object.getTitleId());
        subTitle.setText(object.getSubTitleId());

        return row;
    }
}
