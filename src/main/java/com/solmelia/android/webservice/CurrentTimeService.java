/*
 * Fetches the current time from a time web service and stores it in the app model. parseData maps
 * the whole reply, from its root element, onto a CurrentTimeResponse and logs its UTC value.
 * onResult copies that UTC time into Ifit.model() on success and then dispatches
 * CURRENT_TIME_LOADED with report. No request body is built, so addParams is empty and there is no
 * setRequest.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import android.text.format.Time;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.CurrentTimeResponse;

import java.io.StringReader;
import java.util.Date;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class CurrentTimeService extends WebServiceBase {

    private static CurrentTimeService _instance;

    /**
     * Creates the single shared instance on first call and returns it after that.
     */
    public static CurrentTimeService getInstance() {
        if (_instance == null)
            _instance = new CurrentTimeService();

        return _instance;
    }

    /**
     * Last parsed time reply, read by onResult for the model update and carried in the event.
     */
    public CurrentTimeResponse report;
    private String TAG = "CurrentTime";

    /**
     * The base handling runs before the model is touched.
     */
    public void onResult(Boolean b) {
        super.onResult(b);

        try {
            // Boolean.TRUE.equals keeps a null b from throwing and counts it as failure. Any
            // exception from report or its UTC value is printed and swallowed, so the event below
            // is still dispatched.
            if (Boolean.TRUE.equals(b))
                Ifit.model().setCurrentTime(report.utc().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.CURRENT_TIME_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.CURRENT_TIME_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        // A fixed URL, moved only onto a custom server (Global). addParams adds nothing to the
        // request.
        return Global.customServer("http://www.earthtools.org/timezone-1.1/41.704944/-111.85921");
    }

    @Override
    protected boolean parseData(String xmlResult) {
        boolean result = true;
        // Null or empty replies fail without parsing.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                Persister serializer = new Persister();
                // Unlike the SOAP services here, the root node itself is mapped, with no descent
                // into child elements; the false flag makes the read non-strict.
                report = serializer.read(CurrentTimeResponse.class, rootNode, false);
                // Throws if utc() returns null, which sends control to the catch and makes the
                // whole parse fail.
                String strCurrentTime = report.utc().toGMTString();
                LogManager.i(TAG, strCurrentTime);
                Time currentTime = new Time();
                currentTime.setToNow();
                long timeInMilliseconds = currentTime.toMillis(true);
                Date currentDate = new Date(timeInMilliseconds);
            } catch (Exception e) {
                result = false;
                // report keeps its previous value, but onResult skips the model update on failure.
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * The URL from getWebServiceUrl needs no parameters, so nothing is set on the client.
     */
    @Override
    protected void addParams() {

    }
}
