/*
 * Wheel picker over five living-arrangement strings from resources. The constructor fills the
 * list, selects the first entry without animation, and then registers a wheel listener. The
 * listener saves each chosen string and forwards it to the optional OnHousingSelectedListener. The
 * current value is read with getSelectedHousing, and the wheel is moved by passing one of the list
 * strings.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HousingPicker extends WheelPicker<String> {

    /**
     * Default entry, the selfMine string at position 0; setReset returns to it.
     */
    private String initHousing;
    /**
     * Written by the wheel listener, and seeded with the default so the getter works before the
     * user scrolls.
     */
    private String selectedHousing;

    private OnHousingSelectedListener onHousingSelectedListener;

    public HousingPicker(Context context) {
        this(context, null);
    }

    public HousingPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HousingPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedHousing = getContext().getString(R.string.mine_hsi_selfMine);
        initHousing = getContext().getString(R.string.mine_hsi_selfMine);
        // Three-digit minimum integer padding (4 shows as 004), paired with the "000" width
        // sample.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // Must come before the next line, which looks the default up in this list.
        updateHousing();
        setSelectedHousing(initHousing, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedHousing = item;
                if (onHousingSelectedListener != null) {
                    onHousingSelectedListener.onHousingSelected(item);
                }
            }
        });
    }

    /**
     * The add order decides the positions: selfMine 0, selfRent 1, coRent 2, dormitory 3,
     * withParents 4.
     */
    private void updateHousing() {
        List<String> housingList = new ArrayList<>();
        housingList.add(getContext().getString(R.string.mine_hsi_selfMine));
        housingList.add(getContext().getString(R.string.mine_hsi_selfRent));
        housingList.add(getContext().getString(R.string.mine_hsi_coRent));
        housingList.add(getContext().getString(R.string.mine_hsi_dormitory));
        housingList.add(getContext().getString(R.string.mine_hsi_withParents));
        setDataList(housingList);
    }

    /**
     * Matching uses equals on the strings; for example, the dormitory string resolves to 3. A
     * string that differs in any character does not match an entry.
     */
    public void setSelectedHousing(String housing, boolean smoothScroll) {
        int position = getDataList().indexOf(housing);
        setCurrentPosition(position, smoothScroll);
    }

    public void setReset() {
        setSelectedHousing(initHousing, false);
    }

    /**
     * Smooth-scrolling form of the setter above.
     */
    public void setSelectedHousing(String housing) {
        setSelectedHousing(housing, true);
    }

    public String getSelectedHousing() {
        return selectedHousing;
    }

    public void setOnHousingSelectedListener(OnHousingSelectedListener listener) {
        this.onHousingSelectedListener = listener;
    }

    public interface OnHousingSelectedListener {
        /**
         * 选择回调
         *
         * @param item 居住情况
         */
        void onHousingSelected(String item);
    }

}
