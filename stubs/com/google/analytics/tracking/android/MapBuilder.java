/*
 * A small stand-in for the outside analytics library's MapBuilder, written from its callers in
 * this project (util/GoogleAnalytics). It only collects the given values into a map, which
 * build() returns.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> map = new HashMap<String, String>();

    private MapBuilder() {
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        builder.put("hitType", "event");
        builder.put("category", category);
        builder.put("action", action);
        builder.put("label", label);
        builder.put("value", value == null ? null : value.toString());
        return builder;
    }

    public static MapBuilder createTiming(String category, Long intervalInMilliseconds, String name, String label) {
        MapBuilder builder = new MapBuilder();
        builder.put("hitType", "timing");
        builder.put("category", category);
        builder.put("interval", intervalInMilliseconds == null ? null : intervalInMilliseconds.toString());
        builder.put("name", name);
        builder.put("label", label);
        return builder;
    }

    private void put(String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
