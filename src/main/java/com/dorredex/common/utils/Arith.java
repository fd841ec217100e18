/*
 * Exact decimal product of two numeric strings without exponent notation: "1.50" times "2" gives
 * "3.00".
 */
package com.dorredex.common.utils;

import java.math.BigDecimal;

public class Arith {

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
