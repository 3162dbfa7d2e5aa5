/*
 * Reformats a date string by trying the full date-time pattern first, then the date-only pattern,
 * and formatting the parsed Date with the caller's pattern. Both patterns use the default locale
 * and time zone.
 */
package com.galrera.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") date string into format.
     */
    public static String dateToString(String dateStr, String format) throws ParseException {
        Date date;
        try {
            // A date-only string fails this stricter pattern, which is why the date-only pattern
            // is the fallback.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (ParseException e) {
            // If this parse also fails, its ParseException is thrown to the caller.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        }
        return new SimpleDateFormat(format).format(date);
    }
}
