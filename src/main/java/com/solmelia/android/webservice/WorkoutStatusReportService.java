/*
 * Sends a workout status report as a SOAP envelope and publishes the server's answer. setRequest
 * serializes the request and wraps it, and addParams passes the envelope to the inherited client.
 * parseData maps the reply into report, and onResult dispatches a WORKOUT_STATUS_REPORT_LOADED
 * event with report and the success flag. getInstance returns one shared instance.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutStatusReportRequest;
import com.solmelia.android.vo.WorkoutStatusReportResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class WorkoutStatusReportService extends WebServiceBase 
{
	/**
	 * Only a successful parse replaces this; a failed one leaves the previous report in place.
	 */
	public WorkoutStatusReportResponse report;
	public String requestString;
	
	private static WorkoutStatusReportService _instance;
	public static WorkoutStatusReportService getInstance() 
	{
		if (_instance == null) {
			_instance = new WorkoutStatusReportService();
		}
		
		return _instance;
	}
	
	@Override
	public void onResult(Boolean success)
	{
		super.onResult(success);
		
		XmlLoadedEvent e = new XmlLoadedEvent(this, XmlLoadedEvent.WORKOUT_STATUS_REPORT_LOADED, report, success);
		e.service = this;
		dispatchEvent(XmlLoadedEvent.WORKOUT_STATUS_REPORT_LOADED, e);
	}

	@Override
	protected String getWebServiceUrl() 
	{
		return Global.getHost() + "/iFitLiveServices/services/WorkoutStatusReportWebServiceV1";
	}
	
	@Override
	public void setTimeoutAmount(int timeout) {
		super.setTimeoutAmount(timeout);
	}

	@Override
	protected boolean parseData(String responseXML) 
	{
		if (responseXML == null || responseXML == "") {
			return false;
		}
		
		StringReader stringReader = new StringReader(responseXML);
		Persister simplePersister = new Persister();
		
		try {
			// skip the SOAP envelope, body and operation wrapper nodes
			InputNode nodeObject = NodeBuilder.read(stringReader).getNext().getNext().getNext();
			// With a non-strict read, reply elements that WorkoutStatusReportResponse does not map
			// are ignored.
			report = simplePersister.read(WorkoutStatusReportResponse.class, nodeObject, false);
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}

	@Override
	protected void addParams() 
	{
		// This must follow setRequest, since it copies the current requestString as is.
		client.paramSoapXml = requestString;
	}

	
	public void setRequest(WorkoutStatusReportRequest request) 
	{
		 String strXML = "";
		 Serializer serializer = new Persister();
		 StringWriter writer = new StringWriter();
		 try {
			 serializer.write(request, writer);
			 strXML = writer.toString();
		 } catch (Exception e) {
		 }
		 
		 // The operation element uses the ns0 prefix declared on the envelope, while the goal list
		 // and history services declare the namespace on the operation element itself. A failed
		 // serialization leaves strXML empty.
		 requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
									"<soapenv:Envelope xmlns:ns0=\"http://webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
									"<soapenv:Body><ns0:doWorkoutStatusReport>" +
									strXML +
									"</ns0:doWorkoutStatusReport></soapenv:Body></soapenv:Envelope>";
	 }
			
}
