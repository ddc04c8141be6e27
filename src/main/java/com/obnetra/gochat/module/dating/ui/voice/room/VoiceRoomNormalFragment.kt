/*
 * Renders a voice room's mic seats and the overlay for a two-sided PK contest. Seat data and the
 * current seat layout type come from the shared VoiceChatHelper singleton. updateWheatView builds
 * one item per seat into micView, in seat order. refreshWheat later rebinds those same items by
 * index whenever a refresh event or view state arrives. Outside callers drive the PK overlay:
 * roomMulPk2Start shows it, roomMulPk2ValueUpdate feeds scores, and roomMulPk2End shows the winner
 * and starts a five-second timer that hides everything and then calls back.
 */
package com.obnetra.gochat.module.dating.ui.voice.room

import android.os.CountDownTimer
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2End
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMicItem
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRoomNormalBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatWheatBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatState
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatViewModel
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import org.libpag.PAGFile
import org.libpag.PAGView

class VoiceRoomNormalFragment : BaseVoiceRoomFragment<FragmentVoiceRoomNormalBinding>() {

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModels: VoiceChatViewModel by activityViewModels()
    private val uiViewModels: VoiceChatUIViewModel by activityViewModels()
    /**
     * Holds at most one end-of-PK countdown; stopTimer cancels it before a new one is created.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept so the previous start-animation listener can be removed before a new one is added;
     * otherwise repeated PK starts would stack listeners on the same PAGView.
     */
    private var pk2StartListener: PAGView.PAGViewListener? = null

    /**
     * Entry i wraps the view of seat i in micData; refreshWheat and getMicItemLoc both rely on
     * this index match.
     */
    private val micView = mutableListOf<VoiceChatMicItem>()
    private val voiceChatHelper = VoiceChatHelper.getInstance()
    private val micFragmentLogTag = "MicFragmentTrace"

    override fun initUI() {
        logMicFragment(
            "VoiceRoomNormalFragment initUI isAdded=$isAdded view=${view != null} " +
                "micType=${voiceChatHelper.currentMicType} micDataSize=${voiceChatHelper.micData.size}"
        )
        initWheatView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        binding.roomPk2ProcessView.refreshAnim()
        logMicFragment(
            "VoiceRoomNormalFragment onResume isAdded=$isAdded view=${view != null} " +
                "micViewSize=${micView.size} micDataSize=${voiceChatHelper.micData.size}"
        )
    }

    private fun initWheatView() {
        updateWheatView(voiceChatHelper.currentMicType)
    }

    private fun updateWheatView(micType: Int) {
        logMicFragment(
            "updateWheatView start micType=$micType micDataSize=${voiceChatHelper.micData.size}"
        )
        // For the none type the existing seat views and micView are left untouched.
        if (micType == RoomMicType.rmt_none.type) {
            logMicFragment("updateWheatView skip micType=none")
            return
        }
        // Cleared before rebuilding so micView indexes restart at 0 and line up with the new
        // layout.
        micView.clear()
        binding.mvlMic.initMicLayout(micType)
        // The mic type value is used directly as the seat count, so a type whose value is 9 takes
        // the first nine micData entries, or fewer if micData is shorter. Iteration runs over a
        // copy.
        CopyOnWriteArrayList(voiceChatHelper.micData.take(micType)).forEachIndexed { i, mic ->
            ItemVoiceChatWheatBinding.inflate(layoutInflater).apply {
                binding.mvlMic.addMicItemView(root, i)
                clMicContainer.setOnDebouncedClickListener {
                    // Reads micData again at click time rather than using the captured mic, so the
                    // seat's current state is used; an index that no longer exists is ignored.
                    voiceChatHelper.micData.getOrNull(i)?.let { clickWheat(it) }
                }
                micView.add(VoiceChatMicItem(this).apply {
                    this.micItemStyle = micType
                    this.onItemClickListener = { item -> clickWheat(item) }
                    // Binds the seat's initial data; later updates arrive through refreshWheat.
                    convert(mic)
                })
            }
        }

        setMulPkBg(micType)
        logMicFragment(
            "updateWheatView done micViewSize=${micView.size} " +
                "mvlMicChildCount=${binding.mvlMic.childCount}"
        )
    }

