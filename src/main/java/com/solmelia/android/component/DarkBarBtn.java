/*
 * Compound view that inflates an image button with a title and subtitle beneath it; setValues sets
 * both texts at once, and btn is public so callers can attach listeners to it.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class DarkBarBtn extends RelativeLayout {

    public ImageButton btn;
    protected TextView title, subtitle;

    public DarkBarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views directly as children, so the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.dark_bar_btn_layout, this);

        btn = (ImageButton) findViewById(R.id.dark_bar_image_btn);

        title = (TextView) findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
    }

    public void setValues(String s1, String s2)
    {
        title.setText(s1);
        subtitle.setText(s2);
    }
}
