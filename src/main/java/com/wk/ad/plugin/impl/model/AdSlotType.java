/*
 * Lists the ad slot kinds, each carrying the integer code sent in the request's "at" field.
 */
package com.wk.ad.plugin.impl.model;

/**
 * 支持的广告类型
 */

public enum AdSlotType {
    UNKNOWN(0), // 未知
    SPLASH(1),  // 开屏
    FULLSCREEN_PAUSE(2), // 全屏暂停
    HALFSCREEN_PAUSE(3), // 半屏暂停
    TAG(4),
    POST(5);

    public int value;

    AdSlotType(int value) {
        this.value = value;
    }
}
