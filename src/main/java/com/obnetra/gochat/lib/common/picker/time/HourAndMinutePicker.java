/*
 * Combines an hour wheel and a minute wheel into one time picker. The constructor finds both
 * wheels in layout_time and registers itself as their listener. It then applies the
 * HourAndMinutePicker XML attributes and copies its own background to both wheels. Each wheel
 * change reads both wheels and reports the full hour and minute to one listener. Each styling
 * setter forwards the same value to both wheels, and getHourPicker and getMinutePicker give access
 * for settings that are not forwarded.
 */
package com.obnetra.gochat.lib.common.picker.time;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obnetra.gochat.lib.common.R;

/**
 * An hour wheel and a minute wheel side by side (layout_time); reports each change of either as
 * onTimeSelected(hour, minute). Styling set on it goes to both wheels.
 */
public class HourAndMinutePicker extends LinearLayout implements HourPicker.OnHourSelectedListener,
        MinutePicker.OnMinuteSelectedListener {
    private HourPicker mHourPicker;
    private MinutePicker mMinutePicker;
    private OnTimeSelectedListener mOnTimeSelectedListener;

    public HourAndMinutePicker(Context context) {
        this(context, null);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_time, this);
        mHourPicker = findViewById(R.id.hourPicker_layout_time);
        mHourPicker.setOnHourSelectedListener(this);
        mMinutePicker = findViewById(R.id.minutePicker_layout_time);
        mMinutePicker.setOnMinuteSelectedListener(this);
        // Attributes are read after both wheels are found, because every setter that initAttrs
        // calls forwards to them.
        initAttrs(context, attrs);
        // A background given in XML was applied by the super constructor before the wheels
        // existed, when the overrides below returned early, so it is copied to the wheels here.
        mHourPicker.setBackgroundDrawable(getBackground());
        mMinutePicker.setBackgroundDrawable(getBackground());
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes, as with the one-argument constructor, the wheels keep their own
        // defaults.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HourAndMinutePicker);

        int itemTextSize = typedArray.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemTextSize, getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        // Defaults for missing attributes: opaque black item text, gradual text on, not cyclic,
        // two items visible on each side of the selection, and the remaining sizes and colours
        // from the dimension and colour resources.
        int itemTextColor = typedArray.getColor(R.styleable.HourAndMinutePicker_itemTextColor, 0xFF000000);
        boolean textGradual = typedArray.getBoolean(R.styleable.HourAndMinutePicker_textGradual, true);
        boolean isCyclic = typedArray.getBoolean(R.styleable.HourAndMinutePicker_wheelCyclic, false);
        int halfVisibleItemCount = typedArray.getInteger(R.styleable.HourAndMinutePicker_halfVisibleItemCount, 2);
        int selectedItemTextColor = typedArray.getColor(R.styleable.HourAndMinutePicker_selectedTextColor, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = typedArray.getDimensionPixelSize(R.styleable.HourAndMinutePicker_selectedTextSize, getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));

        int itemWidthSpace = typedArray.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemWidthSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = typedArray.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemHeightSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        // Zoom of the selected item, the curtain and its border all default to on, and the curtain
        // colour defaults to opaque white.
        boolean zoomInSelectedItem = typedArray.getBoolean(R.styleable.HourAndMinutePicker_zoomInSelectedItem, true);
        boolean showWheelCurtain = typedArray.getBoolean(R.styleable.HourAndMinutePicker_wheelCurtain, true);
        int wheelCurtainColor = typedArray.getColor(R.styleable.HourAndMinutePicker_wheelCurtainColor, 0xFFFFFFFF);
        boolean showWheelCurtainBorder = typedArray.getBoolean(R.styleable.HourAndMinutePicker_wheelCurtainBorder, true);
        int wheelCurtainBorderColor = typedArray.getColor(R.styleable.HourAndMinutePicker_wheelCurtainBorderColor, getResources().getColor(R.color.com_ycuwq_datepicker_divider));

        // Recycled before the setters run, because every value has already been copied into
        // locals.
        typedArray.recycle();

        setTextSize(itemTextSize);

        setTextColor(itemTextColor);

        setTextGradual(textGradual);

        setCyclic(isCyclic);

        setHalfVisibleItemCount(halfVisibleItemCount);

        setSelectedItemTextColor(selectedItemTextColor);

        setSelectedItemTextSize(selectedItemTextSize);

        setItemWidthSpace(itemWidthSpace);

        setItemHeightSpace(itemHeightSpace);

        setZoomInSelectedItem(zoomInSelectedItem);

        setShowCurtain(showWheelCurtain);

        setCurtainColor(wheelCurtainColor);

        setShowCurtainBorder(showWheelCurtainBorder);

        setCurtainBorderColor(wheelCurtainBorderColor);

    }

    @Override
    public void onHourSelected(int hour) {
        // The argument is ignored and both wheels are read, so the listener gets the whole time on
        // either change.
        onTimeSelected();
    }

    @Override
    public void onMinuteSelected(int minute) {
        onTimeSelected();
    }

    private void onTimeSelected() {
        if (mOnTimeSelectedListener != null) {
            mOnTimeSelectedListener.onTimeSelected(getHour(), getMinute());
        }
    }

    public int getHour() {
        return mHourPicker.getSelectedHour();
    }

    public int getMinute() {
        return mMinutePicker.getSelectedMinute();
    }

    public void setTime(int hour, int minute) {
        // No smooth scroll, so both wheels jump straight to the given time; the hour serves
        // directly as its wheel position.
        mHourPicker.setSelectedHour(hour, false);
        mMinutePicker.setSelectedMinute(minute, false);
    }

    /**
     * Gives direct access to one wheel for settings this class does not forward to both.
     */
    public HourPicker getHourPicker() {
        return mHourPicker;
    }

    public MinutePicker getMinutePicker() {
        return mMinutePicker;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The LinearLayout constructor can apply a background before the wheel fields are set, so
        // the colour is passed on only once both wheels exist.
        if (mHourPicker == null || mMinutePicker == null) {
            return;
        }
        mHourPicker.setBackgroundColor(color);
        mMinutePicker.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mHourPicker == null || mMinutePicker == null) {
            return;
        }
        mHourPicker.setBackgroundResource(resId);
        mMinutePicker.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (mHourPicker == null || mMinutePicker == null) {
            return;
        }
        mHourPicker.setBackgroundDrawable(background);
        mMinutePicker.setBackgroundDrawable(background);
    }

    public void setTextColor(int textColor) {
        mHourPicker.setTextColor(textColor);
        mMinutePicker.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        mHourPicker.setTextSize(textSize);
        mMinutePicker.setTextSize(textSize);
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mHourPicker.setSelectedItemTextColor(selectedItemTextColor);
        mMinutePicker.setSelectedItemTextColor(selectedItemTextColor);
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mHourPicker.setSelectedItemTextSize(selectedItemTextSize);
        mMinutePicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        mHourPicker.setHalfVisibleItemCount(halfVisibleItemCount);
        mMinutePicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mHourPicker.setItemWidthSpace(itemWidthSpace);
        mMinutePicker.setItemWidthSpace(itemWidthSpace);
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mHourPicker.setItemHeightSpace(itemHeightSpace);
        mMinutePicker.setItemHeightSpace(itemHeightSpace);
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mHourPicker.setZoomInSelectedItem(zoomInSelectedItem);
        mMinutePicker.setZoomInSelectedItem(zoomInSelectedItem);
    }

    /**
     * Both wheels share one cyclic setting; to make them differ, set it on a single wheel through
     * getHourPicker or getMinutePicker.
     */
    public void setCyclic(boolean cyclic) {
        mHourPicker.setCyclic(cyclic);
        mMinutePicker.setCyclic(cyclic);
    }

    public void setTextGradual(boolean textGradual) {
        mHourPicker.setTextGradual(textGradual);
        mMinutePicker.setTextGradual(textGradual);
    }

    public void setShowCurtain(boolean showCurtain) {
        mHourPicker.setShowCurtain(showCurtain);
        mMinutePicker.setShowCurtain(showCurtain);
    }

    public void setCurtainColor(int curtainColor) {
        mHourPicker.setCurtainColor(curtainColor);
        mMinutePicker.setCurtainColor(curtainColor);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mHourPicker.setShowCurtainBorder(showCurtainBorder);
        mMinutePicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainBorderColor(int curtainBorderColor) {
        mHourPicker.setCurtainBorderColor(curtainBorderColor);
        mMinutePicker.setCurtainBorderColor(curtainBorderColor);
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        mHourPicker.setIndicatorTextColor(indicatorTextColor);
        mMinutePicker.setIndicatorTextColor(indicatorTextColor);
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        mHourPicker.setIndicatorTextSize(indicatorTextSize);
        mMinutePicker.setIndicatorTextSize(indicatorTextSize);
    }

    /**
     * Unlike the other setters, this one takes a separate label for each wheel, hour first.
     */
    public void setIndicatorText(String hour, String minute) {
        mHourPicker.setIndicatorText(hour);
        mMinutePicker.setIndicatorText(minute);
    }

    /**
     * There is only one listener: a new one replaces the old, and null stops the reports.
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }
}
