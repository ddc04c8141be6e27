/*
 * Splash ad screen that takes the banner from SplashManager, shows it either as a view built by
 * SplashUtils or as a loaded image, and counts down five seconds before auto-entry. start()
 * decides whether anything is shown and loadSplashInfo picks the style; both style paths make the
 * view visible and start the countdown only once content is ready, falling back to onAutoEntry on
 * failure. Skip, content click and detach cancel the one MTimerTask, and outcomes go to
 * splashListener, which should be set before start() since calls made while it is null are
 * dropped.
 */
package com.obnetra.gochat.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.databinding.ViewSplashBinding
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.splash.ISplashClickListener
import com.obnetra.gochat.lib.common.splash.SplashManager
import com.obnetra.gochat.lib.common.splash.SplashUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

/**
 * 开屏广告view
 */
class SplashView(context: Context, val attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Countdown length in ms; the skip label starts at 5s.
     */
    private val MAX_DOWNTIME = 5000L
    private val mTimerTask by lazy { MTimerTask() }
    /**
     * Set in loadSplashInfo; while it is null, a content click falls back to onAutoEntry.
     */
    private var currentBanner: BeanJump? = null
    private var splashListener: ISplashClickListener? = null
    private val binding: ViewSplashBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_splash, this@SplashView)
        binding = ViewSplashBinding.bind(this@SplashView)
        // Cancelling first keeps the countdown from also reporting onAutoEntry after onSkip.
        binding.tvSkip.setOnDebouncedClickListener {
            mTimerTask.cancel()
            splashListener?.onSkip()
        }
        binding.ivContent.setOnDebouncedClickListener {
            mTimerTask.cancel()
            currentBanner?.let { b ->
                splashListener?.onClick(b)
                JumpManager.jump(b)
            }?:splashListener?.onAutoEntry()

        }
    }

    /**
     * A null jumpUrl becomes an empty string. Banners without ext always use the network image;
     * with ext, only styles 1001, 1002, 1003 and 1005 try a native view.
     */
    private fun loadSplashInfo(info: Banner) {
        currentBanner = BeanJump(info.jumpType, info.jumpUrl ?: "")
        if (info.ext.isNullOrEmpty()) {
            loadNetStyle(info)
        } else {
            when(info.style) {
                1001, 1002, 1003,1005 -> {
                    loadNativeStyle(info)
                }
                else -> {
                    loadNetStyle(info)
                }
            }
        }
    }

    /**
     * When SplashUtils returns no view, the banner falls back to the network image.
     */
    private fun loadNativeStyle(info: Banner) {
        val view = SplashUtils.createSplashStyle(context, info)
        Mloger.d("banner view style: $view")
        if (view != null) {
            this.visible()
            binding.flContainer.visible()
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
            binding.flContainer.addView(view, params)
            startDownTime()
        } else {
            loadNetStyle(info)
        }
    }

    /**
     * The view stays hidden until the image loads; a failed load goes straight to onAutoEntry.
     */
    private fun loadNetStyle(info: Banner) {
        binding.ivContent.loadImage(info.pic, placeHolderResId = -1, requestListener = {
            onSuccess {
                this@SplashView.visible()
                startDownTime()
            }
            onFail { msg, t ->
                splashListener?.onAutoEntry()
            }
        })
    }

    /**
     * The label is set to the full time before the first tick; ticks switch to mMain before
     * touching the view, and the finish callback reports onAutoEntry.
     */
    private fun startDownTime() {
        binding.tvSkip.text = string(R.string.common_skip, (MAX_DOWNTIME / 1000).toNormalNumber() + "s")
        mTimerTask.timer(MAX_DOWNTIME, {
            mLaunch(mMain) {
                // A tick of 0 is skipped so the label never shows 0s; integer division shows 4999
                // ms as 4s.
                if (it != 0L) {
                    binding.tvSkip.text = string(R.string.common_skip, "${it / 1000}s")
                }
            }
        }, {
            splashListener?.onAutoEntry()
        })
    }

    fun setOnSplashClickListener(listener: ISplashClickListener) {
        this.splashListener = listener
    }

    /**
     * Cancels the countdown so it cannot report onAutoEntry after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        mTimerTask.cancel()
        super.onDetachedFromWindow()
    }

    fun start() {
        // When SplashManager.isLastLaunchOver5Min is false, no banner is looked up and entry
        // happens at once.
        if (!SplashManager.isLastLaunchOver5Min) {
            splashListener?.onAutoEntry()
            return
        }
        val info: Banner? = SplashManager.currentPlayInfo_2
        Mloger.i("start info: $info")
        if (info != null) {
            loadSplashInfo(info)
        } else {
            splashListener?.onAutoEntry()
        }
    }
}
