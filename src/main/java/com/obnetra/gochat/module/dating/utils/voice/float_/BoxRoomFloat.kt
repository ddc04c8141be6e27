/*
 * Shows a slide-in banner for a game box that is about to open, and a tap on it enters that box's
 * voice room. After setData stores the box, playAmin styles the views by box level and starts a
 * slide-in together with an endless shake. Repeated downTimer calls then rewrite the seconds left
 * until openTime. Once that time passes, downTimer drops the box, cancels the animation and fires
 * the end callback, while cancelAnimation does the same teardown without the callback.
 */
package com.obnetra.gochat.module.dating.utils.voice.float_

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewRoomFloatBoxBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.tencent.mars.xlog.Mloger

class BoxRoomFloat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbsRoomFloat(context, attrs, defStyle) {
    /**
     * Current box; it is null before setData and after teardown, which turns the click handler and
     * downTimer into no-ops.
     */
    private var box: GameBoxWillOpenData? = null
    private var animSet: AnimatorSet? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_float_box, this)
    }

    /**
     * Kotlin runs initializers in declaration order, so this binds after the first init block has
     * inflated the layout; placed above it, it would bind before the children exist.
     */
    private val binding = ViewRoomFloatBoxBinding.bind(this)

    init {
        binding.root.setOnDebouncedClickListener {
            box?.roomId?.let {
                VoiceChatHelper.instance.goVoiceChatByScreen(binding.root.context, it)
            }
        }
    }

    override fun setData(data: Any) {
        // Unchecked cast: any other data type throws ClassCastException here.
        box = data as GameBoxWillOpenData
    }

    override fun downTimer() {
        box?.apply {
            // Milliseconds left by server time, shown as whole seconds; for example, 12,500 ms
            // displays as 12.
            val overTime = openTime - MTimeUtils.getServerMillis()
            if (overTime > 0) {
                mMain.mLaunch {
                    SpanUtils.with(binding.tvBoxDown).appendLine("GO").setFontSize(15.ppx()).setBoldItalic()
                        .append("${overTime / 1000}").setFontSize(10.ppx()).setBoldItalic()
                        .append("S").setFontSize(8.ppx()).setBoldItalic().create()
                }
            } else {
                // Clearing the box makes later ticks skip this whole block, so the end callback
                // fires once per setData.
                box = null
                mMain.mLaunch {
                    animSet?.cancel()
                    animSet = null
                    animEnd?.invoke()
                }
            }
        }
    }

    override suspend fun playAmin() {
        Mloger.D("开始宝箱飘屏")
        binding.ivBox.setImageResource(getBoxIcon())
        binding.viewBg.setBackgroundResource(getBoxBg())
        binding.tvBoxDown.setBackgroundResource(getBoxBtn())
        // Fixed 10-second label until the first downTimer tick replaces it.
        SpanUtils.with(binding.tvBoxDown).appendLine("GO").setFontSize(15.ppx()).setBoldItalic()
            .append("10S").setFontSize(10.ppx()).setBoldItalic().create()
        binding.tvName.text = box?.roomName
        binding.tvBox.text = R.string.dating_screen_box_open.string(getLevel())

        animSet = AnimatorSet()
        //显示
        val animShow = ObjectAnimator.ofFloat(binding.root, "translationX", if (LanguageHelper.isRtl()) -ScreenUtils.getScreenWidth()
            .toFloat() else ScreenUtils.getScreenWidth().toFloat(), 0f)
        animShow.duration = 400 // 动画持续时间，以毫秒为单位
        val animShake = ObjectAnimator.ofFloat(binding.ivBox, "rotation", 0f, -20f, 20f, -20f, 20f, 0f, 0f) // 微小的旋转角度，模拟抖动
        animShake.startDelay = 500
        animShake.duration = 800 // 动画持续时间，以毫秒为单位
        // With infinite repeat the set never finishes on its own; only the cancel in downTimer or
        // cancelAnimation stops it.
        animShake.repeatCount = ValueAnimator.INFINITE

        animSet?.play(animShow)?.with(animShake)
        animSet?.start()
    }

    /**
     * Teardown without invoking animEnd, unlike the expiry path in downTimer.
     */
    override fun cancelAnimation() {
        box = null
        animSet?.cancel()
        animSet = null
    }

    private fun getLevel(): String {
        // Box ids 1 to 5 map to their own level; any other id or a null box falls back to LV1, as
        // in the three drawable lookups below.
        return when (box?.boxId) {
            1L -> "LV1"
            2L -> "LV2"
            3L -> "LV3"
            4L -> "LV4"
            5L -> "LV5"
            else -> "LV1"
        }
    }

    private fun getBoxIcon(): Int {
        return when (box?.boxId) {
            1L -> R.drawable.icon_box_lv1_open
            2L -> R.drawable.icon_box_lv2_open
            3L -> R.drawable.icon_box_lv3_open
            4L -> R.drawable.icon_box_lv4_open
            5L -> R.drawable.icon_box_lv5_open
            else -> R.drawable.icon_box_lv1_open
        }
    }

    private fun getBoxBg(): Int {
        return when (box?.boxId) {
            1L -> R.drawable.box_float_enter_lv1_bg
            2L -> R.drawable.box_float_enter_lv2_bg
            3L -> R.drawable.box_float_enter_lv3_bg
            4L -> R.drawable.box_float_enter_lv4_bg
            5L -> R.drawable.box_float_enter_lv5_bg
            else -> R.drawable.box_float_enter_lv1_bg
        }
    }

    private fun getBoxBtn(): Int {
        return when (box?.boxId) {
            1L -> R.drawable.box_float_enter_lv1_btn
            2L -> R.drawable.box_float_enter_lv2_btn
            3L -> R.drawable.box_float_enter_lv3_btn
            4L -> R.drawable.box_float_enter_lv4_btn
            5L -> R.drawable.box_float_enter_lv5_btn
            else -> R.drawable.box_float_enter_lv1_btn
        }
    }
}
