/*
 * Lets DiffUtil compare old and new conversation lists so that only changed rows refresh. Rows
 * match by conversation id, and a matched row is redrawn when any field checked in
 * areContentsTheSame differs. The old list may hold null entries, but the new list may not.
 */
package com.obnetra.gochat.module.message.ui.adapter.conversation

import androidx.recyclerview.widget.DiffUtil
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper

/**
 * 使用 DiffUtil 进行按需刷新
 */
class ConversationDiffCallback(
    private val oldList: List<BeanConversationWrapper?>,
    private val newList: List<BeanConversationWrapper>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * 是否是相同的item，对于列表来说，就是根据该item的唯一id判断
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null old entry and a new entry with no conversation both yield a null id, so they
        // count as the same row.
        return oldList[oldItemPosition]?.conversation?.conversationId == newList[newItemPosition].conversation?.conversationId
    }

    /**
     * 如果areItemsTheSame返回true，则该方法会被调用
     * 因此，如果我们认为 id 相同的前后对象都属于同一个对象，那么我们就需要判断前后对象的内容是否可以引起 UI 的变化，从而进行回调
     * 例如，TextView 如果其显示的字段有变化，即返回 false
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        val oldInfo = oldItem?.beanContactInfo
        val newInfo = newItem.beanContactInfo
        val oldItemData = oldItem?.conversation
        val newItemData = newItem.conversation
        // ext is compared by hash code, and a null ext hashes to 0, so different ext values with
        // equal hashes count as unchanged. Contact info is compared with ==.
        return (oldItem?.type == newItem.type && oldInfo == newInfo && oldItemData?.ext.hashCode() == newItemData?.ext.hashCode() && oldItemData?.unReadMessageCount == newItemData?.unReadMessageCount && oldItemData?.timestamp == newItemData?.timestamp&&oldItemData?.lastMessage?.msgId==newItemData?.lastMessage?.msgId&&oldItemData?.lastMessage?.sendStatus==newItemData?.lastMessage?.sendStatus&&oldItemData?.lastMessage?.msgType==newItemData?.lastMessage?.msgType&&oldItem?.isStick == newItem.isStick)
    }
}
