/*
 * Stacks a horizontal frame strip, inset by one handle width on each side, under a full-size mask
 * bar that draws the handles. Times come from pixels at one linear scale: the inner width (view
 * width minus two handle widths) stands for getBarTimeLen ms, and the strip turns a strip-relative
 * x into a time. The setters for listener, limits, length and path come first, then build once the
 * view is laid out. A touch that starts near a handle drags it; any other touch goes to the strip
 * and scrolls it, and both report times to the listener.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Section chooser of the video crop screen: a strip of frames that scrolls through the video,
 * under a frame with a left and a right handle. The chosen section is the time under the frame;
 * it is never shorter than the minimum nor longer than the maximum length. The strip spans the
 * maximum length (or the whole video when it is shorter).
 */
public class ChooseVideoSectionBar extends FrameLayout implements VideoSectionShowFrameRecyclerBar.IVideoBottomBar {

    /** Events of the section chooser. */
    public interface IChooseVideoSectionBar {
        void onTouchDown(ChooseVideoSectionBar view, float x, float y);

        void onStartScroll();

        /**
         * Sent on every strip scroll with the start now under the left handle, which changes
         * although the handle stays put.
         */
        void onScrollingSeekPosition(long timeAt);

        void onScrollStoped();

        void notifyHanlerTouchDown();

        void notifyHanlerTouchUp();

        void notifyHandlerLeftTimePos(long timeAt);

        void notifyHandlerRightTimePos(long timeAt);

        void notifySectionTimeLen(long duration);
    }

    /**
     * The bar length is split into this many frame units in getUnitFrameTime.
     */
    private static final int FRAMES_PER_BAR = 10;
    private static final int HANDLER_NONE = 0;
    private static final int HANDLER_LEFT = 1;
    private static final int HANDLER_RIGHT = 2;

    private final VideoSectionShowFrameRecyclerBar frameBar;
    private final VideoSectionBottomMaskBar maskBar;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbWidth;
    private final int lineHeight;
    /**
     * Lengths are in ms; the minimum defaults to 1 s, and a maxLimit of 0 or less means no
     * maximum.
     */
    private long minLimit = 1000;
    private long maxLimit;
    private long videoTimeLen;
    private long startFrameTime;
    private long selectedLength;
    private String videoPath;
    /**
     * Handle positions in this view's x pixels; leftPos never drops below thumbWidth and rightPos
     * never passes rightMax.
     */
    private float leftPos;
    private float rightPos;
    private float rightMax;
    private int touchHandler = HANDLER_NONE;
    private int playProgress = -1;
    private IChooseVideoSectionBar listener;

    public ChooseVideoSectionBar(Context context) {
        this(context, null);
    }