    private fun setMulPkBg(micType: Int) {
        // Result layout is vertical only for the fourteen, sixteen and twenty seat types and
        // horizontal for all others.
        var layoutOrientation = LinearLayout.HORIZONTAL
        if (micType == RoomMicType.rmt_fourteen.type ||
            micType == RoomMicType.rmt_sixteen.type ||
            micType == RoomMicType.rmt_twenty.type
        ) {
            layoutOrientation = LinearLayout.VERTICAL
        }
        binding.llPk2Result.orientation = layoutOrientation

        // Falls back to the horizontal background for any type not listed below.
        var bg = R.drawable.icon_pk2_horizontal_bg
        if (micType == RoomMicType.rmt_nine.type) {
            bg = R.drawable.icon_pk2_nine_bg
        } else if (micType == RoomMicType.rmt_ten.type) {
            bg = R.drawable.icon_pk2_ten_bg
        } else if (micType == RoomMicType.rmt_fourteen.type) {
            bg = R.drawable.icon_pk2_fourteen_bg
        } else if (micType == RoomMicType.rmt_nineteen.type) {
            bg = R.drawable.icon_pk2_nineteen_bg
        } else if (micType == RoomMicType.rmt_sixteen.type ||
            micType == RoomMicType.rmt_twenty.type
        ) {
            bg = R.drawable.icon_pk2_vertical_bg
        }

        // Mirrored horizontally only in English and only for types other than fourteen, sixteen
        // and twenty. For example, a nine-seat room in English gets scaleX = -1.
        binding.ivPk2MicBg.scaleX = if (micType != RoomMicType.rmt_fourteen.type &&
            micType != RoomMicType.rmt_sixteen.type &&
            micType != RoomMicType.rmt_twenty.type &&
            LanguageHelper.isEnglish()
        ) {
            -1f
        } else {
            1f
        }
        if (LanguageHelper.isEnglish()) {
            binding.roomPk2ProcessView.changeScaleX()
        }
        binding.ivPk2MicBg.setBackgroundResource(bg)
    }

    private fun initObserve() {
        lifecycleScope.launch {
            // Only the RefreshWheat state has an effect; all other states are ignored here.
            viewModels.viewState.collect {
                onStateChange(it)
            }
        }
        VoiceChatEvent.refreshMicEvent().observe(this) {
            refreshWheat()
        }
        VoiceChatEvent.notifyMicTypeChangeEvent().observe(this) {
            Mloger.d("notifyMicTypeChangeEvent $it")
            // Seat views are rebuilt through binding, so the rebuild is skipped while the fragment
            // is not added.
            if (!isAdded) return@observe
            updateWheatView(it)
        }
    }

    /**
     * Three cases. An occupied seat opens the occupant's profile. An empty seat tapped by a
     * manager role opens a settings menu. For anyone else, a tap on an empty seat moves them to it
     * unless the seat is locked.
     */
    private fun clickWheat(bean: BeanVoiceChatMic) {
        if (bean.info != null) {
            uiViewModels.showPersonalProfileDialog(bean.info!!.id, bean.info)
        } else if (VoiceChatUtils.isManagerRole(voiceChatHelper.roomRole)) {
            // 房主或管理员
            val listStr = if (bean.posInfo.lock) {
                arrayOf(string(R.string.dating_open_mic))
            } else {
                val up =
                    if (voiceChatHelper.isInMic) R.string.dating_move_mic else R.string.dating_up_mic
                arrayOf(
                    string(up),
                    string(R.string.dating_close_mic),
                )
            }
            NiceListDialog(true)
                .setTitle(string(R.string.dating_mic_setting))
                .setContent(*listStr)
                .setOnItemListener { i, _ ->
                    when (i) {
                        0 -> {
                            if (bean.posInfo.lock) {
                                viewModels.setWheatLock(bean.posInfo.id)
                            } else {
                                viewModels.moveWheat(bean.posInfo.id)
                            }
                        }

                        1 -> viewModels.setWheatLock(bean.posInfo.id)
                    }
                }.show(requireContext())

        } else {
            // Locked seats do nothing for non-manager users.
            if (!bean.posInfo.lock) {
                viewModels.moveWheat(bean.posInfo.id)
            }
        }
    }

