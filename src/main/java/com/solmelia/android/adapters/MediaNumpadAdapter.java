/*
 * Builds the fifteen buttons of a 5-by-3 media numpad grid and forwards each tap. getView creates
 * and styles an IfitButton for a new cell and attaches one click listener to it. The listener
 * reads the cell's position from the view tag, which is set again on every call, so a recycled
 * button acts for the cell it currently shows. Digit and dot taps go to the machine as TV keys,
 * and every tap also passes its label to the footer's media numpad for channel entry.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.view.IfitButton;

public class MediaNumpadAdapter extends BaseAdapter {
    private final static int ROWS = 5;
    private final static int COLUMNS = 3;
    /**
     * These label fields must stay above buttonTexts: field initializers run in textual order, so
     * moving them below the array would put nulls into it.
     */
    private String Clear = Ifit.getAppContext().getString(R.string.Clear);
    private String Enter = Ifit.getAppContext().getString(R.string.Enter);
    private String Close = Ifit.getAppContext().getString(R.string.close);


    private Context mContext;

    /**
     * Labels by grid position, row by row; an empty label produces an invisible spacer cell.
     */
    private final String[] buttonTexts = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            ".", "0", Enter,
            Clear, "", Close
    };
    /**
     * Keys sent to the machine, aligned entry for entry with buttonTexts. An empty key means the
     * tap sends nothing, as for Enter, Clear, Close and the blank cell.
     */
    private final String[] buttonKeys = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            ".", "0", "",
            "", "", ""
    };

    public MediaNumpadAdapter(Context c) {
        mContext = c;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        IfitButton button;
        if (convertView == null) { // if it's not recycled, initialize some attributes
            button = new IfitButton(mContext);
            button.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            // The footer is looked up in the current activity once per created button and captured
            // by its listener. It may be null, and the listener checks for that before using it.
            final Footer footer = (Footer) Ifit.currentActivity.findViewById(R.id.footer);
            final String[] buttonKeyPadTexts = buttonTexts;
            final String[] buttonKeyPadKeys = buttonKeys;
            button.setBackgroundResource(R.drawable.grey_btn);
            button.setPadding(0, 0, 0, 0);
            button.setTextColor(Color.WHITE);
            button.setTextSize(18);
            button.setGravity(Gravity.CENTER);
            button.setText(buttonKeyPadTexts[position]);
            TextResizer textResizer = new TextResizer(0.0F);
            textResizer.addTextView(button);

            if (buttonKeyPadTexts[position].equals("")) {
                button.setVisibility(View.INVISIBLE);
            }
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    if (!buttonKeyPadKeys[pos].equals(""))
                        Ifit.machine().setTvKey(buttonKeyPadKeys[pos]);
                    if(footer != null)
                    	footer.getMediaNumpad().addToChannel(buttonKeyPadTexts[pos]);
                }
            });
        } else {
            button = (IfitButton) convertView;
            // Only text and visibility depend on position here, because the styling set at
            // creation is the same for every cell.
            button.setText(buttonTexts[position]);
            button.setVisibility(buttonTexts[position].equals("") ? View.INVISIBLE : View.VISIBLE);
        }
        button.setTag(position);
        return button;
    }

    public int getCount() {
        return ROWS * COLUMNS;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

}
