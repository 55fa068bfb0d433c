/*
 * Reflectively loads the class named by key and calls its static get(String) with oriVal; any
 * exception or Error is printed and gives null.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import java.lang.reflect.Method;

public class SystemProperties
{


    public static String getSystemProperties(String key, String oriVal) {

        try {

            Class<?> sysPropsClass = Class.forName(key);
            Method method = sysPropsClass.getMethod("get", String.class);
            // String.valueOf turns a null return from get into the text "null".
            return String.valueOf(method.invoke(null, oriVal));

        } catch (Exception | Error e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
