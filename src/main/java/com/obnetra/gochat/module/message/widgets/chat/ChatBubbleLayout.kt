/*
 * Wraps the chat bubble's background in a stateful LayerDrawable that tints it while pressed or
 * disabled. The is_self attribute seeds isUseSelfByColor, and the three flags are read on each
 * state change, with isUseTransparent taking priority over isUserOtherByColor, then
 * isUseSelfByColor, then the default filter.
 */
package com.obnetra.gochat.module.message.widgets.chat

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import com.obnetra.gochat.module.message.R

class ChatBubbleLayout : LinearLayout {

    //构造方法
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val attrs = context.obtainStyledAttributes(attr, R.styleable.ChatBubbleLayout)
        isUseSelfByColor = attrs.getBoolean(R.styleable.ChatBubbleLayout_is_self, false)
        attrs.recycle()
    }

    /**
     * Non-null backgrounds are wrapped; null clears the background.
     */
    override fun setBackgroundDrawable(d: Drawable?) {
        super.setBackgroundDrawable(if (d != null) SAutoBgButtonBackgroundDrawable(d) else null)
    }

    var isUseSelfByColor = false
    var isUserOtherByColor = false
    var isUseTransparent = false

    protected inner class SAutoBgButtonBackgroundDrawable(d: Drawable) : LayerDrawable(arrayOf(d)) {

        /**
         * SRC_ATOP tints only the bubble's non-transparent pixels, keeping its shape.
         */
        protected var _pressedFilter: ColorFilter =
            PorterDuffColorFilter(Color.parseColor("#1A000000"), PorterDuff.Mode.SRC_ATOP)

        protected var _pressedFilterSelf: ColorFilter =
            PorterDuffColorFilter(Color.parseColor("#1A000000"), PorterDuff.Mode.SRC_ATOP)

        protected var _transparentFilter: ColorFilter =
            PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)

        protected var _disabledAlpha = 100

        override fun onStateChange(states: IntArray): Boolean {
            var enabled = false
            var pressed = false
            for (state in states) {
                if (state == android.R.attr.state_enabled) enabled = true else if (state == android.R.attr.state_pressed) pressed =
                    true
            }
            // mutate() keeps the filter from spreading to other drawables sharing this constant
            // state.
            mutate()
            // Example: enabled and pressed with only isUseSelfByColor true picks
            // _pressedFilterSelf; enabled but unpressed falls to the else branch and clears the
            // filter.
            if (enabled && pressed) {
                //按下
                setColorFilter(
                    if (isUseTransparent) _transparentFilter else if (isUserOtherByColor) _pressedFilter else if (isUseSelfByColor) _pressedFilterSelf else _pressedFilter
                )
            } else if (!enabled) {
                //不可用
                setColorFilter(
                    if (isUseTransparent) _transparentFilter else if (isUserOtherByColor) _pressedFilter else if (isUseSelfByColor) _pressedFilterSelf else _pressedFilter
                )
            } else {
                setColorFilter(null)
            }
            invalidateSelf()
            return super.onStateChange(states)
        }

        /**
         * Returning true makes the view forward its state changes to onStateChange.
         */
        override fun isStateful(): Boolean {
            return true
        }
    }
}
