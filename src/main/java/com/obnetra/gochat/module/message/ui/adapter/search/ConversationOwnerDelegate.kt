/*
 * Binds search rows of item type 6 whose data is a MOMessage, and for single chats shows the other
 * contact's avatar and a "record of" caption. The contact is fetched in a coroutine launched on
 * MMain. Row views are recycled, so a WeakHashMap records which message each view was last bound
 * to, and a result that arrives for an older message is dropped.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context
import android.view.View
import java.util.WeakHashMap

import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item
import com.obnetra.gochat.module.message.databinding.ItemSearchOwnerBinding
import com.obnetra.im.sdk.model.MOConversationType

class ConversationOwnerDelegate constructor(context: Context) :
    BaseSearchItemViewDelegate(context) {

    /**
     * Maps each row view to the message most recently bound to it; weak keys let discarded views
     * be collected without explicit removal.
     */
    private val boundData = WeakHashMap<View, Any>()

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_owner
    }

    /**
     * A null item yields false, so it is never claimed by this delegate.
     */
    override fun isForViewType(item: IMultiItem?, position: Int) = item?.itemType == 6

    override fun convert(holder: ViewHolder, t: IMultiItem, position: Int) {
        val binding = ItemSearchOwnerBinding.bind(holder.itemView)
        // Assumes rows of type 6 are Item instances carrying a MOMessage; any other type throws
        // ClassCastException.
        val item = t as Item
        EmojixUtils.wrapView(binding.tvName)
        val data = item.data as MOMessage
        // Recorded before the launch so the coroutine can later check whether this view still
        // shows this message.
        boundData[holder.itemView] = data
        if (data.conversationType == MOConversationType.SingleChat) {
            MMain.mLaunch {
                // A null contact ends the coroutine without changing the row.
                val imContact = getContactInfo(data.conversationId) ?: return@mLaunch
                // Identity comparison: if the view was rebound to another message while the lookup
                // ran, this stale result must not overwrite the newer content.
                if (boundData[holder.itemView] !== data) return@mLaunch
                val name = imContact.user.theName
                loadAvatar(binding.qivAvatar, imContact.user)
                setOwnerChatTip(binding.tvName,name)
            }
        } else {
            if (data.conversationType != MOConversationType.GroupChat) {
                return
            }
        }
    }
}
