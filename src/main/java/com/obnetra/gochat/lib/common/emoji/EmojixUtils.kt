package com.obnetra.gochat.lib.common.emoji

import android.content.Context
import android.text.Spannable
import android.widget.TextView
import cn.nekocode.emojix.EmojiconHandler
import java.util.WeakHashMap

/**
 * Draws emoji in text views with the bundled emoji images instead of the system font.
 */
object EmojixUtils {
    private val wrapped = WeakHashMap<TextView, EmojixTextWatcher>()

    /**
     * Converts the view's current text and every later edit; a view is wrapped once, so calling
     * again (e.g. on a rebound item) adds no second watcher.
     */
    @JvmStatic
    fun wrapView(textView: TextView?) {
        textView ?: return
        if (wrapped.containsKey(textView)) return
        val watcher = EmojixTextWatcher(textView)
        textView.addTextChangedListener(watcher)
        wrapped[textView] = watcher
    }

    /**
     * Replaces the emoji in text[start, start + count) (count -1: to the end) with image spans of
     * emojiSize, aligned by alignment (DynamicDrawableSpan.ALIGN_*).
     */
    @JvmStatic
    fun addEmojis(
        context: Context,
        text: Spannable,
        emojiSize: Int,
        alignment: Int,
        textSize: Int,
        start: Int,
        count: Int
    ) {
        EmojiconHandler.addEmojis(context, text, emojiSize, alignment, textSize, start, count)
    }
}
