/*
 * Holds the shared styling and content logic for one tv-wall message built from a BeanTvWall.
 * Callers apply it through its set* methods. Subclasses override the colour strings, the top
 * animation asset, the gift picture and the title and content hooks, while the base setters mostly
 * apply colours, margins and pill backgrounds. init() must run first: it parses the three colour
 * strings into color1 to color3 and copies the gift count into num. Until then the colours are 0
 * and num is "0", and the setters and the coin total read those values.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.loadAssets
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.libpag.PAGView

abstract class BaseTvWallMsg(
    val item: BeanTvWall
) {
    var color1 = 0
    var color2 = 0
    var color3 = 0

    /**
     * Reads the colour strings through their open getters, so a subclass's overrides take effect
     * here; Color.parseColor throws on a malformed colour string.
     */
    open fun init() {
        this.color1 = Color.parseColor(color1Str)
        this.color2 = Color.parseColor(color2Str)
        this.color3 = Color.parseColor(color3Str)
        this.num = item.gift?.num.toString()
    }

    open val color1Str: String = "#6536AB"
    open val color2Str: String = "#EFE3FF"
    open val color3Str: String = "#EF43B2"

    open val top: String = "tv_hlahtop.json"

    /**
     * Mirrors both views horizontally in RTL layouts. PAG is used only when top ends in .pag and a
     * PAGView is passed. Otherwise Lottie plays top if it ends in .json, and the default JSON if
     * not, so a .pag top with no PAGView still shows the default Lottie.
     */
    fun setTopTvAnim(lottieTv: LottieAnimationView, pagTv: PAGView? = null) {
        val scale = if (LanguageHelper.isRtl()) -1f else 1f
        val pag = top.endsWith(".pag", true)
        val json = top.takeIf { top.endsWith(".json", true) } ?: defaultLottieAnim
        if (pag && pagTv != null) {
            lottieTv.cancelAnimation()
            lottieTv.gone()
            lottieTv.scaleX = scale
            pagTv.visible()
            pagTv.scaleX = scale
            // If this asset fails to load, the default PAG is tried. If that also fails, the PAG
            // view is hidden and the Lottie view, already gone, stays hidden too.
            val pagIsOk = runCatching { pagTv.loadAssets(top) }.isSuccess
            if (!pagIsOk) {
                val pagIsOk = runCatching { pagTv.loadAssets(defaultPagAnim) }.isSuccess
                if (!pagIsOk) {
                    pagTv.gone()
                }
            }
        } else {
            showLottie(pagTv, lottieTv, scale, json)
        }
    }

    private fun showLottie(
        pagTv: PAGView?,
        lottieTv: LottieAnimationView,
        scale: Float,
        json: String
    ) {
        // Stops and hides the PAG view so only one banner animation shows; a failure in stop() is
        // swallowed so the Lottie path still runs.
        pagTv?.let {
            it.runCatching {
                it.stop()
            }
            it.gone()
            it.scaleX = scale
        }
        lottieTv.visible()
        lottieTv.scaleX = scale
        val lottieIsOk = runCatching { lottieTv.setAnimation(json) }.isSuccess
        if (!lottieIsOk) {
            // Retries with the default asset only when a different asset failed, so a failing
            // default is not loaded a second time.
            if (json != defaultLottieAnim) {
                runCatching { lottieTv.setAnimation(defaultLottieAnim) }
            }
        }
        // Skips playAnimation when the view is already animating, so binding the same view again
        // does not restart a running animation.
        if (!lottieTv.isAnimating) {
            lottieTv.playAnimation()
        }
    }

    private val defaultPagAnim: String
        get() = "tv_hlahtop.pag"

    private val defaultLottieAnim: String
        get() = "tv_hlahtop.json"

    /**
     * Multiplies the gift's unit coin by num, truncates to Long, then applies toCoin; e.g. coin 25
     * and num "3" give 75 before toCoin. Returns 0 when there is no gift or no coin value, and num
     * must hold a numeric string.
     */
    open val coin: Long
        get() {
            return (item.gift?.coin ?: return 0L).times(num.toFloat()).toLong().toCoin()
        }

    open val coinStr: String
        get() {
            return string(R.string.dating_tv_wall_jz_jb, coin.toString())
        }

    open fun setTopTitle(tvName: TextView) {
        (tvName.layoutParams as ConstraintLayout.LayoutParams).marginEnd = ppx(10)
        tvName.setShadowLayer(ppx(8).toFloat(), 0f, 0f, color3)
    }

    open fun setTopContent(tvGift: TextView) {
        tvGift.singleLine = false
        tvGift.textColor = color1
    }

    /**
     * Applies color1, then calls the subclass hook with 0, which getName treats as no truncation;
     * the dialog path passes 4 instead.
     */
    open fun setNormalTitle(tvName: TextView) {
        tvName.textColor = color1
        setNormalTitle(tvName, 0)
    }

    open fun setNormalContent(tvGift: TextView) {
        tvGift.singleLine = false
        tvGift.textColor = color1
    }

    /**弹框超链接部分*/
    open fun setDialogNormalTitle(tvName: TextView) {
        (tvName.layoutParams as ConstraintLayout.LayoutParams).marginStart = ppx(24)
        setNormalTitle(tvName, 4)
    }

    protected open fun setNormalTitle(
        tvName: TextView,
        nameMaxL: Int
    ) {

    }


    open fun setDialogContent(tvGift: TextView) {
    }

    /**
     * The CP row shows only when isCp() is true, which the base never returns. Its pill takes
     * color3 with a 30px radius, and its text joins detail and receiver name with a colon.
     */
    fun setCpValue(ltCP: LinearLayout, tvReceiverName: TextView) {
        if (isCp()) {
            ltCP.visible()
            (ltCP.background as? QMUIRoundButtonDrawable)?.apply {
                setCornerRadius(ppx(30).toFloat())
                setBgData(ColorStateList.valueOf(color3))
            }
            tvReceiverName.text = item.detail + ":" + item.receiverName()
        } else {
            ltCP.gone()
        }
    }

    open fun isCp(): Boolean {
        return false
    }

    /**
     * Hides the coin pill when coinStr is empty. Otherwise it uses the same pill style as the time
     * view: color1 text on color1 at 10% alpha.
     */
    open fun setCoinValue(tvCoin: QMUIRoundButton) {
        val coinStr = this.coinStr.takeIf {
            it.isNotEmpty()
        }
        if (coinStr != null) {
            tvCoin.textColor = color1
            tvCoin.text = coinStr
            tvCoin.visible()
            (tvCoin.background as? QMUIRoundButtonDrawable)?.apply {
                setCornerRadius(ppx(4).toFloat())
                setBgData(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color1, 0.1f)))
            }
        } else {
            tvCoin.gone()
        }
    }

    /**
     * Formats createTime through MTimeUtils.getMomentTime2 and shares the coin pill's styling.
     */
    open fun setTimeValue(tvTime: QMUIRoundButton) {
        tvTime.text = MTimeUtils.getMomentTime2(item.createTime)
        tvTime.textColor = color1
        (tvTime.background as? QMUIRoundButtonDrawable)?.apply {
            setCornerRadius(ppx(4).toFloat())
            setBgData(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color1, 0.1f)))
        }
    }

    /**
     * A maxCount of 0 or a null name returns the name unchanged; any other count cuts it via
     * cutCodePointLength.
     */
    protected open fun getName(name: String?, maxCount: Int): String? {
        return if (maxCount == 0 || name == null) {
            name
        } else {
            name.cutCodePointLength(maxCount)
        }
    }

    open fun setDialogCoinView(tvCoin: TextView) {
        tvCoin.text = string(com.obnetra.gochat.lib.common.R.string.txt_num_coin, coin.toString())
    }

    /**
     * Set by init() from the gift count and kept as text, because it is inserted into strings and
     * parsed back by coin.
     */
    open var num: String = "0"
    open val titleType: Int get() = R.drawable.icon_hlah_top

    /**
     * Typed Any so a subclass can supply a drawable resource id instead of the gift's picture;
     * setGiftPic hands it to loadImage as is.
     */
    open var giftPic: Any = item.gift?.pic ?: ""

    open var giftBlurry: Any? = item.gift?.pic ?: ""
    open val ivReceiverVisi: Boolean = false


    /**
     * 正常消息 在弹框内容里 显示礼物名称 false ，显示+数字 true
     */
    open var normalDialogContent = true

    /**
     * Turns off circle rendering before loading giftPic.
     */
    open fun setGiftPic(ivGift: QMUIRadiusImageView2) {
        ivGift.setCircle(false)
        ivGift.loadImage(giftPic)

    }
}
