/*
 * A fragment panel for setting up a two-sided pk: the user picks a duration, then either invites
 * one user through Pk2UserSelectDialog or starts a multiplayer pk in the current room. While an
 * invite is pending, the panel switches to a waiting layout that counts down 60 seconds. initUI
 * reads the room id, rule url, invite info and a pending flag from the arguments. ViewModel states
 * and GamesEvent live data then move the panel between the normal layout, the waiting layout and
 * dismissal. Every dismissal goes through the callback passed to setFragmentDismissCall, so back,
 * close and outside taps do nothing until that callback is set.
 */
package com.valtador.game.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.extraUrl
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.event.GamesEvent
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2CreateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

class Pk2CreateDialog: BaseFragment<DialogPk2CreateBinding>() {
    /**
     * A duration code, not minutes: 6 means 3 min, 1 means 5, 2 means 10, 3 means 30 and 4 means
     * 60. The default of 6 shows "3:00".
     */
    private var selectedTime = 6
    /**
     * Becomes null when the argument is not a Long; a null id is still put into the invite bundle,
     * but it skips the multiplayer create.
     */
    private var roomId: Long? = 0L
    private var timeDialog: NiceListDialog? = null
    private var params: Pk2InviteInfo? = null
    /**
     * Only true selects the waiting layout; both null and false give the normal layout.
     */
    private var isInviting: Boolean? = false
    private val viewModel: GameViewModel by viewModels()

