package com.solmelia.android.validations;

import android.content.Context;
import android.widget.EditText;

import com.solmelia.android.validations.validations.Validation;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a field in a form
 *
 */
public class Field {

    /**
     * Validations run in the order they were added. Adding the same one twice makes it run twice.
     */
    private List<Validation> mValidations = new LinkedList<>();

    private EditText mTextView;
    private Context mContext;
    private final int mViewId;
    private final String mFieldTitle;

    private Field(Context context, EditText view, int viewId, String fieldTitle) {
        this.mTextView = view;
        this.mContext = context;
        this.mViewId = viewId;
        this.mFieldTitle = fieldTitle;
    }

    /**
     * Creates a new field for validation
     * @param context The context that is running the tests
     * @param view The EditText form view
     * @param fieldTitle The name of the field
     * @return A new Field
     */
    public static Field using(Context context, EditText view, String fieldTitle) {
        // -1 is the view id of a field built without one, and getViewId returns it unchanged.
        Field field = new Field(context, view, -1, fieldTitle);
        return field;
    }

    /**
     * Creates a new field for validation
     * @param context The context that is running the tests
     * @param view The EditText form view
     * @param viewId The id of the view within in the form layout
     * @param fieldTitle The name of the field
     * @return A new Field
     */
    public static Field using(Context context, EditText view, int viewId, String fieldTitle) {
        Field field = new Field(context, view, viewId, fieldTitle);
        return field;
    }

    /**
     * Adds a validator to the form field
     * @param validation The validator
     * @return The field itself
     */
    public Field validate(Validation validation) {
        // Returns this so calls can be chained when building the field.
        this.mValidations.add(validation);
        return this;
    }

    public EditText getTextView() {
        return mTextView;
    }

    public int getViewId() {
        return mViewId;
    }

    /**
     * Test if all the validations for this field are met
     * @return The results of the test
     */
    public FieldValidationResult validate() {
        FieldValidationResult result = new FieldValidationResult();
        // Every validation runs, even after one fails, so the result may hold several failures.
        for (Validation validation : this.mValidations) {
            // A null or empty title is replaced by the R.string.field resource, so validations get
            // that text as the field name.
            result.addValidationResult(validation.validate(this,
                    (mFieldTitle == null || mFieldTitle.equals("")) ? mContext.getString(R.string.field) : mFieldTitle)
            );
        }
        return result;
    }
}
