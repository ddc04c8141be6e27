/*
 * Wheel picker for a height in whole centimetres. It fills the wheel with labels from 150cm to
 * 200cm, and a height maps to a wheel position by subtracting the start value. When the wheel
 * settles, the label is parsed back to an int, stored, and passed to an optional listener. It
 * starts at 170 and can be reset to that value.
 */
package com.obnetra.gochat.lib.common.picker;

import android.content.Context;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择身高
 *
 */
public class HeightPicker extends WheelPicker<String> {

  /**
   * The range is inclusive, giving 51 items at positions 0 to 50.
   */
  private static final int START_HEIGHT = 150;
  private static final int END_HEIGHT = 200;
  /**
   * 记录程序初始化时身高
   */
  private int initHeight = 170;
  /**
   * Written only by the wheel listener; setSelectedHeight moves the wheel but does not write this
   * field.
   */
  private int selectedHeight = 170;

  private OnHeightSelectedListener OnHeightSelectedListener;

  public HeightPicker(Context context) {
    this(context, null);
  }

  public HeightPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeightPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    super.setItemMaximumWidthText("000");

    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    // Formats with at least three integer digits, matching the "000" width sample.
    numberFormat.setMinimumIntegerDigits(3);
    super.setDataFormat(numberFormat);

    // always hide the curtain
    super.setShowCurtainBorder(false);
    updateHeight();
    // Runs before the wheel listener is registered, so this initial positioning does not notify
    // anyone.
    setSelectedHeight(initHeight, false);
    super.setOnWheelChangeListener(new OnWheelChangeListener<String>() {
      @Override
      public void onWheelSelected(String item, int position) {
        // Strips the "cm" suffix before parsing, so "175cm" becomes 175.
        selectedHeight = Integer.parseInt(item.replace("cm", ""));
        if (OnHeightSelectedListener != null) {
          OnHeightSelectedListener.onHeightSelected(selectedHeight);
        }
      }
    });
  }

  private void updateHeight() {
    List<String> list = new ArrayList<>();
    for (int i = START_HEIGHT; i <= END_HEIGHT; i++) {
      list.add(i + "cm");
    }
    super.setDataList(list);
  }

  public void setSelectedHeight(int selectedHeight, boolean smoothScroll) {
    // Position is height minus 150; for example, 170 goes to position 20.
    super.setCurrentPosition(selectedHeight - START_HEIGHT, smoothScroll);
  }

  /**
   * 重置本控件显示
   */
  public void setReset() {
    setSelectedHeight(initHeight, false);
  }

  public void setSelectedHeight(int selectedHeight) {
    setSelectedHeight(selectedHeight, true);
  }

  public int getSelectedHeight() {
    return selectedHeight;
  }

  public void setOnHeightSelectedListener(HeightPicker.OnHeightSelectedListener listener) {
    OnHeightSelectedListener = listener;
  }

  public interface OnHeightSelectedListener {
    void onHeightSelected(int height);
  }

}
