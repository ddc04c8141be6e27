/*
 * A RelativeLayout that inflates the chat input bar and holds the text field, send button, reply
 * preview and @-mention spans, handing finished messages to a ChatView. Property initializers and
 * the trailing init block look up the child views, build the emoji callback and call initView,
 * which attaches this view as the text watcher and sets the focus and send listeners. The host
 * must then call init() to supply the fragment manager, root view and ChatView, and call
 * setConversation() to choose which buttons show. Edits pass through the TextWatcher callbacks,
 * which keep the send button state, the field padding and the mention spans in step. Mentions live
 * as AitTextSpan objects inside the editable text and are read back by getSpanAll and
 * getUserIdString.
 */
package com.obnetra.gochat.module.message.widgets.chat.input

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver

import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.emoji.Emoji2Fragment
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.inputview.IInputState
import com.obnetra.gochat.lib.common.widget.inputview.IWithKeyboardView
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanReedit
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.gochat.module.message.databinding.ViewChatInputBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.widgets.chat.ChatView
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.NoneState
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.TextState
import com.obnetra.im.sdk.core.bean.MOMsgReply
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.obnetra.im.sdk.model.MOConversationType

import kotlinx.coroutines.Dispatchers

/**
 * Registers itself as etInput's TextWatcher in initView and supplies the keyboard and panel
 * members that IWithKeyboardView requires.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle),
    TextWatcher, IWithKeyboardView<ChatInputView>,
    LifecycleObserver {
    /**
     * Inflated with this view as parent, so the layout's views become children here; that is why
     * the findViewById calls in the init block, which runs after this initializer, can find them.
     */
    val binding: ViewChatInputBinding =
        ViewChatInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only read in afterTextChanged, and only while the fragment is added.
     */
    var emojiFragment: Emoji2Fragment? = null

    override var keyboardIsPopup = false
    /**
     * This and mCurrentPageRootView stay null until init() is called.
     */
    override var mFragmentManager: FragmentManager? = null
    override var mCurrentPageRootView: View? = null
    override var fragmentMap: MutableMap<Class<out Fragment>, Fragment> = mutableMapOf()

    /**
     * Assigned in the init block: a tap on a sticker inserts it at the cursor, and the delete
     * button synthesizes a backspace.
     */
    var emojiCallback: Emoji2Fragment.EmojiClickListener

    /**
     * Filled asynchronously on the IO dispatcher by setConversation for single chats, so it can
     * still be null just after that call.
     */
    var contactInfo: BeanContactInfo? = null
    var conversationId: Long = 0L
    /**
     * Stays SingleChat until setConversation; the focus listener uses it to pick which tracking
     * event to send.
     */
    var conversationType: MOConversationType = MOConversationType.SingleChat

    /**
     * Replaced with a new TextState each time the field gains focus.
     */
    override var mInputState: IInputState<ChatInputView> = NoneState()

    private var isRevoke = false

    /*回复消息 */
    var replyMessage: MOMessage? = null
    var mPermissionLauncher: PermissionLauncher? = null

    /**
     * Every view reference below is assigned in the init block; the lateinit ones would throw if
     * read before it.
     */
    lateinit var clInput: ConstraintLayout
    lateinit var etInput: EditText
    var usePanel: FrameLayout
    lateinit var llFunction: LinearLayout
    var ivImg: ImageView
    var ivRTC: ImageView
    var ivGift: ImageView
    var ivEmoji: ImageView
    var ivVoice: ImageView
    lateinit var tvVoice: TextView
    lateinit var ivPhrase: ImageView
    lateinit var ivSend: ImageView
    private var llReplyContent: LinearLayout
    private var ivCloseReply: ImageView
    private var tvReplyContent: TextView

    /**
     * While null, sending and scroll-to-bottom do nothing; set by init() or setChatListener.
     */
    var mChatView: ChatView? = null

    //键盘游戏
    var keyboardGameList: java.util.ArrayList<BeanGame>? = null

    /**
     * Runs from the init block only after etInput and ivSend are looked up, because it uses both.
     */
    private fun initView() {
        EmojixUtils.wrapView(etInput)
        etInput.addTextChangedListener(this)
        // Acts only when focus is gained; losing focus leaves the input state unchanged.
        etInput.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // The send button is marked selected only for non-blank text, so "  " leaves
                    // it unselected.
                    ivSend.isSelected = etInput.text.toString().trim().isNotEmpty()
                    if (conversationType == MOConversationType.GroupChat) {
                        MessageTrack.groupMessageDetailBtnCk("文本框")
                    } else {
                        MessageTrack.messageDetailBtnCk("文本框")
                    }
                    mInputState = TextState()
                    mInputState.showState(myView)
                }
            }

        // Sends the trimmed text as a reply when replyMessage is set, clearing the reply preview
        // afterwards, and otherwise as plain text; nothing goes out if mChatView is null or
        // isCanSend() returns false.
        ivSend.setOnClickListener {
            val text = etInput.text.toString().trim()
            if (text.isNotEmpty()) {
                mChatView?.let {
                    if (it.isCanSend()) {
                        replyMessage?.let { message ->
                            mChatView?.sendReply(text, message)
                            setReplyState(null)
                        } ?: run {
                            mChatView?.sendText(text)
                        }
                    }
                }
            }
            // Runs on every click, so the field is emptied even when nothing was sent.
            etInput.setText("")
        }
    }

    /**
     * Must run before the keyboard and panel features are used, since it supplies the fragment
     * manager and root view; it ends by resetting the bar to NoneState.
     */
    fun init(
        permissionLauncher: PermissionLauncher?,
        childFragmentManager: FragmentManager,
        rootView: View,
        chatView: ChatView
    ) {
        mChatView = chatView
        mPermissionLauncher = permissionLauncher
        mFragmentManager = childFragmentManager
        mCurrentPageRootView = rootView
        setInputMode(NoneState())
    }

    override fun showKeyboard() {
        showKeyboard(etInput)
    }

    override fun hideKeyboard() {
        hideKeyboard(context, etInput)
    }

    /**
     * The send button checks trimmed text, but the emoji panel gets the untrimmed check, so
     * whitespace-only text counts as text for the panel.
     */
    override fun afterTextChanged(s: Editable) {
        ivSend.isSelected = s.trim().isNotEmpty()
        emojiFragment?.let {
            if (it.isAdded)
                it.hasText(s.isNotEmpty())
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // From 2 to 5 lines the field gets a 9dp bottom padding and the chat scrolls to the
        // bottom; at 0 or 1 line the bottom padding is removed; past 5 lines the last padding is
        // kept. Top padding is always set to 0.
        if (etInput.lineCount in 2..5) {
            etInput.setPadding(
                etInput.paddingStart,
                0,
                etInput.paddingEnd,
                SizeUtils.dp2px(9f)
            )
            mChatView?.performScrollToBottom()
        } else if (etInput.lineCount <= 1) {
            etInput.setPadding(etInput.paddingStart, 0, etInput.paddingEnd, 0)
        }
        if (!TextUtils.isEmpty(s) && etInput.selectionStart > 0) {
            s[etInput.selectionStart - 1]
        }
        if (isRevoke) {
            isRevoke = false
        }
        //模糊匹配无法去除：逐个遍历所有span，找到符合被删除位置和内容要求的span后，删除对应的span
        if (before == 1 && count == 0) {
            etInput.getText().getSpans(
                0,
                getText().length,
                AitTextSpan::class.java
            ).forEach { span ->
                if (etInput.text.getSpanEnd(span) == start && !s.toString()
                        .endsWith(span.showText)
                ) {
                    etInput.text.delete(
                        etInput.text.getSpanStart(span),
                        etInput.text.getSpanEnd(span)
                    )
                    // Stops after the first matching span.
                    return
                }
            }
        }


    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Reports usePanel's id to IWithKeyboardView.
     */
    override val framePanelId: Int
        get() = usePanel.id

    override val myView: ChatInputView
        get() = this

    /**
     * Sets only the ChatView, without the other setup that init() does.
     */
    fun setChatListener(chatView: ChatView) {
        mChatView = chatView
    }

    /**
     * Only a ChatMessageItem can become a reply target; null or any other item clears the reply.
     * The preview reads "nickname:content", using the current user's nickname for the user's own
     * messages. For example, replying to one's own "hi" as Ann shows "Ann:hi".
     */
    fun setReplyState(baseMessageItem: BaseMessageItem?) {
        if (baseMessageItem != null && baseMessageItem is ChatMessageItem) {
            var messageContent = ""
            replyMessage = baseMessageItem.imMessage
            val nickName =
                if (baseMessageItem.imMessage.from == UserInfoUtils.getInstance()
                        .getUserId()
                ) {
                    UserInfoUtils.getInstance().nickname
                } else {
                    baseMessageItem.contactInfo?.user?.nickname
                }

            val it = baseMessageItem.imMessage.body
            if (it is MOTextMessageBody) {
                llReplyContent.visible()
                messageContent =
                    "$nickName:${it.text}"
                tvReplyContent.text = messageContent
            } else {
                // Non-text bodies are accepted only from a ReplyMessageItem. replyMessage was
                // already set above, so the else branch must reset it.
                if (baseMessageItem is ReplyMessageItem) {
                    messageContent = ChatUtils.getReplyContentFromMessage(
                        baseMessageItem.imMessage
                    )
                    llReplyContent.visible()
                    messageContent = "$nickName:$messageContent"
                    tvReplyContent.text = messageContent
                } else {
                    replyMessage = null
                    llReplyContent.gone()
                    return
                }
            }
            // Closing the preview clears the reply but leaves the input mode unchanged.
            ivCloseReply.setOnClickListener {
                replyMessage = null
                llReplyContent.gone()
            }
            // Reached only when a preview was shown; the early return above skips it.
            setInputMode(TextState())
        } else {
            replyMessage = null
            llReplyContent.gone()
        }
    }

    fun setResetInputUI() {
        setInputMode(NoneState())
    }

    /**
     * Appends the recalled content after any existing text instead of replacing it. A missing or
     * unparsable src leaves the parsed object null, and a null MOMsgText inserts nothing. Message
     * types other than REPLY and TEXT only switch to TextState.
     */
    fun restoreRecallMessage(beanReedit: BeanReedit) {
        setInputMode(TextState())
        if (beanReedit.moMessageType == MOMessageType.REPLY) {
            val gson = Gson()
            var msgReply: MOMsgReply? = null
            if (!TextUtils.isEmpty(beanReedit.src)) {
                try {
                    msgReply = gson.fromJson(beanReedit.src, object : TypeToken<MOMsgReply>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val content = ChatUtils.getReplyContentFromMsgReply(msgReply)
            val editText = etInput
            editText.text.insert(editText.length(), content)
            // The cursor moves to the end only when the inserted content is at most 200
            // characters.
            if (content.length <= 200) {
                editText.setSelection(editText.length())
            }
        } else if (beanReedit.moMessageType == MOMessageType.TEXT) {
            val gson = Gson()
            var msg: MOMsgText? = null
            if (!TextUtils.isEmpty(beanReedit.src)) {
                try {
                    msg = gson.fromJson(beanReedit.src, object : TypeToken<MOMsgText>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val content = msg?.text
            val editText = etInput
            editText.text.insert(editText.length(), content ?: "")
            if (content != null && content.length <= 200) {
                editText.setSelection(editText.length())
            }
        }
    }

    //设置发消息的目标
    fun setConversation(chatId: Long, conversationType: MOConversationType) {
        this.conversationId = chatId
        this.conversationType = conversationType
        when (conversationType) {
            MOConversationType.SingleChat -> {
                mLaunch(Dispatchers.IO) {
                    contactInfo =
                        MessageClient.getInstance().contactManager().getContactById(conversationId)
                }
                binding.ivPhrase.gone()
            }
            MOConversationType.Customer -> {
                binding.ivRtc.gone()
                binding.ivGift.gone()
                binding.ivEmoji.gone()

                binding.ivPhrase.visibleOrGone(UserInfoUtils.getInstance().isCustomer)
            }
            else -> {

            }
        }

    }

    fun setKeyboardGame(list: ArrayList<BeanGame>) {
        keyboardGameList = list
    }

    fun addAtUserInfo(user: BeanUserInfo?) {
        if (user == null) {
            return
        }
        addAtSpan("@", user.nickname, user.id)
    }

    /**
     * 插入spannable标签
     * @param maskText 前缀文字
     * @param showText 显示到屏幕上文字
     * @param userId 用户ID
     */
    fun addAtSpan(maskText: String, showText: String, userId: Long): Boolean {
        val unSpanText = StringBuilder()
        if (!TextUtils.isEmpty(maskText)) {
            unSpanText.append(maskText)
            unSpanText.append(showText)
            unSpanText.append(" ")
        } else {
            unSpanText.append(showText)
            unSpanText.append(" ")
        }
        binding.etInput.text.insert(binding.etInput.selectionStart, unSpanText.toString())
        // Copies the current text, spans included, so existing mentions survive the setText below.
        val string = SpannableString(binding.etInput.text)
        val unSpanStart = binding.etInput.selectionEnd - unSpanText.toString()
            .length - if (TextUtils.isEmpty(maskText)) 1 else 0
        val unSpanEnd = binding.etInput.selectionEnd
        makeSpan(
            string,
            AitTextSpan.UnSpanText(
                unSpanStart,
                unSpanEnd,
                unSpanText.toString()
            ), userId
        )
        binding.etInput.setText(string)
        binding.etInput.setSelection(unSpanEnd)
        setInputMode(TextState())
        showKeyboard()
        return true
    }

    /**
     * EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge out of the mention span.
     */
    private fun makeSpan(sps: Spannable, item: AitTextSpan.UnSpanText, userId: Long) {
        sps.setSpan(
            AitTextSpan(item.returnText, userId, item.start, item.end),
            item.start, item.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Serializes every AitTextSpan currently in the field with JsonUtils.
     */
    fun getSpanAll(): String {
        val objects: Array<AitTextSpan> =
            etInput.text.getSpans(0, etInput.text.length, AitTextSpan::class.java)
        return JsonUtils.toJsonData(objects)
    }

    /**
     * Collects ids only from spans whose covered text still equals showText, with "@" added first
     * when showText lacks it. Ids are joined by commas, for example "12,34", and the trailing
     * comma is removed; the result is "" when there are none. A user mentioned twice appears
     * twice.
     */
    fun getUserIdString(): String {
        val objects: Array<AitTextSpan> =
            etInput.text.getSpans(0, etInput.text.length, AitTextSpan::class.java)
        val buffer = StringBuffer()
        for (span in objects) {
            val atName = getText().substring(
                etInput.text.getSpanStart(span),
                etInput.text.getSpanEnd(span)
            )
            var saveShowText = span.showText
            if (!saveShowText.contains("@")) {
                saveShowText = "@$saveShowText"
            }
            if (atName == saveShowText) {
                buffer.append(span.userId).append(",")
            }
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    fun getText(): String {
        return etInput.text.toString()
    }

    /**
     * Runs after every property initializer above it, since Kotlin runs initializers in source
     * order.
     */
    init {
        emojiCallback = object : Emoji2Fragment.EmojiClickListener {
            override fun onClicked(sticker: String) {
                etInput.text.insert(etInput.selectionStart, sticker)
            }

            override fun onDelete() {
                // Only a key-down DEL event is dispatched, so an emoji-panel delete goes through
                // the same edit path as a soft-keyboard backspace, including the mention removal
                // in onTextChanged.
                etInput.dispatchKeyEvent(
                    KeyEvent(
                        0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                    )
                )
            }

        }
        etInput = findViewById(R.id.et_input)
        ivSend = findViewById(R.id.iv_send)
        clInput = findViewById(R.id.cl_input)
        usePanel = findViewById(R.id.use_panel)
        llFunction = findViewById(R.id.ll_function)
        ivImg = findViewById(R.id.iv_img)
        ivRTC = findViewById(R.id.iv_rtc)
        ivGift = findViewById(R.id.iv_gift)
        ivEmoji = findViewById(R.id.iv_emoji)
        ivVoice = findViewById(R.id.iv_voice)
        tvVoice = findViewById(R.id.tv_voice)
        ivPhrase = findViewById(R.id.iv_phrase)
        llReplyContent = findViewById(R.id.ll_reply_content)
        ivCloseReply = findViewById(R.id.iv_close_reply)
        tvReplyContent = findViewById(R.id.tv_reply_content)
        initView()
    }

}
