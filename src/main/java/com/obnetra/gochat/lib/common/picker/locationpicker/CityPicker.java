/*
 * A wheel of city names built on WheelPicker that keeps the last position and name the wheel
 * reports. It passes each selection to one optional OnCitySelectedListener. Callers such as
 * LocationPicker supply the list through setDataList and move the wheel with setSelectedCity. The
 * stored values change only when the wheel's own callback fires.
 */
package com.obnetra.gochat.lib.common.picker.locationpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.List;

/**
 * 城市滚轮
 */
public class CityPicker extends WheelPicker<String> {
    private OnCitySelectedListener listener;

    private int selectedPos = 0;
    private String selectedCity;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00000");
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String data, int position) {
                // These fields are written only here. Before the first callback,
                // getSelectedCityPos returns 0 and getSelectedCity returns null.
                selectedPos = position;
                selectedCity = data;
                if (null != listener) listener.onCitySelected(data, position);
            }
        });
    }

    /**
     * 设置当前可视城市，不能设置城市列表
     *
     * @param pos
     * @param isAnim
     */
    public void setSelectedCity(int pos, boolean isAnim) {
        // This only moves the wheel. selectedPos and selectedCity change only if the wheel then
        // reports the new item through the callback set in the constructor.
        setCurrentPosition(pos, isAnim);
    }

    /**
     * 设置当前可视城市，不能设置城市列表
     *
     * @param pos
     */
    public void setSelectedCity(int pos) {
        setSelectedCity(pos, true);
    }

    /**
     * 获取当前选择的城市索引
     *
     * @return
     */
    public int getSelectedCityPos() {
        return selectedPos;
    }

    /**
     * 获取当前选择城市名字
     *
     * @return
     */
    public String getSelectedCity() {
        return selectedCity;
    }

    /**
     * 设置城市列表
     *
     * @param list
     */
    private void initCityData(List<String> list) {
        setDataList(list);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        // Only one listener is held. A later call replaces it, and null turns forwarding off.
        this.listener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String city, int pos);
    }
}
