/*
 * Draws a clockwise arc that starts at the top, with a sweep of progress over maxProgress, and
 * fires a one-shot listener when progress first reaches the maximum. setProgress and setCancel
 * change the shared state and request a redraw. onDraw reads that state and draws nothing while
 * cancelled or at zero progress.
 */
package com.obnetra.lib_video_tool.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring around the record button that fills while recording. Reaching the maximum calls the end
 * listener once; setCancel(true) hides the ring until the next progress.
 */
public class VideoProgressBar extends View {
    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int maxProgress = 100;
    private boolean isCancel = true;
    private OnProgressEndListener onProgressEndListener;

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FF5A6E"));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    public void setMaxProgress(int maxProgress) {
        // Kept at 1 or more so the sweep division in onDraw never divides by zero;
        // setMaxProgress(0) stores 1.
        this.maxProgress = Math.max(1, maxProgress);
    }

    public void setProgress(int progress) {
        int previous = this.progress;
        this.progress = Math.min(progress, maxProgress);
        if (progress > 0) {
            isCancel = false;
        }
        invalidate();
        // Fires only on the step that crosses the maximum. With max 100, going from 90 to 120
        // stores 100 and fires. A later call with 130 sees a previous value of 100 and does not
        // fire, so progress must drop below the maximum before it can fire again.
        if (progress >= maxProgress && previous < maxProgress && onProgressEndListener != null) {
            onProgressEndListener.onProgressEndListener();
        }
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        invalidate();
    }

    public void setOnProgressEndListener(OnProgressEndListener listener) {
        this.onProgressEndListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isCancel || progress <= 0) {
            return;
        }
        // Insets the oval by half the stroke so the ring is not clipped at the view edge; at
        // density 2 the stroke is 8 px and the inset is 4.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
    }
}
