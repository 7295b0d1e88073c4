/*
 * Sends a basic email lead through a SOAP call to the plain host and thanks the user when the
 * server accepts it. setRequest wraps a serialized SendEmailRequest in a doSendBasicEmailLead
 * envelope, which addParams gives to the client. parseData maps the reply into report and, when
 * the response text matches SUCCESS, posts a thank-you toast on the UI thread. onResult then
 * dispatches report and the parse flag as an XmlLoadedEvent. The service logs the URL, the raw
 * reply and the envelope.
 */
package com.solmelia.android.webservice;

import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.SendEmailRequest;
import com.solmelia.android.vo.SendEmailResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class SendEmailService extends WebServiceBase {

  private static SendEmailService _instance = null;

  public String requestString;
  /**
   * Set by each reply that maps and left unchanged when mapping throws.
   */
  public SendEmailResponse report;

  public static SendEmailService getInstance() {
    if (_instance == null) {
      _instance = new SendEmailService();
    }
    return _instance;
  }

  @Override
  public void onResult(Boolean result) {
    super.onResult(result);
    XmlLoadedEvent event = new XmlLoadedEvent(
        this, XmlLoadedEvent.SEND_EMAIL_LOADED,
        report, result);
    event.service = this;
    // result reflects only whether the reply mapped, not whether the server accepted the email.
    dispatchEvent(XmlLoadedEvent.SEND_EMAIL_LOADED, event);
  }

  @Override
  protected String getWebServiceUrl() {
	  // Builds the same string as the return below, only to log it.
	  Log.d("EMAIL","full url to hit: " + Global.getHost() + "/iFitLiveServices/services/EmailLeadWebServiceV1");
    return Global.getHost() + "/iFitLiveServices/services/EmailLeadWebServiceV1";
  }

  @Override
  protected boolean parseData(String data) {
    Log.d("EMAIL","result: " + data);
	if (data != null && data != "") {
      StringReader stringReader = new StringReader(data);
      try {
        // The actual result we need is four levels deep in the
        // xml structure
        InputNode node = NodeBuilder.read(stringReader).getNext().getNext().getNext();

        Persister p = new Persister();
        report = p.read(SendEmailResponse.class, node, false);
        // Only the toast depends on SUCCESS, matched ignoring case. A null responseText throws,
        // and the catch returns false.
        if (report.responseText.equalsIgnoreCase("SUCCESS")) 
        	Ifit.runOnUi( new Runnable() {
				@Override
				public void run() {
					// Uses whichever activity is current when the runnable runs, together with its
					// localized thank-you string.
					Toast.makeText(Ifit.currentActivity, Ifit.currentActivity.getString(R.string.info_thankyou), Toast.LENGTH_LONG).show();
					
				}
        	});
        // Returned whenever mapping worked, including when the server did not report SUCCESS.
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
    // Null until setRequest has run.
    client.paramSoapXml = requestString;
  }

  public void setRequest(SendEmailRequest request) {
    Serializer s = new Persister();
    StringWriter sw = new StringWriter();
    String r = "";
    try {
      s.write(request, sw);
      r = sw.toString();
    } catch (Exception e) {
    }
    // Unlike the sibling services, the envelope starts directly with the Envelope element and has
    // no XML declaration before it.
    requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
        + "xmlns:web=\"http://webservices.v1.trainingapi.example\" "
        + "xmlns:dom=\"http://domain.webservices.v1.trainingapi.example\" "
        + "xmlns:ema=\"http://emaillead.domain.webservices.v1.trainingapi.example\">"
        + "<soapenv:Header/><soapenv:Body>"
        + "<web:doSendBasicEmailLead>"
        + r + 
        "</web:doSendBasicEmailLead>"
        + "</soapenv:Body>"
        + "</soapenv:Envelope>";
    Log.d("EMAIL","request Send Email Service: " + requestString);
  }
}
