package com.obnetra.gochat.module.dating.ui.voice

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraUrl
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCMessageItem
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.dialog.DatingPkCreateDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRankDialog
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.ui.voice.room.VoiceRoomNormalFragment
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatState
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIState
import com.obnetra.gochat.module.dating.widget.msglist.LiveMessageRecyclerHelper
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct,
    IVoiceRoomAudioPermission {

    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null

    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? =
        null

    private var pendingInitVoiceRoomTypeView = false


    private val voiceChatHelper = VoiceChatHelper.getInstance()


    private val voiceRoomFragmentTag = VoiceRoomNormalFragment::class.java.name


    private val voiceRoomTypeLogTag = this::class.java.simpleName + "_VRT_"
    private val micFragmentLogTag = this::class.java.simpleName + "_mic_frt_"

    private fun initVoiceRoomTypeView() {
        logMicFragment(
            "initVoiceRoomTypeView start stateSaved=${supportFragmentManager.isStateSaved} " +
                    "pending=$pendingInitVoiceRoomTypeView panelChildCount=${binding.flVoiceTypePanel.childCount}"
        )

        // Committing after onSaveInstanceState would throw, so the work is deferred with a flag
        // and onResume retries it.
        if (supportFragmentManager.isStateSaved) {
            pendingInitVoiceRoomTypeView = true
            logVoiceRoomType("init deferred: stateSaved=true")
            logMicFragment("initVoiceRoomTypeView defer stateSaved=true")
            return
        }

        val existing = findVoiceRoomTypeFragment()
        // A fragment with this tag may already be there, for example one restored after the
        // activity is recreated. It is reused unless a deferred init is pending, in which case a
        // new one replaces it.
        if (existing != null && !pendingInitVoiceRoomTypeView) {
            baseVoiceRoomFragment = existing
            logVoiceRoomType("reuse existing fragment")
            logMicFragment(
                "initVoiceRoomTypeView reuse existing isAdded=${existing.isAdded} " +
                        "hasView=${existing.view != null} isVisible=${existing.isVisible} panelChildCount=${binding.flVoiceTypePanel.childCount}"
            )
            return
        }

        // Clear the flag before committing so the next onResume does not build a second fragment.
        pendingInitVoiceRoomTypeView = false
        baseVoiceRoomFragment = VoiceRoomNormalFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever else sits in the panel, so the container only ever holds this
        // one fragment.
        transaction.replace(
            R.id.fl_voice_type_panel,
            baseVoiceRoomFragment!!,
            voiceRoomFragmentTag
        )
        transaction.commit()
        logVoiceRoomType("create new fragment")
        logMicFragment("initVoiceRoomTypeView create new")
    }

    /**
     * This returns null when the tag is unused or holds a fragment that is not a
     * BaseVoiceRoomFragment.
     */
    private fun findVoiceRoomTypeFragment(): BaseVoiceRoomFragment<*>? {
        return supportFragmentManager.findFragmentByTag(voiceRoomFragmentTag) as? BaseVoiceRoomFragment<*>
    }

    private fun logVoiceRoomType(message: String) {
        Mloger.i("$voiceRoomTypeLogTag $message")
    }

    override fun performScrollToBottom() {
        binding.rvMessage.layoutManager?.scrollToPosition(msgAdapter.itemCount - 1)
    }

    override fun sendText(str: String) {
        // Sending is blocked only when room info is loaded, chatPerm is not 1 and roomRole is 0.
        // With no info loaded, the text is sent.
        if (voiceChatHelper.info != null && voiceChatHelper.info!!.chatPerm != 1 && voiceChatHelper.roomRole == 0) {
            toastShort(R.string.dating_free_chat_can_send_msg_tips)
            return
        }
        viewModels.sendText(str)
        //实时滚动到当前消息底部
        performScrollToBottom()
    }

    override fun textChanged(str: String) {
        // Blank or whitespace-only input shows the placeholder text instead.
        binding.ltBottom.setText(
            str.trim().ifEmpty { string(R.string.dating_say_something) }
        )
    }

    fun onUIStateChange(state: VoiceChatUIState) {
        when (state) {

            is VoiceChatUIState.ShowPersonalProfileDialog -> {
                showPersonalProfileDialog(state.userId, state.userInfo)
            }

            is VoiceChatUIState.ShowGiftDialog -> {
                showGiftDialog(state.userInfo)
            }

            is VoiceChatUIState.showLuckyBagDialog -> {
                showLuckyBagDialog(
                    state.viewPosition,
                    state.bagId,
                    state.luckyBag,
                    state.isFromMsg
                )
            }
        }

    }

    private fun onStateChange(state: VoiceChatState) {
        if (state is VoiceChatState.RefreshInputView) {
            binding.ltBottom.refreshViewState()
        }

    }

    //活动状态
    private var isFonts = false
    override fun onResume() {
        super.onResume()
        isFonts = true
        // The foreground flag is forwarded on every resume and pause, so the screen manager tracks
        // visibility.
        voiceChatHelper.roomLuckCoinScreenManager?.setFontStatus(isFonts)
        val existing = findVoiceRoomTypeFragment()
        logMicFragment(
            "onResume pending=$pendingInitVoiceRoomTypeView existing=${existing != null} " +
                    "isAdded=${existing?.isAdded} hasView=${existing?.view != null} panelChildCount=${binding.flVoiceTypePanel.childCount}"
        )
        // Retry a deferred init, or rebuild when no fragment holds the tag. When a fragment
        // already exists and nothing is pending, it is left alone.
        if (pendingInitVoiceRoomTypeView || existing == null) {
            logVoiceRoomType("onResume restore pending=$pendingInitVoiceRoomTypeView")
            initVoiceRoomTypeView()
        }

    }

    private fun logMicFragment(message: String) {
        Mloger.d("$micFragmentLogTag $message")
    }

    override fun onPause() {
        super.onPause()
        isFonts = false
        voiceChatHelper.roomLuckCoinScreenManager?.setFontStatus(isFonts)
    }

    private fun addNewMessage(msg: BaseMessageItem?) {
        if (msg == null) {
            return
        }
        liveMessageRecyclerHelper?.prepareAsyncParseSpannable(msg)
    }

    fun updateMessage(moMessage: MOMessage) {

        // Any failure is swallowed. If the helper-list item cannot be built, checkNotNull throws
        // and the adapter update below is skipped too.
        runCatching {
            // A message matches only when both msgId and sender agree.
            voiceChatHelper.messageList.indexOfFirst {
                moMessage.msgId == it.imMessage.msgId && moMessage.from == it.imMessage.from
            }.takeIf { it != -1 }?.run {
                voiceChatHelper.messageList[this] =
                    checkNotNull(VoiceChatUtils.createVoiceChatMessageItem(moMessage))
            }

            msgAdapter.datas.indexOfFirst {
                moMessage.msgId == it.imMessage.msgId && moMessage.from == it.imMessage.from
            }.takeIf { it != -1 }?.run {
                // The adapter entry is replaced only when an item can be built. VC items get their
                // span preloaded before the row is redrawn.
                VoiceChatUtils.createVoiceChatMessageItem(moMessage)?.let { item ->
                    if (item is BaseVCMessageItem) {
                        item.preloadSpan(
                            this@VoiceChatActivity
                        )
                    }
                    msgAdapter.datas[this] = item
                    msgAdapter.notifyItemChanged(this)
                }
            }
        }
    }

    //排行榜
    private fun showRankPanel(chatId: Long, curPos: Int) {
        val fragmentTag = VoiceRankDialog::class.java.name
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            VoiceRankDialog().apply {
                setFragmentDismissCall {
                    removePanelFragment(fragmentTag)
                }
                Bundle().apply {
                    putLong("params_chat_id", chatId)
                    putInt("params_cur_pos", curPos)
                }.run {
                    arguments = this
                }
            }.run {
                // The rank panel uses a fixed tag, and its dismiss callback removes it by that
                // tag.
                add(R.id.fl_voice_fragment_panel, this, fragmentTag)
            }

        }.apply {
            // commit() throws if called after state is saved.
            commit()
        }
    }

    //显示创建PK对话框
    private fun showPkCreateDialog(data: BeanPkCreateParams) {
        var lastData: BeanPk2ExtParams? = null
        VoiceChatHelper.getInstance().getTotalGameList()?.games?.find {
            it.gt == 2 && it.url == "pk"
        }?.run {
            val gson = Gson()
            // An empty ext or unparsable JSON leaves lastData null, which counts as no PK running.
            lastData = if (!TextUtils.isEmpty(this.ext)) {
                try {
                    gson.fromJson<BeanPk2ExtParams>(this.ext, object : TypeToken<BeanPk2ExtParams>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
        // Any non-empty pkList or a non-null multiplayerPk blocks creating a new PK.
        var isHasPking = false
        lastData?.run {
            pkList?.run {
                if (!isNullOrEmpty()) {
                    isHasPking = true
                }
            }
            if (multiplayerPk != null) {
                isHasPking = true
            }
        }
        if (isHasPking) {
            toastShort(com.valtador.lib.games.R.string.games_pk2_has_mul_pk_please_wait_moment)
            return
        }
        // The role check comes after the running-PK check, so the "please wait" toast takes
        // priority.
        if (!VoiceChatHelper.getInstance().isOwner && !VoiceChatHelper.getInstance().isManager) {
            string(R.string.dating_pk_only_room_owner_and_manager_can_create).toastShort()
            return
        }
        val fragmentTag = DatingPkCreateDialog::class.java.name
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            DatingPkCreateDialog().apply {
                setFragmentDismissCall { removePanelFragment(fragmentTag) }

                Bundle().apply {
                    setExtraData(data)
                    setExtraId(voiceChatHelper.voiceChatId)
                }.run {
                    arguments = this
                }
            }.run {
                add(R.id.fl_voice_fragment_panel, this, fragmentTag)
            }
        }.apply {
            // Unlike the rank panel's commit(), this does not throw after state is saved, but the
            // added dialog can be lost on restore.
            commitAllowingStateLoss()
        }
    }

    private fun showPkDialog(pkId: Long) {
        // Each call gets a unique tag, such as pkId 12 with millis 5000 giving "125000". Several
        // PK dialogs can coexist, and each dismiss callback removes only its own.
        val fragmentTag = "$pkId${MTimeUtils.getServerMillis()}"
        // The dialog opens only when the game list has a gt == 2 entry with url "vote". Otherwise
        // the call silently does nothing. The entry's rule is passed as the URL extra.
        VoiceChatHelper.getInstance().getTotalGameList()?.games?.find {
            it.gt == 2 && it.url == "vote"
        }?.run {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                    com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
                )
                DatingPkDialog().apply {
                    setFragmentDismissCall {
                        removePanelFragment(fragmentTag)
                    }
                    Bundle().apply {
                        setExtraData(pkId)
                        setExtraId(voiceChatHelper.voiceChatId)
                        setExtraUrl(this@run.rule)
                    }.run {
                        arguments = this
                    }
                }.run {
                    add(R.id.fl_voice_fragment_panel_low, this, fragmentTag)
                }
            }.apply {
                // This runs synchronously, so the dialog is added before the method returns. It
                // does not throw if state is already saved.
                commitNowAllowingStateLoss()
            }
        }

    }

}
