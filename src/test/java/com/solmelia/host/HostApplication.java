package com.solmelia.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;
import com.solmelia.android.vo.MachineState;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.PlaybackState;
import com.strumsoft.phonegap.websocket.WebSocket;
import com.solmelia.machine.MachineStandIn;
import com.solmelia.server.AppServerStandIn;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The host's part under Robolectric (not app code): the app's Application with the machine and
 * server stand-ins started, external storage mounted, a connected Wi-Fi network (ConsoleWiFi), a media player
 * that plays MP3s, and the
 * services that the application starts and binds created and bound as Android would (one
 * instance per service class, created on the main looper, onStartCommand for each start).
 */
public class HostApplication extends Ifit {
    public static MachineStandIn machine;
    public static AppServerStandIn server;

    /** Threads of the host (test runner, Robolectric, JDK) from before the app's first start. */
    private static final Set<Thread> hostThreads = new HashSet<>();

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<ServiceConnection, String> bindings = new HashMap<>();
    private final List<String> started = new ArrayList<>();
    /** The service that a start is creating, and the connects that creating it ran early (Android: after the start). */
    private String creatingForStart;
    private final List<Runnable> afterStart = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int startId;
    private boolean dead;

    @Override
    public void onCreate() {
        if (System.getProperty("applog") != null) {
            try {
                ShadowLog.stream = new PrintStream(new FileOutputStream(System.getProperty("applog"), true), true);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the console is on Wi-Fi
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ShadowConnectivityManager connectivity = Shadows.shadowOf((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        WifiInfo network = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(network).setSSID("ConsoleWiFi");
        // its Wi-Fi has a MAC address of its own (the equipment id of its usage logs)
        Shadows.shadowOf(network).setMacAddress("0A:1B:2C:3D:4E:5F");
        Shadows.shadowOf((WifiManager) getSystemService(WIFI_SERVICE)).setConnectionInfo(network);
        // the device's media player plays whatever MP3 the app gives it
        ShadowMediaPlayer.setMediaInfoProvider(HostApplication::mp3Info);
        System.setProperty("robolectric.bindRealServices", "true");
        if (machine == null) {
            hostThreads.addAll(Thread.getAllStackTraces().keySet());
            machine = new MachineStandIn();
            machine.start();
            server = new AppServerStandIn(0);
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Ifit.appRoot = this;
        Global.setCustomIp("127.0.0.1", String.valueOf(server.port()));
        super.onCreate();
        // Activities bind AuthService through their own context, which Robolectric serves apart
        // from this class: they get this class's instance, so that their starts and binds meet.
        final ComponentName auth = new ComponentName(this, com.solmelia.android.service.AuthService.class);
        main.post(new Runnable() {
            public void run() {
                Intent authIntent = new Intent().setComponent(auth);
                org.robolectric.Shadows.shadowOf(HostApplication.this).setComponentNameAndServiceForBindService(auth,
                        service(auth, authIntent).get().onBind(authIntent));
            }
        });
    }

    @Override
    public ComponentName startService(final Intent intent) {
        final ComponentName name = intent.getComponent();
        if (name == null) {
            return super.startService(intent);
        }
        main.post(new Runnable() {
            public void run() {
                creatingForStart = name.getClassName();
                ServiceController<? extends Service> service;
                try {
                    service = service(name, intent);
                } finally {
                    creatingForStart = null;
                }
                if (!started.contains(name.getClassName())) {
                    started.add(name.getClassName());
                }
                try {
                    service.withIntent(intent).startCommand(0, ++startId);
                } finally {
                    List<Runnable> connects = new ArrayList<>(afterStart);
                    afterStart.clear();
                    for (Runnable connect : connects) {
                        connect.run();
                    }
                }
            }
        });
        return name;
    }

    @Override
    public boolean stopService(Intent intent) {
        ComponentName name = intent.getComponent();
        if (name == null) {
            return super.stopService(intent);
        }
        started.remove(name.getClassName());
        destroyIfUnused(name.getClassName());
        return true;
    }

    @Override
    public boolean bindService(final Intent intent, final ServiceConnection connection, int flags) {
        final ComponentName name = intent.getComponent();
        if (name == null) {
            return super.bindService(intent, connection, flags);
        }
        if (name.getClassName().equals(bindings.put(connection, name.getClassName()))) {
            return true; // bound already: Android connects a connection once
        }
        main.post(new Runnable() {
            public void run() {
                if (name.getClassName().equals(creatingForStart)) {
                    afterStart.add(this);
                    return;
                }
                if (name.getClassName().equals(bindings.get(connection))) {
                    IBinder binder = service(name, intent).get().onBind(intent);
                    connection.onServiceConnected(name, binder);
                }
            }
        });
        return true;
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        String name = bindings.remove(connection);
        if (name == null) {
            super.unbindService(connection);
        } else {
            destroyIfUnused(name);
        }
    }

    /**
     * The process died: its services are destroyed and their threads stopped, the process state
     * that Ifit keeps in statics and the flags of PROCESS_FLAGS are dropped; the application is
     * created anew when something (an alarm, the launcher) starts the app again.
     */
    void processDied() {
        // a copy: a service that unbinds from another while it is destroyed changes services
        for (ServiceController<? extends Service> service : new ArrayList<ServiceController<? extends Service>>(services.values())) {
            try {
                service.destroy();
            } catch (RuntimeException e) {
                // a dying process does not finish its callbacks either
            }
            stopThreads(service.get());
        }
        services.clear();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!hostThreads.contains(thread) && thread != Thread.currentThread() && isAppThread(thread.getName())) {
                stop(thread);
            }
        }
        bindings.clear();
        started.clear();
        // AsyncTask's serial queue is the process's: a new process starts with an empty one
        AsyncTask.setDefaultExecutor(Executors.newSingleThreadExecutor());
        Ifit.pool.shutdownNow();
        Ifit.pool = Executors.newFixedThreadPool(10);
        Ifit.machineIsBound = false;
        Ifit.modelIsBound = false;
        Ifit.playbackIsBound = false;
        Ifit.mModel = null;
        Ifit.mIMachineController = null;
        Ifit.mIPlaybackController = null;
        Ifit.currentActivity = null;
        Ifit.machineState = new MachineState();
        Ifit.playbackState = new PlaybackState();
        Ifit.modelState = new ModelState();
        for (String[] flag : PROCESS_FLAGS) {
            resetFlag(flag[1], flag[2]);
        }
        dead = true;
    }

    /**
     * Static flags of app classes, besides Ifit's, that the app reads after a restart and that a new
     * process would have at their initial value (false, null), with the process that holds them. A
     * JVM cannot re-run static initialisers, so the emulated restart resets these by hand: Landing
     * loads the workouts into the new process's model only while its flag is false; the
     * workout-of-the-day service's flag says it runs; a new Console process sets up the workout's
     * screens only while it holds no workout.
     */
    private static final String[][] PROCESS_FLAGS = {
            {"", "com.solmelia.android.activity.Landing", "HAS_LOADED_WORKOUTS"},
            {"", "com.solmelia.android.service.WorkoutOfTheDayUpdateService", "isServiceRunning"},
            {":ifitConsole", "com.solmelia.android.activity.Console", "workout"},
    };

    /** A screen's process of its own died (Console's): its flags of PROCESS_FLAGS are dropped. */
    static void screenProcessDied(String processName) {
        for (String[] flag : PROCESS_FLAGS) {
            if (!flag[0].isEmpty() && processName.endsWith(flag[0])) {
                resetFlag(flag[1], flag[2]);
            }
        }
    }

    private static void resetFlag(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new process for the app: the application is created again, as Android does on demand. */
    void startProcessIfDead() {
        if (dead) {
            dead = false;
            onCreate();
        }
    }

    /** The app's own threads: its executors' workers, plain threads, its machine socket's. */
    private static boolean isAppThread(String name) {
        return name.startsWith("pool-") || name.startsWith("Thread-")
                || name.startsWith("Timer-") || name.startsWith("IntentService")
                || name.startsWith("WebSocketConnectReadThread") || name.startsWith("WebSocketWriteThread");
    }

    /** Ends one of the dead process's threads (Thread.stop: the process is gone, its locks with it). */
    @SuppressWarnings("removal")
    private static void stop(Thread thread) {
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                // the end of a dead process's thread: nobody is told
            }
        });
        try {
            thread.stop();
        } catch (RuntimeException | Error e) {
            thread.interrupt();
        }
    }

    /** Stops the executors and closes the machine socket that a service instance holds. */
    private static void stopThreads(Object service) {
        for (Class<?> c = service.getClass(); c != null && c != Service.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(service);
                    if (value instanceof ExecutorService) {
                        ((ExecutorService) value).shutdownNow();
                    } else if (value instanceof WebSocket) {
                        ((WebSocket) value).close();
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // not reachable: left as it is
                }
            }
        }
    }

