/*
 * Builds and logs a SOAP envelope for the doIntervals operation from an IntervalRequest.
 * setRequest serializes the request into requestString, and addParams hands it to the client.
 * parseData returns false for every input, and onResult only defers to the base class, so no reply
 * is decoded and no event is dispatched. getWebServiceUrl returns null.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.LogManager;
import com.solmelia.android.vo.IntervalRequest;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class IntervalService extends WebServiceBase{
    private static IntervalService _instance = null;

    /**
     * Private, unlike the sibling services. Only setRequest writes it and only addParams reads it.
     */
    private String requestString;

    public static IntervalService getInstance() {
      if (_instance == null) {
        _instance = new IntervalService();
      }
      return _instance;
    }

    @Override
    protected String getWebServiceUrl() {
      return null;
    }

    @Override
    protected void addParams() {
      client.paramSoapXml = requestString;
    }

    @Override
    protected boolean parseData(String data) {
      // A null or empty reply is rejected here, and no path through this method returns true.
      if (data == null || data.equals("")) {
        return false;
      }

      // The response is not parsed
      new StringReader(data);
      return false;
    }

    @Override
    public void onResult(Boolean result) {
      super.onResult(result);
    }

    public void setRequest(IntervalRequest request) {

      Serializer s = new Persister();
      StringWriter sw = new StringWriter();
      String r = "";
      // If serialization fails, r stays empty and doIntervals is sent with no content.
      try {
        s.write(request, sw);
        r = sw.toString();
      } catch (Exception e) {
      }

      requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
          + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
          + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
          + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body><doIntervals xmlns=\"http://webservices.v1.trainingapi.example\" xmlns:ns1=\"http://domain.webservices.v1.trainingapi.example\" xmlns:ns2=\"http://workoutstatus.domain.webservices.v1.trainingapi.example\">"
          + r
          + "</doIntervals></soapenv:Body></soapenv:Envelope>";

      // Logs the whole envelope, including every serialized field of the request.
      LogManager.i("IntervalService", requestString);
    }
}
