package com.solmelia.android.streetview;

import android.util.Log;

import com.solmelia.android.constant.Global;

import java.util.ArrayList;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Builds the request for the street view image at a point of a map workout (position, heading and
 * image size) and fetches it from the services host.
 */
public class StreetViewRequestBuilder {

    private static final String TAG = "StreetViewRequestBuilder";

    private static final Client CLIENT = new OkClient();

    private double latitude;
    private double longitude;
    private double heading;
    private int width = 640;
    private int height = 320;

    public static StreetViewRequestBuilder getBuilder() {
        return new StreetViewRequestBuilder();
    }

    public StreetViewRequestBuilder setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    /** Compass heading of the view in degrees. */
    public StreetViewRequestBuilder setHeading(double heading) {
        this.heading = heading;
        return this;
    }

    /** Image size in pixels. */
    public StreetViewRequestBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    String getUrl() {
        return Global.getHost() + "/streetview/image"
                + "?lat=" + latitude
                + "&lng=" + longitude
                + "&heading=" + heading
                + "&width=" + width
                + "&height=" + height;
    }

    /**
     * Fetches the image. The body of the answer is the JPEG, to be read from getBody().in().
     *
     * @return the answer, or null when the request fails or the status is not 2xx
     */
    public Response getStreetViewImage() {
        try {
            Response response = CLIENT.execute(new Request("GET", getUrl(), new ArrayList<Header>(), null));
            if (response.getStatus() < 200 || response.getStatus() > 299) {
                Log.e(TAG, "Street view image: HTTP " + response.getStatus());
                if (response.getBody() != null) {
                    response.getBody().in().close();
                }
                return null;
            }
            return response;
        } catch (Exception e) {
            Log.e(TAG, "Street view image request failed: " + e.getMessage());
            return null;
        }
    }
}
