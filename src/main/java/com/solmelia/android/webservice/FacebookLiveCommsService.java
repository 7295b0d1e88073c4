/*
 * Fetches live communication data from a SOAP web service and publishes the parsed reply.
 * setRequest serializes the request object with Simple XML into an ns0-prefixed
 * doLiveCommunicationGetRequest envelope kept in requestString. addParams passes that text to the
 * inherited client, parseData reads the reply into the response class held in report, and onResult
 * dispatches it with its loaded event type. One shared instance comes from getInstance, so
 * requestString and report are shared by all callers.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.FacebookLiveCommsRequest;
import com.solmelia.android.vo.FacebookLiveCommsResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class FacebookLiveCommsService extends WebServiceBase {

    private static FacebookLiveCommsService _instance;

    /**
     * Lazily creates the single instance; every later call returns the same object.
     */
    public static FacebookLiveCommsService getInstance() {
        if (_instance == null)
            _instance = new FacebookLiveCommsService();

        return _instance;
    }

    /**
     * Replaced only by a successful parse; after a failure it keeps the earlier reply, or null.
     */
    public FacebookLiveCommsResponse report;

    public String requestString;

    /**
     * Base handling comes first; the event then carries report and the flag, so report may not
     * belong to this call when b is false.
     */
    public void onResult(Boolean b) {
        super.onResult(b);
        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.FACEBOOK_LIVE_COMMS_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.FACEBOOK_LIVE_COMMS_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getSecureHost() +
            "/iFitLiveServices/services/LiveCommunicationWebServiceV1";
    }

    @Override
    protected boolean parseData(String xmlResult) {

        boolean result = true;

        // Null or empty input is a failure and is never parsed.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                // Three first-child steps from the root pass the SOAP Body and the response
                // wrapper. If one is missing, the returned null makes the next step throw, and the
                // method returns false.
                InputNode node = rootNode.getNext().getNext().getNext();
                Persister serializer = new Persister();
                // Non-strict reading (false) ignores elements and attributes that have no matching
                // field.
                report = serializer.read(FacebookLiveCommsResponse.class, node, false);
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected void addParams() {
        // Sends the envelope from the most recent setRequest; it stays the same until setRequest
        // is called again.
        client.paramSoapXml = requestString;
    }

    public void setRequest(FacebookLiveCommsRequest req) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String xmlRequest;

        try {
            serializer.write(req, writer);
            xmlRequest = writer.toString();
        } catch (Exception e) {
            // If serialization fails, the envelope still goes out with an empty operation element.
            xmlRequest = "";
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<soapenv:Envelope " +
                "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:ns0=\"http://webservices.v1.liveservices.vendor.example\" " +
                "xmlns:ns1=\"http://livecommunication.domain.webservices.v1.liveservices.vendor.example\">" +

                "<soapenv:Body>" +
                "<ns0:doLiveCommunicationGetRequest>" +
                xmlRequest +
                "</ns0:doLiveCommunicationGetRequest>" +
                "</soapenv:Body>" +
                "</soapenv:Envelope>";
    }
}
