package com.obnetra.gochat.module.dating.ui.voice

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.common.R as LibCommonR
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.tool.R as ToolR
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.dialog.DatingGameFragment
import com.obnetra.gochat.module.dating.dialog.DatingPkGiftSelectDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkUserSelectDialog
import com.obnetra.gochat.module.dating.dialog.DatingRoomMoreGameFragment
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagCreateDialog
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagReceiveHistoryFragment
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSettingDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSpecialEffectSettingDialog
import com.obnetra.gochat.module.dating.ui.voice.face.StickerFragment
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.R as MessageR
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.valtador.lib.music.utils.MusicHelper

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView,
    IVoiceRoomAct, IVoiceRoomAudioPermission {

    private val voiceChatHelper = VoiceChatHelper.instance

    /**
     * The class name doubles as the fragment tag. The dismiss callback uses it to remove this
     * panel.
     */
    private fun showPkGiftSelectDialog(data: BeanPkCreateParams) {
        val name = DatingPkGiftSelectDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val dialog = DatingPkGiftSelectDialog().setFragmentDismissCall {
            removePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(data)
        bundle.setExtraId(voiceChatHelper.getVoiceChatId())
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commit()
    }

    private fun showPkSelectDialog(data: BeanPkCreateParams) {
        val name = DatingPkUserSelectDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val dialog = DatingPkUserSelectDialog().setFragmentDismissCall {
            // Posts false to the keyboard-listen interrupt before removing the panel.
            VoiceChatEvent.interruptKeyboardListen().postValue(false)
            removePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(data)
        bundle.setExtraId(voiceChatHelper.getVoiceChatId())
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commit()
    }

    /**
     * Checks run in order: no network shows a toast and stops, then a destroyed activity stops
     * silently. An unrecognised url matches no branch and does nothing.
     */
    fun showNativeGames(url: String, ruleUrl: String, boxPos: Long = -1, ext: String) {
        if (!NetworkUtils.isConnected()) {
            toast(this, string(LibCommonR.string.network_error))
            return
        }
        if (isDestroyed) return
        when (url) {
            "box" -> {
                // Drops any fragment already tagged "VoiceGames" so that only one game panel is
                // stacked under that tag. The dismiss callback below removes it by the same tag.
                removePanelFragment("VoiceGames")
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    ToolR.anim.open_anim_up_in2,
                    ToolR.anim.close_anim_down_out2
                )
                val fragment = AroHelper.Games.getGamesService().showGame(this, voiceChatHelper.getVoiceChatId(), url, ruleUrl, boxPos, ext) {
                    removePanelFragment("VoiceGames")
                }
                transaction.add(R.id.fl_voice_fragment_panel, fragment, "VoiceGames")
                // Allows committing after state has been saved. In that case this transaction may
                // not survive a restore.
                transaction.commitAllowingStateLoss()
            }
            "pk" -> {
                var data: BeanPk2ExtParams? = null
                // An empty or malformed ext leaves data null, and then no PK dialog opens at all.
                if (!TextUtils.isEmpty(ext)) {
                    try {
                        data = Gson().fromJson<BeanPk2ExtParams>(
                            ext,
                            object : TypeToken<BeanPk2ExtParams>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data?.let {
                    val pkList = it.getPkList()
                    // A running PK takes priority: the first list entry's id opens the progress
                    // dialog. Only an empty or null list falls through to the create dialog with
                    // the invite info.
                    if (!pkList.isNullOrEmpty()) {
                        showPk2ProgressDialog(pkList.first().getId())
                    } else {
                        showPk2CreateDialog(ruleUrl, it.getInviteInfo())
                    }
                }
            }
            "vote" -> {
                // A missing queue or game list aborts silently. Voting only proceeds when the
                // box-open queue is empty.
                val boxOpenQueue = voiceChatHelper.getBoxOpenQueue() ?: return
                if (!boxOpenQueue.isEmpty()) return
                val totalGameList = voiceChatHelper.getTotalGameList() ?: return
                // Takes the first game whose gt is 2 and whose url is "vote". If none matches, it
                // returns without feedback.
                val data =
                    totalGameList.getGames()
                        ?.find { it.getGt() == 2 && it.getUrl() == "vote" }
                        ?: return
                var ext: Long? = null
                val gameExt = data.getExt()
                if (!TextUtils.isEmpty(gameExt)) {
                    try {
                        // Here ext is a number, for example "0" or "123". An unparsable or empty
                        // value leaves it null, and nothing is shown.
                        ext = Gson().fromJson<Long>(gameExt, object : TypeToken<Long>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ext?.let {
                    // A value of 0 means a new PK is created for this room. Any other value is
                    // passed to showPkDialog as the PK id.
                    if (it == 0L) {
                        showPkCreateDialog(
                            BeanPkCreateParams(voiceChatHelper.getVoiceChatId())
                        )
                    } else {
                        showPkDialog(it)
                    }
                }
            }
            "dice" -> {
                val voiceChatInfo = voiceChatHelper.getInfo()
                // A null info counts as chatPerm not being 1. So with role 0 the dice is refused
                // whenever permission is absent or unknown.
                if (voiceChatInfo?.getChatPerm() != 1 && voiceChatHelper.getRoomRole() == 0) {
                    toastShort(R.string.dating_free_chat_can_send_msg_tips)
                } else {
                    viewModels.sendDice(voiceChatHelper.getVoiceChatId())
                }
            }
            "luckynumber" -> {
                val voiceChatInfo = voiceChatHelper.getInfo()
                // Same permission rule as for dice.
                if (voiceChatInfo?.getChatPerm() != 1 && voiceChatHelper.getRoomRole() == 0) {
                    toastShort(R.string.dating_free_chat_can_send_msg_tips)
                } else {
                    viewModels.sendLuckyNumber(voiceChatHelper.getVoiceChatId())
                }
            }
            "luckybag" -> {
                showLuckyBagCreateDialog()
            }
        }
    }

    private fun showPk2ProgressDialog(pk2Id: Long) {
        // The fragment is obtained inside mLaunch, so it is added asynchronously, after this
        // method returns.
        mLaunch {
            AroHelper.Games.getGamesService()
                .showPk2ProgressDialog(this@VoiceChatActivity, pk2Id)
                .setFragmentDismissCall {
                    // Dismissal removes whatever fragment currently holds the shared "VoiceGames"
                    // tag. The box and PK2-create panels use that same tag.
                    val dialog =
                        supportFragmentManager.findFragmentByTag("VoiceGames")
                    if (dialog != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(dialog)
                        transaction.commitNowAllowingStateLoss()
                    }
                }
                .also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        ToolR.anim.open_anim_up_in2,
                        ToolR.anim.close_anim_down_out2
                    )
                    transaction.add(R.id.fl_voice_fragment_panel, it, "VoiceGames")
                    // commitNow adds the fragment synchronously. A following
                    // findFragmentByTag("VoiceGames") therefore sees it at once.
                    transaction.commitNowAllowingStateLoss()
                }
        }
    }

    fun showPk2CreateDialog(ruleUrl: String, inviteInfo: Pk2InviteInfo?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        // "pk" is passed as the url, matching the branch of showNativeGames that leads here.
        val fragment = AroHelper.Games.getGamesService()
            .showPk2CreateDialog(
                this,
                voiceChatHelper.getVoiceChatId(),
                "pk",
                ruleUrl,
                inviteInfo
            ) {
                val dialog =
                    supportFragmentManager.findFragmentByTag("VoiceGames")
                if (dialog != null) {
                    val tran = supportFragmentManager.beginTransaction()
                    tran.remove(dialog)
                    tran.commitNowAllowingStateLoss()
                }
            }
        // This reuses the "VoiceGames" tag. Unlike the box branch, no earlier fragment with that
        // tag is removed first.
        transaction.add(R.id.fl_voice_fragment_panel,
            fragment,
            "VoiceGames")
        transaction.commitNowAllowingStateLoss()
    }

    override fun showGameFragment(params: BeanGcTransparentWbParam) {
        val name = DatingGameFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val fragment = DatingGameFragment().setFragmentDismissCall {
            // Dismissal calls hidePanelFragment, not removePanelFragment as the PK dialogs do.
            hidePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(params)
        fragment.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, fragment, name)
        transaction.commitAllowingStateLoss()
    }

    override fun showLuckyBagCreateDialog() {
        val dialog = LuckyBagCreateDialog()
        // The listener hides this same instance through mFragmentHelper, which also showed it.
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    override fun showLuckyBagReceiveDetailDialog(data: LuckyBagReceiveReply) {
        val name = LuckyBagReceiveHistoryFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(ToolR.anim.open_anim_up_in2, ToolR.anim.close_anim_down_out2)
        val dialog =
            LuckyBagReceiveHistoryFragment().setFragmentDismissCall {
                hidePanelFragment(name)
            }
        val bundle = Bundle()
        bundle.setExtraData(data)
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commitAllowingStateLoss()
    }


    override fun showRoomSetting() {
        val dialog = VoiceSettingDialog().setButtonClickListener(object : VoiceSettingDialog.OnButtonClickListener {
            override fun onClick(type: Int) {
                // Type codes come from VoiceSettingDialog. Any code not listed here is ignored.
                when (type) {
                    // 房间信息
                    1 -> showRoomInfo()
                    // 分享
                    2 -> shareVoiceRoom()
                    // 音效
                    3 -> {
                        val dialog = VoiceSpecialEffectSettingDialog()
                        dialog.setDismissListener {
                            mFragmentHelper.hide(dialog)
                        }
                        mFragmentHelper.show(dialog)
                    }
                    // 清理热力值
                    5 -> {
                        toast(this@VoiceChatActivity, MessageR.string.message_voice_hot_clean)
                        cleanVoiceRoomPositionHot()
                    }
                    // party 资料
                    6 -> showDatingInfoDialog()
                    // 音乐播放器
                    7 -> showMusicPlayer()
                    // 清屏
                    8 -> showClearMsgDialog()
                    9 -> showRoomBlack()
                }
            }
        })
        val bundle = Bundle()
        // The settings dialog receives the room type and owner id through its arguments.
        AroHelper.withType(bundle, VoiceChatHelper.instance.getVoiceRoomType())
        AroHelper.withId(bundle, VoiceChatHelper.instance.getOwnerId())
        dialog.arguments= bundle
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    private fun showLuckyBagDialog(
        viewPosition: IntArray,
        bagId: Long,
        luckyBag: ReceiveLuckyBagReply?,
        isFromMsg: Boolean
    ) {
        // The view is made visible before its data and screen position are set.
        visible(binding.luckBagMeReceiveView)
        binding.luckBagMeReceiveView.setData(
            getLuckyBagReceiveDialogPosition(),
            viewPosition,
            bagId,
            luckyBag,
            isFromMsg
        )
    }

    override fun showMusicPlayer() {
        MusicHelper.openMusicPlayer(this, mFragmentHelper)
    }

    override fun showStickerDialog() {
        val dialog = StickerFragment()
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    override fun showMoreGame() {
        val dialog = DatingRoomMoreGameFragment()
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }
}
