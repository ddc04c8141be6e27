package com.obnetra.gochat.module.mine.utils;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * 道具卡片切换效果: the centred card is drawn at maxScale and full alpha, a card one place away at
 * minScale and minAlpha, and those between are interpolated.
 */
public class PropCardTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;//差值
    private float minAlpha = 1f;
    private float maxMinAlphaDiff = 0f;//差值

    @Override
    public void transformItem(View item, float position) {
        // The position runs from -1 (one place left) over 0 (centred) to 1; anything further is
        // treated as one place away.
        float closeness = 1 - Math.min(1f, Math.abs(position));
        float scale = minScale + closeness * maxMinDiff;
        item.setPivotX(item.getWidth() * 0.5f);
        item.setPivotY(item.getHeight() * 0.5f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(minAlpha + closeness * maxMinAlphaDiff);
    }

    public static class Builder {
        private PropCardTransformer transformer = new PropCardTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            transformer.minAlpha = minAlpha;
            return this;
        }

        public PropCardTransformer build() {
            // Computed here, so the setters can be called in any order.
            transformer.maxMinDiff = maxScale - transformer.minScale;
            transformer.maxMinAlphaDiff = 1f - transformer.minAlpha;
            return transformer;
        }
    }
}
