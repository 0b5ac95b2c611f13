/*
 * Image loading strategy backed by Glide. showImage checks that the container in the options is an
 * ImageView and turns the options into a RequestOptions, which it sets as the default on a
 * RequestManager obtained from the view's context. It then starts a load from the URL, or from the
 * resource id when there is no URL, into that view. Sizes in the options are dimension resource
 * ids that getSize resolves to pixels. cleanMemory clears Glide's memory cache only when called on
 * the main thread.
 */
package com.calbero.android.library.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.DimenRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements IImageLoaderStrategy {

    @Override
    public void showImage(ImageLoaderOptions options) {
        View targetView = options.getmViewContainer();
        // Glide's into(ImageView) needs an ImageView, so other views are rejected with
        // IllegalArgumentException before any request is built.
        if (!(targetView instanceof ImageView)) {
            throw new IllegalArgumentException("Glide只能加载ImageView的图片 不能是其他控件!");
        }
        RequestManager requestManager = Glide.with(targetView.getContext());
        requestManager = initOptions(requestManager, options);
        RequestBuilder builder = configBuilder(requestManager, options);
        builder.into((ImageView) targetView);
    }

    /**
     * setDefaultRequestOptions makes these settings the defaults for requests this manager builds,
     * including the load created in configBuilder.
     */
    private RequestManager initOptions(RequestManager requestManager, ImageLoaderOptions options) {
        final RequestOptions requestOptions = new RequestOptions();
        // 配置ImageSize
        if (options.getmImageSize() != null) {
            // A width or height of zero or less maps to Target.SIZE_ORIGINAL, so override(0, 0)
            // keeps the image at its own size.
            int itemWidth = getSize(options.getmImageSize().getmWidth(), options.getmViewContainer());
            int itemHeight = getSize(options.getmImageSize().getmHeight(), options.getmViewContainer());
            requestOptions.override(itemWidth, itemHeight);
        }

        // -1 is the Builder's default and means no placeholder was set; the same holds for the
        // error drawable below.
        if (options.getmHolderDrawable() != -1) {
            requestOptions.placeholder(options.getmHolderDrawable());
        }

        if (options.getmErrorDrawable() != -1) {
            requestOptions.error(options.getmErrorDrawable());
        }

        // DEFAULT leaves Glide's own disk cache strategy in place, and SOURCE maps to Glide's
        // RESOURCE.
        if (options.getDiskCacheStrategy() != ImageLoaderOptions.DiskCacheStrategy.DEFAULT) {
            switch (options.getDiskCacheStrategy()) {
                case All:
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
                case NONE:
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case SOURCE:
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    break;
                default:
                    break;
            }
        }

        requestManager.setDefaultRequestOptions(requestOptions);
        return requestManager;
    }

    private RequestBuilder configBuilder(RequestManager requestManager, ImageLoaderOptions options) {
        View targetView = options.getmViewContainer();
        if (!(targetView instanceof ImageView)) {
            throw new IllegalArgumentException("Glide只能加载ImageView的图片 不能是其他控件!");
        }
        RequestBuilder<Drawable> builder;

        if (options.ismAsGif()) {
            requestManager.asGif();
        }

        // A non-empty URL wins; otherwise the resource id is loaded, which is how the Builder's
        // resource constructor is served.
        if (!TextUtils.isEmpty(options.getmUrl())) {
            builder = requestManager.load(options.getmUrl());
        } else {
            builder = requestManager.load(options.getmResource());
        }

        return builder;
    }

    @Override
    public void init(Context context) {

    }


    @Override
    public void cleanMemory(Context context) {
        //主线程才能清理
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Glide's clearMemory must run on the main thread, so calls from other threads do
            // nothing here.
            Glide.get(context).clearMemory();
        }

    }

    /**
     * Resolves a positive dimension resource id to whole pixels with getDimensionPixelOffset. If
     * the id is not found, the id itself is returned and used as the size.
     */
    private int getSize(@DimenRes int resSize, View container) {
        int sizeResult = resSize;
        if (resSize <= 0) {
            // 未指定尺寸时使用图片原始尺寸
            sizeResult = Target.SIZE_ORIGINAL;
        } else {
            try {
                sizeResult = container.getContext().getResources().getDimensionPixelOffset(resSize);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                Log.e("", "I got !!!");
            }
        }
        return sizeResult;
    }

}
