/*
 * Date helpers built on Calendar and a new default-locale SimpleDateFormat per call: formatting a
 * Date or the current time, converting yyyy-MM-dd HH:mm:ss text to other patterns, shifting by
 * years, and turning a past timestamp into a short relative label. Null, blank or unparseable
 * input yields an empty string instead of an exception.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    static {
        Calendar.getInstance();
        Calendar.getInstance();
    }

    public static Date addYears(Date date, int years) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Field 1 is Calendar.YEAR; adding one year to Feb 29 gives Feb 28, since Calendar clamps
        // the day to the shorter month.
        instance.add(1, years);
        return instance.getTime();
    }

    public static String chineseDateToStandard(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        try {
            // The year, month and day of the Chinese-suffixed form are rewritten as yyyy-MM-dd; a
            // parse error is printed and yields an empty string.
            return formatDate(new SimpleDateFormat("yyyy年MM月dd日").parse(str), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(Date date, String str) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(str).format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime() {
        return formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime(String str) {
        return formatDate(new Date(System.currentTimeMillis()), str);
    }

    public static String getRelativeTimeDescription(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The ParsePosition overload returns null instead of throwing on bad input, which the next
        // check handles; a timestamp in the future also gives an empty string.
        Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str, new ParsePosition(0));
        if (parse == null) {
            return "";
        }
        Date date = new Date();
        if (date.before(parse)) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        Calendar target = Calendar.getInstance();
        target.setTime(parse);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. On the same calendar day, a gap of
        // 7,500,000 ms gives 2 hours and 150,000 ms gives 2 minutes, both by truncating division.
        if (target.get(1) == instance.get(1) && target.get(2) == instance.get(2) && target.get(5) == instance.get(5)) {
            long time = date.getTime() - parse.getTime();
            if (time >= 3600000) {
                return String.format(Locale.getDefault(), "%d小时前", Integer.valueOf((int) (time / 3600000)));
            }
            return String.format(Locale.getDefault(), "%d分钟前", Integer.valueOf((int) (time / 60000)));
        }
        // If the target plus one day falls on today, the timestamp was yesterday.
        target.add(5, 1);
        if (target.get(1) == instance.get(1) && target.get(2) == instance.get(2) && target.get(5) == instance.get(5)) {
            return "昨天";
        }
        // Undo the previous shift, then move two days forward to test for the day before
        // yesterday.
        target.add(5, -1);
        target.add(5, 2);
        if (target.get(1) == instance.get(1) && target.get(2) == instance.get(2) && target.get(5) == instance.get(5)) {
            return "前天";
        }
        // Restore the original date for the fallback label; MONTH is zero-based so 1 is added, the
        // month is space-padded to two characters and the day zero-padded.
        target.add(5, -2);
        return String.format(Locale.getDefault(), "%2d月%02d日", new Object[]{Integer.valueOf(target.get(2) + 1), Integer.valueOf(target.get(5))});
    }

    public static String reformatDateTime(String str, String pattern) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        try {
            // The input must begin with yyyy-MM-dd HH:mm:ss; it is re-rendered in pattern, and a
            // parse failure is printed and gives an empty string.
            return formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str), pattern);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
