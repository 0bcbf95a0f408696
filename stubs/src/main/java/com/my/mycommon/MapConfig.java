// Stand-in for the outside framework's settings helper (com.my.mycommon), written from its callers.
package com.my.mycommon;

import java.util.Map;

public class MapConfig {

    /**
     * The setting as an int, or the default when it is missing or empty.
     */
    public static int getInt(String key, Map<String, String> conf, int defaultValue) {
        String value = conf == null ? null : conf.get(key);
        return value == null || value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
    }
}
