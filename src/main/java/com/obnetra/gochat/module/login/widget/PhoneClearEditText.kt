/*
 * Phone-number input that re-checks its text with ValidateUtils.isMobileNum after every edit and
 * reports the result in two ways. It enables or disables controlView, and it calls the listener
 * with the new length and, once the text is long enough, with a format error or a format success.
 * For region "86" the one-argument check is used and the length gate is 11. Any other region uses
 * the check that takes limit, and limit is the gate.
 */
package com.obnetra.gochat.module.login.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View

import com.obnetra.gochat.lib.common.textview.ClearEditText
import com.obnetra.gochat.lib.utils.ValidateUtils

class PhoneClearEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ClearEditText(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    init {
        setClearIconVisible(false)
    }

    /**
     * Enabled only while the current text passes the check. When null, no view is toggled.
     */
    var controlView: View? = null


    /**
     * Only the exact value "86" selects the fixed check and gate 11. Any other value switches both
     * to limit.
     */
    var mRegionId: String = "86"
    var limit: Int = 11
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        listener?.run {
            this.onSizeChange(s.length)
        }
        val valid: Boolean
        if (mRegionId == "86") {
            valid = ValidateUtils.isMobileNum(s.toString())
        } else {
            valid = ValidateUtils.isMobileNum(s.toString(), limit)
        }
        controlView?.run {
            this.isEnabled = valid
        }

        // Format callbacks fire only once the length reaches the gate, so shorter text triggers
        // neither. For "86", text of 11 or more characters gets exactly one of error or success.
        if (mRegionId == "86") {
            if (s.length >= 11) {
                if (!ValidateUtils.isMobileNum(s.toString())) {
                    listener?.run {
                        this.onFormatErr()
                    }
                } else {
                    listener?.run {
                        this.onFormatSuccess()
                    }
                }
            }
        } else {
            // Error fires at any length of limit or more, but success fires only at exactly limit.
            // With limit 10, text of 12 characters that passes the check triggers neither
            // callback.
            if (s.length >= limit) {
                if (!ValidateUtils.isMobileNum(s.toString(), limit)) {
                    listener?.run {
                        this.onFormatErr()
                    }
                }
            }
            if (s.length == limit) {
                if (ValidateUtils.isMobileNum(s.toString(), limit)) {
                    listener?.run {
                        this.onFormatSuccess()
                    }
                }
            }
        }
    }

    interface OnPhoneNumFormatListener {
        fun onSizeChange(size: Int)
        fun onFormatErr()
        fun onFormatSuccess()
    }

    var listener: OnPhoneNumFormatListener? = null

    public fun setOnPhoneNumFormatListener(listener: OnPhoneNumFormatListener) {
        this.listener = listener
    }
}
