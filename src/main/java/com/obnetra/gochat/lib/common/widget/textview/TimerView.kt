/*
 * Shows a resend-code countdown as a text button: countCode disables the view and posts an inner
 * runnable that ticks once a second, writing the remaining seconds until zero, then re-enables the
 * view with the resend label. The overridden setEnabled ties enableColor to the enabled flag, so
 * each color write reads red while enabled and gray while disabled. onDestroy makes the next tick
 * end the countdown early.
 */
package com.obnetra.gochat.lib.common.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.common.R
import org.jetbrains.anko.textColorResource

class TimerView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(mContext, attrs, defStyleAttr) {

    var phone: String? = null
    var regionId: String = "86"
    var limit: Int = 11
    var enableColor = R.color.red_f53a67
    var disableColor = R.color.gray_6d6f76
    /**
     * 表示60秒倒计时是否正在执行
     */
    private var isDownTime: Boolean = false
    private lateinit var myRunnable: MyRunnable
    private var listenerSuss: (() -> Unit)? = null
    private var listenerError: ((String) -> Unit)? = null
    private var listener: ((view: View) -> Unit)? = null
    var killed: Boolean = false


    init {
        (context.obtainStyledAttributes(attrs, R.styleable.TimerView)).let {
            val text = it.getString(
                    R.styleable.TimerView_o_text
            )
            // The styled color, falling back to gray, is applied to the text below; the isEnabled
            // assignment after it then resets enableColor through setEnabled.
            enableColor = it.getResourceId(R.styleable.TimerView_o_color, R.color.gray_6d6f76)
            text?.run { setText(this) }
            it.recycle()
        }
        myRunnable = MyRunnable()

        setGravity(Gravity.CENTER)
        setTextColor(ColorUtils.getColor(enableColor))
        setTextSize(14f)
        isEnabled = true
        isSelected = false
    }


    fun setCodeSussListener(listener: (() -> Unit)) {
        listenerSuss = listener
    }

    fun setCodeErrorListener(listener: ((message: String) -> Unit)) {
        listenerError = listener
    }

    /**
     * Each enabled change swaps enableColor, so the disable in countCode picks gray and the end of
     * the countdown picks red; the text color itself changes only where textColorResource is
     * assigned.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled){
            enableColor= R.color.red_f53a67
        }else{
            enableColor=R.color.gray_6d6f76

        }
    }
    fun setOnCusClickListener(l: ((view: View) -> Unit)) {
        listener = l
    }





    /**
     * 开始倒计时
     */
    fun startDownTime() {
        countCode()
    }

    /**
     * 执行60秒倒计时
     */
    fun countCode() {
        // Resets the counter to 60 before posting; the first run happens at once and decrements
        // before writing, so the label shows 59 immediately and 1 after 58 more seconds.
        myRunnable.init()
        isEnabled = false
        isSelected = false
        isDownTime = true
        textColorResource = enableColor
        setTextSize(14f)
        post(myRunnable)

    }

    fun onDestroy() {
        // Only raises the flag; the runnable acts on it at its next run, restoring the resend
        // state and clearing the flag.
        killed = true
    }

    /**
     * 60秒倒计时的执行体
     */
    internal inner class MyRunnable : Runnable {


        internal var time: Int = 60

        fun init() {
            time = 60

        }

        override fun run() {
            if (!killed) {
                // When time reaches 0, the countdown label is written and then replaced by the
                // resend text in the else branch.
                time--
                text = context?.getString(R.string.common_resent_count_down, time.toString()) ?: ""
                if (time > 0) {
                    //整个过程中的每一秒种你要执行的代码
                    postDelayed(this, 1000)
                } else {
                    //可以获取验证码的点击事件
                    isEnabled = true
                    isSelected = true
                    isDownTime = false
                    text = context?.getString(R.string.common_resent) ?: ""
                    tag = true
                    textColorResource = enableColor
                    setTextSize(14f)
                }
            } else {
                time=0
                killed = false
                isEnabled = true
                isSelected = true
                isDownTime = false
                text = context?.getString(R.string.common_resent) ?: ""
                tag = true
                textColorResource = enableColor
                setTextSize(14f)
            }

        }
    }
}
