/*
 * Fetches a user's workout history through a SOAP call and reports it to listeners. The caller
 * passes a WorkoutHistoryRequest to setRequest, which stores the full envelope, and addParams
 * gives that envelope to the inherited client. parseData fills report from the reply, and onResult
 * sends a WORKOUT_HISTORY_LOADED event with report and the success flag. getInstance keeps one
 * instance, so these fields are shared.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutHistoryRequest;
import com.solmelia.android.vo.WorkoutHistoryResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class WorkoutHistoryService extends WebServiceBase 
{	
	/**
	 * This is left untouched when parsing fails, so an event with success false may carry an older
	 * history or null.
	 */
	public WorkoutHistoryResponse report;
	public String requestString;
	private static WorkoutHistoryService _instance;
	
	public static WorkoutHistoryService getInstance()
	{
		if (_instance == null)
			_instance = new WorkoutHistoryService();
		
		return _instance;
	}
	
	/**
	 * This overrides the base method even without the annotation; the base handling runs before
	 * listeners get the event.
	 */
	public void onResult(Boolean success)
	{
		super.onResult(success);
		
		XmlLoadedEvent e = new XmlLoadedEvent(this, XmlLoadedEvent.WORKOUT_HISTORY_LOADED, report, success);
		e.service = this;
		dispatchEvent(XmlLoadedEvent.WORKOUT_HISTORY_LOADED, e);
	}

	@Override
	protected String getWebServiceUrl() 
	{
		// This uses the plain host, not the secure one used by the goal list service.
		return Global.getHost() + "/iFitLiveServices/services/UserWorkoutHistoryWebServiceV1";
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
			// Reading non-strict lets reply elements unknown to WorkoutHistoryResponse pass
			// without error.
			report = simplePersister.read(WorkoutHistoryResponse.class, nodeObject, false);
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	protected void addParams()
	{
		client.paramSoapXml = requestString;
	}
	
	public void setRequest(WorkoutHistoryRequest request)
	{
		String strXML = "";
		Serializer serializer = new Persister();
		StringWriter writer = new StringWriter();
		try {
			// If serialization throws, the request body is empty but requestString is still built
			// around it.
			serializer.write(request,  writer);
			strXML = writer.toString();
		} catch (Exception e) {	}
		
		requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body><doGetUserWorkoutHistory xmlns=\"http://webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns2=\"http://userworkout.domain.webservices.v1.ifitliveservices.iconfitness.com\">" + strXML + "</doGetUserWorkoutHistory></soapenv:Body></soapenv:Envelope>";
	}
}
