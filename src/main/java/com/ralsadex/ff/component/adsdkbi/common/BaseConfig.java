/*
 * Defines two fixed region code strings, one for CN and one for overseas.
 */
package com.ralsadex.ff.component.adsdkbi.common;

public class BaseConfig {

    public static final String AREA_CN = "CN";
    public static final String AREA_OVERSEA = "OVERSEA";
}
