/*
 * Binds a list of BaseMessageItem to a multi-type list by registering a system, a regular and an
 * empty message delegate, each given this adapter. User actions are reported through itemListener
 * as one of the ACTION_ codes plus a position, so whoever holds the adapter can switch on the
 * code.
 */
package com.obnetra.gochat.module.dating.adapter.voice

import android.content.Context
import android.graphics.Point
import com.obnetra.gochat.lib.common.widget.adapter.MultiItemTypeAdapter
import com.obnetra.gochat.module.dating.adapter.voice.item.VCEmptyMsgItemDelegate
import com.obnetra.gochat.module.dating.adapter.voice.item.VCMsgItemDelegate
import com.obnetra.gochat.module.dating.adapter.voice.item.VCSystemItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

class VoiceChatMessageAdapter(context : Context, lists:List<BaseMessageItem>) :MultiItemTypeAdapter<BaseMessageItem>(context,lists) {

    companion object{
        const val ACTION_CLICK_BLANK = 1
        const val ACTION_CLICK_RESEND = 2
        const val ACTION_CLICK_MYSELF_AVATAR = 3
        const val ACTION_CLICK_FROM_AVATAR = 4
    }

    init {
        addItemViewDelegate(VCSystemItemDelegate(this))
        addItemViewDelegate(VCMsgItemDelegate(this))
        addItemViewDelegate(VCEmptyMsgItemDelegate(this))
    }
    val mPoint = Point()


    /**
     * Stays null until setOnItemListener or a direct assignment sets it, so any caller must
     * null-check before use.
     */
    var itemListener: OnChatItemActionListener? = null

    fun setOnItemListener(listener: OnChatItemActionListener) {
        itemListener = listener
    }

    interface OnChatItemActionListener {
        /**
         * 代理的chat adapter 的item action
         *
         * @param action @see [ACTION_CLICK_BLANK]
         */
        fun onItemAction(action: Int, position: Int)
    }
}
