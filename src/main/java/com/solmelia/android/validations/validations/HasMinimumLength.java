/*
 * Passes a field when its raw, untrimmed text has at least the given number of characters, and
 * otherwise fails with a too-short message naming the field and the minimum.
 */
package com.solmelia.android.validations.validations;

import android.content.Context;
import android.widget.EditText;

import com.solmelia.android.validations.Field;
import com.solmelia.android.validations.R;
import com.solmelia.android.validations.ValidationResult;

/**
 * Validates that the text of a field has a minimum length
 */
public class HasMinimumLength extends BaseValidation {

    private int mMin;

    private HasMinimumLength(Context context, int min) {
        super(context);
        this.mMin = min;
    }

    public static Validation build(Context context, int min) {
        return new HasMinimumLength(context, min);
    }

    @Override
    public ValidationResult validate(Field field, String fieldName) {
        EditText textView = field.getTextView();
        String text = textView.getText().toString();

        // The bound is inclusive and spaces count: with min 3, "abc" and "a  " pass while "ab"
        // fails.
        if (text.length() >= mMin) {
            return ValidationResult.buildSuccess(textView);
        } else {
            // A null or empty field name falls back to the literal "Field", not the localized
            // string that Field uses.
            return ValidationResult.buildFailed(textView,
                    mContext.getString(R.string.validations_too_short,
                            (fieldName == null || fieldName.equals("")) ? "Field" : fieldName,
                            mMin)
            );
        }

    }
}
