/*
 * Shows a reward popup for a box game. It reads GameBoxRewardData from the fragment arguments,
 * picks a header image and a Lottie animation by box id, and plays that animation. Only when the
 * animation ends does it hide it and reveal the reward panel with a view animation. The winners'
 * rewards are flattened into one list and shown as a spaced horizontal row or a five-column grid,
 * depending on how many there are. The receive button and the close icon both dismiss the dialog.
 */
package com.valtador.game.ui.dialog

import android.animation.Animator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.bean.Winners
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonGridItemDecoration
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.valtador.game.ui.adapter.BoxGameDialogAwardAdapter
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogBoxGameRewardBinding

class BoxGameRewardDialog : BaseNiceDialog() {
    private lateinit var binding: DialogBoxGameRewardBinding
    /**
     * Entrance animation for the reward panel. It is loaded right after playback starts and used
     * in showContent once the box animation has ended.
     */
    private var anim: Animation? = null
    /**
     * Set from the arguments in convertView. When the argument is not a GameBoxRewardData, nothing
     * after the click listeners runs, so no animation or rewards appear.
     */
    private var boxData: GameBoxRewardData? = null

    init {
        setOutCancel(false)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_box_game_reward
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        boxData = arguments?.getExtraData() as? GameBoxRewardData
        binding = DialogBoxGameRewardBinding.bind(holder.convertView)
        initObserver()
        binding.flReceiveReward.setOnDebouncedClickListener {
            dismiss()
        }
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        boxData?.let {
            // Box ids 1 through 5 each select their own header image and animation. Any other id
            // keeps whatever the layout already defines.
            if (it.boxId == 1L) {
                binding.ivTop.setImageResource(R.drawable.icon_box_reward_lv1_top_bg)
                binding.lotBox.setAnimation(R.raw.bx1tangchuangdonghua1)
            } else if (it.boxId == 2L) {
                binding.ivTop.setImageResource(R.drawable.icon_box_reward_lv2_top_bg)
                binding.lotBox.setAnimation(R.raw.bx2tangchuangdonghua2)
            } else if (it.boxId == 3L) {
                binding.ivTop.setImageResource(R.drawable.icon_box_reward_lv3_top_bg)
                binding.lotBox.setAnimation(R.raw.bx3tangchuangdonghua3)
            } else if (it.boxId == 4L) {
                binding.ivTop.setImageResource(R.drawable.icon_box_reward_lv4_top_bg)
                binding.lotBox.setAnimation(R.raw.bx4tangchuangdonghua4)
            } else if (it.boxId == 5L) {
                binding.ivTop.setImageResource(R.drawable.icon_box_reward_lv5_top_bg)
                binding.lotBox.setAnimation(R.raw.bx5tangchuangdonghua5)
            }
            // 开始播放动画
            binding.lotBox.progress = 0f
            binding.lotBox.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The animation view is swapped for the panel here, so the rewards only appear
                // after playback ends.
                override fun onAnimationEnd(animation: Animator) {
                    binding.lotBox.gone()
                    binding.rlDialog.visible()
                    showContent()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            // The list is filled while the panel is still hidden, so it is ready when revealed.
            renderAward(it.winners)
            binding.lotBox.playAnimation()
            anim = AnimationUtils.loadAnimation(requireContext(), R.anim.box_reward_dialog_amin)

        }
    }

    private fun initObserver() {
    }
    /**
     * Runs from the animator's end callback, which may fire after the dialog has left its host.
     * The isAdded check skips the reveal in that case.
     */
    private fun showContent() {
        if (!isAdded) {
            return
        }
        binding.rlDialog.startAnimation(anim)
        binding.lotBox.gone()
        binding.rlDialog.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every reward of every winner is stamped with that winner's user id and avatar and added to
     * one flat list, in winner order. A null or empty winners list renders nothing.
     */
    private fun renderAward(winners: ArrayList<Winners>?) {
        if (winners != null && winners.isNotEmpty()) {
            val awardList = arrayListOf<Rewards>()
            winners.forEach {
                it.rewards.forEach { ites ->
                    ites.userId = it.user.id
                    ites.userAvatar = it.user.avatar
                    awardList.add(ites)
                }
            }

            val selectAdapter = BoxGameDialogAwardAdapter()

            // Up to five items go in a horizontal row with equal gaps. The code reserves 48dp plus
            // 50dp per item and splits the rest of the screen width in dp into n+1 gaps. For
            // example, a 360dp screen with 3 items gives space 198 and avgSpace (360 - 198) / 4 =
            // 40 by integer division.
            if (awardList.size < 6) {
                binding.rvAwardView.visible()
                binding.rvAwardGrid.gone()
                val space = (48 + 50 * awardList.size)
                val avgSpace =
                    (SizeUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()) - space) / (awardList.size + 1)
                binding.rvAwardView.apply {
                    layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // Removing the previous decoration keeps the spacing from stacking if this
                    // list is set up again.
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(CommonGridItemDecoration(dpx(avgSpace), dpx(avgSpace), dpx(avgSpace)))
                    adapter=selectAdapter
                }
            } else {
                // Six or more items switch to a five-column grid with fixed small spacing.
                binding.rvAwardView.gone()
                binding.rvAwardGrid.visible()
                binding.rvAwardGrid.apply {
                    layoutManager =
                        GridLayoutManager(requireContext(), 5)
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(CommonGridItemDecoration(dpx(4), dpx(7), dpx(4)))
                    adapter=selectAdapter
                }

            }

            selectAdapter.setList(awardList)
        }
    }

}
