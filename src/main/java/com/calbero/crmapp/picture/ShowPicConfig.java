/*
 * Carries the settings for showing a set of pictures: image resource ids, image URL strings, the
 * position to start at, whether saving is allowed, and the scale type. The nested Builder starts
 * from defaults and lets callers set only what they need. build() passes the builder's current
 * values to the single constructor. After that, the config can still be changed through its
 * setters.
 */
package com.calbero.crmapp.picture;

import android.widget.ImageView.ScaleType;

import java.io.Serializable;
import java.util.List;

public class ShowPicConfig implements Serializable {
    private List<Integer> imgResIdList;
    private int currentPosition;
    private List<String> imgUrlList;
    private boolean saveable;
    /**
     * The only constructor always assigns this field, so the value passed in, including null,
     * replaces this initial value.
     */
    private ScaleType scaleType = ScaleType.CENTER_INSIDE;

    /**
     * Stores the arguments as given. The lists are kept by reference, and currentPosition is not
     * checked against the size of either list.
     */
    public ShowPicConfig(List<Integer> imgResIdList, int currentPosition,
                         List<String> imgUrlList, boolean saveable, ScaleType scaleType) {
        this.imgResIdList = imgResIdList;
        this.currentPosition = currentPosition;
        this.imgUrlList = imgUrlList;
        this.saveable = saveable;
        this.scaleType = scaleType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public List<Integer> getImgResIdList() {
        return imgResIdList;
    }

    public void setImgResIdList(List<Integer> imgResIdList) {
        this.imgResIdList = imgResIdList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public boolean isSaveable() {
        return saveable;
    }

    public void setSaveable(boolean saveable) {
        this.saveable = saveable;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Defaults are position 0, saving allowed and CENTER_INSIDE, and both lists stay null unless
     * set. Each setter returns this so calls can be chained.
     */
    public static class Builder {
        private List<Integer> imgResIdList;
        private int currentPosition = 0;
        private List<String> imgUrlList;
        private boolean saveable = true;
        private ScaleType scaleType = ScaleType.CENTER_INSIDE;

        public Builder currentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public Builder imgResIdList(List<Integer> imgResIdList) {
            this.imgResIdList = imgResIdList;
            return this;
        }

        public Builder imgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
            return this;
        }

        public Builder saveable(boolean saveable) {
            this.saveable = saveable;
            return this;
        }

        public Builder scaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so configs built from
         * one builder share the same list objects.
         */
        public ShowPicConfig build() {
            return new ShowPicConfig(imgResIdList, currentPosition, imgUrlList, saveable, scaleType);
        }
    }


}
