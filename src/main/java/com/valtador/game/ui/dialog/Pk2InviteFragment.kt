/*
 * Shows an incoming PK2 invite from the left user, with a one-minute countdown that removes the
 * invite when it runs out. initUI reads the params and room id from the arguments, then sets up
 * the observer and the buttons. Refusing, timing out and some error codes all post the same
 * pk2InvitRemove event with these params. Accepting first checks whether the current user is on
 * the mic list. If not, it opens Pk2UpMicDialog with the same arguments; if so, it asks the view
 * model to accept and reacts to the resulting view state.
 */
package com.valtador.game.ui.dialog

import com.obnetra.gochat.lib.api.arouter.provider.micUserIdList
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.event.GamesEvent
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.lib.games.databinding.FragmentPk2InviteBinding

class Pk2InviteFragment : BaseFragment<FragmentPk2InviteBinding>() {

    var params : BeanPk2Params? = null
    private var roomId: Long? = null

    private val viewModel by viewModels<GameViewModel>()

    private var countDownTimer: CountDownTimer? = null
    private var startTime = 0L
    /**
     * Only the first onResume records startTime, so later resumes continue the same minute instead
     * of restarting it.
     */
    private var isFirst = true

    override fun onResume() {
        super.onResume()

        if (isFirst) {
            isFirst = false
            startTime = MTimeUtils.getServerMillis()
        }
        startCountDown()
    }

    override fun initUI() {
        arguments?.let {
            params = it.extraData as? BeanPk2Params
            roomId = it.extraId as? Long
            roomId?.let { roomId ->
                viewModel.roomId = roomId
            }
        }

        // Without params nothing is bound or observed; the countdown still runs on resume, but its
        // onFinish posts nothing.
        params ?: return

        initObserver()

        params?.let { params ->
            binding.cavAvatar.load(params.leftUser?.avatar)
            binding.mtNickname.setNicknameText(params.leftUser)

            binding.flPkInviteRefuse.setOnDebouncedClickListener {
                GamesEvent.pk2InvitRemove().postValue(params)
            }
            binding.flPkInviteAccept.setOnDebouncedClickListener {
                //是否在麦上
                val inMicList = AroHelper.Dating.datingProvider.micUserIdList?.find {
                    it == UserInfoUtils.getInstance().userId
                }

                if (inMicList == null){//不在麦上
                    Pk2UpMicDialog().apply {
                        arguments = Bundle().apply {
                            extraData = this@Pk2InviteFragment.params
                            extraId = this@Pk2InviteFragment.roomId
                        }
                        show(this@Pk2InviteFragment.requireContext())
                    }
                    return@setOnDebouncedClickListener
                }

                // Accepting needs both a prepareId and a left user; if either is null the tap does
                // nothing.
                this.params?.let { _params ->
                    params.prepareId?.let { prepareId ->
                        _params.leftUser?.let { leftUser->
                            viewModel.pk2AcceptInvite(prepareId, leftUser.id ,_params)
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this){ state ->
            when(state){
                is GameViewState.Pk2AcceptInviteSuccess -> {
                    ProgressDialog.Instance.dismiss()
                    GamesEvent.notifyPk2AcceptInviteSuccess().postValue(Any())
                }
                is GameViewState.Error -> {
                    ProgressDialog.Instance.dismiss()
                    state.msg.toastShort()
                    // Code 601 closes every PK2 invite dialog, while 600, 602 and 603 remove only
                    // this invite; any other code just shows the toast.
                    when(state.code){
                        601 ->{
                            GamesEvent.closeAllPk2InveteDialog().postValue(Any())
                        }
                        602,603,600 ->{
                            GamesEvent.pk2InvitRemove().postValue(params)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 开始倒计时
     * 1min
     */
    private fun startCountDown() {
        // Cancels any earlier timer so that repeated resumes never leave two timers ticking.
        stopTimer()
        // The remaining time is one minute minus the server time elapsed since startTime, e.g.
        // resuming 15,000 ms later gives 45,000 ms. After a full minute the value is zero or
        // negative, which CountDownTimer finishes at once. With null params the full minute is
        // used.
        val timerMillis = params?.let {
            val usedTime = MTimeUtils.getServerMillis() - startTime
            1000L * 60 - usedTime
        }?:1000L * 60

        countDownTimer = object : CountDownTimer(timerMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Clamps to 59,999 so the label never reads 60S; a first tick of 60,000 ms shows
                // 59S.
                val millisUntilFinished1 = if (millisUntilFinished >= 60_000) 60_000L - 1 else {
                    millisUntilFinished
                }

                val totalMillis = millisUntilFinished1 // 总毫秒数
                // Because the value stays below 60,000, day, hour and minute all come out zero and
                // only the seconds are shown, e.g. 42,700 ms gives 42S.
                val day = totalMillis / (1000 * 24 * 60 * 60)
                var remaining = totalMillis - day * (1000 * 24 * 60 * 60)
                val hour = remaining / (1000 * 60 * 60)
                remaining -= hour * (1000 * 60 * 60)
                val minute = remaining / (1000 * 60)
                remaining -= minute * (1000 * 60)
                val second = remaining / 1000

                binding.ftvCountDown.text = "${second}S"
            }

            // Expiry posts the same removal event as a tap on refuse.
            override fun onFinish() {
                params?.let {
                    GamesEvent.pk2InvitRemove().postValue(it)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here stops ticks from writing to the binding after the view is gone.
        stopTimer()
    }

    companion object{

        /**
         * Packs the params and room id under the same extras that initUI reads back.
         */
        fun newInstant(params: BeanPk2Params,roomId: Long) : Pk2InviteFragment{
            val pk2InviteFragment = Pk2InviteFragment()
            pk2InviteFragment.arguments = Bundle().apply {
                extraData = params
                extraId = roomId
            }
            return pk2InviteFragment
        }
    }
}
