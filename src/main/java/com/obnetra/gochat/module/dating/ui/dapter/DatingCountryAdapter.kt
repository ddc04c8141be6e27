/*
 * Renders country chips in one of three shapes chosen by item.type: type 1 shows only the llMore
 * block, type 2 a "HOT" text chip, and any other type a flag followed by the country code.
 * Selection is a single country code held by the adapter, and any chip whose countryCode matches
 * it gets the highlighted background and white text. selectedCountry moves the highlight by
 * rebinding only the newly selected row and the previously selected row. setSelectedCountryCode
 * only stores the code, so it takes effect on the next bind.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.dating.databinding.ItemDatingCountryBinding

class DatingCountryAdapter : BaseAdapter<Country, ItemDatingCountryBinding>() {
    /**
     * The single selection shared by every row; convert compares each item's countryCode against
     * it.
     */
    private var selectedCountryCode = ""

    override fun convert(holder: BindViewHolder<ItemDatingCountryBinding>, item: Country) {
        val lp = holder.viewBinding.tvCountryName.run {
            this.layoutParams as LinearLayout.LayoutParams
        }
        // Rows are recycled, so each branch sets background, visibility and margin itself instead
        // of relying on what a previous item left on the view.
        when (item.type) {
            1 -> {
                holder.viewBinding.root.setBackgroundResource(R.drawable.rect_grey_f3f3f5_round10)
                holder.viewBinding.llMore.visible()
                holder.viewBinding.qivCountryFlag.gone()
                holder.viewBinding.tvCountryName.gone()
            }
            2 -> {
                if (item.countryCode == selectedCountryCode) {
                    holder.viewBinding.root.setBackgroundResource(R.drawable.rect_a35f6_round10)
                    holder.viewBinding.tvCountryName.setTextColor(color(com.obnetra.gochat.module.dating.R.color.white))
                } else {
                    holder.viewBinding.root.setBackgroundResource(R.drawable.rect_grey_f3f3f5_round10)
                    holder.viewBinding.tvCountryName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                }
                holder.viewBinding.llMore.gone()
                holder.viewBinding.qivCountryFlag.gone()
                // Reset to zero because a recycled flag row would otherwise keep its 6dp gap
                // before the text.
                holder.viewBinding.tvCountryName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = 0
                }
                // The chip still highlights when its own countryCode equals the selected code,
                // even though the code itself is not displayed.
                holder.viewBinding.tvCountryName.text = "HOT"
                holder.viewBinding.tvCountryName.visible()
            }
            else -> {
                if (item.countryCode == selectedCountryCode) {
                    holder.viewBinding.root.setBackgroundResource(R.drawable.rect_a35f6_round10)
                    holder.viewBinding.tvCountryName.setTextColor(color(com.obnetra.gochat.module.dating.R.color.white))
                } else {
                    holder.viewBinding.root.setBackgroundResource(R.drawable.rect_grey_f3f3f5_round10)
                    holder.viewBinding.tvCountryName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                }
                holder.viewBinding.qivCountryFlag.loadImage(item.flag)
                holder.viewBinding.tvCountryName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = dpx(6)
                }
                // The visible label is the code plus one trailing space, for example "US ".
                holder.viewBinding.tvCountryName.text = "${item.countryCode} "
                holder.viewBinding.llMore.gone()
                holder.viewBinding.qivCountryFlag.visible()
                holder.viewBinding.tvCountryName.visible()
            }
        }
        // Mirrors the arrow horizontally so it points the other way in right-to-left layouts.
        if (LanguageHelper.isRtl()) {
            holder.viewBinding.ivRightArrow.rotationY = 180F
        }
    }

    /**
     * Re-selecting the current code returns early, so nothing is rebound. Both indices are looked
     * up before the field changes, because the old row can only be found with the old code.
     * Example: "US" is selected at index 3 and "IN" is passed at index 5, so rows 5 and 3 are
     * rebound. A code that is not in data yields -1 and that row is skipped.
     */
    fun selectedCountry(countryCode: String) {
        if (countryCode == selectedCountryCode) {
            return
        }
        val indexNew = data.indexOfFirst { it.countryCode == countryCode }
        val indexOld = data.indexOfFirst { it.countryCode == selectedCountryCode }
        selectedCountryCode = countryCode
        if (indexNew >= 0 && indexNew < data.size) notifyItemChanged(indexNew)
        if (indexOld >= 0 && indexOld < data.size) notifyItemChanged(indexOld)
    }

    /**
     * Stores the code without any notify call, so rows already on screen keep their old highlight
     * until they are bound again.
     */
    fun setSelectedCountryCode(countryCode: String) {
        selectedCountryCode = countryCode
    }
}
