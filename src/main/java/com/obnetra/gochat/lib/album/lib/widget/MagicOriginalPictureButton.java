/*
 * Compound view that inflates its own layout as children and shows a selection count over an
 * expandable part. The expanded flag ties the grow animation to runs of positive counts: it plays
 * on the first positive count after construction or after a zero, not on later positive counts.
 */
package com.obnetra.gochat.lib.album.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obnetra.gochat.lib.album.lib.widget.magicanimation.MagicOriginalPictureAnimation;
import com.obnetra.gochat.lib.tool.databinding.PictureOriginalButtonBinding;

/**
 * Button of the selector with an icon and a text; setSelectedCount shows how many items are
 * picked and grows the button (with MagicOriginalPictureAnimation) the first time it gets a count.
 */
public class MagicOriginalPictureButton extends LinearLayout {
    private final PictureOriginalButtonBinding binding;
    private boolean expanded;

    public MagicOriginalPictureButton(Context context) {
        this(context, null);
    }

    public MagicOriginalPictureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        binding = PictureOriginalButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setText(CharSequence text) {
        binding.btnText.setText(text);
    }

    public void setSelectedCount(int count) {
        // For counts 0, 3, 5, 0, 1 the animation runs at 3 and at 1; a negative count hides the
        // text but neither animates nor clears the flag.
        binding.btnText.setText(count > 0 ? String.valueOf(count) : "");
        binding.btnText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0 && !expanded) {
            expanded = true;
            MagicOriginalPictureAnimation animation = new MagicOriginalPictureAnimation(binding.expandableButton);
            animation.setDuration(200);
            binding.expandableButton.startAnimation(animation);
        } else if (count == 0) {
            expanded = false;
        }
    }
}
