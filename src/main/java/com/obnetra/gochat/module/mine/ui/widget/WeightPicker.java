/*
 * Wheel picker for body weight in whole kilograms, converting between int weights and display
 * strings. The list holds a below-30 label, one entry for each kg from 30 to 100 with a unit
 * suffix, and an above-100 label. setSelectedWeight maps an int to a position, and the wheel
 * listener parses the selected string back to an int for the getter and the listener.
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
 * 体重选择器
 */
public class WeightPicker extends WheelPicker<String> {

    /**
     * 29 falls below 30, so the default maps to position 0, the below-30 label.
     */
    private int initWeight = 29;
    private int selectedWeight = 29;

    private OnWeightSelectedListener onWeightSelectedListener;

    public WeightPicker(Context context) {
        this(context, null);
    }

    public WeightPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        updateWeight();
        setSelectedWeight(initWeight, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // The position is found by looking up the item's string in the list. The end
                // labels carry no number, so they map to the fixed values 1 and 101.
                int index = getDataList().indexOf(item);
                int weight = 1;
                if (index == 0) {
                    weight = 1;
                } else if (index == (getDataList().size() - 1)) {
                    weight = 101;
                } else {
                    // Strips the kg suffix and parses what is left; for example, 65 plus the
                    // suffix yields 65.
                    weight = Integer.parseInt(item.replace(getContext().getString(R.string.mine_weight_kg), ""));
                }
                selectedWeight = weight;
                if (onWeightSelectedListener != null) {
                    onWeightSelectedListener.onWeightSelected(weight);
                }
            }
        });
    }

    /**
     * 73 entries: index 0 below 30, indices 1 to 71 for 30 to 100 kg, and index 72 above 100.
     */
    private void updateWeight() {
        List<String> weightList = new ArrayList<>();
        weightList.add(getContext().getString(R.string.mine_weight_less_then_30));
        for (int i = 30; i <= 100; i++)
            weightList.add(i + getContext().getString(R.string.mine_weight_kg));
        weightList.add(getContext().getString(R.string.mine_weight_more_then_100));
        setDataList(weightList);
    }

    /**
     * Inverse of the list layout: 30 goes to position 1 and 100 to 71 (weight minus 29). Any value
     * under 30, including the listener's 1, goes to 0, and any value over 100, such as 101, goes
     * to the last position.
     */
    public void setSelectedWeight(int weight, boolean smoothScroll) {
        if (weight < 30) {
            setCurrentPosition(0, smoothScroll);
        } else if (weight > 100) {
            setCurrentPosition(getDataList().size() - 1, smoothScroll);
        } else {
            setCurrentPosition(weight - 29, smoothScroll);
        }
    }

    public void setReset() {
        setSelectedWeight(initWeight, false);
    }

    public void setSelectedWeight(int weight) {
        setSelectedWeight(weight, true);
    }

    /**
     * Returns 29 until the wheel listener has fired, and from then on the parsed value or 1 or
     * 101.
     */
    public int getSelectedWeight() {
        return selectedWeight;
    }

    public void setOnWeightSelectedListener(OnWeightSelectedListener listener) {
        this.onWeightSelectedListener = listener;
    }

    public interface OnWeightSelectedListener {
        /**
         * 选择回调
         *
         * @param weight 体重
         */
        void onWeightSelected(int weight);
    }

}
