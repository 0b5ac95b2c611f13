/*
 * Single entry point for image loading. Callers build options, often through getDefaultOptions,
 * and showImage hands them to the one strategy instance, a GlideImageLoader created together with
 * the singleton.
 */
package com.calbero.android.library.imageloader;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 图片加载入口，具体加载交给 IImageLoaderStrategy（默认 Glide）
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private final IImageLoaderStrategy mStrategy = new GlideImageLoader();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void showImage(@NonNull ImageLoaderOptions options) {
        mStrategy.showImage(options);
    }

    /**
     * 默认配置：path 为 Integer 时按资源 id 加载，其余按地址（url 或本地路径）加载
     */
    public static <T> ImageLoaderOptions getDefaultOptions(@NonNull View view, @NonNull T path) {
        if (path instanceof Integer) {
            return new ImageLoaderOptions.Builder(view, (Integer) path).build();
        }
        // Any other path type, such as a File or Uri, is passed on as its string form.
        return new ImageLoaderOptions.Builder(view, String.valueOf(path)).build();
    }
}
