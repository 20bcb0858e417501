/*
 * Integer response codes for token failures, kept as compile-time constants.
 */
package com.telterex.dealer.constants;

public class AppConstants {
    //token验证失败
    public static final int TOKEN_INVALID = 4001;
    //token有效时间超限
    public static final int TOKEN_EXCEED_TIME_LIMIT = 4003;
}
