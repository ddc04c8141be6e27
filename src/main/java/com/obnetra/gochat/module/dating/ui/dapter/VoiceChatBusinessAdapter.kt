/*
 * Supplies Banner items to a banner carousel. Each page inflates item_game_banner and loads the
 * banner's pic with a 300 ms cross-fade. Debounced taps are passed on to the one listener set
 * through setOnBusinessBannerClickListener.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemGameBannerBinding
import com.youth.banner.adapter.BannerAdapter

class VoiceChatBusinessAdapter(val list: List<Banner> = emptyList()) :
    BannerAdapter<Banner, VoiceChatBusinessAdapter.GameBannerViewHolder>(list) {

    interface OnBusinessBannerClickListener {
        fun onClick(banner: Banner)
    }

    /**
     * Holds a single listener, and a new call replaces the old one. Until a listener is set, taps
     * are ignored.
     */
    private var clickListener: OnBusinessBannerClickListener? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GameBannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_game_banner, parent, false)!!
        return GameBannerViewHolder(view)
    }

    override fun onBindView(holder: GameBannerViewHolder?, data: Banner?, position: Int, size: Int) {

        holder?.binding?.ivBanner?.loadImage(data?.pic, crossFadeDuration = 300)
        // The click handler is set again on every bind and captures that position's data, so a
        // recycled holder reports its current banner. Null data produces no callback.
        holder?.binding?.ivBanner?.setOnDebouncedClickListener {
            if (data != null) {
                clickListener?.onClick(data)
            }
        }
    }

    fun setOnBusinessBannerClickListener(listener: OnBusinessBannerClickListener) {
        this.clickListener = listener
    }


    class GameBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder from the view inflated in onCreateHolder and is
         * reused on every bind.
         */
        val binding: ItemGameBannerBinding = ItemGameBannerBinding.bind(view)
    }
}
