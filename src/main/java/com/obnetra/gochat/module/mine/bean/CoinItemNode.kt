/*
 * Wraps one coin product as a leaf node and exposes its optional footer to the adapter through
 * NodeFooterImp.
 */
package com.obnetra.gochat.module.mine.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

data class CoinItemNode(
    val product: BeanCoinProduct,
    val footer: CoinFooterNode? = null,
    var isCheck: Boolean = false
) : BaseNode(),
    NodeFooterImp {
    override val childNode: MutableList<BaseNode>? get() = null
    override val footerNode: BaseNode? get() {
        return footer
    }
}