    public ChooseVideoSectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        thumbWidth = SectionBarUtils.Companion.dip2px(context, 14);
        lineHeight = SectionBarUtils.Companion.dip2px(context, 2);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(lineHeight);
        frameBar = new VideoSectionShowFrameRecyclerBar(context);
        frameBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        frameBar.setIVideoBottomBar(this);
        LayoutParams frameParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The inset makes the strip exactly getBarTimeWidth wide, so strip x 0 sits under the left
        // handle at rest.
        frameParams.leftMargin = thumbWidth;
        frameParams.rightMargin = thumbWidth;
        addView(frameBar, frameParams);
        maskBar = new VideoSectionBottomMaskBar(context);
        addView(maskBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameBar.setOnScrollListener(new VideoSectionShowFrameRecyclerBar.OnScrollListener() {
            @Override
            public void onScroll(@NonNull VideoSectionShowFrameRecyclerBar view) {
                if (listener != null) {
                    listener.onScrollingSeekPosition(getVideoCropStart());
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull VideoSectionShowFrameRecyclerBar view, int lastScrollState, int curScrollState) {
                if (listener == null) {
                    return;
                }
                // Idle means stopped and leaving idle means started; a change between two non-idle
                // states reports nothing.
                if (curScrollState == VideoSectionShowFrameRecyclerBar.OnScrollListener.Companion.getSCROLL_STATE_IDLE()) {
                    listener.onScrollStoped();
                } else if (lastScrollState == VideoSectionShowFrameRecyclerBar.OnScrollListener.Companion.getSCROLL_STATE_IDLE()) {
                    listener.onStartScroll();
                }
            }
        });
    }

    public void setIChooseVideoSectionBar(IChooseVideoSectionBar listener) {
        this.listener = listener;
    }

    public void setMinLimit(long minLimit) {
        this.minLimit = minLimit;
    }

    public void setMaxLimit(long maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setVideoTimeLen(long videoTimeLen) {
        this.videoTimeLen = videoTimeLen;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSelectedLenth(long length) {
        this.selectedLength = length;
    }

    /** Lays out the strip and puts the handles at both ends; call once the bar has its size. */
    public void build() {
        // Needs the laid-out width: called with width 0, it would set rightMax to -thumbWidth.
        int width = getWidth();
        leftPos = thumbWidth;
        rightMax = width - thumbWidth;
        rightPos = rightMax;
        maskBar.setViewHeight(getHeight(), lineHeight, thumbWidth);
        if (videoPath != null) {
            frameBar.setAdapter(new VideoSectionBottomFrameAdapter(videoPath, this, 1f));
        }
        // The strip is scrolled back to its start and reloaded, so a rebuild puts the section at
        // the strip's start.
        frameBar.reSetScrollX();
        frameBar.reLoad();
        if (rightPos > rightMax) {
            rightPos = rightMax;
        }
        maskBar.updateHandlerPosition((int) leftPos, (int) rightPos);
        if (listener != null) {
            listener.notifySectionTimeLen(getVideoCropEnd() - getVideoCropStart());
        }
    }

    /** Start of the chosen section in ms. */
    public long getVideoCropStart() {
        if (getBarTimeWidth() <= 0) {
            return 0;
        }
        // leftPos - thumbWidth turns view x into strip x, so the handle at rest asks for the time
        // at strip x 0; negative times are clipped to 0.
        return Math.max(0, frameBar.getTimeAtPosition(leftPos - thumbWidth));
    }

    /** End of the chosen section in ms, never past the video's end. */
    public long getVideoCropEnd() {
        if (getBarTimeWidth() <= 0) {
            // With no usable width, the end falls back to the bar length, still capped by the
            // video length.
            return Math.min(videoTimeLen, getBarTimeLen());
        }
        return Math.min(videoTimeLen, frameBar.getTimeAtPosition(rightPos - thumbWidth));
    }

    /** Marks the playing position (ms) on the strip; a negative value hides it. */
    public void updatePlayProgress(int position) {
        playProgress = position;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        long unit = getBarTimeLen();
        if (playProgress < 0 || unit <= 0 || getBarTimeWidth() <= 0) {
            return;
        }
        // Maps ms to view x at the bar scale: a 42 px handle, an inner width of 996 px for 15000
        // ms, a strip starting at 3000 ms and progress at 10500 ms give 42 + 7500 × 996 / 15000 =
        // 540.
        float x = thumbWidth + (playProgress - startOfStrip()) * getBarTimeWidth() / (float) unit;
        // Drawn only between the handles, so playback outside the section shows no line.
        if (x >= leftPos && x <= rightPos) {
            canvas.drawLine(x, 0, x, getHeight(), progressPaint);
        }
    }

    private long startOfStrip() {
        return frameBar.getTimeAtPosition(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTouchDown(this, ev.getX(), ev.getY());
            }
            // Chosen again on every down; returning true takes the gesture from the strip, so the
            // rest of it arrives in onTouchEvent and the strip does not scroll.
            touchHandler = handlerAt(ev.getX());
            if (touchHandler != HANDLER_NONE) {
                if (listener != null) {
                    listener.notifyHanlerTouchDown();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHandler == HANDLER_NONE) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveHandler(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves report only the end that moved; release clears the handle and reports the
                // resulting length.
                touchHandler = HANDLER_NONE;
                if (listener != null) {
                    listener.notifyHanlerTouchUp();
                    listener.notifySectionTimeLen(getVideoCropEnd() - getVideoCropStart());
                }
                return true;
            default:
                return true;
        }
    }

    private int handlerAt(float x) {
        // The tolerance is 1.5 handle widths on either side, 63 px for a 42 px handle; when both
        // handles are in reach, the left one wins.
        if (Math.abs(x - leftPos) <= thumbWidth * 1.5f) {
            return HANDLER_LEFT;
        }
        if (Math.abs(x - rightPos) <= thumbWidth * 1.5f) {
            return HANDLER_RIGHT;
        }
        return HANDLER_NONE;
    }

    /** Moves the touched handler, keeping the section between the minimum and maximum length. */
    private void moveHandler(float x) {
        // Length limits become pixels at the bar scale; without a maximum the gap is unbounded.
        float minGap = pixelsFor(minLimit);
        float maxGap = maxLimit > 0 ? pixelsFor(maxLimit) : Float.MAX_VALUE;
        if (touchHandler == HANDLER_LEFT) {
            // Clamped to thumbWidth and rightPos - minGap, then pushed right to within maxGap: a
            // width of 1080, a 42 px handle, 996 px for 15000 ms and a 3000 ms minimum give minGap
            // 199.2, so with the right handle at 1038 a drag to 950 stops at 838.8.
            float pos = Math.max(thumbWidth, Math.min(x, rightPos - minGap));
            pos = Math.max(pos, rightPos - maxGap);
            leftPos = pos;
            if (listener != null) {
                listener.notifyHandlerLeftTimePos(getVideoCropStart());
            }
        } else {
            // Mirror of the left case: bounded by rightMax and leftPos + minGap, then pulled left
            // to within maxGap of the left handle.
            float pos = Math.min(rightMax, Math.max(x, leftPos + minGap));
            pos = Math.min(pos, leftPos + maxGap);
            rightPos = pos;
            if (listener != null) {
                listener.notifyHandlerRightTimePos(getVideoCropEnd());
            }
        }
        maskBar.updateHandlerPosition((int) leftPos, (int) rightPos);
        invalidate();
    }

    private float pixelsFor(long timeMs) {
        long barTime = getBarTimeLen();
        if (barTime <= 0) {
            return 0;
        }
        return timeMs * getBarTimeWidth() / (float) barTime;
    }

    @Override
    public long getVideoTimeLen() {
        return videoTimeLen;
    }

    @Override
    public long getBarTimeLen() {
        // The bar spans the maximum only when the video is longer: 60000 ms with a 15000 ms
        // maximum gives 15000, a 10000 ms video gives 10000, and no maximum gives the whole video.
        if (maxLimit > 0 && videoTimeLen > maxLimit) {
            return maxLimit;
        }
        return videoTimeLen;
    }

    @Override
    public long getUnitFrameTime() {
        // At least 1 ms: 15000 ms gives 1500 per frame, and a 5 ms bar gives 1 instead of 0.
        return Math.max(1, getBarTimeLen() / FRAMES_PER_BAR);
    }

    @Override
    public void notifyRightHandlerMaxPosition(float position) {
        // The given strip x plus thumbWidth becomes the limit in view x, never past the inner
        // right edge: 600 gives a rightMax of 642 with a 42 px handle.
        rightMax = Math.min(getWidth() - thumbWidth, position + thumbWidth);
        // Only a handle that is now past the limit moves, and the listener is not told.
        if (rightPos > rightMax) {
            rightPos = rightMax;
            maskBar.updateHandlerPosition((int) leftPos, (int) rightPos);
        }
    }

    @Override
    public long getStartFrameTime() {
        return startFrameTime;
    }

    @Override
    public void setStartFrameTime(long startFrameTime) {
        this.startFrameTime = startFrameTime;
    }

    @Override
    public int getBarTimeWidth() {
        // Inner width between the handles: 1080 − 2 × 42 = 996 px; zero or negative before layout.
        return getWidth() - 2 * thumbWidth;
    }
}
