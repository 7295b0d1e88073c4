package com.solmelia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmelia.android.activity.Start;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The host's part under Robolectric (not app code): starts the app from its launcher activity and
 * plays the activity manager: started activities are created and resumed on top, finished ones
 * destroyed, started services handed to HostApplication, alarms fired when due, a killed process
 * brought back as a new one when something starts the app again, the main looper idled while real time passes for the app's threads.
 */
public class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> resumed = new HashSet<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** The app's task as ActivityManager.getRunningTasks reports it: its top activity, set in place. */
    private final ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    /** What the screen shows, drawn anew as time passes. */
    private Bitmap frame;

    private Host() {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Starts the app as the launcher would. */
    public static Host start() {
        Host host = new Host();
        host.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(host.app, Start.class));
        host.settle();
        return host;
    }

    /**
     * Starts the app on a machine that has been used (so no first-run intro) and waits until the
     * first start has downloaded the manifest and the app, restarted, shows Landing.
     */
    public static Host startToLanding() {
        HostApplication.machine.set("Total Miles", "5.00");
        Host host = start();
        if (!host.waitForActivity(com.solmelia.android.activity.Landing.class, 120000)) {
            throw new IllegalStateException("no Landing but " + host.top());
        }
        return host;
    }

    public HostApplication app() {
        return (HostApplication) app;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main looper and hands on what the app started, until all is still. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            if (ShadowProcess.wasKilled(Process.myPid())) {
                processDied();
                changed = true;
            }
            Intent service;
            while ((service = shadowApp.getNextStartedService()) != null) {
                app().startProcessIfDead();
                app.startService(service);
                changed = true;
            }
            Intent activity;
            while ((activity = shadowApp.getNextStartedActivity()) != null) {
                launch(activity);
                changed = true;
            }
            changed |= removeFinished();
            changed |= fireDueAlarms();
            if (top() != null) {
                task.topActivity = top().getComponentName();
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Lets the given time pass, for the main looper's clock and for the app's threads. */
    public void advance(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            long step = Math.min(100, end - SystemClock.uptimeMillis());
            sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            settle();
            drawFrame();
        }
    }

    /** The screen draws a frame, as a display does: view animations move on and end. */
    private void drawFrame() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /** Advances until the condition holds or the time is up; says whether it held. */
    public boolean waitFor(Callable<Boolean> condition, long maxMillis) {
        long end = SystemClock.uptimeMillis() + maxMillis;
        while (true) {
            settle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
            } catch (Exception e) {
                // not yet
            }
            if (SystemClock.uptimeMillis() >= end) {
                return false;
            }
            advance(100);
        }
    }

    public boolean waitForActivity(final Class<? extends Activity> type, long maxMillis) {
        return waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(top());
            }
        }, maxMillis);
    }

    /** The view with this id name: in the showing dialog, the showing popup, else the activity. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on " + top());
    }

    public void tap(String idName) {
        View view = find(idName);
        if (!view.isShown()) {
            throw new IllegalStateException(idName + " is not shown on " + top());
        }
        touch(view, 0);
    }

    /** Swipes a finger leftwards across the view (a ViewSwiper: its next page). */
    public void swipe(String idName) {
        View view = find(idName);
        touch(view, -view.getWidth() / 4f);
    }

    /**
     * Draws with a finger through these points (x, y in the view's own coordinates): down at the
     * first, moves through the others as real time passes, up at the last.
     */
    public void draw(String idName, float[]... points) {
        View view = find(idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < points.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            float[] point = points[Math.min(i, points.length - 1)];
            dispatch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + point[0], at[1] + point[1], 0));
            advance(20);
        }
        advance(1000); // a gesture overlay fades the gesture out before it reports it
    }

    /**
     * A finger on the view's centre, as the touch screen reports it to the view's window (the
     * activity's, a dialog's or a popup's): down, a move by dx when it is not 0, and up there.
     */
    private void touch(View view, float dx) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        dispatch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            dispatch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        dispatch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        advance(100); // a list's item click follows its pressed state's short delay
    }

    private void dispatch(View view, MotionEvent event) {
        View root = view.getRootView();
        Dialog dialog = showingDialog();
        if (top() != null && root == top().getWindow().getDecorView()) {
            top().dispatchTouchEvent(event);
        } else if (dialog != null && root == dialog.getWindow().getDecorView()) {
            dialog.dispatchTouchEvent(event);
        } else {
            root.dispatchTouchEvent(event);
        }
        event.recycle();
    }

    /** Taps the shown view whose text is this (a button without an id). */
    public void tapText(String text) {
        for (View root : roots()) {
            View view = withText(root, text);
            if (view != null) {
                touch(view, 0);
                return;
            }
        }
        throw new IllegalArgumentException("no view with text " + text + " on " + top());
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item at this position of the list or grid with this id name. */
    public void tapItem(String idName, int position) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) find(idName);
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null || item.getTop() < 0 || item.getBottom() > list.getHeight()) {
            list.setSelection(position); // scrolled to it
            settle();
            item = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        touch(item, 0);
    }

    /** Types into the view, or into the first text field inside it (a compound field). */
    public void type(String idName, String text) {
        EditText field = editText(find(idName));
        touch(field, 0);
        field.setText(text);
        settle();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top screen is made anew, as a rotation or another change of configuration does. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public void back() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** The texts on screen: dialog, popup and activity, each visible text once in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The screen as drawn (native graphics). */
    public void shot(File file) throws IOException {
        drawFrame();
        if (frame == null) {
            throw new IllegalStateException("no screen drawn yet");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The latest dialog while it shows: the window of a destroyed activity's dialog goes with it. */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner instanceof Activity && ((Activity) owner).isDestroyed() ? null : dialog;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = showingDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowApp.getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The roots, each followed by the windows embedded in it (an ActivityGroup's screens): findViewById stops at those. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View root : roots()) {
            addWindows(root, true, windows);
        }
        return windows;
    }

    private static void addWindows(View view, boolean root, List<View> windows) {
        if (root || view.isRootNamespace()) {
            windows.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addWindows(((ViewGroup) view).getChildAt(i), false, windows);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void launch(Intent intent) {
        String className;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                return; // another app's screen (home, settings): not hosted here
            }
            className = info.activityInfo.name;
        }
        app().startProcessIfDead();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
            removeFinished();
        }
        Class<? extends Activity> type = activityClass(className);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // the screen's last instance and those above it go; a new one comes (standard launch mode)
            int found = -1;
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == type) {
                    found = i;
                }
            }
            for (int i = found; i >= 0 && i < stack.size(); i++) {
                stack.get(i).get().finish();
            }
        }
        if (!stack.isEmpty()) {
            pause(stack.get(stack.size() - 1));
        }
        ActivityController controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        resumed.add(controller);
        for (int i = 0; i < stack.size() - 1; i++) {
            stop(stack.get(i));
        }
    }

    /** The app's screen of this name. */
    static Class<? extends Activity> activityClass(String className) {
        try {
            return Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pause(ActivityController<? extends Activity> c) {
        if (resumed.remove(c)) {
            c.pause();
        }
    }

    private void stop(ActivityController<? extends Activity> c) {
        pause(c);
        if (stopped.add(c)) {
            c.stop();
        }
    }

    /**
     * Destroys a finished screen. A screen that the manifest puts in a process of its own and that
     * kills "its" process on the way out (Console does) ends only that process: its other screens go.
     */
    private void destroy(ActivityController<? extends Activity> c) {
        boolean killedBefore = ShadowProcess.wasKilled(Process.myPid());
        c.destroy();
        String process = processOf(c.get());
        if (!killedBefore && ShadowProcess.wasKilled(Process.myPid()) && !process.equals(app.getPackageName())) {
            ShadowProcess.clearKilledProcesses();
            HostApplication.screenProcessDied(process);
            for (ActivityController<? extends Activity> other : stack) {
                if (processOf(other.get()).equals(process)) {
                    other.get().finish();
                }
            }
        }
    }

    private String processOf(Activity activity) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, activity.getClass()), 0).processName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app killed its process: its screens and services go, and the application starts anew. */
    private void processDied() {
        ShadowProcess.clearKilledProcesses();
        for (ActivityController<? extends Activity> c : stack) {
            try {
                c.get().finish();
                stop(c);
                c.destroy();
            } catch (RuntimeException e) {
                // a dying process does not finish its callbacks either
            }
        }
        stack.clear();
        resumed.clear();
        stopped.clear();
        app().processDied();
    }

    /** Fires the alarms whose time has come, by the clock of their type. */
    private boolean fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) {
                alarms.fireAlarm(alarm);
                fired = true;
            }
        }
        return fired;
    }

    /** Destroys finished activities and resumes the one that comes back on top. */
    private boolean removeFinished() {
        boolean removed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                stop(c);
                stopped.remove(c);
                destroy(c);
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (stopped.remove(back)) {
                        back.restart().start();
                    }
                    back.resume().visible();
                    resumed.add(back);
                }
                removed = true;
            }
        }
        return removed;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
