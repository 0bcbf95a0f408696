package com.obbedex.walnut.basicservice.common.utils;

/**
 * String helpers.
 */
public class BluesUtils {

    /**
     * The text cut to at most max characters; null stays null.
     */
    public static String trimString(String text, int max) {
        // Example: ("abcdef", 4) gives "abcd"; a negative max throws.
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
}
