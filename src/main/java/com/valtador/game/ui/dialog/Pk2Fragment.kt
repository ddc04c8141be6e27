/*
 * Shows one live two-sided PK match in a room and keeps it current until it ends. initUI reads the
 * match item and room id from the arguments and asks GameViewModel for the match detail. The
 * view-state observer caches that detail and draws the players, the progress bar, the countdown,
 * the opening animation and the sword animation. Live gift-value events change the cached detail
 * in place and redraw it. End events stop the timer and show the winner, or keep the result until
 * the fragment is visible again. Each visibility change either re-fetches the detail or plays a
 * pending end.
 */
package com.valtador.game.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.game.bean.ItemPk2OnGoing
import com.valtador.game.bean.Pk2SendGiftUserInfo
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.event.GamesEvent
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.game.widget.Pk2View
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.FragmentPk2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

class Pk2Fragment : BaseFragment<FragmentPk2Binding>() {

    /**
     * The match item from the arguments. Its hasPlayPk and hasPlayEnd flags record that the
     * opening or ending animation has already played, so later calls skip it.
     */
    private var params: ItemPk2OnGoing? = null
    private val viewModel: GameViewModel by viewModels()

    /**
     * Copied into viewModel.roomId when the arguments are read.
     */
    private var roomId: Long? = null
    /**
     * The latest detail reply. Value-update events change it in place, and the exit and close
     * actions send it on.
     */
    private var detail: VoiceRoomPk2DetailReply? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by setEnd or by an end event. It decides which branch onVisibleChange takes.
     */
    private var isEnd = false
    /**
     * Holds the end event so the result can be shown later, once the fragment becomes visible.
     */
    var endData: BeanPk2Params? = null
    /**
     * Last value passed to onVisibleChange. The end observer uses it to decide whether to animate
     * now.
     */
    private var isVis: Boolean = false

    /**
     * Hides the sword animation and marks the match ended. The winner is animated only if the end
     * has not been played yet, then the flag is set and the countdown stops.
     */
    fun setEnd(result: Int) {
        binding.svgaSward.gone()
        isEnd = true
        setWinner(result, params?.hasPlayEnd != true)
        params?.hasPlayEnd = true
        stopTimer()
    }


    /**
     * Maps result codes to the flags passed to Pk2View: 1 gives (1,0), 2 gives (1,1) and 3 gives
     * (0,1). Any other value leaves the view unchanged.
     */
    private fun setWinner(result: Int, showAnim: Boolean) {
        when (result) {
            1 -> binding.pk2View.setWinner(1, 0, showAnim)
            2 -> binding.pk2View.setWinner(1, 1, showAnim)
            3 -> binding.pk2View.setWinner(0, 1, showAnim)
        }
    }

