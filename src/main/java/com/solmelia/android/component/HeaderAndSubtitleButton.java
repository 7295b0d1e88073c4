/*
 * Compound button that shows a title, a subtitle and an optional icon over an image-button
 * background, with a separate layout for tablet-size screens. All of these are set from
 * HeaderAndSubtitleButton XML attributes in the constructor. A tap on the inner button is
 * forwarded as a click on this outer view. The title is handed to a TextResizer whose line limit
 * is set to two when an icon attribute is present.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;

public class HeaderAndSubtitleButton extends RelativeLayout implements View.OnClickListener {
    private ImageButton btn;
    public TextView title;
    private TextView subtitle;
    private ImageView icon;

    public HeaderAndSubtitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean tablet = IfitActivity.isTabletSize();
        layoutInflater.inflate(tablet ? R.layout.header_and_subtitle_button : R.layout.header_and_subtitle_button_7, this);

        btn = (ImageButton) findViewById(R.id.button_bg);
        // Forwards the inner button's click to performClick() on this layout, so an
        // OnClickListener set on HeaderAndSubtitleButton itself receives it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }});

        title = (TextView) findViewById(R.id.title_text);
        subtitle = (TextView) findViewById(R.id.subtitle_text);

        icon = (ImageView)findViewById(R.id.icon);
        // The icon starts hidden and becomes visible only through setIconDrawable.
        icon.setVisibility(View.GONE);

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderAndSubtitleButton);
        Drawable drawable = null;
        TextResizer textResizer = new TextResizer();

        int count = a.getIndexCount();

        for (int i = 0; i < count; ++i) {

            int attr = a.getIndex(i);
            // Each index is a position in the HeaderAndSubtitleButton styleable: 0 is the
            // background, 1 the icon, 2 the subtitle and 3 the title. Any other index is ignored.
            switch (attr) {
                case 0:
                    setBgDrawable(a.getDrawable(attr));

                    break;

                case 1:
                    // The drawable is kept so that the code after the loop can tell whether an
                    // icon attribute was given.
                    drawable = a.getDrawable(attr);
                    setIconDrawable(drawable);
                    textResizer.setMaxLines(2);

                    break;

                case 2:
                    setSubtitle(a.getString(attr));
                    break;

                case 3:
                    setTitle(a.getString(attr));
                    break;

            }

        }

        a.recycle();

        // When no icon attribute was given, the icon view is taken out of the layout rather than
        // just left hidden.
        if (drawable == null) {
            // Remove view if there's no drawable
            removeView(icon);
        }

        // Set text resizers
        textResizer.addTextView(title);

    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setSubtitle(String str) {
        subtitle.setText(str);
    }

    public void setBgDrawable(Drawable drawable) {
        btn.setBackgroundDrawable(drawable);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setVisibility(View.VISIBLE);
        icon.setBackgroundDrawable(drawable);
    }

    /**
     * Uses a new TextResizer capped at one line, separate from the one created in the constructor.
     */
    public void resizeTitle() {
        TextResizer resizer = new TextResizer();
        resizer.setMaxLines(1);
        resizer.addTextView(title);
    }

    /**
     * This View.OnClickListener method has an empty body. Clicks on the inner button reach the
     * anonymous listener set in the constructor instead.
     */
    @Override
    public void onClick(View v) {
    }
}
