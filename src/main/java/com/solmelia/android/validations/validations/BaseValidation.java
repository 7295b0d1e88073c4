/*
 * Shared base for validators, holding the context they use to load localized error strings.
 */
package com.solmelia.android.validations.validations;

import android.content.Context;

/**
 * Used to validate a Field
 *
 */
abstract class BaseValidation implements Validation {

    protected Context mContext;

    protected BaseValidation(Context context) {
        this.mContext = context;
    }


}
