/*
 * Registers this machine with a club: the user types a club token, submit builds a
 * RegisterClubEquipmentRequest from defaults, the token and the machine's model and type, and
 * sends it through RegisterClubEquipmentService. loadedAlert handles the reply, saving the token
 * in user settings on success or turning the server's message into a localized toast through
 * getResponse, then closes the screen either way. unregisterSelf removes the listener if a request
 * was sent.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.RegisterClubEquipmentRequest;
import com.solmelia.android.vo.RegisterClubEquipmentResponse;
import com.solmelia.android.webservice.RegisterClubEquipmentService;

import java.util.regex.Pattern;

public class RegisterEquipment extends IfitActivity implements IEventListener{
	protected Button cancelBtn, submitBtn;
	/**
	 * Kept so loadedAlert saves the token that was sent, not whatever the field holds later.
	 */
	private String clubToken;
	protected EditText editReg;
	 
	public String resMessage;
	/**
	 * Stays null until a submit reaches the network.
	 */
	RegisterClubEquipmentService service;
	 
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.register_equipment);
	        
	        editReg = (EditText) findViewById(R.id.editRegisterEquipment);
	        cancelBtn = (Button) findViewById(R.id.cancel_button);
	        submitBtn = (Button) findViewById(R.id.submit_button);
	       
	        cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
	        });
	  
	        submitBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					submit();
				}
	        });   
	 }
	        
	protected void submit() {
		try{
			
			// Offline, only a toast is shown and nothing is sent.
			if(!Ifit.model().internetConnected()) {
				Toast.makeText(Ifit.getAppContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}else {	
				RegisterClubEquipmentRequest request = new RegisterClubEquipmentRequest();
				request.setupDefaults();
				// setupDefaults is expected to fill equipmentId; a null or empty id throws into
				// the catch below, which shows the generic error toast.
				if (request.equipmentId == null || request.equipmentId.equals("")) {
					throw new Exception("Could not read the Mac Address for equipment registration");
				}
	
				clubToken = editReg.getText().toString();
				request.clubToken = clubToken;
				request.equipmentModel = Ifit.machine().getModel();
				// Machine type "X" and model "Y" give the name "X Y".
				request.equipmentName =  Ifit.machine().getMachineType() + " " + Ifit.machine().getModel();
	
	        	service = RegisterClubEquipmentService.getInstance();
	        	service.addListener(XmlLoadedEvent.REGISTER_CLUB_EQUIPMENT_LOADED, this);
	        	service.setRequest(request);
	        	service.startLoad();
			 
			 }
			}catch (Exception e)
			{	
				e.printStackTrace();
				Toast.makeText(RegisterEquipment.this, getString(R.string.maintenance_activity_register_equipment_error), Toast.LENGTH_SHORT).show();
			}
	}
	
	public void loadedAlert(BaseEvent event){
		 try {
	    	if (event instanceof XmlLoadedEvent) {
	    		XmlLoadedEvent xevent = (XmlLoadedEvent) event;
	    		if (event.getType().equals(XmlLoadedEvent.REGISTER_CLUB_EQUIPMENT_LOADED)) {
	    			// The listener is removed first so later loads of this service do not call
	    			// back here.
	    			event.service.removeAllListeners(XmlLoadedEvent.REGISTER_CLUB_EQUIPMENT_LOADED);
	    			RegisterClubEquipmentResponse data = (RegisterClubEquipmentResponse) xevent.getData();
	    	        if(data.responseText.equalsIgnoreCase("SUCCESS")) {
	    	        	Ifit.model().getUserSettings().setEquipmentClubToken(clubToken);
	    	        	Toast.makeText(RegisterEquipment.this, getString(R.string.maintenance_activity_register_equipment_success), Toast.LENGTH_SHORT).show();
	    	        }else {
	    	        	// getResponse stores its result in resMessage, which the toast reads next.
	    	        	getResponse(data.responseMessage.toString());
	    	        	Toast.makeText(RegisterEquipment.this, resMessage, Toast.LENGTH_SHORT).show();
	    	        }
	    	       // The screen closes after success and failure alike; the catch also closes it,
	    	       // for example when the response or its message is null.
	    	       finish();
	    		}
	    	}
	
	    }catch(Exception e) {
	        Toast.makeText(RegisterEquipment.this, getString(R.string.maintenance_activity_register_equipment_error), Toast.LENGTH_SHORT).show();
			finish();
	    }
		// Every event, handled here or not, is also passed to IfitActivity.loadedAlert.
		super.loadedAlert(event);
	}
	
	 /**
	  * The server message is quoted into a literal, case-insensitive pattern and searched for
	  * inside each fixed sentence, so a branch matches when the message is a piece of that
	  * sentence. "the field 'clubtoken' is missing." matches the sixth and yields the ClubToken
	  * text; a message with extra words matches none and gets fail_equip_register. The first match
	  * wins.
	  */
	 public String getResponse(String message){
		String phrase;
		Pattern pattern;
			
		phrase = message;
		// Only this pattern's source text is used, as the sentence to search.
		pattern = Pattern.compile("The field 'clubToken' contains invalid content.");
		if(Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher(pattern.pattern()).find()) {
	    	resMessage = getString(R.string.invalid_field) + " " + getString(R.string.ClubToken);
	    }
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("The field 'machineSoftwareNumber' contains invalid content.").find()) {
			resMessage = getString(R.string.invalid_field) + " " + getString(R.string.MachineSoftwareNumber);
		} 
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("The field 'EquipmentID' contains invalid content.").find()) {
			resMessage = getString(R.string.invalid_field) + " " + getString(R.string.EquipmentID);
		}
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("The field 'EquipmentModel' contains invalid content.").find()) {
			resMessage = getString(R.string.invalid_field) + " " + getString(R.string.EquipmentModel);
		}
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("The field 'EquipmentName' contains invalid content.").find()) {
			resMessage = getString(R.string.invalid_field) + " " + getString(R.string.EquipmentName);
		}
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("The field 'Clubtoken' is missing.").find()) {
			resMessage = getString(R.string.invalid_field) + " " + getString(R.string.ClubToken);
		} 
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("Failure inserting ClubEquipment").find()) {
			resMessage = getString(R.string.fail_equip_register);
		} 
		else if (Pattern.compile(Pattern.quote(phrase), Pattern.CASE_INSENSITIVE).matcher("Club Equipment Already exists").find()) {
			resMessage = getString(R.string.club_equipment_reg);
		} 
		else {
			resMessage = getString(R.string.fail_equip_register);
		}
		return resMessage;	 
	 }
   
     public void unregisterSelf() {
        // Any exception is swallowed, including the one thrown when no request was ever sent and
        // service is still null.
        try{
        	service.removeListener(XmlLoadedEvent.REGISTER_CLUB_EQUIPMENT_LOADED, this);
        }catch(Exception e){}
    }
 }