    private fun refreshWheat() {
        // Only rebinds items that already exist. If micData grows, no items are added. Items past
        // the end of micData keep their old content.
        micView.forEachIndexed { i, bean ->
            if (voiceChatHelper.micData.size > i) {
                VoiceChatHelper.getInstance().micData.getOrNull(i)?.let { bean.convert(it) }
            }
        }
    }

    private fun onStateChange(roomState: VoiceChatState) {
        when (roomState) {
            VoiceChatState.RefreshWheat -> refreshWheat()
            else -> {}
        }
    }


    /**
     * Finds the first seat whose occupant id matches and returns that seat view's window x and y,
     * plus a fixed size. For example, a user in seat 3 of a nine-item layout gets micView[3]'s
     * location. Returns null if the user holds no seat or the index has no built item.
     */
    override fun getMicItemLoc(userId: Long): IntArray? {
        var index =
            voiceChatHelper.micData.indexOfFirst { it.info != null && it.info!!.id == userId }
        if (index != -1) {
            if (index < micView.size) {
                val loc = IntArray(3)
                val intArray = IntArray(2)
                micView[index].view.getLocationInWindow(intArray)
                loc[0] = intArray[0]
                loc[1] = intArray[1]
                // Fixed 68 converted with ppx; it is the same for every seat.
                loc[2] = ppx(68)
                return loc
            }
        }
        return null
    }

    fun roomMulPk2ValueUpdate(data: RoomMulPk2ValueUpdate) {
        // Any Throwable raised while applying the update is caught, and that update is dropped.
        try {
            binding.roomPk2Contributor.setContributeData(data)
            setRoomMulPk2Process(data.leftScore, data.rightScore)
        } catch (_: Throwable) {
        }
    }

    fun roomMulPk2End(data: RoomMulPk2End, countDownCallBack: (() -> Unit)?) {
        // Final scores are applied first, then the end countdown starts, then the win, lose or
        // draw icons are shown.
        setRoomMulPk2Process(data.leftScore, data.rightScore)
        binding.roomPk2Contributor.dismissEndButton()

        startEndCount(countDownCallBack)

        setPk2Winner(data.leftScore, data.rightScore)
    }

    /**
     * Hides the same views as the end timer's finish, but it neither invokes a callback nor
     * cancels a running timer.
     */
    fun reset() {
        if (!isAdded) return
        binding.ivPk2MicBg.gone()
        binding.pagPk2Start.gone()
        binding.roomPk2Contributor.clearContributor()
        binding.roomPk2ProcessView.reset()
        binding.roomPk2ProcessView.gone()
        binding.roomPk2Contributor.gone()
        binding.llPk2Result.gone()
        binding.svgaViewLeft.gone()
        binding.svgaViewRight.gone()
    }

