/*
 * Draws a two-sided tally bar and animates it as the counts change. setProcess is the entry point.
 * It splits the two bar weights by the counts and stores the left share in leftWidthPercent, which
 * setHeadPag and the delayed fire block both read. It then moves the head animation to the
 * boundary, shows fire animations once a count reaches the configured threshold, and enlarges the
 * leading side's number. The fields curHigh, isLeftNormal, isRightNormal, headIsRight and
 * isLeftRed carry state between calls, so repeated calls with the same leader do not replay
 * animations or reload assets.
 */
package com.valtador.game.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.Pk2PathGenerator
import com.obnetra.gochat.lib.common.RectPathGenerator
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.lib_track.R
import com.valtador.lib.games.databinding.ViewPk2ProcessBinding
import com.yxf.clippathlayout.PathInfo

class Pk2ProcessView(context: Context,
				                 val attrs:AttributeSet? = null) :

	ConstraintLayout(context,attrs){

	private val binding =
	ViewPk2ProcessBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
		this)
	private var leftAnim = AnimatorSet()
	private var rightAnim = AnimatorSet()
	/**
	 * Holds one of the CUR_HIGH_* constants: which side's number is currently enlarged as the
	 * leader. playNumScaleAnim uses it to skip repeat animations.
	 */
	private var curHigh = CUR_HIGH_NO
	/**
	 * Remembers which way the head faced at the last non-tie update. A tie keeps that side's
	 * offset and leaves the current rotation unchanged.
	 */
	private var headIsRight = true
	private var hasFire = false
	/**
	 * Left share of the total, from 0 to 1, or 0.5 when both counts are zero. The fire block runs
	 * 100 ms later and reads whatever value is stored then.
	 */
	private var leftWidthPercent = 0f
	/**
	 * True while the left number sits at scale 1 with no translation. The animations use it as
	 * their start value so they begin from where the number actually is.
	 */
	private var isLeftNormal = true
	private var isRightNormal = true
	/**
	 * True while the red fire resource is loaded into the left fire view and the blue one into the
	 * right. It starts true to match the loads in init.
	 */
	private var isLeftRed = true
	/**
	 * Stays 0 when the game config is null. Non-negative counts then always pass the threshold
	 * checks in setProgressFire.
	 */
	private var pk2Threshold = 0L

	init {
		clipChildren = false
		// Clips flRoot to the outline produced by Pk2PathGenerator, using the same builder flags
		// as the fire clips below.
		PathInfo.Builder(Pk2PathGenerator(), binding.flRoot)
			.setApplyFlag(1)
			.setClipType(0)
			.setAntiAlias(false)
			.create()
			.apply()

		// The left number uses the blue palette (text, stroke and shadow), and the right number
		// uses the matching red palette set from the block further down.
		binding.tvLeftCount.setTextColor(
			intArrayOf(
				ColorUtils.getColor(R.color.white),
				ColorUtils.getColor(R.color.white),
				ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.blue_BCC7FF),
				ColorUtils.getColor(R.color.white)
			)
		)
		binding.tvLeftCount.setStrokeColor(
			intArrayOf(
				Color.parseColor("#1E3E7C"),
				Color.parseColor("#1E3E7C"),
			)
		)
		// Uses a shadow with zero offset and a radius of ppx(6), so it spreads evenly around the
		// glyphs.
		binding.tvLeftCount.setShadowLayer(
			ppx(6).toFloat(), 0f, 0f, color(com.obnetra.gochat.lib.common.R.color.blue_1E3E7C)
		)
		binding.tvRightCount.setTextColor(
			intArrayOf(
				ColorUtils.getColor(R.color.white),
				ColorUtils.getColor(R.color.white),
				ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.red_FFBCCC),
				ColorUtils.getColor(R.color.white)
			)
		)
		binding.tvRightCount.setStrokeColor(
			intArrayOf(
				Color.parseColor("#7C1E29"),
				Color.parseColor("#7C1E29"),
			)
		)
		binding.tvRightCount.setShadowLayer(
			ppx(6).toFloat(), 0f, 0f, color(com.obnetra.gochat.lib.common.R.color.red_7C1E29)
		)

		// skipMemoryCache(true) makes Glide decode each raw animation again on every load instead
		// of reusing a cached copy.
		GlideApp.with(binding.svgaHead)
			.load(com.obnetra.gochat.lib.common.R.raw.pk2_process_head)
			.skipMemoryCache(true)
			.into(binding.svgaHead)
		GlobalConfig.getInstance().gameConfig?.let {
			pk2Threshold = it.pk2ProgressThreshold
		}
		// The initial assignment is red on the left and blue on the right, which matches isLeftRed
		// = true.
		GlideApp.with(binding.svgaFireLeft)
			.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
			.skipMemoryCache(true)
			.into(binding.svgaFireLeft)
		GlideApp.with(binding.svgaFireRight)
			.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
			.skipMemoryCache(true)
			.into(binding.svgaFireRight)
	}

	/**
	 * Restarts only the animated views that are currently visible. Views hidden by setProcess or
	 * setProgressFire stay idle.
	 */
	fun refreshAnim() {
		if (binding.svgaFireLeft.visibility == View.VISIBLE) {
			binding.svgaFireLeft.startAnimation()
		}
		if (binding.svgaFireRight.visibility == View.VISIBLE) {
			binding.svgaFireRight.startAnimation()
		}
		if (binding.svgaHead.visibility == View.VISIBLE) {
			binding.svgaHead.startAnimation()
		}
		if (binding.svgaFireDivider.visibility == View.VISIBLE) {
			binding.svgaFireDivider.startAnimation()
		}
	}

	/**
	 * Example: counts 3 and 1 give weights 0.75 and 0.25. Counts 0 and 0 give 0.5 each and reset
	 * every highlight and animation.
	 */
	fun setProcess(leftCount: Long, rightCount: Long) {
		binding.cardView.visible()
		(binding.vLeftProcess.layoutParams as LinearLayout.LayoutParams).let {
			leftWidthPercent =
				if (leftCount == 0L && rightCount == 0L) 0.5f
				 else (leftCount) / (leftCount + rightCount).toFloat()

			it.weight = leftWidthPercent
			binding.vLeftProcess.layoutParams = it
		}
		(binding.vRightProcess.layoutParams as LinearLayout.LayoutParams).let {

			val rightPercent =
				if (leftCount == 0L && rightCount == 0L) 0.5f
				else (rightCount) / (leftCount + rightCount).toFloat()

			it.weight = rightPercent
			binding.vRightProcess.layoutParams = it
		}
		binding.tvRightCount.text = rightCount.toString()
		binding.tvLeftCount.text = leftCount.toString()
		// This must run after leftWidthPercent is updated, because the head position is computed
		// from it.
		setHeadPag(leftCount, rightCount)
		// Puts both numbers back at rest and clears the leader state, so the next non-zero update
		// replays the enlarge animation from scale 1.
		if(leftCount == 0L && rightCount == 0L) {
			binding.tvLeftCount.run {
				scaleX = 1f
				scaleY = 1f
				translationX = 0f
				translationY = 0f
			}
			binding.tvRightCount.run {
				scaleX = 1f
				scaleY = 1f
				translationX = 0f
				translationY = 0f
			}
			isLeftNormal = true
			isRightNormal = true
			curHigh = CUR_HIGH_NO
			binding.svgaFireRight.gone()
			binding.svgaFireLeft.gone()
			binding.svgaHead.gone()
			binding.svgaFireDivider.gone()
		} else {
			setProgressFire(leftCount, rightCount)
			// A tie goes to playEqualsAnim. Otherwise the side with more points becomes the
			// leader.
			if(leftCount == rightCount) {
				playEqualsAnim() }
			else {
				playNumScaleAnim(
					leftCount > rightCount
				)
			}
		}
	}

	/**
	 * Chooses and clips the fire animations for each side. When only one side has points, only the
	 * other side's fire is clipped and shown. The final visibility of each side's fire is decided
	 * by the per-side threshold checks at the end.
	 */
	fun setProgressFire(leftCount: Long, rightCount: Long) {
		// Delayed so the progress bar widths have been measured after the weight change
		binding.vLeftProcess.postDelayed( {
			// Below the threshold on both sides, every fire view is hidden and no layout work is
			// done.
			if (leftCount < pk2Threshold && rightCount < pk2Threshold) {
				binding.svgaFireRight.gone()
				binding.svgaFireLeft.gone()
				binding.svgaFireDivider.gone()
			} else {
				(binding.svgaFireDivider.layoutParams as FrameLayout.LayoutParams).also {
					// Places the divider fire dpx(11) left of the left bar's measured right edge,
					// which is the split point.
					it.marginStart = (binding.vLeftProcess.measuredWidth - dpx(11))
					binding.svgaFireDivider.layoutParams = it
				}
				when {
					// Only the right side has points. The red fire moves to the right view, and
					// the clip is anchored to the right using leftWidthPercent and the left bar
					// width.
					leftCount == 0L -> {
						binding.svgaFireDivider.gone()
						binding.svgaFireLeft.gone()
						if(isLeftRed) {
							isLeftRed = false
							GlideApp.with(binding.svgaFireRight)
								.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
								.skipMemoryCache(true)
								.into(binding.svgaFireRight)
							GlideApp.with(binding.svgaFireLeft)
								.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
								.skipMemoryCache(true)
								.into(binding.svgaFireLeft)
						}
						PathInfo.Builder(RectPathGenerator().apply {
							setGravity(Gravity.RIGHT)
							setPercent(leftWidthPercent)
							setWidth(binding.vLeftProcess.measuredWidth)
						},
							binding.svgaFireRight)
							.setApplyFlag(1)
							.setClipType(0)
							.setAntiAlias(false)
							.create()
							.apply()
					}
					// Only the left side has points. Red is restored on the left. The left view is
					// reloaded with red again on every call here, even when isLeftRed was already
					// true.
					rightCount == 0L -> {
						if(!isLeftRed) {
							isLeftRed = true
							GlideApp.with(binding.svgaFireLeft)
								.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
								.skipMemoryCache(true)
								.into(binding.svgaFireLeft)
							GlideApp.with(binding.svgaFireRight)
								.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
								.skipMemoryCache(true)
								.into(binding.svgaFireRight)
						}
						binding.svgaFireDivider.gone()
						binding.svgaFireRight.gone()
						GlideApp.with(binding.svgaFireLeft)
							.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
							.skipMemoryCache(true)
							.into(binding.svgaFireLeft)
						PathInfo.Builder(RectPathGenerator().apply {
							setGravity(Gravity.LEFT)
							setPercent(leftWidthPercent)
							setWidth(binding.vLeftProcess.measuredWidth + dpx(40))
						},
							binding.svgaFireLeft)
							.setApplyFlag(1)
							.setClipType(0)
							.setAntiAlias(false)
							.create()
							.apply()
					}
					// Both sides have points, so the leader gets red and the other side gets blue.
					// On a tie, the assets stay as they were last set.
					leftCount != 0L && rightCount != 0L -> {
						if(leftCount > rightCount) {
							if(!isLeftRed) {
								isLeftRed = true
								GlideApp.with(binding.svgaFireLeft)
									.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
									.skipMemoryCache(true)
									.into(binding.svgaFireLeft)
								GlideApp.with(binding.svgaFireRight)
									.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
									.skipMemoryCache(true)
									.into(binding.svgaFireRight)
							}
						} else if (leftCount < rightCount) {
							if(isLeftRed) {
								isLeftRed = false
								GlideApp.with(binding.svgaFireRight)
									.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_red)
									.skipMemoryCache(true)
									.into(binding.svgaFireRight)
								GlideApp.with(binding.svgaFireLeft)
									.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_blue)
									.skipMemoryCache(true)
									.into(binding.svgaFireLeft)
							}
						}
						binding.svgaFireDivider.visible()
						binding.svgaFireRight.visible()
						binding.svgaFireLeft.visible()
						// Both fires are clipped with the same width, anchored to opposite sides,
						// so they meet at the split point.
						PathInfo.Builder(RectPathGenerator().apply {
							setGravity(Gravity.RIGHT)
							setPercent(leftWidthPercent)
							setWidth(binding.vLeftProcess.measuredWidth + dpx(40))
						},
							binding.svgaFireRight)
							.setApplyFlag(1)
							.setClipType(0)
							.setAntiAlias(false)
							.create()
							.apply()
						PathInfo.Builder(RectPathGenerator().apply {
							setGravity(Gravity.LEFT)
							setPercent(leftWidthPercent)
							setWidth(binding.vLeftProcess.measuredWidth + dpx(40))
						},
							binding.svgaFireLeft)
							.setApplyFlag(1)
							.setClipType(0)
							.setAntiAlias(false)
							.create()
							.apply()
						// Reloads the divider animation on every update in this branch.
						GlideApp.with(binding.svgaFireDivider)
							.load(com.obnetra.gochat.lib.common.R.raw.pk2_fire_divider)
							.skipMemoryCache(true)
							.into(binding.svgaFireDivider)
					}
				}
				// These checks override the visibility set above. Example with threshold 100 and
				// counts 150 left and 40 right: the right fire is hidden, and the left fire is
				// shown and restarted.
				if (rightCount < pk2Threshold) {
					binding.svgaFireRight.gone()
				} else {
					binding.svgaFireRight.visible()
					binding.svgaFireRight.startAnimation()
				}
				if (leftCount < pk2Threshold) {
					binding.svgaFireLeft.gone()
				} else {
					binding.svgaFireLeft.visible()
					binding.svgaFireLeft.startAnimation()
				}
			}
		}, 100L)
	}

	/**
	 * Runs only when both numbers are at rest. It enlarges just the left number to 1.6x and shifts
	 * it 30 px right and 10 px up. Resetting curHigh to CUR_HIGH_NO lets the next lead by either
	 * side animate. If either number is already enlarged, nothing changes.
	 */
	fun playEqualsAnim() {
		if(isLeftNormal && isRightNormal) {
			if (isLeftNormal) {
				isLeftNormal = false
				leftAnim.cancel()
				leftAnim = AnimatorSet()
				val leftScaleX = ObjectAnimator.ofFloat(binding.tvLeftCount, "scaleX", 1.0f, 1.6f)
				val leftScaleY = ObjectAnimator.ofFloat(binding.tvLeftCount, "scaleY", 1.0f, 1.6f)
				val leftTranslationX =
					ObjectAnimator.ofFloat(binding.tvLeftCount, "translationX", 0f, 30f)
				val leftTranslationY =
					ObjectAnimator.ofFloat(binding.tvLeftCount, "translationY", 0f, -10f)
				leftAnim.apply {
					play(leftScaleX).with(leftScaleY).with(leftTranslationX).with(leftTranslationY)
				}
				leftAnim.interpolator = AccelerateInterpolator()
				leftAnim.duration = 300
				leftAnim.start()
			}
			curHigh = CUR_HIGH_NO
		}
	}

	/**
	 * Enlarges the new leader to 1.6x and moves it 30 px toward the centre and 10 px up, while
	 * returning the other number to rest. It returns early if the leader is unchanged. Example:
	 * right was leading and now left leads, so left animates from 1.0 to 1.6 with translationX 0
	 * to 30, and right animates from 1.6 to 1.0 with translationX -30 to 0.
	 */
	private fun playNumScaleAnim(isLeftHigh: Boolean) {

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
		// Cancels the previous sets first so that two sets never drive the same properties at
		// once.
		leftAnim.cancel()
		rightAnim.cancel()
		leftAnim = AnimatorSet()
		rightAnim = AnimatorSet()

		val leftScaleX =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"scaleX",
				if (isLeftNormal) 1.0f else 1.6f,
				1.6f
			)
			else ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"scaleX",
				if (isLeftNormal) 1.0f else 1.6f,
				1.0f
			)
		val leftScaleY =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"scaleY",
				if (isLeftNormal) 1.0f else 1.6f,
				1.6f
			)
			else ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"scaleY",
				if (isLeftNormal) 1.0f else 1.6f,
				1.0f
			)
		val leftTranslationX =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"translationX",
				if (isLeftNormal) 0f else 30f,
				30f
			)
			else ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"translationX",
				if (isLeftNormal) 0f else 30f,
				0f
			)
		val leftTranslationY =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"translationY",
				if (isLeftNormal) 0f else -10f,
				-10f
			)
			else ObjectAnimator.ofFloat(
				binding.tvLeftCount,
				"translationY",
				if (isLeftNormal) 0f else -10f,
				0f
			)
		leftAnim.apply {
			play(leftScaleX).with(leftScaleY).with(leftTranslationX).with(leftTranslationY)
		}
		leftAnim.interpolator = AccelerateInterpolator()
		leftAnim.duration = 300
		leftAnim.start()

		val rightScaleX =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"scaleX",
				if (isRightNormal) 1.0f else 1.6f,
				1.0f
			)
			else ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"scaleX",
				if (isRightNormal) 1.0f else 1.6f,
				1.6f
			)
		val rightScaleY =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"scaleY",
				if (isRightNormal) 1.0f else 1.6f,
				1.0f
			)
			else ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"scaleY",
				if (isRightNormal) 1.0f else 1.6f,
				1.6f
			)
		val rightTranslationX =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"translationX",
				if (isRightNormal) 0f else -30f,
				0f
			)
			else ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"translationX",
				if (isRightNormal) 0f else -30f,
				-30f
			)
		val rightTranslationY =
			if (isLeftHigh) ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"translationY",
				if (isRightNormal) 0f else -10f,
				0f
			)
			else ObjectAnimator.ofFloat(
				binding.tvRightCount,
				"translationY",
				if (isRightNormal) 0f else -10f,
				-10f
			)
		rightAnim.apply {
			play(rightScaleX).with(rightScaleY).with(rightTranslationX).with(rightTranslationY)
		}
		rightAnim.interpolator = AccelerateInterpolator()
		rightAnim.duration = 300
		rightAnim.start()
		// The flags are updated only after the animators are built, because the start values above
		// read the old flags.
		if (isLeftHigh) {
			isLeftNormal = false
			isRightNormal = true
		} else {
			isLeftNormal = true
			isRightNormal = false
		}
	}

	/**
	 * Positions the head on the split point, assuming the bar is dpx(285) wide.
	 */
	private fun setHeadPag(leftCount: Long, rightCount:Long) {
		binding.svgaHead.visible()
		(binding.svgaHead.layoutParams as FrameLayout.LayoutParams).let {
			when {
				leftCount > rightCount -> {
					headIsRight = true
					// Left leads and faces unrotated. Example: a share of 0.75 gives 0.75 ×
					// dpx(285) − dpx(56). Above 0.95, the offset becomes dpx(62) to keep the head
					// in bounds.
					it.marginStart= ((dpx(285).times(leftWidthPercent) - dpx(56)).let {
						if(leftWidthPercent > 0.95) dpx(285).times(leftWidthPercent) - dpx(62)
						else dpx(285).times(leftWidthPercent) - dpx(56)
					}).toInt()
					binding.svgaHead.rotationY = 0f
				}
				leftCount == rightCount -> {
					if(headIsRight) {
						// On a tie, the head sits at half width, using the offset that matches the
						// direction it last faced.
						it.marginStart = (dpx(285)*0.5 - dpx(56)).toInt()
					} else {
						it.marginStart = (dpx(285)*0.5 - dpx(14)).toInt()
					}
				}
				else -> {
					headIsRight = false
					// Right leads, so the head is mirrored and offset by dpx(14). A left share
					// below 0.04 pins the margin at dpx(-4).
					binding.svgaHead.rotationY = 180f
					it.marginStart = (dpx(285).times(leftWidthPercent) - dpx(14)).let { percentWidth ->
						if(leftWidthPercent < 0.04) dpx(-4).toFloat()
						else percentWidth
					}.toInt()
				}
			}
			binding.svgaHead.layoutParams = it
		}
	}

	/**
	 * Values stored in curHigh: no leader, left leads, or right leads.
	 */
	companion object {
		const val CUR_HIGH_NO = 1
		const val CUR_HIGH_LEFT = 2
		const val CUR_HIGH_RIGHT = 3
	}
}
