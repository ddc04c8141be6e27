/*
 * Combines two wheel children, inflated from one layout, into a single LinearLayout: a day wheel
 * and an hour-and-minute wheel. The constructor inflates the layout, looks up both children,
 * registers itself as their selection listener, and then applies the XML styling attributes. Every
 * styling setter forwards the same value to both wheels, so the children must be found before any
 * setter runs. Background changes are mirrored onto both children. The getters read the current
 * day, hour and minute straight from the wheels, and onDateSelected packs those three readings
 * into one callback.
 */
package com.obnetra.gochat.lib.common.picker.datapicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.time.HourAndMinutePicker;

public class Day365DatePicker extends LinearLayout implements AllDayPicker.OnAllDaySelectedListener, HourAndMinutePicker.OnTimeSelectedListener {
    /**
     * Both child wheels are assigned in initChild and stay null until then, which is why the
     * background overrides check them before use.
     */
    private HourAndMinutePicker mHMPicker;
    private AllDayPicker mAllDayPicker;
    /**
     * This callback is optional; while it is null, onDateSelected does nothing.
     */
    private OnDateSelectedListener mOnDateSelectedListener;

    public Day365DatePicker(Context context) {
        this(context, null);
    }

    public Day365DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Day365DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout as children of this view, so findViewById in initChild can
        // locate both wheels.
        LayoutInflater.from(context).inflate(R.layout.layout_day365_date, this);
        // Must run before initAttrs, because each setter that initAttrs calls dereferences both
        // children without a null check.
        initChild();
        initAttrs(context, attrs);
        // A background given in XML is applied by the superclass constructor while the children
        // are still null, so the guarded overrides skip them. Copying it here afterwards gives
        // both wheels the same background.
        mAllDayPicker.setBackgroundDrawable(getBackground());
        mHMPicker.setBackgroundDrawable(getBackground());
    }

    /**
     * Reads the Day365Picker styleable attributes, falling back to resource values or literals:
     * opaque black text, opaque white curtain, two half-visible items, non-cyclic, gradual text,
     * zoomed selection, and curtain and border shown. Each value goes through the matching public
     * setter. With no attribute set, it returns at once and the wheels keep their own defaults.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Day365Picker);

        int itemTextSize = typedArray.getDimensionPixelSize(R.styleable.Day365Picker_itemTextSize, getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        int itemTextColor = typedArray.getColor(R.styleable.Day365Picker_itemTextColor, 0xFF000000);
        boolean textGradual = typedArray.getBoolean(R.styleable.Day365Picker_textGradual, true);
        boolean isCyclic = typedArray.getBoolean(R.styleable.Day365Picker_wheelCyclic, false);
        int halfVisibleItemCount = typedArray.getInteger(R.styleable.Day365Picker_halfVisibleItemCount, 2);
        int selectedItemTextColor = typedArray.getColor(R.styleable.Day365Picker_selectedTextColor, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = typedArray.getDimensionPixelSize(R.styleable.Day365Picker_selectedTextSize, getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));

        int itemWidthSpace = typedArray.getDimensionPixelSize(R.styleable.Day365Picker_itemWidthSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = typedArray.getDimensionPixelSize(R.styleable.Day365Picker_itemHeightSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        boolean zoomInSelectedItem = typedArray.getBoolean(R.styleable.Day365Picker_zoomInSelectedItem, true);
        boolean showWheelCurtain = typedArray.getBoolean(R.styleable.Day365Picker_wheelCurtain, true);
        int wheelCurtainColor = typedArray.getColor(R.styleable.Day365Picker_wheelCurtainColor, 0xFFFFFFFF);
        boolean showWheelCurtainBorder = typedArray.getBoolean(R.styleable.Day365Picker_wheelCurtainBorder, true);
        int wheelCurtainBorderColor = typedArray.getColor(R.styleable.Day365Picker_wheelCurtainBorderColor, getResources().getColor(R.color.com_ycuwq_datepicker_divider));

        // Every value has already been copied into a local, so the array can be recycled before
        // the setters run.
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

    /**
     * Looks up both wheels by id and registers this view as each one's selection listener. If an
     * id is absent from the inflated layout, findViewById returns null and the listener call
     * throws.
     */
    private void initChild() {
        mAllDayPicker = findViewById(R.id.alldayPicker_layout_date);
        mAllDayPicker.setOnAllDaySelectedListener(this);
        mHMPicker = findViewById(R.id.hourAndMinutePicker_layout_date);
        mHMPicker.setOnTimeSelectedListener(this);
    }

    @Override
    public void OnAllDaySelected(String year) {
    }

    /**
     * Applies the color to this view and, once the children exist, to both wheels; while they are
     * still null, only this view changes.
     */
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mAllDayPicker == null || mHMPicker == null) {
            return;
        }
        mAllDayPicker.setBackgroundColor(color);
        mHMPicker.setBackgroundColor(color);
    }

    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mAllDayPicker == null || mHMPicker == null) {
            return;
        }
        mAllDayPicker.setBackgroundResource(resId);
        mHMPicker.setBackgroundResource(resId);
    }

    /**
     * Uses the same mirroring as setBackgroundColor. The superclass constructor reaches this
     * method for an XML background before the children exist, so the null guard is required.
     */
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (mAllDayPicker == null || mHMPicker == null) {
            return;
        }
        mAllDayPicker.setBackgroundDrawable(background);
        mHMPicker.setBackgroundDrawable(background);
    }

    @Override
    public void onTimeSelected(int hour, int minute) {
    }

    /**
     * Reads the day string, hour and minute from the wheels at call time and passes them to the
     * listener if one is set.
     */
    private void onDateSelected() {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateSelected(getAllday(), getHour(), getMinute());
        }
    }

    /**
     * Converts the wheel's int hour to text by string concatenation, without zero padding: hour 9
     * gives "9", not "09".
     */
    public String getHour() {
        return mHMPicker.getHour() + "";
    }

    /**
     * Uses the same unpadded conversion as getHour, so minute 5 gives "5".
     */
    public String getMinute() {
        return mHMPicker.getMinute() + "";
    }


    /**
     * Moves both wheels to the given values: year, month and allday go to the day wheel, and hour
     * and minute go to the time wheel. If either child is missing, it returns without changing
     * anything.
     */
    public void setDate(int year, int month, int allday, int hour, int minute) {
        if (mAllDayPicker == null || mHMPicker == null) {
            return;
        }
        mAllDayPicker.setSelectedDay(year, month, allday);
        mHMPicker.setTime(hour, minute);
    }

    /**
     * Exposes the day wheel itself, so callers can configure it beyond what the forwarding setters
     * offer.
     */
    public AllDayPicker getYearPicker() {
        return mAllDayPicker;
    }


    /**
     * Exposes the hour-and-minute wheel itself.
     */
    public HourAndMinutePicker getMonthPicker() {
        return mHMPicker;
    }

    /**
     * This setter and every setter below it forward one value to both wheels with no null guard,
     * so they are usable only after initChild has run.
     */
    public void setTextColor(int textColor) {
        mHMPicker.setTextColor(textColor);
        mAllDayPicker.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        mHMPicker.setTextSize(textSize);
        mAllDayPicker.setTextSize(textSize);
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mHMPicker.setSelectedItemTextColor(selectedItemTextColor);
        mAllDayPicker.setSelectedItemTextColor(selectedItemTextColor);
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mHMPicker.setSelectedItemTextSize(selectedItemTextSize);
        mAllDayPicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        mHMPicker.setHalfVisibleItemCount(halfVisibleItemCount);
        mAllDayPicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mHMPicker.setItemWidthSpace(itemWidthSpace);
        mAllDayPicker.setItemWidthSpace(itemWidthSpace);
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mHMPicker.setItemHeightSpace(itemHeightSpace);
        mAllDayPicker.setItemHeightSpace(itemHeightSpace);
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mHMPicker.setZoomInSelectedItem(zoomInSelectedItem);
        mAllDayPicker.setZoomInSelectedItem(zoomInSelectedItem);
    }

    public void setCyclic(boolean cyclic) {
        mHMPicker.setCyclic(cyclic);
        mAllDayPicker.setCyclic(cyclic);
    }

    public void setTextGradual(boolean textGradual) {
        mHMPicker.setTextGradual(textGradual);
        mAllDayPicker.setTextGradual(textGradual);
    }

    public void setShowCurtain(boolean showCurtain) {
        mHMPicker.setShowCurtain(showCurtain);
        mAllDayPicker.setShowCurtain(showCurtain);
    }

    public void setCurtainColor(int curtainColor) {
        mHMPicker.setCurtainColor(curtainColor);
        mAllDayPicker.setCurtainColor(curtainColor);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mHMPicker.setShowCurtainBorder(showCurtainBorder);
        mAllDayPicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainBorderColor(int curtainBorderColor) {
        mHMPicker.setCurtainBorderColor(curtainBorderColor);
        mAllDayPicker.setCurtainBorderColor(curtainBorderColor);
    }


    /**
     * The first argument goes to the day wheel, and the other two go to the hour-and-minute wheel.
     */
    public void setIndicatorText(String year, String month, String dayOfMonth) {
        mAllDayPicker.setIndicatorText(year);
        mHMPicker.setIndicatorText(month, dayOfMonth);
    }


    public void setIndicatorTextColor(int color) {
        mAllDayPicker.setIndicatorTextColor(color);
        mHMPicker.setIndicatorTextColor(color);
    }

    /**
     * Calls setIndicatorTextSize on both wheels.
     */
    public void setIndicatorTextSize(int textSize) {
        mAllDayPicker.setIndicatorTextSize(textSize);
        mHMPicker.setIndicatorTextSize(textSize);
    }


    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Returns whatever string the day wheel reports as its selection.
     */
    public String getAllday() {
        return mAllDayPicker.getSelectedDay();
    }

    /**
     * Carries the selection as three strings; hour and minute are unpadded decimal numbers, as
     * produced by getHour and getMinute.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String allday, String hour, String minute);
    }

}
