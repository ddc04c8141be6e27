/*
 * Binds game cards of one layout whose cover height depends on the game's iconType, then loads the
 * cover icon with a fallback drawable and posts the game through goH5GameEvent on tap. The
 * layout's own cover height is kept from the first bind so that recycled covers resized to 120 or
 * 64 can be put back.
 */
package com.valtador.hlah.module.games.ui.adapter

import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.databinding.ItemGameTabListGameNormalV2Binding
import com.valtador.hlah.module.games.event.GamesMainEvent

class GameTabListAdapterV2:BaseQuickAdapter<GameTabListItem, BaseViewHolder>(R.layout.item_game_tab_list_game_normal_v2) {
    private val dm16 = 16.ppx()
    private val dm10 = 10.ppx()
    private val dm20 = 20.ppx()
    /**
     * The cover height from the layout, taken from the first view bound before it is changed.
     */
    private var defaultCoverHeight: Int? = null
    private val radii =  floatArrayOf(
        dm10.toFloat(), dm10.toFloat(), // 左上
        dm20.toFloat(), dm20.toFloat(), // 右上
        dm10.toFloat(), dm10.toFloat(), // 右下
        dm20.toFloat(), dm20.toFloat()  // 左下
    )
    override fun convert(holder: BaseViewHolder, item: GameTabListItem) {
        val binding = ItemGameTabListGameNormalV2Binding.bind(holder.itemView)
        // iconType 1 gives a 120 cover and 2 or 3 give 64. Any other value, null included, gets
        // the height the layout gives the cover.
        val coverHeight = defaultCoverHeight ?: binding.ivCovert.layoutParams.height.also { defaultCoverHeight = it }
        when(item.game?.iconType){
            1-> {
                // Every branch sets the height, so a recycled cover never keeps the last item's
                // size; the cast needs the cover's parent to be a FrameLayout.
                binding.ivCovert.layoutParams = (binding.ivCovert.layoutParams as FrameLayout.LayoutParams).apply {
                    height = 120.ppx()
                }
            }
            2-> {
                binding.ivCovert.layoutParams = (binding.ivCovert.layoutParams as FrameLayout.LayoutParams).apply {
                    height = 64.ppx()
                }
            }
            3-> {
                binding.ivCovert.layoutParams = (binding.ivCovert.layoutParams as FrameLayout.LayoutParams).apply {
                    height = 64.ppx()
                }
            }
            else -> {
                binding.ivCovert.layoutParams = (binding.ivCovert.layoutParams as FrameLayout.LayoutParams).apply {
                    height = coverHeight
                }
            }
        }

        // Placeholder and error share one drawable, so a failed load looks like a loading one.
        binding.ivCovert.load(item.game?.icon){
            placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.rect_blue_7e93ff_round10
            errorResId =  com.obnetra.gochat.lib.common.R.drawable.rect_blue_7e93ff_round10
        }

        binding.clRoot.setOnDebouncedClickListener {
            // Read at tap time; nothing is posted when the item has no game.
            item.game?.let { needData ->
                GamesMainEvent.goH5GameEvent().postValue(needData)
            }
        }
    }

}
