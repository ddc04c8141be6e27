/*
 * Binds "see more" rows (item type 2). The caption comes from which SearchLabel the row's data
 * holds, choosing between the contact text and the chat-record text.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context

import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegate
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item

class MoreDelegate constructor(val context: Context) :
    ItemViewDelegate<IMultiItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_more
    }

    override fun isForViewType(item: IMultiItem?, position: Int) = item?.itemType == 2

    override fun convert(holder: ViewHolder?, t: IMultiItem?, position: Int) {
        // An item that is not an Item is skipped; data that is not a SearchLabel throws on the
        // cast below.
        val item = t as? Item ?: return
        // Only LABEL_CONTACT and LABEL_CONVERSATION set text; any other SearchLabel value leaves
        // tv_search_more unchanged.
        when (item.data as SearchLabel) {
            SearchLabel.LABEL_CONTACT -> {
                holder?.setText(
                    R.id.tv_search_more,
                    context.getString(R.string.message_search_more_look_contact)
                )
            }
            SearchLabel.LABEL_CONVERSATION -> {
                holder?.setText(
                    R.id.tv_search_more,
                    context.getString(R.string.message_search_more_look_record)
                )
            }
        }
    }
}
