/*
 * Shows a grid of emoji strings and reports taps on an emoji or on the delete button to an
 * EmojiClickListener. newInstance stores the dark flag in the arguments, and it is read back
 * lazily as isDark to swap the delete icon. hasText may be called before the view exists: it keeps
 * the flag, and initUI applies it to the button. initOther fills the list from EmojixUnicodeUtils,
 * and onDestroyView releases that shared data again.
 */
package com.obnetra.gochat.lib.common.emoji

import android.content.Context
import android.text.SpannableString
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.databinding.FragmentMomentEmojiBinding
import com.obnetra.gochat.lib.common.databinding.ItemEmojiBinding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.recyclerview.SpaceItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraValue
import com.tencent.mars.xlog.Mloger

class Emoji2Fragment : BaseFragment<FragmentMomentEmojiBinding>() {

    /**
     * 是否有文字
     */
    private var hasText: Boolean = false
    /**
     * Any failure while touching binding here is only logged; the stored flag still reaches the
     * button when initUI runs.
     */
    fun hasText(hasText: Boolean) {
        this.hasText = hasText
        runCatching {
            binding.ivEmojiDel.isEnabled = hasText
        }.onFailure {
            Mloger.d("Emoji failure ${it.message}")
        }
    }

    /**
     * 是否暗黑模式
     */
    private val isDark: Boolean by lazy {
        (arguments?.getExtraValue() as? Boolean) ?: false
    }


    private val spaceItemDecoration by lazy {
        SpaceItemDecoration(
            8,
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(20f)
        )
    }

    private val mAdapter by lazy {
        object : BaseAdapter<String, ItemEmojiBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemEmojiBinding>,
                emoji: String
            ) {
                val binding = holder.viewBinding
                // An entry of "0" is a placeholder: its text view is gone and a click on it does
                // nothing.
                binding.tvEmoji.visibleOrGone("0" != emoji)
                if ("0" != emoji) {
                    val textSize = binding.tvEmoji.textSize.toInt()
                    // The drawn emoji is 40% larger than the text size, truncated: a 40 px text
                    // size gives 40 + 16 = 56.
                    val emojiSize = textSize + (textSize * 0.4).toInt()
                    val spanText = SpannableString(emoji)
                    EmojixUtils.addEmojis(binding.tvEmoji.context, spanText, emojiSize, 1, emojiSize, 0, emoji.length)
                    binding.tvEmoji.text = spanText
                }
                binding.tvEmoji.setOnClickListener {
                    if ("0" != emoji) {
                        mEmojiClickListener?.onClicked(emoji)
                    }
                }
            }
        }
    }

    var mEmojiClickListener: EmojiClickListener? = null

    /**
     * The host context becomes the listener only if it implements EmojiClickListener; otherwise
     * any listener assigned from outside stays. onDetach clears it in both cases.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EmojiClickListener) {
            mEmojiClickListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mEmojiClickListener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(isDark: Boolean = false): Emoji2Fragment {
            val fragment = Emoji2Fragment()
            // The flag read by isDark travels in the arguments bundle, so the framework keeps it
            // when the fragment is recreated.
            fragment.arguments = AroHelper.withValue(bundleOf(), isDark)
            return fragment
        }
    }

    override fun initUI() {
        if (isDark) {
            binding.ivEmojiDel.setImageResource(R.drawable.common_dark_select_emoji_delete)
        }
        binding.rvSticker.also {
            it.addItemDecoration(spaceItemDecoration)
            it.adapter = mAdapter
        }

        binding.ivEmojiDel.setOnClickListener {
            mEmojiClickListener?.onDelete()
        }
        binding.ivEmojiDel.isEnabled = hasText
    }

    override fun initOther() {
        super.initOther()

        val emoji = EmojixUnicodeUtils.get().emojixString
        mAdapter.setList(emoji)
    }

    override fun onDestroyView() {
        // The shared emoji data is released whenever the view is destroyed.
        EmojixUnicodeUtils.get().release()
        super.onDestroyView()
        ScrollUtil.getInstance().destroy()
    }

    fun onRefreshScrollView() {}

    /**
     * onClicked receives the tapped emoji string itself, never a "0" placeholder, and onDelete
     * comes from the delete button, which is disabled while hasText is false.
     */
    interface EmojiClickListener {
        fun onClicked(sticker: String)
        fun onDelete()
    }
}
