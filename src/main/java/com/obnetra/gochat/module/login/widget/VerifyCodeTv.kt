/*
 * Text view used as a send-code button that runs a 60-second resend countdown after a request.
 * requestPhoneCode ignores calls within 1000 ms of the last accepted one, then passes the type
 * through getSmsToken to newCode. countCode disables the view and starts a CountDownTimer; its
 * ticks show the remaining seconds, and its finish re-enables the view with the resend text.
 * onDestroy cancels that timer. setVerifyPhone ties enablement to a watched phone field and
 * reports format errors through the error listener, while isDownTime keeps the view disabled for
 * as long as a countdown runs.
 */
package com.obnetra.gochat.module.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.textview.ClearEditText
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.utils.ValidateUtils

import org.jetbrains.anko.textColorResource

class VerifyCodeTv constructor(val mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(mContext, attrs, defStyleAttr) {
    constructor(mContext: Context) : this(mContext, null, android.R.attr.textViewStyle)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, android.R.attr.textViewStyle)

    /**
     * True from countCode until the countdown ends. setVerifyPhone reads it so that a valid number
     * cannot re-enable the view mid-countdown.
     */
    var isDownTime:Boolean=false



    /**
     * Throttled by lastMillis. If the last accepted call was at 5000, a call at 5800 returns at
     * once, while one at 6000 proceeds and sets lastMillis to 6000.
     */
    fun requestPhoneCode(type: Int, isVerify: Boolean = false) {
        val curTime = System.currentTimeMillis()
        if (curTime - lastMillis < 1000) {
            return
        }
        lastMillis = curTime
        getSmsToken(type, isVerify)
    }

    /**
     * Same region rule as the phone field: "86" uses the one-argument check with length 11, any
     * other region uses limit.
     */
    var regionId: String = "86"
    var limit: Int = 11
    /**
     * These are colour resource ids, not colour ints. enableColor is reassigned by init from
     * attributes and again by every setEnabled call.
     */
    var enableColor: Int = R.color.red_f53a67
    var disableColor: Int = R.color.gray_6d6f76

    private fun getSmsToken(type: Int, isToken: Boolean = false) {
        newCode(type)

    }

    fun newCode(type: Int, token: String? = null, session_id: String? = null, sig: String? = null) {
    }

    /**
     * Set by onDestroy. MyRunnable checks it to stop early, and both MyRunnable and the timer's
     * onFinish reset it to false.
     */
    var killed = false


    @SuppressLint("HandlerLeak")
    private var myRunnable: MyRunnable? = null

    init {
        enableColor = R.color.red_f53a67
        disableColor = R.color.gray_6d6f76
        // Styled attributes supply the start text and a colour resource; without o_color,
        // enableColor falls back to the gray resource. Every value must be read before recycle
        // releases the array.
        var array: TypedArray = context.obtainStyledAttributes(
                attrs, com.obnetra.gochat.module.login.R.styleable.verify_code)
        var startText = array.getString(com.obnetra.gochat.module.login.R.styleable.verify_code_o_text)

        enableColor = array.getResourceId(com.obnetra.gochat.module.login.R.styleable.verify_code_o_color, R.color.gray_6d6f76)
        if (startText != null) {
            setText(startText)
        }
        array.recycle()
        myRunnable = MyRunnable()
        gravity = Gravity.CENTER
        // ColorUtils resolves the resource id to a colour int here.
        setTextColor(ColorUtils.getColor(enableColor))
        textSize = 14f
        // This goes through the setEnabled override, so enableColor becomes the red resource right
        // after being read from attributes. The colour already applied on the line above stays on
        // screen.
        isEnabled = true
        isSelected = false
    }

    // The text colour follows the enabled state.
    override fun setEnabled(enabled: Boolean) {
        // Only the field changes here; the visible colour changes only when enableColor is later
        // applied, as in countCode or onFinish.
        super.setEnabled(enabled)
        if (isEnabled) {
            enableColor = R.color.red_f53a67
        } else {
            enableColor = R.color.gray_6d6f76
        }
    }

    /**
     * Starts at 0, so the first requestPhoneCode call passes the throttle.
     */
    private var lastMillis: Long = 0

    fun startDownTime() {
        countCode()
    }

    private var countDownTimer: CountDownTimer? = null
    fun countCode() {
        // Disabling first makes setEnabled switch enableColor to the gray resource, which the next
        // lines apply as the text colour.
        isEnabled = false
        isSelected = false
        isDownTime = true
        this.textColorResource = enableColor
        textSize = 14f
        startCountDown(60000L)
    }

    private fun startCountDown(expireIn: Long) {
        // Any running timer is cancelled first, so two countdowns never write the text at once.
        stopTimer()
        countDownTimer = object : CountDownTimer(expireIn, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Only the seconds part of the remaining time is shown.
                val oneDay = 24 * 60 * 60 * 1000
                val oneHour = 60 * 60 * 1000
                val oneMin = 60 * 1000
                // Whole days, hours and minutes are subtracted in turn. For example, 59400 ms left
                // gives second 59, while 61000 ms would leave min 1 and show only 1.
                var timeNum = millisUntilFinished
                val day = timeNum / oneDay.toLong()
                timeNum = timeNum - day * oneDay.toLong()
                val hour = timeNum / oneHour.toLong()
                timeNum = timeNum - hour * oneHour.toLong()
                val min = timeNum / oneMin.toLong()
                timeNum = timeNum - min * oneMin.toLong()
                val second = timeNum / 1000
                var timeStr = context?.getString(com.obnetra.gochat.module.login.R.string.login_resent_count_down, second.toString())
                        ?: ""
                text = timeStr
            }

            override fun onFinish() {
                killed = false
                // Re-enabling resets enableColor to the red resource before it is applied a few
                // lines below, together with the resend text.
                isEnabled = true
                isSelected = true
                isDownTime = false
                var timeStr = context?.getString(com.obnetra.gochat.module.login.R.string.login_resend) ?: ""
                text = timeStr
                tag = true
                textColorResource = enableColor
                textSize = 14f
            }
        }.apply {
            start()
        }


    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Cancels the timer and flags killed, so a pending MyRunnable run restores the resend state
     * instead of counting.
     */
    fun onDestroy() {
        killed = true
        stopTimer()
    }

    private var listener: ((view: View) -> Unit)? = null

    private var listenerSuss: (() -> Unit)? = null
    private var listenerError: ((value: String) -> Unit)? = null
    fun setCodeSussListener(l: (() -> Unit)) {
        listenerSuss = l
    }

    fun setCodeErrorListener(l: ((value: String) -> Unit)) {
        listenerError = l
    }

    var phone: String? = null

    fun setVerifyPhone(et_phone: ClearEditText?) {
        // Each edit re-derives enablement and sends the error text, an empty string when there is
        // no error, to the error listener.
        et_phone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val valid: Boolean
                if (regionId == "86") {
                    valid = ValidateUtils.isMobileNum(s.toString())
                } else {
                    valid = ValidateUtils.isMobileNum(s.toString(), limit)
                }
                // A valid number alone cannot enable the view while a countdown runs.
                isEnabled = valid && !isDownTime
                // White is applied after the enabled change, so the colour that setEnabled picks
                // is not what shows here.
                this@VerifyCodeTv.textColorResource = com.obnetra.gochat.module.login.R.color.white
                var errTxt : String ? = ""
                // The message is produced only once the length reaches 11, or limit for other
                // regions. Shorter or valid input still invokes the listener, with an empty
                // string.
                if (regionId == "86") {
                    if (s.length >= 11) {
                        if (!ValidateUtils.isMobileNum(s.toString())) {
                            errTxt = (context.getString(com.obnetra.gochat.module.login.R.string.phone_num_format_err))
                        }
                    }
                } else {
                    if (s.length >= limit) {
                        if (!ValidateUtils.isMobileNum(s.toString(),limit)) {
                            errTxt = (context.getString(com.obnetra.gochat.module.login.R.string.phone_num_format_err))
                        }
                    }
                }
                listenerError?.invoke(errTxt ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    private var obtainError: ((Int, String) -> Unit)? = null

    private var bannedError: ((Long, String) -> Unit)? = null


    fun setOnCusClickListener(l: ((view: View) -> Unit)) {
        listener = l
    }

    fun setBannedErrorListener(l: ((time: Long, msg: String) -> Unit)) {
        bannedError = l
    }

    fun setObtainErroListener(l: ((errorCode: Int, msg: String) -> Unit)) {
        obtainError = l
    }


    /**
     * Countdown driven by postDelayed that counts time down from 60 once a second. When killed is
     * set, it stops and restores the resend state immediately.
     */
    inner class MyRunnable : Runnable {

        internal var time: Int = 60

        fun init() {
            time = 60
        }

        override fun run() {
            if (!killed) {
                // It decrements before displaying, so from 60 the first run shows 59, and the 60th
                // run shows 0 and ends the count.
                time--;
                var timeStr = context?.getString(com.obnetra.gochat.module.login.R.string.login_resent_count_down, time.toString())
                        ?: ""
                text = timeStr;
                if (time > 0) {
                    this@VerifyCodeTv.postDelayed(this, 1000);
                } else {
                    isEnabled = true
                    isSelected = true
                    isDownTime = false
                    var timeStr = context?.getString(com.obnetra.gochat.module.login.R.string.login_resend) ?: ""
                    text = timeStr;
                    tag = true
                    textColorResource = enableColor
                    textSize = 14f
                }
            } else {
                time = 0
                // The killed flag is consumed here, so a later run after init counts normally.
                killed = false
                isEnabled = true
                isSelected = true
                isDownTime = false
                var timeStr = context?.getString(com.obnetra.gochat.module.login.R.string.login_resend) ?: ""
                text = timeStr;
                tag = true;
                textColorResource = enableColor
                textSize = 14f
            }

        }
    }

    private var dialog: NiceDialog? = null
}
