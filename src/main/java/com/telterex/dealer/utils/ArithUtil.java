/*
 * Adds and divides doubles through BigDecimal, so results are rounded from decimal values rather
 * than binary ones.
 */
package com.telterex.dealer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点运算（用 BigDecimal 避免 double 直接运算的误差）
 */
public class ArithUtil {
    /**
     * 除法默认保留的小数位数
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 加法，例如 0.1 + 0.2 = 0.3
     */
    public double add(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 enters as exactly 0.1.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，保留 10 位小数（四舍五入），例如 10 / 3 = 3.3333333333
     */
    public double div(double v1, double v2) {
        // A v2 of 0 makes divide throw ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
