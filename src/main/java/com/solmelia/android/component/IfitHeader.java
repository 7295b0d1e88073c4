package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.view.IfitTextView;

/**
 * <code>IfitHeader</code> is the common header view.
 */
public class IfitHeader extends RelativeLayout {
    @SuppressWarnings("unused")
    private static final String TAG = "IfitHeader";
    private final ImageView mIconView;
    private final IfitTextView mTitleView;
    private final IfitTextView mSubTitleView;
    private final Button mButton;
    
    private Drawable mIcon;
    private String mTitle;
    private String mSubTitle;
    private String mButtonLabel;

    public IfitHeader(Context context) {
        this(context, null);
    }
    
    public IfitHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        int layout;
        
        // Both layouts must contain the four view ids looked up below.
        if (IfitActivity.isTabletSize()) {
        	layout = R.layout.ifit_header;
        } else {
        	layout = R.layout.ifit_header_7;
        }
        
        inflate(context, layout, this);
        
        mIconView = (ImageView) findViewById(R.id.header_icon);
        mTitleView = (IfitTextView) findViewById(R.id.header_title);
        mSubTitleView = (IfitTextView) findViewById(R.id.header_subtitle);
        // A marquee only scrolls while its view is selected.
        mSubTitleView.setSelected(true); // for optimal marquee usage
        mButton = (Button) findViewById(R.id.header_button);
        
        // styleable indices: 0 button label, 1 icon, 2 subtitle, 3 title
        TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.IfitHeader);
        // Attributes that are absent read as null. The icon and texts are then cleared, and
        // setButtonLabel hides the button.
        setIcon(a.getDrawable(1));
        setTitle(a.getString(3));
        setSubTitle(a.getString(2));
        setButtonLabel(a.getString(0));
    }
    
    /**
     * Set the icon.
     * @param resourceId The drawable resource identifier of the icon.
     */
    public void setIcon(int resourceId) {
        // An unknown id throws Resources.NotFoundException.
        setIcon(getContext().getResources().getDrawable(resourceId));
    }
    
    /**
     * Set the icon.
     * @param icon The icon.
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIconView.setImageDrawable(mIcon);
    }
    
    /**
     * Get the icon.
     * @return The icon.
     */
    public Drawable getIcon() {
        return mIcon;
    }
    
    /**
     * Set the title.
     * @param resourceId The string resource identifier of the title text.
     */
    public void setTitle(int resourceId) {
        setTitle(getContext().getResources().getString(resourceId));
    }
    
    /**
     * Set the title.
     * @param title The title text.
     */
    public void setTitle(String title) {
    	// A null title stays null and shows no text. Uppercasing uses the default locale, so
    	// "Workouts" becomes "WORKOUTS".
    	if(title != null) {
    		title = title.toUpperCase();
    	}
        mTitle = title;
        mTitleView.setText(mTitle);
    }
    
    /**
     * Get the title.
     * @return The title text.
     */
    public String getTitle() {
        return mTitle;
    }
    
    /**
     * Set the subtitle.
     * @param resourceId The string resource identifier of the subtitle text.
     */
    public void setSubTitle(int resourceId) {
        setSubTitle(getContext().getResources().getString(resourceId));
    }
    
    /**
     * Set the subtitle.
     * @param subTitle The subtitle text.
     */
    public void setSubTitle(String subTitle) {
    	// "run" becomes ":RUN", and ":run" becomes ":RUN" with no second colon. Null and "" are
    	// stored unchanged.
    	if(subTitle != null && subTitle.length() > 0) {
    		subTitle = subTitle.toUpperCase();
    		if(subTitle.charAt(0) != ':')
    			subTitle = ":" + subTitle;
    	}
        mSubTitle = subTitle;
        mSubTitleView.setText(mSubTitle);
    }
    
    /**
     * Get the subtitle.
     * @return The subtitle text.
     */
    public String getSubTitle() {
        return mSubTitle;
    }
    
    /**
     * Set the button text.
     * @param resourceId The string resource identifier of the button text.
     */
    public void setButtonLabel(int resourceId) {
        setButtonLabel(getContext().getResources().getString(resourceId));
    }
    
    /**
     * Set the button text.
     * @param buttonLabel The button text.
     */
    public void setButtonLabel(String buttonLabel) {
        this.mButtonLabel = buttonLabel;
        mButton.setText(mButtonLabel);
        new TextResizer(0).addTextView(mButton);
        // Both a null label and an empty label hide the button.
        mButton.setVisibility(buttonLabel != null && buttonLabel.length() > 0 ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Get the button text.
     * @return The button text.
     */
    public String getButtonLabel() {
        return mButtonLabel;
    }
    
    /**
     * Initialize the header. This will results in a minimal
     * header with the button label left unchanged.
     * @param iconResId The unique identifier of the icon drawable resource.
     * @param titleResId The unique identifier of the title string resource.
     * @param subTitleResId The unique identifier of the subtitle string resource.
     */
    public void init(final int iconResId, final int titleResId, final int subTitleResId) {
        // Passing -1 leaves the button label and its visibility as they are.
        init(iconResId, titleResId, subTitleResId, -1);
    }
    
    /**
     * Initialize the header.
     * @param iconResId The unique identifier of the icon drawable resource.
     * @param titleResId The unique identifier of the title string resource.
     * @param subTitleResId The unique identifier of the subtitle string resource.
     * @param buttonResId The unique identifier of the button string resource.
     * Ignored unless positive.
     */
    public void init(final int iconResId, final int titleResId, final int subTitleResId, final int buttonResId) {
        setIcon(iconResId);
        setTitle(titleResId);
        setSubTitle(subTitleResId);
        // Zero or a negative id skips the button, so an earlier label survives.
        if (buttonResId > 0) {
            setButtonLabel(buttonResId);
        }
    }
    
    /**
     * Only the header button receives the listener. The header view itself gets none.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mButton.setOnClickListener(l);
    }
}
