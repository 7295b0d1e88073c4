package com.solmelia.android.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solmelia.android.ICallback;
import com.solmelia.android.IMachineController;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.BuiltinDetail;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.Start;
import com.solmelia.android.component.BluetoothIndicator;
import com.solmelia.android.component.VolumeToast;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.StepData;
import com.solmelia.android.keys.KeyManager;
import com.solmelia.android.keys.KeySounds;
import com.solmelia.android.keys.MachineKey;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.CadenceEfficiencyAudioManager;
import com.solmelia.android.vo.CadenceEfficiencyManager;
import com.solmelia.android.vo.MachineFeatures;
import com.solmelia.android.vo.MachineValueSetter;
import com.solmelia.android.vo.MetronomePlaybackMemory;
import com.strumsoft.phonegap.websocket.IWebSocketListener;
import com.strumsoft.phonegap.websocket.WebSocket;
import com.strumsoft.phonegap.websocket.WebSocketFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.simple.parser.JSONParser;

/**
 * Establishes a web socket connection to the machine via "ws://127.0.0.1:80/control".
 * 
 * Management of machine values should be done through the binder provided ({@link IMachineController}).
 */

public class MachineController extends ForegroundService implements IWebSocketListener {

    private static final String TAG = "iFitMachineController";
    
    /**
     * A broadcast string that is sent out when all clients have unbound from the machine service.
     */
    public static final String MACHINE_UNBOUND_BROADCAST = "machine_unbound_broadcast";
    
    /**
     * Part numbers of the consoles that count as epic units.
     */
    public static final String[] epicVideoConsoles = {"330575", "324974", "330578", "324971", "345415", "343102"};
    /**
     * Part numbers that getIsFitnessTestEnabledMachine matches against the part number reported by
     * the machine.
     */
    private static final String[] fitnessTestEnabledMachines = {"391233", "391865", "398868", "398870", "394478", "394528"};
    /**
     * Values of the machine's "Default Units" field; isMetricByDefault is true only when the
     * stored text equals METRIC exactly.
     */
    public static final String ENGLISH = "English";
    public static final String METRIC = "Metric";

    /**
     * Texts queued by setTvKey and sent under the "TV Key" field one per flush. TV_KEY_UP and
     * TV_KEY_CHANNEL_UP hold the same text, as do TV_KEY_DOWN and TV_KEY_CHANNEL_DOWN, so either
     * name of a pair sends the same key.
     */
    public static final String TV_KEY_MENU = "Menu";
    public static final String TV_KEY_UP = "Channel Up";
    public static final String TV_KEY_DOWN = "Channel Down";
    public static final String TV_KEY_LEFT = "Left";
    public static final String TV_KEY_RIGHT = "Right";
    public static final String TV_KEY_ENTER = "Enter";
    public static final String TV_KEY_PREVIOUS = "Previous";
    public static final String TV_KEY_VOLUME_UP = "Volume Up";
    public static final String TV_KEY_VOLUME_DOWN = "Volume Down";
    public static final String TV_KEY_MUTE = "Mute";
    public static final String TV_KEY_CHANNEL_UP = "Channel Up";
    public static final String TV_KEY_CHANNEL_DOWN = "Channel Down";
    public static final String TV_KEY_CC = "CC";
    public static final String TV_KEY_INPUT = "Input";
    public static final String TV_KEY_POWER = "Power";
    public static final String TV_KEY_EQ = "EQ";
    public static final String TV_KEY_EXIT = "Exit";
    public static final String TV_KEY_0 = "0";
    public static final String TV_KEY_1 = "1";
    public static final String TV_KEY_2 = "2";
    public static final String TV_KEY_3 = "3";
    public static final String TV_KEY_4 = "4";
    public static final String TV_KEY_5 = "5";
    public static final String TV_KEY_6 = "6";
    public static final String TV_KEY_7 = "7";
    public static final String TV_KEY_8 = "8";
    public static final String TV_KEY_9 = "9";
    public static final String TV_KEY_PERIOD = ".";
    public static final String TV_KEY_RECAL = "Recall";

    /**
     * Audio source texts. setAudioSource sends whatever string it is given, and updateAudioSource
     * stores whatever the machine reports, without checking against this list.
     */
    public static final String AUDIO_SOURCE_NONE = "None";
    public static final String AUDIO_SOURCE_IPOD = "iPod";
    public static final String AUDIO_SOURCE_RADIO = "Radio";
    public static final String AUDIO_SOURCE_WALL_TV = "Wall TV";
    public static final String AUDIO_SOURCE_LOCAL_TV = "Personal TV";
    public static final String AUDIO_SOURCE_LINE = "Line";

    /**
     * Possible values of the int that updateCalibrateIncline stores from the "Calibrate Incline"
     * field and getCalibrateIncline returns.
     */
    public static final int CALIBRATE_INCLINE_SUCCEEDED = 0;
    public static final int CALIBRATE_INCLINE_RUN = 1;
    public static final int CALIBRATE_INCLINE_FAILED = 2;

    /**
     * Machine type texts compared with machineType. parseUpdate uses the treadmill value to choose
     * which speed keys to read, and getIncline and setIncline use the bike value to choose the
     * mock-incline path.
     */
    public static final String MACHINE_TYPE_ELLIPTICAL = "Elliptical";
    public static final String MACHINE_TYPE_BIKE = "Bike";
    public static final String MACHINE_TYPE_TREADMILL = "Treadmill";
    public static final String MACHINE_TYPE_STEPTICAL = "Steptical";
    public static final String MACHINE_TYPE_STRIDER = "Free Strider";

    private static final String WEBSOCKET_TAG = "WEBSOCKET";

    public static final int PROXIMITY_RANGE_ONE = 1;
    public static final int PROXIMITY_RANGE_TWO = 2;
    public static final int PROXIMITY_RANGE_THREE = 3;
    public static final int PROXIMITY_RANGE_FOUR = 4;

    /**
     * Safety key states as reported under "Safety Key"; updateSafetyKey watches for SAFETY_KEY_IN
     * to re-enable a disabled key.
     */
    public static final String SAFETY_KEY_OUT = "Out";
    public static final String SAFETY_KEY_IN = "In";

    public static final String IPOD_PRESENT = "Present";
    public static final String IPOD_NOT_PRESENT = "None";

    /**
     * Field names of the JSON traffic. parseUpdate matches incoming names against them, and
     * sendChangedValues uses them as map keys for outgoing writes, so one constant names the same
     * value in both directions.
     */
    private static final String JSON_MILES_KEY = "Miles";
    private static final String JSON_KILOMETERS_KEY = "Kilometers";
    private static final String JSON_MPH_KEY = "MPH";
    private static final String JSON_KPH_KEY = "KPH";
    private static final String JSON_CURRENT_KPH_KEY = "Current KPH";
    private static final String JSON_CURRENT_MPH_KEY = "Current MPH";
    private static final String JSON_RPM_KEY = "RPM";
    private static final String JSON_RESISTANCE_KEY = "Resistance";
    private static final String JSON_WATTS_KEY = "Current Watts";
    private static final String JSON_TORQUE_KEY = "Current Torque";
    private static final String JSON_HAND_DETECT_KEY = "Hands Present";
    private static final String JSON_HAND_PLUSE_KEY = "Hand Pulse";
    private static final String JSON_CHEST_PULSE_KEY = "Chest Pulse";
    private static final String JSON_INCLINE_KEY = "Incline";
    private static final String JSON_ACTUAL_INCLINE_KEY = "Actual Incline";
    private static final String JSON_FAN_SPEED_KEY = "Fan Speed";
    private static final String JSON_VOLUME_KEY = "Volume";
    private static final String JSON_KEY_CODE_KEY = "key";
    private static final String JSON_CALIBRATE_INCLINE_KEY = "Calibrate Incline";

    /**
     * Mostly identity, limit and status fields that the machine reports and this class only reads.
     * The maximum and minimum values here bound the clamping in the update methods and the binder
     * setters.
     */
    private static final String JSON_MODEL_KEY = "Model";
    private static final String JSON_MACHINE_TYPE_KEY = "Machine Type";
    private static final String JSON_EQUIPMENT_KEY_KEY = "Equipment Key";
    private static final String JSON_PART_NUMBER_KEY = "Part Number";
    private static final String JSON_VERSION_KEY = "Version";
    private static final String JSON_BRAINBOARD_VERSION_KEY = "Brainboard Version";
    private static final String JSON_MAX_RESISTANCE_KEY = "Maximum Resistance";
    private static final String JSON_MAX_VOLUME_KEY = "Maximum Volume";
    private static final String JSON_MAX_INLINE_KEY = "Maximum Incline";
    private static final String JSON_MIN_INLINE_KEY = "Minimum Incline";
    private static final String JSON_MAX_KPH_KEY = "Maximum KPH";
    private static final String JSON_MAX_MPH_KEY = "Maximum MPH";
    private static final String JSON_MAX_STRIDE_LENGTH_KEY = "Maximum Stride Length";
    private static final String JSON_SAFETY_KEY = "Safety Key";
    private static final String JSON_SAFETY_FENCE_ZONE = "Safety Fence Zone";
    private static final String JSON_SAFETY_FENCE_RANGE = "Safety Fence Range";
    private static final String JSON_IS_COMMERCIAL = "Commercial";
    private static final String JSON_TOTAL_MILES_KEY = "Total Miles";
    private static final String JSON_TOTAL_TIME_KEY = "Total Time";
    private static final String JSON_SAFETY_KEY_DISABLED = "Safety Key Disabled";
    private static final String JSON_SAFETY_ZONE_DISABLED = "Safety Zone Disabled";
    private static final String JSON_DEFAULT_UNITS = "Default Units";
    private static final String JSON_AUDIO_SOURCE = "Audio Source";
    private static final String JSON_IPOD = "iPod";
    private static final String JSON_BROADCAST_VISION_CHANNEL = "Broadcast Vision Channel";
    private static final String JSON_BROADCAST_VISION_VOLUME = "Broadcast Vision Volume";
    private static final String JSON_BROADCAST_VISION_FREQUENCY = "Broadcast Vision Frequency";
    private static final String JSON_FRONT_GEAR = "Front Gear";
    private static final String JSON_REAR_GEAR = "Rear Gear";
    private static final String JSON_LEFT_EXTERNAL_GEAR = "Left External Gear";
    private static final String JSON_RIGHT_EXTERNAL_GEAR = "Right External Gear";
    private static final String JSON_CAL_WATTS_RPM = "Cal Watts RPM";
    private static final String JSON_TORQUE_OFFSET = "Torque Offset";

    /**
     * The gearing fields carry comma-separated gear lists. The step time fields carry millisecond
     * counts that go into the cadence manager.
     */
    private static final String JSON_REAR_GEARING = "Rear Gearing";
    private static final String JSON_FRONT_GEARING = "Front Gearing";
    private static final String JSON_STEP_LO_TIME = "Step Lo time";
    private static final String JSON_STEP_LO_MILLIAMPS = "Step Lo mA";
    private static final String JSON_STEP_HI_TIME = "Step Hi time";
    private static final String JSON_STEP_HI_MILLIAMPS = "Step Hi mA";

    private static final String JSON_BLUETOOTH_STATUS = "BLE Status";
    private static final String JSON_VERTICAL_FEET = "Vertical Meters";

    private static final String JSON_TV_KEY = "TV Key";

    private static final String JSON_FEATURES = "Features";

    private static final String JSON_TARGET_RPM = "Target RPM";
    private static final String JSON_TARGET_WATTS = "Target Watts";
    private static final String JSON_CALIBRATE_WATTS = "Calibrate Watts";
    private static final String JSON_HEADPHONE_PRESENT = "Headphones Present";
    private static final String JSON_CONSOLE_TILT = "Console Tilt";
    private static final String JSON_CONSOLE_LIFT = "Console Lift";
    private static final String JSON_USER_WEIGHT = "User Weight";
    private static final String JSON_WORKOUT_TYPE = "Workout Type";
    private static final String JSON_RESISTANCE_OFFSET = "Resistance Offset";

    /**
     * Latest text values reported by the machine. equipmentKey starts as "T0". Key holds the
     * safety key state and starts empty, so the first reported state always counts as a change.
     * defaultUnits starts as ENGLISH, so isMetricByDefault is false until the machine reports its
     * units.
     */
    private String model, machineType, partNumber, version, brainboardVersion, equipmentKey = "T0", Key = "", defaultUnits = ENGLISH, iPod, tvKey,
            audioSourceWaiting, audioSource = "";
    private String totalTime;
    private String frontGearingWaiting, rearGearingWaiting;
    private String workoutTypeWaiting;
    /**
     * Gear lists split from the machine's gearing text by updateRearGearing and
     * updateFrontGearing; their sizes become the gear counts and the maximum external gears.
     */
    private ArrayList<String> rearGearing, frontGearing;
    /**
     * The "Waiting" fields hold the last value a binder setter asked for. Each one is read by
     * sendChangedValues only while its dirty flag is set.
     */
    private double mphWaiting, kphWaiting;
    private int rearGear, frontGear, leftExtGear, rightExtGear, maxLeftGear, maxRightGear, rearGearWaiting, frontGearWaiting, leftExtGearWaiting,
            rightExtGearWating;
    private double mph, kph, verticalMeters;

