/*
 * Plain holder for a key, type and value, all strings, whose toString prints each field quoted.
 */
package com.ralsadex.ff.component.overseabase.base.util;

public class BundleParam {
    public String key;
    public String type;
    public String value;

    @Override
    public String toString() {
        return "BundleParam{" +
                "key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
