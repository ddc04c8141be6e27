/*
 * Draws a two-sided score bar. Each side has a count, a fire animation and an animated head that
 * sits where the two sides meet. setProcess is the entry point. It turns the two scores into
 * layout weights and writes the counts. It then places the head through setHeadPag and hands off
 * in one of two ways. A zero-zero score resets everything. Any other score schedules the fire
 * views through setProgressFire and enlarges the leading count through playEqualsAnim or
 * playNumScaleAnim. These methods share some mutable fields: leftWidthPercent, curHigh,
 * isLeftNormal/isRightNormal and isLeftRed. Each method reads the values the previous step left
 * behind, and reset puts the animation-related fields back to their starting values.
 */
package com.obnetra.gochat.module.message.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.Pk2PathGenerator
import com.obnetra.gochat.lib.common.RectPathGenerator
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.databinding.ViewRoomPk2ProcessBinding
import com.obnetra.lib_track.R
import com.opensource.svgaplayer.SVGAImageView
import com.yxf.clippathlayout.PathInfo

/**
 * attrs defaults to null, so the view can be built from code as well as inflated from XML.
 */
class RoomPk2ProcessView constructor(
    context: Context,
     val attrs: AttributeSet? = null,

) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init; every method reaches its child views only through this binding.
     */
    private val binding: ViewRoomPk2ProcessBinding
    /**
     * Each time a count animation starts, the old set for that side is cancelled and replaced with
     * a new AnimatorSet, so at most one set per side is ever running.
     */
    private var leftAnim = AnimatorSet()
    private var rightAnim = AnimatorSet()
    /**
     * Records which side's count is currently enlarged as the leader, using the CUR_HIGH_* values.
     * playNumScaleAnim returns early when the same side leads again, so a score update that does
     * not change the leader replays nothing.
     */
    private var curHigh = CUR_HIGH_NO

    /**
     * Remembers which way the head faced the last time one side led; on a tie, setHeadPag uses it
     * to choose between two centre offsets.
     */
    private var headIsRight = true
    /**
     * The left side's share of the total, from 0 to 1. setProcess writes it before setHeadPag and
     * setProgressFire read it. For example, 30 against 10 gives 0.75, and 0 against 0 gives 0.5.
     */
    private var leftWidthPercent = 0f
    /**
     * A side's fire is shown only when its score is at least this value. It is read from the game
     * config in init and on every setProcess; if the config is null, the previous value stays.
     */
    private var pk2Threshold: Long = 0
    /**
     * True while the count sits at scale 1 with no translation. The count animations use it as
     * their start value, so they begin from where the text actually is.
     */
    private var isLeftNormal = true
    private var isRightNormal = true
    private var hasFire: Boolean = false
    /**
     * True while svgaFireLeft holds the red fire asset and svgaFireRight the blue one. It is
     * compared before reloading, so the assets are swapped only when the leading side changes.
     */
    private var isLeftRed: Boolean = true


    /**
     * The possible values of curHigh.
     */
    companion object {
        const val CUR_HIGH_NO = 1
        const val CUR_HIGH_LEFT = 2
        const val CUR_HIGH_RIGHT = 3
    }

    init {
        // Passing this as the parent attaches the inflated layout directly to this view.
        val binding = ViewRoomPk2ProcessBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        this.binding = binding
        // Children of this layout are not clipped to their own bounds.
        clipChildren = false
        // Clips flRoot with the path from Pk2PathGenerator through the clip-path library's
        // PathInfo builder.
        PathInfo.Builder(Pk2PathGenerator(), binding.flRoot).setApplyFlag(1)
            .setClipType(0)
            .setAntiAlias(false)
            .create()
            .apply()
        // 文字颜色
        val blueTextColors = intArrayOf(
            ColorUtils.getColor(R.color.white), // 1.white
            ColorUtils.getColor(R.color.white), // 2.white
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.blue_BCC7FF),
            ColorUtils.getColor(R.color.white),
        )
        // Four-colour text set using the blue variant; changeScaleX later gives this same set to
        // the right count instead.
        binding.tvLeftCount.setTextColor(blueTextColors)

        // Both stroke entries use the same colour, so the outline is a single colour.
        binding.tvLeftCount.setStrokeColor(
            intArrayOf(
                Color.parseColor("#1E3E7C"),  // 描边颜色1
                Color.parseColor("#1E3E7C") // 描边颜色2
            )
        )
        // Zero x and y offsets give a shadow of radius 6.ppx() centred on the text.
        binding.tvLeftCount.setShadowLayer(
            6.ppx().toFloat(),
            0f,
            0f,
            com.obnetra.gochat.lib.common.R.color.blue_1E3E7C.color()
        )


        // 文字颜色
        val redTextColors = intArrayOf(
            ColorUtils.getColor(R.color.white),     // 白色
            ColorUtils.getColor(R.color.white),     // 白色
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.red_FFBCCC),
            ColorUtils.getColor(R.color.white)
        )
        binding.tvRightCount.setTextColor(redTextColors)
        binding.tvRightCount.setStrokeColor(
            intArrayOf(
                Color.parseColor("#7C1E29"),  // 描边颜色1
                Color.parseColor("#7C1E29")  // 描边颜色2
            )
        )

        // 阴影颜色
        binding.tvRightCount.setShadowLayer(
            6.ppx().toFloat(),  // 阴影半径
            0f,  // 阴影距离起点的 x 轴距离
            0f,  // 阴影距离起点的 y 轴距离
            com.obnetra.gochat.lib.common.R.color.red_7C1E29.color()
        )

        // The head animation is loaded once here and only shown or hidden afterwards.
        loadPk2Svga(binding.svgaHead, com.obnetra.gochat.lib.common.R.raw.pk2_process_head)
        // Seeds the threshold so it is available even before the first setProcess call.
        GlobalConfig.instance.gameConfig?.let { pk2Threshold = it.multiplayerPkProgressThreshold }
        // Red on the left and blue on the right, matching the initial isLeftRed = true.
        loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
        loadPk2Svga(binding.svgaFireRight, com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
    }
    /**
     * Gives the right count the blue styling and the left count the red styling, the reverse of
     * init. It changes neither scale nor the fire assets.
     */
    fun changeScaleX(){
        // 文字颜色
        val blueTextColors = intArrayOf(
            ColorUtils.getColor(R.color.white), // 1.white
            ColorUtils.getColor(R.color.white), // 2.white
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.blue_BCC7FF),
            ColorUtils.getColor(R.color.white),
        )
        binding.tvRightCount.setTextColor(blueTextColors)

        binding.tvRightCount.setStrokeColor(
            intArrayOf(
                Color.parseColor("#1E3E7C"),  // 描边颜色1
                Color.parseColor("#1E3E7C") // 描边颜色2
            )
        )
        binding.tvRightCount.setShadowLayer(
            6.ppx().toFloat(),
            0f,
            0f,
            com.obnetra.gochat.lib.common.R.color.blue_1E3E7C.color()
        )


        // 文字颜色
        val redTextColors = intArrayOf(
            ColorUtils.getColor(R.color.white),     // 白色
            ColorUtils.getColor(R.color.white),     // 白色
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.red_FFBCCC),
            ColorUtils.getColor(R.color.white)
        )
        binding.tvLeftCount.setTextColor(redTextColors)
        binding.tvLeftCount.setStrokeColor(
            intArrayOf(
                Color.parseColor("#7C1E29"),  // 描边颜色1
                Color.parseColor("#7C1E29")  // 描边颜色2
            )
        )

        // 阴影颜色
        binding.tvLeftCount.setShadowLayer(
            6.ppx().toFloat(),  // 阴影半径
            0f,  // 阴影距离起点的 x 轴距离
            0f,  // 阴影距离起点的 y 轴距离
            com.obnetra.gochat.lib.common.R.color.red_7C1E29.color()
        )

    }
    /**
     * Restarts only the SVGA views that are currently visible; hidden ones stay stopped.
     */
    fun refreshAnim() {
        if (binding.svgaFireLeft.isVisible) {
            binding.svgaFireLeft.startAnimation()
        }
        if (binding.svgaFireRight.isVisible) {
            binding.svgaFireRight.startAnimation()
        }
        if (binding.svgaHead.isVisible) {
            binding.svgaHead.startAnimation()
        }
        if (binding.svgaFireDivider.isVisible) {
            binding.svgaFireDivider.startAnimation()
        }
    }

    /**
     * Shows the bar and updates weights, counts and head, then either resets for a zero-zero score
     * or starts the fire and count animations.
     */
    fun setProcess(left: Long, right: Long) {
        binding.cardView.visible()
        // Re-read on every call, so a config that arrives after construction still takes effect.
        GlobalConfig.instance.gameConfig?.let { pk2Threshold = it.multiplayerPkProgressThreshold }
        (binding.vLeftProcess.layoutParams as LinearLayout.LayoutParams).apply {
            // The zero-zero case is handled separately because 0/0 would give NaN. For 30 against
            // 10, the left share is 30/40 = 0.75. Adding a Long to a Float promotes the sum to
            // Float.
            leftWidthPercent = if (left == 0L && right == 0L) {
                .5f
            } else {
                left.toFloat() / (right + left.toFloat())
            }
            weight = leftWidthPercent
            // Reassigning the params makes the changed weight apply on the next layout pass.
            binding.vLeftProcess.layoutParams = this
        }

        (binding.vRightProcess.layoutParams as LinearLayout.LayoutParams).apply {
            // Computed on its own but mirrors the left share, so the two weights sum to 1 (0.25 in
            // the example above).
            weight = if (left == 0L && right == 0L) {
                .5f
            } else {
                right.toFloat() / (left + right.toFloat())
            }
            binding.vRightProcess.layoutParams = this
        }

        binding.tvRightCount.text = "$right"
        binding.tvLeftCount.text = "$left"
        // Must come after leftWidthPercent is set, because setHeadPag positions the head from it.
        setHeadPag(left, right)
        // On zero-zero, both counts return to their original size and every SVGA view is hidden.
        // The flags go back to their base values, so the next lead animates from scale 1.
        // Returning here skips the fire and count animations.
        if (left == 0L && right == 0L) {
            binding.tvLeftCount.scaleX = 1f
            binding.tvLeftCount.scaleY = 1f
            binding.tvLeftCount.translationX = 0f
            binding.tvLeftCount.translationY = 0f
            binding.tvRightCount.scaleX = 1f
            binding.tvRightCount.scaleY = 1f
            binding.tvRightCount.translationX = 0f
            binding.tvRightCount.translationY = 0f
            isLeftNormal = true
            isRightNormal = true
            binding.svgaFireRight.gone()
            binding.svgaFireLeft.gone()
            binding.svgaHead.gone()
            binding.svgaFireDivider.gone()
            curHigh = CUR_HIGH_NO
            return
        }
        // An exception thrown inside the call is caught and discarded, so the count animations
        // below still run.
        runCatching {
            setProgressFire(left, right)
        }
        // A tie goes to playEqualsAnim; otherwise the leading side is enlarged.
        if (left == right) {
            playEqualsAnim()
        } else {
            playNumScaleAnim(left > right)
        }
    }

    /**
     * The body runs 100 ms later through postDelayed, after the layout requested by setProcess. It
     * reads vLeftProcess.measuredWidth for the divider and the clip widths.
     */
    fun setProgressFire(left: Long, right: Long) {
        binding.vLeftProcess.postDelayed({
            // Skips all work once the hosting activity is finishing.
            if (context is Activity) {
                if ((context as Activity).isFinishing) {
                    return@postDelayed
                }
            }
            // With both scores below the threshold, every fire view is hidden.
            if (left < pk2Threshold && right < pk2Threshold) {
                binding.svgaFireRight.gone()
                binding.svgaFireLeft.gone()
                binding.svgaFireDivider.gone()
            } else {
                (binding.svgaFireDivider.layoutParams as FrameLayout.LayoutParams).apply {
                    // Places the divider 28.ppx() before the right edge of the left bar.
                    marginStart = binding.vLeftProcess.measuredWidth - 28.ppx()
                    binding.svgaFireDivider.layoutParams = this
                }
                // When left is zero, the right side must lead, so the red asset is moved to the
                // right view if it is not already there. The right fire is then clipped using
                // leftWidthPercent and the left bar's width.
                if (left == 0L) {
                    binding.svgaFireDivider.gone()
                    binding.svgaFireLeft.gone()
                if (this.isLeftRed) {
                        this.isLeftRed = false
                        loadPk2Svga(binding.svgaFireRight, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
                        loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
                    }
                    PathInfo.Builder(RectPathGenerator().apply {
                        gravity = Gravity.RIGHT
                        percent = leftWidthPercent
                        width = binding.vLeftProcess.measuredWidth
                    }, binding.svgaFireRight)
                        .setApplyFlag(1)
                        .setClipType(0)
                        .setAntiAlias(false)
                        .create()
                        .apply()
                } else if (right == 0L) {
                    // Mirror of the branch above for a zero right score: red is moved to the left,
                    // and the left fire is clipped from the LEFT gravity.
                    if (!this.isLeftRed) {
                        this.isLeftRed = true
                        loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
                        loadPk2Svga(binding.svgaFireRight, com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
                    }
                    binding.svgaFireDivider.gone()
                    binding.svgaFireRight.gone()
                    loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
                    PathInfo.Builder(RectPathGenerator().apply {
                        gravity = Gravity.LEFT
                        percent = leftWidthPercent
                        width = 20.ppx() + binding.vLeftProcess.measuredWidth
                    }, binding.svgaFireLeft)
                        .setApplyFlag(1)
                        .setClipType(0)
                        .setAntiAlias(false)
                        .create().apply()
                } else if (left != 0L && right != 0L) {
                    // When both scores are nonzero, the assets are swapped only if the leading
                    // side has changed. On equal scores, the current assignment is kept.
                    if (left > right) {
                        if (!this.isLeftRed) {
                            this.isLeftRed = true
                            loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
                            loadPk2Svga(binding.svgaFireRight, com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
                        }
                    } else if (left < right) {
                        if (this.isLeftRed) {
                            this.isLeftRed = false
                            loadPk2Svga(binding.svgaFireRight, com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
                            loadPk2Svga(binding.svgaFireLeft, com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
                        }
                    }
                    // All three views are made visible before clipping. The threshold checks below
                    // can hide either fire view again.
                    binding.svgaFireDivider.visible()
                    binding.svgaFireRight.visible()
                    binding.svgaFireLeft.visible()
                    PathInfo.Builder(RectPathGenerator().apply {
                        gravity = Gravity.RIGHT
                        percent = leftWidthPercent
                        width = 20.ppx() + binding.vLeftProcess.measuredWidth
                    }, binding.svgaFireRight)
                        .setApplyFlag(1)
                        .setClipType(0)
                        .setAntiAlias(false)
                        .create()
                        .apply()

                    PathInfo.Builder(RectPathGenerator().apply {
                        gravity = Gravity.LEFT
                        percent = leftWidthPercent
                        width = 20.ppx() + binding.vLeftProcess.measuredWidth
                    }, binding.svgaFireLeft)
                        .setApplyFlag(1)
                        .setClipType(0)
                        .setAntiAlias(false)
                        .create()
                        .apply()
                    // The divider animation is reloaded each time this branch runs.
                    loadPk2Svga(binding.svgaFireDivider, com.obnetra.gochat.lib.common.R.raw.pk2_fire_divider)
                }

                // This final per-side check decides visibility. For example, with a threshold of
                // 100, left at 150 and right at 40, the left fire is shown and started and the
                // right fire is hidden.
                if (right < pk2Threshold) {
                    binding.svgaFireRight.gone()
                } else {
                    binding.svgaFireRight.visible()
                    binding.svgaFireRight.startAnimation()
                }
                if (left < pk2Threshold) {
                    binding.svgaFireLeft.gone()
                } else {
                    binding.svgaFireLeft.visible()
                    binding.svgaFireLeft.startAnimation()
                }
            }
        }, 100)
    }

    /**
     * Loads through Glide with the application context. Loading is skipped while the activity is
     * finishing, and skipMemoryCache(true) means Glide's memory cache is not used for these loads.
     */
    private fun loadPk2Svga(view: SVGAImageView, resId: Int) {
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        GlideApp.with(Utils.getApp())
           .load(resId)
            .skipMemoryCache(true)
            .into( view)
    }

    /**
     * 双方都处于原始大小时放大左边数字
     */
    fun playEqualsAnim() {
        // Acts only when both counts are at base size. It then grows the left count to 1.6 and
        // shifts it 30 right and 10 up over 300 ms. If one side is still enlarged from an earlier
        // lead, nothing changes and curHigh keeps that side.
        if (isLeftNormal && isRightNormal) {
            if (isLeftNormal) {
                isLeftNormal = false
                // Stops any running left animation before replacing the set.
                leftAnim.cancel()
                leftAnim = AnimatorSet()

                val animLeftX = ObjectAnimator.ofFloat(binding.tvLeftCount, "scaleX", 1f, 1.6f)
                val animLeftY = ObjectAnimator.ofFloat(binding.tvLeftCount, "scaleY", 1f, 1.6f)
                val animLeftTX = ObjectAnimator.ofFloat(binding.tvLeftCount, "translationX", 0f, 30f)
                val animLeftTY = ObjectAnimator.ofFloat(binding.tvLeftCount, "translationY", 0f, -10f)
                leftAnim.play(animLeftX).with(animLeftY).with(animLeftTX).with(animLeftTY)
                leftAnim.interpolator = AccelerateInterpolator()
                leftAnim.duration = 300
                leftAnim.start()


            }
            // Clearing curHigh means the next lead by either side, even the left, is not skipped
            // by playNumScaleAnim's early return.
            curHigh = CUR_HIGH_NO
        }
    }

    /**
     * 领先一方的数字放大，另一方恢复原大小
     */
    private fun playNumScaleAnim(isLeftHigh: Boolean) {
        // The same side leading again keeps the current enlargement; no animation is restarted.
        if (isLeftHigh && curHigh == CUR_HIGH_LEFT) {
            return
        }
        if (!isLeftHigh && curHigh == CUR_HIGH_RIGHT) {
            return
        }
        if (isLeftHigh) {
            curHigh = CUR_HIGH_LEFT

        }
        if (!isLeftHigh) {
            curHigh = CUR_HIGH_RIGHT
        }
        // Both sides animate on every change of leader, so both old sets are cancelled and
        // replaced.
        leftAnim.cancel()
        rightAnim.cancel()
        leftAnim = AnimatorSet()
        rightAnim = AnimatorSet()

        // Each start value comes from isLeftNormal, so the animation begins from the current size.
        // The leader ends at scale 1.6 with translation (30, -10), and the other side returns to 1
        // and (0, 0). For example, if the left led and the right now leads, the left scale goes
        // 1.6 to 1 and its x goes 30 to 0.
        val animLeftX = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "scaleX",
                if (isLeftNormal) 1f else 1.6f, 1.6f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "scaleX",
                if (isLeftNormal) 1f else 1.6f, 1f
            )
        }
        val animLeftY = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "scaleY",
                if (isLeftNormal) 1f else 1.6f, 1.6f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "scaleY",
                if (isLeftNormal) 1f else 1.6f, 1f
            )
        }
        val animLeftTX = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "translationX",
                if (isLeftNormal) 0f else 30f, 30f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "translationX",
                if (isLeftNormal) 0f else 30f, 0f
            )
        }

        val animLeftTY = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "translationY",
                if (isLeftNormal) 0f else -10f, -10f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvLeftCount, "translationY",
                if (isLeftNormal) 0f else -10f, 0f
            )
        }
        leftAnim.play(animLeftX).with(animLeftY).with(animLeftTX).with(animLeftTY)
        leftAnim.interpolator = AccelerateInterpolator()
        leftAnim.duration = 300
        leftAnim.start()



        // Same scheme for the right count, mirrored: its enlarged x translation is -30 instead of
        // 30.
        val animRightX = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "scaleX",
                if (isRightNormal) 1f else 1.6f, 1f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "scaleX",
                if (isRightNormal) 1f else 1.6f, 1.6f
            )
        }
        val animRightY = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "scaleY",
                if (isRightNormal) 1f else 1.6f, 1f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "scaleY",
                if (isRightNormal) 1f else 1.6f, 1.6f
            )
        }

        val animRightTX = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "translationX",
                if (isRightNormal) 0f else -30f, 0f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "translationX",
                if (isRightNormal) 0f else -30f, -30f
            )
        }
        val animRightTY = if (isLeftHigh) {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "translationY",
                if (isRightNormal) 0f else -10f, 0f
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.tvRightCount, "translationY",
                if (isRightNormal) 0f else -10f, -10f
            )
        }
        rightAnim.play(animRightX).with(animRightY).with(animRightTX).with(animRightTY)
        rightAnim.interpolator = AccelerateInterpolator()
        rightAnim.duration = 300
        rightAnim.start()

        // The flags are updated after the animations start, recording the target state for the
        // next call's start values.
        if (isLeftHigh) {
            isLeftNormal = false
            isRightNormal = true
        }else{
            isLeftNormal = true
            isRightNormal = false
        }



    }

    /**
     * Cancels the count animations and puts the counts back at their original size and position.
     * It also resets the animation state and sets the threshold to 0 until the next setProcess
     * reloads it. Visibility of the SVGA views, the bar weights and isLeftRed are left unchanged.
     */
    fun reset() {
        rightAnim.cancel()
        leftAnim.cancel()
        curHigh = CUR_HIGH_NO
        binding.svgaHead.rotationY = 0f
        leftWidthPercent = 0f
        headIsRight = true
        pk2Threshold = 0
        isLeftNormal = true
        isRightNormal = true
        hasFire = false
        binding.tvRightCount.scaleX = 1f
        binding.tvRightCount.scaleY = 1f
        binding.tvRightCount.translationX = 0f
        binding.tvRightCount.translationY = 0f
        binding.tvLeftCount.scaleX = 1f
        binding.tvLeftCount.scaleY = 1f
        binding.tvLeftCount.translationX = 0f
        binding.tvLeftCount.translationY = 0f
    }

    /**
     * Stops only the count animators; the SVGA views keep playing.
     */
    fun cancelAnimation() {
        rightAnim.cancel()
        leftAnim.cancel()
    }


    /**
     * Places the head along a track 285.ppx() long. If the left leads, marginStart is
     * leftWidthPercent of 285.ppx() minus 42.ppx() and the head faces forward. If the right leads,
     * it is the same share minus 12.ppx() with the head flipped. On a tie, the head sits near the
     * centre, offset according to headIsRight.
     */
    private fun setHeadPag(left: Long, right: Long) {
        binding.svgaHead.visible()

        (binding.svgaHead.layoutParams as FrameLayout.LayoutParams).apply {
            if (left > right) {
                //头像是正方向
                headIsRight = true
                val maxMarginLeft = 285.ppx() * leftWidthPercent - 42.ppx()

                marginStart =
                    if (leftWidthPercent > 0.95) (285.ppx() * leftWidthPercent - 42.ppx()).toInt() else maxMarginLeft.toInt()
                binding.svgaHead.rotationY = 0f
            } else if (left == right) {
                //头像停留在中间位置
                if (headIsRight) {
                    // The tie offset depends on which way the head last faced: 50.ppx() before
                    // centre if it faced forward, 8.ppx() before centre if it was flipped.
                    marginStart = (285.ppx() * 0.5 - 50.ppx()).toInt()
                } else {
                    marginStart = (285.ppx() * 0.5 - 8.ppx()).toInt()
                }
            } else {
                //头像是反方向
                headIsRight = false
                binding.svgaHead.rotationY = 180f
                val maxMarginLeft = 285.ppx() * leftWidthPercent - 12.ppx()
                // Below a 0.02 share the margin is fixed at -6.ppx(). For example, 1 against 99
                // gives 0.01, which uses the fixed value.
                marginStart = if (leftWidthPercent < 0.02) (-6).ppx() else maxMarginLeft.toInt()
            }
        }

        // Reassigning the same params object triggers a new layout, so the changed marginStart
        // takes effect.
        binding.svgaHead.layoutParams = binding.svgaHead.layoutParams
    }

}
