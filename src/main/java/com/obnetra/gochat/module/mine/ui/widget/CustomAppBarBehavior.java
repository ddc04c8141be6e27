/*
 * AppBarLayout behavior that intercepts a touch when it lands on a CollapsingToolbarLayout child
 * and leaves every other touch to the default behavior. Before the hit test, the touch y is pushed
 * down by however far the bar is hidden beyond 76dp.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mars.xlog.Mloger;

public class CustomAppBarBehavior extends AppBarLayout.Behavior {

    public CustomAppBarBehavior() {
        super();
    }

    public CustomAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Height minus bottom is how far the bar has moved up. Example: height 600px, bottom 350px
        // and 76dp as 152px at density 2 give 250 hidden and an offset of 98, so the test uses
        // y+98. With 100px hidden, the offset stays 0.
        int offset = 0;
        if(child.getHeight() - child.getBottom()>SizeUtils.dp2px(76)){//隐藏部分超过 76dp 时补偿触摸点纵坐标
            offset=child.getHeight() - child.getBottom() -SizeUtils.dp2px(76);
        }
        View view = findChildViewUnder(ev.getX(), ev.getY()+offset, child);
        boolean shouldBlockNestedScroll = view != null && view instanceof CollapsingToolbarLayout;
        Mloger.D("shouldBlockNestedScroll:" + shouldBlockNestedScroll);
        // When the result is true, the || short-circuits, so super is never asked about touches on
        // the collapsing toolbar.
        return shouldBlockNestedScroll || super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 查找坐标下最上层的子 View
     *
     * @return 命中的子 View，没有则为 null
     */
    private View findChildViewUnder(float x, float y, AppBarLayout appBarLayout) {
        // Walks the children from last to first, so the child added last wins where views overlap.
        // The bounds tests are strict, so a point exactly on an edge matches nothing.
        for (int i = appBarLayout.getChildCount() - 1; i >= 0; i--) {
            final View child = appBarLayout.getChildAt(i);
            if (x > child.getLeft() && x < child.getRight() && y > child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
