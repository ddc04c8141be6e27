/*
 * Announces a single medal with a staged entrance animation. The caller sets the medal with
 * setMedalInfo before display. convertView fills the name, the description, the medal view and two
 * images from the level content that matches the medal's exp, then starts the animation. The
 * animation is stored in showAnimation so that onDestroyView can cancel it together with the medal
 * view's own animation. One button opens the honor medal page and closes the dialog; the other
 * only closes it.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.getDisplayDesc
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.DialogHonorMedalNotifyBinding
import com.valtador.props.utils.medal.getLvContentByExp

class HonorMedalNotifyDialog : BaseNiceDialog() {

    private lateinit var binding: DialogHonorMedalNotifyBinding
    private var medalInfo: BeanMedal? = null
    private var showAnimation: AnimatorSet? = null

    override fun intLayoutId(): Int = R.layout.dialog_honor_medal_notify
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogHonorMedalNotifyBinding.bind(holder.convertView)
        binding.tvMedalUse.setOnDebouncedClickListener {
            // The navigation and dismiss() run inside mMain.mLaunch, with the navigation call
            // first.
            mMain.mLaunch {
                AroHelper.Mine.goHonorMedalAct()
                dismiss()
            }
        }
        binding.tvMedalKnow.setOnDebouncedClickListener {
            dismiss()
        }
        // If medalInfo or its medal is null, the views keep their layout defaults, but the
        // animation still plays.
        medalInfo?.medal?.let {
            // Level content is chosen by the medal's own exp; if the result is null, the
            // description is set to an empty string and loadImage receives null.
            val medalLevelContent = it.getLvContentByExp(it.exp)
            binding.tvMedalName.text = it.getDisplayName()
            binding.tvMedalDesc.text = medalLevelContent?.getDisplayDesc()?.toString() ?: ""
            binding.cmvMedal.addHonorMedal(it, it.exp, 324, 58)
            binding.ivMedalStart.loadImage(medalLevelContent?.imgActive)
            binding.ivMedalEnd.loadImage(medalLevelContent?.imgActive )
        }
        setShowAnimation()
    }

    /**
     * Every view starts at alpha 0 and is brought to its final state; translationY values are in
     * pixels, so the title and rows slide down 100 px into place.
     */
    private fun setShowAnimation() {
        val setAnimation = AnimatorSet()
        val animBg = AnimatorSet()
        animBg.playTogether(
            ObjectAnimator.ofFloat(binding.ivMedalBg, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.lavMedalBg, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.tvTitle, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleX", 1.5f, 1f),
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleY", 1.5f, 1f),
            ObjectAnimator.ofFloat(binding.tvTitle, "translationY", -100f, 0f)
        )
        animBg.duration = MEDAL_ANIM_FIRST_DURATION

        val animMedal = AnimatorSet()
        animMedal.playTogether(
            ObjectAnimator.ofFloat(binding.cmvMedal, "scaleX", 2f, 1f),
            ObjectAnimator.ofFloat(binding.cmvMedal, "scaleY", 2f, 1f),
            ObjectAnimator.ofFloat(binding.cmvMedal, "alpha", 0f, 1f)
        )
        animMedal.duration = MEDAL_ANIM_SECOND_DURATION

        val animName = AnimatorSet()
        animName.playTogether(
            ObjectAnimator.ofFloat(binding.clNameContainer, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.clNameContainer, "translationY", -100f, 0f),
        )
        animName.duration = MEDAL_ANIM_THIRD_DURATION

        val animBtn = AnimatorSet()
        animBtn.playTogether(
            ObjectAnimator.ofFloat(binding.llBottomContainer, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.llBottomContainer, "translationY", -100f, 0f),
        )
        animBtn.duration = MEDAL_ANIM_THIRD_DURATION

        // The four stages run one after another, so the full entrance takes 1000 + 1500 + 600 +
        // 600 = 3700 ms before the buttons are fully visible.
        setAnimation.playSequentially(animBg, animMedal, animName,animBtn)
        // Kept so that onDestroyView can stop a sequence that is still running.
        showAnimation = setAnimation
        setAnimation.start()
    }

    /**
     * Both animations are cancelled before super.onDestroyView so that they stop updating views
     * that belong to a view that is being destroyed.
     */
    override fun onDestroyView() {
        binding.cmvMedal.cancelAnimation()
        showAnimation?.cancel()
        showAnimation = null
        super.onDestroyView()
    }

    /**
     * Returns this so the call can be chained; it has an effect only if called before convertView
     * runs.
     */
    fun setMedalInfo(medal: BeanMedal?): HonorMedalNotifyDialog {
        this.medalInfo = medal
        return this
    }

    companion object {
        private const val MEDAL_ANIM_FIRST_DURATION = 1000L
        private const val MEDAL_ANIM_SECOND_DURATION = 1500L
        private const val MEDAL_ANIM_THIRD_DURATION = 600L
    }

}
