/*
 * Shows PK ranking rows numbered from 4, each with the user's avatar and pendant, nickname,
 * account info and a score formatted by GoChatUtlis.cutQian. Tapping the avatar opens that user's
 * personal detail page through AroHelper when the entry has a user.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanPkRankItem
import com.obnetra.gochat.module.dating.databinding.ItemPk2RankBoardBinding

class Pk2RankAdapter : BaseQuickAdapter<BeanPkRankItem, BaseViewHolder>(R.layout.item_pk2_rank_board) {
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Restarts the avatar pendant animation each time a row reattaches. Any exception is only
        // printed, so a failure here does not stop the row from showing.
        try {
            holder.getView<CusAvatarView>(R.id.cus_avatar).refreshPendantAnim()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: BeanPkRankItem) {
        ItemPk2RankBoardBinding.bind(holder.itemView).apply {
            // Position 0 is labelled 4 and position 6 is labelled 10.
            ftvRankNum.text = "${holder.bindingAdapterPosition + 4}"

            item.user.let { user ->
                cusAvatar.loadAvatarAndPendant(user)
                tvNickname.setNicknameText(user, textColor = color(R.color.white))
                // user may be null. The avatar and nickname calls receive it as is, but
                // setUserInfo runs only for a non-null user.
                if (user != null) {
                    cpvAccount.setUserInfo(user)
                }
            }

            val expStr = GoChatUtlis.cutQian(item.value)

            ftvPkExp.text = expStr

            cusAvatar.setOnDebouncedClickListener {
                item.user?.let {
                    AroHelper.Mine.goPersonalDetail(it.id)
                }
            }
        }
    }
}
