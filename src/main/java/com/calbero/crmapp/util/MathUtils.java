package com.calbero.crmapp.util;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * Static helpers only; creating an instance is refused.
     */
    private MathUtils() {
        throw new RuntimeException("");
    }

    /**
     * Adds two decimal strings exactly, e.g. add("0.0", "12.5") gives "12.5"; the scale of the
     * result is the larger of the two.
     */
    @NonNull
    public static String add(@NonNull String v1, @NonNull String v2) {
        // Throws NumberFormatException for an empty or non-numeric string. toPlainString never
        // uses exponent form: add("1E+3", "0") gives "1000".
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }
}
