/*
 * Saves a workout build order as a SOAP doSaveMappedWorkoutBuildOrder call and stores the decoded
 * WorkoutBuilderResponse in report. setRequest must run before a load, because addParams only
 * copies requestString into the client that WebServiceBase.startWork creates. parseData then reads
 * the reply and onResult fires WORKOUT_BUILDER_LOADED. getInstance hands every caller the same
 * object.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutBuilderRequest;
import com.solmelia.android.vo.WorkoutBuilderResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * This updates the ordering of the queue on the hosted server.
 */
public class WorkoutBuilderService extends WebServiceBase {

    public WorkoutBuilderResponse report;
    public String requestString;

    private static WorkoutBuilderService _instance;

    public static WorkoutBuilderService getInstance() {
        if (_instance == null) {
            _instance = new WorkoutBuilderService();
        }
        return _instance;
    }

    /**
     * Fires on both outcomes. After a failed call or parse, listeners get success false, with
     * report possibly left over from an earlier call.
     */
    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.WORKOUT_BUILDER_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.WORKOUT_BUILDER_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getHost()
                + "/iFitLiveServices/services/WorkoutBuilderWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {
        if (result == null || result == "") {
            return false;
        }

        StringReader reader = new StringReader(result);

        // Reading starts three getNext steps below the root element, so the response class is
        // matched against an element nested that deep in the SOAP reply.
        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();
            Persister serializer = new Persister();
            this.report = serializer.read(WorkoutBuilderResponse.class, in,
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

    public void setRequest(WorkoutBuilderRequest request) {

        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (Exception e) {
        }

        // The operation element declares a default namespace instead of a prefix. The serialised
        // request's unprefixed elements therefore fall into that namespace unless they declare
        // their own.
        requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body>"
                + "<doSaveMappedWorkoutBuildOrder xmlns=\"http://webservices.v1.ifitliveservices.iconfitness.com\">"
                + xmlOut
                + "</doSaveMappedWorkoutBuildOrder></soapenv:Body></soapenv:Envelope>";
    }
}
