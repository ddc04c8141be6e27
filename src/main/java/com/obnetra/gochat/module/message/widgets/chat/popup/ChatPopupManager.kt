/*
 * Keeps track of open message long-press popups in a stack held in the companion object, so every
 * instance shares it. Adding a popup first dismisses every tracked popup, which normally leaves a
 * single menu open. A popup leaves the stack when its menu's dismiss listener calls
 * removeChatLongPopup.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup

import java.util.Stack

class ChatPopupManager {
    val count: Int get() = activityStack!!.size

    fun addChatPopup(popup: AbstractLongClickPopup) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        // Dismissing does not empty the stack here; each popup removes itself later through its
        // own dismiss listener.
        dismiss()
        activityStack!!.add(popup)
    }

    fun dismissByServerId(serverId: Long?) {
        if (serverId == null) return
        // The loop runs over a copy, because dismiss callbacks can remove entries from the stack
        // during iteration.
        activityStack?.toList()?.forEach {
            it.dismissByServerId(serverId)
        }
    }

    fun hasShow(): Boolean {
        // When the stack has never been created, this returns false.
        return (activityStack?.size ?: 0) != 0
    }

    /**
     * 消失所有聊天框
     */
    fun dismiss() {
        // The popups are copied first for the same reason: each dismiss can remove its popup from
        // the stack.
        val temp = ArrayList<AbstractLongClickPopup>()
        activityStack?.forEach { temp.add(it) }
        temp.forEach { it.dismiss() }
    }

    /**
     * 清除聊天长按集合
     */
    fun clearChatLongPopup() {
        activityStack?.clear()
    }

    /**
     * 移除指定的聊天长按
     */
    fun removeChatLongPopup(activity: AbstractLongClickPopup?) {
        if (activity != null) {
            activityStack!!.remove(activity)
        }
    }

    companion object {
        private var activityStack: Stack<AbstractLongClickPopup>? = null

        @JvmStatic

        fun getInstance() = instance


        @get:JvmName("instance")

        val instance by lazy {
            ChatPopupManager()
        }
    }


}
