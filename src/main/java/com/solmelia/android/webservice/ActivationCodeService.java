/*
 * Sends an activation-code check to a SOAP web service and publishes the parsed reply. setRequest
 * serializes an ActivationCodeRequest with Simple XML and wraps it in a SOAP envelope kept in
 * requestString. addParams hands that text to the inherited client. parseData turns the reply into
 * an ActivationCodeResponse stored in report, and onResult announces it as an
 * ACTIVATION_CODE_LOADED event. One shared instance comes from getInstance, so report and
 * requestString are shared by every caller.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.ActivationCodeRequest;
import com.solmelia.android.vo.ActivationCodeResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class ActivationCodeService extends WebServiceBase {

    private static ActivationCodeService _instance;

    /**
     * Builds the instance lazily on the first call; every later call returns that same object.
     */
    public static ActivationCodeService getInstance() {
        if (_instance == null)
            _instance = new ActivationCodeService();

        return _instance;
    }

    /**
     * Holds the last successfully parsed reply; a failed parse leaves the earlier value here, so
     * it can be stale or null when onResult gets false.
     */
    public ActivationCodeResponse report;

    public String requestString;

    /**
     * Runs the base handling first, then dispatches an event carrying report and the flag;
     * listeners receive report even when b is false.
     */
    public void onResult(Boolean b) {
        super.onResult(b);
        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.ACTIVATION_CODE_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.ACTIVATION_CODE_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() { return Global.getSecureHost() + "/iFitLiveServices/services/ActivationCodeWebServiceV1"; }

    @Override
    protected boolean parseData(String xmlResult) {

        boolean result = true;

        // A null or empty reply counts as failure without reaching the parser, and report is left
        // unchanged.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                // Each getNext returns the first child element of the node before it, so this
                // lands three levels below the root: past the SOAP Body and the response wrapper
                // inside it. If a level is absent, getNext returns null and the next call throws,
                // which the catch turns into false.
                InputNode node = rootNode.getNext().getNext().getNext();
                Persister serializer = new Persister();
                // The false flag makes the read non-strict, so reply elements and attributes
                // without a matching field in ActivationCodeResponse are skipped instead of
                // failing the parse.
                report = serializer.read(ActivationCodeResponse.class, node, false);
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
        // Sends whatever setRequest last built; requestString keeps its value until setRequest
        // runs again.
        client.paramSoapXml = requestString;
    }

    public void setRequest(ActivationCodeRequest req) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String xmlRequest;

        try {
            serializer.write(req, writer);
            xmlRequest = writer.toString();
        } catch (Exception e) {
            // A failed serialization still yields a full envelope, only with an empty
            // doActivationCodeValidRequest element.
            xmlRequest = "";
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<soapenv:Envelope " +
                    "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                    "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    "xmlns:ns1=\"http://domain.webservices.v1.liveservices.vendor.example\" " +
                    "xmlns:ns2=\"http://domain.webservices.v1.liveservices.vendor.example\" " +
                    "xmlns:ns3=\"http://activationcode.domain.webservices.v1.liveservices.vendor.example\">" +
                "<soapenv:Body>" +
                "<doActivationCodeValidRequest xmlns=\"http://webservices.v1.liveservices.vendor.example\">" + xmlRequest + "</doActivationCodeValidRequest>" +
                "</soapenv:Body></soapenv:Envelope>";
    }
}
