/*
 * Reports the device brand string taken from android.os.Build.
 */
package com.wk.ad.plugin.impl.util;

import android.content.Context;
import android.os.Build;

public class BrandInfo {
    public static String getBrand(Context context) {
        return Build.BRAND;
    }
}
