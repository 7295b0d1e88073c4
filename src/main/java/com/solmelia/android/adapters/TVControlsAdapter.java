/*
 * Lays out a 5-by-6 grid of TV remote buttons and sends the matching remote key to the machine
 * when one is tapped. Labels and keys live in two parallel arrays indexed by grid position.
 * getView builds and styles a button on first use, or restyles a recycled one, and then stores the
 * position in the view tag. The one listener attached at creation reads that tag, so a recycled
 * button sends the key for the cell it currently shows.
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
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.view.IfitButton;

public class TVControlsAdapter extends BaseAdapter {
    private final static int ROWS = 5;
    private final static int COLUMNS = 6;
    private String MUTE = Ifit.getAppContext().getString(R.string.MUTE);
    private String PWR = Ifit.getAppContext().getString(R.string.PWR);
    private String VOLup =  Ifit.getAppContext().getString(R.string.VOLup);
    private String VOLdown = Ifit.getAppContext().getString(R.string.VOLdown);
    private String CHup = Ifit.getAppContext().getString(R.string.CHup);
    private String CHdown =Ifit.getAppContext().getString(R.string.CHdown);
    private String RCL = Ifit.getAppContext().getString(R.string.RCL);
    private String MODE = Ifit.getAppContext().getString(R.string.MODE);
    private String EQ = Ifit.getAppContext().getString(R.string.EQ);
    private String CC = Ifit.getAppContext().getString(R.string.CC);
    private String MENU = Ifit.getAppContext().getString(R.string.MENU);
    private String EXIT = Ifit.getAppContext().getString(R.string.EXIT);
    private String OK = Ifit.getAppContext().getString(R.string.OK);

    private Context mContext;

    /**
     * Entries run row by row, six per row: position 16 is row 2, column 4 (2×6+4), which is the OK
     * label. Empty labels make invisible spacer cells.
     */
    private final String[] buttonTexts = {
            "1", "2", "3", MUTE, "", PWR,
            "4", "5", "6", VOLup, "^", CHup,
            "7", "8", "9", "<", OK, ">",
            ".", "0", RCL, VOLdown, "v", CHdown,
            MODE, EQ, CC, "", MENU, EXIT
    };
    /**
     * Keys sent to the machine, aligned entry for entry with buttonTexts; for example, position 16
     * sends "Enter". Empty entries send nothing. Both arrays must keep 30 entries to match
     * getCount.
     */
    private final String[] buttonKeys = {
            "1", "2", "3", "Mute", "", "Power",
            "4", "5", "6", "Volume Up", "Up", "Channel Up",
            "7", "8", "9", "Left", "Enter", "Right",
            ".", "0", "Recall", "Volume Down", "Down", "Channel Down",
            "Input", "EQ", "CC", "", "Menu", "Exit"
    };

    public TVControlsAdapter(Context c) {
        mContext = c;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        IfitButton button;
        if (convertView == null) { // if it's not recycled, initialize some attributes
            button = new IfitButton(mContext);
            button.setLayoutParams(new AbsListView.LayoutParams(-1, -1));

            // The cell whose label equals the power text gets the red background, and every other
            // cell is grey.
            if (buttonTexts[position].equals(PWR))
                button.setBackgroundResource(R.drawable.red_btn);
            else
                button.setBackgroundResource(R.drawable.grey_btn);
            button.setPadding(0, 0, 0, 0);
            button.setTextColor(Color.WHITE);
            button.setTextSize(18);
            button.setGravity(Gravity.CENTER);
            button.setText(buttonTexts[position]);
            TextResizer textResizer = new TextResizer(0.0F);
            textResizer.addTextView(button);
            if (buttonTexts[position].equals(""))
                button.setVisibility(View.INVISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    if (!buttonKeys[pos].equals(""))
                        Ifit.machine().setTvKey(buttonKeys[pos]);
                }
            });
        } else {
            button = (IfitButton) convertView;
            // A recycled button may come from a different cell, so background, padding, text and
            // visibility are all set again; the power cell and the spacer cells differ from the
            // rest.
            button.setBackgroundResource(buttonTexts[position].equals(PWR) ? R.drawable.red_btn : R.drawable.grey_btn);
            button.setPadding(0, 0, 0, 0);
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
