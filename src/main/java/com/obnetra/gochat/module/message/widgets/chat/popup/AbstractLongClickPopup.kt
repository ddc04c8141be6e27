/*
 * Base class for the menu that appears when a chat message is long-pressed. On construction it
 * registers itself with ChatPopupManager, which first dismisses every popup already registered.
 * showPopWindows builds a FloatMenu from the subclass's items and orientation and shows it at
 * onPoint relative to view. A click on an item runs beforeItemClick and then dealWithItemClick
 * with the same item list. When the menu is dismissed, the popup is unregistered and
 * dismissListener runs.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.menu.FloatMenu
import com.obnetra.gochat.module.message.widgets.menu.MenuItem
import com.tencent.mars.xlog.Mloger

abstract class AbstractLongClickPopup(
    val context: Context,
    val onPoint: Point?,
    val baseMessageUI: BaseMessageItem,
    val view: View
) {
    protected var mFloatMenu: FloatMenu? = null
    var beforeItemClick: (() -> Unit)? = null
    protected var dismissListener: (() -> Unit)? = null


    /**
     * This runs before any subclass init, so a subclass can show the menu from its own init after
     * it has already been registered.
     */
    init {
        ChatPopupManager.instance.addChatPopup(this)
        beforeItemClick = {
        }
    }

    abstract fun getMenuOrientation(): Int
    abstract fun getMenuItems(): ArrayList<MenuItem>
    abstract fun dealWithItemClick(
        itemList: ArrayList<MenuItem>,
        v: View,
        i: Int,
    )

    abstract fun dismiss()


    abstract fun dismissByServerId(serverId: Long?)

    fun showPopWindows() {
        Mloger.d("长按内容:${baseMessageUI.imMessage}")
        getMenuItems().run popup@{
            // With an empty item list no menu is created, but the popup stays registered because
            // init already added it.
            if (this.isNotEmpty()) {
                // The FloatMenu is created once and reused on later calls, and the context must be
                // an Activity.
                if (mFloatMenu == null) mFloatMenu = FloatMenu(context as Activity)
                mFloatMenu?.run {
                    setFloatType(getMenuOrientation())
                    setOnItemClickListener { v, i ->
                        beforeItemClick?.invoke()
                        dealWithItemClick(this@popup, v!!, i)
                    }
                    // The menu receives a copy of the items, and its second argument is 130dp
                    // converted to pixels.
                    items(this@popup.toList(), SizeUtils.dp2px(130f))
                    inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                    show(
                        view,
                        onPoint
                    )
                    // The dismiss listener is attached after show and is what removes this popup
                    // from the manager's stack.
                    setOnDismissListener {
                        ChatPopupManager.instance.removeChatLongPopup(this@AbstractLongClickPopup)
                        dismissListener?.invoke()
                    }
                }
            }
        }
    }

    fun setDismissCallBack(dismissListener: () -> Unit) {
        this.dismissListener = dismissListener
    }

    /**
     * update() applies the new touch setting to a menu that is already on screen; nothing happens
     * if the menu was never created.
     */
    fun setOutsideTouchable(touchable: Boolean) {
        mFloatMenu?.setOutsideTouchable(touchable)
        mFloatMenu?.update()
    }
}
