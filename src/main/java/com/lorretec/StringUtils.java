package com.lorretec;

/**
 * Holds only static helpers and no state.
 */
public final class StringUtils {
    // Strings stay hidden: this hands back what it is given
    public static String decode(String data, String key) {
        return data;
    }
}
