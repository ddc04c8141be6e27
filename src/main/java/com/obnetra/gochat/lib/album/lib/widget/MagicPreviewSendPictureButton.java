/*
 * Shows a selection count on a send-button layout and plays a 200 ms grow animation on its
 * expandable part each time the count turns positive from zero, and on the first positive count
 * after construction.
 */
package com.obnetra.gochat.lib.album.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obnetra.gochat.lib.album.lib.widget.magicanimation.MagicPreviewSendPictureAnimation;
import com.obnetra.gochat.lib.tool.databinding.PicturePreviewSendButtonBinding;

/**
 * Button of the selector with an icon and a text; setSelectedCount shows how many items are
 * picked and grows the button (with MagicPreviewSendPictureAnimation) the first time it gets a count.
 */
public class MagicPreviewSendPictureButton extends LinearLayout {
    private final PicturePreviewSendButtonBinding binding;
    /**
     * True from a positive count until a count of exactly zero; while true, further positive
     * counts change only the text.
     */
    private boolean expanded;

    public MagicPreviewSendPictureButton(Context context) {
        this(context, null);
    }

    public MagicPreviewSendPictureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding inflates into this view and stays attached, so btnText and expandableButton
        // are children of this layout.
        binding = PicturePreviewSendButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setText(CharSequence text) {
        binding.btnText.setText(text);
    }

    public void setSelectedCount(int count) {
        // For zero or less the text is emptied and set to GONE, taking no space; going from 2 to 4
        // just updates the digits.
        binding.btnText.setText(count > 0 ? String.valueOf(count) : "");
        binding.btnText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0 && !expanded) {
            expanded = true;
            MagicPreviewSendPictureAnimation animation = new MagicPreviewSendPictureAnimation(binding.expandableButton);
            animation.setDuration(200);
            binding.expandableButton.startAnimation(animation);
        } else if (count == 0) {
            expanded = false;
        }
    }
}
