package com.calbero.android.library.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Abstraction over an image loading library so callers depend only on this interface.
 */
public interface IImageLoaderStrategy {

    /**
     * 初始化 ImageLoad 框架
     * @param context
     */
    void init(Context context);

    /**
     * 将图片展示在控件(View) 中
     * @param options
     */
    void showImage(@NonNull ImageLoaderOptions options);

    /**
     * 清理内存缓存
     */
    void cleanMemory(Context context);
}
