/*
 * Sends a console firmware-update check as a SOAP call to the secure host and turns the reply into
 * a FirmwareUpdateResponse. A caller first passes a request to setRequest, which serializes it
 * with Simple XML into a SOAP envelope held in requestString. addParams then hands that string to
 * the client, parseData maps the reply into report, and onResult publishes report with the success
 * flag as an XmlLoadedEvent. One lazily created instance holds requestString and report, so every
 * caller shares them.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.FirmwareUpdateRequest;
import com.solmelia.android.vo.FirmwareUpdateResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class FirmwareUpdateService extends WebServiceBase {

  /**
   * Created on the first getInstance call and reused after that.
   */
  private static FirmwareUpdateService _instance = null;

  public String requestString;
  /**
   * Overwritten only when parsing succeeds, so after a failed parse it still holds the previous
   * reply, or null if there was none.
   */
  public FirmwareUpdateResponse report;

  public static FirmwareUpdateService getInstance() {
    if (_instance == null) {
      _instance = new FirmwareUpdateService();
    }
    return _instance;
  }

  @Override
  public void onResult(Boolean result) {
    super.onResult(result);
    // Listeners get report together with result, so when result is false the report they receive
    // may be stale or null.
    XmlLoadedEvent event = new XmlLoadedEvent(
        this, XmlLoadedEvent.FIRMWARE_UPDATE_REQUEST_LOADED,
        report, result);
    event.service = this;
    dispatchEvent(XmlLoadedEvent.FIRMWARE_UPDATE_REQUEST_LOADED, event);
  }

  @Override
  protected String getWebServiceUrl() {
    return Global.getSecureHost() + "/iFitLiveServices/services/FirmwareUpdateWebServiceV1";
  }

  @Override
  protected boolean parseData(String data) {
    if (data != null && data != "") {
      StringReader stringReader = new StringReader(data);
      try {
        // The actual result we need is four levels deep in the
        // xml structure
        InputNode node = NodeBuilder.read(stringReader).getNext().getNext().getNext();

        // The false argument makes the read non-strict, so elements of the reply that
        // FirmwareUpdateResponse does not map are skipped instead of failing the read. Any
        // exception from reading or mapping returns false.
        Persister p = new Persister();
        report = p.read(FirmwareUpdateResponse.class, node, false);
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
    // Copies whatever setRequest last built, which is null until setRequest has run.
    client.paramSoapXml = requestString;
  }

  public void setRequest(FirmwareUpdateRequest request) {
    Serializer s = new Persister();
    StringWriter sw = new StringWriter();
    // Changes the caller's own request object so that userHash is serialized as an empty value
    // rather than null.
    if (request.userHash == null) {
        request.userHash = "";
    }
    String r = "";
    // If serialization throws, r stays empty and the envelope is built with an empty operation
    // element.
    try {
      s.write(request, sw);
      r = sw.toString();
    } catch (Exception e) {
    }

    requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            +"<soapenv:Envelope xmlns:ns0=\"http://webservices.v1.trainingapi.example\""
            +" xmlns:ns1=\"http://domain.webservices.v1.trainingapi.example\""
            +" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
            +" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
            +" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            +"<soapenv:Body><ns0:doConsoleFirmwareUpdateCheck>"
            +r
            + "</ns0:doConsoleFirmwareUpdateCheck></soapenv:Body></soapenv:Envelope>";
  }
}
