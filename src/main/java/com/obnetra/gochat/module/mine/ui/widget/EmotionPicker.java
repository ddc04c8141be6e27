/*
 * Wheel picker over six relationship-status strings from resources. The constructor builds the
 * list, jumps without animation to the first entry, and then attaches a wheel listener. That
 * listener records each chosen string and hands it to the optional OnEmotionSelectedListener.
 * Callers move the wheel by passing one of those strings, or reset it to the default.
 */
package com.obnetra.gochat.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obnetra.gochat.lib.common.picker.WheelPicker;
import com.obnetra.gochat.module.mine.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class EmotionPicker extends WheelPicker<String> {

    /**
     * Default status, the first list entry; setReset jumps back to it without animation.
     */
    private String initEmotion;
    /**
     * Written by the wheel listener, and seeded with the default so getSelectedEmotion is non-null
     * from the start.
     */
    private String selectedEmotion;

    private OnEmotionSelectedListener onEmotionSelectedListener;

    public EmotionPicker(Context context) {
        this(context, null);
    }

    public EmotionPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000");

        selectedEmotion = getContext().getString(R.string.mine_emotion_single);
        initEmotion = getContext().getString(R.string.mine_emotion_single);
        // Pads numbers to three integer digits (3 becomes 003), consistent with the
        // three-character width sample.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(3);
        setDataFormat(format);
        setShowCurtainBorder(false);

        // The list must be set before the default can be looked up on the next line.
        updateEmotion();
        setSelectedEmotion(initEmotion, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                selectedEmotion = item;
                if (onEmotionSelectedListener != null) {
                    onEmotionSelectedListener.onEmotionSelected(item);
                }
            }
        });
    }

    /**
     * Positions follow the add order: single 0, in love 1, divorce 2, widowed 3, married 4, secret
     * 5.
     */
    private void updateEmotion() {
        List<String> emotionList = new ArrayList<>();
        emotionList.add(getContext().getString(R.string.mine_emotion_single));
        emotionList.add(getContext().getString(R.string.mine_emotion_in_love));
        emotionList.add(getContext().getString(R.string.mine_emotion_divorce));
        emotionList.add(getContext().getString(R.string.mine_emotion_widowed));
        emotionList.add(getContext().getString(R.string.mine_emotion_married));
        emotionList.add(getContext().getString(R.string.mine_emotion_secret));
        setDataList(emotionList);
    }

    /**
     * Resolves the string with indexOf, so it must equal a resource string exactly; for example,
     * the married string maps to position 4.
     */
    public void setSelectedEmotion(String emotion, boolean smoothScroll) {
        int position = getDataList().indexOf(emotion);
        setCurrentPosition(position, smoothScroll);
    }

    public void setReset() {
        setSelectedEmotion(initEmotion, false);
    }

    /**
     * Same lookup as above, but with smooth scrolling turned on.
     */
    public void setSelectedEmotion(String education) {
        setSelectedEmotion(education, true);
    }

    public String getSelectedEmotion() {
        return selectedEmotion;
    }

    public void setOnEmotionSelectedListener(OnEmotionSelectedListener listener) {
        this.onEmotionSelectedListener = listener;
    }

    public interface OnEmotionSelectedListener {
        /**
         * 选择回调
         *
         * @param item 情感状态
         */
        void onEmotionSelected(String item);
    }

}
