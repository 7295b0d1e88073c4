/*
 * Fails a field whose trimmed text holds any character outside ASCII letters and digits, giving
 * the only_alphanumeric message with the field name; otherwise it passes.
 */
package com.solmelia.android.validations.validations;

import android.content.Context;
import android.widget.EditText;

import com.solmelia.android.validations.Field;
import com.solmelia.android.validations.R;
import com.solmelia.android.validations.ValidationResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates that the text of a field only contains alphanumeric characters
 */
public class HasSpecialCharacters extends BaseValidation {

    private HasSpecialCharacters(Context context) {
        super(context);

    }

    public static Validation build(Context context) {
        return new HasSpecialCharacters(context);
    }

    @Override
    public ValidationResult validate(Field field, String fieldName) {
        EditText textView = field.getTextView();
        // Trimming ignores leading and trailing whitespace, while inner spaces still fail: " ab1 "
        // passes, "a b" fails.
        String text = textView.getText().toString().trim();

        // One such character is enough for find to succeed, so text like "é" or "x-y" fails, while
        // empty text passes.
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(text);
        if (m.find()) {
            return ValidationResult.buildFailed(textView,
                            mContext.getString(R.string.only_alphanumeric,
                                            (fieldName == null || fieldName.equals("")) ?
                                                    "Field" : fieldName)
            );
        } else {
            return ValidationResult.buildSuccess(textView);
        }

    }
}
