/*
 * Fills each guild member row with the user's avatar, nickname, ID, income figures, gold, points,
 * mic days and mic times, and sends a tap on the row to the callback passed to the constructor.
 * The flag set through setIsCurMonth is read inside convert, so it only affects rows bound after
 * the call.
 */
package com.valtador.union.ui.adapter

import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.valtador.union.bean.BeanGuildMemberItem
import com.valtador.union.databinding.ItemGuildMemberBinding

class GuildMemberAdapter(val itemClick: (BeanGuildMemberItem) -> Unit) : BaseAdapter<BeanGuildMemberItem, ItemGuildMemberBinding>() {

    /**
     * Defaults to true, so today's mic time shows until setIsCurMonth(false) is called.
     */
    private var isCurMonth = true

    fun setIsCurMonth(isCurMon: Boolean) {
        isCurMonth = isCurMon
    }

    override fun convert(holder: BindViewHolder<ItemGuildMemberBinding>, item: BeanGuildMemberItem) {
        holder.viewBinding.apply {
            qivAvatar.loadImage(item.user?.avatar)
            tvNickname.text = item.user?.nickname
            // The pretty account is used only when it is neither null nor empty; otherwise the
            // plain account is shown.
            tvAccount.text = "ID:${if (item.user?.prettyAccount.isNullOrEmpty()) item.user?.account else item.user?.prettyAccount}"
            // A null income shows as "0" rather than blank.
            tvName1.text = item.anchorIncome ?: "0"
            tvName2.text = item.agentIncome ?: "0"
            tvName7.text = MTimeUtils.dateHourMin(item.todayMicTime)
            tvName3.text = "${item.gold}"
            tvName4.text = "${item.point}"
            tvName5.text = "${item.micDay}days"
            tvName6.text = MTimeUtils.dateHourMin(item.micTime)
            // tvName7 still gets its text above but is hidden when the list is not for the current
            // month.
            tvName7.visibleOrGone(isCurMonth)

            root.setOnDebouncedClickListener {
                itemClick(item)
            }
        }
    }
}
