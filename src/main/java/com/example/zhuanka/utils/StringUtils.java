/*
 * Answers two checks on a string: blank means null or only whitespace, and a mobile number is 1, a
 * digit from 3 to 9, then nine more digits.
 */
package com.example.zhuanka.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 是否为大陆11位手机号码
     */
    public static boolean isMobile(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
