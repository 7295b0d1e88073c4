/*
 * Checks that a field's text parses as a decimal int strictly between the two bounds, failing
 * otherwise with a message that shows the field name and both bounds.
 */
package com.solmelia.android.validations.validations;

import android.content.Context;
import android.widget.EditText;

import com.solmelia.android.validations.Field;
import com.solmelia.android.validations.R;
import com.solmelia.android.validations.ValidationResult;

/**
 * Validates that the text of a field is within the given range
 *
 */
public class InRange extends BaseValidation {

    private int mMin;
    private int mMax;

    private InRange(Context context, int min, int max) {
        super(context);
        this.mMin = min;
        this.mMax = max;
    }

    public static Validation build(Context context, int min, int max) {
        return new InRange(context, min, max);
    }

    @Override
    public ValidationResult validate(Field field, String fieldName) {
        EditText textView = field.getTextView();

        boolean inRange = true;
        try {
            String text = textView.getText().toString();
            // parseInt rejects empty text, surrounding spaces, decimals and values beyond int
            // range; each lands in the catch and fails.
            int num = Integer.parseInt(text);
            // Both bounds are exclusive: with min 1 and max 10, 2 through 9 pass while 1 and 10
            // fail.
            inRange = num > mMin && num < mMax;
        } catch (NumberFormatException e) {
            inRange = false;
        }

        if (inRange) {
            return ValidationResult.buildSuccess(textView);
        } else {
            return ValidationResult.buildFailed(textView,
                    mContext.getString(R.string.validations_not_in_range,
                            (fieldName == null || fieldName.equals("")) ? "Field" : fieldName,
                            mMin, mMax));
        }
    }

}
