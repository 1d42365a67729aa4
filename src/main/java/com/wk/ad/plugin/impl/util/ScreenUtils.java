/*
 * Converts pixel sizes to density-independent units, using the display density that init caches.
 */
package com.wk.ad.plugin.impl.util;

import android.content.Context;

public class ScreenUtils {
    private static float density = 1;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int convert(int px) {
        // Rounds px divided by density, e.g. 300 px at density 2 gives 150. Before init the
        // density is 1, so values pass through unchanged.
        return Math.round(px / density);
    }
}
