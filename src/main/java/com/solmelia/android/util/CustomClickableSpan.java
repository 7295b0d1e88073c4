package com.solmelia.android.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;

/**
 * Clickable span that opens its URL in the browser activity
 */
public class CustomClickableSpan extends ClickableSpan {
    private String urlToLoad;
    private Context context;

    public CustomClickableSpan(Context context, String urlToLoad) {
        this.urlToLoad = urlToLoad;
        this.context = context;
    }

    /**
     * Starts the browser activity with the given url
     */
    @Override
    public void onClick(View widget) {
        // The URL is handed to Browser through the shared model rather than through the Intent.
        Ifit.model().setUrlToLoad(urlToLoad);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        context.startActivity(new Intent(context, Browser.class));
    }

    /**
     * Removes underline and sets the color
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline, which the next two lines then
        // override.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(context.getResources().getColor(R.color.intro_button_blue));
    }
}