    /**
     * The media player's view of a source (a file or a URL): an MP3 plays for as long as its frames
     * last; anything else it cannot play (null: setDataSource fails, as before).
     */
    private static ShadowMediaPlayer.MediaInfo mp3Info(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String name = (String) field.get(source);
            try (InputStream in = name.contains("://") ? new URL(name).openStream() : new FileInputStream(name)) {
                Bitstream frames = new Bitstream(in);
                float millis = 0;
                for (Header frame; (frame = frames.readFrame()) != null; frames.closeFrame()) {
                    millis += frame.ms_per_frame();
                }
                return millis > 0 ? new ShadowMediaPlayer.MediaInfo(Math.round(millis), 100) : null;
            }
        } catch (ReflectiveOperationException | IOException | BitstreamException | RuntimeException e) {
            return null;
        }
    }

    /** The one instance of a service class, created on first use. */
    private ServiceController<? extends Service> service(ComponentName name, Intent intent) {
        ServiceController<? extends Service> service = services.get(name.getClassName());
        if (service == null) {
            try {
                Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
                service = Robolectric.buildService(type, intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // in the map before create(), which runs the main looper's tasks: they find it there
            services.put(name.getClassName(), service);
            service.create();
        }
        return service;
    }

    private void destroyIfUnused(String name) {
        if (!started.contains(name) && !bindings.containsValue(name) && services.containsKey(name)) {
            services.remove(name).destroy();
        }
    }
}
