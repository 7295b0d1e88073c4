package com.solmelia.android.validations;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders error messages within tests to EditText views within the view tree
 *
 */
public class SetErrorForm {
    private List<Field> mFields = new ArrayList<>();
    private Context mContext;

    public SetErrorForm(Context context) {
        this.mContext = context;
    }

    /**
     * Adds a form fiels to the form
     * @param field The form field to add
     */
    public void addField(Field field) {
        this.mFields.add(field);
    }

    /**
     * Validates all fields in the field. Runs all validations and renders error messages.
     * @return True if all fields have passed validation
     */
    public boolean isValid() {
        // A form with no fields is valid.
        boolean success = true;
        // Fields are checked in the order they were added. The loop stops at the first invalid
        // field, so later fields are not validated and only one error shows per call.
        for (Field field : this.mFields) {
            FieldValidationResult validation = field.validate();
            if (!validation.isValid()) {
                success = false;

                // Only the first failure of the invalid field is rendered.
                ValidationResult possibleFailure = validation.getFailedValidationResults().get(0);
                EditText textView = possibleFailure.getTextView();
                textView.requestFocus();
                textView.selectAll();

                FormUtils.showKeyboard(mContext, textView);

                // Errors set on earlier calls are not cleared here.
                textView.setError(possibleFailure.getMessage());

                break;
            }
        }
        return success;
    }
}
