/*
 * A wheel of province names built on WheelPicker that keeps the last position and name the wheel
 * reports. It passes each selection to one optional listener, which LocationPicker uses to reload
 * its city wheel. setSelectedProvince and resetProvince only move the wheel, and the stored values
 * follow through the wheel callback.
 */
package com.obnetra.gochat.lib.common.picker.locationpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.util.List;

/**
 * 省
 */
public class ProvincePicker extends WheelPicker<String> {
    private OnProvinceSelectedListener listener;
    private String selectedProvince;
    private int selectedPos = 0;

    public ProvincePicker(Context context) {
        this(context, null);
    }

    public ProvincePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProvincePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String data, int position) {
                // These fields change only here. Before the first callback, getSelectedProvincePos
                // returns 0 and getSelectedProvince returns null.
                selectedPos = position;
                selectedProvince = data;
                if (null != listener) listener.onProvinceSelected(data, position);
            }
        });
    }

    /**
     * 设置当前选择的省份,不能设置省份列表
     *
     * @param pos
     * @param isAnim ：是否动画滚动到选择的省份
     */
    public void setSelectedProvince(int pos, boolean isAnim) {
        // pos is a position in the list given to setDataList. The province list itself cannot be
        // changed through this method.
        setCurrentPosition(pos, isAnim);
    }

    /**
     * 设置当前选择的省份
     *
     * @param pos
     */
    public void setSelectedProvince(int pos) {
        setSelectedProvince(pos, true);
    }

    /**
     * 重置省份选择器
     */
    public void resetProvince() {
        // Jumps straight to the first province with no scroll animation.
        setSelectedProvince(0, false);
    }

    /**
     * 获取当前滚轮滚动到的省份索引位置
     *
     * @return
     */
    public int getSelectedProvincePos() {
        return selectedPos;
    }

    /**
     * 获取当前滚轮滚动的省份
     *
     * @return
     */
    public String getSelectedProvince() {
        return selectedProvince;
    }

    /**
     * 初始化省份
     *
     * @param list
     */
    private void initProvinceData(List<String> list) {
        setDataList(list);
    }

    /**
     * 设置省份监听
     *
     * @param listener
     */
    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        // Only one listener is kept. A later call replaces it, and null stops forwarding.
        this.listener = listener;
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(String province, int pos);
    }
}
