/*
 * Wraps a serialized AssociateUserClubRequest in a SOAP envelope, sends it through the
 * WebServiceBase client, reads the answer into report and dispatches an XmlLoadedEvent with the
 * result. Callers call setRequest first, because addParams only copies the prepared requestString
 * into the client. requestString and report live on the one shared instance, so each call
 * overwrites the previous call's values.
 */
package com.solmelia.android.service;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.AssociateUserClubRequest;
import com.solmelia.android.vo.AssociateUserClubResponse;
import com.solmelia.android.webservice.WebServiceBase;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * Associates the signed-in user with the club that owns this commercial machine (the club token
 * from the user settings). A SOAP call to the equipment usage service, like the club equipment
 * registration.
 */
public class AssociateUserClubService extends WebServiceBase {

    /**
     * One shared instance, created on first use by getInstance.
     */
    private static AssociateUserClubService _instance;

    public String requestString;
    public AssociateUserClubResponse report;

    public static AssociateUserClubService getInstance() {
        if (_instance == null) {
            _instance = new AssociateUserClubService();
        }
        return _instance;
    }

    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        // The event carries report, which is null when the answer was empty or could not be read.
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.ASSOCIATE_USER_CLUB_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.ASSOCIATE_USER_CLUB_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getHost() + "/iFitLiveServices/services/EquipmentUsageWebServiceV1";
    }

    /**
     * The answer is Envelope / Body / doAssociateUserWithClubResponse /
     * doAssociateUserWithClubReturn; it succeeds when responseText is SUCCESS.
     */
    @Override
    protected boolean parseData(String data) {
        // Cleared first so a failed or empty answer never leaves the previous call's report for
        // onResult.
        report = null;
        if (data == null || data.length() == 0) {
            return false;
        }
        try {
            // Each getNext steps one element deeper, from the Envelope root to
            // doAssociateUserWithClubReturn, which Persister reads non-strictly (false), so
            // elements the class does not map are ignored.
            InputNode node = NodeBuilder.read(new StringReader(data)).getNext().getNext().getNext();
            report = new Persister().read(AssociateUserClubResponse.class, node, false);
            // The comparison ignores case, so "success" also counts as a success.
            return report.responseText != null && report.responseText.equalsIgnoreCase("SUCCESS");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void addParams() {
        client.paramSoapXml = requestString;
    }

    public void setRequest(AssociateUserClubRequest request) {
        Serializer s = new Persister();
        StringWriter sw = new StringWriter();
        String r = "";
        // If serialization throws, r stays empty and the envelope is built with an empty operation
        // element.
        try {
            s.write(request, sw);
            r = sw.toString();
        } catch (Exception e) {
        }
        requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:web=\"http://webservices.v1.trainingapi.example\""
                + " xmlns:dom=\"http://domain.webservices.v1.trainingapi.example\""
                + " xmlns:user=\"http://userclub.domain.webservices.v1.trainingapi.example\">"
                + "<soapenv:Header/><soapenv:Body><web:doAssociateUserWithClub>"
                + r
                + "</web:doAssociateUserWithClub></soapenv:Body></soapenv:Envelope>";
    }
}
