/*
 * Shows a group chat's pinned message inside a host FrameLayout. Pinned-message events for this
 * chatId and the network result of getGroupTopMsg both store the message in moMessage, then call
 * setGroupTopView and setGroupTopData in that order. setGroupTopView inflates the binding once and
 * attaches it. setGroupTopData fills in the sender's name, avatar, time, badges and message
 * content. Call init with the container before any message arrives, otherwise the binding is
 * inflated but never attached; onDestroy drops the container and the message.
 */
package com.obnetra.gochat.module.message.utils.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadHeadImage
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.databinding.ViewGroupTopBinding
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.im.sdk.core.bean.MOMsgText
import kotlinx.coroutines.withContext

/**
 * description : 群置顶消息
 */
class GroupTopMsgManager(val context: Context, val chatId: Long) : DefaultLifecycleObserver {

    /**
     * The message currently shown. setGroupTopData does nothing while it is null, and the click
     * handler reads its sender when clicked, not when the binding is created.
     */
    private var moMessage: MOMessage? = null
    private var fltTop: FrameLayout? = null
    /**
     * Created lazily by the first setGroupTopView and reused for later messages; onDestroy does
     * not clear it.
     */
    private var binding: ViewGroupTopBinding? = null

    fun init(fltTop: FrameLayout) {
        this.fltTop = fltTop
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Events for other conversations are ignored; a matching event replaces the shown message
        // and refreshes the view immediately.
        MessageEventHelper.groupTopEvent.observe(owner) {
            if (it.conversationId == chatId) {
                moMessage = it
                setGroupTopView()
                setGroupTopData()
            }
        }
    }

    /**
     * 设置数据
     */
    private fun setGroupTopData() {
        if (moMessage == null) {
            return
        }
        binding?.apply {
            // The contact lookup runs on mIO, and the views are updated back on the main
            // dispatcher once it returns.
            mLaunch(mMain) {
                val contactInfo = withContext(mIO) {
                    MessageClient.instance.contactManager().getContactById(
                        moMessage?.from!!
                    )
                }
                tvGroupTopName.setNicknameText(
                    contactInfo?.user,
                    textColor = color(com.obnetra.gochat.lib.common.R.color.black_2f2f31_40)
                )

                ivGroupTopHead.loadHeadImage(contactInfo?.user?.avatar, 40)

                tvGroupTopTime.text =
                    ChatUtils.getNewChatTime(moMessage?.timestamp ?: 0L)
                EmojixUtils.wrapView(tvGroupTopContent)

                // Three badges are set; only the middle entry varies, 3 when isMale accepts the
                // contact's gender and 2 otherwise, including when the contact is null.
                binding?.universalBadgeGroup?.setBadges(
                    intArrayOf(
                        1,
                        if (GoChatUtlis.isMale(contactInfo?.user?.gender)) 3 else 2, // 性别
                        6
                    )
                )
                binding?.universalBadgeGroup?.setUserInfo(
                    contactInfo?.user
                )

                //置顶文案
                when (moMessage?.msgType) {
                    // AT and TEXT messages both read text from MOTextMessageBody; a body of
                    // another type sets the label to null.
                    MOMessageType.AT, MOMessageType.TEXT -> {
                        tvGroupTopContent.text = (moMessage?.body as? MOTextMessageBody)?.text
                    }

                    // If the body is not an MOReplyMessageBody, the label keeps its previous text.
                    MOMessageType.REPLY -> {
                        //回复
                        (moMessage?.body as? MOReplyMessageBody)?.let {
                            //回复文本消息
                            if (it.replyType == MOMessageType.TEXT.type) {
                                val replyContent = it.replyContent
                                val gson = Gson()
                                // The quoted content is stored as JSON. Empty content or a parse
                                // failure gives null, which clears the label instead of leaving
                                // old text.
                                val textBody: MOMsgText? = if (!TextUtils.isEmpty(replyContent)) {
                                    try {
                                        gson.fromJson(replyContent, object : TypeToken<MOMsgText>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                tvGroupTopContent.text = textBody?.text
                            } else {
                                tvGroupTopContent.text =
                                    string(com.obnetra.gochat.lib.message.R.string.lib_message_no_support_msg)
                            }
                        }
                    }

                    else -> {
                        //其他暂不支持
                        tvGroupTopContent.text =
                            string(com.obnetra.gochat.lib.message.R.string.lib_message_no_support_msg)
                    }
                }
            }
        }
    }

    //移除置顶View
    private fun removeTopView() {
        // The removal is posted to the main dispatcher, so it can be called from any thread.
        mLaunch(mMain) {
            fltTop?.removeAllViews()
        }
    }

    private fun showCharmAndWealth(userInfo: BeanUserInfo) {
    }

    //获取群置顶消息
    fun getGroupTopMsg() {
        // A response that is not ok, or one without msg, leaves the current view and moMessage
        // unchanged.
        mLaunch {
            httpFlow {
                MessageSocketApi.getGroupTopMsg(chatId)
            }.next {
                if (it.ok) {
                    it.data?.msg?.let { msg ->
                        moMessage = MsgModelUtils.getMessageByReceiver(msg)
                        withContext(mMain) {
                            setGroupTopView()
                            setGroupTopData()
                        }
                    }
                }
            }
        }
    }

    private fun setGroupTopView() {
        if (binding == null) {
            binding = ViewGroupTopBinding.inflate(LayoutInflater.from(context))
            binding?.lltUser?.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(moMessage?.from ?: 0L)
            }
        }
        // The binding root is added only when the container is empty, so repeated updates don't
        // attach it twice; a container that already holds some other view never receives it.
        if (fltTop?.childCount == 0) {
            fltTop?.addView(binding?.root)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing these means later events or fetch results can no longer attach the view, and
        // setGroupTopData returns early.
        this.fltTop = null
        this.moMessage = null
    }

}
