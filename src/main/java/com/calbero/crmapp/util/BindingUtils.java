/*
 * Static helpers used from data-binding layouts and view code. They load a bound URL into an
 * ImageView with a placeholder, supply unit suffix strings and the version text, and build a
 * SpannableString that styles a grouped number separately from its unit. IMAGE_BASE_URL and
 * currencyU are computed once when the class initialises.
 */
package com.calbero.crmapp.util;

import android.databinding.BindingAdapter;
import android.support.annotation.ColorRes;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.calbero.android.library.application.BaseApplication;
import com.calbero.android.library.imageloader.ImageLoaderManager;
import com.calbero.android.library.imageloader.ImageLoaderOptions;
import com.calbero.android.library.util.AppsKt;
import com.calbero.crmapp.R;

/**
 * 绑定图片
 */

public class BindingUtils {

    /**
     * Evaluated when the class loads, so BaseApplication.getInstance() must already be usable by
     * the first time this class is touched.
     */
    public static final String IMAGE_BASE_URL = AppsKt.getHttpBaseUrl(BaseApplication.getInstance());


    /**
     * Layouts that bind the image attribute call this with the bound url. The request is handed to
     * ImageLoaderManager with ic_contracts_head as the placeholder.
     */
    @BindingAdapter({"bind:image"})
    public static void imageLoaderHead(@NonNull ImageView imageView, @NonNull String url) {
        ImageLoaderManager.getInstance().showImage(
                new ImageLoaderOptions.Builder(imageView, url)
                        .placeholder(R.drawable.ic_contracts_head)
                        .build());
    }

    /**
     * 获取单位"元"
     */
    public static String getCurrencyU() {
        // The leading space separates the unit from a number it is appended to. Most of these
        // units have one, but getServiceDurationU does not.
        return " 元";
    }

    /**
     * The same unit as a field, for Kotlin callers that read it as BindingUtils.currencyU.
     */
    public static final String currencyU = getCurrencyU();

    /**
     * 获取单位"户"
     */
    public static String getCustomerCountU() {
        return " 户";
    }


    /**
     * 获取单位"次"
     */
    public static String getCountU() {
        return " 次";
    }

    /**
     * 获取单位"单"
     */
    public static String getSignU() {
        return " 单";
    }

    /**
     * 获取单位"月"
     */
    public static String getServiceDurationU() {
        // No leading space, unlike the other unit getters.
        return "月";
    }

    /**
     * 获取版本信息
     */
    public static String getVersionName() {
        // Joins the version-name string, then "v", then the version code name.
        return BaseApplication.getInstance().getString(R.string.crm_version_name) + "v" + BaseApplication.getInstance().getString(R.string.crm_version_code_name);
    }

    /**
     * 格式化数字+单位的文本
     *
     * @param dataStr   带格式化的数字
     * @param unit      单位
     * @param dataSize  数字大小
     * @param unitSize  单位大小
     * @param dataColor 数字颜色
     * @return 格式化之后的数字+单位文本
     */
    public static SpannableString formatDataWithUnit(@NonNull String dataStr,
                                                     @NonNull String unit,
                                                     @Dimension int dataSize,
                                                     @Dimension int unitSize,
                                                     @ColorRes int dataColor) {

        // Drops any fraction and adds grouping separators. Input that cannot be parsed is left as
        // it is.
        dataStr = NumberFormatUtils.formatWithCommaForInt(dataStr);
        // The text is the number, one space, then the unit, so the unit span starts at dataStrLen
        // + 1. Example: "1234" with "户" gives "1,234 户": the data spans 0 to 5, the space has no
        // span, and the unit spans 6 to 7.
        SpannableString spannableString = new SpannableString(dataStr + " " + unit);

        int dataStrLen = dataStr.length();

        //设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(dataSize, true), 0, dataStrLen,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(), dataColor)), 0, dataStrLen,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置单位字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(unitSize, true), dataStrLen + 1, spannableString.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableString;
    }
}
