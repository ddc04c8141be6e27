/*
 * Shows a bottom panel of voice-room actions as an icon grid and reports the chosen action to an
 * optional listener. `initUI` builds the item list from the user's role and binds it to a grid
 * adapter. Room music, invite friend, special effects and share are listed for everyone; the room
 * owner or a user whose `roomRole` is 100 also gets room setting, clear hot, clear messages and
 * blacklist. Most taps notify the listener and dismiss at once. Clear hot first asks for
 * confirmation and calls the server, and share first loads the invite code and frame picture.
 */
package com.obnetra.gochat.module.dating.ui.voice.dialog

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceShare
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.NiceBottomConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.databinding.DialogVoiceSettingBinding
import com.obnetra.gochat.module.message.databinding.ItemRoomSettingBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceSettingDialog: BasePanelFragment<DialogVoiceSettingBinding>() {


    /**
     * Tapping the outer root closes the panel. Item clicks are wired per row inside the adapter's
     * `convert`, so the list must be complete before the adapter is created.
     */
    override fun initUI() {
        super.initUI()
        binding.llRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        // Swallow clicks on the panel so they don't reach the dismissing root
        binding.llBg.setOnDebouncedClickListener {

        }

        val list = mutableListOf<SettingData>()
        // Owner check compares the room owner id with the logged-in user id; role 100 gets the
        // same full menu even when not the owner.
        if (VoiceChatHelper.instance.ownerId == UserInfoUtils.instance.userId || VoiceChatHelper.instance.roomRole==100){
            list.add(
                SettingData(
                    CLICK_TYPE_ROOM_MUSIC,
                    R.drawable.room_setting_dialog_music,
                    string(com.valtador.lib.music.R.string.music_tab_music)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_ROOM_SETTING,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_room_info,
                    string(com.obnetra.gochat.module.message.R.string.message_voice_room_setting)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_INVITE_FRIEND,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_invite_friend,
                    string(com.obnetra.gochat.module.message.R.string.message_voice_room_invite_friend)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_SPECIAL_EFFECTS,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_special_effects,
                    string(com.obnetra.gochat.module.message.R.string.message_voice_room_effects_setting)
                )
            )

            list.add(
                SettingData(
                    CLICK_TYPE_CLEAR_HOT,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_room_hot,
                    string(R.string.dating_clear_hot)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_ROOM_CLEAR_MSG,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_room_clear_msg,
                    string(R.string.dating_voice_room_setting_clear_msg)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_ROOM_BLACK,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_room_black,
                    getString(R.string.dating_voice_room_setting_black)
                )
            )

            binding.rvList.let {
                // Seven items plus the share item appended below make 8, filling two rows of 4.
                it.layoutManager = GridLayoutManager(this.context, 4)
                it.addItemDecoration(GridItemDecoration(4, SizeUtils.dp2px(20f), false))
            }

        }else{
            list.add(
                SettingData(
                    CLICK_TYPE_ROOM_MUSIC,
                    R.drawable.room_setting_dialog_music,
                    string(com.valtador.lib.music.R.string.music_tab_music)
                )
            )

            list.add(
                SettingData(
                    CLICK_TYPE_INVITE_FRIEND,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_invite_friend,
                    string(com.obnetra.gochat.module.message.R.string.message_voice_room_invite_friend)
                )
            )
            list.add(
                SettingData(
                    CLICK_TYPE_SPECIAL_EFFECTS,
                    com.obnetra.gochat.module.message.R.drawable.icon_voice_special_effects,
                    string(com.obnetra.gochat.module.message.R.string.message_voice_room_effects_setting)
                )
            )
            binding.rvList.let {
                // Three items plus share make 4, shown in 3 columns as a row of 3 and a row of 1.
                it.layoutManager = GridLayoutManager(this.context, 3)
                it.addItemDecoration(GridItemDecoration(3, SizeUtils.dp2px(20f), false))
            }
        }
        // Share is appended after the role-dependent items, so it is always the last cell in both
        // layouts.
        list.add(
            SettingData(
                CLICK_TYPE_ROOM_SHARE, R.drawable.icon_voice_room_share,
                string(com.obnetra.gochat.module.message.R.string.message_voice_room_share)
            )
        )

        binding.rvList.adapter = object :
            BaseAdapter<SettingData, ItemRoomSettingBinding>(list) {
            // Click handling runs in this order: clear hot returns early, network is checked for
            // invite and share, share goes async, and every other type notifies and dismisses
            // immediately.
            override fun convert(holder: BindViewHolder<ItemRoomSettingBinding>, item: SettingData) {
                holder.viewBinding.ivIcon.setBackgroundResource(item.icon)
                holder.viewBinding.tvName.text = item.name
                holder.viewBinding.llRoot.setOnDebouncedClickListener {
                    // Clear hot does not notify the listener here; `onCleanRoomHot` does that only
                    // after the server call succeeds.
                    if (item.type == CLICK_TYPE_CLEAR_HOT) {
                        showCleanRoomHotDialog()
                        return@setOnDebouncedClickListener
                    }
                    // Only invite and share need a connection; the other actions proceed offline.
                    if (item.type == CLICK_TYPE_INVITE_FRIEND || item.type == CLICK_TYPE_ROOM_SHARE) {
                        if (!NetworkUtils.isConnected()) {
                            com.obnetra.gochat.lib.utils.toast(com.obnetra.gochat.lib.common.R.string.network_error)
                            return@setOnDebouncedClickListener
                        }
                    }
                    if (item.type == CLICK_TYPE_ROOM_SHARE) {
                        mLaunch {
                            // Fetches only the invite-code field of the current user's own
                            // profile, tagged with the ROOM source.
                            val res = ProHelper.mine.queryPersonalProfileByDefined(
                                listOf(UserInfoUtils.instance.userId),
                                listOf(ProfileDefinedField.FIELD_Invite_code.field),
                                false, ProfileSource.ROOM.source
                            )
                            withContext(Dispatchers.Main) {
                                // The result must contain a profile entry keyed by the current
                                // user id; any other outcome shows the network error toast and
                                // leaves the dialog open.
                                if (res.ok && res.data != null && !res.data!!.profiles.isNullOrEmpty() && res.data!!.profiles!!.get(
                                        UserInfoUtils.instance.userId
                                    ) != null
                                ) {
                                    val userInfo = UserInfoUtils.instance.userInfo
                                    // With no cached user info nothing happens, and the dialog
                                    // stays open without notifying the listener.
                                    if (userInfo != null) {
                                        // Users without an equipped frame use id 0.
                                        val iconId = userInfo.item?.frame?.id?:0
                                        val account =
                                            if (VoiceChatHelper.instance.info?.prettyAccount?.isEmpty() == true) VoiceChatHelper.instance.info?.account else VoiceChatHelper.instance.info?.prettyAccount
                                        // The prop lookup answers through a callback, so the work
                                        // is relaunched on the main dispatcher before touching
                                        // views or activities.
                                        ProHelper.prop.getAsyncPropItem(iconId) { reply ->
                                            mLaunch(MMain) {
                                                val inviteCode =
                                                    res.data!!.profiles!!.get(userInfo.id)!!.inviteCode
                                                // A missing invite code or frame picture is passed
                                                // as an empty string, not null.
                                                val share = BeanVoiceShare(
                                                    inviteCode ?: "", userInfo.avatar, reply?.pic ?: "",
                                                    userInfo.nickname, "", account ?: ""
                                                )
                                                val activity = ActivityUtils.getTopActivity()
                                                // Without a top activity the share dialog is
                                                // skipped, but the listener is still notified and
                                                // the panel still closes.
                                                if (activity != null) {
                                                    ProHelper.share.showVoiceRoomShareDialog(
                                                        activity,
                                                        share
                                                    )
                                                }
                                                clickListener?.onClick(item.type)
                                                dismissFragment()
                                            }
                                        }
                                    }
                                } else {
                                    toastShort(com.obnetra.im.sdk.R.string.net_work_error)
                                }
                            }
                        }
                    }

                    // Share notifies and dismisses only inside its async path above, so it is
                    // excluded here to avoid closing before the data loads.
                    if(item.type!=CLICK_TYPE_ROOM_SHARE){
                        clickListener?.onClick(item.type)
                        dismissFragment()
                    }
                }
            }

        }

    }

    /**
     * Confirm runs the clear request; cancel only closes the confirmation and leaves this panel
     * open.
     */
    private fun showCleanRoomHotDialog() {
        NiceBottomConfirmCancelDialog()
            .setTitle(string(R.string.dating_clear_hot))
            .setContent(string(R.string.dating_clear_hot_tips))
            .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_shi))
            .setCancel(string(com.obnetra.gochat.lib.common.R.string.common_fou))
            .setConfirmListener {
                onCleanRoomHot()
            }
            .show(requireActivity())
    }

    /**
     * Runs the clear on the IO dispatcher and handles the result on the main one. On success the
     * listener receives `CLICK_TYPE_CLEAR_HOT` and the panel closes; on failure the server message
     * is toasted and the panel stays open.
     */
    private fun onCleanRoomHot() {
        mLaunch {
            val res = withContext(MIO) {
                VoiceChatHelper.instance.voiceRoomCleanHot()
            }
            withContext(MMain) {
                if (res.ok) {
                    clickListener?.onClick(CLICK_TYPE_CLEAR_HOT)
                    dismissFragment()
                } else {
                    res.msg.toastShort()
                }
            }
        }
    }

    /**
     * One grid cell: `type` is the click constant passed to the listener, `icon` a drawable
     * resource, `name` the shown label.
     */
    data class SettingData(val type: Int, val icon: Int, val name: String)

    private fun dismissFragment() {
        dismiss()
    }

    /**
     * Action ids passed to `OnButtonClickListener.onClick`. `CLICK_TYPE_ROOM_INFO` and
     * `CLICK_TYPE_EFFECTS` are never put in the menu list here.
     */
    companion object {
        const val CLICK_TYPE_ROOM_INFO = 0x1//房间信息
        const val CLICK_TYPE_INVITE_FRIEND = 0x2//邀请好友
        const val CLICK_TYPE_SPECIAL_EFFECTS = 0x3//特效设置
        const val CLICK_TYPE_EFFECTS = 0x4//特效设置
        const val CLICK_TYPE_CLEAR_HOT = 0x5//清理热度值
        const val CLICK_TYPE_ROOM_SETTING = 0X6//房间设置
        const val CLICK_TYPE_ROOM_MUSIC = 0X7//音乐
        const val CLICK_TYPE_ROOM_CLEAR_MSG = 0X8//清理公屏
        const val CLICK_TYPE_ROOM_BLACK = 0X9//房间黑名单
        /**
         * The hex literal 0X10 equals 16, not 10.
         */
        const val CLICK_TYPE_ROOM_SHARE = 0X10//分享
    }

    /**
     * When no listener is set, taps still run their own work and close the panel, but nothing is
     * reported.
     */
    private var clickListener: OnButtonClickListener? = null
    /**
     * Returns the dialog so the call can be chained before showing it.
     */
    fun setButtonClickListener(l: OnButtonClickListener): VoiceSettingDialog {
        clickListener = l
        return this
    }

    /**
     * Declared as a fun interface so callers can pass a lambda that receives the clicked type.
     */
    fun interface OnButtonClickListener {
        fun onClick(type: Int)
    }

}
