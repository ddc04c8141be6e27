/*
 * Renders each microphone-count option as an icon and a label, styled by whether the option is
 * selected, with a lock badge when it is locked. convert sets the first row's margin and then
 * calls loadMicIcon and setMicCount. Both helpers branch on the item's micNum against the nine
 * listed RoomMicType values and choose resources by isSelected. Taps on an unselected row go to
 * the one listener from setOnMicSelectListener. The adapter never changes isSelected itself, so
 * the caller must update the items and rebind for the highlight to move.
 */
package com.obnetra.gochat.module.dating.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R as DatingR
import com.obnetra.gochat.module.dating.bean.MicNumConfigItem
import com.obnetra.gochat.module.dating.databinding.ItemDatingMicTypeBinding
import org.jetbrains.anko.textColor

class DatingMicTypeAdapter : BaseAdapter<MicNumConfigItem,ItemDatingMicTypeBinding>() {
    /**
     * Null until set; taps before then are dropped.
     */
    private var listener: OnMicSelectListener ?= null
    override fun convert(holder: BindViewHolder<ItemDatingMicTypeBinding>,item: MicNumConfigItem) {
        (holder.viewBinding.llRoot.layoutParams as RecyclerView.LayoutParams).apply {
            // Only the first option gets a 12-unit start margin; all other rows are reset to 0 so
            // recycled views lose any earlier margin.
            marginStart = if (getItemPosition(item) == 0) ppx(12) else 0
            holder.viewBinding.llRoot.layoutParams = this
        }
        holder.viewBinding.apply {
            loadMicIcon(item.micNum,ivMic,item.isSelected)
            // A micNum matching none of the listed types leaves both the icon and the label text
            // untouched, so a recycled row would keep its previous image and count.
            setMicCount(item.micNum,tvMicCount,ivLock,item.isSelected,item.isLock)
            llRoot.setOnDebouncedClickListener {
                // Taps on the option that is already selected are ignored, so the listener fires
                // only when the choice would change.
                if (!item.isSelected){
                    listener?.onSelected(item)
                }
            }
        }
    }

    /**
     * Label color and lock image follow isSelected, and lock visibility follows isLock. These are
     * set on every call before the type check, so they are correct even for an unknown type. The
     * count is then written into one shared format string; for example, rmt_twelve formats that
     * string with "12".
     */
    private fun setMicCount(type:Int,textView: TextView,ivLock:ImageView,isSelected:Boolean,isLock:Boolean){
        textView.textColor = if (isSelected) color(R.color.purple_7e51ff) else  color(R.color.theme_text_G_color3)
        ivLock.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_lock_selected else DatingR.drawable.icon_mic_type_lock_normal)
        // gone rather than invisible, so an unlocked option takes no space for the lock.
        if (isLock) ivLock.visible() else ivLock.gone()
        when(type){
            RoomMicType.rmt_four.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"4")
            RoomMicType.rmt_eight.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"8")
            RoomMicType.rmt_nine.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"9")
            RoomMicType.rmt_ten.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"10")
            RoomMicType.rmt_twelve.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"12")
            RoomMicType.rmt_fourteen.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"14")
            RoomMicType.rmt_sixteen.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"16")
            RoomMicType.rmt_nineteen.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"19")
            RoomMicType.rmt_twenty.type -> textView.text = context.getString(DatingR.string.dating_mic_type_s_mic,"20")
        }
    }

    /**
     * Chooses the selected or the normal icon for each of the nine types; any other value leaves
     * the image as it was.
     */
    private fun loadMicIcon(type:Int,imgView: ImageView,isSelected:Boolean){
        when(type){
            RoomMicType.rmt_four.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_4_selected else DatingR.drawable.icon_mic_type_4_normal)
            RoomMicType.rmt_eight.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_8_selected else DatingR.drawable.icon_mic_type_8_normal)
            RoomMicType.rmt_nine.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_9_selected else DatingR.drawable.icon_mic_type_9_normal)
            RoomMicType.rmt_ten.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_10_selected else DatingR.drawable.icon_mic_type_10_normal)
            RoomMicType.rmt_twelve.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_12_selected else DatingR.drawable.icon_mic_type_12_normal)
            RoomMicType.rmt_fourteen.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_14_selected else DatingR.drawable.icon_mic_type_14_normal)
            RoomMicType.rmt_sixteen.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_16_selected else DatingR.drawable.icon_mic_type_16_normal)
            RoomMicType.rmt_nineteen.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_19_selected else DatingR.drawable.icon_mic_type_19_normal)
            RoomMicType.rmt_twenty.type -> imgView.setImageResource(if (isSelected) DatingR.drawable.icon_mic_type_20_selected else DatingR.drawable.icon_mic_type_20_normal)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnMicSelectListener(l: OnMicSelectListener){
        listener = l
    }

    interface OnMicSelectListener{
        fun onSelected(item:MicNumConfigItem)
    }
}
