/*
 * Tells DiffUtil how two message lists differ. Two items are the same message when their
 * imMessage.msgId values match, and their contents are equal when compareContentsSame says so. A
 * position outside either list counts as a difference and does not throw.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat

import androidx.recyclerview.widget.DiffUtil

import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

class ChatDiffCallback(private val oldList: List<BaseMessageItem>,
  private val newList: List<BaseMessageItem>) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Any exception while reading the ids makes the pair count as different items.
    try {
      if (oldList.size > oldItemPosition && newList.size > newItemPosition &&
        oldList[oldItemPosition].imMessage.msgId == newList[newItemPosition].imMessage.msgId) {
        return true
      }
    } catch (e: Exception) {
    }
    return false
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // For example, with an old list of size 3, position 3 is greater than 2, so the result is
    // false.
    return if(oldList.isEmpty() || oldItemPosition > oldList.size - 1) false
    else if(newList.isEmpty() || newItemPosition > newList.size - 1) false
    else oldList[oldItemPosition].compareContentsSame(newList[newItemPosition])
  }
}
