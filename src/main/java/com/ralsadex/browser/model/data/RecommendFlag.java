/*
 * Holds one key/value pair of strings as a plain mutable object; both fields start null and change
 * only through the setters.
 */
package com.ralsadex.browser.model.data;

public class RecommendFlag {
    private String sysKey;
    private String sysValue;

    public String getSysKey() {
        return sysKey;
    }

    public String getSysValue() {
        return sysValue;
    }

    public void setSysKey(String sysKey) {
        this.sysKey = sysKey;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }

    @Override
    public String toString() {
        // Prints the value before the key, the reverse of the field order.
        return "RecommendFlag{" +
                "sysValue='" + sysValue + '\'' +
                ", sysKey='" + sysKey + '\'' +
                '}';
    }
}