    private CadenceEfficiencyAudioManager cadenceEfficiencyAudioManager;
    private MetronomePlaybackMemory metronomePlaybackMemory;

    /**
     * Dirty flags, one per writable value. A setter sets the flag and sendChangedValues clears it
     * after copying the waiting value into the outgoing map, so several setter calls within one 50
     * ms tick collapse into the last value. KeyDisabled is the machine-reported
     * safety-key-disabled state, and isFanAuto is only changed through setIsFanAuto.
     */
    private boolean isFanAuto, KeyDisabled, mphDirty, kphDirty, milesDirty, kilometersDirty, resistanceDirty, isCommercial, volumeDirty, inclineDirty,
            fanSpeedDirty, safetyKeyDisabledDirty, consoleLiftDirty, consoleTiltDirty, calibrateInclineDirty, tvKeyDirty, resistanceOffsetDirty;

    private double milesWaiting, kilometersWaiting;

    private boolean audioSourceDirty, calibrateWattsDirty;

    /**
     * Milliseconds covered by the step timestamps in stepsForCadence, computed by updateCadence
     * and returned by getStepsTimeDifference.
     */
    private long stepTimeDifference;

    /**
     * updateCadence stores its last input in stepHiMilliAmps and uses it to skip repeated values.
     */
    private int stepHiTime, stepHiMilliAmps, stepLoTime, stepLoMilliAmps, calWattsRpm;
    private double userWeightWaiting;
    /**
     * Clamp bounds and current readings. Console tilt is kept within 1 to 6 and lift within 1 to
     * 14 by the binder setters. mockIncline is held within 0 to 15 by setMockIncline.
     */
    private int maxTilt = 6, minTilt = 1, mockIncline, maxLift = 14, minLift = 1, resistance, pulse, fanSpeed, volume, rpm, torque,
            maxResistance, maxVolume, handPulse;
    private int chestPulse, broadcastVisionChannel, broadcastVisionVolume, torqueOffset;
    /**
     * More dirty flags and waiting values for writes. isFitnessTestEnabledMachine is set to true
     * by getIsFitnessTestEnabledMachine once a part number matches, and nothing in this class
     * resets it.
     */
    private boolean zoneDisabled, targetRpmDirty, frontGearDirty, rearGearDirty, rearGearingDirty, frontGearingDirty, leftExtGearDirty, rightExtGearDirty, userWeightDirty,
            workoutTypeIsDirty, broadcastVisionVolumeDirty, broadcastVisionChannelDirty, safetyZoneDisabledDirty, safetyZoneDisabledWaiting, safetyKeyDisabledWaiting,
            isFitnessTestEnabledMachine;
    private int volumeWaiting, fanSpeedWaiting;
    private int broadcastVisionVolumeWaiting, broadcastVisionChannelWaiting;
    private int resistanceOffset, resistanceOffsetWaiting, resistanceWaiting, calibrateInclineWaiting, calibrateWatts, calibrateWattsWaiting;
    private int targetWatts, targetWattsWaiting, targetRpmWaiting;
    private double broadcastVisionFrequencyWaiting;
    /**
     * Last machine volume handled by showVolume, so the stream reset and the volume toast happen
     * only when the volume differs from the previous one.
     */
    private int mCurrentMachineVolume;

    /**
     * Bluetooth fields decoded from the packed "BLE Status" value by updateBluetoothStatus, or set
     * directly through the binder.
     */
    private int bluetoothConnectionStatus;

    private int bluetoothBatteryStatus;

    private int bluetoothCompatibility;

    private int bluetoothSpeed;
    /**
     * Last "Calibrate Incline" value from the machine; updateCalibrateIncline fires an event only
     * when it changes.
     */
    private int calibrateIncline;
    private double incline, inclineWaiting, kilometers, miles;
    private double watts;
    private double actualIncline;
    /**
     * True from onOpen until the first packet after it has been parsed. While it is true, a
     * malformed packet ends the whole process instead of being logged.
     */
    protected boolean isVirginSocket;
    private double consoleTilt;
    private double consoleLift;
    /**
     * FIFO of TV keys waiting to be sent. The list is also the lock shared by setTvKey and the
     * flush task, because both change it and tvKeyDirty.
     */
    private List<String> tvKeyWaiting = new ArrayList<String>();
    private boolean handDetect;
    private double totalMiles;
    private double minIncline, maxIncline, maxKph, maxStrideLength;
    private double broadcastVisionFrequency;
    private double maxMph;
    private double consoleLiftWaiting;
    /**
     * The safety fence zone starts at 4 and the range at 0 until the machine reports them.
     */
    private int safetyZone = 4, safetyRange = 0;
    /**
     * Set by bottomSeekIncline when the machine reports actual incline. updateActualIncline clears
     * it once the actual incline reaches minIncline.
     */
    private boolean isBottomSeeking;
    private double consoleTiltWaiting;
    /**
     * SystemClock.elapsedRealtime() of the last received message or the last connect().
     * timeoutWatcher compares it with the current time.
     */
    protected long mostRecentReceivedDate;

    /**
     * Feature set used to choose gear or resistance behaviour and safety fence handling. It is
     * filled from the machine's "Features" text or replaced wholesale through setMachineFeatures.
     */
    public MachineFeatures machineFeatures = new MachineFeatures();

    /**
     * A single scheduler thread runs both the watcher and the flush task, so those two never run
     * at once. Binder calls and socket callbacks may still run on other threads.
     */
    protected final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    protected ScheduledFuture timeoutHandle;

    protected ScheduledFuture sendChangesHandle;

    /**
     * Current socket. connect() replaces it and onClose sets it to null; sendData and onDestroy
     * copy it to a local first, so it cannot become null between the check and the call.
     */
    protected WebSocket socket;
    private JSONParser jsonParser;
    /**
     * Factory for the streaming Jackson parser that parseUpdate creates for each packet.
     */
    protected JsonFactory jsonFactory = new JsonFactory();

