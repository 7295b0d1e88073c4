package com.solmelia.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;
import com.solmelia.machine.MachineStandIn;
import com.solmelia.server.AppServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part under Robolectric (not app code): the app's Application with the machine and
 * server stand-ins started, external storage mounted, alarms firing as the clock moves, and the
 * services that the application starts and binds created and bound as Android would (one
 * instance per service class, created on the main looper, onStartCommand for each start).
 */
public class HostApplication extends Ifit {
    public static MachineStandIn machine;
    public static AppServerStandIn server;

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<ServiceConnection, String> bindings = new HashMap<>();
    private final List<String> started = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int startId;

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAlarmManager.setAutoSchedule(true);
        System.setProperty("robolectric.bindRealServices", "true");
        if (machine == null) {
            machine = new MachineStandIn();
            machine.start();
            server = new AppServerStandIn(0);
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Ifit.appRoot = this;
        Global.setCustomIp("127.0.0.1", String.valueOf(server.port()));
        super.onCreate();
    }

    @Override
    public ComponentName startService(final Intent intent) {
        final ComponentName name = intent.getComponent();
        if (name == null) {
            return super.startService(intent);
        }
        main.post(new Runnable() {
            public void run() {
                ServiceController<? extends Service> service = service(name, intent);
                if (!started.contains(name.getClassName())) {
                    started.add(name.getClassName());
                }
                service.withIntent(intent).startCommand(0, ++startId);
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
        bindings.put(connection, name.getClassName());
        main.post(new Runnable() {
            public void run() {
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
