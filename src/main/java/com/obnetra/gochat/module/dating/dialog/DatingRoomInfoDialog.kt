/*
 * Shows the voice-room settings panel, where the owner, and for the chat switch users with certain
 * roles, view and change the room's name, cover, background, mic, chat and entry permissions,
 * password, admins and mic layout. Each switch flips on screen first, then sends a numbered field
 * update through the view model. The observer in initObserver then writes the confirmed value into
 * VoiceChatHelper's shared room info, recomputes the local flags via updatePerm and rebroadcasts
 * the info, or flips the switch back on error. Locking is a chain: the password update (field 9)
 * must succeed before entry permission (field 4) is set to require it.
 */
package com.obnetra.gochat.module.dating.dialog

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.NormalEditDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogDatingRoomInfoBinding
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.ui.activity.mic.DatingRoomMicPreviewActivity
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceNameEditDialog
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.valtador.props.utils.PropsManager
import kotlinx.coroutines.withContext

class DatingRoomInfoDialog :
    BasePanelFragment<DialogDatingRoomInfoBinding>() {

    companion object {
        const val PARAMS_ROOM_INFO = "params_room_info"
        const val PICK_VOCER_CODE = 1
    }

    /**
     * Set only through backToRoomInfoDialog(), which returns this so it can be chained.
     */
    private var backToRoomInfoDialog: Boolean = false // 是否返回房间信息
    private val viewModel: DatingRoomInfoViewModel by viewModels()
    /**
     * Last confirmed mic permission (micPerm == 1), recomputed by updatePerm; the toggle handler
     * reads it before the server answers, so it still holds the pre-tap state when choosing which
     * value to send.
     */
    private var isMicOpen: Boolean = false // 当前是否是开麦状态
    /**
     * True when joinPerm == 2; decides whether tapping the lock row asks for a password or unlocks
     * the room directly.
     */
    private var isModeOpen: Boolean = false // 当前是否是上锁状态
    /**
     * Last confirmed chat permission (chatPerm == 1), used the same way as isMicOpen for field 13.
     */
    private var isChatOpen: Boolean = false
    /**
     * Taken from VoiceChatHelper's shared info in initUI; owner checks and every update request
     * use its id, and handlers do nothing while it is null.
     */
    private var roomInfo: BeanVoiceChatInfo? = null // 房间信息
    /**
     * Built on first use in showEditPasswordDialog and reused afterwards; cleared and dismissed
     * when a password update succeeds.
     */
    private var editPasswordDialog: NormalEditDialog? = null // 输入密码弹窗
    /**
     * Read inside the shared dialog's confirm callback at confirm time, so one dialog instance
     * serves both the lock flow and the change-password flow.
     */
    private var onlyEditPwd: Boolean = false //only 修改密码

    private val mPermissionLauncher: PermissionLauncher by lazy {
        PermissionLauncher()
    }

    //自由建桌开关
    private var isFreedomCreateTable: Boolean = false

    override fun initUI() {
        // 返回键处理
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 返回键的统一入口，直接调用局部的方法
                dismissFragment()
            }
        })
        // Registered in initUI so it is ready before chooseCover hands it to AlbumUtils.
        mPermissionLauncher.registerPermission(this)
        // The setup only runs when arguments exist, but roomInfo itself is read from
        // VoiceChatHelper's current info, not from the arguments.
        if (arguments != null) {
            roomInfo =
                VoiceChatHelper.getInstance().info
            // Must run before the switches below are seeded, since it computes the flags they
            // copy.
            updatePerm()
            binding.csMic.isChecked = isMicOpen
            binding.csMode.isChecked = isModeOpen
            binding.csChat.isChecked = isChatOpen

            roomInfo?.let {
                // The chat row is shown only for roomRole 1000 or 100; it stays in its layout
                // state otherwise.
                if (VoiceChatHelper.getInstance().roomRole==1000||VoiceChatHelper.getInstance().roomRole==100){
                    binding.rlRoomChat.visible()
                    binding.vChatDivider.visible()
                }
                // Owner-only rows are shown for the room owner and hidden for everyone else, who
                // also lose the name and cover arrows.
                if (it.ownerId == UserInfoUtils.getInstance().userId) {
                    binding.vLastDivider.visible()
                    binding.rlRoomManagerSetting.visible()
                    binding.rlMicTypeSetting.visible()
                    binding.rlRoomBg.visible()
                    binding.vTypeDivider.visible()
                    binding.vMicTypeDivider.visible()
                    binding.rlMicTypeSetting.visible()
                    binding.tvMicCount.text =
                        getString(
                            R.string.dating_mic_type_s_mic,
                            VoiceChatHelper.getInstance().currentMicType.toString()
                        )
                } else {
                    binding.vLastDivider.gone()
                    binding.rlRoomManagerSetting.gone()
                    binding.vRoomCoverDivider.gone()
                    binding.vMicDivider.gone()
                    binding.vTypeDivider.gone()
                    binding.rlRoomMode.gone()
                    binding.vLastDivider.gone()
                    binding.ivRoomCoverArrowRight.gone()
                    binding.ivRoomNameArrowRight.gone()
                    binding.rlMicTypeSetting.gone()
                }
            }
        }
        initObserver()

        // Tapping the outer root dismisses the panel.
        binding.rlRoot.setOnDebouncedClickListener { dismissFragment() }
        // A no-op handler makes rlBg consume its own taps, so they are not handled as taps on
        // rlRoot's dismiss if it sits inside rlRoot.
        binding.rlBg.setOnDebouncedClickListener { }

        // 关闭弹窗
        binding.ivClose.setOnDebouncedClickListener { dismissFragment() }

        // 房间名称修改按钮
        binding.rlRoomName.setOnDebouncedClickListener {
            // Only the owner can rename, and only when the room type is known, since the edit
            // dialog needs it.
            roomInfo?.let { roomInfo ->
                if (roomInfo.ownerId == UserInfoUtils.getInstance().userId) {
                    // Keyboard listening is interrupted while the name dialog is open and resumed
                    // on dismiss.
                    VoiceChatEvent.interruptKeyboardListen().postValue(true)
                    this.roomInfo?.type?.let { mode ->
                        VoiceNameEditDialog(
                            binding.tvRoomName.text.toString(),
                            null,
                            true,
                            mode
                        ).setOnDismissListener {
                            // Asks this panel's own observer to reload the name from
                            // VoiceChatHelper's info and rebroadcast it.
                            VoiceChatEvent.updateDatingRoomInfoDialog().postValue(Any())
                            VoiceChatEvent.interruptKeyboardListen().postValue(false)
                        }.show(requireContext())
                    }
                }

            }
        }

        // 字段 5：上麦权限，"1" 开启 / "2" 关闭
        binding.vMickCheck.setOnDebouncedClickListener {
            roomInfo?.let {
                // The switch flips before the request. Example: mic open (micPerm 1) → switch goes
                // off, isMicOpen is still true so "2" is sent; success sets micPerm 2 and
                // isMicOpen false, failure clicks the switch back on.
                binding.csMic.performClick()
                if (isMicOpen) {
                    viewModel.updateDatingRoomInfo(
                        it.id,
                        5,
                        "2"
                    )
                } else {
                    viewModel.updateDatingRoomInfo(
                        it.id,
                        5,
                        "1"
                    )
                }
            }
        }


        // 字段 13：聊天权限，"1" 开启 / "2" 禁止
        binding.vChatCheck.setOnDebouncedClickListener {
            roomInfo?.let {
                // Same optimistic flip and revert-on-error pattern as the mic switch, for field
                // 13.
                binding.csChat.performClick()
                if (isChatOpen) {
                    viewModel.updateDatingRoomInfo(
                        it.id,
                        13,
                        "2"
                    )
                } else {
                    viewModel.updateDatingRoomInfo(
                        it.id,
                        13,
                        "1"
                    )
                }
            }

        }

        binding.vModeCheck.setOnDebouncedClickListener {
            roomInfo?.let {
                // Locking never happens directly: the password dialog comes first and its success
                // then sets field 4; unlocking goes straight to handleModeClose.
                if (!isModeOpen) {
                    showEditPasswordDialog(false)
                    editPasswordDialog?.show(requireContext())
                } else {
                    handleModeClose()
                }
            }
        }

        // 管理员设置
        binding.rlRoomManagerSetting.setOnDebouncedClickListener {
            roomInfo?.let {
                // Opens the admin list for this room as a separate dialog that can be cancelled by
                // tapping outside.
                DatingRoomManagerListDialog(it.id).setOutCancel(true).show(requireContext())
            }
        }

        roomInfo?.let {
            binding.tvRoomName.text = it.name
        }

        // 设置密码
        binding.tvSetPassword.setOnDebouncedClickListener {
            showEditPasswordDialog(true)
        }

        binding.rlRoomCover.setOnDebouncedClickListener {
            roomInfo?.let {
                if (it.ownerId == UserInfoUtils.getInstance().userId) {
                    chooseCover()
                }
            }
        }

        // Cover and background are loaded only when shared room info is present.
        VoiceChatHelper.getInstance().info?.let {
            binding.qivRoomCover.loadImage(it.cover)
            setRoomBgCover()
        }
        binding.rlRoomBg.setOnDebouncedClickListener {
            // Prop data is synced before opening the prop page filtered to the background type.
            PropsManager.getInstance().syncPropItem()
            AroHelper.Mine.goMyRoomPropPage(PropType.it2_2_bg.type)
        }
        binding.rlMicTypeSetting.setOnDebouncedClickListener {
            goMicSettingActivity()
        }
    }


    private fun goMicSettingActivity() {
        // The config request runs off the main thread, and the result is handled on mMain because
        // it touches the UI and starts an activity.
        mLaunch {
            val result = DatingSocketApi.getRoomMicNumConfig()
            withContext(mMain) {
                if (result.ok && result.data != null) {
                    val intent = Intent(requireContext(), DatingRoomMicPreviewActivity::class.java)
                    intent.setExtraData(result.data)
                    // Copies the response's recharge total and max mic count into every item.
                    result.data?.items?.forEach { it.totalCoin = result.data!!.accumulateRechargeCoin;it.curMic = result.data!!.maxMicNum }
                    requireContext().startActivity(intent)
                    // The preview opens with no transition, and this panel is dismissed so it is
                    // not left behind.
                    requireActivity().overridePendingTransition(0, 0)
                    dismissFragment()
                } else {
                    result.msg.toastShort()
                }
            }
        }
    }

    private fun setRoomBgCover() {
        VoiceChatHelper.getInstance().voiceChatRoomBgUrl.let {
            // A null or empty URL falls back to the bundled background resource from
            // VoiceChatHelper.
            if (it.isNullOrEmpty()) {
                binding.qivRoomBg.setImageResource(VoiceChatHelper.getInstance().voiceChatRoomBg)
            } else {
                binding.qivRoomBg.loadImage(it)
            }
        }
    }

    // 展示请输入密码或者修改密码弹窗
    private fun showEditPasswordDialog(t: Boolean) {
        onlyEditPwd = t
        // Nothing is shown while roomInfo is null; the confirm callback captures the roomInfo
        // present when the dialog was first built.
        roomInfo?.let { roomInfo ->
            if (editPasswordDialog == null) {
                // Input is limited to six digits by the max length and number input type.
                editPasswordDialog = NormalEditDialog()
                    .setTitle(string(R.string.dating_locked_password))
                    .setSubtitle(string(R.string.dating_please_enter_room_password))
                    .setHintText(string(com.obnetra.gochat.lib.common.R.string.common_input_hint))
                    .setCancelText(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirmText(string(com.obnetra.gochat.lib.common.R.string.tv_queren))
                    .setMaxLength(6)
                    .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                    .setConfirmCallback {
                        // An empty entry only shows a toast and leaves the dialog open with no
                        // request.
                        if (it.isEmpty()) {
                            string(R.string.dating_please_enter_room_password).toast()
                            return@setConfirmCallback
                        }
                        if (onlyEditPwd) {
                            viewModel.updateRoomPasswordOnly(roomInfo.id, it)
                        } else {
                            // 字段 9：进房密码
                            viewModel.updateDatingRoomInfo(
                                roomInfo.id,
                                9,
                                it
                            )
                        }
                    }
                // Both branches show the dialog, so each call ends with it on screen.
                editPasswordDialog?.show(requireContext())
            } else {
                editPasswordDialog?.show(requireContext())
            }
        }
    }

    // 字段 4：进房权限，"1" 公开 / "2" 需要密码
    private fun handleModeClose() {
        roomInfo?.let {
            // Flips the lock switch and sends the opposite of isModeOpen. Example: after a
            // password succeeds, isModeOpen is false so "2" is sent; once that succeeds, joinPerm
            // 2 makes isModeOpen true.
            binding.csMode.performClick()
            if (isModeOpen) {
                viewModel.updateDatingRoomInfo(
                    it.id,
                    4,
                    "1"
                )
            } else {
                viewModel.updateDatingRoomInfo(
                    it.id,
                    4,
                    "2"
                )
            }
        }
    }

    private fun updatePerm() {
        // Only updates the flags and the password button; the switches' checked state is driven by
        // taps and reverts, not here.
        roomInfo?.let {
            isMicOpen = it.micPerm == 1
            isModeOpen = it.joinPerm == 2
            isChatOpen = it.chatPerm == 1
            // Changing the password is offered only while the room is locked.
            if (isModeOpen) {
                binding.tvSetPassword.visible()
            } else {
                binding.tvSetPassword.gone()
            }
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DatingRoomInfoViewState.UpdateDatingRoomInfoSuccess -> {
                    // Each case stores the confirmed value in shared info and recomputes flags;
                    // the value is the string that was sent, so toInt gives 1 or 2 for the
                    // permission fields.
                    when (state.filed) {
                        1 -> {
                            binding.tvRoomName.text = state.value
                        }

                        5 -> {
                            VoiceChatHelper.getInstance().info?.micPerm = state.value.toInt()
                            updatePerm()
                        }

                        4 -> {
                            VoiceChatHelper.getInstance().info?.joinPerm = state.value.toInt()
                            // Entry permission is also written to the user's own-room cache, and a
                            // permission refresh is posted so other screens react.
                            MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.joinPerm =
                                state.value.toInt()
                            VoiceChatEvent.refreshRoomPermission().postValue(Any())
                            updatePerm()
                        }

                        // A field 8 success carries the new cover URL to load.
                        8 -> {
                            binding.qivRoomCover.loadImage(state.value)
                        }

                        13 -> {
                            VoiceChatHelper.getInstance().info?.chatPerm = state.value.toInt()
                            updatePerm()
                        }

                        // The password is saved; handleModeClose now sends field 4 to finish
                        // locking the room.
                        9 -> {
                            editPasswordDialog?.clearEtReason()
                            editPasswordDialog?.dismiss()
                            handleModeClose()
                        }
                    }
                    // After any successful field update the whole shared info is rebroadcast to
                    // listeners.
                    VoiceChatHelper.getInstance().info?.let {
                        VoiceChatEvent.refreshDatingDataEvent().postValue(it)
                    }
                }

                is DatingRoomInfoViewState.UpdateDatingRoomInfoError -> {
                    state.msg.toast()
                    // On failure the switch flipped before the request is clicked back, which
                    // undoes the optimistic change; this is skipped when shared info is null.
                    VoiceChatHelper.getInstance().info?.let {
                        when (state.filed) {
                            5 -> {
                                binding.csMic.performClick()
                            }

                            4 -> {
                                binding.csMode.performClick()
                            }

                            13->{
                                binding.csChat.performClick()
                            }

                        }
                    }
                }

                is DatingRoomInfoViewState.UpdateRoomPasswordOnlySuccess -> {
                    // A password-only change never touches the lock switch; it just closes the
                    // dialog and rebroadcasts.
                    editPasswordDialog?.clearEtReason()
                    editPasswordDialog?.dismiss()
                    VoiceChatHelper.getInstance().info?.let {
                        VoiceChatEvent.refreshDatingDataEvent().postValue(it)
                    }
                }

                is DatingRoomInfoViewState.UpdateRoomPasswordOnlyError -> {
                    state.msg.toastShort()
                }

                else -> {}
            }
        }
        // Observed with the fragment itself as owner; reloads the name after the name dialog
        // closes and rebroadcasts the shared info.
        VoiceChatEvent.updateDatingRoomInfoDialog().observe(this) {
            VoiceChatHelper.getInstance().info?.let {
                binding.tvRoomName.text = it.name
                VoiceChatHelper.getInstance().info?.let { info ->
                    VoiceChatEvent.refreshDatingDataEvent().postValue(info)
                }
            }
        }
        // Reapplies the background whenever another screen changes it.
        VoiceChatEvent.updateRoomBackgroundEvent().observe(this) {
            setRoomBgCover()
        }
    }

    fun dismissFragment() {
        dismiss()
    }

    // 更换语音房封面
    private fun chooseCover() {
        // The picked image comes back through onActivityResult.
        AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AlbumUtils turns the result into a file path, or null when it is not a completed pick;
        // only a non-null path triggers the cover upload.
        val path = AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)
        if (path != null) {
            roomInfo?.let {
                viewModel.editRoomCover(it.id, path)
            }
        }
    }

    fun backToRoomInfoDialog(): DatingRoomInfoDialog {
        backToRoomInfoDialog = true
        return this
    }
}
