/*
 * Fills each guild review row with the avatar, the nickname, a two-colour line holding the ID and
 * the creation date, and a label chosen from the review status. Tapping a row opens UnionActivity
 * on the ReviewingDetail page and passes it this adapter's type and the tapped item.
 */
package com.valtador.union.ui.adapter

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.bean.BeanGuildAudit
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.ItemGuildReviewBinding
import com.valtador.union.ui.UnionActivity

class GuildReviewAdapter(val type: Int) : BaseAdapter<BeanGuildAudit, ItemGuildReviewBinding>() {

    override fun convert(holder: BindViewHolder<ItemGuildReviewBinding>, item: BeanGuildAudit) {
        holder.viewBinding.apply {
            qivAvatar.load(item.user?.avatar)
            tvName.text = item.user?.nickname ?: ""
            // Unlike the member list, the account is used only when the pretty account is null, so
            // an empty pretty account shows as a bare "ID: ".
            SpanUtils.with(tvAccount)
                .append("ID: ${item.user?.prettyAccount ?: item.user?.account}").setForegroundColor(color(R.color.theme_text_G_color3))
                .append("  ${MTimeUtils.millis2String(item.createTime, MTimeUtils.DATE_FORMATE_yyyy_MM_dd)}").setForegroundColor(color(R.color.theme_text_G_color4))
                .create()
            // Status 0 gets the guild_review label, and every other status value gets
            // guild_review_detail.
            tvReview.text = string(if (item.status == 0) {
                com.valtador.union.R.string.guild_review
            } else {
                com.valtador.union.R.string.guild_review_detail
            })

            root.setOnDebouncedClickListener {
                // The detail page reads "extraType" and "extraData" under these exact keys.
                // bundleOf accepts the item only if it is a type a Bundle can hold, such as
                // Parcelable or Serializable.
                UnionActivity.go(root.context, GuildFrom.ReviewingDetail.type, bundleOf("extraType" to type, "extraData" to item))
            }
        }
    }
}
