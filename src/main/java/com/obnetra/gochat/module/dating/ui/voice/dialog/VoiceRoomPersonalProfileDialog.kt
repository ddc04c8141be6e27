/*
 * Shows a user's profile inside a voice chat room, extending the shared PersonalProfileDialog with
 * room moderation and own-mic controls. initData asks VoiceRoomPersonalViewModel for the profile,
 * and initObserver turns its view states into the shared profile fields, the auction record, the
 * manager toggle and result toasts. voiceRoomAction decides which moderation buttons appear. It
 * uses the viewer's role and the target's seat, both read from the VoiceChatHelper singleton's mic
 * data. When the profile is the viewer's own, the own up/down and mute buttons are refreshed from
 * the base myMicStatus callback and from voice chat events.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.message.bean.VoiceRoomBottomBtn
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewState
import com.obnetra.gochat.module.message.databinding.DialogPersonalProfileBinding
import com.obnetra.gochat.module.message.ui.chat.voice.dialog.PersonalProfileDialog

class VoiceRoomPersonalProfileDialog : PersonalProfileDialog() {

    /**
     * Scoped to this dialog, while uiModel is shared with the hosting activity.
     */
    private val voiceRoomViewModel: VoiceRoomPersonalViewModel by viewModels()
    private val uiModel: VoiceChatUIViewModel by activityViewModels()

    private val voiceChatHelper by lazy { VoiceChatHelper.getInstance() }

    /**
     * Returns the id of the seat whose occupant id matches the profile's user, or null when the
     * user holds no seat or mUserInfo is not loaded yet.
     */
    private fun getPosMicId(): Int? {
        return voiceChatHelper.getMicData().firstOrNull { it.info?.id == mUserInfo?.id }?.posInfo?.id
    }

    private fun isPresenter(): Boolean {
        return VoiceChatUtils.isPresenter(VoiceChatHelper.getInstance().getMicRole())
    }

    /**
     * True when the profile's user sits in a seat that VoiceChatUtils.isHonoredGuest accepts; the
     * !! requires every matching mic entry to carry posInfo.
     */
    private fun isInGuestPos(): Boolean {
        return VoiceChatHelper.getInstance().getMicData().firstOrNull {
            ( it.info?.id == mUserInfo?.id ) && VoiceChatUtils.isHonoredGuest(it.posInfo!!.id)

        } != null
    }

    /**
     * Same search as isInGuestPos, but the seat id must pass the presenter check instead.
     */
    private fun isInPresenterPos(): Boolean {
        return VoiceChatHelper.getInstance().getMicData().firstOrNull {
            (it.info?.id == mUserInfo?.id && VoiceChatUtils.isPresenter(it.posInfo!!.id))
        } != null
    }

    /**
     * Each seat action re-runs getPosMicId at click time, so a user who left the seat after the
     * dialog opened gets a toast instead of a request.
     */
    override fun initUI() {
        super.initUI()

        binding.tvUserUpMic.setOnDebouncedClickListener {
            voiceRoomViewModel.inviteUpMic(mUserId,getCurrentGender())
        }
        binding.tvUserDownMic.setOnDebouncedClickListener {

            if (getPosMicId() != null) {
                voiceRoomViewModel.downMic(getPosMicId()!!, mUserId)
            } else {
                string(R.string.dating_user_has_down_mic).toastShort()
            }
        }

        binding.tvGuestUpMic.setOnDebouncedClickListener {
            voiceRoomViewModel.inviteUpGuestMic(mUserId,getCurrentGender())
        }
        binding.tvGuestDownMic.setOnDebouncedClickListener {
            if (getPosMicId() != null) {
                voiceRoomViewModel.downGuestMic(getPosMicId()!!, mUserId)
            } else {
                string(R.string.dating_user_no_in_guest).toastShort()
            }
        }

        // A missing mic entry also yields the toast, because a null posInfo makes the == false
        // test fail; only a seat known to be unmuted is closed.
        binding.tvUserCloseMic.setOnDebouncedClickListener {
            if (getPosMicId() != null) {
                val mic = voiceChatHelper.getMicData().firstOrNull { it.posInfo!!.id == getPosMicId() }
                if (mic?.posInfo?.isMicMute == false) {
                    voiceRoomViewModel.closeMic(getPosMicId()!!, mUserId)
                } else {
                    string(R.string.dating_has_close_mic).toastShort()
                }
            } else {
                string(R.string.dating_user_has_down_mic).toastShort()
            }
        }

        // The list has two items, so index 1 (kick and block) sends block = true and index 0 kicks
        // only.
        binding.tvUserTickOut.setOnDebouncedClickListener {
            NiceListDialog(true).setTitle(string(com.obnetra.gochat.lib.common.R.string.common_caozuo))
                .setContent(getString(R.string.dating_room_tick_out_dialog), getString(R.string.dating_room_tick_out_and_block_dialog))
                .setOnItemListener { index, value ->
                    voiceRoomViewModel.tickOutVoiceRoom(mUserId, index == 1)
                }
                .show(requireContext())
        }

        binding.tvUpMic.setOnDebouncedClickListener {
            voiceRoomViewModel.changeWheatState()
        }
        binding.tvMuteMic.setOnDebouncedClickListener {
            voiceRoomViewModel.changeMicrophoneState()
        }

    }

    /**
     * Read once when the dialog instance is constructed, not on each check.
     */
    private val isRoomMater = voiceChatHelper.isOwner

    override fun initData() {
        // The reply arrives later through viewState as ReqPersonalProfile or
        // ReqPersonalProfileFailed.
        voiceRoomViewModel.requestDatingProfileInfo(mUserId, voiceChatHelper.voiceChatId)
    }

    override fun setChildAction() {
        voiceRoomAction()
    }

    /**
     * Visible only in an auction room and when the loaded extra info marks the user as an auction
     * participant; before the profile loads, userExtraInfo is null and this gives false.
     */
    private fun setAuctionRecord() {
        binding.upvProfile.setAuctionRecordVisible(isShowAuctionRecord())
    }

    /**
     * Non-managers get the whole action row hidden. In a normal room a seated user gets down-mic,
     * close-mic and kick, and an unseated one gets up-mic and kick. Auction rooms go to
     * auctionRoomAction. This method only makes buttons visible and hides none.
     */
    fun voiceRoomAction() {
        binding.llUserMasterExtraAction.visibleOrGone(isRoomManager())

        if (isRoomManager()) {
            if (!isAuctionRoom()) {
                if (isInMic()) {
                    binding.tvUserDownMic.visible()
                    binding.tvUserCloseMic.visible()
                    binding.tvUserTickOut.visible()
                } else {
                    binding.tvUserUpMic.visible()
                    binding.tvUserTickOut.visible()
                }
            } else {
                auctionRoomAction()
            }
        }

        userReply?.let {
            setFollowStatus(it.follow)
        }
    }

    /**
     * isPresenter checks the viewer's role, not the target's. For a seated target who is not a
     * guest, a presenter viewer gets guest up-mic and kick, and anyone else gets down-mic,
     * close-mic and kick. A seated guest gets guest down-mic and close-mic without kick.
     */
    fun auctionRoomAction() {

        if (isInMic()) {
            if (isInGuestPos()) {
                binding.tvGuestDownMic.visible()
                binding.tvUserCloseMic.visible()
            } else {

                if (isPresenter()){
                    binding.tvGuestUpMic.visible()
                }else{
                    binding.tvUserDownMic.visible()
                    binding.tvUserCloseMic.visible()
                }
                binding.tvUserTickOut.visible()
            }
        } else {
            if (isPresenter()){
                binding.tvGuestUpMic.visible()
            }else{
                binding.tvUserUpMic.visible()
            }
            binding.tvUserTickOut.visible()

        }
    }

    /**
     * Seated means a seat entry exists for the user's seat id and its leave flag is exactly false;
     * a null leave counts as not seated.
     */
    private fun isInMic(): Boolean {
        if (getPosMicId() != null) {
            val mic = voiceChatHelper.getMicData().firstOrNull { it.posInfo!!.id == getPosMicId() }
            if (mic != null && mic.posInfo?.leave == false) {
                return true
            }
        }
        return false
    }

    /**
     * The manager toggle is offered to the room owner, and only on someone else's profile.
     */
    private fun isShowManagerBtn(): Boolean = isRoomMater && mUserId != UserInfoUtils.getInstance().userId

    private fun isShowAuctionRecord() = isAuctionRoom() && userExtraInfo?.isAuction == true

    /**
     * A voiceRoomType of 2 is what this class treats as an auction room.
     */
    private fun isAuctionRoom() = VoiceChatHelper.getInstance().voiceRoomType == 2

    /**
     * Managers, the owner and presenters qualify, unless the profile's user holds a presenter
     * seat; for example, the owner opening the presenter's profile gets false.
     */
    private fun isRoomManager(): Boolean = (VoiceChatHelper.getInstance().isManager || isRoomMater || isPresenter())&&!isInPresenterPos()


    /**
     * Manager state of the profile's user, kept by setManagerBtn and sent with setRoomManager when
     * the click type is 261.
     */
    private var mIsManager = false
    override fun setUserProfileViewClickListener(clickType: Int) {
        super.setUserProfileViewClickListener(clickType)
        if (clickType == 261) {
            // Falls back to an empty account when no profile reply has been stored.
            val account = userReply?.account ?: ""
            voiceRoomViewModel.setRoomManager(voiceChatHelper.voiceChatId, mIsManager, account)
        }
    }

    override fun myMicStatus() {
        super.myMicStatus()
        refreshMyMicState()
    }

    override fun initOther() {
        super.initOther()

        initObserver()
    }

    private fun initObserver() {
        observe(voiceRoomViewModel.viewState) {
            when (it) {
                is VoiceRoomPersonalViewState.ReqPersonalProfile -> {
                    // These fields are filled before setAuctionRecord and setManagerBtn run,
                    // because both read userExtraInfo.
                    userReply = it.profile
                    mUserInfo = it.profile?.toUserInfo()
                    userExtraInfo = it.extraInfo

                    loadUserInfo()
                    setAuctionRecord()

                    setManagerBtn(userExtraInfo?.isManager == true)
                }

                is VoiceRoomPersonalViewState.ReqPersonalProfileFailed -> it.errMsg.toastShort()
                is VoiceRoomPersonalViewState.ActionTickOutRoomSuccess -> {
                    if (it.block) {
                        getString(R.string.dating_room_tick_out_and_block).toastShort()
                    } else {
                        getString(R.string.dating_room_tick_out_suss).toastShort()
                    }
                    // Closes the dialog after a successful kick, since the target has been removed
                    // from the room.
                    dismiss()
                }

                is VoiceRoomPersonalViewState.ReqRoomManagerResult -> {
                    setManagerBtn(it.isManager)
                    // The result carries the new state, so a false isManager means the manager
                    // role was removed.
                    if (it.isManager) { //成功
                        string(R.string.dating_set_success).toastShort()
                    } else {
                        string(R.string.dating_has_cancel).toastShort()
                    }
                }

                is VoiceRoomPersonalViewState.ReqUserMedalResult -> {
                    binding.upvProfile.setUserMedalInfo(it.medals, it.nobleId)
                }
            }
        }

        // Both observers are tied to this dialog's lifecycle and only re-evaluate the viewer's own
        // mic buttons.
        VoiceChatEvent.refreshInputViewEvent().observe(this) {
            refreshMyMicState()
        }
        VoiceChatEvent.changeRoomEvent().observe(this) {
            refreshMyMicState()
        }
    }

    private fun refreshMyMicState() {
        // Other users' profiles leave tvUpMic and tvMuteMic untouched.
        if (!getIsMyself()) {
            return
        }
        val myMicStateInfo = getMyMicStateInfo()
        binding.tvUpMic.visibleOrGone(myMicStateInfo.micUpDownVisible)
        binding.tvMuteMic.visibleOrGone(myMicStateInfo.microphoneVisible)
        binding.tvUpMic.text = myMicStateInfo.micUpDownTxt
        binding.tvMuteMic.text = myMicStateInfo.micMuteTxt
    }

    private fun setManagerBtn(isManager: Boolean) {
        mIsManager = isManager
        // The label offers the opposite of the current state: cancel for a manager, set otherwise.
        val s = if (isManager) string(R.string.dating_cancel_manager) else string((R.string.dating_set_manager))
        binding.upvProfile.setManagerVisible(isShowManagerBtn(), s)
    }


    /**
     * Builds the own-mic button state from the helper. While the viewer is on mic, the mute button
     * shows and offers to open the mic when it is muted and to close it otherwise. The up/down
     * button also needs a mic role other than -1 and -2. Off mic, both buttons stay hidden with
     * empty text and an unmuted state.
     */
    private fun getMyMicStateInfo(): VoiceRoomBottomBtn {
        var micMuteTxt = ""
        var micMuteVisible = false
        var micUpDownVisible = false
        var micUpDownTxt = ""
        var microphoneMuteState = false
        if (voiceChatHelper.isInMic) {
            micMuteVisible = true
            microphoneMuteState = voiceChatHelper.isMuteMicrophone
            micMuteTxt = if (microphoneMuteState) {
                string(R.string.message_voice_user_profile_open_mic)
            } else {
                string(com.obnetra.gochat.module.message.R.string.message_voice_user_profile_close_mic)
            }
        }
        if (voiceChatHelper.getMicRole() != -1 && voiceChatHelper.getMicRole() != -2 && voiceChatHelper.isInMic) {
            micUpDownVisible = true
            micUpDownTxt = if (voiceChatHelper.isInMic) {
                string(R.string.dating_down_mic)
            } else {
                string(R.string.dating_up_mic)
            }
        }
        val btn = VoiceRoomBottomBtn(
            micMuteVisible,
            microphoneMuteState,
            micUpDownVisible,
            micUpDownTxt,
            micMuteTxt = micMuteTxt
        )
        return btn
    }
}
