package com.obnetra.gochat.module.message.ui.adapter.chat.message.base

import android.view.View
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * One row of a message list (chat, room messages): the message, whether the row shows its time,
 * and the views that take the long press.
 */
abstract class BaseMessageItem(val imMessage: MOMessage) : MessageBubbleItem() {

    /** The time label is shown above this row */
    var hasTime: Boolean = false

    /** Views that open the long-press menu; null or empty means the whole bubble */
    var longClickViews: MutableList<View>? = null
        private set

    /**
     * Binds the parts shared by every row. Subclasses call super first.
     */
    open fun show(holder: ViewHolder) {
        // A reused holder starts without the long-press views of its former row.
        longClickViews?.clear()
    }

    fun addLongPressView(view: View) {
        val views = longClickViews ?: mutableListOf<View>().also { longClickViews = it }
        if (!views.contains(view)) views.add(view)
    }

    @JvmName("addLongPressViewOf")
    fun View.addLongPressView() {
        addLongPressView(this)
    }

    /**
     * The time is shown on the first row and when more than five minutes passed since the row
     * before (prevTimestamp).
     */
    fun hasTimeAfter(prevTimestamp: Long?): Boolean {
        return prevTimestamp == null || imMessage.timestamp - prevTimestamp > TIME_GAP
    }

    /**
     * Takes over the view state of the row this one replaces.
     */
    open fun copyContentFrom(old: BaseMessageItem) {
        hasTime = old.hasTime
    }

    /**
     * Used by the list diff: rows built from equal message states draw the same.
     */
    open fun compareContentsSame(other: BaseMessageItem): Boolean {
        if (this === other) return true
        if (this.javaClass != other.javaClass) return false
        val a = imMessage
        val b = other.imMessage
        return a.msgId == b.msgId && a.sendStatus == b.sendStatus && a.content == b.content &&
                a.isUnRead == b.isUnRead && hasTime == other.hasTime &&
                a.extra.getData().toString() == b.extra.getData().toString()
    }

    companion object {
        const val TIME_GAP = 5 * 60 * 1000L
    }
}
