/*
 * A RecyclerView smooth scroller whose speed is set in milliseconds per inch; once the target view
 * is found, it scrolls only vertically and decelerates into place.
 */
package com.obnetra.gochat.module.dating.widget.msglist;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AdjustLinearSmoothScroller extends LinearSmoothScroller {

    //默认每英寸滚动耗时300毫秒
    public float duration = 300f;

    public AdjustLinearSmoothScroller(Context context) {
        super(context);
    }

    //计算速度
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // densityDpi is pixels per inch, so 300 ms at 480 dpi gives 0.625 ms per pixel.
        return duration / displayMetrics.densityDpi;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference()); //计算滑动距离
        int time = calculateTimeForDeceleration(dy);//计算减速时间
        if (time > 0) {
            // dy is negated because it is the offset the child must move, which is opposite to the
            // scroll direction; horizontal distance stays 0.
            action.update(0, -dy, time, mDecelerateInterpolator); //更新值
        }
    }
    /**
     * 设置每英寸滚动耗时(毫秒)
     * 默认300
     */
    public void setDuration(float duration) {
        this.duration = duration;
    }
}
