/*
 * Static helpers that convert between date strings, epoch milliseconds and calendar fields, and
 * classify a time relative to a reference time. timeToStamp and format parse and format in a fixed
 * GMT+8 zone. formatDate, the calendar-field readers and the day and week comparisons use the
 * device's default zone and locale. Several methods absorb failures and return the current time,
 * an empty string, zero or a sentinel instead of throwing.
 */
package com.valvatro.minisolibrary.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date And time
 *
 */
public class DateUtils {
    /**
     * 日期转Stamp
     *
     * @param time
     * @return
     */
    public static long timeToStamp(String time) {
        long result;
        // Starts as the current time, so a string that does not match the pattern returns now
        // instead of failing.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The string is read as GMT+8 wall-clock time, whatever the device zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        result = date.getTime();
        return result;
    }

    /**
     * 日期转Stamp
     *
     * @param time
     * @return
     */
    public static long timeToStamp(String time, String dateFormat) {
        long result;
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat(dateFormat);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // Example: timeToStamp("08:00:00", "HH:mm:ss") returns 0. Missing date fields default
            // to the epoch day, and 08:00 at GMT+8 is midnight UTC.
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        result = date.getTime();
        return result;
    }

    /**
     * 时间戳转String日期
     *
     * @param time
     * @param dateFormat
     * @return
     */
    public static String format(long time, String dateFormat) {
        String timeStr;
        // Any exception, including an invalid pattern, yields an empty string. Example: format(0,
        // "HH:mm") gives "08:00".
        try {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            timeStr = simpleDateFormat.format(date);
        } catch (Exception e) {
            timeStr = "";
        }
        return timeStr;
    }


    /**
     * 日期转换
     *
     * @param date    要转换的日期字符串
     * @param oldType 旧的转换格式(比如：yyyy-MM-dd HH:mm:ss)
     * @param newType 新的转换格式（比如：dd-MM-yyyy HH:mm:ss）
     * @return 转换后的日期字符串
     */
    public static String formatDate(String date, String oldType, String newType) {
        String d;
        // Neither format sets a zone, so both use the default one and the wall-clock value carries
        // over unchanged.
        DateFormat oldFormat = new SimpleDateFormat(oldType);
        DateFormat newFormat = new SimpleDateFormat(newType);
        d = "";
        try {
            // Null or empty input, and input that fails to parse, both yield an empty string.
            if (!StringUtils.isEmpty(date)) {
                d = newFormat.format(oldFormat.parse(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 获得日期的月份
     *
     * @param date
     * @return
     */
    public static int getMonth(long date) {
        int month = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            // Calendar months count from 0, so the +1 gives 1 to 12. The result is 0 only when an
            // exception is caught.
            month = calendar.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
        }
        return month;
    }

    /**
     * 获得日期的天
     *
     * @param date
     * @return
     */
    public static int getDay(long date) {
        int day = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            // Day of month in the default zone, from 1 to 31.
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
        return day;
    }


    /**
     * 判断是否是昨天
     *
     * @param date
     * @return
     */
    public static int isYesterday(long date, long currentTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and re-parsing with a date-only pattern truncates currentTime to midnight
            // at the start of its day in the default zone.
            Date d1 = sdf.parse(sdf.format(currentTime));
            //小于今天
            if (d1.getTime() - date > 0 && d1.getTime() - date <= 24 * 60 * 60 * 1000) {
                return 0;
            }
            if (d1.getTime() - date <= 0) {
                return -1;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return -2;
        }
    }

    public static int getWeekFromDate(long date) {
        Date date1 = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. After the shift Sunday is 0, which is
        // mapped to 7, so the result runs from Monday 1 to Sunday 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//周日：0； 周一：1
        return dayOfWeek <= 0 ? 7 : dayOfWeek;
    }


    /**
     * 判断某一个时间是否是上一周
     *
     * @param date        时间
     * @param currentTime 当前时间
     * @return
     */
    public static boolean isLastWeek(long date, long currentTime) {
        // Compares week start dates from the default calendar, time zone and locale.
        Calendar previousWeek = weekStart(currentTime);
        // Stepping back one week from the start of the current week gives the start of the
        // previous week, which must equal date's own week start.
        previousWeek.add(Calendar.WEEK_OF_YEAR, -1);
        return weekStart(date).getTimeInMillis() == previousWeek.getTimeInMillis();
    }

    private static Calendar weekStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Moves to the locale's first day within the same week, then clears the time of day. For
        // example, where weeks start on Sunday, a Wednesday afternoon becomes the preceding Sunday
        // at 00:00.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    /**
     * 判断是否是这周
     *
     * @param date
     * @param currentTime
     * @return
     */
    public static boolean isThisWeek(long date, long currentTime) {
        // Compares week start dates, as in isLastWeek.
        return weekStart(date).getTimeInMillis() == weekStart(currentTime).getTimeInMillis();
    }

    public static int getWeek(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // The week number depends on the default locale's first day of week and its minimal days
        // in the first week.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
}
