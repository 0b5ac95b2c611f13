/*
 * Static string formatters for numbers and durations. For null, each number formatter returns an
 * empty string; for input that cannot be parsed, it logs the input and returns it unchanged.
 * secondToTime splits a seconds count into hours, minutes and seconds, and generateText enlarges
 * or shrinks chosen substrings of a text.
 */
package com.calbero.crmapp.util;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.calbero.android.library.util.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtils {

    private NumberFormatUtils() {
        // Throwing here also blocks creating an instance through reflection.
        throw new RuntimeException("");
    }

    @NonNull
    public static String formatCurrency(@NonNull String currency) {
        // Uses the device's default locale, so the currency symbol and separators depend on device
        // settings.
        return formatCurrency(currency, Locale.getDefault());
    }

    @NonNull
    public static String formatCurrency(@NonNull String currency, Locale locale) {
        // @NonNull is not enforced at runtime, so null still reaches this check.
        if (currency == null) {
            currency = "";
        } else {
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);
            try {
                currency = format.format(Double.parseDouble(currency));
            } catch (NumberFormatException e) {
                LogUtils.e("字符串：" + currency + "不是纯数字");
            }
        }
        return currency;
    }

    public static String formatWithComma(@NonNull String numberStr) {
        if (numberStr == null) {
            numberStr = "";
        } else {
            // Keeps at most two fraction digits, rounding half-even, and trailing zeros are
            // dropped. "1234567.891" becomes "1,234,567.89" and "12.50" becomes "12.5".
            NumberFormat format = new DecimalFormat("###,###.##");
            try {
                numberStr = format.format(Double.parseDouble(numberStr));
            } catch (NumberFormatException e) {
                LogUtils.e("字符串：" + numberStr + "不是纯数字");
            }
        }
        return numberStr;
    }

    public static String formatWithCommaForInt(@NonNull String numberStr) {
        if (numberStr == null) {
            numberStr = "";
        } else {
            NumberFormat format = new DecimalFormat("###,###");
            try {
                // The int cast truncates toward zero, so "1234.9" becomes "1,234". Values beyond
                // the int range saturate at the int limits.
                numberStr = format.format((int) Double.valueOf(numberStr).doubleValue());
            } catch (NumberFormatException e) {
                LogUtils.e("字符串：" + numberStr + "不是纯数字");
            }
        }
        return numberStr;
    }

    public static String formatMoney(@NonNull String numberStr) {
        if (numberStr == null) {
            numberStr = "";
        } else {
            try {
                double number = Double.parseDouble(numberStr);
                // Zero is special-cased to give "0.00".
                if (number == 0) {
                    numberStr = "0.00";
                } else {
                    // Always shows two decimals with at least one integer digit: "1234.5" becomes
                    // "1,234.50" and "0.5" becomes "0.50".
                    NumberFormat format = new DecimalFormat("###,##0.00");
                    numberStr = format.format(number);
                }
            } catch (NumberFormatException e) {
                LogUtils.e("字符串：" + numberStr + "不是纯数字");
            }
        }
        return numberStr;
    }

    public static String secondToTime(String time) {
        int second, minute, hour;
        try {
            // Example: 3725 gives minute 62, then hour 1, minute 2 and second 3725 - 3600 - 120 =
            // 5, so "1时2分5秒". Negative input takes the first branch, so -5 gives "0时0分-5秒".
            second = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            LogUtils.e("格式化时间错误");
            return "";
        }
        if (second < 60) {
            minute = 0;
            hour = 0;
        } else {
            minute = second / 60;
            if (minute < 60) {
                second = second % 60;
                hour = 0;
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = second - hour * 3600 - minute * 60;
            }
        }

        return hour + "时" + minute + "分" + second + "秒";
    }

    public static SpannableString generateText(String src, int diffTextSize, String... diffText) {
        SpannableString spanText = new SpannableString(src);

        for (String text : diffText) {
            // Only the first occurrence of each text gets the span, and each text must appear in
            // src for the span bounds to be valid.
            int spanStart = src.indexOf(text);
            spanText.setSpan(new AbsoluteSizeSpan(diffTextSize, true), spanStart, (spanStart + text.length()),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }
}
