/*
 * Wheel picker over three house-status strings from resources. The constructor builds the list,
 * selects the first entry without animation, and then attaches a listener. The listener keeps the
 * selected string and forwards it to an optional OnHouseSelectedListener. Selection is driven by
 * string lookup, and setReset jumps back to the default.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HousePicker extends WheelPicker<String> {

    /**
     * Default entry, the purchased string at position 0.
     */
    private String initHouse;
    /**
     * Set by the wheel listener, and seeded with the default so getSelectedHouse has a value
     * before any scroll.
     */
    private String selectedHouse;

    private OnHouseSelectedListener onHouseSelectedListener;

    public HousePicker(Context context) {
        this(context, null);
    }

    public HousePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HousePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedHouse = getContext().getString(R.string.mine_hs_purchased);
        initHouse = getContext().getString(R.string.mine_hs_purchased);
        // Minimum of three integer digits, for example 9 formats as 009, matching the "000" width
        // text.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // Fills the list before setSelectedHouse searches it for the default.
        updateHouse();
        setSelectedHouse(initHouse, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedHouse = item;
                if (onHouseSelectedListener != null) {
                    onHouseSelectedListener.onHouseSelected(item);
                }
            }
        });
    }

    /**
     * Positions: purchased 0, none 1, plan 2.
     */
    private void updateHouse() {
        List<String> houseList = new ArrayList<>();
        houseList.add(getContext().getString(R.string.mine_hs_purchased));
        houseList.add(getContext().getString(R.string.mine_hs_none));
        houseList.add(getContext().getString(R.string.mine_hs_plan));
        setDataList(houseList);
    }

    /**
     * Looks the string up with equals, so only exact resource strings resolve; for example, the
     * plan string gives 2.
     */
    public void setSelectedHouse(String house, boolean smoothScroll) {
        int position = getDataList().indexOf(house);
        setCurrentPosition(position, smoothScroll);
    }

    public void setReset() {
        setSelectedHouse(initHouse, false);
    }

    /**
     * Animated variant; setReset uses the non-animated path.
     */
    public void setSelectedHouse(String house) {
        setSelectedHouse(house, true);
    }

    public String getSelectedHouse() {
        return selectedHouse;
    }

    public void setOnHouseSelectedListener(OnHouseSelectedListener listener) {
        this.onHouseSelectedListener = listener;
    }

    public interface OnHouseSelectedListener {
        /**
         * 选择回调
         *
         * @param item 购房情况
         */
        void onHouseSelected(String item);
    }

}
