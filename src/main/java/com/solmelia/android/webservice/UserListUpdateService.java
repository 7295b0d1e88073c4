/*
 * Sends a user-list update as a SOAP request and turns the reply into a UserListUpdateResponse
 * kept in report. Callers build the envelope with setRequest and then start a load.
 * WebServiceBase.startWork then asks for the URL, copies requestString into the client through
 * addParams, executes the call, passes the body to parseData and ends in onResult, which fires
 * USER_LIST_UPDATE_LOADED. The single shared instance keeps requestString and report between
 * calls.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.UserListUpdateRequest;
import com.solmelia.android.vo.UserListUpdateResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class UserListUpdateService extends WebServiceBase {
    public String requestString;

    public UserListUpdateResponse report;

    private static UserListUpdateService _instance;

    public static UserListUpdateService getInstance() {
        if (_instance == null) {
            _instance = new UserListUpdateService();
        }
        return _instance;
    }

    /**
     * Runs after every load, whether it succeeded or not. After a failed parse the event still
     * carries report, which then holds whatever an earlier call left, or null.
     */
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.USER_LIST_UPDATE_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.USER_LIST_UPDATE_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getSecureHost()
                + "/iFitLiveServices/services/WorkoutDownloadWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {
        LogManager.d("UserList", "result="+requestString);

        if (result == null || result == "") {
            return false;
        }

        StringReader reader = new StringReader(result);

        // Any failure while reading ends in the empty catch and yields false. This includes
        // malformed XML or a reply shaped unlike the response class.
        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();
            Persister serializer = new Persister();
            // The false argument makes the read non-strict, so reply elements that the response
            // class does not map are skipped instead of failing the parse.
            this.report = serializer.read(UserListUpdateResponse.class, in,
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

    public void setRequest(UserListUpdateRequest request) {
        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        // If serialising throws, xmlOut stays empty and the envelope below is still built, with
        // nothing inside the operation element.
        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (Exception e) {
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:ns1=\"http://workoutdownload.domain.webservices.v1.ifitliveservices.iconfitness.com\"><soapenv:Body>"

                // The XML message being sent to the web service
                + "<doUserListUpdateRequest xmlns=\"http://webservices.v1.ifitliveservices.iconfitness.com\">"
                + xmlOut + "</doUserListUpdateRequest></soapenv:Body></soapenv:Envelope>";

        LogManager.d("UserList", "request=" + requestString);
    }
}
