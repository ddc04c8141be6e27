/*
 * List adapter for conversation rows. It registers a ConversationItemViewDelegate at construction,
 * and that delegate draws the BeanConversationWrapper entries of the list.
 */
package com.obnetra.gochat.module.message.ui.adapter.conversation

import android.content.Context
import com.obnetra.gochat.lib.common.widget.adapter.MultiItemTypeAdapter
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.ui.adapter.conversation.item.ConversationItemViewDelegate

class ConversationAdapter(context: Context, list: List<BeanConversationWrapper>) :
    MultiItemTypeAdapter<BeanConversationWrapper?>(context, list) {
    init {
        addItemViewDelegate(ConversationItemViewDelegate())
    }
}
