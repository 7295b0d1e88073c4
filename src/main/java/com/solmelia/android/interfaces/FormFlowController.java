/*
 * Callback for a finished form that names the next form and passes extra string parameters.
 */
package com.solmelia.android.interfaces;

import java.util.Map;

public interface FormFlowController {
    public void onFormFinished(String nextForm, Map<String, String> extraParams);
}
