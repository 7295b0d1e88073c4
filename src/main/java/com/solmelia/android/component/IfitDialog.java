package com.solmelia.android.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

/**
 * <code>IfitDialog</code> is the ifit custom dialog.
 */
public class IfitDialog extends Dialog {
    private TextView title;
    private TextView detail;
    public EditText input;
    private Button ok;
    private Button cancel;
    private OnIfitDialogClickListener listener;
    public InputMethodManager imm;

    /**
     * Construct a dialog for the given context, using the ifit theme.
     */
    public IfitDialog(Context context) {
        // The ifit theme is the default, so this constructor also sets the layout and runs
        // setup().
        this(context, R.style.IfitDialog);
    }

    /**
     * Construct a dialog for the given context
     * Sets the layout of the dialog.
     */
    public IfitDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before setup(), because setup() looks up its views in this layout
        // with findViewById.
        setContentView(R.layout.ifit_text_dialog);
        setup();   
    }

    /**
     * Unlike the theme constructor, this one neither sets the layout nor runs setup(), so the view
     * fields and imm stay null.
     */
    public IfitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setup the private member fields.
     * 
     * <p>Shift the dialog upward on screens smaller than tablet size.
     */
    private void setup() { 
        // imm may be null, so every use below checks for null first.
        this.imm =(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!IfitActivity.isTabletSize()) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params = getWindow().getAttributes();
            // verticalMargin is a fraction of the screen height, so -0.05 on an 800 px tall screen
            // offsets the dialog by 40 px.
            params.verticalMargin = -0.05f;
            getWindow().setAttributes((android.view.WindowManager.LayoutParams)params);
        } 
            title = (TextView) findViewById(R.id.title);
            detail = (TextView) findViewById(R.id.detail);
            input = (EditText) findViewById(R.id.inputField);
            ok = (Button) findViewById(R.id.okButton); 
            cancel = (Button) findViewById(R.id.cancelButton);
            
            if (imm != null) {     
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
            
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. When set, it gets the current input text before
                    // the dialog closes.
                    if (IfitDialog.this.listener != null) {
                        IfitDialog.this.listener.onOkClicked(IfitDialog.this.input.getText().toString());
                    }
                    // The keyboard is hidden while the input still has its window token.
                    hideKeyboard();
                    // cancel() runs any OnCancelListener and then dismisses the dialog.
                    IfitDialog.this.cancel();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                    if (IfitDialog.this.listener != null) {
                        IfitDialog.this.listener.onCancelClicked();
                    }
                    hideKeyboard();
                    IfitDialog.this.cancel();
                }
            });  
            
            input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {                   
                    // Only the Done action is consumed. Returning false leaves other actions to
                    // the default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard();
                        if (IfitDialog.this.listener != null) {
                            IfitDialog.this.listener.onOkClicked(IfitDialog.this.input.getText().toString());
                        }
                        IfitDialog.this.cancel();
                        return true;
                    }
                    return false;
                }
            });
            
            
            // With a nice little delay, fire a click event on the edit text to bring up the keyboard
            Handler h = new Handler();
            Runnable r = new Runnable() {
                
                @Override
                public void run() {
                    // The coordinates are local to the view, so (0, 0) is its top-left corner. A
                    // down followed by an up acts as a tap, which focuses the field.
                    input.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0 , 0));
                    input.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0 , 0));
                }
            };
            // The Handler binds to the looper of the constructing thread, so the dialog must be
            // built on a thread that has one.
            h.postDelayed(r, 150);
    }
        
            
    /**
     * Set the dialog title.
     * @param titleId The desired resource identifier of the string to
     * display in the title.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }
    
    /**
     * Set the dialog title.
     * @param title The desired text to display in the title. If null
     * is specified the title will be hidden.
     */
    @Override
    public void setTitle(CharSequence title) {
        // The parameter shadows the field, so this.title refers to the view.
        if (title == null) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
            this.title.setVisibility(View.VISIBLE);
        }
     }
    
    /**
     * Set the dialog detail text. This is the secondary descriptive text.
     * @param resourseId The desired resource identifier of the string to
     * display as the detail text.
     */
    public void setDetailText(int resourseId) {
        setDetailText(getContext().getString(resourseId));
    }
    
    /**
     * Set the dialog detail text. This is the secondary descriptive text.
     * @param text The desired detail text. If null is specified the detail
     * view will be hidden.
     */
    public void setDetailText(String text) {
        if (text == null) {
            this.detail.setVisibility(View.GONE);
        } else {
            this.detail.setText(text);
            this.detail.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Hide the keyboard.
     */
    private void hideKeyboard() {
        if (imm != null) {
            // HIDE_IMPLICIT_ONLY leaves a keyboard that was shown explicitly open.
            imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        // This also covers closing by back key or by touching outside, which bypass the button
        // handlers.
        hideKeyboard();
        super.onDetachedFromWindow();
    }
    
    /**
     * Set the OK button click listener.
     * @param listener The click listener.
     */
    public void setOkClickListener(OnIfitDialogClickListener listener) {
        // The same listener receives both the OK and the cancel callbacks.
        this.listener = listener;
    }
    
    /**
     * Set the cancel button click listener.
     * @param listener The click listener.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        // This replaces the cancel handler installed in setup(). That button then no longer calls
        // onCancelClicked, hides the keyboard or cancels the dialog.
        cancel.setOnClickListener(listener);
    }
    
    /**
     * Get the dialog input text.
     * @return The dialog input text.
     */
    public String getText() {
        return input.getText().toString();
    }
    
    /**
     * <code>OnIfitDialogClickListener</code> is the interface
     * for an IfitDialog OK or cancel button click listener.
     */
    public interface OnIfitDialogClickListener {
        /**
         * Callback method to be invoked when the ok button
         * has been clicked.
         * @param text The input text, if any.
         */
        public void onOkClicked(String text);
        /**
         * Callback method to be invoked when the cancel button
         * has been clicked.
         */
        public void onCancelClicked();
    }
}
