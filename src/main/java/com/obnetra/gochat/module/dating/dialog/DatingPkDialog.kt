/*
 * Shows a voice-room PK panel with a ranked player list, a live vote count and a countdown, then a
 * winner animation when the PK ends. initUI reads the room and PK ids from the arguments,
 * registers observers and asks the view model for PK info. A GetPkInfoSuccess state goes to
 * renderUi, which fills the list and may start the countdown. Pushed results feed addVote (status
 * 0) or handEndPk (status 2). Status 1 closes the panel only after the end has been handled. State
 * shared across these paths includes hasEnd, rvScrollY, countDownTimer, viewModel.pkData and
 * VoiceChatHelper.instance.isPkDialogShow, which is set in initUI and cleared in onDestroyView.
 */
package com.obnetra.gochat.module.dating.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R as DatingR
import com.obnetra.gochat.module.dating.adapter.DatingPkUserAdapter
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply
import com.obnetra.gochat.module.dating.databinding.DialogPkBinding
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewState
import com.obnetra.im.sdk.core.bean.PkPlayer
import com.tencent.mars.xlog.Mloger
import com.valtador.game.ui.dialog.BoxGameRuleDialog
import org.libpag.PAGFile

class DatingPkDialog : BaseFragment<DialogPkBinding>() {
    /**
     * Set once by handEndPk. It stops a second end push from replaying the winner UI, and it lets
     * a status-1 push close the panel.
     */
    private var hasEnd = false
    private val listAdapter by lazy {
        DatingPkUserAdapter()
    }
    /**
     * Running sum of vertical scroll deltas, passed to scrollTo after each list replacement. For
     * example, scrolling down 120 and then up 40 leaves 80.
     */
    private var rvScrollY = 0
    private val viewModel by viewModels<DatingPkViewModel>()
    /**
     * The initial 0 values are overwritten in initUI with the safe-cast results, which are null
     * when an argument is absent or not a Long.
     */
    private var roomId: Long? = 0
    private var pkId: Long? = 0
    private var ruleUrl: String? = ""

    /**
     * Created once and reused as the list footer. renderUi removes all footers before adding it,
     * so repeated renders do not stack copies.
     */
    private val emptyFootView: View by lazy {
        getBottomEmptyView()
    }

    /**
     * Invoked at the end of dismissFragment, even when removing the fragment threw.
     */
    private var callFragmentDismiss: (() -> Unit)? = null

