/*
 * Fetches a user's details as a SOAP call. setRequest wraps a serialised UserLoginRequest in an
 * ns0:doGetUserDetails envelope, and addParams hands it to the client that
 * WebServiceBase.startWork creates. parseData maps the reply into a UserLoginResponse in report,
 * and onResult then fires USER_LOGIN_LOADED carrying that report and the success flag. The shared
 * instance from getInstance holds both fields between calls.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.UserLoginRequest;
import com.solmelia.android.vo.UserLoginResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * User logging in means that we just grab the user information and return it.
 * Minimal processing should be done to the xml data.
 */
public class UserLoginService extends WebServiceBase {

    public UserLoginResponse report;
    public String requestString;

    private static UserLoginService _instance;

    /**
     * The first call creates the instance and later calls return the same object, so all callers
     * share its request and report.
     */
    public static UserLoginService getInstance() {
        if (_instance == null) {
            _instance = new UserLoginService();
        }
        return _instance;
    }

    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.USER_LOGIN_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.USER_LOGIN_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getSecureHost()
                + "/iFitLiveServices/services/UserLoginWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {

        // The full server reply is written to the debug log before any checks, even when it is
        // null.
        LogManager.d("Login", "response="+result);

        if (result == null || result == "") {
            return false;
        }

        StringReader reader = new StringReader(result);

        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();

            // Parse the xml into the object model.
            Persister serializer = new Persister();
            // Only assigned when the read succeeds, so after a failed parse report keeps its
            // earlier value.
            report = serializer.read(UserLoginResponse.class, in, false);

            return true;
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    protected void addParams() {
        client.paramSoapXml = requestString;
    }

    public void setRequest(UserLoginRequest request) {
        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (Exception e) {
        }

        // The ns0 prefix on the operation element is declared on the Envelope itself, so the
        // serialised request sits inside a namespaced doGetUserDetails element.
        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:ns0=\"http://webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
                + "<ns0:doGetUserDetails>" + xmlOut
                + "</ns0:doGetUserDetails></soapenv:Body></soapenv:Envelope>";
    }
}
