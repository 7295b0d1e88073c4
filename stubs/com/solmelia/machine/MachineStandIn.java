/*
 * A stand-in for the fitness machine (a device, not part of the app): the web socket server that
 * service/MachineController connects to at ws://127.0.0.1:80/control. It reports the machine in
 * the form the controller parses, {"name":{"Field":"value",...}} with every value as text: one
 * full report when a client connects ("Machine Type" first, then part number, limits, units,
 * features, versions, then the live values), then each second the live values that changed (the
 * safety key always), and key presses
 * as {"name":{"key":{"code":"3","held":"0"}}} (held -1 is the release). The app's
 * {"type":"set","values":{...}} messages are applied to its state and reported back at once.
 * Units are those the controller expects: speed in mph and kph, distance in miles and
 * kilometers, incline in percent, all as decimals. Speed integrates distance while the belt runs
 * (on machines other than a treadmill, speed follows the RPM). Nothing else is simulated.
 */
package com.solmelia.machine;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class MachineStandIn {

    /** The part number this machine reports (a treadmill for which the app offers fitness tests). */
    public static final String PART_NUMBER = "391233";

    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 80;
    public static final String PATH = "/control";

    public static final String TREADMILL = "Treadmill";
    public static final String BIKE = "Bike";
    public static final String ELLIPTICAL = "Elliptical";

    public static final String SAFETY_KEY = "Safety Key";
    public static final String SAFETY_KEY_IN = "In";
    public static final String SAFETY_KEY_OUT = "Out";

    private static final double KM_PER_MILE = 1.609344;
    /** Seconds a calibration (incline or watts) runs before the machine reports it finished. */
    private static final int CALIBRATION_SECONDS = 2;

    /** Fields sent after all others: the controller's handling of these may fail early in start-up and drop the rest of a packet. */
    private static final List<String> LAST_FIELDS = Arrays.asList("Volume", "Safety Key Disabled", "Safety Zone Disabled", "Resistance", "Incline");

    private final String host;
    private final int port;

    /** Every field the machine reports, in report order, values as text. */
    private final Map<String, String> fields = new LinkedHashMap<String, String>();
    /** The values as last reported to the clients, by field. */
    private final Map<String, String> reported = new LinkedHashMap<String, String>();
    private String machineType;
    private double mph;
    private double miles;
    private double totalMiles;
    private double totalSeconds;
    private double verticalMeters;
    private long lastTick;

    private Server server;
    private ScheduledExecutorService ticker;
    private final Object clientLock = new Object();
    private int clients;

    /** A treadmill on 127.0.0.1:80. */
    public MachineStandIn() {
        this(DEFAULT_HOST, DEFAULT_PORT);
    }

    public MachineStandIn(String host, int port) {
        this.host = host;
        this.port = port;
        setMachineType(TREADMILL);
    }

    /**
     * Makes this machine of the given type ("Treadmill", "Bike", "Elliptical", "Free Strider",
     * "Steptical") with that type's limits and values; the part number is kept. A connected
     * client gets a full report.
     */
    public synchronized void setMachineType(String type) {
        String partNumber = fields.containsKey("Part Number") ? fields.get("Part Number") : PART_NUMBER;
        boolean treadmill = TREADMILL.equals(type);
        boolean bike = BIKE.equals(type);
        machineType = type;
        mph = 0;
        miles = 0;
        verticalMeters = 0;
        fields.clear();
        fields.put("Machine Type", type);
        fields.put("Model", "Console stand-in");
        fields.put("Part Number", partNumber);
        fields.put("Equipment Key", "T0");
        fields.put("Version", "1.0.0");
        fields.put("Brainboard Version", "1.0.0");
        fields.put("Default Units", "English");
        fields.put("Commercial", "false");
        fields.put("Features", "Fan, Speakers, Headphones, Capacitive Touchscreen, Personal TV, Broadcast Vision, Chest Pulse Receiver");
        fields.put("Maximum MPH", treadmill ? "12.0" : "20.0");
        fields.put("Maximum KPH", treadmill ? "20.0" : "32.0");
        fields.put("Maximum Incline", treadmill ? "15.0" : bike ? "0.0" : "20.0");
        fields.put("Minimum Incline", treadmill ? "-3.0" : "0.0");
        fields.put("Maximum Resistance", treadmill ? "0" : "24");
        fields.put("Maximum Volume", "10");
        fields.put("Maximum Stride Length", treadmill || bike ? "0.0" : "22.0");
        fields.put("Total Miles", "0.00");
        fields.put("Total Time", "0:00:00");
        fields.put(SAFETY_KEY, SAFETY_KEY_IN);
        fields.put("Fan Speed", "0");
        fields.put("iPod", "None");
        fields.put("Audio Source", "None");
        fields.put("Torque Offset", "0");
        fields.put("Cal Watts RPM", "80");
        fields.put("Calibrate Incline", "0");
        fields.put("Calibrate Watts", "0");
        fields.put(speedField(), "0.0");
        fields.put(kphField(), "0.0");
        fields.put("Miles", "0.0000");
        fields.put("Kilometers", "0.0000");
        fields.put("Hand Pulse", "0");
        fields.put("Chest Pulse", "0");
        if (treadmill) {
            fields.put("Vertical Meters", "0.0");
            fields.put("Actual Incline", "0.0");
        } else {
            fields.put("RPM", "0");
            fields.put("Current Watts", "0");
        }
        fields.put("Volume", "5");
        fields.put("Safety Key Disabled", "false");
        fields.put("Safety Zone Disabled", "false");
        if (!treadmill) {
            fields.put("Resistance", "1");
        }
        fields.put("Incline", "0.0");
        refresh();
        if (server != null) {
            server.broadcast(report(new ArrayList<String>(fields.keySet())));
        }
    }

    /** Starts serving; returns once the port is bound (throws if it cannot be). */
    public void start() {
        final Server s;
        synchronized (this) {
            if (server != null) {
                return;
            }
            s = new Server(new InetSocketAddress(host, port));
            s.setReuseAddr(true);
            s.setDaemon(true);
            server = s;
            lastTick = System.nanoTime();
        }
        s.start();
        try {
            s.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (s.startError != null || s.started.getCount() > 0) {
            stop();
            throw new IllegalStateException("machine stand-in could not serve on " + host + ":" + port, s.startError);
        }
        synchronized (this) {
            ticker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "machine-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            });
            ticker.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    tick();
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    /** Closes every connection and stops serving. */
    public void stop() {
        Server s;
        synchronized (this) {
            s = server;
            server = null;
            if (ticker != null) {
                ticker.shutdownNow();
                ticker = null;
            }
        }
        if (s != null) {
            try {
                s.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (clientLock) {
            clients = 0;
        }
    }

    /** The port served (the bound one once started, so port 0 works too). */
    public synchronized int getPort() {
        return server != null ? server.getPort() : port;
    }

    /** Waits until a client is connected; returns whether one is. */
    public boolean awaitClient(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (clientLock) {
            while (clients == 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                clientLock.wait(left);
            }
            return true;
        }
    }

    public boolean isClientConnected() {
        synchronized (clientLock) {
            return clients > 0;
        }
    }

    /** A press and release of a machine key (codes as in constant/MachineKeys: 1 stop, 2 start, 3 speed up ...). */
    public void pressKey(int code) {
        holdKey(code, 0);
    }

    /**
     * A press held for heldMillis: reports with held 0, then every 100 ms of hold time up to
     * heldMillis, then the release (held -1).
     */
    public void holdKey(int code, int heldMillis) {
        for (int held = 0; held <= heldMillis; held += 100) {
            sendKey(code, held);
        }
        sendKey(code, -1);
    }

    /**
     * Changes a field as the machine would (e.g. "Safety Key" "Out"/"In", "Hand Pulse",
     * "Chest Pulse", "RPM", "MPH", "Total Miles", "Part Number") and reports it at once.
     */
    public synchronized void set(String field, String value) {
        List<String> changed = new ArrayList<String>();
        apply(field, value, changed);
        send(changed);
    }

    /** The current value of a field as reported (e.g. "MPH" for the speed the app set), or null. */
    public synchronized String get(String field) {
        refresh();
        return fields.get(field);
    }

    public synchronized String getMachineType() {
        return machineType;
    }

    private void sendKey(int code, int held) {
        String json = "{\"name\":{\"key\":{\"code\":\"" + code + "\",\"held\":\"" + held + "\"}}}";
        Server s;
        synchronized (this) {
            s = server;
        }
        if (s != null) {
            s.broadcast(json);
        }
    }

    private boolean isTreadmill() {
        return TREADMILL.equals(machineType);
    }

    private String speedField() {
        return isTreadmill() ? "MPH" : "Current MPH";
    }

    private String kphField() {
        return isTreadmill() ? "KPH" : "Current KPH";
    }

    private double number(String field) {
        try {
            return Double.parseDouble(fields.get(field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String one(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Applies one value, from the app's set or from the API, adding the fields it changes to
     * changed. Values the machine has no use for are kept and reported back as they came.
     */
    private void apply(String field, String value, List<String> changed) {
        double v;
        if (field.equals("MPH") || field.equals("KPH")) {
            if (!isTreadmill()) {
                return; // speed follows the pedals
            }
            v = parse(value);
            v = field.equals("MPH") ? Math.min(v, number("Maximum MPH")) : Math.min(v, number("Maximum KPH")) / KM_PER_MILE;
            // The belt does not run without the safety key.
            mph = SAFETY_KEY_OUT.equals(fields.get(SAFETY_KEY)) ? 0 : Math.max(v, 0);
            changed.add("MPH");
            changed.add("KPH");
        } else if (field.equals("Miles") || field.equals("Kilometers")) {
            v = Math.max(parse(value), 0);
            miles = field.equals("Miles") ? v : v / KM_PER_MILE;
            if (miles == 0) {
                verticalMeters = 0;
            }
            changed.add("Miles");
            changed.add("Kilometers");
            if (isTreadmill()) {
                changed.add("Vertical Meters");
            }
        } else if (field.equals("Incline")) {
            v = Math.max(Math.min(parse(value), number("Maximum Incline")), number("Minimum Incline"));
            fields.put("Incline", one(v));
            changed.add("Incline");
            if (isTreadmill()) {
                fields.put("Actual Incline", one(v));
                changed.add("Actual Incline");
            }
        } else if (field.equals("Resistance")) {
            if (isTreadmill()) {
                return; // no resistance on a treadmill
            }
            int r = (int) Math.round(parse(value));
            fields.put("Resistance", Integer.toString(Math.max(1, Math.min(r, (int) number("Maximum Resistance")))));
            changed.add("Resistance");
        } else if (field.equals("Volume")) {
            int vol = (int) Math.round(parse(value));
            fields.put("Volume", Integer.toString(Math.max(0, Math.min(vol, (int) number("Maximum Volume")))));
            changed.add("Volume");
        } else if (field.equals(SAFETY_KEY)) {
            fields.put(SAFETY_KEY, value);
            changed.add(SAFETY_KEY);
            if (SAFETY_KEY_OUT.equals(value) && isTreadmill() && mph != 0) {
                mph = 0; // pulling the key stops the belt
                changed.add("MPH");
                changed.add("KPH");
            }
        } else if (field.equals("Total Miles")) {
            totalMiles = parse(value);
            changed.add("Total Miles");
        } else if (field.equals("Calibrate Incline") || field.equals("Calibrate Watts")) {
            fields.put(field, value);
            changed.add(field);
            if ("1".equals(value.trim())) {
                finishCalibration(field);
            }
        } else if (field.equals("Machine Type")) {
            setMachineType(value);
        } else {
            fields.put(field, value);
            changed.add(field);
        }
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A calibration started (1) reports finished (0) a little later; incline calibration ends at 0 %. */
    private void finishCalibration(final String field) {
        if (ticker == null) {
            return;
        }
        ticker.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (MachineStandIn.this) {
                    List<String> changed = new ArrayList<String>();
                    if (field.equals("Calibrate Incline")) {
                        apply("Incline", "0", changed);
                    }
                    apply(field, "0", changed);
                    send(changed);
                }
            }
        }, CALIBRATION_SECONDS, TimeUnit.SECONDS);
    }

    /** One second of running: distance, time and climb from the speed, then the live report. */
    private synchronized void tick() {
        long now = System.nanoTime();
        double seconds = (now - lastTick) / 1e9;
        lastTick = now;
        if (!isTreadmill()) {
            mph = number("RPM") * 0.2;
        }
        if (mph > 0) {
            double distance = mph * seconds / 3600;
            miles += distance;
            totalMiles += distance;
            totalSeconds += seconds;
            double incline = number("Incline");
            if (isTreadmill() && incline > 0) {
                verticalMeters += distance * KM_PER_MILE * 1000 * incline / 100;
            }
        }
        List<String> live = new ArrayList<String>(Arrays.asList(SAFETY_KEY, speedField(), kphField(), "Miles", "Kilometers",
                "Hand Pulse", "Chest Pulse", "Total Miles", "Total Time"));
        if (isTreadmill()) {
            live.addAll(Arrays.asList("Vertical Meters", "Actual Incline", "Incline"));
        } else {
            live.addAll(Arrays.asList("RPM", "Current Watts", "Resistance"));
            if (number("Maximum Incline") > 0) {
                live.add("Incline");
            }
        }
        // The live values that changed since they were last reported (the safety key always), as a
        // machine reports a change: a still belt is not reported again and again.
        refresh();
        List<String> changed = new ArrayList<String>();
        for (String name : live) {
            if (name.equals(SAFETY_KEY) || !String.valueOf(fields.get(name)).equals(reported.get(name))) {
                changed.add(name);
            }
        }
        send(changed);
    }

    /** Writes the values kept as numbers into their fields. */
    private void refresh() {
        fields.put(speedField(), one(mph));
        fields.put(kphField(), one(mph * KM_PER_MILE));
        fields.put("Miles", String.format(Locale.US, "%.4f", miles));
        fields.put("Kilometers", String.format(Locale.US, "%.4f", miles * KM_PER_MILE));
        fields.put("Total Miles", String.format(Locale.US, "%.2f", totalMiles));
        long t = (long) totalSeconds;
        fields.put("Total Time", String.format(Locale.US, "%d:%02d:%02d", t / 3600, t / 60 % 60, t % 60));
        if (isTreadmill()) {
            fields.put("Vertical Meters", one(verticalMeters));
        }
    }

    /** Sends a report of the named fields to every client (nothing when the list is empty). */
    private void send(List<String> names) {
        if (names.isEmpty() || server == null) {
            return;
        }
        refresh();
        server.broadcast(report(names));
        for (String name : names) {
            reported.put(name, String.valueOf(fields.get(name)));
        }
    }

    /** {"name":{...}} of the named fields, in field order, with LAST_FIELDS at the end. */
    private String report(List<String> names) {
        StringBuilder sb = new StringBuilder("{\"name\":{");
        boolean first = true;
        for (int pass = 0; pass < 2; pass++) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (!names.contains(e.getKey()) || LAST_FIELDS.contains(e.getKey()) != (pass == 1)) {
                    continue;
                }
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append('"').append(JSONValue.escape(e.getKey())).append("\":\"").append(JSONValue.escape(e.getValue())).append('"');
            }
        }
        return sb.append("}}").toString();
    }

    /** Applies a message from the app: {"type":"set","values":{...}}. Other messages are ignored. */
    private synchronized void receive(String message) {
        Object parsed;
        try {
            parsed = new JSONParser().parse(message);
        } catch (Exception e) {
            return;
        }
        if (!(parsed instanceof JSONObject) || !"set".equals(((JSONObject) parsed).get("type"))) {
            return;
        }
        Object values = ((JSONObject) parsed).get("values");
        if (!(values instanceof JSONObject)) {
            return;
        }
        List<String> changed = new ArrayList<String>();
        for (Object o : ((JSONObject) values).entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            apply(String.valueOf(e.getKey()), String.valueOf(e.getValue()), changed);
        }
        send(changed);
    }

    private final class Server extends WebSocketServer {

        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception startError;

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!PATH.equals(handshake.getResourceDescriptor())) {
                conn.close(1008, "no such path");
                return;
            }
            synchronized (MachineStandIn.this) {
                refresh();
                conn.send(report(new ArrayList<String>(fields.keySet())));
            }
            synchronized (clientLock) {
                clients++;
                clientLock.notifyAll();
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (clientLock) {
                if (clients > 0 && PATH.equals(conn.getResourceDescriptor())) {
                    clients--;
                }
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            receive(message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                // The server itself failed, e.g. the port could not be bound.
                startError = ex;
                started.countDown();
            }
        }
    }
}
