/*
 * Binds one coin product row inside a node adapter and handles selecting it. convert styles the
 * row from the node's isCheck flag and the dark flag. It then fills in the price, coin count, tag
 * and a nested list of extra perks, and installs a click listener. A click clears the previously
 * checked CoinItemNode in every CoinChannelNode group of the shared adapter data, refreshes that
 * old row only when its group is expanded, marks this node checked and passes the product to
 * itemClick. The isCheck flags on the nodes are the shared state; the views only mirror them on
 * each bind.
 */
package com.obnetra.gochat.module.mine.ui.adapter.recharge

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.databinding.ItemCoinProductBinding
import com.obnetra.gochat.module.mine.ui.adapter.RechargeExtraAdapter
import com.tencent.mars.xlog.Mloger

class CoinItemProvider(
    val itemClick: (BeanCoinProduct) -> Unit,
    val isDark:Boolean = false
) : BaseNodeProvider() {

    /**
     * Type 1 routes coin item nodes to this provider.
     */
    override val itemViewType: Int = 1
    override val layoutId = R.layout.item_coin_product

    private var _isNeedRefreshExtra: Boolean = false

    var isNeedRefreshExtra: Boolean = false
        set(value) {
            field = value
            _isNeedRefreshExtra = value
        }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Each bind sets every styled property in both the dark and the light branch, because the
        // holder's view may be reused from another item.
        val binding = ItemCoinProductBinding.bind(helper.itemView)
        // Throws ClassCastException if a node that is not a CoinItemNode reaches this provider.
        item as CoinItemNode
        val product = item.product
        // 第一步 判断是否选中
        val isCheck = item.isCheck
        //第二步 变换状态
        setSelectStyle(
            check = isCheck,
            ftvCoinRmb = binding.inRecharge.ftvCoinRmb,
            clRoot = binding.inRecharge.clCoinRoot,
            isDark
        )
        // Unit text, coin count and card background colours follow only the theme flag, not the
        // selection.
        if (isDark){
            with(binding.inRecharge) {
                tvCoinUnit.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
                ftvCoinCount.setTextColor(`color`(com.obnetra.lib_track.R.color.white))
                clItemRoot.setBackgroundColor(`color`(com.obnetra.gochat.lib.common.R.color.white_ffffff_5))
            }
        }else{
            with(binding.inRecharge) {
                tvCoinUnit.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.black_2f2f31_70))
                ftvCoinCount.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                clItemRoot.setBackgroundColor(`color`(com.obnetra.gochat.lib.common.R.color.white_ffffff))
            }
        }
        binding.inRecharge.ftvCoinRmb.text = context.getString(
            R.string.mine_charge_coin_rmb,
            GoChatUtlis.toWalletDoubleStr(product.price).toNormalNumber()
        )
        // The first-purchase tag wins only when the product also has extra info. For example,
        // isFirst with an empty extraInfo falls through and shows extFlag instead, which is hidden
        // when null or empty.
        if (product.isFirst && !product.extraInfo.isNullOrEmpty()) {
            binding.inRecharge.tvCoinTag.isVisible = product.isFirst
            binding.inRecharge.tvCoinTag.text = `string`(R.string.mine_charge_first_tag)
        } else {
            binding.inRecharge.tvCoinTag.isVisible = !product.extFlag.isNullOrEmpty()
            binding.inRecharge.tvCoinTag.text = product.extFlag
        }
        binding.inRecharge.ftvCoinCount.text =
            GoChatUtlis.toWalletDoubleStr(product.coin).toNormalNumber()
        binding.inRecharge.llWelfare.visibleOrGone(!product.extraInfo.isNullOrEmpty())
        binding.inRecharge.rvExtra.tag = item.product.productId
        val prefer = product.extraInfo ?: emptyList()
        // A new RechargeExtraAdapter is made on each bind, so a reused row never keeps another
        // product's extras; a null extraInfo becomes an empty list.
        val extraAdapter = RechargeExtraAdapter(isDark)
        binding.inRecharge.rvExtra.adapter = extraAdapter
        extraAdapter.setList(prefer)
        // The welfare strip gets a fresh gradient on each bind, even when it was hidden above
        // because extraInfo is empty.
        setGradientBackground(binding.inRecharge.llWelfare,isDark)

        ///点击事件
        binding.inRecharge.root.setOnDebouncedClickListener {
            // Taps on the already selected row are ignored, so itemClick fires only when the
            // selection changes.
            if (item.isCheck) return@setOnDebouncedClickListener
            // Restyles this row at once without notifying the adapter; the node's flag is set only
            // after the loop below.
            setSelectStyle(
                check = true,
                ftvCoinRmb = binding.inRecharge.ftvCoinRmb,
                clRoot = binding.inRecharge.clCoinRoot,
                isDark
            )
            // 处理选中逻辑
            // 1 找到父节点
            getAdapter()?.data?.filterIsInstance<CoinChannelNode>()?.forEach {
                // Scans each group's children for a checked item; per group, only the first
                // checked one found is cleared.
                val checkIndex = it.childNode?.indexOfFirst {
                    it is CoinItemNode && it.isCheck
                }
                if (checkIndex != null && checkIndex != -1) {
                    val childAt = it.childNode?.get(checkIndex)
                    if (childAt != null && childAt is CoinItemNode) {
                        childAt.isCheck = false
                        Mloger.d("checkIndex :${checkIndex}")
                        // Rows of a collapsed group are not on screen, so only the flag changes;
                        // the row is styled from it when the group expands and the row is bound
                        // again.
                        if (it.isExpanded) {
                            val parentIndex = getAdapter()?.findParentNode(childAt)
                            Mloger.d("parentIndex :${parentIndex}")
                            if (parentIndex != null) {
                                // The old row's adapter position is its parent's data position,
                                // plus its child index, plus the header count, plus one for the
                                // parent row itself. For example, a parent at 2, child 1 and one
                                // header give 1+2+1+1 = 5.
                                getAdapter()?.notifyItemChanged(
                                    checkIndex + parentIndex + (getAdapter()?.headerLayoutCount ?: 0) + 1
                                )

                            }
                        }
                    }
                }


            }
            //更新数据刷新 状态
            item.isCheck = true
            // isCheck is set only after the loop so that the loop cannot clear the new selection;
            // the chosen product is then reported.
            itemClick(item.product)
        }

    }

    /**
     * The light theme blends four colours and the dark theme three, left to right. cornerRadius is
     * in pixels, so 25 is not scaled for screen density.
     */
    private fun setGradientBackground(view: LinearLayout, isDark: Boolean) {
        val colors = if (!isDark){
            intArrayOf(
                `color`(com.obnetra.gochat.lib.common.R.color.purple_F0E9FF),
                `color`(com.obnetra.gochat.lib.common.R.color.purple_DAE9FF),
                `color`(com.obnetra.gochat.lib.common.R.color.purple_FFEBF9),
                `color`(com.obnetra.gochat.lib.common.R.color.purple_FFF3CA)
            )
        }else{
            intArrayOf(
                `color`(com.obnetra.gochat.lib.common.R.color.purple_5E4B76),
                `color`(com.obnetra.gochat.lib.common.R.color.purple_884A77),
                `color`(com.obnetra.gochat.lib.common.R.color.orange_9A7741)
            )
        }
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gradientDrawable.cornerRadius = 25f // 设置圆角半径
        view.background = gradientDrawable
    }

    /**
     * Selected rows share one drawable in both themes, while unselected rows pick a theme-specific
     * drawable. The price colour depends only on the theme, never on check.
     */
    private fun setSelectStyle(
        check: Boolean,
        ftvCoinRmb: TextView,
        clRoot: ConstraintLayout,
        isDark:Boolean = false
    ) {
        when (check) {
            true -> {
                clRoot.setBackgroundResource(R.drawable.rect_recharge_coin_select)
                if (isDark){
                    ftvCoinRmb.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                }else{
                    ftvCoinRmb.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                }

            }

            false -> {
                if (isDark){
                    clRoot.setBackgroundResource(R.drawable.rect_recharge_dark_coin_unselect)
                    ftvCoinRmb.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.white_ffffff))
                }else{
                    clRoot.setBackgroundResource(R.drawable.rect_recharge_coin_unselect)
                    ftvCoinRmb.setTextColor(`color`(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))

                }
            }
        }
    }

}