    fun roomMulPk2Start(
        data: RoomMulPk2Start,
        roomId: Long,
        countDownCallBack: (() -> Unit)?
    ) {
        // Cancels a pending end timer from an earlier PK, so its finish cannot hide the new
        // overlay.
        stopTimer()
        binding.roomPk2Contributor.clearContributor()
        binding.ivPk2MicBg.visible()
        binding.pagPk2Start.visible()
        binding.roomPk2ProcessView.visible()
        binding.roomPk2Contributor.visible()
        // Clears the result icons left over from a previous PK's end.
        binding.svgaViewRight.gone()
        binding.svgaViewLeft.gone()

        setRoomMulPk2Process(data.leftScore, data.rightScore)
        binding.roomPk2Contributor.setRoomId(roomId, data.id)

        // Play the start animation only within the first 3 seconds of the PK
        if ((data.endTime - data.startTime) / 1000 - (data.endTime - MTimeUtils.getServerMillis()) / 1000 < 3) {
            // The animation is loaded from assets again on every qualifying start.
            val pagFile = PAGFile.Load(requireContext().assets, "pk2_start.pag")
            binding.pagPk2Start.composition = pagFile
            pk2StartListener?.let { binding.pagPk2Start.removeListener(it) }
            binding.pagPk2Start.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                    // Hides the animation view once playback ends, so it does not linger over the
                    // seats.
                    binding.pagPk2Start.gone()
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            }.also { pk2StartListener = it })
            binding.pagPk2Start.play()
        }
        // Passes the remaining milliseconds and whether the current user created the PK or owns
        // the room. The trailing lambda starts the same five-second end countdown that
        // roomMulPk2End uses.
        binding.roomPk2Contributor.setCountDownTime(
            data.endTime - MTimeUtils.getServerMillis(),
            UserInfoUtils.getInstance().userId == data.creator
                    || VoiceChatHelper.getInstance().isOwner
        ) {
            startEndCount(countDownCallBack)
        }
    }

    private fun setRoomMulPk2Process(left: Long, right: Long) {
        if (!isAdded) return
        // In right-to-left layouts the scores are passed in reverse order, so each side's bar
        // follows the mirrored layout.
        if (LanguageHelper.isRtl()) {
            binding.roomPk2ProcessView.setProcess(
                right, left
            )
        } else {
            binding.roomPk2ProcessView.setProcess(
                left, right
            )
        }
    }

    /**
     * True only in right-to-left layouts whose seat type is not fourteen, sixteen or twenty.
     */
    private fun isPkReverserUser(): Boolean {
        val micType = setOf(
            RoomMicType.rmt_sixteen.type, RoomMicType.rmt_fourteen.type,
            RoomMicType.rmt_twenty.type
        )

        return (LanguageHelper.isRtl() && !micType.contains(voiceChatHelper.currentMicType))
    }

    private fun setPk2Winner(left: Long, right: Long) {
        var leftScore = left
        var rightScore = right
        // Swaps the scores so the icons land on the visual sides. For example, in a right-to-left
        // nine-seat room with left 10 and right 5, the left view gets lose and the right view gets
        // win.
        if (isPkReverserUser()) {
            leftScore = right
            rightScore = left
        }

        binding.llPk2Result.visible()
        binding.svgaViewLeft.visible()
        binding.svgaViewRight.visible()

        // Equal scores show the draw image on both sides.
        if (leftScore == rightScore) {
            GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_draw)
                .skipMemoryCache(true).into(binding.svgaViewLeft)

            GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_draw)
                .skipMemoryCache(true).into(binding.svgaViewRight)
        } else
            if (leftScore > rightScore) {
                GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_win)
                    .skipMemoryCache(true).into(binding.svgaViewLeft)

                GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_lose)
                    .skipMemoryCache(true).into(binding.svgaViewRight)
            } else {
                GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_lose)
                    .skipMemoryCache(true).into(binding.svgaViewLeft)

                GlideApp.with(Utils.getApp()).load(com.obnetra.gochat.lib.common.R.raw.pk2_win)
                    .skipMemoryCache(true).into(binding.svgaViewRight)
            }
    }

    private fun startEndCount(countDownCallBack: (() -> Unit)?) {
        stopTimer()
        // Runs 5000 ms with 1 s ticks. onTick does nothing, so only onFinish matters.
        countDownTimer = object : CountDownTimer(1000 * 5, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mLaunch(mMain) {
                    // The callback runs before the overlay views are hidden.
                    countDownCallBack?.invoke()
                    binding.ivPk2MicBg.gone()
                    binding.pagPk2Start.gone()
                    binding.roomPk2Contributor.clearContributor()
                    binding.roomPk2ProcessView.reset()
                    binding.roomPk2ProcessView.gone()
                    binding.roomPk2Contributor.gone()
                    binding.llPk2Result.gone()
                    binding.svgaViewLeft.gone()
                    binding.svgaViewRight.gone()
                }
            }

        }
        countDownTimer?.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        // Nulled so a later stopTimer call is a no-op and a finished timer is not kept around.
        countDownTimer = null
    }

    override fun onDestroyView() {
        binding.roomPk2ProcessView.cancelAnimation()
        binding.pagPk2Start.stop()
        binding.pagPk2Start.freeCache()
        micView.clear()
        // Stopping the timer here keeps its onFinish from touching the views of a destroyed view
        // hierarchy.
        stopTimer()
        logMicFragment(
            "onDestroyView isAdded=$isAdded micViewSize=${micView.size} " +
                "micDataSize=${voiceChatHelper.micData.size}"
        )
        super.onDestroyView()
    }

    private fun logMicFragment(message: String) {
        // Every trace message is prefixed with the same tag so seat-layout logs can be filtered
        // together.
        Mloger.d("$micFragmentLogTag $message")
    }
}
