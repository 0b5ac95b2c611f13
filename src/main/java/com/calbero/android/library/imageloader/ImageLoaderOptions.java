/*
 * Immutable settings for one image load, created only through the nested Builder and read by
 * GlideImageLoader. A Builder starts from a container view plus either a URL or a drawable
 * resource id. Chained setters then fill in the placeholder, error drawable, size, GIF mode,
 * memory and disk caching, and a target. build copies every field into a new ImageLoaderOptions.
 * The placeholder and error drawable default to -1, which the loader treats as unset.
 */
package com.calbero.android.library.imageloader;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.request.target.BaseTarget;

public final class ImageLoaderOptions {

    /**
     * Disk cache choices at the options level. DEFAULT keeps the loader's default; the others map
     * to Glide strategies, with SOURCE mapping to RESOURCE.
     */
    public enum DiskCacheStrategy {
        All,

        NONE,

        SOURCE,

        DEFAULT
    }


    /**
     * Width and height are dimension resource ids, not pixels; a value of 0 or below asks the
     * loader for the original image size.
     */
    public static final class ImageSize {
        private int mWidth = 0;
        private int mHeight = 0;

        public ImageSize(int width, int heigh) {
            this.mWidth = width;
            this.mHeight = heigh;
        }

        public int getmHeight() {
            return mHeight;
        }

        public int getmWidth() {
            return mWidth;
        }
    }


    /* ImageLoader配置参数 */

    private boolean mAsGif = false;

    /**
     * Always copied from the Builder, so it is -1 unless error was called.
     */
    private int mErrorDrawable;

    private int mHolderDrawable;

    private ImageSize mImageSize;

    private boolean mIsSkipMemoryCache = false;

    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;

    private String mUrl;

    /**
     * Boxed so it stays null when the URL constructor was used.
     */
    private Integer mResource;

    // 指定要展示图片的 View; 即容器, 如 ImageView
    private View mViewContainer;

    private BaseTarget mTarget = null;

    /* 构造函数 */

    private ImageLoaderOptions(Builder builder) {
        // Copies every Builder field, so changing the Builder later does not alter an options
        // object that has already been built.
        this.mAsGif = builder.mAsGif;
        this.mErrorDrawable = builder.mErrorDrawable;
        this.mHolderDrawable = builder.mHolderDrawable;
        this.mImageSize = builder.mImageSize;
        this.mIsSkipMemoryCache = builder.mIsSkipMemoryCache;
        this.mDiskCacheStrategy = builder.mDiskCacheStrategy;

        this.mUrl = builder.mUrl;
        this.mResource = builder.mResource;
        this.mViewContainer = builder.mViewContainer;

        this.mTarget = builder.mTarget;
    }

    public BaseTarget getmTarget() {
        return mTarget;
    }

    public Integer getmResource() {
        return mResource;
    }

    public View getmViewContainer() {
        return mViewContainer;
    }

    public String getmUrl() {
        return mUrl;
    }

    public int getmHolderDrawable() {
        return mHolderDrawable;
    }

    public ImageSize getmImageSize() {
        return mImageSize;
    }

    public int getmErrorDrawable() {
        return mErrorDrawable;
    }

    public boolean ismAsGif() {
        return mAsGif;
    }

    public boolean ismIsSkipMemoryCache() {
        return mIsSkipMemoryCache;
    }


    public DiskCacheStrategy getDiskCacheStrategy() {
        return mDiskCacheStrategy;
    }

    public static final class Builder {

        /**
         * -1 marks no placeholder, and GlideImageLoader skips placeholder() for it.
         */
        private int mHolderDrawable = -1;

        private int mErrorDrawable = -1;

        private ImageSize mImageSize;

        private boolean mAsGif = false;

        private boolean mIsSkipMemoryCache = false;

        private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;

        private String mUrl;

        private Integer mResource;

        private View mViewContainer;

        private BaseTarget mTarget = null;

        /**
         * Leaves mResource null; the loader uses this URL only if it is non-empty.
         */
        public Builder(@NonNull View container, @NonNull String url) {
            this.mUrl = url;
            this.mViewContainer = container;
        }

        /**
         * Leaves mUrl null, so the loader falls through to loading the resource id.
         */
        public Builder(@NonNull View container, @NonNull Integer resId) {
            this.mResource = resId;
            this.mViewContainer = container;
        }

        public Builder placeholder(@DrawableRes int drawable) {
            this.mHolderDrawable = drawable;
            return this;
        }

        public Builder isSkipMemoryCache(boolean isSkip) {
            this.mIsSkipMemoryCache = isSkip;
            return this;
        }

        /**
         * Takes dimension resource ids; for example, override(0, 0) gives an ImageSize that the
         * loader turns into the original size.
         */
        public Builder override(@DimenRes int width, @DimenRes int height) {
            this.mImageSize = new ImageSize(width, height);
            return this;
        }

        public Builder asGif(boolean asGif) {
            this.mAsGif = asGif;
            return this;
        }

        public Builder error(@DrawableRes int errorDrawable) {
            this.mErrorDrawable = errorDrawable;
            return this;
        }

        public Builder target(BaseTarget target) {
            this.mTarget = target;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy strategy) {
            this.mDiskCacheStrategy = strategy;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new options object that is independent
         * of the others.
         */
        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }

}
