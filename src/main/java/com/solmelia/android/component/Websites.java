/*
 * A footer popup listing websites in a grid, with a return button that hides it and a button that
 * reopens the last visited URL from user settings. Its layout is inflated once, guarded by
 * hasInflated, after which four category labels are handed to a TextResizer. While registered, a
 * display-event listener hides the popup on the hide-websites or reset-footer-popups events.
 * openUrl posts a dispatcher runnable through Ifit.runOnUi, stores the URL in the model and starts
 * the Browser activity.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.adapters.WebsitesAdapter;
import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;

public class Websites extends FooterPopupBase {

	private GridView gridView;
	private ImageButton consoleWebsitesReturnBtn;
	private IfitButton consoleWebBtnLastSession;
	private IfitTextView popularWebText;
	private IfitTextView newsWebText;
	private IfitTextView socialWebText;
	private IfitTextView mediaWebText;

	private int num;
    /**
     * Both handled events simply hide the popup; any other event is ignored.
     */
    private DisplayEventListener displayEventListener = new DisplayEventListener() {
        @Override
        public void onPopupDisplayEvent(int eDisplayFilter) {
            switch (eDisplayFilter) {
                case DisplayEventListener.HIDE_WEBSITES:
                    hide();
                    break;
                case DisplayEventListener.RESET_FOOTER_POPUPS:
                    hide();
                    break;
            }
        }
    };

	public Websites(Context context, AttributeSet attrs) {
		super(context, attrs);
		addListeners();
	}
	
	@Override
	protected void inflate() {
		String inflater = Context.LAYOUT_INFLATER_SERVICE;

		// Later calls return at once, so views and listeners are set up only the first time.
		if(hasInflated) return;
		
		LayoutInflater li;

		li = (LayoutInflater) context.getSystemService(inflater);
		li.inflate(R.layout.websites, this);

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new WebsitesAdapter(context));

		consoleWebsitesReturnBtn = (ImageButton) findViewById(R.id.consoleWebsitesReturnBtn);
		consoleWebBtnLastSession = (IfitButton) findViewById(R.id.consoleWebBtnLastSession);

		consoleWebsitesReturnBtn.setOnClickListener(clickListenerWebsites);
		consoleWebBtnLastSession.setOnClickListener(clickListenerWebsites);
		
		// The flag is set only after finishedInflatingSelf runs; the label lookups and text
		// fitting that follow also happen on this first pass only.
		finishedInflatingSelf();
		hasInflated = true;
		
		popularWebText = (IfitTextView) findViewById(R.id.popularWebText);
		newsWebText = (IfitTextView) findViewById(R.id.newsWebText);
		socialWebText = (IfitTextView) findViewById(R.id.socialWebText);
		mediaWebText = (IfitTextView) findViewById(R.id.mediaWebText);
		
		textFit(popularWebText, newsWebText, socialWebText, mediaWebText);
	}
	
	private final OnClickListener clickListenerWebsites = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.consoleWebBtnLastSession:
					openUrl(Ifit.model().getUserSettings().getLastUrl());
					break;
				case R.id.consoleWebsitesReturnBtn:
					hide();
					break;
				default:
					return;
			}
		}
	};

	/** Open the given URL in the Browser activity. */
	public static void openUrl(String url) {
		Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, 7));

		Intent i = new Intent(Ifit.currentActivity, Browser.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The URL travels through the model rather than Intent extras, so Browser must read it
		// from there; FLAG_ACTIVITY_CLEAR_TOP brings an existing Browser in the task forward and
		// closes the activities above it.
		Ifit.model().setUrlToLoad(url);
		Ifit.currentActivity.startActivity(i);
	}

	@Override
	protected void addPopupListeners() {
		Ifit.displayEventDispatcher.addListener(displayEventListener);
	}

    @Override
    protected void removePopupListeners() {
        Ifit.displayEventDispatcher.removeListener(displayEventListener);
    }

	public void textFit(TextView text1, TextView text2, TextView text3, TextView text4)
	{
		// All four labels are given to one TextResizer built with a maximum size of 145.
		float max_size = 145;
		TextResizer resizer = new TextResizer(max_size);
		resizer.addTextView(text1);
		resizer.addTextView(text2);
		resizer.addTextView(text3);
		resizer.addTextView(text4);
	}
	
}
