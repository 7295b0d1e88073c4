/*
 * Submits a primary profile registration as a SOAP call to the secure host. setRequest serializes
 * a RegistrationProfileRequest inside a doPrimaryProfileRegistration envelope that carries a
 * default namespace, and stores it in requestString for addParams to hand to the client. parseData
 * maps the fourth-level reply element into a RegistrationProfileResponse. Unlike the equipment
 * services, it counts any reply that maps as success, whatever its contents. onResult publishes
 * report and that flag as an XmlLoadedEvent.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.RegistrationProfileRequest;
import com.solmelia.android.vo.RegistrationProfileResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class RegistrationProfileService extends WebServiceBase {

  private static RegistrationProfileService _instance = null;
  public String requestString;
  /**
   * Assigned only when the read succeeds, so it can outlive a later failed call.
   */
  public RegistrationProfileResponse report;

  public static RegistrationProfileService getInstance() {
    if (_instance == null) {
      _instance = new RegistrationProfileService();
    }
    return _instance;
  }

  @Override
  public void onResult(Boolean result) {
    super.onResult(result);
    // The event is dispatched whether or not parsing succeeded, with result telling listeners
    // which case they got.
    XmlLoadedEvent event = new XmlLoadedEvent(
        this, XmlLoadedEvent.REGISTRATION_PROFILE_LOADED,
        report, result);
    event.service = this;
    dispatchEvent(XmlLoadedEvent.REGISTRATION_PROFILE_LOADED, event);
  }

  @Override
  protected String getWebServiceUrl() {
    return Global.getSecureHost() + "/iFitLiveServices/services/RegistrationProfileWebServiceV1";
  }

  @Override
  protected boolean parseData(String data) {
    if (data != null && data != "") {
      StringReader stringReader = new StringReader(data);
      try {
        // The actual result we need is four levels deep in the
        // xml structure
        InputNode node = NodeBuilder.read(stringReader).getNext().getNext().getNext();

        // Non-strict reading ignores reply elements that RegistrationProfileResponse does not
        // declare. Missing or malformed structure throws, which the catch turns into false.
        Persister p = new Persister();
        report = p.read(RegistrationProfileResponse.class, node, false);
        // No field of the response is inspected, so a reply that maps but reports a server-side
        // failure still returns true.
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
    // Null until setRequest has run at least once.
    client.paramSoapXml = requestString;
  }

  public void setRequest(RegistrationProfileRequest request) {
    Serializer s = new Persister();
    StringWriter sw = new StringWriter();
    String r = "";
    try {
      // If the write throws, r keeps its empty value and the envelope goes out with an empty
      // operation element.
      s.write(request, sw);
      r = sw.toString();
    } catch (Exception e) {
    }

    requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
        + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
        + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
        + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
        + "xmlns:ns1=\"http://domain.webservices.v1.trainingapi.example\" "
        + "xmlns:ns2=\"http://domain.webservices.v1.trainingapi.example\" "
        + "xmlns:ns3=\"http://registration.domain.webservices.v1.trainingapi.example\">"
        + "<soapenv:Body><doPrimaryProfileRegistration xmlns=\"http://webservices.v1.trainingapi.example\">"
        + r
        + "</doPrimaryProfileRegistration></soapenv:Body></soapenv:Envelope>";
  }
}
