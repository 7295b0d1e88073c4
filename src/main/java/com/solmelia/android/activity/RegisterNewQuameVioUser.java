/*
 * Shows an account sign-up form and forces the soft keyboard open as soon as the screen is
 * created. The six text fields are looked up once in onCreate. Each register tap builds a new Form
 * whose failures are shown through a Crouton renderer, and cancel closes the activity. A
 * TaskListener for RMRUser results is held as a field, with success, failure and cancel callbacks.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.solmelia.android.R;
import com.solmelia.android.validations.CroutonValidationFailedRenderer;
import com.solmelia.android.validations.Form;
import com.quamevio.access.models.RMRUser;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Sign-up form for a QuameVio account. The register button runs Form validation, and cancel
 * closes the screen.
 */
public class RegisterNewQuameVioUser extends Activity {

    EditText fNameEditText;
    EditText lNameEditText;
    EditText emailEditText;
    EditText usernameEditText;
    EditText passwordEditText;
    EditText confirmPasswordEditText;
    Button registerButton;
    Button cancelButton;

    private TaskListener<RMRUser> rmrUserTaskListener = new TaskListener<RMRUser>() {
        @Override
        public void onTaskSuccess(RMRUser rmrUser) throws IOException, XmlPullParserException {

        }

        @Override
        public void onTaskFailure(Exception e) {

        }

        @Override
        public void onTaskCancelled() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_rock_my_run_user);

        // SHOW_FORCED opens the keyboard right away, without waiting for a field to take focus.
        // The null check skips this if the service lookup returns null.
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        fNameEditText = (EditText) findViewById(R.id.rmrFirstNameEditText);
        lNameEditText = (EditText) findViewById(R.id.rmrLastNameEditText);
        passwordEditText = (EditText) findViewById(R.id.rmrPasswordEditText);
        confirmPasswordEditText = (EditText) findViewById(R.id.rmrConfirmPasswordEditText);
        emailEditText = (EditText) findViewById(R.id.rmrEmailEditText);
        usernameEditText = (EditText) findViewById(R.id.rmrUsernameEditText);

        registerButton = (Button) findViewById(R.id.rmrRegisterButton);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateUserInput();
            }
        });

        cancelButton = (Button) findViewById(R.id.rmrCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A new Form and renderer are created on every tap, so no validation state is kept between
     * attempts.
     */
    private void validateUserInput() {
        Form form = new Form(this);
        form.setValidationFailedRenderer(new CroutonValidationFailedRenderer(this));
        form.isValid();
    }

}
