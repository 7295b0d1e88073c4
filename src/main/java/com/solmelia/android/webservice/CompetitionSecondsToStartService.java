/*
 * Asks the competition-status SOAP service how many seconds remain before a competition starts and
 * publishes the reply. setRequest serializes a CompetitionSecondsToStartRequest with Simple XML
 * inside a doGetSecondsToCompetitionStart envelope stored in requestString. addParams passes it to
 * the inherited client, parseData reads the reply into a CompetitionSecondsToStartResponse held in
 * report, and onResult dispatches it as COMPETITION_SECONDS_TO_START_LOADED. Unlike the
 * registration services, it builds its URL from Global.getHost.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.CompetitionSecondsToStartRequest;
import com.solmelia.android.vo.CompetitionSecondsToStartResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class CompetitionSecondsToStartService extends WebServiceBase {

    private static CompetitionSecondsToStartService _instance;

    /**
     * Creates the one shared instance on first call; later calls return it unchanged.
     */
    public static CompetitionSecondsToStartService getInstance() {
        if (_instance == null)
            _instance = new CompetitionSecondsToStartService();

        return _instance;
    }

    /**
     * Only a successful parse replaces this, so after a failure it keeps the previous reply, or
     * null.
     */
    public CompetitionSecondsToStartResponse report;

    public String requestString;

    /**
     * The base handler runs first; the event then carries report and the flag, with report
     * possibly stale when b is false.
     */
    public void onResult(Boolean b) {
        super.onResult(b);
        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.COMPETITION_SECONDS_TO_START_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.COMPETITION_SECONDS_TO_START_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getHost() + "/iFitLiveServices/services/CompetitionStatusWebServiceV1";
    }

    @Override
    protected boolean parseData(String xmlResult) {

        boolean result = true;

        // Null or empty input is a failure and leaves report untouched.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                // Moves down three levels by first children, skipping the SOAP Body and the
                // response wrapper, to the payload element. A missing level gives null and then an
                // exception, which becomes false.
                InputNode node = rootNode.getNext().getNext().getNext();
                Persister serializer = new Persister();
                // Non-strict reading skips any reply content CompetitionSecondsToStartResponse
                // does not declare.
                report = serializer.read(CompetitionSecondsToStartResponse.class, node, false);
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
        client.paramSoapXml = requestString;
    }

    /**
     * Here the operation element uses the ns0 prefix declared on the envelope, rather than a
     * default namespace on the element itself.
     */
    public void setRequest(CompetitionSecondsToStartRequest req) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String xmlRequest;

        try {
            serializer.write(req, writer);
            xmlRequest = writer.toString();
        } catch (Exception e) {
            // A serialization error still produces an envelope, with an empty operation element.
            xmlRequest = "";
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<soapenv:Envelope " +
                    "xmlns:ns0=\"http://webservices.v1.liveservices.vendor.example\" " +
                    "xmlns:ns1=\"http://domain.webservices.v1.liveservices.vendor.example\" " +
                    "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                    "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
                "<soapenv:Body>" +
                    "<ns0:doGetSecondsToCompetitionStart>" + xmlRequest + "</ns0:doGetSecondsToCompetitionStart>" +
                "</soapenv:Body>" +
                "</soapenv:Envelope>";
    }
}
