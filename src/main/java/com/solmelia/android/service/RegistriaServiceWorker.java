/*
 * Builds a registration record from the given email, brand and source plus the machine's part
 * number, and posts it as JSON to /registrations through the adapter that Ifit supplies. The call
 * returns at once, and the outcome is only logged. Nothing is returned to the caller or retried.
 */
package com.solmelia.android.service;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.solmelia.android.Ifit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Product registration of the machine with the owner's email, through Ifit's registration
 * adapter. Sent in the background; the answer is only logged.
 */
public class RegistriaServiceWorker {

    private static final String TAG = "RegistriaServiceWorker";

    /** Sent as JSON. */
    static class MachineRegistration {
        public String email;
        public String brand;
        /** Where the registration comes from, e.g. "signup". */
        public String source;
        /**
         * Gson writes this field under the JSON key "part_number" rather than the Java field name.
         */
        @SerializedName("part_number")
        public String partNumber;
    }

    interface RegistrationRequest {
        @POST("/registrations")
        void registerMachine(@Body MachineRegistration registration, Callback<Response> callback);
    }

    public static void registerMachine(String email, String brand, String source) {
        RestAdapter adapter = Ifit.getRegistriaAdapter();
        // With no adapter, nothing is sent and nothing is logged; the caller gets no sign of it.
        if (adapter == null) {
            return;
        }

        MachineRegistration registration = new MachineRegistration();
        registration.email = email;
        registration.brand = brand;
        registration.source = source;
        try {
            registration.partNumber = Ifit.machine().getPartNumber();
        } catch (Exception e) {
            // Registered without the part number
        }

        // This returns before the server answers. A failed or rejected request only logs the error
        // message.
        adapter.create(RegistrationRequest.class).registerMachine(registration, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                Log.d(TAG, "Machine registered");
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(TAG, "Machine registration failed: " + error.getMessage());
            }
        });
    }
}