    /**
     * time is the number of seconds since the start. It plays only if hasPlayPk is false, which
     * rules out null params, and fewer than 3 seconds have passed. Example: duration 300 with
     * 298,500 ms left gives 300 - 298 = 2, so it plays.
     */
    private fun playStart(time: Long) {
        if (params?.hasPlayPk == false && time < 3) {
            val file = PAGFile.Load(requireContext().assets, "pk2_start.pag")
            binding.pagPk.composition = file
            binding.pagPk.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView?) {

                }

                override fun onAnimationEnd(pagView: PAGView?) {
                    // The callback can fire after the fragment is detached, so the view is
                    // stopped, its cache freed and the view hidden only while the fragment is
                    // added.
                    if (isAdded) {
                        binding.pagPk.stop()
                        binding.pagPk.freeCache()
                        binding.pagPk.gone()
                    }
                }

                override fun onAnimationCancel(pagView: PAGView?) {
                }

                override fun onAnimationRepeat(pagView: PAGView?) {
                }

                override fun onAnimationUpdate(pagView: PAGView?) {

                }
            })
            binding.pagPk.play()
            // Set right after play() so a later detail reply does not start the animation again.
            params?.hasPlayPk = true
        }
    }

    /**
     * Skips the fetch on the first non-end visibility change, because initUI already requests the
     * detail.
     */
    private var isFirst = true
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        isVis = visible
        if (visible) {
            binding.pk2View.refreshAvatar()
            binding.pk2ProcessView.refreshAnim()
        }
        // After the match has ended, waits 200 ms and then applies the stored endData on the main
        // thread. This only happens if the end has not been played.
        if (isEnd) {
            //播放结束
            if (params?.hasPlayEnd != true) {
                mLaunch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        endData?.let {
                            setEnd(it.result)
                        }
                    }
                }
            }
        } else {
            if (isFirst) {
                isFirst = false
                return
            }
            getPk2Detail()
        }


    }

    /**
     * Does nothing while params is null.
     */
    private fun getPk2Detail() {
        params?.let {
            viewModel.getPk2Detail(it.id)
        }
    }

    override fun initUI() {
        arguments?.let { b ->
            params = b.extraData as? ItemPk2OnGoing
            roomId = b.extraId as? Long
            roomId?.let {
                viewModel.roomId = it
            }
        }
        // Without a match item, no listeners or observers are set up and nothing is fetched.
        if (params == null) {
            return
        }
        // Ends the match only after the user confirms. Nothing is sent until a detail reply has
        // been cached.
        binding.ivExit.setOnDebouncedClickListener {
            Pk2ExitConfirmDialog().setConfirmListener {
                if (it) {
                    detail?.let {
                        viewModel.endPk2(it)
                    }
                }
            }.show(requireContext())
        }

        // The result arrives as GetMinePk2InfoSuccess in initObserver.
        binding.ivCreate.setOnDebouncedClickListener {
            viewModel.getMinePk2Info()
        }
        binding.ivRank.setOnDebouncedClickListener {
            AroHelper.Dating.goDatingPk2Rank()
        }
        binding.ivHide.setOnDebouncedClickListener {
            GamesEvent.closePk2Dialog().postValue(Any())
        }
        // Sends the cached detail so listeners know which match was closed.
        binding.pk2View.setCloseCallBack {
            detail?.let {
                GamesEvent.pk2OnGoingSingleClose().postValue(it)
            }
        }
        // An empty handler on the root, so tapping the root does nothing.
        binding.flRoot.setOnDebouncedClickListener { }
        binding.pk2View.setOnAvatarClickListener(object : Pk2View.OnAvatarClickListener {
            override fun onMainAvatarClick(userId: Long, isOnMic: Boolean) {
                EventHelper.showPersonalProfileDialog().postValue(userId)
            }

            override fun onSendGiftAvatarClick(userId: Long) {
                EventHelper.showPersonalProfileDialog().postValue(userId)
            }

        })
        initObserver()
        getPk2Detail()
    }


    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is GameViewState.GetPk2DetailSuccess -> {
                    it.reply?.let { reply ->
                        detail = reply
                        GamesEvent.notifyPk2Detail().postValue(reply)
                        // The exit button shows only for the left or right participant. It is
                        // hidden again below if the match has ended.
                        if (UserInfoUtils.getInstance().userId != reply.info.leftId && UserInfoUtils.getInstance().userId != reply.info.rightId) {
                            binding.ivExit.gone()
                        } else {
                            binding.ivExit.visible()
                        }
                        // Status 2 is treated as ended: the winner is shown and the countdown is
                        // not restarted.
                        if (reply.info.status == 2) {
                            setEnd(reply.info.result)
                            binding.ivExit.gone()
                        }
                        binding.pk2View.setData(reply)
                        binding.pk2ProcessView.setProcess(reply.info.leftValue, reply.info.rightValue)
                        if (reply.info.status != 2) {
                            // Remaining time in milliseconds, measured against the server clock.
                            // Example: 95,000 ms left shows "01:35".
                            startCountDown(reply.info.expectEndTime - MTimeUtils.getServerMillis())
                        }
                        playStart(
                            reply.info.duration - ((reply.info.expectEndTime - MTimeUtils.getServerMillis()) / 1000)
                        )

                        // A side counts as VIP when its user has a noble whose id is 4 or higher.
                        var leftVip = false
                        var rightVip = false
                        if (reply.info.leftUser != null && reply.info.leftUser.noble != null) {
                            leftVip = reply.info.leftUser.noble!!.id >= 4
                        }
                        if (reply.info.rightUser != null && reply.info.rightUser.noble != null) {
                            rightVip = reply.info.rightUser.noble!!.id >= 4
                        }
                        // There are three animations. The normal-versus-VIP case reuses the
                        // VIP-to-normal file, mirrored by the Y rotation so the VIP side matches.
                        var res = R.raw.pk2_normal_to_normal
                        if (leftVip && rightVip) {
                            //vip to vip
                            res = R.raw.pk2_vip_to_vip
                        } else if (!leftVip && rightVip) {
                            //normal to vip, mirrored vip to normal
                            res = R.raw.pk2_vip_to_normal
                            binding.svgaSward.rotationY = 180F
                        } else if (leftVip && !rightVip) {
                            //vip to normal
                            res = R.raw.pk2_vip_to_normal
                        } else {
                            //normal to normal
                            res = R.raw.pk2_normal_to_normal
                        }
                        // skipMemoryCache(true) makes Glide skip its in-memory cache for this
                        // resource.
                        GlideApp.with(binding.svgaSward).load(res).skipMemoryCache(true)
                            .into(binding.svgaSward)
                    }
                }
                is GameViewState.EndPk2Success -> {
                    GamesEvent.closePk2Dialog().postValue(Any())
                }
                is GameViewState.Error -> {
                    it.msg.toastShort()
                }
                is GameViewState.GetMinePk2InfoSuccess -> {
                    // With no pending invite and no running match, or with a pending invite, the
                    // create dialog opens and this dialog closes. When the user is already in a
                    // match, only a toast is shown.
                    if (it.data == null || (it.data.inviteInfo == null && it.data.pkInfo == null)) {
                        EventHelper.showPk2CreateDialog().postValue(Any())
                        GamesEvent.closePk2Dialog().postValue(Any())
                    } else if (it.data.inviteInfo != null) {
                        EventHelper.showPk2CreateDialog().postValue(Any())
                        GamesEvent.closePk2Dialog().postValue(Any())
                    } else if (it.data.pkInfo != null) {
                        R.string.games_pk2_cur_is_in_pk.toastShort()
                    }
                }
                else -> {}
            }
        }


        // Applies a live value update only when it matches the cached match id. The receiver id
        // decides which side's contributor list changes.
        GamesEvent.notifyPk2ValueUpdate().observe(this) { data ->
            detail?.let {
                if (it.info.id == data.id) {
                    if (it.info.leftUser != null && it.info.leftUser.id == data.receiverId) {
                        if (it.leftItems != null) {
                            // An existing sender's value is replaced by senderValue, not added to
                            // it. A new sender is appended.
                            val leftUser = it.leftItems!!.find { item ->
                                item.user.id == data.sender.id
                            }
                            if (leftUser != null) {
                                leftUser.value = data.senderValue
                            } else {
                                it.leftItems!!.add(
                                    Pk2SendGiftUserInfo(
                                        value = data.senderValue, user = data.sender
                                    )
                                )
                            }
                            // Keeps contributors ordered by value, highest first. Example: values
                            // [5, 20] become [20, 5].
                            if (it.leftItems!!.size > 1) {
                                it.leftItems!!.sortByDescending { item ->
                                    item.value
                                }
                            }
                        } else {
                            it.leftItems = arrayListOf(
                                Pk2SendGiftUserInfo(
                                    value = data.senderValue, user = data.sender
                                )
                            )
                        }
                        // The side total comes straight from the event, not from summing the list.
                        it.info.leftValue = data.leftValue
                    }
                    if (it.info.rightUser != null && it.info.rightUser.id == data.receiverId) {
                        if (it.rightItems != null) {
                            val rightUser = it.rightItems!!.find { item ->
                                item.user.id == data.sender.id
                            }
                            if (rightUser != null) {
                                rightUser.value = data.senderValue
                            } else {
                                it.rightItems!!.add(
                                    Pk2SendGiftUserInfo(
                                        value = data.senderValue, user = data.sender
                                    )
                                )
                            }
                            if (it.rightItems!!.size > 1) {
                                it.rightItems!!.sortByDescending { item ->
                                    item.value
                                }
                            }
                        } else {
                            it.rightItems = arrayListOf(
                                Pk2SendGiftUserInfo(
                                    value = data.senderValue, user = data.sender
                                )
                            )
                        }
                        it.info.rightValue = data.rightValue
                    }
                    // Redraws from the changed detail even if neither side matched the receiver.
                    binding.pk2View.setData(it)
                    binding.pk2ProcessView.setProcess(it.info.leftValue, it.info.rightValue)
                }
            }
        }

        // Reacts only to the end of this fragment's match. It hides the exit button and the
        // opening animation, sets the final values, stops the timer and stores the event.
        GamesEvent.notifyPk2End().observe(this) {
            params?.let { p ->
                if (it.id == p.id) {
                    binding.ivExit.gone()
                    binding.pagPk.gone()
                    binding.pk2ProcessView.setProcess(it.leftValue, it.rightValue)
                    stopTimer()
                    isEnd = true
                    endData = it

                    // When the fragment is hidden, the winner waits for onVisibleChange. The
                    // hasPlayEnd check keeps it from playing twice.
                    if (isVis && params?.hasPlayEnd != true) {

                        setEnd(it.result)
                    }
                }
            }
        }

        // Re-fetches the detail once the socket reports CONNECT_AUTH, so the view catches up after
        // a reconnect.
        EventHelper.socketConnectEvent.observe(this) {
            if (it == MSocketConnectState.CONNECT_AUTH) {
                getPk2Detail()
            }
        }

        GamesEvent.notifyDownMicUser().observe(this) {
            binding.pk2View.setDownMic(it)
        }

        GamesEvent.notifyUpMicUser().observe(this) {
            binding.pk2View.setUpMic(it)
        }
    }

    /**
     * Cancels any running timer first so only one updates the text, then ticks every second.
     */
    private fun startCountDown(time: Long) {
        stopTimer()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var mins = 0L
                var second = 0L
                var rest: Long = millisUntilFinished// 每隔1000 millisUntilFinished毫秒会回调一次
                // Days and hours are subtracted but not shown, so the text shows only minutes and
                // seconds of the remainder. Example: 3,725,000 ms leaves 125,000 ms, shown as
                // "02:05".
                val day = rest / (24 * 60 * 60 * 1000)
                rest -= day * 24 * 60 * 60 * 1000
                val hour = rest / (60 * 60 * 1000)
                rest -= hour * 60 * 60 * 1000
                mins = rest / (60 * 1000)
                rest -= mins * 60 * 1000
                second = rest / 1000
                // Pads to two digits, and zero or negative values show as "00".
                val minStr = if (mins <= 0) {
                    "00"
                } else if (mins < 10) {
                    "0$mins"
                } else {
                    mins.toString()
                }

                val secStr = if (second <= 0) {
                    "00"
                } else if (second < 10) {
                    "0$second"
                } else {
                    second.toString()
                }
                binding.ftvCountDown.text = "${minStr}:${secStr}"
            }

            override fun onFinish() {
                // Hides the countdown when the time runs out.
                binding.ftvCountDown.gone()
            }
        }
        binding.ftvCountDown.visible()
        countDownTimer?.start()
    }

    /**
     * Hides the countdown text and cancels the timer if one exists.
     */
    private fun stopTimer() {
        binding.ftvCountDown.gone()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer when the view is destroyed, so no further ticks write to the countdown
        // text.
        stopTimer()
    }

    companion object {
        /**
         * Puts the match item and room id into the arguments that initUI reads back through
         * extraData and extraId.
         */
        fun newInstant(
            params: ItemPk2OnGoing,
            roomId: Long,
        ) = Pk2Fragment().apply {
            arguments = Bundle().apply {
                extraData = params
                extraId = roomId
            }
        }
    }
}
