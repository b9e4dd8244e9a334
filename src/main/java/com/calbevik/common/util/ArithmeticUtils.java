/*
 * Subtracts through BigDecimal built from Double.toString, so 0.3 - 0.1 gives 0.2 rather than
 * 0.19999999999999998.
 */
package com.calbevik.common.util;

import java.math.BigDecimal;

/** Exact decimal arithmetic on doubles. */
public class ArithmeticUtils {
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
