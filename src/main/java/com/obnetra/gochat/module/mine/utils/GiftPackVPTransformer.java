/*
 * A ViewPager page transformer that scales and fades each page by its distance from the center. A
 * page at position 0 gets full scale and alpha, and a page at ±1 gets the minimums. The Builder
 * takes the minimums and the maximum scale, then derives the ranges in build().
 */
package com.obnetra.gochat.module.mine.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 礼包页面切换效果
 */
public class GiftPackVPTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;//差值
    private float minAlpha = 0.3f;
    private float maxMinAlphaDiff = 0.7f;//差值

    @Override
    public void transformPage(View page, float position) {
        // Example: position 0.5 gives f = 0.5, scale 0.8 + 0.1 = 0.9 and alpha 0.3 + 0.35 = 0.65.
        float f = 1 - Math.abs(position);
        page.setScaleX(minScale + f * maxMinDiff);
        page.setScaleY(minScale + f * maxMinDiff);
        page.setAlpha(minAlpha + f * maxMinAlphaDiff);
    }

    public static class Builder {
        private GiftPackVPTransformer transformer = new GiftPackVPTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            transformer.minAlpha = minAlpha;
            return this;
        }

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        /**
         * The ranges are derived here, so the setters can be called in any order. Maximum alpha is
         * fixed at 1.
         */
        public GiftPackVPTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            transformer.maxMinAlphaDiff = 1f - transformer.minAlpha;
            return transformer;
        }
    }
}
