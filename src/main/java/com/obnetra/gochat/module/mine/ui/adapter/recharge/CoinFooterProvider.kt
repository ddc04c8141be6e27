/*
 * Binds the footer row of a coin product group, and only picks its background drawable from the
 * dark flag given at construction.
 */
package com.obnetra.gochat.module.mine.ui.adapter.recharge

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.module.mine.R

class CoinFooterProvider(val isDark:Boolean = false) : BaseNodeProvider() {

    override val layoutId: Int = R.layout.item_coin_product_footer
    /**
     * View type 2 routes footer nodes to this provider, apart from coin items on type 1.
     */
    override val itemViewType: Int = 2

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (isDark){
            helper.itemView.setBackgroundResource(R.drawable.rect_recharge_white_05_bottom_10dp)
        }else{
            helper.itemView.setBackgroundResource(R.drawable.rect_recharge_white_bottom_10dp)
        }
    }

}