    // Reconnects when nothing has been received from the machine for 15 seconds.
    protected final Runnable timeoutWatcher = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "current time: " + SystemClock.elapsedRealtime() + " difference: " + (SystemClock.elapsedRealtime() - mostRecentReceivedDate));

            // The check runs every 5 s, so a lost connection is noticed 15 to 20 s after the last
            // message. Example: last message at 100000 ms, check at 115001 ms, difference 15001 >
            // 15000, so the socket is closed and a new one opened. connect() resets the timestamp,
            // so the next retry cannot come before another 15 s.
            if (SystemClock.elapsedRealtime() - mostRecentReceivedDate > 15000) {
                // close the socket and start over
                if (socket != null) {
                    socket.close();
                }
                connect();
            }
        }
    };

    // Pushes the pending values down to the machine.
    protected final Runnable sendChangedValues = new Runnable() {
        @Override
        public void run() {
            // Each dirty value is copied into the shared values map under its JSON key and its
            // flag cleared. mph, kph and incline pass through
            // Values.roundToSignificantFiguresString with 1; the other numbers go out as plain
            // Integer.toString or Double.toString text.
            if (mphDirty) {
                values.put(JSON_MPH_KEY, Values.roundToSignificantFiguresString(mphWaiting, 1));
                mphDirty = false;
            }
            if (kphDirty) {
                values.put(JSON_KPH_KEY, Values.roundToSignificantFiguresString(kphWaiting, 1));
                kphDirty = false;
            }
            if (milesDirty) {
                values.put(JSON_MILES_KEY, Double.toString(milesWaiting));
                milesDirty = false;
            }
            if (kilometersDirty) {
                values.put(JSON_KILOMETERS_KEY, Double.toString(kilometersWaiting));
                kilometersDirty = false;
            }
            if (resistanceDirty) {
                values.put(JSON_RESISTANCE_KEY, Integer.toString(resistanceWaiting));
                resistanceDirty = false;
            }
            if (inclineDirty) {
                values.put(JSON_INCLINE_KEY, Values.roundToSignificantFiguresString(inclineWaiting, 1));
                inclineDirty = false;
            }
            if (fanSpeedDirty) {
                values.put(JSON_FAN_SPEED_KEY, Integer.toString(fanSpeedWaiting));
                fanSpeedDirty = false;
            }
            if (consoleTiltDirty) {
                values.put(JSON_CONSOLE_TILT, Double.toString(consoleTiltWaiting));
                consoleTiltDirty = false;
            }
            if (consoleLiftDirty) {
                values.put(JSON_CONSOLE_LIFT, Double.toString(consoleLiftWaiting));
                consoleLiftDirty = false;
            }
            if (calibrateInclineDirty) {
                values.put(JSON_CALIBRATE_INCLINE_KEY, Integer.toString(calibrateInclineWaiting));
                calibrateInclineDirty = false;
            }

            if (volumeDirty) {
                values.put(JSON_VOLUME_KEY, Integer.toString(volumeWaiting));
                volumeDirty = false;
            }
            if (safetyKeyDisabledDirty) {
                values.put(JSON_SAFETY_KEY_DISABLED, Boolean.toString(safetyKeyDisabledWaiting));
                safetyKeyDisabledDirty = false;
            }
            if (safetyZoneDisabledDirty) {
                values.put(JSON_SAFETY_ZONE_DISABLED, Boolean.toString(safetyZoneDisabledWaiting));
                safetyZoneDisabledDirty = false;
            }
            if (audioSourceDirty) {
                values.put(JSON_AUDIO_SOURCE, audioSourceWaiting);
                audioSourceDirty = false;
            }
            if (broadcastVisionChannelDirty) {
                values.put(JSON_BROADCAST_VISION_CHANNEL, Integer.toString(broadcastVisionChannelWaiting));
                broadcastVisionChannelDirty = false;
            }
            if (broadcastVisionFrequencyDirty) {
                values.put(JSON_BROADCAST_VISION_FREQUENCY, Double.toString(broadcastVisionFrequencyWaiting));
                broadcastVisionFrequencyDirty = false;
            }
            if (broadcastVisionVolumeDirty) {
                values.put(JSON_BROADCAST_VISION_VOLUME, Integer.toString(broadcastVisionVolumeWaiting));
                broadcastVisionVolumeDirty = false;
            }
            if (targetWattsDirty) {
                values.put(JSON_TARGET_WATTS, Integer.toString(targetWattsWaiting));
                targetWattsDirty = false;
            }
            if (targetRpmDirty) {
                values.put(JSON_TARGET_RPM, Integer.toString(targetRpmWaiting));
                targetRpmDirty = false;
            }
            if (rearGearDirty) {
                values.put(JSON_REAR_GEAR, Integer.toString(rearGearWaiting));
                rearGearDirty = false;
            }
            if (frontGearDirty) {
                values.put(JSON_FRONT_GEAR, Integer.toString(frontGearWaiting));
                frontGearDirty = false;
            }
            if (rearGearingDirty) {
                values.put(JSON_REAR_GEARING, rearGearingWaiting);
                rearGearingDirty = false;
            }
            if (frontGearingDirty) {
                values.put(JSON_FRONT_GEARING, frontGearingWaiting);
                frontGearingDirty = false;
            }
            // The external gears are sent to the machine as the front and rear gears.
            if (leftExtGearDirty) {
                values.put(JSON_FRONT_GEAR, Integer.toString(leftExtGearWaiting));
                leftExtGearDirty = false;
            }
            if (rightExtGearDirty) {
                values.put(JSON_REAR_GEAR, Integer.toString(rightExtGearWating));
                rightExtGearDirty = false;
            }
            // One TV key goes out per flush, so keys queued together are sent on successive ticks.
            synchronized (tvKeyWaiting) {
                // tvKeyDirty is recomputed from what remains in the queue. For example, three keys
                // queued together go out at three successive ticks, about 50 ms apart, and the
                // flag clears after the third.
                if (tvKeyDirty) {
                    values.put(JSON_TV_KEY, tvKeyWaiting.remove(0));
                    tvKeyDirty = !tvKeyWaiting.isEmpty();
                }
            }
            if (calibrateWattsDirty) {
                values.put(JSON_CALIBRATE_WATTS, Integer.toString(calibrateWattsWaiting));
                calibrateWattsDirty = false;
            }
            if(userWeightDirty){
                values.put(JSON_USER_WEIGHT, Double.toString(userWeightWaiting));
                userWeightDirty = false;
            }
            if(workoutTypeIsDirty){
                values.put(JSON_WORKOUT_TYPE, workoutTypeWaiting);
                workoutTypeIsDirty = false;
            }
            if (resistanceOffsetDirty) {
                values.put(JSON_RESISTANCE_OFFSET, Integer.toString(resistanceOffsetWaiting));
                resistanceOffsetDirty = false;
            }

            // All values changed in this tick travel in one MachineValueSetter message. A tick
            // with nothing dirty sends nothing.
            if (values.size() > 0) {
                MachineValueSetter machineObject = new MachineValueSetter("m1", "m2", values);
                sendData(machineObject.jsonString());
                machineObject.cleanup();
            }

            // Clearing the map keeps a value from being sent again on the next tick. A message
            // dropped by sendData is not retried, because its dirty flags were already cleared.
            values.clear();
        }
    };

    private boolean targetWattsDirty;
    private HashMap<String, String> values = new HashMap<String, String>();

    // handles the cadence stuff
    private Queue<Long> stepsForCadence = new LinkedList<Long>();
    private boolean broadcastVisionFrequencyDirty;
    /**
     * Created in onCreate before connect(), so it exists before any step-time field is parsed. It
     * receives high and low step times and answers getCadence, getEfficiency and runnerOffBelt.
     */
    private CadenceEfficiencyManager cadenceEfficiencyManager;
    private int numberOfRearGears;
    private int numberOfFrontGears;
    /**
     * Set when a first non-zero rpm has produced the virtual start key, and cleared when rpm
     * returns to 0. This limits the start key to once per start of pedalling.
     */
    private boolean hasStartedFromRpm;

    /**
     * Bike incline chart bounds, stored as ints truncated from the doubles given to
     * setInclineChartsForBike.
     */
    private int bikeMaxIncline;

    private int bikeMinIncline;

    /**
     * Becomes true the first time an "Actual Incline" field arrives and stays true.
     * bottomSeekIncline uses it to choose between its two strategies.
     */
    private boolean doesSendActualIncline;

    /**
     * A true value only broadcasts HEADPHONES_PRESENT. A false value lowers a volume above 3 to 3
     * through the binder, so the next flush sends it; for example, volume 10 becomes a pending
     * volume of 3, while 2 is left alone.
     */
    private void updateHeadphonePresent(boolean isPreset) {

        if (isPreset) {
            Ifit.getAppContext().sendBroadcast(new Intent("com.solmelia.android.HEADPHONES_PRESENT"));
        } else {
            try {
                if (volume > 3) {
                    mBinder.setVolume(3);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private KeyManager keyManager = new KeyManager(this);

    /**
     * The high and low step times go to the cadence manager as StepData tagged with their type;
     * the manager computes cadence and efficiency from them.
     */
    private void updateLoTime(long millis) {
        StepData step = new StepData(StepData.StepType.StepLow, millis);
        cadenceEfficiencyManager.addStepData(step);
    }

    private void updateHiTime(long millis) {
        StepData step = new StepData(StepData.StepType.StepHigh, millis);
        cadenceEfficiencyManager.addStepData(step);
    }

    /**
     * The raw "Features" text goes to MachineFeatures.setFeatures, which replaces the feature
     * flags consulted by updateResistance, updateSafetyZone and the gear setters.
     */
    private void updateFeatures(String object) {
        machineFeatures.setFeatures(object);
    }
    
    protected boolean isMetricByDefault(){
        // Returns false when the units are null and true only for an exact "Metric"; any other
        // text counts as not metric.
        if(defaultUnits == null) { return false; }
        return defaultUnits.equals(METRIC);
    }

    @Override
    public void onCreate() {
        // The order matters. Both tasks are scheduled, the first watcher run after 5 s and the
        // first flush after 50 ms, and the cadence manager is created, before connect(), so that
        // incoming step data always finds a manager.
        LogManager.d("BEEP", "Machine Service Created");
        super.onCreate();

        jsonParser = new JSONParser();
        
        timeoutHandle = scheduler.scheduleAtFixedRate(timeoutWatcher, 5, 5, TimeUnit.SECONDS);
        sendChangesHandle = scheduler.scheduleAtFixedRate(sendChangedValues, 50, 50, TimeUnit.MILLISECONDS);
        cadenceEfficiencyManager = new CadenceEfficiencyManager();

        connect();

    }

    @Override
    public void killMe() {
        super.killMe();
    }

    @Override
    public void onDestroy() {
        // The scheduler is stopped first so the watcher cannot open a new socket after the current
        // one is closed.
        scheduler.shutdownNow();
        WebSocket current = socket;
        if (current != null) {
            current.close();
        }
        super.onDestroy();
    }

    /**
     * Attempts to establish a web socket connection to the local machine controller.
     */
    synchronized public void connect() {
        // Only creates a fresh socket through the factory and resets the timeout clock; the caller
        // closes any previous socket. It is synchronized so two callers cannot interleave these
        // two steps.
        LogManager.d(TAG, "connect() web socket");

        socket = new WebSocketFactory().getInstance(this, "ws://127.0.0.1:80/control");

        mostRecentReceivedDate = SystemClock.elapsedRealtime();
    }

    public void sendData(String json) {
        // The message is logged and then dropped when no socket is open, which is the case between
        // onClose and the next connect() by the watcher.
        LogManager.d(WEBSOCKET_TAG, "sending: " + json);
        WebSocket current = socket;
        if (current == null) {
            LogManager.d(WEBSOCKET_TAG, "no open socket, not sent: " + json);
            return;
        }
        current.send(json);
    }

    @Override
    public void onOpen() {
        // Marks the new connection as fresh, so parseUpdate treats the next packet as the first
        // one and a malformed packet there restarts the process.
        isVirginSocket = true;
        LogManager.d("websocket", "machine controller opened the web socket");
    }

    @Override
    public void onClose() {
        // Only forgets the socket; timeoutWatcher opens the new one once 15 s have passed since
        // the last message.
        LogManager.d("websocket", "machine controller closed the web socket");
        socket = null;
        // don't reconnect because the timeout will handle reconnection
    }

    @Override
    public void onReceive(String data) {
        // checkForHandDetect runs before the null check. The timestamp is also refreshed for a
        // null message, so any callback counts as activity for the timeout.
        checkForHandDetect();
        mostRecentReceivedDate = SystemClock.elapsedRealtime();
        if (data == null) {
            return;
        }
        parseUpdate(data);
    }

    private void checkForHandDetect() {
        // While hands are detected, every received message fires HAND_DETECT_CHANGE again, even
        // when the packet has no hand field.
        if (handDetect) {
            updateHandDetect(handDetect);
        }
    }

    /**
     * Parses the incoming machine data and alerts interested parties when a change has been noted.
     * 
     * @param machinePacket
     *            - the incoming machine data from the web socket.
     */
    public void parseUpdate(String machinePacket) {
        // Ignore empty packets.
        if (machinePacket.equals("{}") || machinePacket.equals("{ }")) {
            return;
        }
        // Drop trailing commas that would make the json invalid.
        machinePacket = machinePacket.replace(", }}", "}}");
        // Only a comma followed directly by "}}", with or without one space, is removed; for
        // example {"m":{"Incline":"2.0", }} becomes {"m":{"Incline":"2.0"}}. Trailing commas
        // anywhere else remain and cause a parse error.
        machinePacket = machinePacket.replace(",}}", "}}");
        JsonParser parser = null;

        // Use a streaming json parser. Not using the mapper for now.
        try {
            // Packets have the shape {"name":{field:value,...}}. These three tokens step into the
            // inner object, ignoring the outer field name, and the loop below stops at the inner
            // object's END_OBJECT.
            parser = jsonFactory.createJsonParser(machinePacket);
            parser.nextToken(); // START_OBJECT
            parser.nextToken(); // FIELD_NAME
            parser.nextToken(); // START_OBJECT

            LogManager.d(WEBSOCKET_TAG, "receiving: " + machinePacket);

            // Values are read as text with getText and converted here, so numbers and booleans are
            // read as text whether they arrive quoted or unquoted. A field name matching no branch
            // is ignored.
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldname = parser.getCurrentName();
                parser.nextToken(); // Move to value, or START_OBJECT/START_ARRAY

                /*
                 * Speedometer stuff.
                 */
                if (fieldname.equals(JSON_MPH_KEY) && machineType.equals(MACHINE_TYPE_TREADMILL)) {
                    updateMph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_KPH_KEY) && machineType.equals(MACHINE_TYPE_TREADMILL)) {
                    updateKph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_CURRENT_MPH_KEY) && !machineType.equals(MACHINE_TYPE_TREADMILL)) {
                    updateMph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_CURRENT_KPH_KEY) && !machineType.equals(MACHINE_TYPE_TREADMILL)) {
                    updateKph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_MILES_KEY)) {
                    updateMiles(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_KILOMETERS_KEY)) {
                    updateKilometers(Double.parseDouble(parser.getText()));

                    /*
                     * Tachometer stuff.
                     */
                } else if (fieldname.equals(JSON_RESISTANCE_KEY)) {
                    // The resistance value also feeds the rear gear. updateResistance returns at
                    // once on geared machines, so there only the rear-gear path takes the value.
                    updateResistance(Integer.parseInt(parser.getText()));
                    updateRearGear(Integer.parseInt(parser.getText()));
                } else if (fieldname.equals(JSON_RPM_KEY)) {
                    updateRpm(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_WATTS_KEY)) {
                    updateWatts(Double.parseDouble(parser.getText()));

                } else if(fieldname.equals(JSON_TARGET_WATTS)){
                    updateTargetWatts(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_TORQUE_KEY)) {
                    updateTorque(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_INCLINE_KEY)) {
                    updateIncline(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_HAND_DETECT_KEY)) {
                    updateHandDetect(Boolean.parseBoolean(parser.getText()));

                } else if (fieldname.equals(JSON_HAND_PLUSE_KEY)) {
                    updateHandPulse(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_CHEST_PULSE_KEY)) {
                    updateChestPulse(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_KEY_CODE_KEY)) {
                    // The "key" value is read by MachineKey.parse from the parser's current
                    // position, which the nextToken call above has moved onto the value.
                    handleKeyPress(MachineKey.parse(parser));
                } else if (fieldname.equals(JSON_FAN_SPEED_KEY)) {
                    updateFanSpeed(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_CONSOLE_LIFT)) {
                    updateConsoleLift(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_CONSOLE_TILT)) {
                    updateConsoleTilt(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_CALIBRATE_INCLINE_KEY)) {
                    updateCalibrateIncline(Integer.parseInt(parser.getText()));
                }

                /*
                 * Main string information pane stuff.
                 */
                else if (fieldname.equals(JSON_MODEL_KEY)) {
                    updateModel(parser.getText());

                } else if (fieldname.equals(JSON_MACHINE_TYPE_KEY)) {
                    updateMachineType(parser.getText());
                    
                } else if (fieldname.equals(JSON_EQUIPMENT_KEY_KEY)) {
                    updateEquipmentKey(parser.getText());

                } else if (fieldname.equals(JSON_PART_NUMBER_KEY)) {
                    updatePartNumber(parser.getText());

                } else if (fieldname.equals(JSON_VERSION_KEY)) {
                    updateVersion(parser.getText());

                } else if (fieldname.equals(JSON_BRAINBOARD_VERSION_KEY)) {
                    updateBrainboardVersion(parser.getText());

                } else if (fieldname.equals(JSON_MAX_RESISTANCE_KEY)) {
                    updateMaxResistance(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_MAX_STRIDE_LENGTH_KEY)) {
                    updateMaxStrideLength(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_MAX_VOLUME_KEY)) {
                    updateMaxVolume(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_MAX_KPH_KEY)) {
                    updateMaxKph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_MAX_MPH_KEY)) {
                    updateMaxMph(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_MAX_INLINE_KEY)) {
                    updateMaxIncline(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_MIN_INLINE_KEY)) {
                    updateMinIncline(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_SAFETY_KEY)) {
                    updateSafetyKey(parser.getText());

                } else if (fieldname.equals(JSON_SAFETY_FENCE_ZONE)) {
                    updateSafetyZone(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_SAFETY_FENCE_RANGE)) {
                    updateSafetyRange(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_TOTAL_MILES_KEY)) {
                    updateTotalMiles(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_TOTAL_TIME_KEY)) {
                    updateTotalTime(parser.getText());

                } else if (fieldname.equals(JSON_IS_COMMERCIAL)) {
                    updateIsCommercial(Boolean.parseBoolean(parser.getText()));

                } else if (fieldname.equals(JSON_SAFETY_KEY_DISABLED)) {
                    updateSafetyKeyDisabled(Boolean.parseBoolean(parser.getText()));

                } else if (fieldname.equals(JSON_SAFETY_ZONE_DISABLED)) {
                    updateSafetyZoneDisabled(Boolean.parseBoolean(parser.getText()));

                } else if(fieldname.equals(JSON_DEFAULT_UNITS)) {
                    updateDefaultUnits(parser.getText());

                } else if (fieldname.equals(JSON_VOLUME_KEY)) {
                    updateVolume(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_AUDIO_SOURCE)) {
                    updateAudioSource(parser.getText());

                } else if (fieldname.equals(JSON_IPOD)) {
                    updateIpod(parser.getText());

                } else if (fieldname.equals(JSON_BROADCAST_VISION_CHANNEL)) {
                    updateBroadcastVisionChannel(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_BROADCAST_VISION_FREQUENCY)) {
                    updateBroadcastVisionFrequency(Double.parseDouble(parser.getText()));

                } else if (fieldname.equals(JSON_BROADCAST_VISION_VOLUME)) {
                    updateBroadcastVisionVolume(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_FRONT_GEAR)) {
                    // updateFrontGear already copies the gear into leftExtGear, so the following
                    // updateLeftExtGear call usually finds the value unchanged and returns. The
                    // same pairing holds for the rear and right gears, except where updateRearGear
                    // returns early, such as gear 0 during a workout.
                    updateFrontGear(Integer.parseInt(parser.getText()));
                    updateLeftExtGear(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_REAR_GEAR)) {
                    updateRearGear(Integer.parseInt(parser.getText()));
                    updateRightExtGear(Integer.parseInt(parser.getText()));

                } else if (fieldname.equals(JSON_REAR_GEARING)) {
                    updateRearGearing(parser.getText());
                } else if (fieldname.equals(JSON_FRONT_GEARING)) {
                    updateFrontGearing(parser.getText());

                } else if (fieldname.equals(JSON_STEP_HI_TIME)) {
                    updateHiTime(Long.parseLong(parser.getText()));

                } else if (fieldname.equals(JSON_STEP_LO_TIME)) {
                    updateLoTime(Long.parseLong(parser.getText()));

                } else if (fieldname.equals(JSON_TV_KEY)) {
                    updateTvKey(parser.getText());

                } else if(fieldname.equals(JSON_BLUETOOTH_STATUS)){
                    updateBluetoothStatus(Integer.parseInt(parser.getText()));
                    
                } else if(fieldname.equals(JSON_FEATURES)){
                    updateFeatures(parser.getText());
                } else if (fieldname.equals(JSON_CALIBRATE_WATTS)) {
                    updateCalibrateWatts(Integer.parseInt(parser.getText()));
                } else if (fieldname.equals(JSON_TORQUE_OFFSET)) {
                    updateTorqueOffset(Integer.parseInt(parser.getText()));
                } else if(fieldname.equals(JSON_CAL_WATTS_RPM)){
                    updateCalWattsRpm(Integer.parseInt(parser.getText()));
                } else if (fieldname.equals(JSON_RESISTANCE_OFFSET)) {
                    updateResistanceOffset(Integer.parseInt(parser.getText()));
                } else if(fieldname.equals(JSON_ACTUAL_INCLINE_KEY)) {
                    updateActualIncline(Double.parseDouble(parser.getText()));
                    
                } else if(fieldname.equals(JSON_HEADPHONE_PRESENT)){
                    // Any text other than "true", in any letter case, counts as headphones absent.
                    updateHeadphonePresent(parser.getText().equalsIgnoreCase("true"));
                    
                } else if(fieldname.equals(JSON_VERTICAL_FEET)){
                    updateVerticalMeters(Double.parseDouble(parser.getText()));
                }
            }

        } catch (JsonParseException e) {
            if(isVirginSocket) {
                // The first packet was malformed, so restart the whole process.
                LogManager.d("iFitMachineController", "Restarting process, failed Packet parsed: " + machinePacket);
                killMe();
                System.exit(0);
            }
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        
        // This runs after the first packet whether it parsed or failed with a non-JSON error. The
        // flag is cleared, LS_FIRST_PACKET is fired and the log records whether a part number
        // arrived.
        if(isVirginSocket) {
            isVirginSocket = false;
            sendValue(MachineUpdateEventListener.LS_FIRST_PACKET); // The first packet has been parsed.
            LogManager.d("iFitMachineController", "first Packet Parsed: " + machinePacket);
            if(partNumber == null) {
                LogManager.w("iFitMachineController", "PART NUMBER is null after first packet parsed. Raw JSON value is: " + machinePacket);
            } else {
                LogManager.i("iFitMachineController", "PART NUMBER is not null after first packet parsed. Raw JSON value is: " + machinePacket);
            }
        }
    }

    protected void updateConsoleTilt(double wtconsoleTilt) {
        // Like the other update methods, a value exactly equal to the stored double is ignored, so
        // listeners hear only real changes.
        if (wtconsoleTilt == consoleTilt) {
            return;
        }

        consoleTilt = wtconsoleTilt;
        sendValue(MachineUpdateEventListener.CONSOLE_TILT_CHANGE);
    }

    protected void updateConsoleLift(double wtconsoleLift) {
        if (wtconsoleLift == consoleLift) {
            return;
        }

        consoleLift = wtconsoleLift;
        sendValue(MachineUpdateEventListener.CONSOLE_LIFT_CHANGE);
    }

    /**
     * Hands a machine key to the key manager unless the start screen is showing.
     * 
     * @param machineKey
     */
    protected void handleKeyPress(final MachineKey machineKey) {
        // An exception while checking the visible activity is swallowed, and the key is then
        // handled as though the start screen were not showing.
        try {
            if (Ifit.isInstanceOfCurrentlyViewedActivity(Start.class)) {
                return; // Keys are not handled on the start screen.
            }
        } catch (Exception e) {
        }

        int blue = new Random().nextInt(100);
        keyManager.blue = blue;
        keyManager.checkForKey(machineKey);
    }

    protected double keepWithinRange(double value, double maximum, double minimum) {
        // The argument order is value, maximum, minimum, and the minimum wins when the bounds
        // cross. For example, (12, 10, 0) gives 10, (-3, 10, 0) gives 0, and (5, 0, 2) gives 2.
        return (Math.max(Math.min(value, maximum), minimum));
    }

    protected int keepWithinRange(int value, int maximum, int minimum) {
        return (Math.max(Math.min(value, maximum), minimum));
    }

    protected boolean playbackAvailable() {
        // The setters use this to tell playback-driven writes from idle ones and to decide when to
        // set manual-override flags on playback.
        return Ifit.model().isRunningWorkout();
    }

    /**
     * Updates the fan speed if different from locally stored values.
     * 
     * @param fanSpeed
     */
    protected void updateFanSpeed(int fanSpeed) {
        // Stores the speed and fires FAN_SPEED_CHANGE only when the reported value differs from
        // the stored one.
        if (fanSpeed == this.fanSpeed) {
            return;
        }
        this.fanSpeed = fanSpeed;
        sendValue(MachineUpdateEventListener.FAN_SPEED_CHANGE);

    }

    private static int calculateAutoFanSpeed(double mph, double max) {
        // Below 20 percent of the maximum the fan stays off
        double ratio = mph / max;
        // The result is 0 below 20 percent of the maximum; above that, each 20 percent step adds
        // 10 to a base of 50. For example, mph 6 with max 12 gives ratio 0.5, 0.5 / 0.2 = 2.5,
        // which rounds to 3, and 3 * 10 + 50 = 80. A ratio of 0.2 gives 60, and a ratio of 1.0
        // gives 100.
        if (ratio < 0.20) {
            return 0;
        }
        return (int) Math.round((ratio / .2)) * 10 + 50;
    }

    protected void updateCalibrateIncline(int calibrateIncline) {
        // Fires CALIBRATE_INCLINE only when the machine's calibration value changes.
        if (calibrateIncline == this.calibrateIncline) {
            return;
        }
        this.calibrateIncline = calibrateIncline;
        sendValue(MachineUpdateEventListener.CALIBRATE_INCLINE);
    }

    protected void updateTargetWatts(int watts) {
        // Stores the target watts without firing an event; binder readers see it through
        // getTargetWatts.
        if (watts == targetWatts) { return; }
        this.targetWatts = watts;
        
    }
    protected void updateFrontGear(int gearNumber) {
        // The front gear is mirrored into leftExtGear here, so the external gear getters follow
        // the machine without a separate event.
        if (gearNumber == frontGear) { return; }
        frontGear = gearNumber;
        leftExtGear = gearNumber;
        sendValue(MachineUpdateEventListener.FRONT_GEAR_CHANGED);
    }

    protected void updateRearGear(int gearNumber) {
        // A rear gear of 0 is ignored during a workout, so a zero reading, including one that
        // arrives through the "Resistance" field, cannot wipe out the current gear. Outside a
        // workout, 0 is stored like any other value.
        if (gearNumber == rearGear) { return; }
        if(gearNumber == 0 && Ifit.playback().getIsInWorkout()){ return; }
        rearGear = gearNumber;
        rightExtGear = gearNumber;
        sendValue(MachineUpdateEventListener.REAR_GEAR_CHANGED);
    }

    protected void updateRearGearing(String amountOfRearGears) {
        // The text is split on ", " exactly. For example, "11, 13, 15" gives 3 gears and
        // maxRightGear 3. Text without the spaces, such as "11,13", counts as one gear, and an
        // empty string also counts as one. Any maximum set earlier through setMaxRightGear is
        // overwritten.
        rearGearing = new ArrayList<String>(Arrays.asList(amountOfRearGears.split(", ")));
        numberOfRearGears = rearGearing.size();
        maxRightGear = numberOfRearGears;
        sendValue(MachineUpdateEventListener.REAR_GEARING_GHANGED);
    }

    protected void updateFrontGearing(String amountOfFrontGears) {
        // Same splitting as the rear gearing. The count becomes maxLeftGear, the upper bound that
        // setLeftExtGear enforces.
        frontGearing = new ArrayList<String>(Arrays.asList(amountOfFrontGears.split(", ")));
        numberOfFrontGears = frontGearing.size();
        maxLeftGear = numberOfFrontGears;
        sendValue(MachineUpdateEventListener.FRONT_GEARING_CHANGED);
    }

    /**
     * The external gears follow the front and rear gears reported by the machine.
     *  
     * @param extLeftGear
     */
    protected void updateLeftExtGear(int extLeftGear) {
        // Fires its own numeric event code only when the external gear differs from the stored
        // one; the front-gear path usually sets the field first, so this fires rarely.
        if (extLeftGear == leftExtGear) { return; }
        leftExtGear = extLeftGear;
        sendValue(109);
    }

    protected void updateRightExtGear(int extRightGear) {
        // Counterpart of updateLeftExtGear for the right side, firing its own numeric event code
        // on change.
        if (extRightGear == rightExtGear) { return; }
        rightExtGear = extRightGear;
        sendValue(108);
    }

    protected void updateActualIncline(double incline) {
        // The flag is set before the workout check, so bottomSeekIncline switches to the
        // actual-incline strategy even if the first value arrives during a workout. During a
        // running workout, the value itself is not stored.
        doesSendActualIncline = true;
        if (playbackAvailable()) {
            return;
        }
        actualIncline = incline;
        
        // This completes a bottom seek. For example, with minIncline -3, bottomSeekIncline asks
        // for -3; when the machine reports an actual incline of -3, incline 0 is requested and the
        // seek flag cleared.
        if(incline == minIncline && isBottomSeeking) {
            try {
                mBinder.setIncline(0, true, false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            isBottomSeeking = false;
        }
    }

    /**
     * Stores the machine volume, shows it and notifies the application.
     * 
     * @param targetVolume
     */

    protected void updateVolume(int targetVolume) {
        // There is no equality check, so VOLUME_CHANGE fires for every volume field. showVolume
        // compares with its own last value before doing any visible work. The random number only
        // tags the "VOLP" log lines of this call.
        volume = targetVolume;
        int blue = new Random().nextInt(100);
        showVolume(targetVolume, blue);

        sendValue(MachineUpdateEventListener.VOLUME_CHANGE);
    }

    private void showVolume(final int machineVolume, int blue) {
        // On each change, the device music stream is set to its maximum and, unless the start
        // screen is showing, a toast shows the machine volume out of maxVolume. The stream is
        // reset even on the start screen; only the toast is skipped there. The toast is posted
        // through Ifit.runOnUi because this method is reached from packet parsing.
        if (mCurrentMachineVolume != machineVolume) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mCurrentMachineVolume = machineVolume;
            int localMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final double machineMaxVolume = maxVolume;

            LogManager.d("VOLP", blue + " - machineSetVolume = " + machineVolume + " / " + machineMaxVolume);

            // Set the music stream to its maximum.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, localMaxVolume, 0);

            if (!Ifit.isInstanceOfCurrentlyViewedActivity(Start.class)) {

                Ifit.runOnUi(new Runnable() {

                    @Override
                    public void run() {
                        VolumeToast.showVolumeToast(Ifit.appRoot, machineVolume, (int) Math.round(machineMaxVolume));
                    }

                });
            }
        }
        LogManager.d("VOLP", blue + " - showVolume() end");
    }

    /**
     * Updates the audio source.
     * 
     * @param targetAudioSource
     */
    protected void updateAudioSource(String targetAudioSource) {
        // Stores the source and fires AUDIO_SOURCE_CHANGE for every report, changed or not.
        audioSource = targetAudioSource;
        sendValue(MachineUpdateEventListener.AUDIO_SOURCE_CHANGE);

    }

    protected void updateTvKey(String key) {
        // Fires TV_KEY_CHANGE only when the reported key text differs from the last one, so the
        // same key reported twice in a row notifies once.
        if (key.equals(tvKey)) {
            return;
        }

        tvKey = key;
        sendValue(MachineUpdateEventListener.TV_KEY_CHANGE);

    }

    /**
     * Updates local MPH and waiting MPH (sent back to treadmill)
     * 
     * @param mph
     */
    protected void updateMph(double mph) {
        // A zero speed fires MPH_CHANGE even when unchanged, so listeners keep hearing about a
        // stopped belt; a drop from a non-zero speed to zero fires twice. For machines other than
        // bike or elliptical, strider and steptical, a reading above maxMph is stored as maxMph
        // and the cap is queued back to the machine. For example, max 12 and reading 12.5 store 12
        // and send 12 on the next flush. maxMph is 0 until "Maximum MPH" is parsed.
        if (mph == 0) {
            sendValue(MachineUpdateEventListener.MPH_CHANGE);
        }
        if (mph == this.mph) {
            return;
        }
        // Enforce MaxMph
        if ((!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().isStrider() && !Ifit.machine().isSteptical())){
            if (mph > maxMph) {
                mph = maxMph;
                try {
                    mBinder.setMph(maxMph, false, true);
                } catch (RemoteException e) {
                }
            }
        }

        this.mph = mph;

        sendValue(MachineUpdateEventListener.MPH_CHANGE);
    }

    /**
     * Updates local KPH and waiting KPH (sent back to treadmill)
     * 
     * @param kph
     */
    protected void updateKph(double kph) {
        // Same rules as updateMph in kilometres per hour, with maxKph as the cap and KPH_CHANGE as
        // the event; a zero reading fires even when unchanged.
        if (kph == 0) {
            sendValue(MachineUpdateEventListener.KPH_CHANGE);
        }
        if (kph == this.kph) {
            return;
        }
        // Enforce Max KPH
        if ((!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().isStrider() && !Ifit.machine().isSteptical())){
            if (kph > maxKph) {
                kph = maxKph;
                try {
                    mBinder.setKph(maxKph, false, true);
                } catch (RemoteException e) {
                }
            }
        }

        this.kph = kph;

        sendValue(MachineUpdateEventListener.KPH_CHANGE);
    }

    /**
     * Updates the miles if different from locally stored values.
     * 
     * @param miles
     */
    protected void updateMiles(double miles) {
        // Fires MILES_CHANGE only when the distance differs exactly from the stored double.
        if (miles == this.miles) {
            return;
        }
        this.miles = miles;
        sendValue(MachineUpdateEventListener.MILES_CHANGE);
    }

    /**
     * Updates the kilometers if different from locally stored values.
     * 
     * @param kilometers
     */
    protected void updateKilometers(double kilometers) {
        // Fires KILOMETERS_CHANGE only when the metric distance differs from the stored value.
        if (kilometers == this.kilometers) {
            return;
        }
        this.kilometers = kilometers;
        sendValue(MachineUpdateEventListener.KILOMETERS_CHANGE);
    }

    /**
     * Updates the resistance if different from locally stored values.
     * 
     * @param resistance
     *            - the new resistance value.
     */
    protected void updateResistance(int resistance) {
        // Geared machines take this field as a rear gear instead, so nothing is stored here for
        // them. Otherwise a reading above maxResistance is stored as the maximum and the cap is
        // queued back through the binder; for example, max 20 and reading 24 store 20 and send 20.
        if(machineFeatures.usesGears()){ return; }
        if (resistance == this.resistance) {
            return;
        }

        if (resistance > maxResistance) {
            resistance = maxResistance;
            try {
                mBinder.setResistance(maxResistance, false, true);
            } catch (RemoteException e) {
            }
        }
        this.resistance = resistance;
        sendValue(MachineUpdateEventListener.RESISTANCE_CHANGE);
    }

    /**
     * Updates the incline if different from locally stored values.
     * 
     * @param incline
     *            - the new incline value.
     */
    protected void updateIncline(double incline) {
        
        // When real road conditions are on for a map-based, non-video workout, the machine's value
        // is converted first, so the comparison, the stored incline and listeners all use
        // converted units.
        if(Ifit.model().getUserSettings().getRealRoadConditionsEnabled() && Ifit.playback().getWorkout().isMapBased() && !Ifit.playback().getWorkout().isVideo()) {
            incline = Values.convertFromRealRoadIncline(incline);
        }

        if (incline == this.incline) {
            return;
        }

        // A reading outside the range is clamped and the clamp is queued back to the machine as a
        // user request, so the gate in setIncline lets it through. For example, range -3 to 15 and
        // reading 16 store 15 and send 15.
        if (incline > maxIncline || incline < minIncline) {
            incline = incline > maxIncline ? maxIncline : minIncline;
            try {
                mBinder.setIncline(incline, false, true);
            } catch (RemoteException e) {
            }
        }

        this.incline = incline;

        sendValue(MachineUpdateEventListener.INCLINE_CHANGE);
    }

    /**
     * Updates the RPM if different from locally stored values.
     * 
     * @param rpm
     */
    protected void updateRpm(int rpm) {
        // Once the rpm drops back to zero a new rpm start can be detected
        if(hasStartedFromRpm && rpm == 0){
            // The re-arm happens before the equality check, so every zero reading makes the next
            // non-zero rpm eligible to produce a start key again.
            hasStartedFromRpm = false;
        }
        if (rpm == this.rpm) {
            return;
        }
        this.rpm = rpm;
        sendValue(MachineUpdateEventListener.RPM_CHANGE);
        // The start check runs only after a change, so a run of identical non-zero rpm values
        // produces at most one start key.
        checkForRpmStart();
    }

    /**
     * Updates the watts if different from locally stored values.
     * 
     * @param watts
     */
    protected void updateWatts(double watts) {
        // Fires WATTS_CHANGE only when the power reading changes.
        if (watts == this.watts) {
            return;
        }
        this.watts = watts;

        sendValue(MachineUpdateEventListener.WATTS_CHANGE);
    }

    /**
     * Updates the torque if different from locally stored values.
     * 
     * @param torque
     */
    protected void updateTorque(int torque) {
        // Fires TORQUE_CHANGE only when the torque reading changes.
        if (torque == this.torque) {
            return;
        }
        this.torque = torque;

        sendValue(MachineUpdateEventListener.TORQUE_CHANGE);
    }
    
    protected void updateVerticalMeters(double feet) {
        // Stores the vertical distance and fires VERTICAL_METERS_CHANGED only on change.
        if(feet == verticalMeters) { return; }
        verticalMeters = feet;
        
        sendValue(MachineUpdateEventListener.VERTICAL_METERS_CHANGED);
    }

    /**
     * If the first rpm is detected, send a virtual key press and release.
     */
    protected void checkForRpmStart() {
        // Strider, steptical and machines for which Ifit.machine().isTdf() is true never get a
        // start key from pedalling.
        if(Ifit.machine().isTdf() || Ifit.machine().isStrider() || Ifit.machine().isSteptical()){ return; }
        
        // The start key is produced on the landing or browser screens only while no workout is
        // running, and on the built-in workout detail screen in any case.
        if((Ifit.isInstanceOfCurrentlyViewedActivity(Landing.class) && !Ifit.model().isRunningWorkout())
               || Ifit.isInstanceOfCurrentlyViewedActivity(BuiltinDetail.class)
               || (Ifit.isInstanceOfCurrentlyViewedActivity(Browser.class) && !Ifit.model().isRunningWorkout())){
            // A press (held 0) and then a release (held -1, isFirst false) of key code 2 go
            // through handleKeyPress, so they pass the same start-screen check as real keys. The
            // same MachineKey object is reused and changed between the two calls.
            if(rpm > 0 &&!hasStartedFromRpm){
              hasStartedFromRpm = true;
              MachineKey key = new MachineKey();
              key.keyCode = 2;
              key.held = 0;
              handleKeyPress(key);
              key.isFirst = false;
              key.held = -1;
              handleKeyPress(key);
              
            }
        }
    }

    /**
     * Updates handDetect if different from locally stored values.
     * 
     * @param handDetect
     *            - true if the hands are detected false if they are not detected.
     */
    protected void updateHandDetect(boolean handDetect) {

        // A true reading always stores and fires, so it repeats for every report. A false reading
        // fires once when hands were present and is ignored when they were already absent.
        if (handDetect || this.handDetect) {
            this.handDetect = handDetect;
            sendValue(MachineUpdateEventListener.HAND_DETECT_CHANGE);
        }
    }

    /**
     * Updates the hand pulse if different from locally stored values.
     * 
     * @param handPulse
     */
    protected void updateHandPulse(int handPulse) {
        // Fires HAND_PULSE_CHANGE only when the hand pulse reading changes.
        if (handPulse == this.handPulse) {
            return;
        }
        this.handPulse = handPulse;
        sendValue(MachineUpdateEventListener.HAND_PULSE_CHANGE);
    }

    /**
     * Updates the chest pulse if different from locally stored values.
     * 
     * @param chestPulse
     */
    protected void updateChestPulse(int chestPulse) {
        // Fires CHEST_PULSE_CHANGE only on change; setChestPulse on the binder also goes through
        // here, so a chest pulse can come from the app as well as from the machine.
        if (chestPulse == this.chestPulse) {
            return;
        }
        this.chestPulse = chestPulse;
        sendValue(MachineUpdateEventListener.CHEST_PULSE_CHANGE);
    }

    /**
     * Updates the model if different from locally stored values.
     * 
     * @param model
     */
    protected void updateModel(String model) {
        // The model is stored and MODEL_CHANGE fired only when the text differs from the stored
        // one; the first report always differs because the field starts as null.
        if (model.equals(this.model)) {
            return;
        } else {
            this.model = model;
        }
        sendValue(MachineUpdateEventListener.MODEL_CHANGE);

    }

    /**
     * Updates the machineType.
     * 
     * @param machineType
     */
    protected void updateMachineType(String machineType) {
        // There is no change check: every "Machine Type" field fires MACHINE_TYPE_CHANGE. After
        // the first one, the speed keys in parseUpdate can be matched.
        this.machineType = machineType;
        LogManager.d(TAG, "NEW MACHINE TYPE:----------------- : " + machineType);
        sendValue(MachineUpdateEventListener.MACHINE_TYPE_CHANGE);
    }

    protected void updateEquipmentKey(String equipmentKey) {
        // Stores and fires EQUIPMENT_KEY_CHANGE for every report, replacing the initial "T0".
        this.equipmentKey = equipmentKey;
        LogManager.d(TAG, "NEW EQUIPMENT KEY:----------------- : " + equipmentKey);
        sendValue(MachineUpdateEventListener.EQUIPMENT_KEY_CHANGE);
    }

    /**
     * Updates the partNumber if different from locally stored values.
     * 
     * @param partNumber
     */
    protected void updatePartNumber(String partNumber) {
        // Fires PART_NUMBER_CHANGE only when the text changes. The part number drives
        // getIsEpicUnit and getIsFitnessTestEnabledMachine.
        if (partNumber.equals(this.partNumber)) {
            return;
        }
        this.partNumber = partNumber;
        sendValue(MachineUpdateEventListener.PART_NUMBER_CHANGE);
    }

    /**
     * Updates the version if different from locally stored values.
     * 
     * @param version
     */
    protected void updateVersion(String version) {
        // Fires VERSION_CHANGE only when the version text changes.
        if (version.equals(this.version)) {
            return;
        }
        this.version = version;
        sendValue(MachineUpdateEventListener.VERSION_CHANGE);
    }

    /**
     * Updates the brainboard version
     * 
     * @param version
     */
    protected void updateBrainboardVersion(String version) {
        // Stores the brainboard version and fires its event for every report.
        this.brainboardVersion = version;
        sendValue(MachineUpdateEventListener.BRAINBOARD_VERSION_CHANGE);
    }

    /**
     * Updates maxResistance if different from locally stored values.
     * 
     * @param maxResistance
     */
    protected void updateMaxResistance(int maxResistance) {
       
        // Fires MAX_RESISTANCE_CHANGE on change. This maximum caps updateResistance,
        // setResistance, setFrontGear and, on non-geared machines, setRearGear.
        if (maxResistance == this.maxResistance) {
            return;
        }
        this.maxResistance = maxResistance;
        sendValue(MachineUpdateEventListener.MAX_RESISTANCE_CHANGE);
    }

    /**
     * Updates maxMph if different from locally stored values.
     * 
     * @param maxMph
     */
    protected void updateMaxMph(final Double maxMph) {
        // The Double parameter is unboxed for the comparison with the primitive field, so equal
        // values return early.
        if (maxMph == this.maxMph) {
            return;
        }
        this.maxMph = maxMph;
        sendValue(MachineUpdateEventListener.MAX_MPH_CHANGE);
    }

    /**
     * Updates maxKph if different from locally stored values.
     * 
     * @param maxKph
     */
    protected void updateMaxKph(Double maxKph) {
        // Caps updateKph and setKph once set; the comparison unboxes the Double parameter.
        if (maxKph == this.maxKph) {
            return;
        }
        this.maxKph = maxKph;
        sendValue(MachineUpdateEventListener.MAX_KPH_CHANGE);
    }

    /**
     * Updates maxIncline if different from locally stored values.
     * 
     * @param maxIncline
     */
    protected void updateMaxIncline(Double maxIncline) {
        // Upper bound for updateIncline and setIncline.
        if (maxIncline == this.maxIncline) {
            return;
        }
        this.maxIncline = maxIncline;
        sendValue(MachineUpdateEventListener.MAX_INCLINE_CHANGE);
    }

    /**
     * Updates minIncline if different from locally stored values.
     * 
     * @param minIncline
     */
    protected void updateMinIncline(Double minIncline) {
        // Lower bound for updateIncline and setIncline, and the target of a bottom seek.
        if (minIncline == this.minIncline) {
            return;
        }
        this.minIncline = minIncline;
        sendValue(MachineUpdateEventListener.MIN_INCLINE_CHANGE);
    }

    /**
     * Updates maxStrideLength if different from locally stored values.
     * 
     * @param maxStrideLength
     */
    protected void updateMaxStrideLength(Double maxStrideLength) {
        // Stores the maximum stride length and fires MAX_STRIDE_LENGTH_CHANGE only on change.
        if (maxStrideLength == this.maxStrideLength) {
            return;
        }
        this.maxStrideLength = maxStrideLength;
        sendValue(MachineUpdateEventListener.MAX_STRIDE_LENGTH_CHANGE);
    }

    /**
     * Updates maxVolume if different from locally stored values.
     * 
     * @param maxVolume
     */
    protected void updateMaxVolume(int maxVolume) {
        // Fires MAX_VOLUME_CHANGE on change; showVolume uses this maximum as the denominator of
        // the volume toast.
        if (maxVolume == this.maxVolume) {
            return;
        }
        this.maxVolume = maxVolume;
        sendValue(MachineUpdateEventListener.MAX_VOLUME_CHANGE);
    }

    /**
     * Updates safetyKey if different from locally stored values.
     * 
     * @param safetyKey
     */
    protected void updateSafetyKey(String safetyKey) {
        // Key starts empty, so the first reported state always fires ON_SAFETY_KEY_CHANGE.
        if (safetyKey.equals(Key)) {
            return;
        }

        // Re-enable the safety key once it is put back in
        if (safetyKey.equals(SAFETY_KEY_IN) && KeyDisabled) {
            safetyKeyDisabledWaiting = false;
            safetyKeyDisabledDirty = true;
        }

        this.Key = safetyKey;
        sendValue(MachineUpdateEventListener.ON_SAFETY_KEY_CHANGE);
    }

    /**
     * Updates safetyZone if different from locally stored values.
     * 
     * @param safetyZone
     */
    protected void updateSafetyZone(int safetyZone) {
        // Machines whose features report no safety fence never change the zone from its default of
        // 4.
        if (!machineFeatures.hasSafetyFence()) {
            return;
        }
        if (safetyZone == this.safetyZone) {
            return;
        }
        this.safetyZone = safetyZone;
        sendValue(MachineUpdateEventListener.ON_PROXIMITY_FENCE_CHANGE);
    }

    /**
     * Updates safetyRange if different from locally stored values.
     * 
     * @param safetyRange
     */
    protected void updateSafetyRange(int safetyRange) {
        // Fires the same ON_PROXIMITY_FENCE_CHANGE event as a zone change, so listeners re-read
        // both zone and range. Unlike the zone, the range is stored without a feature check.
        if (safetyRange == this.safetyRange) {
            return;
        }
        this.safetyRange = safetyRange;
        sendValue(MachineUpdateEventListener.ON_PROXIMITY_FENCE_CHANGE);
    }

    /**
     * Updates isCommercial if different from locally stored values.
     * 
     * @param isCommercial
     */
    protected void updateIsCommercial(boolean isCommercial) {
        // Fires IS_COMMERCIAL_CHANGE only when the flag flips.
        if (isCommercial == this.isCommercial) {
            return;
        }
        this.isCommercial = isCommercial;
        sendValue(MachineUpdateEventListener.IS_COMMERCIAL_CHANGE);
    }

    /**
     * Updates safetyKeyDisabled.
     * 
     * @param safetyKeyDisabled
     */
    protected void updateSafetyKeyDisabled(boolean safetyKeyDisabled) {
        // The state is always stored for getSafetyKeyDisabled, but the event fires only when the
        // app is not metric according to Ifit.isMetric().
        KeyDisabled = safetyKeyDisabled;
        if(!Ifit.isMetric()){
            sendValue(MachineUpdateEventListener.SAFETY_KEY_DISABLED_CHANGE);
        }
    }

    /**
     * Updates safetyZoneDisabled.
     * 
     * @param safetyZoneDisabled
     */
    protected void updateSafetyZoneDisabled(boolean safetyZoneDisabled) {
        // Same as updateSafetyKeyDisabled: always stored, and notified only when the app is not
        // metric.
        zoneDisabled = safetyZoneDisabled;
        if(!Ifit.isMetric()){
            sendValue(MachineUpdateEventListener.SAFETY_ZONE_DISABLED_CHANGE);
        }
    }

    /*
     * Updates the default units.
     */
    protected void updateDefaultUnits(String windsorUnits){ 
        // Stored without an event; isMetricByDefault and getDefaultUnits read it on demand.
        this.defaultUnits = windsorUnits;
    }  

    /*
     * Updates Resistance Offset value
     */
    protected void updateResistanceOffset(int offset) {
        // Stored without an event and returned by getResistanceOffset; writes go through
        // setResistanceOffset and the flush.
        this.resistanceOffset = offset;
    }

    /**
     * Updates the ipod if different from locally stored values.
     * 
     * @param ipod
     */
    protected void updateIpod(String ipod) {
        // Fires IPOD_CHANGE only when the text changes.
        if (ipod.equals(this.iPod)) {
            return;
        }
        this.iPod = ipod;
        sendValue(MachineUpdateEventListener.IPOD_CHANGE);
    }

    /**
     * Updates the broadcast vision channel.
     * 
     * @param broadcastVisionChannel
     */
    protected void updateBroadcastVisionChannel(int broadcastVisionChannel) {
        // Stored and notified on every report, without a change check.
        this.broadcastVisionChannel = broadcastVisionChannel;
        sendValue(MachineUpdateEventListener.BROADCAST_VISION_CHANNEL_CHANGE);
    }

    /**
     * Updates the broadcast vision volume.
     * 
     * @param broadcastVisionVolume
     */
    protected void updateBroadcastVisionVolume(int broadcastVisionVolume) {
        // Stored and notified on every report. Outgoing writes are clamped to 0 to 15 by
        // setBroadcastVisionVolume, but incoming values are stored as given.
        this.broadcastVisionVolume = broadcastVisionVolume;
        sendValue(MachineUpdateEventListener.BROADCAST_VISION_VOLUME_CHANGE);
    }

    /**
     * Updates the broadcast vision frequency.
     * 
     * @param broadcastVisionFrequency
     */
    protected void updateBroadcastVisionFrequency(double broadcastVisionFrequency) {
        // Stored and notified on every report, without a change check.
        this.broadcastVisionFrequency = broadcastVisionFrequency;
        sendValue(MachineUpdateEventListener.BROADCAST_VISION_FREQUENCY_CHANGE);
    }

    /**
     * Updates the total elapsed time of the program.
     * 
     * @param totalTime
     */
    protected void updateTotalTime(String totalTime) {
        // The total time is kept as the machine's raw text and notified on every report.
        this.totalTime = totalTime;
        sendValue(MachineUpdateEventListener.TOTAL_TIME_CHANGE);
    }

    /**
     * Updates the total miles traveled on the treadmill.
     * 
     * @param totalMiles
     */
    protected void updateTotalMiles(double totalMiles) {
        // Lifetime distance, notified on every report.
        this.totalMiles = totalMiles;
        sendValue(MachineUpdateEventListener.TOTAL_MILES_CHANGE);
    }

    /**
     * Records a step time and the time span covered by the last 60 steps.
     * 
     * @param thisUpdate
     */
    protected void updateCadence(int thisUpdate) {
        // A repeated value is not counted as a new step.
        if (thisUpdate == stepHiMilliAmps) {
            return;
        }

        long oldestStep = 0;
        long currentTime = SystemClock.elapsedRealtime();
        stepHiMilliAmps = thisUpdate;
        // The queue holds at most 60 timestamps. Once it is full, each new step removes the
        // oldest, and the difference is the time spanned by the last 60 steps; for example, oldest
        // 100000 ms and now 130000 ms give 30000 ms. With fewer than 60 steps, oldestStep stays 0,
        // so the difference equals the raw elapsedRealtime value.
        if (stepsForCadence.size() < 60) {
            stepsForCadence.add(currentTime);
        } else if (stepsForCadence.size() == 60) {
            oldestStep = stepsForCadence.poll();
            stepsForCadence.add(currentTime);
        }

        stepTimeDifference = currentTime - oldestStep;
    }

    /**
     * Updates the bluetooth status from the packed status value.
     * 
     * @param state
     */
    protected void updateBluetoothStatus(int state){
        // The packed value keeps compatibility in bit 0, connection in bits 1 to 2 (0 to 3),
        // battery in bits 3 to 5 and, when compatible, speed in the 8 bits from bit 6. For
        // example, 3245 decodes to compatible 1, connection 2, battery 5 and speed 50. The log
        // shows the unmasked battery bits, 405 in that example.
        bluetoothCompatibility =  state & 0x01;
        int connectionStatus = (state >> 1) & 3;
        
        int batteryBits = (state >> 3);
        bluetoothBatteryStatus = batteryBits & 7;
        
        Log.d("BATT", "Connection status = " + connectionStatus
                + " Battery Status: " + batteryBits);

        if (bluetoothCompatibility == 1) {
            // get speed from BLE packet
            bluetoothSpeed = (state >> 6);
            bluetoothSpeed &= 0x000000FF;
        }

        try {
            // The connection status goes through the binder only when it changes, because that
            // setter sends a broadcast. Battery and compatibility are pushed on every packet.
            if (bluetoothConnectionStatus != connectionStatus) {
                bluetoothConnectionStatus = connectionStatus;
                mBinder.setBluetoothConnectionStatus(bluetoothConnectionStatus);
            }
            mBinder.setBluetoothBatteryStatus(bluetoothBatteryStatus);
            mBinder.setBluetoothCompatibilityStatus(bluetoothCompatibility);
            
            // During a running workout, a compatible sensor drives the speed as tenths of mph; for
            // example, speed 50 requests 5.0 mph. The write is not a user request and not from
            // playback. 255, the largest 8-bit value, is excluded. A good sound plays when the new
            // speed differs from the last machine-reported mph, and a beep plays otherwise.
            if(bluetoothCompatibility == 1 && Ifit.isRunningWorkout() && bluetoothSpeed >= 0 && bluetoothSpeed < 255){ 
               
                double prevMph = mBinder.getMph();
                double speed = bluetoothSpeed / 10.0F;
                mBinder.setMph(speed, false, false);

                if (Ifit.playback().getIsInWorkout() && bluetoothSpeed == 0) {
                    bluetoothSpeed = 1;
                }
                
                if(speed != prevMph){
                    KeySounds.getInstance().playGoodSound();

                } else {
                   KeySounds.getInstance().playBeepSound(false); 
                }
                            
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    protected void updateTorqueOffset(int torqueOffset) {
        // Stored and notified on every report.
        this.torqueOffset = torqueOffset;
        sendValue(MachineUpdateEventListener.TORQUE_OFFSET_CHANGED);
    }

    protected void updateCalibrateWatts(int calibrateWatts) {
        // Stored and notified on every report; outgoing calibration requests go through
        // setCalibrateWatts instead.
        this.calibrateWatts = calibrateWatts;
        sendValue(MachineUpdateEventListener.CALIBRATE_WATTS_CHANGED);
    }

    protected void updateCalWattsRpm(int calWattsRpm) {
        // Stored and notified on every report; read through getCalibrateWattsRpm.
        this.calWattsRpm = calWattsRpm;
        sendValue(MachineUpdateEventListener.CALIBRATE_WATTS_RPM_CHANGED);
    }

    /**
     * The interface handed to bound clients. Getters return the fields as last set by the update
     * methods. Setters only clamp, store a waiting value and raise a dirty flag, so a write
     * reaches the machine on the next 50 ms flush, and the machine's echo then comes back through
     * parseUpdate.
     */
    private final IMachineController.Stub mBinder = new IMachineController.Stub() {

        @Override
        public String getModel() throws RemoteException {
            return model;
        }

        @Override
        public String getMachineType() throws RemoteException {
            return machineType;
        }

        @Override
        public String getEquipmentKey() throws RemoteException {
            return equipmentKey;
        }

        @Override
        public String getPartNumber() throws RemoteException {
            return partNumber;
        }

        @Override
        public String getVesion() throws RemoteException {
            return version;
        }

        @Override
        public String getSafetyKey() throws RemoteException {
            return Key;
        }

        @Override
        public int getMaxResistance() throws RemoteException {
            return maxResistance;
        }

        @Override
        public int getMaxVolume() throws RemoteException {
            return maxVolume;
        }

        @Override
        public double getMaxStrideLength() throws RemoteException {
            return maxStrideLength;
        }

        @Override
        public double getMaxIncline() throws RemoteException {
            return maxIncline;
        }

        @Override
        public double getMinIncline() throws RemoteException {
            return minIncline;
        }

        @Override
        public double getMaxKph() throws RemoteException {
            return maxKph;
        }

        @Override
        public double getMaxMph() throws RemoteException {
            return maxMph;
        }

        @Override
        public boolean getIsCommercial() throws RemoteException {
            return isCommercial;
        }
        

        @Override
        public String getIpod() throws RemoteException {
            return iPod;
        }

        @Override
        public String getTvKey() throws RemoteException {
            return tvKey;
        }

        @Override
        public String getAudioSource() throws RemoteException {
            return audioSource;
        }

        @Override
        public int getResistance() throws RemoteException {
            return resistance;
        }

        @Override
        public int getRpm() throws RemoteException {
            return rpm;
        }

        @Override
        public double getWatts() throws RemoteException {
            return watts;
        }

        @Override
        public int getTorque() throws RemoteException {
            return torque;
        }

        @Override
        public boolean getHandDetect() throws RemoteException {
            return handDetect;
        }

        @Override
        public int getHandPulse() throws RemoteException {
            return handPulse;
        }

        @Override
        public void setChestPulse(int chestPulse) {
            updateChestPulse(chestPulse);
        }

        @Override
        public int getChestPulse() throws RemoteException {
            return chestPulse;
        }

        @Override
        public int getPulse() throws RemoteException {
            return pulse;
        }

        @Override
        public int getFanSpeed() throws RemoteException {
            return fanSpeed;
        }

        @Override
        public int getCalibrateIncline() throws RemoteException {
            return calibrateIncline;
        }

        @Override
        public int getVolume() throws RemoteException {
            return volume;
        }

        @Override
        public double getKph() throws RemoteException {
            return kph;
        }

        @Override
        public double getMiles() throws RemoteException {
            return miles;
        }

        @Override
        public double getKilometers() throws RemoteException {
            return kilometers;
        }

        @Override
        public double getIncline() throws RemoteException {
            // Bikes without incline report a mock incline on map based workouts
            if(machineType.equals(MACHINE_TYPE_BIKE) && Ifit.playback().getWorkout().isMapBased() && !Ifit.machine().hasIncline()){
                return getMockIncline();
            }
            return incline;
        }

        @Override
        public double getMph() throws RemoteException {
            return mph;

        }

        @Override
        public boolean getIsFanAuto() throws RemoteException {
            return isFanAuto;
        }

        @Override
        public void setIsFanAuto(boolean isFanAuto) throws RemoteException {
            // Changes only the local flag and fires FAN_AUTO_CHANGE; nothing is sent to the
            // machine.
            MachineController.this.isFanAuto = isFanAuto;
            sendValue(MachineUpdateEventListener.FAN_AUTO_CHANGE);
        }

        @Override
        public void setFanSpeed(int speed) throws RemoteException {
            // No clamping: the speed is sent as given on the next flush.
            fanSpeedDirty = true;
            fanSpeedWaiting = speed;
        }

        @Override
        public void setCalibrateIncline(int numberOfSteps) throws RemoteException {
            calibrateInclineDirty = true;
            calibrateInclineWaiting = numberOfSteps;
        }

        @Override
        public void setVolume(int volume) throws RemoteException {
            // The volume is not clamped here; updateHeadphonePresent also calls this to cap it at
            // 3.
            volumeDirty = true;
            volumeWaiting = volume;
        }

        @Override
        public void setSafetyKeyDisabled(boolean safetyKeyDisabled) throws RemoteException {
            safetyKeyDisabledWaiting = safetyKeyDisabled;
            safetyKeyDisabledDirty = true;
        }

        @Override
        public void setSafetyZoneDisabled(boolean safetyZoneDisabled) throws RemoteException {
            safetyZoneDisabledWaiting = safetyZoneDisabled;
            safetyZoneDisabledDirty = true;
        }

        @Override
        public void setAudioSource(String audioSource) throws RemoteException {
            audioSourceDirty = true;
            audioSourceWaiting = audioSource;
        }

        @Override
        public void setTvKey(String key) throws RemoteException {
            // Every call is queued, including the same key twice, and the flush sends one key per
            // tick in arrival order.
            synchronized (tvKeyWaiting) {
                tvKeyWaiting.add(key);
                tvKeyDirty = true;
            }
        }

        @Override
        public void setMph(double milesPerHour, boolean fromPlayback, boolean isForUser) throws RemoteException {
            // Without a running workout only user requests may raise the speed
            if (!isForUser && !playbackAvailable() && milesPerHour > 0) {
                return;
            }
            if (milesPerHour > maxMph) {
                milesPerHour = maxMph;
            }
            mphDirty = true;
            mphWaiting = milesPerHour;
            // A speed change made during a workout by something other than playback marks the
            // speed as manual on playback.
            if (playbackAvailable() && !fromPlayback) {
                Ifit.playback().setIsManualMph(true);
            }
        }

        @Override
        public void setKph(double kilometersPerHour, boolean fromPlayback, boolean isForUser) throws RemoteException {
            // Without a running workout only user requests may raise the speed
            if (!isForUser && !playbackAvailable() && kilometersPerHour > 0) {
                return;
            }
            if (kilometersPerHour > maxKph) {
                kilometersPerHour = maxKph;
            }
            kphDirty = true;
            kphWaiting = kilometersPerHour;
            if (playbackAvailable() && !fromPlayback) {
                Ifit.playback().setIsManualKph(true);
            }
        }

        @Override
        public void setMiles(double miles) throws RemoteException {
            // The distance is queued as given, without checks.
            milesDirty = true;
            milesWaiting = miles;
        }

        @Override
        public void setKilometers(double kilometers) throws RemoteException {
            kilometersDirty = true;
            kilometersWaiting = kilometers;
        }

        @Override
        public void setResistance(int resistance, boolean fromPlayback, boolean isForUser) throws RemoteException {
            // Only allow a set resistance if user-made or playback-made.
            if (!isForUser && !playbackAvailable()) {
                return;
            }
            // The value is kept within 1 to maxResistance; for example, with max 20, 25 becomes 20
            // and 0 becomes 1.
            if (resistance > maxResistance) {
                resistance = maxResistance;
            } else if (resistance < 1) {
                resistance = 1;
            }

            resistanceDirty = true;
            resistanceWaiting = resistance;
            if (playbackAvailable() && !fromPlayback) {
                Ifit.playback().setIsManualResistance(true);
            }
        }

        @Override
        public void setIncline(double incline, boolean fromPlayback, boolean isForUser) throws RemoteException {
            
            // The same real-road condition as updateIncline, converting in the outgoing direction.
            if(Ifit.model().getUserSettings().getRealRoadConditionsEnabled() && Ifit.playback().getWorkout().isMapBased() && !Ifit.playback().getWorkout().isVideo()) {
                incline = Values.convertToRealRoadIncline(incline);
            }

            // Bikes without incline only keep a mock incline on map based workouts.
            if(!machineType.equals(MACHINE_TYPE_BIKE) || !Ifit.playback().getWorkout().isMapBased() || Ifit.machine().hasIncline()){
                setMockIncline(0);
                if (incline > maxIncline) {
                    incline = maxIncline;
                } else if (incline < minIncline) {
                    incline = minIncline;
                    
                }
                inclineDirty = true;
                inclineWaiting = incline;
                if (playbackAvailable() && !fromPlayback) {
                    Ifit.playback().setIsManualIncline(true);
                }
            } else {
                setMockIncline(Ifit.playback().getCurrentSegment().getTargetResistance());
            }
        }

        @Override
        public void registerCallback(ICallback callback) throws RemoteException {
            // A null callback is ignored rather than registered.
            if (callback != null) {
                m_callbacks.register(callback);
            }
        }

        @Override
        public void unregisterCallback(ICallback callback) throws RemoteException {
            if (callback != null) {
                m_callbacks.unregister(callback);
            }

        }

        @Override
        public boolean getSafetyKeyDisabled() throws RemoteException {
            return KeyDisabled;

        }

        @Override
        public String getBrainboardVersion() throws RemoteException {
            return brainboardVersion;
        }

        @Override
        public String getTotalTime() throws RemoteException {
            return totalTime;
        }

        @Override
        public double getTotalMiles() throws RemoteException {
            return totalMiles;
        }
        
        @Override
        public String getDefaultUnits() throws RemoteException{
            return defaultUnits;
        }

        @Override
        public void sendKillSignal() throws RemoteException {
            // The app root unbinds before killMe runs.
            Ifit.appRoot.doUnbindMachineService();
            killMe();
            
        }

        @Override
        public boolean isVirginSocket() throws RemoteException {
            // Lets clients tell whether the current connection has yet to parse its first packet.
            return isVirginSocket;
        }

        @Override
        public int getBroadcastVisionChannel() throws RemoteException {
            return broadcastVisionChannel;
        }

        @Override
        public int getBroadcastVisionVolume() throws RemoteException {
            return broadcastVisionVolume;
        }

        @Override
        public double getBroadcastVisionFrequency() throws RemoteException {
            return broadcastVisionFrequency;
        }

        @Override
        public void setBroadcastVisionVolume(int volume) throws RemoteException {
            // The volume is kept within 0 to 15; for example, 20 becomes 15 and -2 becomes 0.
            volume = Math.min(15, Math.max(volume, 0));
            broadcastVisionVolumeDirty = true;
            broadcastVisionVolumeWaiting = volume;
        }

        @Override
        public void setBroadcastVisionChannel(int channel) throws RemoteException {
            // Channel and frequency are queued as given, without range checks.
            broadcastVisionChannelDirty = true;
            broadcastVisionChannelWaiting = channel;
        }

        @Override
        public void setBroadcastVisionFrequency(double frequency) throws RemoteException {
            broadcastVisionFrequencyDirty = true;
            broadcastVisionFrequencyWaiting = frequency;
        }

        @Override
        public MachineFeatures getMachineFeatures() throws RemoteException {
            return machineFeatures;
        }

        @Override
        public double getConsoleLift() throws RemoteException {
            return consoleLift;
        }

        @Override
        public double getConsoleTilt() throws RemoteException {
            return consoleTilt;
        }

        @Override
        public void setConsoleTilt(double tiltPosition) throws RemoteException {
            // Tilt requests are kept within minTilt 1 and maxTilt 6; for example, 8 becomes 6.
            if (tiltPosition > maxTilt) {
                tiltPosition = maxTilt;
            } else if (tiltPosition < minTilt) {
                tiltPosition = minTilt;
            }

            consoleTiltDirty = true;
            consoleTiltWaiting = tiltPosition;
        }


        @Override
        public void setConsoleLift(double liftPosition) throws RemoteException {
            // Lift requests are kept within 1 and 14; for example, 0 becomes 1.
            if (liftPosition > maxLift) {
                liftPosition = maxLift;
            } else if (liftPosition < minLift) {
                liftPosition = minLift;
            }

            consoleLiftDirty = true;
            consoleLiftWaiting = liftPosition;
        }

        @Override
        public void setMachineFeatures(MachineFeatures features) throws RemoteException {
            // Replaces the whole feature object, affecting later gear, resistance and safety fence
            // decisions, until the next "Features" field updates it again.
            machineFeatures = features;
        }

        @Override
        public int getSafetyZone() throws RemoteException {
            return safetyZone;
        }

        @Override
        public int getSafetyRange() throws RemoteException {
            return safetyRange;
        }

        @Override
        public boolean getSafetyZoneDisabled() throws RemoteException {
            return zoneDisabled;
        }

        @Override
        public int getTargetWatts() throws RemoteException {
            return targetWatts;
        }
        
        @Override
        public void setTargetWatts(int newTargetWatts) throws RemoteException {
            // Queued as given. The stored targetWatts changes only when the machine reports
            // "Target Watts" back.
            targetWattsDirty = true;
            targetWattsWaiting = newTargetWatts;
        }

        @Override
        public void setTargetRpm(int newTargetRpm) throws RemoteException {
            targetRpmDirty = true;
            targetRpmWaiting = newTargetRpm;
        }

        @Override
        public int getRearGear() throws RemoteException {
            return rearGear;
        }

        @Override
        public int getFrontGear() throws RemoteException {
            return frontGear;
        }

        @Override
        public void setRearGear(int targetGear, boolean fromPlayback) throws RemoteException {

            // Geared machines cap at the top rear gear, others at the resistance maximum.
            int maxGear = getMachineFeatures().usesGears() ? maxRightGear : maxResistance;
            if (targetGear > maxGear) {
                targetGear = maxGear;
            } else if (targetGear < 1) {
                targetGear = 1;
            }

            rearGearDirty = true;
            rearGearWaiting = targetGear;

            // A manual gear change during a workout marks resistance as manual on playback, as
            // setResistance does.
            if (playbackAvailable() && !fromPlayback) {
                Ifit.playback().setIsManualResistance(true);
            }

        }

        @Override
        public void setFrontGear(int targetGear) throws RemoteException {
            
            // The front gear is bounded by maxResistance, not by the front gear count.
            if (targetGear > maxResistance) {
                targetGear = maxResistance;
            } else if (targetGear < 1) {
                targetGear = 1;
            }

            frontGearDirty = true;
            frontGearWaiting = targetGear;
        }

        @Override
        public int getRearGearing() throws RemoteException {
            // Returns the gear count from the last parsed gearing text, not the list itself.
            return numberOfRearGears;
        }
        
        @Override
        public int getFrontGearing() throws RemoteException {
            return numberOfFrontGears;
        }

        @Override
        public void setRearGearing(String amountOfRearGears) throws RemoteException {
            // The raw text is sent on the next flush. The local count and maximum change only when
            // the machine echoes "Rear Gearing" back.
            rearGearingWaiting = amountOfRearGears;
            rearGearingDirty = true;
        }
        
        @Override
        public void setFrontGearing(String amountOfFrontGears) throws RemoteException {
            frontGearingWaiting = amountOfFrontGears;
            frontGearingDirty = true;
        }

        @Override
        public boolean getIsEpicUnit() throws RemoteException {
            // Matches the reported part number against epicVideoConsoles; a null part number
            // matches nothing and gives false.
            for (String s : epicVideoConsoles) {
                if (s.equals(getPartNumber())) {
                    LogManager.d("EPIC", s);
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getMaxRightGear() throws RemoteException {
            return maxRightGear;
        }
        
        @Override
        public int getMaxLeftGear() throws RemoteException {
            return maxLeftGear;
        }
        
        @Override
        public int getLeftExtGear() throws RemoteException {
            return leftExtGear;
        }

        @Override
        public int getRightExtGear() throws RemoteException {
            return rightExtGear;
        }

        @Override
        public void setMaxRightGear(int amountOfRearGears) throws RemoteException {
            // This value lasts only until the next "Rear Gearing" field, which recomputes it from
            // the list.
            maxRightGear = amountOfRearGears;
        }
        
        @Override
        public void setMaxLeftGear(int amountOfFrontGears) throws RemoteException {
            maxLeftGear = amountOfFrontGears;
        }
        

        @Override
        public void setLeftExtGear(int extLeftGear) throws RemoteException {
            // Kept within 1 to maxLeftGear, with the lower check first. While maxLeftGear is still
            // 0, inputs below 1 become 1 and larger ones become 0.
            if(extLeftGear < 1){
                extLeftGear = 1;
            }  else if (extLeftGear > getMaxLeftGear()){
                extLeftGear = getMaxLeftGear();
            }
            
            leftExtGearDirty = true;
            leftExtGearWaiting = extLeftGear;
        }

        @Override
        public void setRightExtGear(int extRightGear, boolean fromPlayback) throws RemoteException {
            // Kept within 1 to maxRightGear like the left side. The manual-resistance flag is set
            // here only for playback requests on single-gear machines during a workout.
            if(extRightGear < 1){
                extRightGear = 1;
            }  else if (extRightGear > getMaxRightGear()){
                extRightGear = getMaxRightGear();
            }
            rightExtGearDirty = true;
            rightExtGearWating = extRightGear;
            if (playbackAvailable() && getMachineFeatures().isSingleGear() && fromPlayback) {
                Ifit.playback().setIsManualResistance(true);
            }

        }

        @Override
        public int getMaxInclineChartForBike() throws RemoteException {
            return bikeMaxIncline;
        }
        
        @Override
        public int getMinInclineChartForBike() throws RemoteException {
            return bikeMinIncline;
        }
        
        @Override
        public void setInclineChartsForBike(double doubleMax, double doubleMin)
                throws RemoteException {
            // The casts truncate toward zero; for example, 12.9 becomes 12 and -2.7 becomes -2.
            bikeMaxIncline = (int) doubleMax;
            bikeMinIncline = (int) doubleMin;
                
        }

        @Override
        public long getStepsTimeDifference() throws RemoteException {
            return stepTimeDifference;
        }

        @Override
        public void clearStepsQueue() throws RemoteException {
            // After clear(), the loop removes and logs any entries still present; with no other
            // thread adding steps, it finds none.
            try {
                stepsForCadence.clear();

                while (!stepsForCadence.isEmpty()) {
                    Long element = stepsForCadence.remove();
                    Log.d("EMPTY", "removed value: " + element + " Size of array is: " + stepsForCadence.size());
                }
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getBluetoothBatteryStatus() throws RemoteException {
            return bluetoothBatteryStatus;
        }

        @Override
        public int getBluetoothConnectionStatus() throws RemoteException {
            return bluetoothConnectionStatus;
        }

        @Override
        public boolean isBluetoothCompatible() throws RemoteException {
            // True only when bit 0 of the last status was set, or when
            // setBluetoothCompatibilityStatus stored 1.
            if (bluetoothCompatibility==0x01) return true;
            return false;
        }

        @Override
        public void setBluetoothBatteryStatus(int bluetoothBatteryStatus) throws RemoteException {
            MachineController.this.bluetoothBatteryStatus = bluetoothBatteryStatus;

            LogManager.d("BLUE", " setBluetoothBatteryStatus(int)");
            
            
            // The battery broadcast goes out only while the connection status is 2, the value the
            // switch below maps to BLUETOOTH_CONNECTED.
            if(bluetoothConnectionStatus == 2) {
                Ifit.getAppContext().sendBroadcast(new Intent(BluetoothIndicator.BATTERY_STATUS_UPDATE));
            }
        }

        @Override
        public void setBluetoothConnectionStatus(int bluetoothConnectionStatus) throws RemoteException {
            MachineController.this.bluetoothConnectionStatus = bluetoothConnectionStatus;
            
            Log.d("BLUE", "Connection Status");

            // Each status from 0 to 3 sends its own indicator broadcast; any other value is stored
            // without a broadcast.
            switch (bluetoothConnectionStatus) {
            case 0:
                Ifit.getAppContext().sendBroadcast(new Intent(BluetoothIndicator.BLUETOOTH_DISCONNECTED));
                Log.d("BLUE", "Connection Status: "+bluetoothConnectionStatus+"sending off");
                break;
            case 1:
                Ifit.getAppContext().sendBroadcast(new Intent(BluetoothIndicator.BLUETOOTH_CONNECTING));
                Log.d("BLUE", "Connection Status"+bluetoothConnectionStatus+"sending connecting");
                break;
            case 2:
                Ifit.getAppContext().sendBroadcast(new Intent(BluetoothIndicator.BLUETOOTH_CONNECTED));
                Log.d("BLUE", "Connection Status"+bluetoothConnectionStatus+"sending on");
                break;            
            case 3:
                Ifit.getAppContext().sendBroadcast(new Intent(BluetoothIndicator.BLUETOOTH_DISCONNECTING));
                Log.d("BLUE", "Connection Status"+bluetoothConnectionStatus+"sending disconnecting");
                break;
            default:
                break;
            }
            
        }

        @Override
        public void setBluetoothCompatibilityStatus(int bluetoothCompatible) throws RemoteException {
            MachineController.this.bluetoothCompatibility = bluetoothCompatible;
        }

        @Override
        public int getTorqueOffset() throws RemoteException {
            return torqueOffset;
        }
        
        @Override
        public int getCalibrateWatts() throws RemoteException {
            return calibrateWatts;
        }

        @Override
        public void setCalibrateWatts(int newCalibrateWatts) throws RemoteException {
            // The calibration request is queued; the stored calibrateWatts changes only when the
            // machine reports "Calibrate Watts".
            calibrateWattsDirty = true;
            calibrateWattsWaiting = newCalibrateWatts;
        }
        
        @Override
        public int getCalibrateWattsRpm() throws RemoteException {
            return calWattsRpm;
        }
        
        @Override
        public void setResistanceOffset(int offset) {
            // Queued for the next flush; getResistanceOffset returns the machine's reported value,
            // not this pending one.
            resistanceOffsetWaiting = offset;
            resistanceOffsetDirty = true;
        }
        
        @Override
        public int getResistanceOffset() {
            return resistanceOffset;
        }

        @Override
        public int getCadence() throws RemoteException {
            // The cadence manager computes this from the step high and low times.
            return cadenceEfficiencyManager.getCadence();
        }

        @Override
        public int getEfficiency() throws RemoteException {
            return cadenceEfficiencyManager.getEfficiency();
        }
        
        @Override
        public boolean runnerOffBelt() throws RemoteException {
            return cadenceEfficiencyManager.runnerOffBelt();
        }

        @Override
        public void sendUserWeightToMachine(double weight) throws RemoteException {
            // The weight is sent once on the next flush as a Double string.
            userWeightDirty = true;
            userWeightWaiting = weight;
        }
        

        @Override
        public void forgetMetronomeMemory() throws RemoteException {
            // Drops the remembered parameters and the manager reference without stopping playback.
            // A later stopPlayingMetronome returns early until a start or a replay obtains the
            // manager again.
            metronomePlaybackMemory = null;
            cadenceEfficiencyAudioManager = null;
        }
        
        @Override
        public MetronomePlaybackMemory tryPlayingMetronome() {
            // Replays the last parameters given to startPlayingMetronome and returns them, or
            // returns null when there is nothing to replay.
            if(metronomePlaybackMemory != null) {
                if(cadenceEfficiencyAudioManager == null) {
                    cadenceEfficiencyAudioManager = CadenceEfficiencyAudioManager.getInstance(Ifit.getAppContext());
                }
                cadenceEfficiencyAudioManager.startPlayingAudio(metronomePlaybackMemory.beat, metronomePlaybackMemory.count, metronomePlaybackMemory.volume);
                return metronomePlaybackMemory;
            }
            return null;
        }

        @Override
        public void startPlayingMetronome(int beat, int count, float volume) throws RemoteException {
            // The manager is fetched lazily from CadenceEfficiencyAudioManager.getInstance. The
            // parameters are remembered so tryPlayingMetronome can resume them later.
            if(cadenceEfficiencyAudioManager == null) {
                cadenceEfficiencyAudioManager = CadenceEfficiencyAudioManager.getInstance(Ifit.getAppContext());
            }
            cadenceEfficiencyAudioManager.startPlayingAudio(beat, count, volume);
            metronomePlaybackMemory = new MetronomePlaybackMemory(beat, count, volume);
        }

        @Override
        public void stopPlayingMetronome() throws RemoteException {
            // Does nothing when no manager has been obtained.
            if(cadenceEfficiencyAudioManager == null) { return; }
            cadenceEfficiencyAudioManager.stopPlayingAudio();
        }

        @Override
        public void passWorkoutType(String workoutType) {
            // The workout type text goes out once on the next flush.
            workoutTypeWaiting = workoutType;
            workoutTypeIsDirty = true;
        }

        @Override
        public void bottomSeekIncline() {
            // Without actual incline readings, incline 0 is requested straight away. With them,
            // the machine is first sent to minIncline, or to 0 if already there, and
            // updateActualIncline requests 0 once the actual incline reaches the minimum. For
            // example, minimum -3 and current 4 request -3 first.
            if(!doesSendActualIncline){
                try {
                    MachineController.this.mBinder.setIncline(0, true, false);
                } catch (RemoteException e) { }
                
            } else {
                isBottomSeeking = true;
                try {
                    MachineController.this.mBinder.setIncline((incline != minIncline) ? minIncline : 0, true, false);
                } catch (Exception e) {}
            }
        }

        @Override
        public double getVerticalMeters() {
            return verticalMeters;
        }

        @Override
        public boolean getIsFitnessTestEnabledMachine() {
            // The stored flag latches true on the first match and is never reset, so a later part
            // number change does not clear it.
            for (String s : fitnessTestEnabledMachines) {
                if (s.equals(partNumber)) {
                    isFitnessTestEnabledMachine = true;
                    break;
                }
            }
            return isFitnessTestEnabledMachine;
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder instance.
        LogManager.i("SER", "Biding to the machine service.");
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        LogManager.i("SER", "Rebinding to the machine controller.");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Broadcasts MACHINE_UNBOUND_BROADCAST. Returning true asks Android to call onRebind, not
        // onBind, when clients bind again.
        LogManager.e("SER", "The machine services are all unbound... notifying ifit.");
        Ifit.getAppContext().sendBroadcast(new Intent(MACHINE_UNBOUND_BROADCAST));
        return true;
    }

    public void setMockIncline(int mockIncline) throws RemoteException {
        // Clamps to 0 to 15; for example, a segment target of 20 gives a mock incline of 15 and -1
        // gives 0.
        if (mockIncline < 0) {
            this.mockIncline = 0;
        } else if (mockIncline > 15){
            this.mockIncline = 15;
        } else {
            this.mockIncline = mockIncline;
        }
    }

    public int getMockIncline() {
        return mockIncline;
    }

    @Override
    protected int getForegroundTitle() {
        // String resource used as the title of this service's foreground notification.
        return R.string.machine_service_title;
    }
}
