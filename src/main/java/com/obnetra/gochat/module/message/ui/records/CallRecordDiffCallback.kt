/*
 * Compares two snapshots of call-record rows for DiffUtil. Rows are matched by their message id,
 * and a matched row counts as unchanged only when its hash, contact info, timestamp and content
 * all agree.
 */
package com.obnetra.gochat.module.message.ui.records

import androidx.recyclerview.widget.DiffUtil
import com.obnetra.gochat.module.message.bean.BeanCallRecordsWrapper

class CallRecordDiffCallback(
    private val oldList: List<BeanCallRecordsWrapper>,
    private val newList: List<BeanCallRecordsWrapper>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity is only the wrapped message's msgId. A record whose other fields changed is
     * therefore treated as the same row updated in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem.imMessage.msgId == newItem.imMessage.msgId

    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Returning false makes it
     * report a change for that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem.hashCode() == newItem.hashCode() &&
                oldItem.beanContactInfo == newItem.beanContactInfo &&
                oldItem.imMessage.timestamp == newItem.imMessage.timestamp && oldItem.imMessage.content==newItem.imMessage.content
    }
}
