package com.solmelia.android.validations;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of all the validations of one field, in the order they ran.
 */
public class FieldValidationResult {

    private List<ValidationResult> mFailedValidationResults = new ArrayList<>();

    public void addValidationResult(ValidationResult result) {
        // Only failures are kept: a field is valid when none was added.
        if (!result.isValid()) {
            this.mFailedValidationResults.add(result);
        }
    }

    public boolean isValid() {
        return mFailedValidationResults.isEmpty();
    }

    public List<ValidationResult> getFailedValidationResults() {
        return mFailedValidationResults;
    }
}
