/*
 * Describes one exercise machine's speed and incline limits and its identifiers, and clamps
 * requested settings to those limits. parse fills it from a Jackson stream, and toJsonObject
 * writes it back with json-simple under the same keys. The Parcel constructor and writeToParcel
 * copy all twelve fields in one shared order. Nested machine_type, display and software_numbers
 * values are neither stored nor written.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.json.simple.JSONObject;

public class Machine implements Parcelable {
    
    public double maxSpeedMph;
    public double maxSpeedKph;
    public double maxIncline;
    public double minIncline;
    public String type;
    public String machineTypeKey;
    public String partCode;
    public String key;
    public String code;
    public long revolutionsPerMile;
    public long machineSoftwareNumber;
    public long cskey;
    
    public static final String TREADMILL = "Treadmill";
    
    /**
     * Clamps to [minIncline, maxIncline]: with min -3 and max 15, 20 gives 15, -5 gives -3 and 5
     * stays 5. The lower bound is applied last, so if min exceeds max the result is min.
     */
    public double limitIncline(double inputIncline) {
        double newIncline = Math.min(maxIncline, inputIncline);
        newIncline = Math.max(minIncline, newIncline);
        return newIncline;
    }
    
    /**
     * Clamps to [0, maxSpeedMph]. maxSpeedKph is not consulted, so the input must be in the same
     * unit as maxSpeedMph. With max 12, 14 gives 12 and -1 gives 0.
     */
    public double limitSpeed(double inputSpeed) {
        double newSpeed = Math.min(maxSpeedMph, inputSpeed);
        newSpeed = Math.max(0, newSpeed);
        return newSpeed;
    }

    /**
     * Writes the four doubles, then the five strings, then the three longs; the Parcel constructor
     * must read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxSpeedMph);
        dest.writeDouble(maxSpeedKph);
        dest.writeDouble(maxIncline);
        dest.writeDouble(minIncline);
        dest.writeString(type);
        dest.writeString(machineTypeKey);
        dest.writeString(partCode);
        dest.writeString(key);
        dest.writeString(code);
        dest.writeLong(revolutionsPerMile);
        dest.writeLong(machineSoftwareNumber);
        dest.writeLong(cskey);
    }
    
    /**
     * Reads in the order writeToParcel wrote; any of the strings may come back null.
     */
    public Machine(Parcel in) {
        maxSpeedMph = in.readDouble();
        maxSpeedKph = in.readDouble();
        maxIncline = in.readDouble();
        minIncline = in.readDouble();
        type = in.readString();
        machineTypeKey = in.readString();
        partCode = in.readString();
        key = in.readString();
        code = in.readString();
        revolutionsPerMile = in.readLong();
        machineSoftwareNumber = in.readLong();
        cskey = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Machine> CREATOR = new Parcelable.Creator<Machine>() {

        public Machine createFromParcel(Parcel source) {
            return new Machine(source);
        }

        public Machine[] newArray(int size) {
            return new Machine[size];
        }
    };
    
    public Machine() {
        
    }
    
    /**
     * Expects the parser to sit just past the object's START_OBJECT. Each loop pass reads a field
     * name, steps to its value and stores it, and the loop ends at that object's END_OBJECT.
     * Fields absent from the JSON keep 0 or null. On a parse or I/O error the partly filled
     * machine is still returned.
     */
    public static Machine parse(JsonParser jParser) {
        Machine machine = new Machine();
        try {
            // Go through all the tokens in the supplied object notation string to get relevant data.
            while (jParser.nextToken() != JsonToken.END_OBJECT) {
                String field = jParser.getCurrentName();
                jParser.nextToken();
                if (field.equals("max_speed_mph")) {
                    // getFloatValue reads the number at float precision before it is widened into
                    // the double field.
                    machine.maxSpeedMph = jParser.getFloatValue();
                    continue;
                }
                if (field.equals("max_speed_kph")) {
                    machine.maxSpeedKph = jParser.getFloatValue();
                    continue;
                }
                if (field.equals("max_incline")) {
                    machine.maxIncline = jParser.getFloatValue();
                    continue;
    
                }
                if (field.equals("revolutions_per_mile")) {
                    machine.revolutionsPerMile = jParser.getLongValue();
                    continue;
                }
                if (field.equals("type")) {
                    machine.type = jParser.getText();
                    continue;
                }
                if (field.equals("machine_type_key")) {
                    machine.machineTypeKey = jParser.getText();
                    continue;
                }
                if (field.equals("part_code")) {
                    machine.partCode = jParser.getText();
                    continue;
                }
                if (field.equals("key")) {
                    machine.key = jParser.getText();
                    continue;
                }
                if (field.equals("machine_software_number")) {
                    machine.machineSoftwareNumber = jParser.getLongValue();
                    continue;
                }
                if (field.equals("code")) {
                    machine.code = jParser.getText();
                    continue;
                }
                if (field.equals("cskey")) {
                    machine.cskey = jParser.getLongValue();
                    continue;
                }
                // skipChildren jumps past the whole nested value, so its own END_OBJECT is not
                // taken for the end of this machine.
                if (field.equals("machine_type")) {
                    // machine type is a separate data type. Skip it.
                    jParser.skipChildren();
                    continue;
                }
                if (field.equals("display")) {
                    // display is a separate data type. Skip it.
                    jParser.skipChildren();
                    continue;
                }
                if (field.equals("software_numbers")) {
                    // software_numbers is a separate data type. Skip it.
                    jParser.skipChildren();
                    continue;
                }
                if (field.equals("min_incline")) {
                    machine.minIncline = jParser.getFloatValue();
                    continue;
                }
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return machine;
    }
    
    /**
     * The suppression is needed because JSONObject is a raw map. The keys match those parse reads,
     * and the three nested fields are left out.
     */
    @SuppressWarnings("unchecked")
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("max_speed_mph", maxSpeedMph);
        jsonObject.put("max_speed_kph", maxSpeedKph);
        jsonObject.put("max_incline", maxIncline);
        jsonObject.put("revolutions_per_mile", revolutionsPerMile);
        jsonObject.put("type", type);
        jsonObject.put("machine_type_key", machineTypeKey);
        jsonObject.put("part_code", partCode);
        jsonObject.put("key", key);
        jsonObject.put("machine_software_number", machineSoftwareNumber);
        jsonObject.put("code", code);
        jsonObject.put("cskey", cskey);
        jsonObject.put("min_incline", minIncline);
        return jsonObject;
    }
}
