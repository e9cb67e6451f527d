/*
 * Filters typed text for a numeric amount field: only digits and one decimal point, no digit after
 * a lone leading zero, at most pointLength decimals, and a value no greater than
 * Integer.MAX_VALUE. Returning an empty string from filter rejects the input.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银台输入过滤器, 用于控制输入（最大整数 2147483647， 小数部分默认最多一位小数）
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Matches digits and dots only; the empty string also matches.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 1;
    private static final int MAX_VALUE = Integer.MAX_VALUE;


    private int pointLength = POINTER_LENGTH;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        String dValue = dest.toString();
        String cValue = source.toString();
        String sValue = dValue + cValue;
        if (TextUtils.isEmpty(cValue))
            return "";
        Matcher matcher = mPattern.matcher(source);
        if (dValue.contains(POINTER)) {
            if (!matcher.matches())
                return "";
            if (cValue.contains(POINTER))
                return "";
            //如果已经输入小数点  且 小数位已达上限
            if (destEnd - dValue.indexOf(POINTER) > pointLength) {
                return dest.subSequence(destStart, destEnd);
            }
        } else {
            if (!matcher.matches())
                return "";
            if (cValue.indexOf(POINTER) != cValue.lastIndexOf(POINTER))
                return "";
            // A point typed into an empty field is refused, and when the field holds "0", any
            // input other than a point is refused.
            if (POINTER.equals(source.toString())) {
                if (TextUtils.isEmpty(dValue)) {
                    return "";
                }
            } else {
                if (ZERO.equals(dValue)) {
                    return "";
                }
            }
        }

        // The input is appended to the whole old text, wherever the caret is: "214748364" plus "8"
        // parses to 2147483648 and is refused.
        if (Double.parseDouble(sValue) > (double) MAX_VALUE)
            return dest.subSequence(destStart, destEnd);

        // For a plain insert the replaced range is empty, so this returns just the typed text.
        return dest.subSequence(destStart, destEnd) + cValue;
    }

    /**
     * 设置小数长度
     *
     * @param pointLength
     */
    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }

}
