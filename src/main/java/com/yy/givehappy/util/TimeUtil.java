/*
 * A lazily created singleton with no state, whose only method returns the year of the current time
 * from a Calendar in the default time zone and locale.
 */
package com.yy.givehappy.util;

import java.util.Calendar;

public class TimeUtil {

    private static TimeUtil instance;

    private TimeUtil() {
    }

    public static synchronized TimeUtil getInstance() {
        if (instance == null) {
            instance = new TimeUtil();
        }
        return instance;
    }

    /**
     * 当前年份，如 2024
     */
    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
