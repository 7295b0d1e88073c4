package com.solmelia.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The host's part for an ActivityGroup's embedded screens (not app code): starting a child
 * activity is the device's activity manager's work, which Robolectric's ActivityThread cannot do.
 * The host creates the child with its group as parent, resumes, pauses, stops and destroys it with
 * the group, and hands back its window. The device's Wi-Fi settings are a program of the device:
 * WifiSettingsStandIn answers android.settings.WIFI_SETTINGS.
 */
@Implements(LocalActivityManager.class)
public class HostLocalActivityManagerShadow {
    @RealObject
    private LocalActivityManager manager;
    private final List<ActivityController<? extends Activity>> children = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private boolean resumed;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        Class<? extends Activity> type;
        if (intent.getComponent() != null) {
            type = Host.activityClass(intent.getComponent().getClassName());
        } else if (Settings.ACTION_WIFI_SETTINGS.equals(intent.getAction())) {
            type = WifiSettingsStandIn.class;
        } else {
            return null; // no screen for it on this device
        }
        Activity parent = ReflectionHelpers.getField(manager, "mParent");
        ActivityController<? extends Activity> child = Robolectric.buildActivity(type, intent);
        ReflectionHelpers.setField(Activity.class, child.get(), "mParent", parent);
        Shadows.shadowOf(child.get()).setParent(parent);
        child.get().getWindow().setContainer(parent.getWindow());
        child.create().start().postCreate(null);
        children.add(child);
        if (resumed) {
            child.resume();
        }
        return child.get().getWindow();
    }

    @Implementation
    protected void dispatchResume() {
        resumed = true;
        for (ActivityController<? extends Activity> child : children) {
            if (stopped.remove(child)) {
                child.restart().start();
            }
            child.resume();
        }
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        resumed = false;
        for (ActivityController<? extends Activity> child : children) {
            child.pause();
        }
    }

    @Implementation
    protected void dispatchStop() {
        for (ActivityController<? extends Activity> child : children) {
            if (stopped.add(child)) {
                child.stop();
            }
        }
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        for (ActivityController<? extends Activity> child : children) {
            child.destroy();
        }
        children.clear();
    }
}
