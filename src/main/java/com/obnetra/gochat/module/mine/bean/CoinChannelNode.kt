/*
 * Holds one expandable channel group for a node-based list, with its coin entries as the group's
 * children.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class CoinChannelNode(
    val offerFlag: BeanOfferFlag? = null,
    val coinList: MutableList<BaseNode>? = null,
    val clientType: Int = 0,
    val name: String? = null,
    val icon: String? = null
) : BaseExpandNode() {

    /**
     * Hands back coinList itself, so a null list means the group has no children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return coinList
    }


}
