/*
 * Checks whether a user name is free through the registration SOAP service and reports the result.
 * setRequest turns a CheckUsernameRequest into XML with Simple XML, wraps it in a
 * doCheckUsernameAvailability envelope and keeps it in requestString. addParams gives that text to
 * the inherited client. parseData reads the reply into a CheckUsernameResponse held in report, and
 * onResult sends it out as a CHECK_USERNAME_LOADED event. It shares its endpoint with
 * CheckEmailService and differs only in the request and response types and the body element.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.CheckUsernameRequest;
import com.solmelia.android.vo.CheckUsernameResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class CheckUsernameService extends WebServiceBase {

    private static CheckUsernameService _instance;

    /**
     * Lazily creates one shared instance; all callers see the same report and requestString.
     */
    public static CheckUsernameService getInstance() {
        if (_instance == null)
            _instance = new CheckUsernameService();

        return _instance;
    }

    /**
     * Replaced only when parseData succeeds, so a failed call leaves the earlier reply, or null,
     * here.
     */
    public CheckUsernameResponse report;

    public String requestString;

    /**
     * Dispatches after the base handling, passing report along even on failure; b tells listeners
     * whether report belongs to this call.
     */
    public void onResult(Boolean b) {
        super.onResult(b);
        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.CHECK_USERNAME_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.CHECK_USERNAME_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getSecureHost() +
            "/iFitLiveServices/services/RegistrationProfileWebServiceV1";
    }

    @Override
    protected boolean parseData(String xmlResult) {

        boolean result = true;

        // Null or empty replies are treated as failure and never parsed.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                // Three first-child steps from the root skip the SOAP Body and the response
                // wrapper to reach the payload element. If any step finds nothing, the null it
                // returns makes the next call throw, and the catch reports false.
                InputNode node = rootNode.getNext().getNext().getNext();
                Persister serializer = new Persister();
                // Reading with false is non-strict: unknown elements and attributes in the reply
                // are skipped rather than raising an error.
                report = serializer.read(CheckUsernameResponse.class, node, false);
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
        // Copies the stored envelope as is, so the request sent is the one from the most recent
        // setRequest.
        client.paramSoapXml = requestString;
    }

    public void setRequest(CheckUsernameRequest req) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String xmlRequest;

        try {
            serializer.write(req, writer);
            xmlRequest = writer.toString();
        } catch (Exception e) {
            // If Simple XML cannot write req, the envelope goes out with an empty
            // doCheckUsernameAvailability element.
            xmlRequest = "";
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            "<soapenv:Envelope " +
                "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:ns1=\"http://domain.webservices.v1.liveservices.vendor.example\" " +
                "xmlns:ns2=\"http://domain.webservices.v1.liveservices.vendor.example\" " +
                "xmlns:ns3=\"http://registration.domain.webservices.v1.liveservices.vendor.example\">" +

                "<soapenv:Body>" +
                    "<doCheckUsernameAvailability xmlns=\"http://webservices.v1.liveservices.vendor.example\">" +
                        xmlRequest +
                    "</doCheckUsernameAvailability>" +
                "</soapenv:Body>" +
            "</soapenv:Envelope>";
    }
}
