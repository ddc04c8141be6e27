/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows only a spinning progress
 * image. The constructor builds a 20x40 dp image holding a ProgressDrawable, tinted from the
 * progress_color attribute, and centres it in this RelativeLayout. The refresh layout calls
 * onStartAnimator when a refresh begins and onFinish when it ends, and those two methods start and
 * stop the spin. The drag, state and colour callbacks are left empty, so the image does not react
 * to pulling.
 */
package com.obnetra.gochat.module.message.widgets.chat.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.obnetra.gochat.module.message.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ChatClassicsHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Image view that carries the progress drawable; onStartAnimator and onFinish read the
     * drawable back from this view rather than using mProgressDrawable directly.
     */
    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;

    public ChatClassicsHeader(Context context) {
        this(context, null);
    }

    public ChatClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //region 核心代码
    public ChatClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Styled attributes for this header; the array is recycled at the end of the constructor
        // once the colour has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChatClassicsHeader);

        mProgressView = new ImageView(context);

        mProgressDrawable = new ProgressDrawable();
        // When the layout XML gives no progress_color, the gray_eeeeef colour from the common
        // library is used.
        int color = ta.getColor(R.styleable.ChatClassicsHeader_progress_color, ContextCompat.getColor(context, com.obnetra.gochat.lib.common.R.color.gray_eeeeef));

        mProgressDrawable.setColor(color);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.animate().setInterpolator(new LinearInterpolator());

        //设置 到父容器中间，并位于 widget_frame 左边
        LayoutParams lpProgress = new LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(40));
        lpProgress.addRule(CENTER_IN_PARENT);
        lpProgress.addRule(LEFT_OF, android.R.id.widget_frame);
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        addView(mProgressView, lpProgress);
        ta.recycle();
    }
    //endregion

    //<editor-fold desc="RefreshHeader">
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // If the drawable animates itself it is started. Otherwise the whole view is rotated 36000
        // degrees over 100000 ms, which is 100 turns at one turn per second, kept at constant
        // speed by the linear interpolator set in the constructor.
        Drawable progressBar = mProgressView.getDrawable();
        if (progressBar instanceof Animatable) {
            ((Animatable) progressBar).start();
        } else {
            mProgressView.animate().rotation(36000).setDuration(100000);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the drawable only if it is running, or snaps the rotation back to 0 with no
        // duration. The returned 100 goes back to the refresh layout as the finish delay in
        // milliseconds.
        Drawable progressBar =mProgressView.getDrawable();
        if (progressBar instanceof Animatable) {
            if (((Animatable) progressBar).isRunning()) {
                ((Animatable) progressBar).stop();
            }
        } else {
            mProgressView.animate().rotation(0).setDuration(0);
        }
        return 100;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }
    //</editor-fold>
}
