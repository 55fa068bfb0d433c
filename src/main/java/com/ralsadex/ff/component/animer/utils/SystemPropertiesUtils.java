/*
 * Reads Android system properties by reflection on the platform's SystemProperties class, with an
 * integer variant that falls back to a default when the value is missing or not a number.
 */
package com.ralsadex.ff.component.animer.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {
    private static final String ANDROID_SYS_PROP = "android.os.SystemProperties";
    private static final String TAG = SystemPropertiesUtils.class.getSimpleName();

    public SystemPropertiesUtils() {
    }

    public static String get(String key, String defaultValue){
        String result="";

        try {
            Class<?> cPropertyUtill = Class.forName(ANDROID_SYS_PROP);
            Method mGet = cPropertyUtill.getMethod("get",String.class,String.class);
            // The first attempt calls get on a new instance. If that throws or returns an empty
            // string, the finally block retries with the Class object as the receiver, which
            // Method.invoke ignores for a static method. If both attempts fail, an empty string is
            // returned rather than defaultValue.
            result=(String)mGet.invoke(cPropertyUtill.newInstance(), key, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(TextUtils.isEmpty(result)){
                try {
                    Class<?> cPropertyUtill = Class.forName(ANDROID_SYS_PROP);
                    Method mGet = cPropertyUtill.getMethod("get",String.class,String.class);
                    result=(String)mGet.invoke(cPropertyUtill, key, defaultValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return result;
    }

    public static int  getInt(String key, int defaultValue){
        // The empty-string default marks the property as unset. Both that case and a value that
        // Integer.parseInt rejects, such as "12a", return defaultValue.
        String s = get(key, "");
        if(TextUtils.isEmpty(s)){
            return defaultValue;
        }
        int  result=0;
        try {
            result = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
            result=defaultValue;
        }

        return result;
    }
}
