/*
 * Feeds a list of BeanGame items to a banner carousel; the list goes to the BannerAdapter base,
 * which calls onCreateHolder and onBindView for each page. Each page inflates item_game_banner,
 * shows the item's pic, and on a debounced tap finds the enclosing ChatFragment from the page's
 * view and hands it the item through checkGameH5Permission.
 */
package com.obnetra.gochat.module.message.ui.adapter.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.gochat.module.message.databinding.ItemGameBannerBinding
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.youth.banner.adapter.BannerAdapter

class GameBannerAdapter(val list: List<BeanGame> = listOf()) :
        BannerAdapter<BeanGame, GameBannerAdapter.GameBannerViewHolder>(list) {

    class GameBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemGameBannerBinding.bind(view)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GameBannerViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_game_banner, parent, false)
        return GameBannerViewHolder(view)
    }

    override fun onBindView(
            holder: GameBannerViewHolder?,
            data: BeanGame?,
            position: Int,
            size: Int
    ) {
        // Binding also runs for a null item, but the click handler below then does nothing.
        holder?.binding?.ivBanner?.loadImage(data?.pic)
        holder?.binding?.ivBanner?.setOnDebouncedClickListener {
            if (data != null) {
                // The fragment is looked up when the tap happens, so the banner must sit inside a
                // ChatFragment's view at that moment.
                holder.binding.clRoot.findFragment<ChatFragment>().checkGameH5Permission(data)
            }
        }
    }
}
