/*
 * Resends a saved workout report to the status report endpoint and tells a listener whether it
 * went through. Unlike the other services it has no singleton and dispatches no event. The caller
 * sets a listener, the saved file's name and ready-made request XML, and onResult calls back with
 * that name. parseData judges success from the reply's responseText and can flag the saved file
 * for removal.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.WorkoutResendListener;
import com.solmelia.android.vo.WorkoutCompleteResponse;

import java.io.StringReader;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class WorkoutTryResendService extends WebServiceBase {

	public WorkoutCompleteResponse report;
	public String requestString;
	private final String TAG = "WorkoutTryResend";

	private WorkoutResendListener resendListener;
	
	private String savedFilename;
	private boolean remove = false;
	
	@Override
	public void onResult(Boolean success)
	{
		// The base onResult is not called, and the listener is used without a null check, so it
		// must be set before the result arrives.
		if (success) {
			resendListener.sendingSuccess(savedFilename);
		} else {
			resendListener.sendingFaild(savedFilename,remove);
		}

	}

	@Override
	protected String getWebServiceUrl() 
	{
		return Global.getHost() + "/iFitLiveServices/services/WorkoutStatusReportWebServiceV1";
	}

	@Override
	protected void addParams() {
		// The request string is sent as given, with no serialization or envelope added here.
		client.paramSoapXml = requestString;

	}
	
	@Override
	public void setTimeoutAmount(int timeout) {
		super.setTimeoutAmount(timeout);
	}

	@Override
	protected boolean parseData(String responseXML) {

		if (responseXML == null || responseXML == "") {
			return false;
		}

		StringReader stringReader = new StringReader(responseXML);
		Persister simplePersister = new Persister();

		try {
			// skip the SOAP envelope, body and operation wrapper nodes
			InputNode nodeObject = NodeBuilder.read(stringReader).getNext()
					.getNext().getNext();

			report = simplePersister.read(WorkoutCompleteResponse.class, nodeObject,
					false);

			// Success needs responseText equal to SUCCESS in any letter case. A reply that parses
			// but says otherwise returns false, and a null field throws and is caught below.
			if(report.responseText.equalsIgnoreCase("SUCCESS")){
				return true;
			}else{
				LogManager.d(TAG, "Response error: "+report.responseMessage+" : "+report.responseText);
				if (report.responseMessage.contains("The field 'UserHash' is missing")) {
					// flag the saved file for removal
					remove = true;
				}
			}

		} catch (Exception e) {
			return false;
		}

		return false;
	}

	public WorkoutResendListener getResendListener() {
		return resendListener;
	}
	public void setResendListener(WorkoutResendListener resendListener) {
		this.resendListener = resendListener;
	}
	
	public void setRequest(String request) {
		this.requestString = request;
	}
	
	public String getSavedFileName() {
		return savedFilename;
	}
	public void setSavedFileName(String filenName) {
		this.savedFilename = filenName;
	}
}
