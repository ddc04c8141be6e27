/*
 * Registers the three delegates that claim item types 1, 2 and 6, so the combined search list can
 * show labels, "see more" rows and conversation-owner rows.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context

import com.obnetra.gochat.lib.common.widget.adapter.MultiItemTypeAdapter
import com.obnetra.gochat.module.message.bean.IMultiItem

class SearchAllAdapter(val context: Context, val mData: MutableList<IMultiItem>) :
    MultiItemTypeAdapter<IMultiItem>(context, mData) {

    init {
        addItemViewDelegate(LabelDelegate(context))
        addItemViewDelegate(MoreDelegate(context))
        addItemViewDelegate(ConversationOwnerDelegate(context))
    }
}
