/*
 * Converts a clock-style duration string into whole seconds, dropping any fractional part and
 * returning 0 for null, empty or unparseable input.
 */
package com.pelrevio.ad;

import unnamed.ErrorLogger4;
import unnamed.LogUtil;

public class DateCalculateUtil {
    public static long dateString2Second(String date) {
        if(date == null || date.length() == 0) {
            return 0L;
        }

        int dateSec;

        try {
            String[] timeArray = date.split(":");
            if(timeArray.length == 3) {
                int sec;
                if(!timeArray[2].contains(".")) {
                    sec = Integer.parseInt(timeArray[2].trim());
                } else {
                    String[] secArray = timeArray[2].split("\\.");
                    sec = Integer.parseInt(secArray[0].trim());
                }

                int min = Integer.parseInt(timeArray[1].trim());
                int hour = Integer.parseInt(timeArray[0].trim());
                // Worked example: "01:02:03.500" gives sec 3, min 2 and hour 1, so 3 + 120 + 3600
                // = 3723.
                dateSec = sec + min * 60 + hour * 3600;
            } else if(timeArray.length == 2) {
                // Two parts are read as minutes and seconds: "05:07.9" gives 7 + 5 * 60 = 307.
                int sec = Integer.parseInt(timeArray[1].split("\\.")[0].trim());
                int min = Integer.parseInt(timeArray[0].trim());
                dateSec = sec + min * 60;
            } else {
                // Any other part count uses only the first part as plain seconds, so "42.7" gives
                // 42.
                if(timeArray[0].trim().contains(".")) {
                    String[] secArray = timeArray[0].split("\\.");
                    dateSec = Integer.parseInt(secArray[0].trim());
                } else {
                    dateSec = Integer.parseInt(timeArray[0].trim());
                }
            }

            LogUtil.logDebug("EventHandler DateCalculateUtil the ad duration **** " + dateSec);
        } catch (Exception ex) {
            ErrorLogger4.logError("DateCalculateUtil dateString2Second **** ", ex);
            return 0L;
        }

        return dateSec;
    }
}
