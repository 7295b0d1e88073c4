package com.solmelia.android.keys;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps resistance keys to resistance levels. Codes 1300 to 1340 set level code minus 1300; for
 * example, 1314 sets level 14.
 */
public class ResistanceKeyManager extends KeyManagerBase {

    /**
     * Quick resistance history kept for this manager's lifetime and passed to every changeValue
     * call.
     */
    protected List<QuickValue> quickResistanceHistory = new ArrayList<QuickValue>();

    public ResistanceKeyManager(
            MachineController machine) {
        super(machine);
    }

    @Override
    public MachineKey checkForKey(
            MachineKey key) {

        Ifit.isRunningWorkout();

        // make sure this is the first time we've seen it
        if (!isFirst(key)) {
            return key;
        }

        // The cases are not in numeric order, but each maps to its code minus 1300. Any other code
        // sets no resistance and goes straight to the base manager.
        switch (key.keyCode) {
            case 1300:
                changeResistance(RESISTANCE_TYPE, key, 0);
                break;
            case 1301:
                changeResistance(RESISTANCE_TYPE, key, 1);
                break;
            case 1309:
                changeResistance(RESISTANCE_TYPE, key, 9);
                break;
            case 1310:
                changeResistance(RESISTANCE_TYPE, key, 10);
                break;
            case 1314:
                changeResistance(RESISTANCE_TYPE, key, 14);
                break;
            case 1318:
                changeResistance(RESISTANCE_TYPE, key, 18);
                break;
            case 1319:
                changeResistance(RESISTANCE_TYPE, key, 19);
                break;
            case 1302:
                changeResistance(RESISTANCE_TYPE, key, 2);
                break;
            case 1303:
                changeResistance(RESISTANCE_TYPE, key, 3);
                break;
            case 1304:
                changeResistance(RESISTANCE_TYPE, key, 4);
                break;
            case 1305:
                changeResistance(RESISTANCE_TYPE, key, 5);
                break;
            case 1306:
                changeResistance(RESISTANCE_TYPE, key, 6);
                break;
            case 1307:
                changeResistance(RESISTANCE_TYPE, key, 7);
                break;
            case 1308:
                changeResistance(RESISTANCE_TYPE, key, 8);
                break;
            case 1315:
                changeResistance(RESISTANCE_TYPE, key, 15);
                break;
            case 1320:
                changeResistance(RESISTANCE_TYPE, key, 20);
                break;
            case 1311:
                changeResistance(RESISTANCE_TYPE, key, 11);
                break;
            case 1312:
                changeResistance(RESISTANCE_TYPE, key, 12);
                break;
            case 1316:
                changeResistance(RESISTANCE_TYPE, key, 16);
                break;
            case 1313:
                changeResistance(RESISTANCE_TYPE, key, 13);
                break;
            case 1317:
                changeResistance(RESISTANCE_TYPE, key, 17);
                break;
            case 1321:
                changeResistance(RESISTANCE_TYPE, key, 21);
                break;
            case 1322:
                changeResistance(RESISTANCE_TYPE, key, 22);
                break;
            case 1323:
                changeResistance(RESISTANCE_TYPE, key, 23);
                break;
            case 1324:
                changeResistance(RESISTANCE_TYPE, key, 24);
                break;
            case 1325:
                changeResistance(RESISTANCE_TYPE, key, 25);
                break;
            case 1326:
                changeResistance(RESISTANCE_TYPE, key, 26);
                break;
            case 1327:
                changeResistance(RESISTANCE_TYPE, key, 27);
                break;
            case 1328:
                changeResistance(RESISTANCE_TYPE, key, 28);
                break;
            case 1329:
                changeResistance(RESISTANCE_TYPE, key, 29);
                break;
            case 1330:
                changeResistance(RESISTANCE_TYPE, key, 30);
                break;
            case 1331:
                changeResistance(RESISTANCE_TYPE, key, 31);
                break;
            case 1332:
                changeResistance(RESISTANCE_TYPE, key, 32);
                break;
            case 1333:
                changeResistance(RESISTANCE_TYPE, key, 33);
                break;
            case 1334:
                changeResistance(RESISTANCE_TYPE, key, 34);
                break;
            case 1335:
                changeResistance(RESISTANCE_TYPE, key, 35);
                break;
            case 1336:
                changeResistance(RESISTANCE_TYPE, key, 36);
                break;
            case 1337:
                changeResistance(RESISTANCE_TYPE, key, 37);
                break;
            case 1338:
                changeResistance(RESISTANCE_TYPE, key, 38);
                break;
            case 1339:
                changeResistance(RESISTANCE_TYPE, key, 39);
                break;
            case 1340:
                changeResistance(RESISTANCE_TYPE, key, 40);
                break;
        }

        // Every first-seen key reaches the base manager, including resistance keys already handled
        // above.
        return super.checkForKey(key);
    }

    /**
     * Sets resistance to the given level through changeValue. The beep reports whether changeValue
     * consumed the key, along with the type and value.
     */
    public void changeResistance(
            int type,
            MachineKey k,
            double value) {

        boolean consumed = changeValue(type, k, value, quickResistanceHistory);

        playBeepSound(consumed, type, value);
    }

}
