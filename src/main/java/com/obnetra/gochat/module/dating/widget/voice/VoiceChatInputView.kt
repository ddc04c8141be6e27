/*
 * An input bar for a voice chat screen that appears when the soft keyboard opens and hides when it
 * closes. A 150 ms animation slides the host screen's message list, its top bar and this view up
 * by the keyboard height. The host must set mChatView and chatBinding and pass keyboard height
 * changes to onSoftInputChanged. Typed text is capped at 200 code points and forwarded to
 * mChatView, and send passes the text on and clears the field. An emoji fragment is added once
 * into the tool panel, which is held at the first keyboard height seen, so switching between
 * keyboard and emoji panel keeps the same height.
 */
package com.obnetra.gochat.module.dating.widget.voice

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.emoji.Emoji2Fragment
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.databinding.ViewVoiceChatInputBinding
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger

class VoiceChatInputView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), TextWatcher {
    private val binding: ViewVoiceChatInputBinding =
        ViewVoiceChatInputBinding.inflate(LayoutInflater.from(context), this)

    private var emojiFragment: Emoji2Fragment? = null

    /**
     * True while the emoji panel stands in for the keyboard, so onSoftInputChanged ignores the
     * keyboard closing; the next positive height clears it.
     */
    private var isEmojiShow = false

    var mChatView: VoiceChatView? = null

    var chatBinding: ActivitiyVoiceChatBinding? = null

