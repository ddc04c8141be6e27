/*
 * Shows recharge products as a node tree: channel nodes span the full width, coin item nodes
 * report clicks through itemClick, and a footer node ends the list, all styled by isDark. The
 * channel provider is kept in a field so its timers can be cancelled and its expand callback set
 * after construction.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinFooterNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.ui.adapter.recharge.CoinChannelProvider
import com.obnetra.gochat.module.mine.ui.adapter.recharge.CoinFooterProvider
import com.obnetra.gochat.module.mine.ui.adapter.recharge.CoinItemProvider

class CoinProductAdapter(
    val isDark: Boolean = false,
    val itemClick: ((BeanCoinProduct) -> Unit)
) : BaseNodeAdapter() {

    //强持有
    private val coinChannelProvider = CoinChannelProvider(isDark)

    init {

        addFullSpanNodeProvider(coinChannelProvider)
        addNodeProvider(CoinItemProvider(itemClick, isDark))
        addFooterNodeProvider(CoinFooterProvider(isDark))

    }

    /**
     * Any other node class maps to type -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CoinChannelNode -> 0

            is CoinItemNode -> 1

            is CoinFooterNode -> 2

            else -> -1
        }
    }

    fun cancelTimer() {
        coinChannelProvider.cancelTimers()
    }

    fun setExpandClick(call: (Int, Int?) -> Unit) {
        coinChannelProvider.setExpandClick(call)
    }
}
