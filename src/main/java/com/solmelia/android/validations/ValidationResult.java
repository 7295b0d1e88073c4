package com.solmelia.android.validations;

import android.widget.EditText;

/**
 * The outcome of one validation on one field: the field's view, whether it passed and, when it
 * failed, the message to show.
 */
public class ValidationResult {

    private final EditText mTextView;
    private final boolean mValid;
    private final String mMessage;

    private ValidationResult(EditText textView, boolean valid, String message) {
        this.mTextView = textView;
        this.mValid = valid;
        this.mMessage = message;
    }

    public static ValidationResult buildSuccess(EditText textView) {
        return new ValidationResult(textView, true, null);
    }

    public static ValidationResult buildFailed(EditText textView, String message) {
        return new ValidationResult(textView, false, message);
    }

    public boolean isValid() {
        return mValid;
    }

    public EditText getTextView() {
        return mTextView;
    }

    /**
     * The failure message; null for a success.
     */
    public String getMessage() {
        return mMessage;
    }
}
