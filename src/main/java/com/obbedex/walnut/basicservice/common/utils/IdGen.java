package com.obbedex.walnut.basicservice.common.utils;

import java.util.UUID;

/**
 * Random ids.
 */
public class IdGen {

    /**
     * A random UUID without dashes.
     */
    public static String uuid() {
        // 32 hex characters: the 36-character UUID text less its four dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
