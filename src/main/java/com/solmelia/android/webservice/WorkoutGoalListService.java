/*
 * Requests a workout goal list over SOAP and announces the parsed answer. setRequest serializes a
 * request object with Simple XML and wraps it in an envelope, and addParams hands that text to the
 * inherited client. parseData turns the reply into report, and onResult then dispatches an
 * XmlLoadedEvent carrying report and the success flag. One shared instance holds report and
 * requestString for all callers.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutGoalListRequest;
import com.solmelia.android.vo.WorkoutGoalListResponse;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class WorkoutGoalListService extends WebServiceBase 
{
	/**
	 * Only a successful parse replaces this, so after a failed one it still holds the previous
	 * response, or null.
	 */
	public WorkoutGoalListResponse report;
	public String requestString;
	private static WorkoutGoalListService _instance;
	
	/**
	 * The instance is created on the first call, and every later call returns the same object.
	 */
	public static WorkoutGoalListService getInstance() 
	{
		if (_instance == null) {
			_instance = new WorkoutGoalListService();
		}
		
		return _instance;
	}
	
	@Override
	public void onResult(Boolean success)
	{
		super.onResult(success);
		
		XmlLoadedEvent e = new XmlLoadedEvent(this, XmlLoadedEvent.WORKOUT_GOAL_LIST_LOADED, report, success);
		e.service = this;
		dispatchEvent(XmlLoadedEvent.WORKOUT_GOAL_LIST_LOADED, e);
	}

	@Override
	protected String getWebServiceUrl() 
	{
		// Unlike the history and status report services, this one uses the secure host.
		return Global.getSecureHost() + "/iFitLiveServices/services/WorkoutGoalWebServiceV1";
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
			// Passing false makes the read non-strict, so reply elements without a matching field
			// are skipped instead of failing.
			report = simplePersister.read(WorkoutGoalListResponse.class, nodeObject, false);
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}

	@Override
	protected void addParams() 
	{
		// This copies whatever requestString holds, so setRequest must run before this.
		client.paramSoapXml = requestString;
	}

	public void setRequest(WorkoutGoalListRequest request) 
	{
		String strXML = "";
		Serializer serializer = new Persister();
		StringWriter writer = new StringWriter();
		try {
			// A serialization error is swallowed and strXML stays empty, leaving an empty
			// operation element in the envelope.
			serializer.write(request, writer);
			strXML = writer.toString();
		} catch (Exception e) {
		}
		
		requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns1=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\" xmlns:ns2=\"http://domain.webservices.v1.ifitliveservices.iconfitness.com\"><soapenv:Body><doWorkoutGoalListRequest xmlns=\"http://webservices.v1.ifitliveservices.iconfitness.com\">" + strXML + "</doWorkoutGoalListRequest></soapenv:Body></soapenv:Envelope>";
	}
}
