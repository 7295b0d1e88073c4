package com.solmelia.android.validations;

/**
 * Used to render a ValidationResult
 *
 */
public interface ValidationFailedRenderer  {

    /**
     * Renders a ValidationResult
     * @param possibleFailure The failed validation result
     */
    void showErrorMessage(ValidationResult possibleFailure);

    /**
     * Called when the form has been submitted. Clears any previous renderings.
     */
    void clear();
}
