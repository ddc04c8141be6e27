/*
 * Binds each Country to a grid cell showing its flag image and name, and forwards taps to one
 * listener that the host screen installs through setOnCountryClickListener.
 */
package com.obnetra.gochat.lib.common.countrylist

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.databinding.ItemCountryBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage

class CountryAdapter : BaseAdapter<Country, ItemCountryBinding>() {
    /**
     * Only one listener is held, and a later set replaces it; until one is set, taps are ignored
     * because of the safe call.
     */
    private var listener: OnCountryClickListener? = null

    override fun convert(holder: BindViewHolder<ItemCountryBinding>, item: Country) {
        holder.viewBinding.qivCountryFlag.loadImage(item.flag)
        holder.viewBinding.tvCountryName.text = item.name
        // The debounced listener is attached again on each bind, so a recycled cell always reports
        // the item it currently shows.
        holder.viewBinding.llRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
    }

    fun setOnCountryClickListener(l: OnCountryClickListener) {
        listener = l
    }

    interface OnCountryClickListener {
        fun onClick(item: Country)
    }
}