    init {
        gone()
        orientation = VERTICAL
        EmojixUtils.wrapView(binding.etInputText)
        binding.textSend.isSelected = false
        binding.emojiCheckBox.isSelected = false
        setBackgroundResource(R.color.white)

        binding.etInputText.addTextChangedListener(this)
        initClick()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Counts code points so a surrogate pair counts as one. At 201 code points the text is cut at
     * the 200th code point's offset; setText then re-enters this method with at most 200, which
     * takes the else branch and forwards the text, and the cursor is moved back to the end.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        if (s.toString().codePointCount(0, s.length) > 200) {
            string(R.string.dating_most_input_50).toastLong()
            val selEndIndex = Character.offsetByCodePoints(s.toString(), 0, 200)
            binding.etInputText.setText(s.subSequence(0, selEndIndex))
            Selection.setSelection(binding.etInputText.text, binding.etInputText.length());
        } else {
            mChatView?.textChanged(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {
        // The send button's selected state marks whether there is non-blank text.
        binding.textSend.isSelected = s.trim().isNotEmpty()
    }


    private fun initEmojiView() {
        Mloger.D("1=========================================$emojiFragment")
        // The fragment is added only once and reused on later toggles.
        if (emojiFragment != null) return
        val fm = (context as? BaseActivity<*>)?.supportFragmentManager
        val ft = fm?.beginTransaction()
        emojiFragment = Emoji2Fragment::class.java.newInstance()
        ft?.add(R.id.toolPanel, emojiFragment!!, Emoji2Fragment::class.java.name)
        ft?.commitAllowingStateLoss()
        emojiFragment?.mEmojiClickListener = object : Emoji2Fragment.EmojiClickListener {
            override fun onClicked(sticker: String) {
                binding.etInputText.text
                    .insert(binding.etInputText.selectionStart, sticker)
            }

            // Sends a DEL key press so the field's own delete handling removes the text before the
            // cursor.
            override fun onDelete() {
                val event = KeyEvent(
                    0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
                binding.etInputText.dispatchKeyEvent(event)
            }
        }
        emojiFragment?.onRefreshScrollView()
    }

    private fun initClick() {
        binding.emojiCheckBox.setOnClickListener {
            // The new selected state is read by toggleEmojiPanelByState as the panel that is
            // wanted.
            it.isSelected = !it.isSelected
            toggleEmojiPanelByState()
        }

        binding.textSend.setOnClickListener {
            if (binding.etInputText.text.toString().trim().isEmpty()) return@setOnClickListener
            mChatView?.sendText(binding.etInputText.text.toString())
            // Clearing runs afterTextChanged, which deselects the send button.
            binding.etInputText.setText("")
        }

        // Resets the emoji toggle so the next tap on it opens the emoji panel again.
        binding.etInputText.setOnClickListener { binding.emojiCheckBox.isSelected = false }
    }

    /**
     * 根据当前状态切换表情面板
     */
    private fun toggleEmojiPanelByState() {

        // Keyboard hidden and view set at defSoftHeight, for example when the bar is collapsed;
        // isEmojiShow is set only after that call so the call still takes its show branch.
        if (binding.emojiCheckBox.isSelected) {
            initEmojiView()
            KeyboardUtils.hideSoftInput(binding.etInputText)
            if (defSoftHeight != softInputHeight) {
                onSoftInputChanged(defSoftHeight)
            }
            isEmojiShow = true
        } else {
            // Unselected means back to the keyboard: focus the field, put the cursor at the end
            // and show it.
            binding.etInputText.requestFocus()
            binding.etInputText.setSelection(binding.etInputText.text.length)
            KeyboardUtils.showSoftInput(binding.etInputText)
        }
    }

    fun hideSoftInput() {
        isEmojiShow = false
        // With the keyboard up, hiding it makes the host report 0, which collapses the bar;
        // otherwise the emoji panel is up and the collapse is run directly.
        if (getSoftHeight() > 0) {
            KeyboardUtils.hideSoftInput(binding.etInputText)
        } else {
            if (visibility == View.VISIBLE) onSoftInputChanged(0)
        }
    }

    /**
     * Opens the keyboard, then inserts at the cursor.
     */
    fun addText(txt: String) {
        showSoftInput()
        binding.etInputText.text
            .insert(binding.etInputText.selectionStart, txt)
    }

    var interruptedKeyboardListen = false
    /**
     * 键盘大小改变时触发
     */
    fun onSoftInputChanged(softHeight: Int) {

        // Lets the host stop this view from reacting to keyboard changes.
        if (interruptedKeyboardListen) return
        // The first height reported is kept as the panel height; a first report of 0 leaves it
        // unset until a later call.
        if (defSoftHeight == 0) defSoftHeight = softHeight

        // While the emoji panel is shown, no layout change happens and softInputHeight is not
        // updated; a keyboard opening only clears the flag.
        if (isEmojiShow) {
            if (softHeight > 0) {
                isEmojiShow = false
            }
            return
        }

        if (softHeight == 0) {
            // Already collapsed, nothing to animate.
            if (softInputHeight == 0) return
            binding.emojiCheckBox.isSelected = false
            chatBinding?.ltFloat?.visible()
            chatBinding?.flVoiceTypePanel.visible()
            chatBinding?.msgSpace?.gone()
            // Slides everything back down and fades the voice panel in; the view is hidden and the
            // tool panel height reset only once the animation ends.
            getAnimatorSet(0, ppx(49)).addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    gone()
                    binding.toolPanel.layoutParams.height = 0
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            chatBinding?.ltFloat?.invisible()
            visible()
            binding.toolPanel.layoutParams.height = defSoftHeight
            // Example: softInputHeight 0, softHeight 800: message list and top bar go 0 to -800,
            // this view goes 0 to -(800 + ppx(49)), voice panel alpha goes 1 to 0.
            getAnimatorSet(softHeight, ppx(49)).addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    chatBinding?.flVoiceTypePanel?.gone()
                    chatBinding?.msgSpace?.visible()
                    mChatView?.performScrollToBottom()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        // Stored as the start point of the next animation.
        softInputHeight = softHeight
    }

    private var defSoftHeight = 0

    private var softInputHeight = 0

    /**
     * Every animation starts from the stored softInputHeight, so this must run before that field
     * is updated. When closing from 800, this view goes from -(800 + addHeight) to 0.
     */
    private fun getAnimatorSet(softHeight: Int, addHeight: Int = 0): AnimatorSet {
        val set = AnimatorSet()
        set.play(
            ObjectAnimator.ofFloat(
                chatBinding?.ltMsg,
                "translationY",
                -softInputHeight.toFloat(),
                -softHeight.toFloat()
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    chatBinding?.ctTop,
                    "translationY",
                    -softInputHeight.toFloat(),
                    -softHeight.toFloat()
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    (-(if (softHeight == 0) softInputHeight + addHeight else softInputHeight)).toFloat(),
                    -if (softHeight == 0) 0.0f else softHeight + addHeight.toFloat()
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    chatBinding?.flVoiceTypePanel,
                    "alpha",
                    if (softHeight == 0) 0.0f else 1.0f,
                    if (softHeight == 0) 1.0f else 0.0f
                )
            )

        set.duration = 150
        set.start()
        return set

    }

    /**
     * Reflectively calls the private getContentViewInvisibleHeight of KeyboardUtils on this
     * activity's window; callers treat a positive result as the keyboard being open. The cast
     * throws if the context is not an Activity.
     */
    fun getSoftHeight(): Int {
        val utils = ReflectUtils.reflect(KeyboardUtils::class.java)
        return utils.method("getContentViewInvisibleHeight", (context as Activity).window).get<Any>() as Int
    }

    fun showSoftInput() {
        KeyboardUtils.showSoftInput(binding.etInputText)
    }
}