    override fun initUI() {
        viewModel.pkConfig()
        // The callback is enabled, so it always consumes back presses and only forwards them to
        // the dismiss callback; it is removed with the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callFragmentDismiss?.invoke()
            }
        })

        // With no arguments, the fields keep their defaults and no button style is applied.
        arguments?.let {
            roomId = it.extraId as? Long
            ruleUrl = it.extraUrl as? String
            params = it.extraData as? Pk2InviteInfo
            isInviting = it.extraValue as? Boolean

            roomId?.let { roomId ->
                viewModel.roomId = roomId
            }

            if (isInviting == true) {
                setCreateBtnStyle(true)
            } else {
                setCreateBtnStyle(false)
            }
        }

        binding.flRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        binding.rlBg.setOnDebouncedClickListener {
            // 开销点击事件，防止点击到root
        }
        // Fills the duration text before the user can pick one, so the default code shows at once.
        setTime(selectedTime)
        binding.rlTime.setOnDebouncedClickListener {
            showTimeSelectDialog()
        }
        binding.ivQuestion.setOnDebouncedClickListener {
            // Passes whatever the rule flow holds at the moment of the click.
            BoxGameRuleDialog(viewModel.ruleStateFlow.value).show(requireContext())
        }

        binding.ivRank.setOnDebouncedClickListener {
            AroHelper.Dating.goDatingPk2Rank()
        }

        binding.ivClose.setOnDebouncedClickListener {
            dismissFragment()
        }

        binding.flInvite.setOnDebouncedClickListener {
            var dialog = Pk2UserSelectDialog()
            var bundle = Bundle()
            bundle.extraId = roomId
            // Sends the duration code rather than minutes, so the receiver must use the same
            // mapping.
            bundle.extraType = selectedTime
            dialog.arguments = bundle
            dialog.show(requireContext())
        }

        binding.flCancel.setOnDebouncedClickListener {
            viewModel.cancelPk2Invite()
        }

        binding.flStartMorePeoplePk.setOnDebouncedClickListener {
            val type = AroHelper.Dating.getDatingProvider().getNowVoiceRoomType()
            // only a normal voice room (type 1) may create a multiplayer pk
            if (type != 1) {
                toastShort(R.string.games_pk2_mul_pk2_only_normal_room_can_create)
                return@setOnDebouncedClickListener
            }
            // The time is in seconds; for example, code 2 gives 10 * 60 = 600. A code outside the
            // mapping would leave it at 0.
            var time = 0L

            when (selectedTime) {
                1 -> {
                    time = 5 * 60L
                }
                2 -> {
                    time = 10 * 60L
                }
                3 -> {
                    time = 30 * 60L
                }
                4 -> {
                    time = 60 * 60L
                }
                6 -> {
                    time = 3 * 60L
                }
            }
            // A null room id sends no create request and gives the user no message.
            roomId?.let {
                viewModel.pK2MultiplayerCreate(it, time)
            }
        }

        val file = PAGFile.Load(requireContext().assets, "pk2_invite_waiting.pag")
        binding.pagWaiting.setComposition(file)
        // libpag treats a repeat count of 0 as an endless loop, which suits an open-ended wait.
        binding.pagWaiting.setRepeatCount(0)
        binding.pagWaiting.play()

        initObserver()
    }

    /**
     * This is set when the object is built, so it can be declared after initUI.
     */
    private var callFragmentDismiss: (() -> Unit)? = null
    private fun getViewModelState() = viewModel.viewState
    private var ruleUrl: String? = ""

    private fun initObserver() {
        getViewModelState().observe(this) {
            when (it) {
                is GameViewState.CancelPk2InviteSuccess -> { // pk2取消邀请
                    setCreateBtnStyle(false)
                    stopTimer()
                    // Tells other listeners that the pending invite has ended.
                    EventHelper.notifyPk2InviteStatus().postValue(true)
                }
                is GameViewState.Pk2MultiplayerCreateSuccess -> {
                    dismissFragment()
                }
                is GameViewState.Error -> {
                    it.msg.toastShort()
                }
                else -> {

                }
            }
        }

        GamesEvent.pk2CreateWaiting().observe(this) {
            // Stamps the invite with server time, so the countdown starts from a full 60 seconds.
            // With no params, the stamp is skipped and the countdown falls back to its 60000 ms
            // default.
            params?.inviteTime = MTimeUtils.serverMillis
            mLaunch {
                // Waits 200 ms, then applies the waiting layout on the main dispatcher.
                delay(200)
                withContext(Dispatchers.Main) {
                    setCreateBtnStyle(true)
                }
            }
        }

        GamesEvent.notifyPk2AcceptInviteSuccess().observe(this) {
            timeDialog?.dismiss()
            dismissFragment()
        }

        GamesEvent.notifyPk2OnGoing().observe(this) {
            // Ignores pk events where the current user is neither the left nor the right
            // participant; only the user's own pk closes the panel.
            if (it?.leftUser?.id != UserInfoUtils.getInstance().userId && it?.rightUser?.id != UserInfoUtils.getInstance().userId) {
                return@observe
            } else {
                timeDialog?.dismiss()
                dismissFragment()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer so its ticks stop writing to the binding after the view is gone.
        stopTimer()
    }

    private fun requestUserRank() {
    }

    private fun showTimeSelectDialog() {
        // The order of this list sets the positions handled below, so reordering it means
        // remapping them.
        var typeList: ArrayList<String> = arrayListOf()
        typeList.add(string(com.obnetra.gochat.lib.common.R.string.time_limit_3_min))
        typeList.add(string(com.obnetra.gochat.lib.common.R.string.time_limit_5_min))
        typeList.add(string(com.obnetra.gochat.lib.common.R.string.time_limit_10_min))
        typeList.add(string(com.obnetra.gochat.lib.common.R.string.time_limit_30_min))
        typeList.add(string(com.obnetra.gochat.lib.common.R.string.time_limit_60_min))

        timeDialog = NiceListDialog(true)
            .setTitle(string(R.string.games_pk2_time_select_title))
            .setContent(*typeList.toTypedArray())
            .setOnItemListener { position, item ->
                when (position) {
                    0 -> { // 3 min
                        selectedTime = 6
                    }
                    1 -> { // 5 min
                        selectedTime = 1
                    }
                    2 -> { // 10 min
                        selectedTime = 2
                    }
                    3 -> { // 30 min
                        selectedTime = 3
                    }
                    4 -> { // 60 min
                        selectedTime = 4
                    }
                }
                // Refreshes the duration text as soon as an item is picked.
                setTime(selectedTime)
            }
        timeDialog?.show(requireContext())
    }

    /**
     * Returns this so the callback can be chained right after construction.
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): Pk2CreateDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }

    /**
     * Public, so outside callers can switch layouts. Each switch to waiting restarts the countdown
     * from the invite time.
     */
    fun setCreateBtnStyle(isWaiting: Boolean) {
        if (isWaiting) { // 等待状态
            binding.ivClose.setImageResource(R.drawable.icon_pk2_hide)
            binding.llTime.gone()
            binding.flInvite.gone()
            binding.flStartMorePeoplePk.gone()
            binding.flCancel.visible()
            binding.llWaiting.visible()
            binding.ivLeftIcon.gone()
            binding.ivRightIcon.gone()
            startCountDown()
        } else { // 普通状态
            binding.ivClose.setImageResource(R.drawable.icon_pk2_close)
            binding.llTime.visible()
            binding.flInvite.visible()
            binding.flStartMorePeoplePk.visible()
            binding.flCancel.gone()
            binding.llWaiting.gone()
            binding.ivLeftIcon.visible()
            binding.ivRightIcon.visible()
        }
    }

    private fun setTime(type: Int) {
        // Skips the update once the fragment is detached; a code with no case leaves the text
        // unchanged.
        if (!isAdded) return
        when (type) {
            1 -> {
                binding.ftvTime.text = "5:00"
            }
            2 -> {
                binding.ftvTime.text = "10:00"
            }
            3 -> {
                binding.ftvTime.text = "30:00"
            }
            4 -> {
                binding.ftvTime.text = "60:00"
            }
            6 -> {
                binding.ftvTime.text = "3:00"
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // Cancels any earlier timer so only one countdown updates the button.
        stopTimer()

        val inviteTime = params?.inviteTime

        val countTime = if (inviteTime == null) {
             60000L
        } else {
            // Subtracts the time already spent since the invite; for example, an invite 15000 ms
            // old leaves 45000 ms. If 60 seconds have already passed, the value is zero or
            // negative, and CountDownTimer calls onFinish straight away.
            60000 - (MTimeUtils.serverMillis - inviteTime)
        }

        countDownTimer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒回调一次
                val showNum = if (millisUntilFinished >= 60 * 1000) {
                    60 * 1000 - 1L
                } else {
                    millisUntilFinished
                }

                val day: Long = 24 * 60 * 60 * 1000
                val hour: Long = 60 * 60 * 1000
                val min: Long = 60 * 1000

                // Because showNum stays below one minute, the day, hour and minute parts are
                // always 0. second1 is then showNum / 1000; for example, 45500 gives 45.
                val day1: Long = showNum / day
                val hour1: Long = (showNum - day1 * day) / hour
                val min1: Long = (showNum - day1 * day - hour1 * hour) / min
                val second1: Long = (showNum - day1 * day - hour1 * hour - min1 * min) / 1000

                binding.apply {
                    // Only the seconds appear in the button text.
                    tvBtnText.setText(getString(R.string.games_pk2_invite_waiting_count_down, second1.toString()))
                }
            }
            // Only restores the normal layout; no cancel request is sent from here.
            override fun onFinish() {
                // 倒计时结束回调
                setCreateBtnStyle(false)
            }
        }
        countDownTimer?.start()
    }
    private fun stopTimer() {
        // The timer reference is kept after cancel, so a later cancel on it does no harm.
        countDownTimer?.cancel()
    }
}
