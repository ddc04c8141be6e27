/*
 * Binds VoiceGame items into game list rows, and tapping the row, the name or the photo posts the
 * item to the VoiceChatEvent game-jump channel. Items whose url is "box" show a box drawable
 * picked from JSON progress data in ext. That drawable is applied after a short delay. Other items
 * load their icon. The row's tag holds the item bound last, so the delayed work can tell whether
 * the row was reused for another item. An OnGameClickListener set through the setter is called by
 * jumpH5.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatGameMoreBinding

class VoiceChatGameMoreAdapter : BaseAdapter<VoiceGame, ItemVoiceChatGameMoreBinding>() {
    private var clickListener: OnGameClickListener? = null
    override fun convert(holder: BindViewHolder<ItemVoiceChatGameMoreBinding>, item: VoiceGame) {
        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            VoiceChatEvent.dealGameJump().postValue(item)
        }
        holder.viewBinding.tvGameName.setOnDebouncedClickListener {
            VoiceChatEvent.dealGameJump().postValue(item)
        }
        holder.viewBinding.qivGamePhoto.setOnDebouncedClickListener {
            VoiceChatEvent.dealGameJump().postValue(item)
        }
        holder.viewBinding.tvGameName.text=item.name
        // The delayed callback in dealBoxGameUi compares against this tag, so it must be set
        // before that method runs.
        holder.viewBinding.rlRoot.tag = item
        if(item.url=="box"){
            // Clears any icon a recycled row loaded before, so only the box background shows.
            holder.viewBinding.qivGamePhoto.setImageDrawable(null)
            dealBoxGameUi(holder,item)
        }else{
            // Removes a box background that an earlier bind of this recycled view may have left.
            holder.viewBinding.qivGamePhoto.setBackgroundResource(0)
            holder.viewBinding.qivGamePhoto.loadImage(item.icon)
        }
    }

    private fun dealBoxGameUi(
        holder: BindViewHolder<ItemVoiceChatGameMoreBinding>,
        item: VoiceGame?
    ) {
        // Box progress is carried as JSON in the game's ext field
        val ext = item?.ext
        val gson = Gson()
        // If ext is null or empty, or fails to parse, this stays null and no background is set.
        var treasureData: GameBoxProgressData? = null
        if (!TextUtils.isEmpty(ext)) {
            try {
                treasureData = gson.fromJson(ext, object : TypeToken<GameBoxProgressData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (treasureData != null) {
            // The 100 ms delay means the row may be rebound before this runs, which is why the tag
            // is checked.
            holder.viewBinding.rlRoot.postDelayed({
                // Identity check: if the row now shows a different item, that item's own bind owns
                // the background.
                if (holder.viewBinding.rlRoot.tag !== item) return@postDelayed
                // Picks the drawable by box level, so boxId 2 gives icon_box_lv2_static. Values
                // outside 0 to 5 leave the background unchanged.
                when (treasureData.boxId) {
                    // Level 0 uses the same level 3 drawable as case 3.
                    0L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv3_static)
                    }
                    1L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv1_static)
                    }
                    2L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv2_static)
                    }
                    3L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv3_static)
                    }
                    4L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv4_static)
                    }
                    5L -> {
                        holder.viewBinding.qivGamePhoto.setBackgroundResource(R.drawable.icon_box_lv5_static)
                    }
                }
            }, 100)
        }
    }

    private fun jumpH5(item: VoiceGame?) {
        // With no listener registered the click is dropped.
        if (clickListener != null) {
            clickListener!!.onClick(item)
        }
    }

    interface OnGameClickListener {

        fun onClick(item: VoiceGame?)
    }

    /**
     * Replaces any listener set earlier; only one is held.
     */
    fun setOnGameClickListenerClickListener(listener: OnGameClickListener) {
        clickListener = listener
    }
}
