/*
 * Inflates the capture-result button layout into this view and exposes its two inner layouts as
 * public fields, so the owner can attach click handling and rotation to them.
 */
package com.obnetra.lib_video_tool.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obnetra.lib_video_tool.databinding.WidgetViewSendBtnBinding;

/** The "back" and "send" buttons shown after a capture; the recorder turns them with the phone. */
public class SendView extends RelativeLayout {
    public RelativeLayout backLayout;
    public RelativeLayout selectLayout;

    public SendView(Context context) {
        this(context, null);
    }

    public SendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated layout becomes this view's child; the shorter
        // constructors chain here, so every construction path inflates it.
        WidgetViewSendBtnBinding binding = WidgetViewSendBtnBinding.inflate(LayoutInflater.from(context), this, true);
        backLayout = binding.returnLayout;
        selectLayout = binding.selectLayout;
    }
}
