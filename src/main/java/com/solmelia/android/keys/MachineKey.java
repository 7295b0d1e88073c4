package com.solmelia.android.keys;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * One key report from the machine: the value of the "key" field of a machine packet, e.g.
 * {"name":{"key":{"code":"12","held":"350"}}}. code is the key code (see constant/MachineKeys);
 * held is how long the key has been down in milliseconds, 0 on the press and -1 on the release.
 * Values may come as strings, as the machine sends its other values, or as numbers.
 */
public class MachineKey {

    private static final String JSON_CODE = "code";
    private static final String JSON_HELD = "held";

    public int keyCode = -1;

    /** Milliseconds the key has been held; -1 when it was released. */
    public int held = 0;

    /** Not sent by the machine: KeyManager sets it on the first report of a press. */
    public boolean isFirst = false;

    /**
     * Reads the key object the parser stands on (its START_OBJECT) up to its END_OBJECT, where the
     * parser is left. Unknown fields are skipped. A plain value instead of an object is read as
     * the key code of a press.
     */
    public static MachineKey parse(JsonParser parser) throws IOException {
        MachineKey key = new MachineKey();

        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            key.keyCode = Integer.parseInt(parser.getText().trim());
            return key;
        }

        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = parser.getCurrentName();
            parser.nextToken(); // Move to the value

            if (JSON_CODE.equals(fieldname)) {
                key.keyCode = Integer.parseInt(parser.getText().trim());
            } else if (JSON_HELD.equals(fieldname)) {
                key.held = (int) Double.parseDouble(parser.getText().trim());
            } else {
                parser.skipChildren();
            }
        }
        return key;
    }
}
