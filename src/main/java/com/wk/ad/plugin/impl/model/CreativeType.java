/*
 * Lists the creative kinds the plugin accepts, each carrying its numeric code.
 */
package com.wk.ad.plugin.impl.model;

/**
 * 支持的素材类型
 */

public enum CreativeType {
    IMAGE(1);

    public int value;

    CreativeType(int value) {
        this.value = value;
    }
}
