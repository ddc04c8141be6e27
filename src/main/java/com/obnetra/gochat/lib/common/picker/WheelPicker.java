/*
 * Draws a scrollable column of items whose position is one integer, mScrollOffsetY, which touch
 * handling and the Scroller change and which onDraw, settle and the setters read. A drag moves the
 * offset directly. On release, a tap, fling or slow drag starts the Scroller; mScrollerRunnable
 * copies its value into the offset each animation frame, and when it stops settle snaps to a whole
 * row, fixes mCurrentPosition and notifies the listener. Row height comes from computeTextSize, so
 * setters that change text size, spacing, format or data recompute it, and those that change row
 * height or data also reset the offset from mCurrentPosition.
 */
package com.obnetra.gochat.lib.common.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.obnetra.gochat.lib.common.R;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected item sits in the middle between halfVisibleItemCount
 * items above and below, drawn larger and in the selected colour, the others fading (textGradual)
 * towards the edges. Drag or fling to turn it; it always comes to rest on an item and reports it
 * through OnWheelChangeListener. A cyclic wheel wraps around; otherwise it stops at the ends.
 */
public class WheelPicker<T> extends View {

    /**
     * Holds the list passed to setDataList itself, not a copy; getDataList returns this same list.
     */
    private List<T> mDataList = new ArrayList<>();
    /**
     * Applied only to Number items, see itemText.
     */
    @Nullable
    private Format mDataFormat;

    private int mItemTextColor;
    private int mItemTextSize;
    private boolean mTextGradual;
    /**
     * Size of the centre row when zoom is on; computeTextSize measures with the larger of this and
     * mItemTextSize so the zoomed row always fits.
     */
    private int mSelectedItemTextColor;
    private int mSelectedItemTextSize;
    private String mIndicatorText;
    private int mIndicatorTextColor;
    private int mIndicatorTextSize;
    /**
     * Sample text whose width also counts toward mTextMaxWidth, so the wheel can be wider than any
     * item now in the list.
     */
    private String mItemMaximumWidthText;
    /**
     * Rows drawn on each side of the centre; the view asks for 2 * this + 1 rows of height.
     */
    private int mHalfVisibleItemCount;
    private int mItemWidthSpace;
    private int mItemHeightSpace;
    /**
     * Index last reported; during a smooth scroll it keeps the old index until settle updates it.
     */
    private int mCurrentPosition;
    private boolean mIsZoomInSelectedItem;
    private boolean mIsCyclic;
    private boolean mIsShowCurtain;
    private int mCurtainColor;
    private boolean mIsShowCurtainBorder;
    private int mCurtainBorderColor;

    /**
     * mPaint draws the outer rows; mSelectedItemPaint draws rows within half a row of the centre
     * and also does all measuring in computeTextSize.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mSelectedItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mCurtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One-row band around mCenterY, set in onSizeChanged; the curtain fills it and the border
     * lines run along its top and bottom.
     */
    private final Rect mSelectedItemRect = new Rect();

    private int mTextMaxWidth;
    private int mTextMaxHeight;
    /**
     * Text height plus mItemHeightSpace; drawing and touch handling are skipped while it is 0.
     */
    private int mItemHeight;
    private int mCenterX;
    private int mCenterY;

    /** Distance the wheel has turned: item i is in the middle when it equals -i * mItemHeight. */
    private int mScrollOffsetY;

    /**
     * Animates mScrollOffsetY after release and for smooth setCurrentPosition; its Y value is the
     * offset itself.
     */
    private final Scroller mScroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker mTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * mLastDownY is the y of the previous move, for step-by-step deltas; mTouchDownY stays at the
     * down point for the slop test.
     */
    private int mLastDownY;
    private int mTouchDownY;
    /**
     * Set once the finger passes mTouchSlop; an up without it counts as a tap.
     */
    private boolean mIsDragging;

    private OnWheelChangeListener<T> mOnWheelChangeListener;

