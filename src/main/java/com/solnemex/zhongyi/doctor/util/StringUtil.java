/*
 * Two helpers: one pulls the first number out of free text, the other cuts an amount down to two
 * decimals without rounding up.
 */
package com.solnemex.zhongyi.doctor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 获取字符串中第一个小数，没有则取第一个整数，如果获取不到返回""
     */
    public static String getNumForString(String str) {
        String regEx = "(\\d+\\.\\d+)";// 正则表达式
        Pattern pa = Pattern.compile(regEx);
        Matcher ma = pa.matcher(str);// 匹配的字符串
        String s = "";
        // A decimal wins over an earlier integer: "qty 12, price 3.50" gives "3.50". Only when no
        // decimal exists does the integer pass run, so "qty 12" gives "12", and text with no
        // digits gives "". A minus sign is never captured, so "-3.5" yields "3.5". A null str
        // throws NullPointerException from matcher.
        if (ma.find()) {
            s = ma.group(1) == null ? "" : ma.group(1);
        } else {
            regEx = "(\\d+)";// 正则表达式
            pa = Pattern.compile(regEx);
            ma = pa.matcher(str);
            if (ma.find()) {
                s = ma.group(1) == null ? "" : ma.group(1);
            }
        }
        return s;
    }

    /**
     * 保留金额的小数点后两位，并且不四舍五入
     */
    public static double getTwoDigit(double number) {

        DecimalFormat decimalFormat = new DecimalFormat();
        // US symbols force '.' as the decimal separator, and a grouping size of 0 suppresses
        // thousands separators, so parseDouble can read the output.
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingSize(0);
        // For example, 0.35 * 12 is stored just below 4.2. Scale 8 with HALF_UP gives 4.20000000
        // and FLOOR keeps 4.2, whereas flooring the raw double would give 4.19. FLOOR rounds
        // toward negative infinity, so -1.239 becomes -1.24.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // 先去掉二进制误差（如 0.35 * 12 = 4.1999…），再截到分
        return Double.parseDouble(decimalFormat.format(new BigDecimal(number).setScale(8, RoundingMode.HALF_UP)));
    }
}
