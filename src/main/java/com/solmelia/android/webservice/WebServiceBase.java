package com.solmelia.android.webservice;

import android.app.ProgressDialog;

import com.solmelia.android.Ifit;
import com.solmelia.android.util.EventDispatcher;
import com.solmelia.android.util.RestClient;

public abstract class WebServiceBase extends EventDispatcher {

    protected Boolean started = false;
    protected RestClient client;

    ProgressDialog progressDialog;

    protected Boolean completed;

    private int timeOutAmount = 30000;

    protected Boolean allowMultipleCalls() {
        return true;
    }

    /**
     * Starts loading the object. It is done in a different thread so that it
     * won't interfere with the UI.
     * 
     * @return Did the loading start?
     */
    public boolean startLoad() {
        try {
            if (!Ifit.model().internetConnected()) {
                return false;
            }

            // Start work in separate thread
            Runnable r = new Runnable() {
                @Override
                public void run() {

                    // Show progress while loading.
                    Ifit.runOnUi(new ProgressVisibilityToggler(true));

                    // Show progress while loading.
                    if (getProgressMessage() > -1) {
                        Ifit.runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                showProgressDialog();
                            }
                        });
                    }

                    // Start the work.
                    startWork();
                }
            };

            Ifit.pool.execute(r);

            return true;
        }
        catch (Exception e) {
            // If we encounter an error leave.
            Ifit.runOnUi(new ProgressVisibilityToggler(false));
            return false;
        }
    }

    /**
     * Toggles the visibility of the progress dialog
     */
    class ProgressVisibilityToggler implements Runnable {
        Boolean show;

        public ProgressVisibilityToggler(Boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            
            if (progressDialog == null)
                return;
            
            if (show) {
                progressDialog.show();
            }
            else {
                progressDialog.hide();
            }

        }
    }

    /**
     * Sets up and shows a non-cancelable progress dialog.
     */
    protected void showProgressDialog() {
        progressDialog = new ProgressDialog(Ifit.getAppContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(Ifit.getAppContext().getString(
                getProgressMessage()));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Get the webservice url. This might be used internally for concatenating
     * query data onto the end of a string.
     */
    protected abstract String getWebServiceUrl();

    /**
     * Adds correct parameters to the client class before parsing data.
     */
    protected abstract void addParams();

    /**
     * Parse the data that has come from the web service.
     * 
     * @param data
     */
    protected abstract boolean parseData(String data);

    /**
     * Called when we are done loading the data. Also called if the request
     * has an error.
     * 
     * This is the place to fire the loaded event.
     * 
     * @param success
     */
    protected void onResult(Boolean success) {
        Ifit.runOnUi(new ProgressVisibilityToggler(false));
    }

    /**
     * Start the work for the object.
     */
    protected synchronized void startWork() {
        if (allowMultipleCalls() == false && started == true) {
            return;
        }

        started = true;

        client = new RestClient(getWebServiceUrl());
        client.timeout = getTimeoutAmount();
        addParams();

        try {
            client.Execute(getMethod());
        }
        catch (Exception e) {
            onResult(false);
            return;
        }
        String response = client.getResponse();

        completed = true;

        // Parse the data and send with the result.
        if (parseData(response)) {
            onResult(true);
        }
        else {
            onResult(false);
        }
    }

    /**
     * The progress message to show while loading a web service
     */
    protected int getProgressMessage() {
        return -1;
    }

    protected void setTimeoutAmount(int amount) {
        timeOutAmount = amount;
    }

    protected int getTimeoutAmount() {
        return timeOutAmount;
    }

    protected String getMethod() {
        return RestClient.POST;
    }
}
