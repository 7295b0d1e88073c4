/*
 * Exercises the validations package with plain EditText views under a bare Application. A Field
 * wraps a view and a title and collects validations, and validate() yields a result whose failures
 * carry messages. A Form gathers fields and reports failures to a ValidationFailedRenderer. The
 * cases pin down the length, letters-and-digits and range rules, and which messages a form shows.
 */
package com.solmelia.android.validations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import com.solmelia.android.validations.validations.HasMinimumLength;
import com.solmelia.android.validations.validations.HasSpecialCharacters;
import com.solmelia.android.validations.validations.InRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormTest {
    /**
     * The Config swaps in a plain Application, so this context comes without the app's own
     * application class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new EditText holding the text, so no two fields share a view.
     */
    private Field field(String text, String title) {
        EditText view = new EditText(context);
        view.setText(text);
        return Field.using(context, view, title);
    }

    private boolean passes(Field field) {
        return field.validate().isValid();
    }

    @Test
    public void minimumLengthIsInclusiveAndCountsSpaces() {
        assertTrue(passes(field("abc", "Name").validate(HasMinimumLength.build(context, 3))));
        assertFalse(passes(field("ab", "Name").validate(HasMinimumLength.build(context, 3))));
        // A leading space counts toward the length, so " ab" reaches the minimum of 3.
        assertTrue(passes(field(" ab", "Name").validate(HasMinimumLength.build(context, 3))));
        // The message puts the field's title before the length rule.
        assertEquals("Name must be at least 3 characters long.", field("ab", "Name")
                .validate(HasMinimumLength.build(context, 3)).validate().getFailedValidationResults().get(0).getMessage());
    }

    @Test
    public void onlyLettersAndDigitsPassOnceTrimmed() {
        // Surrounding spaces are trimmed before the check. An underscore or an inner space fails
        // it, and empty text passes.
        assertTrue(passes(field(" ab1 ", "User").validate(HasSpecialCharacters.build(context))));
        assertFalse(passes(field("ab_1", "User").validate(HasSpecialCharacters.build(context))));
        assertFalse(passes(field("a b", "User").validate(HasSpecialCharacters.build(context))));
        assertTrue(passes(field("", "User").validate(HasSpecialCharacters.build(context))));
    }

    @Test
    public void rangeBoundsAreExclusiveAndNonNumbersFail() {
        // Both bounds are excluded: with 1 and 10, the bounds themselves fail while 2 passes.
        // "5.5" and empty text fail too.
        assertTrue(passes(field("2", "Age").validate(InRange.build(context, 1, 10))));
        assertFalse(passes(field("1", "Age").validate(InRange.build(context, 1, 10))));
        assertFalse(passes(field("10", "Age").validate(InRange.build(context, 1, 10))));
        assertFalse(passes(field("5.5", "Age").validate(InRange.build(context, 1, 10))));
        assertFalse(passes(field("", "Age").validate(InRange.build(context, 1, 10))));
    }

    @Test
    public void aFormFailsWhenAnyFieldFailsAndShowsEachFieldsFirstFailureUnderTheDefaultTitle() {
        final List<String> shown = new ArrayList<>();
        final int[] clears = {0};
        Form form = new Form(context);
        form.setValidationFailedRenderer(new ValidationFailedRenderer() {
            public void showErrorMessage(ValidationResult failure) {
                shown.add(failure.getMessage());
            }

            public void clear() {
                clears[0]++;
            }
        });
        // This field fails both rules, and its empty title gives the default "Field" in the
        // message.
        form.addField(field("a_", "").validate(HasMinimumLength.build(context, 3)).validate(HasSpecialCharacters.build(context)));
        form.addField(field("fine", "Other").validate(HasMinimumLength.build(context, 3)));
        assertFalse(form.isValid());
        // The renderer's clear was called once, and only the first failure of the failing field
        // was shown. That gives one message for two broken rules, and none for the valid second
        // field.
        assertEquals(1, clears[0]);
        assertEquals(1, shown.size());
        assertEquals("Field must be at least 3 characters long.", shown.get(0));

        Form good = new Form(context);
        good.setValidationFailedRenderer(new ValidationFailedRenderer() {
            public void showErrorMessage(ValidationResult failure) {
                shown.add(failure.getMessage());
            }

            public void clear() {
            }
        });
        good.addField(field("fine", "Other").validate(HasMinimumLength.build(context, 3)));
        assertTrue(good.isValid());
        // A valid form shows nothing new: the shared list still holds only the first form's
        // message.
        assertEquals(1, shown.size());
    }
}
