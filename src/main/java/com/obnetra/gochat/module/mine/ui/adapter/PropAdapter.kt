/*
 * Binds store products into selectable cards showing price, pay-way icon, optional duration label
 * and a preview that varies by prop type. Holders are recycled, so each bind first hides the
 * type-specific views and restores the container ratio and cover height captured from the first
 * bind, then the type branch re-applies its own layout. Selection is single-choice and lives in
 * each item's isCheck flag: a click clears the previously checked item, refreshes that row, marks
 * the clicked item and hands it to itemClick.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils.getString
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.gcenum.PropPayWay
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPropBinding
import com.obnetra.gochat.lib.common.R as CommonR

class PropAdapter(
    val itemClick: (BeanStoreProduct) -> Unit,
) : BaseAdapter<BeanStoreProduct, ItemPropBinding>() {
    /**
     * These three hold the card's baseline layout, read once from the first holder bound and
     * restored on every later bind.
     */
    private var defaultsSaved = false
    private var defaultRatio: String? = null
    private var defaultCoverHeight = 0

    override fun onViewAttachedToWindow(holder: BindViewHolder<ItemPropBinding>) {
        super.onViewAttachedToWindow(holder)
        // Restarts the cover's pendant animation each time a card is attached, for example when it
        // scrolls back into view.
        holder.viewBinding.qivCover.refreshPendantAnim()
    }

    override fun convert(
        holder: BindViewHolder<ItemPropBinding>,
        item: BeanStoreProduct,
    ) {
        holder.viewBinding.apply {
            ftvExpiredTime.visibleOrGone(item.timeLimited)
            ftvExpiredTime.text = getString(
                R.string.mine_store_prop_expire,
                item.duration.toNormalNumber()
            )
            // The coin amount is formatted as a wallet string first, then passed through
            // toNormalNumber for display.
            ftvCoinCount.text = GoChatUtlis.toWalletLongStr(item.coin.toLong())
                .toNormalNumber()
            // Only the start drawable is set: the coin or crystal icon by payWay, and 0, meaning
            // no icon, for any other pay way.
            ftvCoinCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                when (item.payWay) {
                    PropPayWay.ppw_coin.type -> CommonR.drawable.icon_common_coin
                    PropPayWay.ppw_crystal.type -> CommonR.drawable.icon_common_crystal
                    else -> 0
                },
                0,
                0,
                0
            )
            // The checked border comes straight from isCheck, so rebinding after notifyItemChanged
            // shows the current selection.
            if (item.isCheck) {
                clPropContainer.setBackgroundResource(R.drawable.rect_prop_border_select)
            } else {
                clPropContainer.setBackgroundResource(R.drawable.rect_purple_border_unselect)
            }
            // Every type-specific view starts hidden; each branch below shows only the ones it
            // needs.
            cpvPrettyId.gone()
            rlPropExhibit.gone()
            ivPropPreviewPlay.gone()

            // Starts at 1 on each bind, so a mirrored cover cannot carry over to a different prop
            // type after recycling.
            var qivCoverScaleX = 1F

            // Mirror info card and join-room previews in right-to-left layouts
            if (LanguageHelper.isRtl() && (item.propType == PropType.it2_1_infoCard.type || item.propType == PropType.it2_1_joinRoom.type)) {
                qivCoverScaleX = -1F
            }

            qivCover.scaleX = qivCoverScaleX
            val containerParams = clPropContainer.layoutParams as ConstraintLayout.LayoutParams
            if (!defaultsSaved) {
                defaultRatio = containerParams.dimensionRatio
                defaultCoverHeight = qivCover.layoutParams.height
                defaultsSaved = true
            }
            // Restoring the baseline here matters: without it, a card once bound as a background
            // prop would keep the h,171:200 ratio and 116dp cover for other types.
            containerParams.dimensionRatio = defaultRatio
            clPropContainer.layoutParams = containerParams
            qivCover.layoutParams.height = defaultCoverHeight
            when (item.propType) {
                PropType.it2_1_account.type, PropType.it2_2_account.type -> {
                    cpvPrettyId.visible()
                    cpvPrettyId.setPrettyType(item.propType == PropType.it2_2_account.type)
                    // Pretty account IDs show only the ID view; a null propInfo or display name
                    // becomes an empty string.
                    cpvPrettyId.setPrettyIDText(item.propInfo?.getDisplayName() ?: "", 16)
                }

                PropType.it2_1_headFrame.type, PropType.it2_2_headFrame.type -> {
                    rlPropExhibit.visible()
                    qivCover.visible()
                    // Head frames load the picture and pendant together and, unlike other
                    // previews, show no play icon.
                    qivCover.loadPropPicAndPendant(item.propInfo?.pic, item.propInfo?.id)
                }

                PropType.it2_2_bg.type -> {
                    val params =
                        clPropContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Background props get a taller card: this ratio, a fixed 116dp cover and 8dp
                    // rounded preview corners, all undone by the reset above on the next bind.
                    params.dimensionRatio = "h,171:200"
                    clPropContainer.layoutParams = params
                    rlPropExhibit.visible()
                    qivCover.visible()
                    qivCover.layoutParams.height = 116.dpx()
                    qivCover.setPreviewImageRadius(8.dpx())
                    qivCover.loadPropPic(item.propInfo?.pic)
                    ivPropPreviewPlay.visible()
                }

                PropType.it2_1_msgBubble.type -> {
                    rlPropExhibit.visible()
                    qivCover.visible()
                    // Message bubbles preview from previewPic, while the other picture branches
                    // use pic.
                    qivCover.loadPropPic(item.propInfo?.previewPic)
                    ivPropPreviewPlay.visible()
                }

                else -> {
                    rlPropExhibit.visible()
                    qivCover.visible()
                    qivCover.loadPropPic(item.propInfo?.pic)
                    ivPropPreviewPlay.visible()
                }
            }
            // The clicked card's border is set directly and only the previously checked row is
            // rebound, e.g. with item 2 checked and item 5 clicked, item 2 is cleared and
            // refreshed. isCheck is set before itemClick, so the callback sees the item selected.
            // Clicking an already checked card clears it and then marks it again before its queued
            // rebind.
            clPropContainer.setOnDebouncedClickListener {
                holder.viewBinding.clPropContainer.setBackgroundResource(R.drawable.rect_prop_border_select)
                val index = data.indexOfFirst { it.isCheck }
                if (index != -1) {
                    data[index].isCheck = false
                    notifyItemChanged(index)
                }
                item.isCheck = true
                itemClick(item)
            }
        }
    }
}
