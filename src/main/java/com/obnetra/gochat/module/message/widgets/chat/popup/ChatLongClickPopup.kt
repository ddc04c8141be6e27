/*
 * Concrete long-press menu for one chat message, shown as soon as it is constructed. Its entries
 * come from a fixed list of copy, resend, delete, recall, forward, reply and report items, keeping
 * only those whose isCompleteTextMatch accepts the message. A clicked item hands itself, the view
 * and menuItemClick to its own dispatchClick. dismiss and dismissByServerId close the menu only
 * while it is showing; the second also requires the message id to match.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup

import android.content.Context
import android.graphics.Point
import android.view.View
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ChatMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.CopyMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.DeleteMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ForwardMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.RecallMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ReplyMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ReportMenuItem
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ResendMenuItem
import com.obnetra.gochat.module.message.widgets.menu.FloatMenu
import com.obnetra.gochat.module.message.widgets.menu.MenuItem

/**
 * @param context 上下文
 * @param onPoint 在view展示的位置
 * @param view 展示在哪个view
 * @param chat 当前消息
 * @param orientation 水平方向
 */
class ChatLongClickPopup(
    context: Context,
    chat: BaseMessageItem,
    onPoint: Point?,
    var childText: String = "",
    val orientation: Int = 0,
    view: View,
) : AbstractLongClickPopup(context, onPoint, chat, view) {

    private var mDelCallBack: (() -> Unit)? = null
    /**
     * The menu is already shown when the constructor returns, so this callback can be assigned
     * afterwards and is still in place by the time the user clicks.
     */
    var menuItemClick: ((BaseMessageItem, MenuItem) -> Unit)? = null


    /**
     * The base init has already registered this popup, so showing it here keeps the manager's
     * one-open-menu rule.
     */
    init {
        showPopWindows()
    }

    override fun getMenuOrientation(): Int {
        return orientation
    }

    override fun getMenuItems(): ArrayList<MenuItem> {
        val temp = ArrayList<MenuItem>()
        temp.addAll(getDataList(baseMessageUI.imMessage.msgType))
        return temp
    }

    override fun dealWithItemClick(
        itemList: ArrayList<MenuItem>,
        v: View,
        i: Int,
    ) {
        // Only ChatMenuItem entries react to clicks; any other MenuItem is ignored.
        itemList[i].apply {
            if (this is ChatMenuItem) dispatchClick(this@ChatLongClickPopup, v, menuItemClick)
        }
        // This replaces the dismiss listener with one doing the same work: it removes the popup
        // from the manager and calls dismissListener.
        mFloatMenu?.setOnDismissListener {
            ChatPopupManager.instance.removeChatLongPopup(this@ChatLongClickPopup)
            dismissListener?.invoke()
        }
    }

    private fun delMsgByChatId(dbId: Long?) {
        mFloatMenu?.run {
            dismiss()
        }
        mDelCallBack?.invoke()
    }

    //弹出item类型
    private fun getDataList(type: MOMessageType): ArrayList<MenuItem> {
        // The entries are checked in this order, and the ones that pass are returned in the same
        // order.
        val temp = ArrayList<MenuItem>()
        listOf(
            CopyMenuItem(baseMessageUI),
            ResendMenuItem(baseMessageUI),
            DeleteMenuItem(baseMessageUI),
            RecallMenuItem(baseMessageUI),
            ForwardMenuItem(baseMessageUI),
            ReplyMenuItem(baseMessageUI),
            ReportMenuItem(baseMessageUI),
        ).forEach {
            if (it.isCompleteTextMatch()) {
                temp.add(it)
            }
        }
        return temp
    }

    /**
     * 根据id来隐藏弹窗
     */
    override fun dismissByServerId(serverId: Long?) {
        // The call is ignored when the menu was never created, is not showing, or serverId is
        // null. For example, serverId 42 closes only a popup whose message msgId is 42.
        if (mFloatMenu != null && (mFloatMenu?.isShowing == true || mFloatMenu == null) && serverId != null) {
            baseMessageUI.imMessage?.run {
                if (msgId == serverId) {
                    mFloatMenu?.dismiss()
                }
            }
        }
    }

    /**
     * If the menu was never shown, this does nothing.
     */
    override fun dismiss() {
        if (mFloatMenu != null && (mFloatMenu?.isShowing == true || mFloatMenu == null)) {
            mFloatMenu?.dismiss()
        }
    }
}
