/*
 * Pure string checks for mobile numbers, all-Chinese text and bank card numbers; each check
 * returns false on null.
 */
package com.solnemex.zhongyi.doctor.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    /**
     * Eleven digits that start with 1 followed by a digit from 3 to 9; for example 13800000000
     * passes and 12800000000 fails.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /**
     * One or more characters in the CJK range U+4E00 to U+9FA5; because of the plus sign, an empty
     * string fails.
     */
    private static final String REGEX_CHINESE = "^[\u4e00-\u9fa5]+$";

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isChinese(String str) {
        return str != null && Pattern.matches(REGEX_CHINESE, str);
    }

    /**
     * 银行卡号：13-19 位数字，且通过 Luhn 校验
     */
    public static boolean isBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Luhn check from the rightmost digit: every second digit is doubled and reduced by 9 when
        // above 9 (8 becomes 16, then 7), and the card passes when the total is a multiple of 10.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (twice) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
