/*
 * Renders one box entry from a VoiceGame item. setData parses the item's ext JSON into
 * GameBoxProgressData, picks a level 1–5 static image and circle background, and after a 100 ms
 * delay sizes a progress bar to curCoin/coinThreshold of its container's width. When openTime is
 * non-zero and not earlier than server time, the progress bar is swapped for a countdown, the open
 * image of openBoxId is shown and an endless scale pulse runs on both views; otherwise the pulse
 * is cancelled and scales reset to 1. countAnim is shared state: startBoxScaleChange and the idle
 * branch cancel it, and cancelAnimation, also run from onDestroy, cancels and nulls it, after
 * which no pulse can start again on this instance.
 */
package com.obnetra.gochat.module.dating.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewBoxBinding
import kotlin.math.abs

/***
 * 宝箱
 */
class BoxView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), DefaultLifecycleObserver {
    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * RelativeLayout.
     */
    val binding: ViewBoxBinding = ViewBoxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The countdown pulses up to 1.15x scale, so children must be allowed to draw past their
        // bounds.
        clipChildren = false
    }

    /**
     * Maps levels 1–5 to the open-box image; any other value leaves the current image untouched.
     */
    private fun setBoxOpenImg(pos: Long, imageView: ImageView) {
        when (pos) {
            1L -> imageView.loadImage(R.drawable.icon_box_lv1_open)
            2L -> imageView.loadImage(R.drawable.icon_box_lv2_open)
            3L -> imageView.loadImage(R.drawable.icon_box_lv3_open)
            4L -> imageView.loadImage(R.drawable.icon_box_lv4_open)
            5L -> imageView.loadImage(R.drawable.icon_box_lv5_open)
        }
    }

    /**
     * Single AnimatorSet reused across setData calls; cancelAnimation sets it to null for good.
     */
    private var countAnim: AnimatorSet? = AnimatorSet()

    /**
     * A null item is ignored entirely, so the view keeps whatever state the previous call left.
     */
    fun setData(item: VoiceGame?) {
        if (item == null) return
        visible()
        this.data = item

        val ext = item.ext
        val gson = Gson()
        // Empty ext or JSON that fails to parse gives null, which skips all box rendering below
        // while the view is still made visible and data is still stored.
        val data: GameBoxProgressData? = if (!TextUtils.isEmpty(ext)) {
            try {
                gson.fromJson<GameBoxProgressData>(ext, object : TypeToken<GameBoxProgressData>() {
                }.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (data != null) {
            binding.flBoxProgress.visible()
            var resId = R.drawable.box_circle_lv1_will_open_bg
            // boxId 0 takes its image from boxNum but always uses the lv5 background; e.g. boxId
            // 0, boxNum 3 shows the lv3 image on the lv5 circle. A boxId outside 0–5 keeps the
            // previous image and the lv1 default background.
            if (data.boxId == 0L) {
                when (data.boxNum) {
                    1L -> binding.qivGamePhoto.loadImage(
                        R.drawable.icon_box_lv1_static
                    )

                    2L -> binding.qivGamePhoto.loadImage(
                        R.drawable.icon_box_lv2_static
                    )

                    3L -> binding.qivGamePhoto.loadImage(
                        R.drawable.icon_box_lv3_static
                    )

                    4L -> binding.qivGamePhoto.loadImage(
                        R.drawable.icon_box_lv4_static
                    )

                    5L -> binding.qivGamePhoto.loadImage(
                        R.drawable.icon_box_lv5_static
                    )
                }

                resId = R.drawable.box_circle_lv5_will_open_bg
            } else if (data.boxId == 1L) {
                binding.qivGamePhoto.loadImage(R.drawable.icon_box_lv1_static)
                resId = R.drawable.box_circle_lv1_will_open_bg
            } else if (data.boxId == 2L) {
                binding.qivGamePhoto.loadImage(R.drawable.icon_box_lv2_static)
                resId = R.drawable.box_circle_lv2_will_open_bg
            } else if (data.boxId == 3L) {
                binding.qivGamePhoto.loadImage(R.drawable.icon_box_lv3_static)
                resId = R.drawable.box_circle_lv3_will_open_bg
            } else if (data.boxId == 4L) {
                binding.qivGamePhoto.loadImage(R.drawable.icon_box_lv4_static)
                resId = R.drawable.box_circle_lv4_will_open_bg
            } else if (data.boxId == 5L) {
                binding.qivGamePhoto.loadImage(R.drawable.icon_box_lv5_static)
                resId = R.drawable.box_circle_lv5_will_open_bg
            }
            // Deferred by 100 ms so flBoxProgress has a measured width to scale; read immediately
            // on first bind it can still be 0.
            binding.flBoxProgress.postDelayed({
                val params =
                    binding.vBoxProgress.layoutParams as RelativeLayout.LayoutParams

                // A zero threshold counts as full, avoiding division by zero; e.g. curCoin 30 with
                // threshold 120 gives 0.25, and a 400 px container gives a 100 px bar.
                val progress = if (data.coinThreshold == 0L) 1f else (
                        data.curCoin / data.coinThreshold.toFloat())
                // Above 100% the bar is full only for boxId 0 or the last box (boxId == boxNum);
                // e.g. curCoin 150, threshold 100, boxId 2, boxNum 5 gives an empty bar.
                val leftProgress = if (progress > 1f) {
                    if ((data.boxId==0L || data.boxId == data.boxNum)) 1f else 0f
                } else {
                    progress
                }
                val width = binding.flBoxProgress.measuredWidth * leftProgress
                val reValue = width.toInt()
                // A negative curCoin would give a negative width, so it is clamped to 0.
                params.width = if (reValue < 0) 0 else reValue
                binding.vBoxProgress.layoutParams = params
            }, 100)
            //宝箱忙碌状态
            if (data.openTime != 0L && data.openTime >= (MTimeUtils.getServerMillis())) {
                // The open box's level overrides the background chosen from boxId; values outside
                // 1–5 keep the earlier choice.
                if (data.openBoxId == 1L) {
                    resId = R.drawable.box_circle_lv1_will_open_bg
                } else if (data.openBoxId == 2L) {
                    resId = R.drawable.box_circle_lv2_will_open_bg
                } else if (data.openBoxId == 3L) {
                    resId = R.drawable.box_circle_lv3_will_open_bg
                } else if (data.openBoxId == 4L) {
                    resId = R.drawable.box_circle_lv4_will_open_bg
                } else if (data.openBoxId == 5L) {
                    resId = R.drawable.box_circle_lv5_will_open_bg
                }
                binding.flBoxProgress.gone()
                binding.boxCountDown.visible()
                binding.boxCountDown.setCountdownTime(data.openDuration.toInt())
                binding.boxCountDown.setBackgroundResource(resId)
                setBoxOpenImg(data.openBoxId, binding.qivGamePhoto)
                binding.boxCountDown.setAddCountDownListener { }
                // Falls back to one second when there is no duration or the computed remainder is
                // negative.
                var startCountTime: Long = 1
                if (data.openDuration != 0L) {
                    // Remaining seconds equal openDuration minus the whole-second gap between
                    // openTime and now; e.g. openDuration 600 with openTime 120 s ahead gives 480.
                    startCountTime = data.openDuration - abs(data.openTime / 1000 - MTimeUtils.getServerMillis() / 1000)
                    if (startCountTime < 0) {
                        startCountTime = 1
                    }
                }
                // startCountDown takes milliseconds, so seconds are multiplied by 1000.
                binding.boxCountDown.startCountDown(startCountTime * 1000)
                startBoxScaleChange(binding.qivGamePhoto, binding.boxCountDown)
            } else {
                // Not busy: stop any pulse and restore unscaled views so a recycled or rebound
                // view does not stay shrunk.
                countAnim?.cancel()
                binding.flBoxProgress.visible()
                binding.boxCountDown.gone()
                binding.qivGamePhoto.scaleX = 1f
                binding.qivGamePhoto.scaleY = 1f
                binding.boxCountDown.scaleX = 1f
                binding.boxCountDown.scaleY = 1f
            }
        }
    }

    /**
     * Last non-null item given to setData, cleared by cancelAnimation; writable only inside this
     * class.
     */
    var data: VoiceGame? = null
        private set

    /**
     * Cancels the previous run, then builds four keyframe animators: the image shrinks to 85%
     * width and 75% height and back, starting from 0.92 in height, while the countdown shrinks
     * from 115% to 100% and back.
     */
    private fun startBoxScaleChange(avatarView: View, countDownView: View) {
        countAnim?.cancel()
        val avatarViewScaleX =
            ObjectAnimator.ofFloat(avatarView, "scaleX", 1f, 0.85f, 0.85f, 1f)
        val avatarViewScaleY =
            ObjectAnimator.ofFloat(avatarView, "scaleY", 0.92f, 0.75f, 0.75f, 0.92f)

        val countDownScaleX =
            ObjectAnimator.ofFloat(countDownView, "scaleX", 1.15f, 1f, 1f, 1.15f)
        val countDownScaleY =
            ObjectAnimator.ofFloat(countDownView, "scaleY", 1.15f, 1f, 1f, 1.15f)
        countAnim?.also {
            // All four animators start together as one set.
            it.play(countDownScaleX).with(countDownScaleY).with(avatarViewScaleX)
                .with(avatarViewScaleY)
            // Repeat is set on each child animator, so every child loops forever while the set's
            // 600 ms duration applies to each child.
            avatarViewScaleX.repeatCount = ObjectAnimator.INFINITE
            avatarViewScaleY.repeatCount = ObjectAnimator.INFINITE
            countDownScaleX.repeatCount = ObjectAnimator.INFINITE

            countDownScaleY.repeatCount = ObjectAnimator.INFINITE
            it.interpolator = AccelerateInterpolator()
            it.duration = 600
            it.start()
        }
    }

    /**
     * After this countAnim is null, so later startBoxScaleChange calls do nothing on this
     * instance.
     */
    fun cancelAnimation() {
        data = null
        binding.boxCountDown.cancelCountDown()
        countAnim?.cancel()
        countAnim = null
    }

    /**
     * Lifecycle destroy runs the same teardown as cancelAnimation.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancelAnimation()
        super.onDestroy(owner)
    }
}
