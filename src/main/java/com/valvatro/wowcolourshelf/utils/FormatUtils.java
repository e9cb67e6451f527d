/*
 * Number formatting helpers; each call builds a new formatter. They use either the grouping and
 * decimal style of a fixed locale or a fixed DecimalFormat pattern.
 */
package com.valvatro.wowcolourshelf.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    /**
     * Chinese locale grouping uses commas: 1234567 gives "1,234,567".
     */
    public static String NumberFormat1(int num) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.CHINA);
        return numberFormat.format(num);
    }

    public static String NumberFormat2(double num) {
        // German uses "." for grouping and "," for decimals, with at most three fraction digits:
        // 1234.5678 gives "1.234,568".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMAN);
        return numberFormat.format(num);
    }

    public static String NumberFormat3(double num) {
        // Uses the default locale's symbols. Exactly four fraction digits are printed, and no
        // integer digit is required: 3.5 gives "3.5000" and 0.5 gives ".5000" in a locale using
        // ".".
        DecimalFormat df = new DecimalFormat("####.0000");
        return df.format(num);
    }

    public static String NumberFormat4(double num) {
        // Uses German symbols for this call only. With the
        // German comma separator, 3.5 -> "0003,5000".
        DecimalFormat df = new DecimalFormat("0000.0000", new DecimalFormatSymbols(Locale.GERMAN));
        return df.format(num);
    }

    public static String NumberFormat5(double num) {
        // Gives the same output as NumberFormat2.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMAN);
        return numberFormat.format(num);
    }

}
