/*
 * Wheel picker over seven monthly-income band strings from resources. The constructor builds the
 * list, jumps without animation to the lowest band, and then attaches a wheel listener. That
 * listener stores the chosen string and forwards it to an optional OnIncomeSelectedListener.
 * Callers select a band by passing its exact string or reset it with setReset.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 月收入选择器
 */
public class IncomePicker extends WheelPicker<String> {

    /**
     * Default band, the five string at position 0.
     */
    private String initIncome;
    /**
     * Updated by the wheel listener, and seeded with the default so getSelectedIncome is set
     * before any scroll.
     */
    private String selectedIncome;

    private OnIncomeSelectedListener onIncomeSelectedListener;

    public IncomePicker(Context context) {
        this(context, null);
    }

    public IncomePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedIncome = getContext().getString(R.string.mine_inc_five);
        initIncome = getContext().getString(R.string.mine_inc_five);
        // Pads numbers to three integer digits (8 becomes 008), matching the width sample "000".
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // Builds the list first, since setSelectedIncome finds the default by searching it.
        updateIncome();
        setSelectedIncome(initIncome, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedIncome = item;
                if (onIncomeSelectedListener != null) {
                    onIncomeSelectedListener.onIncomeSelected(item);
                }
            }
        });
    }

    /**
     * Bands in ascending order: five 0, ten 1, twenty 2, thirty 3, fifty 4, hundred 5,
     * hundredAbove 6.
     */
    private void updateIncome() {
        List<String> incomeList = new ArrayList<>();
        incomeList.add(getContext().getString(R.string.mine_inc_five));
        incomeList.add(getContext().getString(R.string.mine_inc_ten));
        incomeList.add(getContext().getString(R.string.mine_inc_twenty));
        incomeList.add(getContext().getString(R.string.mine_inc_thirty));
        incomeList.add(getContext().getString(R.string.mine_inc_fifty));
        incomeList.add(getContext().getString(R.string.mine_inc_hundred));
        incomeList.add(getContext().getString(R.string.mine_inc_hundredAbove));
        setDataList(incomeList);
    }

    /**
     * Uses equals via indexOf, so the string must match a resource exactly; for example, the
     * thirty string maps to 3.
     */
    public void setSelectedIncome(String income, boolean smoothScroll) {
        int position = getDataList().indexOf(income);
        setCurrentPosition(position, smoothScroll);
    }

    /**
     * Non-animated jump back to position 0.
     */
    public void setReset() {
        setSelectedIncome(initIncome, false);
    }

    public void setSelectedIncome(String income) {
        setSelectedIncome(income, true);
    }

    public String getSelectedIncome() {
        return selectedIncome;
    }

    public void setOnIncomeSelectedListener(OnIncomeSelectedListener listener) {
        this.onIncomeSelectedListener = listener;
    }

    public interface OnIncomeSelectedListener {
        /**
         * 选择回调
         *
         * @param item 月收入
         */
        void onIncomeSelected(String item);
    }

}
