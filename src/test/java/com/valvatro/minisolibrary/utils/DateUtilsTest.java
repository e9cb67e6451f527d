package com.valvatro.minisolibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The two conversions the app uses to name its exported files. */
public class DateUtilsTest {

    @Test
    public void formatsInChinaTime() {
        // 2024-03-01 17:30:00 UTC is already 2024-03-02 in GMT+8
        assertEquals("20240302", DateUtils.format(1709314200000L, "yyyyMMdd"));
    }

    @Test
    public void reformatsDateStrings() {
        assertEquals("20240301", DateUtils.formatDate("2024-03-01 23:59:59", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        assertEquals("", DateUtils.formatDate(null, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
        assertEquals("", DateUtils.formatDate("not a date", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd"));
    }
}
