/*
 * Wheel picker over four car-status strings read from resources. The constructor builds the list,
 * jumps without animation to the first entry, and only then registers a wheel listener that stores
 * each selected string and passes it to the optional OnCarSelectedListener. Callers read the
 * choice with getSelectedCar and move the wheel with setSelectedCar or setReset.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CarPicker extends WheelPicker<String> {

    /**
     * Default entry, equal to the first list string; setReset returns the wheel to it.
     */
    private String initCar;
    /**
     * Last string reported by the wheel listener, seeded with the default so getSelectedCar has a
     * value before the user scrolls.
     */
    private String selectedCar;

    private OnCarSelectedListener onCarSelectedListener;

    public CarPicker(Context context) {
        this(context, null);
    }

    public CarPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedCar = getContext().getString(R.string.mine_car_purchasedLuxury);
        initCar = getContext().getString(R.string.mine_car_purchasedLuxury);
        // The format pads numbers to at least three integer digits (7 shows as 007), in line with
        // the three-character width sample set above.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // The list has to be filled before the next line, because setSelectedCar looks the default
        // up in it.
        updateCar();
        setSelectedCar(initCar, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedCar = item;
                if (onCarSelectedListener != null) {
                    onCarSelectedListener.onCarSelected(item);
                }
            }
        });
    }

    /**
     * The add order fixes the wheel positions: luxury 0, middle 1, economical 2, none 3.
     */
    private void updateCar() {
        List<String> carList = new ArrayList<>();
        carList.add(getContext().getString(R.string.mine_car_purchasedLuxury));
        carList.add(getContext().getString(R.string.mine_car_purchasedMiddle));
        carList.add(getContext().getString(R.string.mine_car_purchasedEconomical));
        carList.add(getContext().getString(R.string.mine_car_car_none));
        setDataList(carList);
    }

    /**
     * The position comes from equals on the strings, so the argument must match one resource
     * string exactly; for example, the economical string gives position 2.
     */
    public void setSelectedCar(String car, boolean smoothScroll) {
        int position = getDataList().indexOf(car);
        setCurrentPosition(position, smoothScroll);
    }

    public void setReset() {
        setSelectedCar(initCar, false);
    }

    public void setSelectedCar(String car) {
        setSelectedCar(car, true);
    }

    public String getSelectedCar() {
        return selectedCar;
    }

    public void setOnCarSelectedListener(OnCarSelectedListener listener) {
        this.onCarSelectedListener = listener;
    }

    public interface OnCarSelectedListener {
        /**
         * 选择回调
         *
         * @param item 购车情况
         */
        void onCarSelected(String item);
    }

}
