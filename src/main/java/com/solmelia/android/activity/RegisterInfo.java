/*
 * Collects a new user's profile, checks that each required field is filled, turns the values into
 * a registration request and sends it through a shared web service, then opens the landing screen
 * on success. The measurement spinner writes the metric flag into the shared user settings.
 * setHeightWeightInput reads that flag to choose centimeter or feet/inch height inputs, and
 * validate and setupRegistration branch on the same flag. The birthday is set only through a date
 * picker, whose callback stores the date in fields and writes it out as M-D-YYYY for
 * setupRegistration to split later. Submission adds this activity as a listener before the load
 * starts, and loadedAlert removes it, closes the progress dialog and acts on the response text.
 */
package com.solmelia.android.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.RegistrationProfileRequest;
import com.solmelia.android.vo.RegistrationProfileResponse;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.WorkoutGoals;
import com.solmelia.android.webservice.RegistrationProfileService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RegisterInfo extends IfitActivity implements IEventListener{
	protected ProgressDialog dialog;
	protected List<String> items = new ArrayList<String>();
	protected List<String> itemsActivity = new ArrayList<String>();

	protected List<String> genderList = new ArrayList<String>();
	protected List<String> measurementList = new ArrayList<String>();

	private Spinner prefProgram, activityLevel, gender, prefActivityLevel,measurementSystem;
    private TextView currentWeightLabel,targetWeightLabel;
	private EditText firstName, lastName, birthday, currentWeight, targetWeight, heightFeet, heightInches,heightCentimeters;
	private TableLayout metricHeight,standardHeight;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Date the picker opens on. It starts at 1 January 1980 and is then replaced by the last
	 * picked date, so the picker reopens on that date; the month is 0-based, as in Calendar.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;	
    private Calendar c;
    /**
     * Static goal list read in two places: onCreate copies each description into the program
     * spinner, and setupRegistration maps the chosen description back to its key. It has to be set
     * before this activity is created, or the spinner is empty.
     */
    public static List<WorkoutGoals> workoutGoals;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isTabletSize selects register_info; otherwise the register_info_7 layout is used. Both
		// must define every view id looked up below.
		if(isTabletSize()){
			setContentView(R.layout.register_info);
		}
		else{
			setContentView(R.layout.register_info_7);
		}
		c = Calendar.getInstance();
		mYear = 1980;
		mMonth = 0;
		mDay = 1;
		this.firstName = (EditText)findViewById(R.id.regInfoFirstName);
		this.lastName = (EditText)findViewById(R.id.regInfoLastName);
		this.birthday = (EditText)findViewById(R.id.regInfoBirthday);
		this.currentWeight = (EditText)findViewById(R.id.regInfoCurrentWeight);
		this.targetWeight = (EditText)findViewById(R.id.regInfoTargetWeight);
		this.heightFeet = (EditText)findViewById(R.id.regInfoHeightFeet);
		this.heightInches = (EditText)findViewById(R.id.regInfoHeightInches);
		this.heightCentimeters = (EditText)findViewById(R.id.regInfoHeightCentimeters);
		this.currentWeightLabel = (TextView) findViewById(R.id.currentWeightLabel);  
		this.targetWeightLabel = (TextView) findViewById(R.id.targetWeightLabel);  
		this.standardHeight = (TableLayout) findViewById(R.id.standardHeight);
		this.metricHeight = (TableLayout) findViewById(R.id.metricHeight);

		// Must run after the height tables and weight labels are looked up, since it changes their
		// visibility and text.
		setHeightWeightInput();

		//event that will pop the calendar with a focus change (onScreen keyboard)
		birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	            // The picker opens only when focus is gained. The keyboard is hidden on both
	            // gaining and losing focus, so typing into the birthday field is not offered.
	            if (hasFocus) {
					new DatePickerDialog(v.getContext()
							, mDateSetListener
							, mYear
							, mMonth
							, mDay).show();
	            }
				InputMethodManager imm = (InputMethodManager) RegisterInfo.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	        }
	    });
		
		//event that will pop the calendar with a click
		birthday.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new DatePickerDialog(v.getContext(), mDateSetListener, mYear, mMonth, mDay).show();
			}
		});

		this.activityLevel = (Spinner) findViewById(R.id.regInfoActivityLevel);
		this.prefProgram = (Spinner) findViewById(R.id.regInfoPrefProgram);
		this.prefActivityLevel = (Spinner) findViewById(R.id.regInfoPrefActivityLevel);
		this.measurementSystem = (Spinner) findViewById(R.id.regInfoMeasurementSystem);
		this.gender = (Spinner) findViewById(R.id.regInfoGender);

		ArrayAdapter<CharSequence> profActivityAdapter = ArrayAdapter.createFromResource(
	            this, R.array.preferred_activity_level, android.R.layout.simple_spinner_item);
		profActivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<CharSequence> currentActivityAdapter = ArrayAdapter.createFromResource(
	            this, R.array.current_activity_level_array, android.R.layout.simple_spinner_item);
		currentActivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter.createFromResource(
	            this, R.array.gender_options, android.R.layout.simple_spinner_item);
		genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		ArrayAdapter<CharSequence> measurementOptionAdapter = ArrayAdapter.createFromResource(
	            this, R.array.measurement_unit_options, android.R.layout.simple_spinner_item);
		measurementOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		

		// Local list with the same name as the field. The program adapter holds this list, which
		// is filled with goal descriptions below before the adapter is attached.
		List<String> items = new ArrayList<String>();
		ArrayAdapter<String> programAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, items);
		programAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		activityLevel.setAdapter(currentActivityAdapter);
		prefActivityLevel.setAdapter(profActivityAdapter);
		this.measurementSystem.setAdapter(measurementOptionAdapter);
		measurementSystem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> parent, View view,
					int index, long id) {
				UserSettingsVO userSettingsVO = Ifit.model()
						.getUserSettings();
				// Position 1 of the measurement spinner means metric and any other position means
				// standard. The changed settings are stored back in the model, and the inputs are
				// redrawn to match.
				if(index==1)
					userSettingsVO.setMetric(true,true);
				else
					userSettingsVO.setMetric(false,true);
				Ifit.model().setUserSettings(userSettingsVO);	
				setHeightWeightInput();
				
			}
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		// Preselects the spinner from the stored flag so the form opens in the user's current
		// system. The listener above is already attached at this point.
		if(Ifit.model().getUserSettings().isMetric())
			measurementSystem.setSelection(1);
		else
			measurementSystem.setSelection(0);
		gender.setAdapter(genderAdapter);

		// A null goal list leaves the program spinner with no entries.
		if(workoutGoals!=null){
			for(WorkoutGoals workoutGoal: workoutGoals){
				items.add(workoutGoal.workoutGoalDescription);
			}
		}
		
		prefProgram.setAdapter(programAdapter);

	}
	/**
	 * Shows exactly one of the two height tables. Each weight label is its label string followed
	 * by the unit string in parentheses, with no space between, using kilograms when metric and
	 * pounds otherwise.
	 */
	private void setHeightWeightInput(){
		UserSettingsVO userSettingsVO = Ifit
				.model().getUserSettings();
		if(userSettingsVO.isMetric()){
			standardHeight.setVisibility(View.GONE);
			metricHeight.setVisibility(View.VISIBLE);
			String currentWeightUnit = getString(R.string.kilogram);
			currentWeightLabel.setText(getResources().getString(R.string.current_weight) + "("+currentWeightUnit+")");
			targetWeightLabel.setText(getResources().getString(R.string.target_weight) + "("+currentWeightUnit+")");
		} else{
			standardHeight.setVisibility(View.VISIBLE);
			metricHeight.setVisibility(View.GONE);
			String currentWeightUnit = getString(R.string.pound);
			currentWeightLabel.setText(getResources().getString(R.string.current_weight) + "("+currentWeightUnit+")");
			targetWeightLabel.setText(getResources().getString(R.string.target_weight) + "("+currentWeightUnit+")");
		}		
	}

	
	@Override
	protected void onDestroy() {
        // Detaches this activity from the service's profile-loaded event before the activity is
        // torn down.
        RegistrationProfileService.getInstance().removeListener(XmlLoadedEvent.REGISTRATION_PROFILE_LOADED, this);
        unregisterSelf();
        super.onDestroy();
	}
	//event handler of each date selected
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {   
            // Stores the picked date so the next picker opens on it, then rewrites the birthday
            // text.
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                updateDateDisplay();
            }
        };
    
    //set date text
    private void updateDateDisplay() {
        // Writes month+1, day and year joined by dashes, with a trailing space. For example, year
        // 1980, month 0 and day 5 give "1-5-1980 ". setupRegistration trims and splits this exact
        // form.
        birthday.setText(
            new StringBuilder()
                    // Month is 0 based so add 1
                    .append(mMonth + 1).append("-")
                    .append(mDay).append("-")
                    .append(mYear).append(" "));
    }
    
    @Override
	public void unregisterSelf() {
		// No listeners to unregister
	}
	
	/**
	 * Hides the keyboard first. A failed check returns before any dialog appears. Otherwise an
	 * indeterminate, cancelable progress dialog is shown, which loadedAlert later dismisses.
	 */
	public void onFinishClick(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		if (!validate())
			return;
		this.dialog =
                ProgressDialog.show(
                    RegisterInfo.this,
                    "",
                    getString(R.string.processing_info),
                    true,
                    true);
		setupRegistration();
	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first empty one, so only one error
	 * message shows at a time. The metric flag decides whether the centimeter field or the feet
	 * and inches fields are required.
	 */
	protected boolean validate(){
		if(!this.checkField(this.firstName, getString(R.string.reg_info_first_name)))
			return false;
		if(!this.checkField(this.lastName, getString(R.string.reg_info_last_name)))
			return false;
		if(!this.checkField(this.birthday, getString(R.string.reg_info_birthday)))
			return false;
		if(!this.checkField(this.currentWeight, getString(R.string.reg_info_current_weight)))
			return false;
		if(!this.checkField(this.targetWeight, getString(R.string.reg_info_target_weight)))
			return false;
		//if metric, then height input would be centimeters
		if(Ifit.model().getUserSettings().isMetric()){
			if(!this.checkField(this.heightCentimeters, getString(R.string.reg_info_height_feet)))
				return false;
		}else{
			if(!this.checkField(this.heightFeet, getString(R.string.reg_info_height_feet)))
				return false;
			if(!this.checkField(this.heightInches, getString(R.string.reg_info_height_inches)))
				return false;
		}
		return true;
	}
	
	/**
	 * Only an exact empty string fails, so text made only of spaces passes. The error message is
	 * the must-enter text, a space, then the field name.
	 */
	public boolean checkField(EditText field, String name){
		if(field.getText().toString().equals("")){
			Register.showErrorMessage(getString(R.string.reg_info_must_enter) + " " + name, this);
			return false;
		}
		return true;
	}
	
	protected void setupRegistration(){
		String feet,inches, currentWeightStr,targetWeightStr;
		//check for metric measurement system
		//convert centimeters to feet
		if(Ifit.model().getUserSettings().isMetric()){
			// Rounds centimeters to whole inches, then splits them into feet and leftover inches.
			// For example, 180 cm × 0.3937 ≈ 70.87 rounds to 71, which gives feet "5.0"
			// (Math.floor returns a double) and inches "11". The field text must parse as an
			// integer here.
			double inches3  = (0.393700787) * Integer.parseInt(this.heightCentimeters.getText().toString());
			int inches2 = (int) Math.round(inches3);
			feet = Math.floor(Math.floor(inches2/12)) + "";
			inches = (inches2%12)+"";
			//convert kilogram to pounds
			currentWeightStr  = (2.20462262) * Integer.parseInt(this.currentWeight.getText().toString()) + "";
			currentWeightStr=Math.round(Double.parseDouble(currentWeightStr))+"";
			targetWeightStr  = (2.20462262) * Integer.parseInt(this.targetWeight.getText().toString()) + "";
			targetWeightStr=Math.round(Double.parseDouble(targetWeightStr))+"";
		}else{
			// In standard mode the height and weight text is sent exactly as typed.
			feet = this.heightFeet.getText().toString();
			inches = this.heightInches.getText().toString();
			currentWeightStr = this.currentWeight.getText().toString();
			targetWeightStr = this.targetWeight.getText().toString();
		}
		
		RegistrationProfileRequest request = new RegistrationProfileRequest();
		
		request.hashedKey = Global.getHashKey();
		request.publicKey = Global.getPublicKey();
				
		request.activationCode = Ifit.model().getCurrentUser().activationCode;
		request.emailAddress = Ifit.model().getCurrentUser().userid;
		request.firstName = this.firstName.getText().toString();
		
		// Spinner positions start at 0 but the request's levels start at 1, so the first entry
		// sends "1".
		int activityLevel = this.activityLevel.getSelectedItemPosition()+1;
		request.healthData.activityLevel = String.valueOf(activityLevel);
		// Turns the M-D-YYYY text into an ISO timestamp with zero-padded month and day. For
		// example, "1-5-1980 " is trimmed, split into three parts and becomes
		// "1980-01-05T00:00:00.000Z". Text that does not split into exactly three parts leaves
		// birthDate unset.
		String dateStr = this.birthday.getText().toString().trim();
		String[] strs = dateStr.split("-");
		if(strs.length==3){
			if(Integer.parseInt(strs[0])<10)
				strs[0] = "0" + strs[0];
			if(Integer.parseInt(strs[1])<10)
				strs[1] = "0" + strs[1];
			request.healthData.birthDate = strs[2]+"-"+strs[0]+"-"+strs[1]+
					"T" + "00:00:00.000Z";
		}
		// Finds the selected description's key by a linear search that stops at the first match.
		// With no match, fitnessGoal is sent as an empty string.
		String inputted = prefProgram.getItemAtPosition(
				prefProgram.getSelectedItemPosition()).toString();
		String workoutGoalKey = "";
		for(WorkoutGoals workoutGoal: workoutGoals){
			if(workoutGoal.workoutGoalDescription.equals(inputted)){
				workoutGoalKey = workoutGoal.workoutGoalKey;
				break;
			}
		}
		request.healthData.fitnessGoal = workoutGoalKey;
		
		// Gender is sent as the first character of the selected spinner label.
		request.healthData.gender = gender.getItemAtPosition(gender.getSelectedItemPosition()).toString().substring(0,1);
		request.healthData.heightFeet = feet;
		request.healthData.heightInches  = inches;
		request.healthData.actualWeight = currentWeightStr;
		request.healthData.targetWeight = targetWeightStr;
		request.language = "US";
		request.lastName = this.lastName.getText().toString(); 
		request.username = Ifit.model().getCurrentUser().username;
		request.setupPassword(Ifit.model().getCurrentUser().userPassword);
		
		// Sends "N" only when the selected label equals "Standard" exactly; every other label
		// sends "Y".
		if(measurementSystem.getItemAtPosition(measurementSystem.getSelectedItemPosition()).toString().equals("Standard"))
        	request.useMetric = "N";
        else
        	request.useMetric = "Y";
                
		// The listener is added before startLoad, so the completion event reaches loadedAlert on
		// this activity.
		RegistrationProfileService service = RegistrationProfileService.getInstance();
		service.addListener(XmlLoadedEvent.REGISTRATION_PROFILE_LOADED, this);
        service.setRequest(request);
        service.startLoad();
	}

	/**
	 * Acts only on the registration-profile event. It removes every listener for that event,
	 * dismisses the dialog, and opens Landing when responseText is "SUCCESS" in any letter case.
	 * Any other text, or an exception while reading the response (such as a null or wrongly typed
	 * response), leads to the generic registration error.
	 */
	public void loadedAlert(BaseEvent event) {
        if(event instanceof XmlLoadedEvent){
            XmlLoadedEvent xmlEvent = (XmlLoadedEvent)event;

            if(event.getType().equals(XmlLoadedEvent.REGISTRATION_PROFILE_LOADED)){
            	event.service.removeAllListeners(XmlLoadedEvent.REGISTRATION_PROFILE_LOADED);
                this.dialog.dismiss();
                
				try {
					RegistrationProfileResponse response = (RegistrationProfileResponse)xmlEvent.getData();
					String x = response.responseMessage;
					if(response.responseText.equalsIgnoreCase("SUCCESS")) {
						Intent i = new Intent(this, Landing.class);
		        		startActivity(i);
		        		return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
				Register.showErrorMessage(getString(R.string.error_registering), this);
            }            
        }
    }
	

	/**
	 * Any touch that reaches the activity itself hides the keyboard and is reported as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		this.hideKeyboard();
		return true;
	}
	
	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The first-name field's window token names the window whose keyboard is hidden.
		imm.hideSoftInputFromWindow(this.firstName.getWindowToken(), 0);
	}
}
