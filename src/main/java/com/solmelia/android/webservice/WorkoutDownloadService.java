/*
 * Downloads a workout's details as a SOAP doWorkoutDownloadById call and maps the reply into a
 * WorkoutDownloadResponse in report. setRequest prepares the envelope, and addParams gives it to
 * the client that WebServiceBase.startWork builds. parseData decodes the response, and onResult
 * fires WORKOUT_DOWNLOAD_LOADED with report and the success flag. The shared instance from
 * getInstance keeps both fields across loads.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutDownloadRequest;
import com.solmelia.android.vo.WorkoutDownloadResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * Get the details of the workout by its id.
 */
public class WorkoutDownloadService extends WebServiceBase {

    public WorkoutDownloadResponse report;
    public String requestString;

    private static WorkoutDownloadService _instance;

    public static WorkoutDownloadService getInstance() {
        if (_instance == null) {
            _instance = new WorkoutDownloadService();
        }
        return _instance;
    }

    /**
     * Posts the event on every outcome. Because report is not cleared per load, listeners should
     * check the success flag before trusting it.
     */
    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED, event);
    }

    // The URL to the web service we want to get data from.
    @Override
    protected String getWebServiceUrl() {
        return Global.getHost()
                + "/iFitLiveServices/services/WorkoutDownloadWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {
        if (result == null || result == "") {
            return false;
        }

        StringReader reader = new StringReader(result);

        // Malformed XML, or a reply that does not fit WorkoutDownloadResponse, ends in the empty
        // catch, so the call reports false.
        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();
            Persister serializer = new Persister();
            // The non-strict read ignores reply elements that WorkoutDownloadResponse does not
            // map.
            report = serializer.read(WorkoutDownloadResponse.class, in,
                    false);

            return true;
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    protected void addParams() {
        client.paramSoapXml = requestString;
    }

    public void setRequest(WorkoutDownloadRequest request) {
        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        // A failed serialisation leaves xmlOut empty, so the envelope then carries an empty
        // web:doWorkoutDownloadById element.
        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (Exception e) {
        }

        // Binds the web, dom and wor prefixes on the Envelope so the operation element and the
        // serialised request can use them. It also places an empty SOAP Header before the Body.
        requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:web=\"http://webservices.v1.ifitliveservices.iconfitness.com\" "
                + "xmlns:dom=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" "
                + "xmlns:wor=\"http://workoutdownload.domain.webservices.v1.ifitliveservices.iconfitness.com\">"

                + "<soapenv:Header/><soapenv:Body>"

                + "<web:doWorkoutDownloadById>"
                + xmlOut
                + "</web:doWorkoutDownloadById></soapenv:Body></soapenv:Envelope>";
    }
}
