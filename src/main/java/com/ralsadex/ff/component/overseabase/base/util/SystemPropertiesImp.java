/*
 * Singleton that reads Android system properties by reflection. INSTANCE() loads
 * android.os.SystemProperties once into the static clazz, and get() looks up its static
 * get(String, String) on first use, caches the method, then invokes it. Any failure, including a
 * class that did not load, returns def_value.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemPropertiesImp {
    public static SystemPropertiesImp instance;
    public static Class clazz;
    public Method getMethod;

    public static SystemPropertiesImp INSTANCE() {
        if (instance == null) {
            synchronized (SystemPropertiesImp.class) {
                if (instance == null) {
                    SystemPropertiesImp propertiesImp = new SystemPropertiesImp();
                    try {
                        // If this fails clazz stays null, so every later get() throws inside its
                        // try and returns def_value.
                        clazz = Class.forName("android.os.SystemProperties");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    instance = propertiesImp;
                }
            }
        }
        return instance;
    }

    public String get(String key, String def_value) {
        try {
            if (getMethod == null) {
                getMethod = clazz.getMethod("get", new Class[]{String.class, String.class});
                // Done once; the Method object is reused on later calls.
                getMethod.setAccessible(true);
            }
            // The static call uses a null receiver on every API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return (String) getMethod.invoke(null, new Object[]{key, def_value});
            } else {
                return (String) getMethod.invoke(null, new Object[]{key, def_value});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; a successful call returns whatever the property lookup
        // gave.
        return def_value;
    }
}
