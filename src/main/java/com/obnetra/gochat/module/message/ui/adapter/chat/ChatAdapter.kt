/*
 * Binds message items to a list through four item delegates, each of which receives this adapter
 * so it can read the shared fields and report clicks. A delegate calls sendAction with one of the
 * ACTION_ codes and the item position. The adapter forwards both values unchanged to the listener
 * given at construction.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat

import android.content.Context
import android.graphics.Point

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.widget.adapter.MultiItemTypeAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.item.MsgCenterItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.chat.item.MsgFromItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.chat.item.MsgToItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.chat.item.SystemItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

class ChatAdapter(context: Context, mutableList: List<BaseMessageItem>,
                  private val chatItemActionListener: OnChatItemActionListener)
  : MultiItemTypeAdapter<BaseMessageItem>(context, mutableList) {

  companion object{
    /**
     * The listener uses these codes to tell apart the kinds of tap a delegate reports.
     */
    const val ACTION_CLICK_BLANK = 1
    const val ACTION_CLICK_RESEND = 2
    const val ACTION_CLICK_MYSELF_AVATAR = 3
    const val ACTION_CLICK_FROM_AVATAR = 4
  }

  var targetInfo:BeanContactInfo? =null
  /**
   * Every delegate shares this single Point; it is not kept per item.
   */
  val mPoint = Point()

  init {
    addItemViewDelegate(MsgFromItemDelegate(this))
    addItemViewDelegate(MsgToItemDelegate(this))
    addItemViewDelegate(MsgCenterItemDelegate(this))
    addItemViewDelegate(SystemItemDelegate(this))
  }

  fun sendAction(action: Int, position: Int){
    chatItemActionListener.onItemAction(action, position)
  }

  interface OnChatItemActionListener {
    fun onItemAction(action: Int, position: Int)
  }
}
