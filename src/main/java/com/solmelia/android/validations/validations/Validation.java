package com.solmelia.android.validations.validations;

import com.solmelia.android.validations.Field;
import com.solmelia.android.validations.ValidationResult;

/**
 * Used to validate the contents of an Edittext field
 *
 */
public interface Validation {

    /**
     * Validates that a field is in an allowed state (e.g. not empty, less than minimum length etc.)
     * @param field The field to validate
     * @param fieldName The name of the field being validated
     * @return The results of this validation
     */
    ValidationResult validate(Field field, String fieldName);

}
