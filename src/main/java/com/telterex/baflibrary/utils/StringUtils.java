/*
 * Null-safe string helpers for emptiness, masking a phone number and adding a URL scheme.
 */
package com.telterex.baflibrary.utils;

/**
 * 字符串工具；不依赖 Application，启动过程中也可使用
 */
public class StringUtils {

    /**
     * null、空串、只有空白或 "null" 都算空
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) return true;
        // Trimming first means "  " and " NULL " both count as empty.
        String s = str.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * 为空时返回 ""，否则原样返回
     */
    public static String isEmptyValue(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不是 11 位时原样返回
     */
    public static String convertPhone(String phone) {
        if (isEmpty(phone)) return "";
        // A number with a country prefix, such as +8613812345678, is longer than 11 characters and
        // comes back unchanged.
        if (phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 补全链接的协议头："//host/x" -> "https://host/x"，"host/x" -> "http://host/x"
     */
    public static String returnHttpHttpsPrefixUrl(String url) {
        if (isEmpty(url)) return "";
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) return url;
        if (url.startsWith("//")) return "https:" + url;
        return "http://" + url;
    }
}