    /**
     * Reposts itself each animation frame while the Scroller runs; when the Scroller ends, settle
     * aligns and reports, and may start one more snap if the end was not on a row.
     */
    private final Runnable mScrollerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollOffsetY = mScroller.getCurrY();
                postInvalidate();
                postOnAnimation(this);
            } else if (mItemHeight > 0) {
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes come first because computeTextSize below needs the sizes they set.
        initAttrs(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new Scroller(context);
        // Items are centred on mCenterX; the indicator starts at its x and runs to the right.
        mIndicatorPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedItemPaint.setTextAlign(Paint.Align.CENTER);
        // Gives mItemHeight a value before the first measure, even with no data.
        computeTextSize();
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        mItemTextSize = a.getDimensionPixelSize(R.styleable.WheelPicker_itemTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        mItemTextColor = a.getColor(R.styleable.WheelPicker_itemTextColor, Color.BLACK);
        mTextGradual = a.getBoolean(R.styleable.WheelPicker_textGradual, true);
        mIsCyclic = a.getBoolean(R.styleable.WheelPicker_wheelCyclic, false);
        mHalfVisibleItemCount = a.getInteger(R.styleable.WheelPicker_halfVisibleItemCount, 2);
        mItemMaximumWidthText = a.getString(R.styleable.WheelPicker_itemMaximumWidthText);
        mSelectedItemTextColor = a.getColor(R.styleable.WheelPicker_selectedTextColor,
                getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        mSelectedItemTextSize = a.getDimensionPixelSize(R.styleable.WheelPicker_selectedTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));
        mCurrentPosition = a.getInteger(R.styleable.WheelPicker_currentItemPosition, 0);
        mItemWidthSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_itemWidthSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        mItemHeightSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_itemHeightSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        mIsZoomInSelectedItem = a.getBoolean(R.styleable.WheelPicker_zoomInSelectedItem, true);
        mIsShowCurtain = a.getBoolean(R.styleable.WheelPicker_wheelCurtain, true);
        mCurtainColor = a.getColor(R.styleable.WheelPicker_wheelCurtainColor, Color.parseColor("#303d3d3d"));
        mIsShowCurtainBorder = a.getBoolean(R.styleable.WheelPicker_wheelCurtainBorder, true);
        mCurtainBorderColor = a.getColor(R.styleable.WheelPicker_wheelCurtainBorderColor,
                getResources().getColor(R.color.com_ycuwq_datepicker_divider));
        mIndicatorText = a.getString(R.styleable.WheelPicker_indicatorText);
        // When not set in XML, indicator colour and size default to the selected colour and the
        // item size.
        mIndicatorTextColor = a.getColor(R.styleable.WheelPicker_indicatorTextColor, mSelectedItemTextColor);
        mIndicatorTextSize = a.getDimensionPixelSize(R.styleable.WheelPicker_indicatorTextSize, mItemTextSize);
        a.recycle();
    }

    /** Measures the widest and tallest item text and from that the height of one row. */
    private void computeTextSize() {
        mTextMaxWidth = 0;
        mTextMaxHeight = 0;
        // With no data and no sample text only the height can be known, so the width stays 0.
        if (mDataList.isEmpty() && TextUtils.isEmpty(mItemMaximumWidthText)) {
            mSelectedItemPaint.setTextSize(Math.max(mSelectedItemTextSize, mItemTextSize));
            Paint.FontMetrics fm = mSelectedItemPaint.getFontMetrics();
            mTextMaxHeight = (int) (fm.descent - fm.ascent);
        } else {
            mSelectedItemPaint.setTextSize(Math.max(mSelectedItemTextSize, mItemTextSize));
            if (!TextUtils.isEmpty(mItemMaximumWidthText)) {
                mTextMaxWidth = (int) mSelectedItemPaint.measureText(mItemMaximumWidthText);
            }
            for (T item : mDataList) {
                mTextMaxWidth = Math.max(mTextMaxWidth, (int) mSelectedItemPaint.measureText(itemText(item)));
            }
            Paint.FontMetrics fm = mSelectedItemPaint.getFontMetrics();
            mTextMaxHeight = (int) (fm.descent - fm.ascent);
        }
        // Example: text 40 px tall and spacing 20 give rows of 60 px.
        mItemHeight = mTextMaxHeight + mItemHeightSpace;
    }

    private String itemText(T item) {
        if (item == null) {
            return "";
        }
        // A format applies to numbers only; other items show their own text.
        if (mDataFormat != null && item instanceof Number) {
            return mDataFormat.format(item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mTextMaxWidth + mItemWidthSpace;
        if (!TextUtils.isEmpty(mIndicatorText)) {
            mIndicatorPaint.setTextSize(mIndicatorTextSize);
            // The indicator width is added twice, leaving equal room on both sides so the items
            // stay centred while the indicator is drawn to their right.
            width += (int) mIndicatorPaint.measureText(mIndicatorText) * 2;
        }
        // Example: halfVisibleItemCount 2 and 60 px rows ask for 5 rows, 300 px, plus padding;
        // resolveSize lets an exact or at-most parent spec win.
        int height = mItemHeight * (mHalfVisibleItemCount * 2 + 1);
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre of the content area, shifted by any uneven padding.
        mCenterX = (w + getPaddingLeft() - getPaddingRight()) / 2;
        mCenterY = (h + getPaddingTop() - getPaddingBottom()) / 2;
        mSelectedItemRect.set(getPaddingLeft(), mCenterY - mItemHeight / 2,
                w - getPaddingRight(), mCenterY + mItemHeight / 2);
        // Re-derives the offset so the selected row sits in the middle after a resize.
        mScrollOffsetY = -mItemHeight * mCurrentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The curtain is drawn before the text so the text lies on top of it.
        if (mIsShowCurtain) {
            mCurtainPaint.setStyle(Paint.Style.FILL);
            mCurtainPaint.setColor(mCurtainColor);
            canvas.drawRect(mSelectedItemRect, mCurtainPaint);
        }
        if (mIsShowCurtainBorder) {
            mCurtainPaint.setStyle(Paint.Style.STROKE);
            mCurtainPaint.setColor(mCurtainBorderColor);
            canvas.drawLine(mSelectedItemRect.left, mSelectedItemRect.top, mSelectedItemRect.right, mSelectedItemRect.top, mCurtainPaint);
            canvas.drawLine(mSelectedItemRect.left, mSelectedItemRect.bottom, mSelectedItemRect.right, mSelectedItemRect.bottom, mCurtainPaint);
        }
        int size = mDataList.size();
        if (size == 0 || mItemHeight == 0) {
            return;
        }
        // The item nearest the middle, then the rows around it; one extra row on each side keeps
        // the edges filled while turning.
        int middle = Math.round(-mScrollOffsetY / (float) mItemHeight);
        for (int i = middle - mHalfVisibleItemCount - 1; i <= middle + mHalfVisibleItemCount + 1; i++) {
            int index = i;
            if (mIsCyclic) {
                // Wraps any i into 0..size-1: i = -1 with 12 items gives ((-1 % 12) + 12) % 12 =
                // 11.
                index = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            String text = itemText(mDataList.get(index));
            // At offset 0, row i lies i rows below the centre; the offset moves every row
            // together.
            float itemCenterY = mCenterY + i * mItemHeight + mScrollOffsetY;
            float distance = Math.abs(itemCenterY - mCenterY);
            float fraction = Math.min(1f, distance / mItemHeight);
            Paint paint;
            // A row within half a row of the centre is drawn as selected; with zoom its size grows
            // toward the selected size as it nears the centre, e.g. item 16, selected 20 and
            // fraction 0.33 give 16 + 4 * 0.67 ≈ 18.7.
            if (fraction < 0.5f) {
                paint = mSelectedItemPaint;
                paint.setColor(mSelectedItemTextColor);
                paint.setTextSize(mIsZoomInSelectedItem
                        ? mItemTextSize + (mSelectedItemTextSize - mItemTextSize) * (1 - fraction)
                        : mItemTextSize);
            } else {
                paint = mPaint;
                paint.setColor(mItemTextColor);
                paint.setTextSize(mItemTextSize);
            }
            if (mTextGradual) {
                // Alpha falls linearly to 0 one row beyond the last visible row and is set after
                // setColor, which also sets alpha: half 2 and 60 px rows give maxDistance 180, so
                // a row 120 px away gets 255 * (1 - 0.67) ≈ 85.
                float maxDistance = mItemHeight * (mHalfVisibleItemCount + 1f);
                int alpha = (int) (255 * Math.max(0f, 1f - distance / maxDistance));
                paint.setAlpha(alpha);
            } else {
                paint.setAlpha(255);
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent + descent puts the glyphs'
            // vertical middle on itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, mCenterX, baseline, paint);
        }
        if (!TextUtils.isEmpty(mIndicatorText)) {
            mIndicatorPaint.setColor(mIndicatorTextColor);
            mIndicatorPaint.setTextSize(mIndicatorTextSize);
            Paint.FontMetrics fm = mIndicatorPaint.getFontMetrics();
            // The indicator's left edge is the right edge of the widest item text.
            canvas.drawText(mIndicatorText, mCenterX + mTextMaxWidth / 2f,
                    mCenterY - (fm.ascent + fm.descent) / 2, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data or a row height the event goes to the default View handling.
        if (!isEnabled() || mDataList.isEmpty() || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down stops any running turn so the finger catches the wheel where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                removeCallbacks(mScrollerRunnable);
                mIsDragging = false;
                mTouchDownY = mLastDownY = (int) event.getY();
                // Keeps scrolling parents from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                // Moves smaller than the touch slop from the down point do not start a drag.
                if (!mIsDragging && Math.abs(y - mTouchDownY) < mTouchSlop) {
                    break;
                }
                mIsDragging = true;
                // Moving the finger down raises the offset, which brings earlier items toward the
                // centre.
                mScrollOffsetY += y - mLastDownY;
                mLastDownY = y;
                if (!mIsCyclic) {
                    // A non-cyclic wheel stays between minOffset (last item centred) and 0 (first
                    // item centred).
                    mScrollOffsetY = Math.max(minOffset(), Math.min(0, mScrollOffsetY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!mIsDragging) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    int rows = Math.round((event.getY() - mCenterY) / mItemHeight);
                    if (rows != 0) {
                        mScroller.startScroll(0, mScrollOffsetY, 0, -rows * mItemHeight);
                        postOnAnimation(mScrollerRunnable);
                    } else {
                        // A tap on the centre row only snaps and reports.
                        settle();
                    }
                } else {
                    // Velocity in pixels per second, capped at the system maximum.
                    mTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) mTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        // A cyclic wheel flings within half the int range on each side; a
                        // non-cyclic one stays between minOffset and 0.
                        mScroller.fling(0, mScrollOffsetY, 0, velocity, 0, 0,
                                mIsCyclic ? Integer.MIN_VALUE / 2 : minOffset(),
                                mIsCyclic ? Integer.MAX_VALUE / 2 : 0);
                        // Lands the fling on a row boundary.
                        mScroller.setFinalY(alignedOffset(mScroller.getFinalY()));
                    } else {
                        // A slow release eases to the nearest row.
                        mScroller.startScroll(0, mScrollOffsetY, 0, alignedOffset(mScrollOffsetY) - mScrollOffsetY);
                    }
                    postOnAnimation(mScrollerRunnable);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // After an up the runnable settles once the Scroller stops, so settle runs here
                // only on a real cancel; both paths then free the tracker.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    settle();
                }
                if (mTracker != null) {
                    mTracker.recycle();
                    mTracker = null;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private int minOffset() {
        // Offset with the last item in the middle: 10 items and 60 px rows give -540.
        return -mItemHeight * (mDataList.size() - 1);
    }

    private int alignedOffset(int offset) {
        // Nearest whole row: -130 with 60 px rows gives round(-2.17) * 60 = -120.
        return Math.round(offset / (float) mItemHeight) * mItemHeight;
    }

    /** Snaps to the nearest row and reports it when it differs from the last one reported. */
    private void settle() {
        // While off a row, settle starts a snap and returns; the runnable calls it again when the
        // snap ends.
        int aligned = alignedOffset(mScrollOffsetY);
        if (aligned != mScrollOffsetY) {
            mScroller.startScroll(0, mScrollOffsetY, 0, aligned - mScrollOffsetY);
            postOnAnimation(mScrollerRunnable);
            return;
        }
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        // The offset is aligned here, so the division is exact. Cyclic positions wrap, e.g. -780
        // with 60 px rows and 12 items gives 13, then 1 and offset -60; other positions are
        // clamped into the list.
        int position = -mScrollOffsetY / mItemHeight;
        position = mIsCyclic ? ((position % size) + size) % size : Math.max(0, Math.min(size - 1, position));
        // A cyclic wheel keeps its offset within one turn.
        mScrollOffsetY = -position * mItemHeight;
        // Only a change is reported; landing on the same row again is silent.
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelSelected(mDataList.get(position), position);
            }
        }
        invalidate();
    }

    /**
     * A shorter list pulls an out-of-range position to the last item, or 0 when empty; the row
     * height is recomputed and the offset reset, with no listener call.
     */
    public synchronized void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        if (mCurrentPosition >= mDataList.size()) {
            mCurrentPosition = Math.max(0, mDataList.size() - 1);
        }
        computeTextSize();
        mScrollOffsetY = -mItemHeight * mCurrentPosition;
        requestLayout();
        postInvalidate();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        setCurrentPosition(currentPosition, true);
    }

    /**
     * Turns to currentPosition, clamped into the list; a position already selected does nothing.
     * Without smoothScroll the listener hears of it at once, otherwise when the wheel stops.
     */
    public synchronized void setCurrentPosition(int currentPosition, boolean smoothScroll) {
        // An empty list gives -1 here, which the next check turns into 0.
        if (currentPosition > mDataList.size() - 1) {
            currentPosition = mDataList.size() - 1;
        }
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        if (mCurrentPosition == currentPosition) {
            return;
        }
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Animates only when laid out with a row height; mCurrentPosition and the listener are
        // then updated by settle when the turn ends.
        if (smoothScroll && mItemHeight > 0 && isLaidOut()) {
            mScroller.startScroll(0, mScrollOffsetY, 0, -currentPosition * mItemHeight - mScrollOffsetY);
            postOnAnimation(mScrollerRunnable);
        } else {
            // Jumps at once and reports, unless the list is empty.
            mCurrentPosition = currentPosition;
            mScrollOffsetY = -mItemHeight * mCurrentPosition;
            postInvalidate();
            if (mOnWheelChangeListener != null && !mDataList.isEmpty()) {
                mOnWheelChangeListener.onWheelSelected(mDataList.get(currentPosition), currentPosition);
            }
        }
    }

    public void setDataFormat(@Nullable Format dataFormat) {
        mDataFormat = dataFormat;
        // A new format changes item text and so the measured width.
        computeTextSize();
        requestLayout();
        postInvalidate();
    }

    public Format getDataFormat() {
        return mDataFormat;
    }

    public void setItemMaximumWidthText(String itemMaximumWidthText) {
        mItemMaximumWidthText = itemMaximumWidthText;
        computeTextSize();
        requestLayout();
        postInvalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        mOnWheelChangeListener = onWheelChangeListener;
    }

    public void setTextColor(int textColor) {
        mItemTextColor = textColor;
        postInvalidate();
    }

    public void setTextSize(int textSize) {
        mItemTextSize = textSize;
        computeTextSize();
        requestLayout();
        postInvalidate();
    }

    public void setTextGradual(boolean textGradual) {
        mTextGradual = textGradual;
        postInvalidate();
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mSelectedItemTextColor = selectedItemTextColor;
        postInvalidate();
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mSelectedItemTextSize = selectedItemTextSize;
        computeTextSize();
        requestLayout();
        postInvalidate();
    }

    public void setIndicatorText(String indicatorText) {
        // Only the measured width depends on the indicator; onDraw reads the text itself.
        mIndicatorText = indicatorText;
        requestLayout();
        postInvalidate();
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        mIndicatorTextColor = indicatorTextColor;
        postInvalidate();
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        mIndicatorTextSize = indicatorTextSize;
        requestLayout();
        postInvalidate();
    }

    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        // Only measure uses this at once; the draw loop reads it on the next draw.
        mHalfVisibleItemCount = halfVisibleItemCount;
        requestLayout();
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mItemWidthSpace = itemWidthSpace;
        requestLayout();
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mItemHeightSpace = itemHeightSpace;
        computeTextSize();
        // The row height has changed, so the offset is re-derived to keep the selected row
        // centred.
        mScrollOffsetY = -mItemHeight * mCurrentPosition;
        requestLayout();
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mIsZoomInSelectedItem = zoomInSelectedItem;
        postInvalidate();
    }

    public void setCyclic(boolean cyclic) {
        // Only drawing and touch read the flag; the current offset is left as it is.
        mIsCyclic = cyclic;
        postInvalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        mIsShowCurtain = showCurtain;
        postInvalidate();
    }

    public void setCurtainColor(int curtainColor) {
        mCurtainColor = curtainColor;
        postInvalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mIsShowCurtainBorder = showCurtainBorder;
        postInvalidate();
    }

    public void setCurtainBorderColor(int curtainBorderColor) {
        mCurtainBorderColor = curtainBorderColor;
        postInvalidate();
    }

    /**
     * Called from settle and from setCurrentPosition with the item and its index.
     */
    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }
}
