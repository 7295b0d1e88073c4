/*
 * Shows each failure as the inline error on its EditText and remembers every view it marked, so
 * clear can remove those errors before the form is checked again.
 */
package com.solmelia.android.validations;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders error messages on form fields
 *
 */
public class TextViewValidationFailedRenderer implements ValidationFailedRenderer {

    private List<TextView> mTextViews = new ArrayList<>();

    private Context mContext;

    public TextViewValidationFailedRenderer(Context context) {
        this.mContext = context;
    }

    @Override
    public void showErrorMessage(ValidationResult possibleFailure) {
        EditText textView = possibleFailure.getTextView();
        // The same view may be added more than once; that only repeats its reset in clear.
        this.mTextViews.add(textView);
        textView.setError(possibleFailure.getMessage());
    }

    @Override
    public void clear() {
        for (TextView textView : mTextViews) {
            // Passing null to setError removes the error indicator from the view.
            textView.setError(null);
        }
        mTextViews.clear();
    }

}
