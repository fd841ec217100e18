/*
 * Input filter for a numeric field that accepts digits and a decimal point, caps the value at a
 * maximum held by each instance, and limits the number of fraction digits to PONTINT_LENGTH.
 * filter returns null to accept an edit unchanged, or a replacement for the inserted text.
 * Returning only the replaced range rejects the edit, and returning the range plus the source
 * accepts it.
 */
package com.ixvoro.newzhongchou.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    /**
     * 允许小数点后几位
     */
    public static int PONTINT_LENGTH = 8;

    /**
     * 最大允许值
     */
    public int MAX_VALUE = 10000;

    /**
     * Matches only whole runs of digits, including the empty string.
     */
    Pattern pattern;

    /**
     * @param maxValue 需要设置的最大值
     */
    public EditInputFilter(String maxValue) {
        // Each filter keeps its own limit. The fraction is dropped: "12.9" gives 12, and "0.5"
        // gives 0, which is raised to 1. An empty argument keeps the default limit.
        if (!TextUtils.isEmpty(maxValue)) {
            MAX_VALUE = new Double(maxValue).intValue();
            if (MAX_VALUE == 0) {
                MAX_VALUE = 1;
            }
        }
        pattern = Pattern.compile("[0-9]*");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //原控件中的内容
        String text = dest.toString();
        System.out.println(text);
        //当用户清空原控件中的所有内容，允许输入
        if ("".equals(source.toString())) {
            return null;
        }
        //如果是"." 并且当前内容为空 允许输入
        if (TextUtils.isEmpty(text) && source.toString().equals(".")) {
            // dest is empty here, so returning it inserts nothing.
            return dest;
        }
        //不是纯数字 且 不是. 不可输入
        Matcher matcher = pattern.matcher(source);
        //如果已经执行过"."
        if (text.contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
        } else {
            if (!matcher.matches() && !source.toString().equals(".")) {
                return "";
            }
        }
        if (!source.toString().equals("")) {
            // The candidate value treats source as appended at the end, whatever the cursor
            // position. Example with MAX_VALUE 100: "10" plus "5" gives 105 and is rejected, and
            // "100" plus "." equals the maximum and is also rejected.
            double aDouble = Double.parseDouble(text + source.toString());
            //判断是否超过最大值
            if (aDouble > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
            //判断是否满足最大值，如果满足，则不允许进行.操作
            if (aDouble == MAX_VALUE && source.toString().equals(".")) {
                return dest.subSequence(dstart, dend);
            }
        }
        //判断是否超过小数点后精度限制
        if (text.contains(".") && dend - text.indexOf(".") > PONTINT_LENGTH) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + source.toString();
    }
}
