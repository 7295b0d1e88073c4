package com.solmelia.android.validations;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A form whose failed validations are shown through a ValidationFailedRenderer (by default on the
 * fields themselves, with TextViewValidationFailedRenderer)
 *
 */
public class Form {
    private List<Field> mFields = new ArrayList<>();
    private ValidationFailedRenderer mValidationFailedRenderer;

    public Form(Context context) {
        this.mValidationFailedRenderer = new TextViewValidationFailedRenderer(context);
    }

    /**
     * Adds a form field to the form
     * @param field The form field to add
     */
    public void addField(Field field) {
        this.mFields.add(field);
    }

    public void setValidationFailedRenderer(ValidationFailedRenderer renderer) {
        this.mValidationFailedRenderer = renderer;
    }

    /**
     * Validates every field, clears what the renderer showed for the last call and renders the
     * first failure of each invalid field.
     * @return True if all fields have passed validation
     */
    public boolean isValid() {
        boolean success = true;
        mValidationFailedRenderer.clear();
        for (Field field : this.mFields) {
            FieldValidationResult validation = field.validate();
            if (!validation.isValid()) {
                success = false;
                mValidationFailedRenderer.showErrorMessage(validation.getFailedValidationResults().get(0));
            }
        }
        return success;
    }
}
