/*
 * Returns the screen width in pixels from the system display metrics.
 */
package com.lorretec;

import android.content.res.Resources;

public final class DisplayHelper {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
