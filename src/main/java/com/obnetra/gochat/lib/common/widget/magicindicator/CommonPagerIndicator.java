/*
 * Draws a drawable as a tab indicator that slides with the pager. onPositionDataProvide stores the
 * tabs' geometry. Each onPageScrolled blends the edges of the current tab with those of the next
 * one into mDrawableRect and then invalidates. onDraw paints the drawable into that rect. The mode
 * picks which edges are used: the full tab, the title's content, or a drawable of fixed width
 * centred on the tab. Nothing is drawn until a drawable and a non-empty position list are set and
 * a scroll callback has run.
 */
package com.obnetra.gochat.lib.common.widget.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A tab indicator drawn with any drawable, sliding between tabs as the pager scrolls and filling
 * the navigator's height. mode: 0 the whole tab, 1 the title's text only.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private Drawable mIndicatorDrawable;
    private final float mDrawableHeight = 0;
    private final float mDrawableWidth = 0;
    private final float mYOffset = 0;
    private final float mXOffset = 0;
    private final Interpolator mStartInterpolator = new LinearInterpolator();
    private final Interpolator mEndInterpolator = new LinearInterpolator();
    private List<PositionData> mPositionDataList;
    private final Rect mDrawableRect = new Rect();

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionAt needs a non-empty list, so the method returns early here and keeps the last
        // rect.
        if (mIndicatorDrawable == null || mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = positionAt(position);
        // When position is the last tab, position + 1 is past the end, and positionAt makes up a
        // tab one width further along.
        PositionData next = positionAt(position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // MODE_MATCH_EDGE takes the tab's outer left and right edges.
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            // MODE_WRAP_CONTENT takes the content edges, which is the extent of the title.
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {
            // MODE_EXACTLY centres a drawable of fixed width on the tab. For a tab from 100 to 200
            // and a width of 40, left is 100 + (100 - 40) / 2 = 130 and right is 100 + (100 + 40)
            // / 2 = 170.
            float drawableWidth = mDrawableWidth != 0 ? mDrawableWidth : mIndicatorDrawable.getIntrinsicWidth();
            leftX = current.mLeft + (current.mRight - current.mLeft - drawableWidth) / 2;
            nextLeftX = next.mLeft + (next.mRight - next.mLeft - drawableWidth) / 2;
            rightX = current.mLeft + (current.mRight - current.mLeft + drawableWidth) / 2;
            nextRightX = next.mLeft + (next.mRight - next.mLeft + drawableWidth) / 2;
        }
        // Each edge moves by the scroll fraction. With leftX 130, nextLeftX 230 and an offset of
        // 0.25, left is 130 + 100 * 0.25 = 155. The start and end edges have separate
        // interpolators; both are linear, so the edges move together.
        mDrawableRect.left = (int) (leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset));
        mDrawableRect.right = (int) (rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset));
        // The bottom sits mYOffset above the view's bottom, and the top sits mDrawableHeight above
        // that.
        mDrawableRect.top = (int) (getHeight() - mDrawableHeight - mYOffset);
        mDrawableRect.bottom = (int) (getHeight() - mYOffset);
        // A zero height means the drawable fills the view from mYOffset down to the bottom offset.
        if (mDrawableHeight == 0) {
            mDrawableRect.top = (int) mYOffset;
        }
        // invalidate makes onDraw run with the new rect.
        invalidate();
    }

    /**
     * The tab at index; past either end a tab of the same size is imagined next to the last one,
     * so the indicator can slide beyond the edge.
     */
    private PositionData positionAt(int index) {
        int size = mPositionDataList.size();
        if (index >= 0 && index < size) {
            return mPositionDataList.get(index);
        }
        PositionData edge = mPositionDataList.get(index < 0 ? 0 : size - 1);
        // The made-up tab is shifted by whole widths of the edge tab. With 3 tabs, index 3 shifts
        // the last tab by one width and index -1 shifts the first tab by minus one width. Only
        // horizontal values shift; top and bottom are copied.
        int offset = (index < 0 ? index : index - size + 1) * edge.width();
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + offset;
        result.mTop = edge.mTop;
        result.mRight = edge.mRight + offset;
        result.mBottom = edge.mBottom;
        result.mContentLeft = edge.mContentLeft + offset;
        result.mContentTop = edge.mContentTop;
        result.mContentRight = edge.mContentRight + offset;
        result.mContentBottom = edge.mContentBottom;
        return result;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The caller's list is kept by reference, so changes to it show on the next scroll.
        mPositionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable != null) {
            // Bounds are set again on every draw from the last computed rect; before any scroll
            // the rect is still all zeros.
            mIndicatorDrawable.setBounds(mDrawableRect);
            mIndicatorDrawable.draw(canvas);
        }
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Any other value throws IllegalArgumentException. A valid mode takes effect on the next
        // onPageScrolled.
        if (mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public Drawable getIndicatorDrawable() {
        return mIndicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        // No redraw is requested here, so the new drawable shows at the next scroll or redraw.
        mIndicatorDrawable = indicatorDrawable;
    }
}
