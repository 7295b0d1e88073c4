/*
 * Reports equipment usage through a SOAP call to the plain host and checks whether the server
 * accepted it. setRequest wraps the serialized LogEquipmentUsageRequest in a doLogEquipmentUsage
 * envelope, and addParams passes that envelope to the client. parseData maps the reply into report
 * and counts the call as successful only when the response text says so. onResult then dispatches
 * report and the flag as an XmlLoadedEvent. The single shared instance keeps the last request and
 * reply.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.LogEquipmentUsageRequest;
import com.solmelia.android.vo.LogEquipmentUsageResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class LogEquipmentUsageService extends WebServiceBase {

  private static LogEquipmentUsageService _instance = null;

  public String requestString;
  /**
   * Set on every reply that maps, including rejected ones, and left unchanged when mapping throws.
   */
  public LogEquipmentUsageResponse report;

  public static LogEquipmentUsageService getInstance() {
    if (_instance == null) {
      _instance = new LogEquipmentUsageService();
    }
    return _instance;
  }

  @Override
  public void onResult(Boolean result) {
    super.onResult(result);
    XmlLoadedEvent event = new XmlLoadedEvent(
        this, XmlLoadedEvent.LOG_EQUIPMENT_USAGE_LOADED,
        report, result);
    event.service = this;
    // result can be false while report holds a freshly parsed rejection, so listeners can read the
    // server's responseText either way.
    dispatchEvent(XmlLoadedEvent.LOG_EQUIPMENT_USAGE_LOADED, event);
  }

  @Override
  protected String getWebServiceUrl() {
    return Global.getHost() + "/iFitLiveServices/services/EquipmentUsageWebServiceV1";
  }

  @Override
  protected boolean parseData(String data) {
    if (data != null && data != "") {
      StringReader stringReader = new StringReader(data);
      try {
        // The actual result we need is four levels deep in the
        // xml structure
        InputNode node = NodeBuilder.read(stringReader).getNext().getNext().getNext();

        Persister p = new Persister();
        report = p.read(LogEquipmentUsageResponse.class, node, false);
        // The match ignores case: "success" gives true, while "FAILED" falls through to false with
        // report already set. A null responseText throws, and the catch turns that into false.
        if (report.responseText.equalsIgnoreCase("SUCCESS")) return true;
      } catch (Exception e) {
        return false;
      }
      return false;
    } else {
    	return false;
    }
  }

  @Override
  protected void addParams() {
    // Null until setRequest has run.
    client.paramSoapXml = requestString;
  }

  public void setRequest(LogEquipmentUsageRequest request) {
    Serializer s = new Persister();
    StringWriter sw = new StringWriter();
    String r = "";
    // On a serialization failure r stays empty and the operation element is sent with no content.
    try {
      s.write(request, sw);
      r = sw.toString();
    } catch (Exception e) {
    }

    requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
        + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
        + "xmlns:web=\"http://webservices.v1.trainingapi.example\" "
        + "xmlns:dom=\"http://domain.webservices.v1.trainingapi.example\" "
        + "xmlns:equ=\"http://equipmentusage.webservices.v1.trainingapi.example\">"
        + "<soapenv:Header/><soapenv:Body><web:doLogEquipmentUsage>"
        + r 
        + "</web:doLogEquipmentUsage></soapenv:Body></soapenv:Envelope>";
  }
}
