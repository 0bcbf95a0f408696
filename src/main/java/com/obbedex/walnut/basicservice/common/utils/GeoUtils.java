package com.obbedex.walnut.basicservice.common.utils;

/**
 * Coordinates are stored as whole numbers: degrees times SCALE.
 */
public class GeoUtils {

    /**
     * Example: 116.397 degrees is stored as 116397000.
     */
    public static final long SCALE = 1000000L;
}
