/*
 * Base for long-press menu entries on chat messages: each instance keeps one BaseMessageItem and
 * passes its label and resource id up to MenuItem. Subclasses decide whether they apply in
 * isCompleteTextMatch and act in the two-argument dispatchClick, which the popup-aware overload
 * forwards to unless it is overridden.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.chat.popup.AbstractLongClickPopup
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

/**
 * 聊天消息长按item
 */
abstract class ChatMenuItem : MenuItem {

    /**
     * Both constructors assign this, so it is set before any subclass method can read it.
     */
    protected lateinit var mBaseMessage: BaseMessageItem

    constructor(baseMessage: BaseMessageItem, item: String, itemResId: Int) : super(item, itemResId) {
        mBaseMessage = baseMessage
    }

    constructor(baseMessage: BaseMessageItem, item: String, itemResId: Int, anim: Int) : super(
        item,
        itemResId,
        anim
    ) {
        mBaseMessage = baseMessage
    }

    abstract fun dispatchClick(
        v: View,
        callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?,
    )

    open fun dispatchClick(
        popup: AbstractLongClickPopup,
        v: View,
        callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?,
    ) {
        // The default ignores the popup; override this overload when an action needs it.
        dispatchClick(v, callback)
    }

    abstract fun isCompleteTextMatch(): Boolean

    /**
     * 是否部分匹配此菜单
     */
    open fun isPartTextMatch(): Boolean {
        return false
    }

}
