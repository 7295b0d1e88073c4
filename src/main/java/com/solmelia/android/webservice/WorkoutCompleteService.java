/*
 * Reports a finished workout over SOAP and keeps a copy of the request on disk until the server
 * answers SUCCESS. setRequest builds the envelope and, for a logged-in user, writes it to a file
 * named from the current time. The shared fileName then lets parseData delete that file once the
 * reply's responseText is SUCCESS. WebServiceBase.startWork drives the call between those two
 * steps, and onResult fires WORKOUT_COMPLETE_LOADED.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.service.WorkoutResendService;
import com.solmelia.android.vo.WorkoutCompleteRequest;
import com.solmelia.android.vo.WorkoutCompleteResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * Reports a completed workout to the server. The request is also saved to a
 * file until the server accepts it.
 */
public class WorkoutCompleteService extends WebServiceBase {

    public WorkoutCompleteResponse report;
    public String requestString;

    private static WorkoutCompleteService _instance;
    /**
     * Set only by setRequest for a logged-in user. Otherwise it keeps an earlier name or stays
     * null.
     */
    private String fileName;

    public static WorkoutCompleteService getInstance() {
        if (_instance == null) {
            _instance = new WorkoutCompleteService();
        }
        return _instance;
    }

    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.WORKOUT_COMPLETE_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.WORKOUT_COMPLETE_LOADED, event);
    }

    // The URL to the web service we want to get data from.
    @Override
    protected String getWebServiceUrl() {
        return Global.getHost()
                + "/iFitLiveServices/services/WorkoutStatusReportWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {
        if (result == null || result.equals("")) {
            return false;
        }

        StringReader reader = new StringReader(result);

        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();
            Persister serializer = new Persister();
            this.report = serializer.read(WorkoutCompleteResponse.class, in,
                    false);

            // Case is ignored, so "success" also matches. Any other text still returns true but
            // keeps the file. A null responseText throws, is caught below, and gives false.
            if (report.responseText.equalsIgnoreCase("SUCCESS")) {
                WorkoutResendService.deleteWorkoutFile(fileName);
            }

            return true;
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    protected void addParams() {
        client.paramSoapXml = requestString;
    }

    /**
     * Must be called before startLoad, because addParams reads requestString and parseData relies
     * on the fileName set here.
     */
    public void setRequest(WorkoutCompleteRequest request) {
        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (Exception e) {
        }

        requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
                + "<doWorkoutStatusReportCompleteLite xmlns=\"http://webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns2=\"http://workoutstatus.domain.webservices.v1.ifitliveservices.iconfitness.com\">"
                + xmlOut
                + "</doWorkoutStatusReportCompleteLite></soapenv:Body></soapenv:Envelope>";

        // The file is written after requestString is complete, so the saved copy is exactly the
        // envelope that is later sent. A user who is not logged in gets no file, and fileName is
        // left alone.
        if (Ifit.model().isUserLoggedIn()) {
            fileName = Ifit.model().getCurrentTime() + ".xml";
            WorkoutResendService.writeWorkoutToFile(fileName, requestString);
        }
    }
}
