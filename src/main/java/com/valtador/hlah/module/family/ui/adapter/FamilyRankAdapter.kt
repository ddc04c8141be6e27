/*
 * Binds ranked families into rows showing name, avatar, a second family-info view, rank number and
 * a two-line prestige block. Tapping a row opens that family's detail page by family id.
 */
package com.valtador.hlah.module.family.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem
import com.valtador.hlah.module.family.databinding.ItemFamilyRankBinding

class FamilyRankAdapter : BaseAdapter<BeanFamilyRankItem, ItemFamilyRankBinding>() {

    override fun convert(
        holder: BindViewHolder<ItemFamilyRankBinding>,
        item: BeanFamilyRankItem
    ) {
        with(holder.viewBinding) {
            tvNickname.text = item.family.name
            cusAvatar.setFamilyInfo(item.family, true)
            cusProDiaView.setFamilyInfo(item.family)

            // The rank is printed exactly as stored, with no formatting.
            ftvRankNum.text = "${item.rank}"

            // Builds two spans in tvPrestige. The first line holds the value shortened by cutQian,
            // in gold at size 13. A line break follows, then the prestige label in
            // half-transparent white at size 11. create() applies the spans to the view.
            SpanUtils.with(tvPrestige)
                .appendLine(GoChatUtlis.cutQian(item.value))
                .setForegroundColor(color(R.color.theme_text_Gold_color))
                .setFontSize(ppx(13))
                .append(string(com.valtador.hlah.module.family.R.string.family_prestige))
                .setForegroundColor(color(R.color.white_ffffff_50))
                .setFontSize(ppx(11))
                .create()

            // Navigates by family id, so the whole row acts as the link.
            root.setOnDebouncedClickListener {
                AroHelper.Family.goDetail(item.family.id)
            }
        }

    }
}
