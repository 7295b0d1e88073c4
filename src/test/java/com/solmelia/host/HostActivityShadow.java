package com.solmelia.host;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's managed dialogs as Android shows them: Robolectric's ShadowActivity builds a dialog
 * with onCreateDialog(int) only, where Android calls onCreateDialog(int, Bundle) (whose default
 * calls onCreateDialog(int)) and onPrepareDialog before each show; a screen embedded in an
 * ActivityGroup finishes through its group, as on Android (Robolectric's finish marks it alone).
 */
@Implements(Activity.class)
public class HostActivityShadow extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        Map<Integer, Dialog> dialogs = ReflectionHelpers.getField(this, "dialogForId");
        if (dialogs.get(id) == null) {
            Dialog dialog = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onCreateDialog",
                    from(int.class, id), from(Bundle.class, args));
            if (dialog == null) {
                return false;
            }
            dialogs.put(id, dialog);
        }
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onPrepareDialog",
                from(int.class, id), from(Dialog.class, dialogs.get(id)), from(Bundle.class, args));
        return super.showDialog(id, args);
    }

    @Implementation
    @Override
    protected void finish() {
        if (activity.getParent() != null) {
            // the group's finishFromChild finishes the group (whose shadow is Robolectric's own)
            ReflectionHelpers.setField(Activity.class, activity.getParent(), "mFinished", true);
        } else {
            super.finish();
        }
    }
}
