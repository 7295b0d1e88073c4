/*
 * Sends the details of an email lead through a SOAP call to the plain host, using the
 * doSendEmailLeadBrag operation. setRequest serializes a SendEmailDetailsRequest into an envelope
 * stored in requestString, and addParams passes it to the client. parseData logs the raw reply and
 * maps it into a SendEmailDetailsResponse, returning true whenever mapping works. onResult
 * dispatches report and the flag as an XmlLoadedEvent. Both the raw reply and the request object
 * are written to the debug log.
 */
package com.solmelia.android.webservice;

import android.util.Log;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.SendEmailDetailsRequest;
import com.solmelia.android.vo.SendEmailDetailsResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class SendEmailDetailsService extends WebServiceBase {

  private static SendEmailDetailsService _instance = null;

  public String requestString;
  /**
   * Keeps the last reply that mapped. A failed parse leaves it untouched.
   */
  public SendEmailDetailsResponse report;

  public static SendEmailDetailsService getInstance() {
    if (_instance == null) {
      _instance = new SendEmailDetailsService();
    }
    return _instance;
  }

  @Override
  public void onResult(Boolean result) {
    super.onResult(result);
    XmlLoadedEvent event = new XmlLoadedEvent(
        this, XmlLoadedEvent.SEND_EMAIL_DETAILS_LOADED,
        report, result);
    event.service = this;
    // Fired for success and failure alike, so listeners must check result before trusting report.
    dispatchEvent(XmlLoadedEvent.SEND_EMAIL_DETAILS_LOADED, event);
  }

  @Override
  protected String getWebServiceUrl() {
    return Global.getHost() + "/iFitLiveServices/services/EmailLeadWebServiceV1";
  }

  @Override
  protected boolean parseData(String data) {
    // Logs the reply before any checks, so a null reply is logged as "result: null".
    Log.d("EMAIL","result: " + data);
    if (data != null && data != "") {
      StringReader stringReader = new StringReader(data);
      try {
        // The actual result we need is four levels deep in the
        // xml structure
        InputNode node = NodeBuilder.read(stringReader).getNext().getNext().getNext();

        Persister p = new Persister();
        // Non-strict reading lets extra reply elements pass. Any exception here returns false.
        report = p.read(SendEmailDetailsResponse.class, node, false);
        return true;
      } catch (Exception e) {
        return false;
      }
    } else {
    	return false;
    }
  }

  @Override
  protected void addParams() {
    // Null until setRequest has built an envelope.
    client.paramSoapXml = requestString;
  }

  public void setRequest(SendEmailDetailsRequest request) {
    String r = "";
    Serializer s = new Persister();
    StringWriter sw = new StringWriter();
    try {
      // A serialization failure leaves r empty, so the lead element is sent with no content.
      s.write(request, sw);
      r = sw.toString();
    } catch (Exception e) {
    }
    requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
        + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
        + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
        + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
        + "<soapenv:Body><doSendEmailLeadBrag xmlns=\"http://webservices.v1.trainingapi.example\" xmlns:ns1=\"http://domain.webservices.v1.trainingapi.example\" xmlns:ns2=\"http://workoutstatus.domain.webservices.v1.trainingapi.example\" xmlns:ema=\"http://emaillead.domain.webservices.v1.trainingapi.example\">"
        + r
        + "</doSendEmailLeadBrag></soapenv:Body></soapenv:Envelope>";
    // Logs the request object's string form, not the envelope built above.
    Log.d("EMAIL","request: " + request);

  }
}
