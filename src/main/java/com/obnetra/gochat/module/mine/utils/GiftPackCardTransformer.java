package com.obnetra.gochat.module.mine.utils;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * 礼包卡片切换效果: the card list above the gift pack pages, shrunk and faded the same way as the
 * pages in {@link GiftPackVPTransformer}, so cards and pages move alike.
 */
public class GiftPackCardTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;//差值
    private float minAlpha = 0.3f;
    private float maxMinAlphaDiff = 0.7f;//差值

    @Override
    public void transformItem(View item, float position) {
        // closeness is 1 for the centred card and 0 one place away or further.
        float closeness = 1 - Math.min(1f, Math.abs(position));
        item.setPivotX(item.getWidth() * 0.5f);
        item.setPivotY(item.getHeight() * 0.5f);
        item.setScaleX(minScale + closeness * maxMinDiff);
        item.setScaleY(minScale + closeness * maxMinDiff);
        item.setAlpha(minAlpha + closeness * maxMinAlphaDiff);
    }

    public static class Builder {
        private GiftPackCardTransformer transformer = new GiftPackCardTransformer();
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

        public GiftPackCardTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            transformer.maxMinAlphaDiff = 1f - transformer.minAlpha;
            return transformer;
        }
    }
}
