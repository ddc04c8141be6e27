/*
 * Defines a leaf footer node shown under coin items; it never has children.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class CoinFooterNode(
    val title: String?,
    val isLast: Boolean = false
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }


    // Footers are considered equal when their titles match
    override fun equals(other: Any?): Boolean {
        if (other is CoinFooterNode && title == other.title){
            return true
        }
        return false
    }

    /**
     * Hashes only the title to match equals, so isLast never affects equality or hashing; a null
     * title hashes to 0.
     */
    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }
}
