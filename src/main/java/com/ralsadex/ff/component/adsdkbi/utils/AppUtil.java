/*
 * Produces a fixed string by feeding an embedded constant five times through
 * CommonUtils3.decodeBase64ToString and returning the last result.
 */
package com.ralsadex.ff.component.adsdkbi.utils;

import unnamed.CommonUtils3;

public class AppUtil {

    public static String getIV() {
        String origWM =
                "VjJ0V2ExUXlUWGxXYTJ4cFVqTlNjVlJYTlVKTmJIQldXa1JTYUZZeFJqWldSM0JQWVcxU05rMUVhejA9";
        for (int i = 0; i < 5; i++) {
            origWM = CommonUtils3.decodeBase64ToString(origWM);
        }

        return origWM;
    }

}
