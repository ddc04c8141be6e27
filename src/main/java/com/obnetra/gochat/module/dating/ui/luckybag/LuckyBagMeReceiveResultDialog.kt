/*
 * Shows the outcome of receiving a lucky bag: a card flies into place, then shows the sender's
 * avatar and name and either a coin amount or a reason nothing was received. convertView binds the
 * layout and calls renderUi, which fills the views and starts a three-stage animation chain:
 * fly-in, settle, then lift-off of the top section. convertView then subscribes to the view model.
 * Tapping the link to see other receivers asks the view model for the bag's receive detail. On
 * success the dialog closes after a short pause, and on failure the error message is shown as a
 * toast.
 */
package com.obnetra.gochat.module.dating.ui.luckybag

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogLuckyBagMeReceiveResultDialogBinding
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewModel
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 福袋领取结果弹窗
 *
 */
@Deprecated("使用LuckyBagMeReceiveView")
class LuckyBagMeReceiveResultDialog(
    val targetPosition: IntArray = IntArray(2),
    val viewPosition: IntArray = IntArray(2),
    val bagId: Long = 0,
    val result: ReceiveLuckyBagReply = ReceiveLuckyBagReply(sender = BeanUserInfo())
) : BaseNiceDialog() {

    /**
     * viewModels() scopes the LuckyBagViewModel to this dialog and creates it lazily on first use;
     * renderUi's click handler and the observer share the same instance.
     */
    private val viewModel by viewModels<LuckyBagViewModel>()

    /**
     * Assigned in convertView; renderUi and every animation stage read it, so none of them may run
     * before that assignment.
     */
    private lateinit var binding: DialogLuckyBagMeReceiveResultDialogBinding

    private var isRequest = false

    override fun intLayoutId(): Int {
        return R.layout.dialog_lucky_bag_me_receive_result_dialog
    }

    /**
     * Binding has to come first, because renderUi reads every view and starts the animation
     * straight away.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding =
            DialogLuckyBagMeReceiveResultDialogBinding.bind(holder.convertView)
        renderUi()
        initObserver()
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is LuckyBagViewState.RequestLuckyBagReceiveDetailSuccess -> {
                    // A success does not close the dialog at once: the coroutine waits 300 ms,
                    // then switches to the main thread to clear the flag and dismiss.
                    mLaunch {
                        delay(300)
                        withContext(Dispatchers.Main) {
                            isRequest = false
                            dismiss()
                        }
                    }
                }
                is LuckyBagViewState.RequestLuckyBagReceiveDetailError -> {
                    // On error the dialog stays open and only the message is shown.
                    isRequest = false
                    state.msg.toastShort()
                }
                else -> {}
            }
        }
    }

    /**
     * Stage one takes 300 ms. flRoot starts displaced by viewPosition minus targetPosition and
     * moves back to its laid-out place while fading in and growing from zero to 1.05. For example,
     * viewPosition (500, 800) and targetPosition (100, 200) start it 400 px right and 600 px down.
     * The accelerate interpolator makes the motion speed up toward the end.
     */
    private fun startAnim() {
        val animatorSet = AnimatorSet()
        animatorSet.play(
            ObjectAnimator.ofFloat(
                binding.flRoot,
                "translationX",
                (viewPosition[0] - targetPosition[0]).toFloat(),
                0f
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    binding.flRoot,
                    "translationY",
                    (viewPosition[1] - targetPosition[1]).toFloat(),
                    0f
                )
            )
            .with(ObjectAnimator.ofFloat(binding.flRoot, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 0f, 1.05f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 0f, 1.05f))
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = 300
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The end of stage one starts stage two, so the stages run one after another.
            override fun onAnimationEnd(animation: Animator) {
                startAnim2()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * Stage two takes 50 ms and shrinks the 1.05 overshoot back to normal size, giving a small
     * bounce.
     */
    private fun startAnim2() {
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 1.05f, 1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 1.05f, 1f))
        animatorSet.duration = 50
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Holds the settled card for 200 ms before stage three, which is switched onto the
                // main thread because it changes views.
                mLaunch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        startAnim3()
                    }
                }

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * Stage three takes 300 ms: flTop rises 300 px and fades out, then gone() is applied to it
     * once the animation ends.
     */
    private fun startAnim3() {
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(binding.flTop, "translationY", 0f, -300f))
            .with(ObjectAnimator.ofFloat(binding.flTop, "alpha", 1f, 0f))
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.flTop.gone()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.duration = 300
        animatorSet.start()
    }

    private fun renderUi() {
        // In right-to-left layouts the arrow is turned 180 degrees so it points along the reading
        // direction.
        if (LanguageHelper.isRtl()) {
            binding.ivArrowRight.rotation = 180f
        }

        binding.rlRoot.setOnDebouncedClickListener {
            dismiss()
        }

        // The empty listener makes flRoot clickable, so a tap on the card is taken by flRoot and
        // does nothing, rather than reaching a view beneath it such as rlRoot, which dismisses.
        binding.flRoot.setOnDebouncedClickListener {

        }

        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }

        // Sets isRequest before asking the view model; the observer clears it again on either
        // outcome.
        binding.llSeeOtherReceive.setOnDebouncedClickListener {
            isRequest = true
            viewModel.requestLuckyBagReceiveDetail(bagId)
        }

        binding.qivSenderAvatar.loadImage(result.sender.avatar)
        binding.tvWhoBg.text = getString(
            R.string.dating_lucky_bag_who_bag,
            result.sender.nickname.cutCodePointLength(10)
        )

        // result.status selects one of four panels. Any other value changes no visibility, so
        // every panel keeps its layout default.
        when (result.status) {
            1 -> {
                //领取成功，显示金币数
                binding.llReceived.visible()
                // The number displayed is one hundredth of receivedCoinNum.
                binding.ftvCoin.text = (result.receivedCoinNum / 100).toString()
            }
            // Statuses 2 and 4 share tvNoReceiveReason and differ only in its text, while status 3
            // shows its own llNoReceivedSlow panel instead.
            2 -> {
                binding.tvNoReceiveReason.visible()
                binding.tvNoReceiveReason.text =
                    string(R.string.dating_lucky_bag_has_received)
            }
            3 -> {
                binding.llNoReceivedSlow.visible()
            }
            4 -> {
                binding.tvNoReceiveReason.visible()
                binding.tvNoReceiveReason.text =
                    string(R.string.dating_lucky_bag_expire)
            }
            else -> {

            }
        }

        // The animation starts last, after every view has its content and visibility, so the card
        // appears already filled in.
        startAnim()
    }
}
