/*
 * Gathers a four-part activation code, username, email and password, checks them locally, then
 * sends four web-service requests and opens RegisterInfo only after every reply has arrived and
 * each one succeeded. onYesClick validates, resets the four finished flags, shows a progress
 * dialog and starts the services; loadedAlert receives each reply, sets its flag, drops its
 * listener and clears allResultsValid on failure. The four code fields act as one input:
 * afterTextChanged trims each to four characters and carries the overflow into the next empty
 * field, and onKey steps back a field when delete is pressed in an empty one.
 */
package com.solmelia.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.ActivationCodeRequest;
import com.solmelia.android.vo.ActivationCodeResponse;
import com.solmelia.android.vo.CheckEmailRequest;
import com.solmelia.android.vo.CheckEmailResponse;
import com.solmelia.android.vo.CheckUsernameRequest;
import com.solmelia.android.vo.CheckUsernameResponse;
import com.solmelia.android.vo.WorkoutGoalListRequest;
import com.solmelia.android.vo.WorkoutGoalListResponse;
import com.solmelia.android.webservice.ActivationCodeService;
import com.solmelia.android.webservice.CheckEmailService;
import com.solmelia.android.webservice.CheckUsernameService;
import com.solmelia.android.webservice.WorkoutGoalListService;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Register extends IfitActivity implements IEventListener, TextWatcher, View.OnKeyListener {
	/**
	 * Characters per code field; afterTextChanged trims to this length and moves on once a field
	 * reaches it.
	 */
	private static final int ACTIVATION_FIELD_MAX_LENGTH = 4;
    /**
     * Putting the cursor at the end of the earlier field means the next delete removes that
     * field's last character.
     */
    private static void setPreviousRegCode(EditText currentField) {
        currentField.setSelection(currentField.getText().length());
        currentField.requestFocus();
    }

    /**
     * Text is carried only into an empty field, so characters already typed there are kept. Focus
     * moves before setText, so the nested afterTextChanged sees this field as focused and
     * cascades; pasting 16 characters into code1 leaves 4 there, sends 12 to code2, which keeps 4
     * and passes 8 on, until code4 gets the last 4.
     */
    private static void setNextRegCode(EditText nextField, String nextCharacters) {
        if (nextField.getText().length() > 0) {
            // Ignore if data already present in the next field.
            return;
        }
        nextField.requestFocus();
        if (nextCharacters != null && nextCharacters != null) {
            nextField.setText(nextCharacters);
            nextField.setSelection(nextCharacters.length());
        }
    }

	/**
	 * One flag per service reply; all four true means connecting has finished.
	 */
	private boolean isFinishedActivation;
	private boolean isFinishedUsername;
	private boolean isFinishedEmail;
	private boolean isFinishedGoallist;
	private EditText code1;
    private EditText code2;
	private EditText code3;
	private EditText code4;
	private EditText username;
    private EditText email;
	private EditText pass1;
    private EditText pass2;
    private Footer footer;
    private Button continueButton;
	private ProgressDialog dialog;
	/**
	 * Set true before the requests start and cleared by any failing reply; only read once all four
	 * flags are true.
	 */
	private boolean allResultsValid;
	private Button finishButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isTabletSize() ? R.layout.register : R.layout.register_7);
        
        footer = (Footer) findViewById(R.id.footer);

        code1 = (EditText) findViewById(R.id.regCode1);
        code2 = (EditText) findViewById(R.id.regCode2);
		code3 = (EditText) findViewById(R.id.regCode3);
        code4 = (EditText) findViewById(R.id.regCode4);
        username = (EditText) findViewById(R.id.regUsername);
        email = (EditText) findViewById(R.id.regEmail);
        pass1 = (EditText) findViewById(R.id.regPassword);
        pass2 = (EditText) findViewById(R.id.regConfirmPassword);
        
        // All four code fields share this watcher; afterTextChanged uses focus to tell which one
        // changed.
        code1.addTextChangedListener(this);
		code2.addTextChangedListener(this);
		code3.addTextChangedListener(this);
		code4.addTextChangedListener(this);
        // code1 gets no key listener because there is no field before it to step back to.
        code2.setOnKeyListener(this);
		code3.setOnKeyListener(this);
		code4.setOnKeyListener(this);

        finishButton = (Button) findViewById(R.id.splashNoBtn);
        // continueButton takes focus after code4 fills up.
        continueButton = (Button) findViewById(R.id.splashYesBtn);
		
		setupUsernameValidation();
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        // Footer button states are refreshed on every resume, not just on creation.
        footer.updateButtonsStatuses();
    }
	
	private void setupUsernameValidation() {
		// If any inserted character is not a letter, digit, underscore or hyphen, the whole
		// insertion is dropped by returning an empty string; null keeps the input as typed.
		// Pasting "ab c" inserts nothing. The length filter caps input at 16, the same limit
		// checkUsername enforces.
		final InputFilter filter = new InputFilter() {

		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		        for (int i = start; i < end; i++) {
		            if (!Character.isLetterOrDigit(source.charAt(i)) && source.charAt(i) != '_' && source.charAt(i) != '-') {
		                return "";
		            }
		        }
		        return null;
		    }

		};
		username.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
	}

	/**
	 * True only after all four replies since the last startConnecting.
	 */
	public boolean isFinishedConnecting() {
		return (isFinishedUsername && isFinishedEmail && isFinishedGoallist && isFinishedActivation);
	}
	
	/**
	 * Must run before the requests are sent, otherwise flags left from an earlier attempt would
	 * make the first reply look like the last.
	 */
	public void startConnecting() {
		isFinishedUsername = false;
		isFinishedEmail = false;
		isFinishedGoallist = false;
		isFinishedActivation = false;
	}
	
	public void validateActivationCode(){
		ActivationCodeRequest request = new ActivationCodeRequest();
		String userActivationCode = code1.getText().toString();
		userActivationCode += code2.getText().toString();
		userActivationCode += code3.getText().toString();
		userActivationCode += code4.getText().toString();
		request.setup(userActivationCode);
		// Uppercasing with Locale.US keeps the result independent of the device locale, where
		// letters such as "i" can map differently.
		request.activationCode = request.activationCode.toUpperCase(Locale.US);
		ActivationCodeService service = ActivationCodeService.getInstance();
		// The listener is added before startLoad and removed by loadedAlert when the reply comes;
		// the other three request methods follow the same pattern.
		service.addListener(XmlLoadedEvent.ACTIVATION_CODE_LOADED, this);
		service.setRequest(request);
		service.startLoad();
	}
	public void checkUsernameAvailability() {
		CheckUsernameRequest request = new CheckUsernameRequest();
		request.setup(username.getText().toString());
		
		CheckUsernameService service = CheckUsernameService.getInstance();
		service.addListener(XmlLoadedEvent.CHECK_USERNAME_LOADED, this);
		service.setRequest(request);
		service.startLoad();
	}

	public void checkEmailAvailability() {
		CheckEmailRequest request = new CheckEmailRequest();
		request.setup(email.getText().toString());
		
		CheckEmailService service = CheckEmailService.getInstance();
		service.addListener(XmlLoadedEvent.CHECK_EMAIL_LOADED, this);
		service.setRequest(request);
		service.startLoad();
	}
	
	public void getPreferredProgramList() {
		WorkoutGoalListRequest request = new WorkoutGoalListRequest();
		request.setup();
		
		WorkoutGoalListService service = WorkoutGoalListService.getInstance();
		service.addListener(XmlLoadedEvent.WORKOUT_GOAL_LIST_LOADED, this);
		service.setRequest(request);
		service.startLoad();
	}
	
	public void onYesClick(View v) {
		if (!validate()) {
		    return;
		}
		allResultsValid = true;
		startConnecting();

		// The dialog is indeterminate and cancelable; loadedAlert dismisses it once all four
		// replies are in.
		dialog = ProgressDialog.show(this, "", getString(R.string.verifying_activation_code), true, true);

        // loadedAlert copes with the replies in any order, so the order of these four calls does
        // not matter.
        validateActivationCode();
		checkUsernameAvailability();
		checkEmailAvailability();
		getPreferredProgramList();
	}

	public void onNoClick(View v) {
		finish();
	}
	
	/**
	 * Checks stop at the first failure, so at most one error dialog appears per tap.
	 */
	protected boolean validate() {
		if (!checkUsername()) {
		    return false;
		}
		if (!checkEmail()) {
		    return false;
		}
		
		if (!checkPasswords()) {
		    return false;
		}
		
		if (!checkActivationCode()) {
		    return false;
		}
		return true;
	}
	
	public boolean checkUsername() {
		// An empty name or one over 16 characters fails, the same limit as the input filter.
		if(username.getText().toString().equals("") || username.getText().toString().length() > 16) {
			showErrorMessage(getString(R.string.must_enter_username), this);
			return false;
		}
		// Character.isLetterOrDigit in the input filter accepts letters such as "é", which this
		// ASCII-only pattern still rejects.
		Pattern checkUsername = Pattern.compile("^[A-Za-z0-9-_]*$");
		Matcher usernameMatcher = checkUsername.matcher(username.getText().toString());
		if(!usernameMatcher.matches()) {
			showErrorMessage(getString(R.string.must_enter_username), this);
			return false;
		}
	
		return true;
	}
	
	public boolean checkEmail() {
		String emailStr = email.getText().toString();
		if(emailStr.equals("") || !emailStr.contains("@") || !emailStr.contains(".")) {
			showErrorMessage(getString(R.string.must_enter_email_address), this);
			return false;
		}
		return true;
	}

	public boolean checkPasswords() {
		// Length is checked first, so a short password gets that message even when the two entries
		// differ.
		if(pass1.getText().length() < 6) {
			showErrorMessage(getString(R.string.password_six_characters), this);
			return false;
		} else if(!pass1.getText().toString().equals(pass2.getText().toString())) {
			showErrorMessage(getString(R.string.passwords_must_match), this);
			return false;
		}
		return true;
	}

	private boolean checkActivationCode() {
        StringBuilder strActivationCode = new StringBuilder();

        strActivationCode.append(code1.getText().toString());
       	strActivationCode.append(code2.getText().toString());
        strActivationCode.append(code3.getText().toString());
        strActivationCode.append(code4.getText().toString());

        // Fails only when all four fields are empty; a partial code passes here and is judged by
        // the server.
        if(strActivationCode.toString().equals("")) {
            showErrorMessage(getString(R.string.need_activation_code), this);
            return false;
        }
       return true;
	}

	/**
	 * Static and given a Context, so it needs no Register instance; the Ok button only closes the
	 * dialog.
	 */
	public static void showErrorMessage(String message, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
		       .setCancelable(true)
		       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void loadedAlert(BaseEvent event) {
		// Each branch marks its reply finished, removes every listener of that type from the
		// service and runs its handler, which shows its own error dialog on failure.
		if(event instanceof XmlLoadedEvent) {
			XmlLoadedEvent xevent = (XmlLoadedEvent) event;
			if(event.getType().equals(XmlLoadedEvent.ACTIVATION_CODE_LOADED)) {
				isFinishedActivation = true;
				xevent.service.removeAllListeners(XmlLoadedEvent.ACTIVATION_CODE_LOADED);
				if(!handleActivationCode(xevent)) {
					allResultsValid = false;
				}
			} else if(event.getType().equals(XmlLoadedEvent.CHECK_USERNAME_LOADED)) {
				isFinishedUsername = true;
				xevent.service.removeAllListeners(XmlLoadedEvent.CHECK_USERNAME_LOADED);
				if(!handleCheckUsername(xevent)) {
					allResultsValid = false;
				}
			} else if(event.getType().equals(XmlLoadedEvent.CHECK_EMAIL_LOADED)) {
				isFinishedEmail = true;
				xevent.service.removeAllListeners(XmlLoadedEvent.CHECK_EMAIL_LOADED);
				if(!handleCheckEmail(xevent)) {
					allResultsValid = false;
				}
			} else if(event.getType().equals(XmlLoadedEvent.WORKOUT_GOAL_LIST_LOADED)) {
				isFinishedGoallist = true;
				xevent.service.removeAllListeners(XmlLoadedEvent.WORKOUT_GOAL_LIST_LOADED);
				if(!handleGoallist(xevent)) {
					allResultsValid = false;
				}
			}
			if (isFinishedConnecting()) {
				// The dialog closes once all replies are in, whatever their results; several
				// failures leave several error dialogs.
				dialog.dismiss();
				if (allResultsValid) {
					// The email is stored as the user id, and the code is uppercased the same way
					// as in the request.
					Ifit.model().getCurrentUser().userid = email.getText().toString();
					Ifit.model().getCurrentUser().username = username.getText().toString();
					Ifit.model().getCurrentUser().userPassword = pass1.getText().toString();
					Ifit.model().getCurrentUser().activationCode = code1.getText().toString()
					+code2.getText().toString()+code3.getText().toString()+code4.getText().toString();
					Ifit.model().getCurrentUser().activationCode = Ifit.model().getCurrentUser().activationCode.toUpperCase(Locale.US);
					startActivity(new Intent(this, RegisterInfo.class));
				}
			}
		}
	}

	private void autoFillRegistrationData() {
		code1.setText("XXXX");
		code2.setText("XXXX");
		code3.setText("XXXX");
		code4.setText("XXXX");
		username.setText("testuser");
		email.setText("testuser@mail.example");
		pass1.setText("placeholder");
		pass2.setText("placeholder");
	}


	protected boolean handleActivationCode(XmlLoadedEvent xevent) {
		ActivationCodeResponse data = (ActivationCodeResponse) xevent.getData();
		// A null field in the response throws inside the try, is caught, and falls through to the
		// error dialog and false, like a failed check; the other three handlers behave the same.
		try {
			if (data.responseText.equalsIgnoreCase("SUCCESS") &&
					data.activationCodeValidResponse.equalsIgnoreCase("Y")){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showErrorMessage(getString(R.string.error_validating_activation), this);
		return false;
	}
	
	protected boolean handleCheckUsername(XmlLoadedEvent xevent) {
		CheckUsernameResponse data = (CheckUsernameResponse) xevent.getData();

		try {
			if (data.responseText.equalsIgnoreCase("SUCCESS") &&
					data.usernameAvailable.equalsIgnoreCase("true")){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showErrorMessage(getString(R.string.username_already_taken), this);
		return false;
	}
		
	protected boolean handleCheckEmail(XmlLoadedEvent xevent) {
		CheckEmailResponse data = (CheckEmailResponse) xevent.getData();
		
		try {
			if (data.responseText.equalsIgnoreCase("SUCCESS") &&
					data.emailAddressAvailable.equalsIgnoreCase("true")){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showErrorMessage(getString(R.string.email_already_taken), this);
		return false;

	}
	
	protected boolean handleGoallist(XmlLoadedEvent xevent) {
		WorkoutGoalListResponse data = (WorkoutGoalListResponse) xevent.getData();
		
		try {
			// An empty goal list counts as failure; on success the list is handed to RegisterInfo
			// through its static field for the next screen.
			if (data.responseText.equalsIgnoreCase("SUCCESS") && data.workoutGoals.size() > 0) {
				RegisterInfo.workoutGoals = data.workoutGoals;
				return true;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		showErrorMessage(getString(R.string.connection_error), this);
		return false;
	}

	public void onBackPressed() {
		finish();
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		hideKeyboard();
		// Touches not consumed by a child view hide the keyboard and are reported as handled.
		return true;
	}
	
	private void hideKeyboard() {       
	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Any view in this window would supply the same token; username is simply one that always
	    // exists.
	    imm.hideSoftInputFromWindow(username.getWindowToken(), 0);
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// The focused field is taken to be the edited one; fields filled by setNextRegCode get
		// focus before their text is set.
		EditText currentRegCodeTextbox;
		if (code1.isFocused()) {
			currentRegCodeTextbox = code1;
		} else if (code2.isFocused()) {
			currentRegCodeTextbox = code2;
		} else if (code3.isFocused()) {
			currentRegCodeTextbox = code3;
		} else if (code4.isFocused()) {
			currentRegCodeTextbox = code4;
		} else {
			return;
		}
		String textLeftToAppendElsewhere = null;
		// Example: "ABCDE" keeps "ABCD" and carries "E". The delete re-enters this method with
		// four characters and no overflow, so the nested call only moves focus to the next field,
		// and this outer call then writes the carried text there.
		if (arg0.length() > ACTIVATION_FIELD_MAX_LENGTH) {
			int endIndex = arg0.length();
			char charsToDeleteAtTheEnd[] = new char[endIndex-ACTIVATION_FIELD_MAX_LENGTH];
			arg0.getChars(ACTIVATION_FIELD_MAX_LENGTH, endIndex, charsToDeleteAtTheEnd, 0);
			textLeftToAppendElsewhere = new String(charsToDeleteAtTheEnd);
			
			arg0.delete(ACTIVATION_FIELD_MAX_LENGTH, endIndex);
		}
		if (currentRegCodeTextbox == null) {
			return;
		}
		// A full field advances focus; a full code4 hides the keyboard and moves focus to the
		// continue button.
		if (arg0.length()==ACTIVATION_FIELD_MAX_LENGTH) {
			switch(currentRegCodeTextbox.getId()) {
				case R.id.regCode1:
					setNextRegCode(code2, textLeftToAppendElsewhere);
					break;
				case R.id.regCode2:
					setNextRegCode(code3, textLeftToAppendElsewhere);
					break;
				case R.id.regCode3:
					setNextRegCode(code4, textLeftToAppendElsewhere);
					break;
				case R.id.regCode4:
					hideKeyboard();
					continueButton.requestFocus();
					break;
			}
		} 
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		EditText editText = (EditText) v;
		Editable value = editText.getText();
		// Delete in an already empty field jumps back a field; returning false leaves the key
		// unconsumed.
		if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && value.length() == 0) {
			switch(v.getId()) {
				case R.id.regCode2:
					setPreviousRegCode(code1);
					break;
				case R.id.regCode3:
					setPreviousRegCode(code2);
					break;
				case R.id.regCode4:
					setPreviousRegCode(code3);
					break;
			}
		}
		return false;
	}

    public void unregisterSelf() {
    }

	@Override
	public void onDestroy() {
		unregisterSelf();
		super.onDestroy();
	}
}
