/*
 * Builds and caches IfitRunnable dispatchers that fan one event out to the registered listeners.
 * getDispatcher picks a callback by category and event id, captures the flag in an anonymous
 * runnable and returns it. When the runnable runs, it fetches the current listener list and
 * invokes that callback on each entry. Machine and playback runnables are kept in two static maps
 * keyed first by event and then by flag, so a repeated request returns the same object. Display
 * and model runnables, and machine event 60, are built anew on every call. Lifecycle events on the
 * machine, playback and model paths also unregister each listener after notifying it.
 */
package com.solmelia.android.interfaces;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunnableFactory {
    private static final String TAG = RunnableFactory.class.getSimpleName();
    /**
     * Cache of machine dispatchers, where the outer key is the event id and the inner key is the
     * flag. setRunnable fills it and getInstance reads it; for example, event 54 with flag 3 lives
     * at machineRunnables.get(54).get(3).
     */
    private static Map<Integer, Map<Integer, IfitRunnable>> machineRunnables = new HashMap<>();
    /**
     * Same two-level event-then-flag cache for playback dispatchers; display and model dispatchers
     * never enter either map.
     */
    private static Map<Integer, Map<Integer, IfitRunnable>> playbackRunnables = new HashMap<>();

    /**
     * Flag value for events that carry no flag; findInstance looks it up as an ordinary key, so
     * flagless dispatchers are cached under -1.
     */
    public static final int NO_FLAG = -1;

    /**
     * Category ids for getDispatcher; only MACHINE_UPDATE_EVENT and PLAYBACK_UPDATE_EVENT have
     * caches, and the other two categories are rebuilt on each call.
     */
    public static final int MACHINE_UPDATE_EVENT = 0;
    public static final int PLAYBACK_UPDATE_EVENT = 1;
    public static final int DISPLAY_EVENT = 2;
    public static final int MODEL_EVENT = 3;


    /**
     * Returns the dispatcher runnable associated with the category, event and flag parameters. Machine and playback
     * dispatchers are cached per event and flag, except for message dispatchers, which are always created anew.
     *
     * @param category event category
     * @param event    event id within the category
     * @param flag     value handed to the listeners
     * @return the dispatcher, or null if the event is unknown
     */
    public static IfitRunnable getDispatcher(int category, int event, final int flag) {
        // A hit is possible only for the machine or playback category with an event/flag pair seen
        // before; getInstance returns null for display and model, so those always fall through to
        // construction.
        IfitRunnable instance = getInstance(category, event, flag);

        if (instance == null) {
            // Cleared only for machine event 60; it stays true even when the event id is unknown
            // and instance is still null.
            boolean store = true;
            if (category == MACHINE_UPDATE_EVENT) {
                switch (event) {


                    // Each case captures the final flag parameter in its runnable, which is why
                    // the cache is keyed by flag as well as event: getDispatcher(0, 50, 2) and
                    // getDispatcher(0, 50, 3) yield two separate runnables that pass 2 and 3 to
                    // onBiometricEventChange.
                    case 50:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                // The listener list is fetched from the runnable at run time
                                // rather than at creation, so a cached runnable notifies whoever
                                // is registered when it runs; the list is read once for the null
                                // check and again for the loop.
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onBiometricEventChange(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 51:
                        // Key, calibrate (57) and safety key (58) events forward the flag
                        // unchanged as the callback argument.
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onSpeedChange();
                                    }
                                }
                            }
                        };
                        break;
                    case 52:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onRpmChange();
                                    }
                                }
                            }
                        };
                        break;
                    case 53:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onDistanceChanged();
                                    }
                                }
                            }
                        };
                        break;
                    case 54:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onInclineResistanceChanged(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 55:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onKeyPress(flag);
                                    }
                                }
                            }
                        };
                        break;

                    case 57:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onCalibrate(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 58:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onSafetyKeyChanged(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 59: {
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                	for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                		mChangeEvent.onMachineLifeCycleEvent(flag);
                                		// remove the listener for lifecycle flag 4
                                		if (flag == 4) {
                                			// Removal happens after onMachineLifeCycleEvent
                                			// returns, so each listener still receives the flag 4
                                			// event before it is unregistered from Ifit.machine().
                                			Ifit.machine().removeListener(mChangeEvent);
                                		}
                                	}
                                }
                            }
                        };
                        break;
                    }
                    // Message dispatch carries a payload in mData along with the flag. store is
                    // set false after construction, so every request returns a new runnable, and a
                    // payload attached to one message's runnable is never handed to a later caller
                    // through the cache.
                    case 60:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                // prevent a null object here; mData is the object passed along with this runnable.
                                if (mData != null) { 
                                	
                                	if (getMachineListeners() != null) {
                                        for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        	if (mData != null) {
                                        		mChangeEvent.onMessage(flag, mData);
                                        	}               	
                                        }
                                    }
                                }else {
                                	return ;
                                }
                                
                                
                            }
                          }; store = false;
                        break;
                    case 61: {

                        instance = new IfitRunnable() {
                            @Override
                            public void run() {

                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onManifestSettingChanged(flag);
                                    }
                                }

                            }
                        };

                        break;
                    }
                    case 62:
                    
                        instance = new IfitRunnable() {
                          @Override
                        public void run() {
                            if (getMachineListeners() != null) {
                                for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                    mChangeEvent.onBroadcastVisionValueChanged(flag);
                                }
                            }
                        }
                    };
                    break;
                    
                    case 63:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onWattsChange();
                                       
                                    }
                                }

                            }
                        };
                        break;
                    case 64:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onTorqueChange();
                                    }
                                }
                            }
                        };
                        break;
                    case 65:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                	// The log line is written on each run that finds a non-null
                                	// listener list, before any listener is notified.
                                	LogManager.d("SafetyScreen", "RunnableFactory -- getDispatcher()");
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onProximityFenceChanged(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 66:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        // Console tilt, lift (67) and front and rear gear changes
                                        // (68, 69) each pass the flag straight to their callback.
                                        mChangeEvent.onConsoleTiltChange(flag);
                                    }
                                }
                            }

                        };
                        break;
                    case 67:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onConsoleLiftChange(flag);
                                    }
                                }
                            }

                        };
                        break;
                    case 68:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onFrontGearChanged(flag);
                                    }
                                }
                            }

                        };
                        break;
                    case 69:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onRearGearChanged(flag);
                                    }
                                }
                            }

                        };
                        break;

                    case 112:
                    	// Logged when the runnable is built rather than when it runs, so with
                    	// caching this appears only on the first request for a given flag; the
                    	// same holds for events 113 and 114.
                    	LogManager.i("CW", "RF: Torque Offset");
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onTorqueOffsetChanged(flag);
                                    }
                                }
                            }

                        };
                        break;
                        
                    case 113:
                    	LogManager.i("CW", "RF: Calibrate Watts");
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onCalibrateWattsChanged(flag);
                                    }
                                }
                            }

                        };
                        break;
                        
                    case 114:
                    	LogManager.i("CW", "RF: Calibrate watts rpm");
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        mChangeEvent.onCalWattsRpmChanged(flag);
                                    }
                                }
                            }

                        };
                        break;


                    case 115:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getMachineListeners() != null) {
                                    for (MachineUpdateEventListener mChangeEvent : getMachineListeners()) {
                                        // Flagless callback; as with the other such cases, each
                                        // distinct flag still gets its own cached entry.
                                        mChangeEvent.onVerticalMetersChanged();
                                    }
                                }
                            }
                        };
                        break;
                }

            } else if (category == DISPLAY_EVENT) {
                // Display dispatchers read Ifit.displayEventDispatcher's listeners directly with
                // no null check. storeInstance ignores this category, so a new runnable is built
                // on every call.
                switch (event) {
                    case 0: {
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                for (DisplayEventListener dEvent : Ifit.displayEventDispatcher.getListeners()) {
                                    dEvent.onPopupDisplayEvent(flag);
                                }
                            }
                        };
                        break;
                    }
                }
            } else if (category == PLAYBACK_UPDATE_EVENT) {
                switch (event) {
                    case 100:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                // Reads the listener list once into a local. On flag 1 it
                                // unregisters each listener from Ifit.playback() right after
                                // notifying it.
                                List<PlaybackEventListener> listeners = getPlaybackListeners();
                                if (listeners != null) {
                                    for (PlaybackEventListener pEvent : listeners) {
                                        pEvent.onPlaybackLifeCycleEvent(flag);
                                        if (flag == 1) {
                                            Ifit.playback().removeListener(pEvent);
                                        }
                                    }
                                }
                            }
                        };
                        break;
                    case 101:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getPlaybackListeners() != null) {
                                    for (PlaybackEventListener pEvent : getPlaybackListeners()) {
                                        pEvent.onSegmentChanged(flag);
                                    }
                                }
                            }
                        };
                        break;
                    case 102:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getPlaybackListeners() != null) {
                                    for (PlaybackEventListener pEvent : getPlaybackListeners()) {
                                        // Null entries in the listener list are skipped for this
                                        // event and for 104; the other playback cases call every
                                        // entry directly.
                                        if (pEvent != null) {
                                            pEvent.onCompetitionStatusUpdate();
                                        }
                                    }
                                }
                            }
                        };
                        break;
                    case 103:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getPlaybackListeners() != null) {
                                    for (PlaybackEventListener pEvent : getPlaybackListeners()) {
                                        pEvent.onSecondsChanged();
                                    }
                                }
                            }
                        };
                        break;
                    case 104:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                if (getPlaybackListeners() != null) {
                                    for (PlaybackEventListener pEvent : getPlaybackListeners()) {
                                        if (pEvent != null) {
                                            pEvent.onPlaybackProgressChanged();
                                        }
                                    }
                                }
                            }
                        };
                        break;

                }
            } else if (category == MODEL_EVENT) {
                // Model dispatchers are never cached, because getInstance and storeInstance both
                // ignore MODEL_EVENT. Event ids 100 and 101 reuse the playback numbers but are
                // told apart by category.
                switch (event) {
                    case 100:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                List<ModelEventListener> listeners = getModelListeners();
                                if (listeners != null) {
                                    for (ModelEventListener mEvent : listeners) {
                                        mEvent.onModelLifeCycleEvent(flag);
                                        // Flag 1 unregisters each model listener through
                                        // Ifit.model() after it has received the lifecycle event.
                                        if (flag == 1) {
                                            Ifit.model().removeListener(mEvent);
                                        }
                                    }
                                }
                            }
                        };
                        break;
                    case 101:
                        instance = new IfitRunnable() {
                            @Override
                            public void run() {
                                List<ModelEventListener> listeners = getModelListeners();
                                if (listeners != null) {
                                    for (ModelEventListener event : listeners) {
                                        event.onValueChanged(flag);
                                    }
                                }
                            }
                        };
                        break;
                }
            }
            // For display and model, storeInstance does nothing. For machine and playback, an
            // unknown event stores null, which findInstance later treats as a miss, so the null
            // result is recomputed on each call.
            if (store) {
                storeInstance(category, event, flag, instance);
            }

        }


        // Null when the category or event id matched no case.
        return instance;
    }

    /**
     * Runs under the class lock, so two storing callers cannot interleave the check-and-create of
     * an event's inner map in setRunnable.
     */
    private static synchronized void storeInstance(int category, int event, int flag, IfitRunnable instance) {

        if (category == MACHINE_UPDATE_EVENT) {
            // Passes the event's existing inner map, or null when none exists yet; categories
            // other than machine and playback are ignored.
            setRunnable(category, event, flag, instance, machineRunnables.get(event));
        } else if (category == PLAYBACK_UPDATE_EVENT) {
            setRunnable(category, event, flag, instance, playbackRunnables.get(event));
        }
    }

    /**
     * When map is null, a new inner map is created, filled and registered under the event;
     * otherwise the entry for the flag is put in place, overwriting any earlier one. Any category
     * other than machine is written to playbackRunnables, which matches storeInstance calling this
     * only for machine and playback.
     */
    private static void setRunnable(int category, int event, int flag, IfitRunnable instance, Map<Integer, IfitRunnable> map) {

        if (map == null) {
            map = new HashMap<Integer, IfitRunnable>();
            map.put(flag, instance);

            if (category == MACHINE_UPDATE_EVENT) {
                machineRunnables.put(event, map);
            } else {
                playbackRunnables.put(event, map);
            }
        } else {
            map.put(flag, instance);
        }
    }

    /**
     * Returns null for any category without a cache, which makes getDispatcher build a fresh
     * runnable.
     */
    private static IfitRunnable getInstance(int category, int event, int flag) {
        IfitRunnable instance = null;

        if (category == MACHINE_UPDATE_EVENT) {
            Map<Integer, IfitRunnable> map = machineRunnables.get(event);
            instance = findInstance(flag, map);
        } else if (category == PLAYBACK_UPDATE_EVENT) {
            Map<Integer, IfitRunnable> map = playbackRunnables.get(event);
            instance = findInstance(flag, map);
        }

        return instance;
    }

    /**
     * Both branches perform the same map.get, so NO_FLAG is matched like any other flag. Returns
     * null when the event has no inner map, the flag has no entry, or a null was stored for it.
     */
    private static IfitRunnable findInstance(int flag, Map<Integer, IfitRunnable> map) {
        if (map != null) {
            IfitRunnable instance;
            if (flag != -1) {
                instance = map.get(flag);
                if (instance != null) {
                    return instance;
                }
            } else {
                instance = map.get(flag);
                if (instance != null) {
                    return instance;
                }
            }
        }
        return null;
    }

}