    override fun initUI() {
        roomId = arguments?.getExtraId() as? Long //fragment上一个页面传过来的房间Id
        pkId = arguments?.getExtraData() as? Long //Pk的id
        ruleUrl = arguments?.getExtraUrl() as? String

        // Observers are registered before the first fetch is requested.
        initObserver()
        //参数缺失时关闭界面
        if (roomId == null || pkId == null) {
            // If either id is missing, the panel is dismissed; otherwise both ids are non-null for
            // the fetch.
            dismissFragment()
        } else {
            viewModel.getPkInfo(roomId!!, pkId!!)
        }
        VoiceChatHelper.instance.isPkDialogShow = true

        binding.rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvList.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
        binding.rvList.adapter = listAdapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvScrollY += dy
            }
        } )
        binding.run {
            //阿拉伯适配
            if (LanguageHelper.isRtl()) {
                ivPinkBg.rotationY = 180f
            }

            //防点击穿透
            flRoot.setOnDebouncedClickListener {}
            rlBg.setOnDebouncedClickListener {}

            //pk规则问号
            ivQuestion.setOnDebouncedClickListener {
                // The rule dialog opens only when online; a null ruleUrl is passed as an empty
                // string.
                if (!NetworkUtils.isConnected()) {
                    string(R.string.network_error).toastShort()
                    return@setOnDebouncedClickListener
                }
                val ruleDialog = BoxGameRuleDialog (ruleUrl.orEmpty())
                ruleDialog.show(requireContext())
            } //游戏规则

            //关闭pk界面
            ivClose.setOnDebouncedClickListener {
                dismissFragment()
            } //关闭按钮

            //管理员或者房主可以提前结束pk
            if (VoiceChatHelper.instance.isManager || VoiceChatHelper.instance.isOwner) {
                flPkEnd.visible()
                flPkEnd.setOnDebouncedClickListener {
                    // Taps are ignored until the view model holds pkData.
                    if (viewModel.pkData == null) {
                        return@setOnDebouncedClickListener
                    }
                    val confirmDialog = ConfirmCancelDialog()
                    confirmDialog.setTitle(string(DatingR.string.dating_are_you_sure_end_pk))
                        .setConfirm(string(DatingR.string.dating_end))
                        .setConfirmListener {
                            // The ids are vars, so they are checked again when the confirmation
                            // arrives.
                            if (roomId == null || pkId == null) {
                                return@setConfirmListener
                            }
                            viewModel.endPk(roomId!!, pkId!!)
                        }
                        .show(requireContext())
                } //结束pk
            }
        }

        listAdapter.setOnUserClickListener(object : DatingPkUserAdapter.OnUserClickListener {
            // Opens the gift dialog for the tapped player only when the host activity is a
            // VoiceChatActivity; any other host ignores the tap.
            override fun onClick(item: PkPlayer, giftId: Long) {
                val activity = requireActivity()
                if(activity is VoiceChatActivity) {
                    activity.showGiftDialog(item.user, giftId)
                }
            }
        })

        // The winner PAG is loaded and started during setup; the end path only reveals and
        // animates it.
        loadWinnerPag()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 数据监听
     */
    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingPkViewState.GetPkInfoSuccess -> {
                    // With more than four players the list gets a fixed 220dp height and a bottom
                    // shadow. For example, five players trigger this, while four keep the layout
                    // height.
                    if (!it.reply.players.isNullOrEmpty() && it.reply.players.size > 4) {
                        adjustHeight()
                    }

                    renderUi(it.reply)
                }
                is DatingPkViewState.EndPkSuccess -> {

                }
                is DatingPkViewState.Error -> {
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        // Status 0 adds votes, 1 closes the panel if the end was already handled, and 2 ends the
        // PK with the first listed player as the winner. Other values do nothing.
        VoiceChatEvent.pkResultPush().observe(this) {
            when(it.status) {
                0 -> {
                    addVote(it.userId, it.num, it.senderId)
                }
                1 -> {
                    if(hasEnd) {
                        dismissFragment()
                    }
                }
                2 -> {
                    if (!it.players.isNullOrEmpty()) {
                        handEndPk(it.players?.get(0))
                    }
                }
            }

        }

        // Each socket auth event re-fetches the PK info so the panel resyncs, which also restarts
        // the countdown.
        VoiceChatEvent.socketAuthEvent().observe(this) {
            if (roomId == null || pkId == null) {
                return@observe
            }
            viewModel.getPkInfo(roomId!!, pkId!!)
        }
    }

    //调整list高度
    private fun adjustHeight() {
        val layoutParams = binding.rvList.layoutParams
        layoutParams.height = dpx(220)
        binding.rvList.layoutParams = layoutParams
        binding.vBottomShadow.visible()
    }

    /**
     * Mutates viewModel.pkData in place. The sender's own vote total grows only when the sender is
     * the current user, and every player whose id matches gets the gift count added. For example,
     * with A at 5 and B at 3, a push of 4 for B makes B 7 and orders the list B, A.
     */
    private fun addVote(pushUserId: Long, giftNum: Int, senderId: Long) {
        viewModel.pkData?.let { data ->
            if (data.players.isNullOrEmpty()) {
                return@let
            }

            if (senderId == UserInfoUtils.instance.getUserId()) {
                data.myVoteNum += giftNum
                binding.tvMyVote.text = getString(DatingR.string.dating_pk_my_vote, data.myVoteNum.toString())
            }

            data.players.forEach {
                if (it.user.id == pushUserId) {
                    it.giftNum += giftNum
                }
            }
            // The in-place sort keeps pkData ranked for the next push, and the adapter receives a
            // separate sorted copy.
            data.players.sortByDescending { it.giftNum }
            listAdapter.setList(data.players.sortedByDescending { it.giftNum })
            binding.rvList.scrollTo(0, rvScrollY)
        }
    }

    //处理结束pk
    internal fun handEndPk(winner: PkPlayer?) {
        // Guard so that repeated end pushes, or the offline timer finish, run the end UI only
        // once.
        if (hasEnd) {
            return
        }
        hasEnd = true

        if (winner != null) {
            binding.run {
                cavAvatar.loadAvatarAndPendant(winner.user)
                tvNickname.text = winner.user.nickname
            }
        }

        // The running-PK controls are hidden in every end case before the winner area is decided.
        binding.run {
            flPkEnd.invisible()
            ftvCountDown.invisible()
            tvMyVote.invisible()
            rvList.invisible()
            ivClose.setBackgroundResource(DatingR.drawable.icon_pking_close)
        } //直接隐藏某些UI

        // A winner with zero gifts shows the no-winner text and returns without the animation. A
        // null winner hides the avatar and nickname but still animates. Any other winner is shown
        // and animated.
        if(winner != null && winner.giftNum == 0) {
            binding.run {
                cavAvatar.gone()
                tvNickname.gone()
                tvNoWinner.visible()
            }
            return
        } else if (winner == null) {
            binding.run {
                cavAvatar.gone()
                tvNickname.gone()
            }

        } else {
            binding.run {
                cavAvatar.visible()
                tvNickname.visible()
            }
        }

        startWinnerAnim()
    }

    private fun loadWinnerPag() {
        // Loaded from the APK assets folder by file name.
        val pagFile = PAGFile.Load(requireContext().assets, "pk_winner.pag")

        binding.pagView.run {
            composition = pagFile
            setRepeatCount(0)
            play()
        }
    }

    //空的时候底部
    private fun getBottomEmptyView() : View {
        // Zero-width, 30dp-tall view used only as bottom spacing under the list.
        val textView = TextView(context)

        val params = ViewGroup.LayoutParams(0, dpx(30))
        textView.layoutParams = params
        return textView
    }

    /**
     * Scales pagView from 0 to 1 while moving it up from 30px below, all over 300ms. llEndShow
     * becomes visible when this starts, and the winner info animation is chained from its end.
     */
    private fun startWinnerAnim() {
        val borderScaleXAnim= ObjectAnimator.ofFloat(binding.pagView,"scaleX",0f,1f);
        val borderScaleYAnim= ObjectAnimator.ofFloat(binding.pagView,"scaleY",0f,1f);
        val pagViewAnim = ObjectAnimator.ofFloat(binding.pagView,"translationY",30f,0f);

        val animatorSet = AnimatorSet()
        animatorSet.play(borderScaleXAnim).with(borderScaleYAnim).with(pagViewAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.llEndShow.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
                playWinnerInfoAnim()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.setInterpolator(AccelerateInterpolator())
        animatorSet.duration = 300
        animatorSet.start()
    }

    private fun playWinnerInfoAnim() {
        // Slides the winner info up 30px and fades it from 0.3 to full alpha over 300ms.
        val transAnim = ObjectAnimator.ofFloat(binding.llWinnerInfo,"translationY",30f,0f)
        val alphaAnim = ObjectAnimator.ofFloat(binding.llWinnerInfo,"alpha",0.3f,1f)

        val animatorSet = AnimatorSet()
        animatorSet.play(transAnim).with(alphaAnim)
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = 300
        animatorSet.start()

        binding.llWinnerInfo.visible()
    }

    private fun renderUi(data: VoiceRoomPkInfoReply) {
        // Status 2 means the PK has already ended, so only the end notification is posted and
        // nothing is rendered.
        if (data.status == 2) {
            VoiceChatEvent.notifyPkEnd().postValue(Any())
            return
        }

        binding.run {
            tvPkTitle.text = data.title
            tvMyVote.text = getString(DatingR.string.dating_pk_my_vote, data.myVoteNum.toString())
        }

        listAdapter.setGiftId(data.giftId)
        listAdapter.setList(data.players.sortedByDescending { it.giftNum })
        // Footers are cleared before the shared footer is added again.
        listAdapter.removeAllFooterView()
        listAdapter.addFooterView(emptyFootView)
        binding.rvList.scrollTo(0, rvScrollY)

        //timeLimit 为1时才有倒计时
        if (data.timeLimit != 1) {
            binding.ftvCountDown.gone()
            return
        }

        // Remaining time is measured against the server clock. For example, an endTime of
        // 1,000,000 with serverMillis at 880,000 gives 120,000 ms, shown as "02:00". A zero or
        // negative value makes CountDownTimer call onFinish straight away.
        val countDownMillis = data.endTime - MTimeUtils.serverMillis
        startCountDown(countDownMillis)
    }

    /**
     * Kept so that a restart or teardown can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    //开始倒计时
    private fun startCountDown(countDownMillis: Long) {
        // Cancelling first stops a re-render, such as the socket-auth refetch, from leaving two
        // timers writing the label.
        stopTimer()
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val dayMs = 24 * 60 * 60 * 1000 // 24小时的毫秒数
                val hourMs = 60 * 60 * 1000 // 1小时的毫秒数
                val minuteMs = 60 * 1000 // 1分钟的毫秒数

                // 计算剩余的天数、小时数和分钟数
                var remainingMs = millisUntilFinished
                // The value is split by integer division into days, hours, minutes and seconds.
                // For example, 125,000 ms gives 0 days, 0 hours, 2 minutes and 5 seconds.
                val remainingDays = remainingMs / dayMs
                remainingMs -= remainingDays * dayMs
                val remainingHours = remainingMs / hourMs
                remainingMs -= remainingHours * hourMs
                val remainingMinutes = remainingMs / minuteMs
                remainingMs -= remainingMinutes * minuteMs
                val remainingSeconds = remainingMs / 1000

                val zeroReplace = "00"
                // Both fields are padded to two digits: 7 becomes "07" and 0 becomes "00".
                val minutes = if (remainingMinutes <= 0) {
                    zeroReplace
                } else {
                    if (remainingMinutes < 10) {
                        "0$remainingMinutes"
                    } else {
                        remainingMinutes.toString()
                    }
                }

                val seconds = if (remainingSeconds > 0) {
                    if (remainingSeconds < 10) {
                        "0$remainingSeconds"
                    } else {
                        remainingSeconds.toString()
                    }
                } else {
                    zeroReplace
                }

                binding.ftvCountDown.text = "$minutes:$seconds"
            }

            // The label is always hidden. Only when offline is the end handled locally, with no
            // winner and a posted end notification.
            override fun onFinish() {
                binding.ftvCountDown.gone()
                if (!NetworkUtils.isConnected()) {
                    handEndPk (null)
                    VoiceChatEvent.notifyPkEnd().postValue(Any())
                }
            }
        }
        countDownTimer?.start()
    }

    //停止倒计时
    private fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Clears the shown flag that initUI set and cancels any countdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        VoiceChatHelper.instance.isPkDialogShow = false
        stopTimer()
    }  //销毁

    /**
     * Stops the timer, then removes this fragment synchronously, even after its state has been
     * saved. Any exception is only logged, and the callback still runs.
     */
    private fun dismissFragment() {
        this@DatingPkDialog.stopTimer()
        try {
            parentFragmentManager.beginTransaction().also {
                it.remove(this@DatingPkDialog)
            }.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:${e.message}")
        }
        callFragmentDismiss?.invoke()
    }

    /**
     * Returns this so the callback can be set in a chained call.
     */
    fun setFragmentDismissCall(callFragmentDismiss: (() -> Unit)): DatingPkDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }
}
