/*
 * Binds voice-room cards with load-more support: a lock icon, name, avatar with pendant frame and
 * online count. The first item gets a 12-unit start inset. Tapping a card first tells the optional
 * listener and then opens the voice chat for the room's id and type. The pendant animation is
 * restarted whenever a card is reattached.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemDatingExploreRoomBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import android.widget.TextView

class DatingExploreRoomAdapter : BaseQuickAdapter<CountryRoom, BaseViewHolder>(R.layout.item_dating_explore_room),
    LoadMoreModule {
    private var listener: OnRoomClickListener? = null
    override fun convert(holder: BaseViewHolder, item: CountryRoom) {
        ItemDatingExploreRoomBinding.bind(holder.itemView)
            .run {
                rlRoot.updateLayoutParams<RecyclerView.LayoutParams> {
                    // getItemPosition looks the item up in data. The margin is set on both
                    // branches because a recycled first-row view would otherwise keep its inset.
                    marginStart = if (getItemPosition(item) == 0) ppx(12) else 0
                }
                item.run {
                    if (lock) ivRoomLock.visible() else ivRoomLock.gone()
                    tvRoomName.text = name
                    // The pendant id is null when the room has no frame.
                    cravRoomAvatar.loadAvatarAndPendant(cover, this.frame?.id)
                    tvOnlineMember.text = "$onlineNum"
                    // The click handler is replaced on every bind and captures this item, so a
                    // recycled view always acts on the room it currently shows.
                    rlRoot.setOnDebouncedClickListener {
                        listener?.onClick(item)
                        VoiceChatHelper.getInstance().goVoiceChat(context, id, type)
                    }
                }
            }
    }

    interface OnRoomClickListener {
        fun onClick(item: CountryRoom)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            // Any exception is printed and swallowed, so a failing pendant refresh does not
            // interrupt scrolling.
            holder?.getView<CusVoiceRoomAvatarView>(R.id.crav_room_avatar)?.refreshPendantAnim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示热度（除以100后格式化）
     */
    private fun setVoiceRoomHot(textView: TextView, hot: Long) {
        // Long division truncates, so for example 12399 becomes 123 before cutQian formats it.
        textView.text = GoChatUtlis.cutQian(hot / 100)
    }

    /**
     * 房间点击事件监听
     *
     * @param l
     */
    fun setOnRoomClickListener(l: OnRoomClickListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = l
    }
}
