/*
 * Requests a user's workout queue over SOAP and keeps the decoded UserWorkoutQueueResponse in
 * report. setRequest serialises the request into the envelope and logs it.
 * WebServiceBase.startWork later reads requestString through addParams and sends it to the host
 * from Global.getHost(). It then passes the reply to parseData before onResult fires
 * USER_WORKOUT_QUEUE_LOADED. The one shared instance keeps both fields from call to call.
 */
package com.solmelia.android.webservice;

import android.util.Log;

import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.UserWorkoutQueueRequest;
import com.solmelia.android.vo.UserWorkoutQueueResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.ElementException;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

/**
 * Handles retrieving the list of workouts for the current user.
 */
public class UserWorkoutQueueService extends WebServiceBase {
    public String requestString;

    public UserWorkoutQueueResponse report;

    private static UserWorkoutQueueService _instance;

    private static final String TAG = "UserWorkoutQueueService";

    public static UserWorkoutQueueService getInstance() {
        if (_instance == null) {
            _instance = new UserWorkoutQueueService();
        }
        return _instance;
    }

    /**
     * Calls the base first, so the progress toggle is queued on the UI thread before listeners
     * receive the event with report and the success flag.
     */
    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getHost()
                + "/iFitLiveServices/services/UserWorkoutQueueWebServiceV1";
    }

    @Override
    protected boolean parseData(String result) {
        LogManager.d("UserQueue", "result="+requestString);

        if (result == null || result == "") {
            return false;
        }

        StringReader reader = new StringReader(result);

        // Failures from parsing or mapping fall into the empty catch, so the load ends as false
        // and report is left as it was.
        try {
            // Get the root node of the xml.
            InputNode in = NodeBuilder.read(reader).getNext().getNext()
                    .getNext();
            Persister serializer = new Persister();
            this.report = serializer.read(UserWorkoutQueueResponse.class, in,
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

    public void setRequest(UserWorkoutQueueRequest request) {
        String xmlOut = "";

        Serializer serializer = new Persister();
        StringWriter sw = new StringWriter();

        // ElementException must be caught before Exception, because Java rejects a catch for a
        // subclass placed after its superclass. Only this case is logged, and only when it has a
        // message.
        try {
            serializer.write(request, sw);
            xmlOut = sw.toString();
        } catch (ElementException e) {
            if (e.getMessage() != null) {
                Log.e(TAG, e.getMessage());
            }
        } catch (Exception e) {
        }

        // Whatever the serialiser produced, possibly an empty string after a caught exception,
        // goes between the ns0 operation tags. Both ns0 and ns1 are bound on the Envelope.
        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:ns0=\"http://webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"

                // The XML message being sent to the web service
                + "<ns0:doGetUserWorkoutQueueByButtonId>" + xmlOut
                + "</ns0:doGetUserWorkoutQueueByButtonId></soapenv:Body></soapenv:Envelope>";

        LogManager.d("USERQUEUE", "request="+requestString);
    }
}
