/*
 * General wheel picker for a list of strings that the caller supplies through the inherited
 * data-list setter, since the constructor loads none. It records each wheel selection and reports
 * both the item and its position to an optional listener.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;

import java.text.NumberFormat;

public class SinglePicker extends WheelPicker<String> {

    /**
     * Null until the wheel listener first fires; getSelectedItem returns it unchanged.
     */
    private String selectedItem;
    private String initEmotion;
    private OnSingleSelectedListener selectedListener;

    public SinglePicker(Context context) {
        this(context, null);
    }

    public SinglePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");
        // Padding to three integer digits (2 formats as 002), matching the "000" width sample.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);
        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedItem = item;
                if (selectedListener != null) {
                    // Unlike the fixed pickers, the listener also receives the position index.
                    selectedListener.onSingleSelected(item, position);
                }
            }
        });
    }


    /**
     * When the item is not in the list, indexOf gives -1 and the call returns without moving the
     * wheel. Matching uses equals, so the list must already be set for any item to be found.
     */
    public void setSelectedItem(String item, boolean smoothScroll) {
        int index = getDataList().indexOf(item);
        if(index != -1){
            setCurrentPosition(index, smoothScroll);
        }
    }



    /**
     * Smooth-scrolling overload; the parameter can be any list item.
     */
    public void setSelectedItem(String education) {
        setSelectedItem(education, true);
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setOnSingleSelectedListener(OnSingleSelectedListener listener) {
        this.selectedListener = listener;
    }

    public interface OnSingleSelectedListener {
        /**
         * 选择回调
         *
         * @param item     选中项
         * @param position 选中位置
         */
        void onSingleSelected(String item, int position);
    }

}
