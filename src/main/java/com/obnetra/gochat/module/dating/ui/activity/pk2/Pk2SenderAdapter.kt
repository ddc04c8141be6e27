/*
 * Binds one row of the PK contributor ranking, where each row carries an optional left-side and
 * right-side contributor with their amounts. Each side is filled only when its user is present,
 * and the top row gets a crown. Tapping an avatar opens that user's personal page.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk2

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanPk2ContributionItem
import com.obnetra.gochat.module.dating.databinding.ItemPk2DetialSenderBinding

/**
 * @describe PK打赏贡献者榜单Adapter
 */
class Pk2SenderAdapter :
    BaseAdapter<BeanPk2ContributionItem, ItemPk2DetialSenderBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemPk2DetialSenderBinding>, item: BeanPk2ContributionItem
    ) {
        holder.viewBinding.run {
            // A missing side is made invisible rather than gone, so the other side keeps its
            // column. This also hides any text left over from a previous row, since the let blocks
            // below skip a null side.
            clLeftContainer.visibleOrInvisible(item.leftUser != null)
            clRightContainer.visibleOrInvisible(item.rightUser != null)
            //皇冠 只在第一行且该侧用户不为空时显示
            ivTopCrown.visibleOrGone(item.leftUser != null && holder.bindingAdapterPosition == 0)
            ivRightTopCrown.visibleOrGone(item.rightUser != null && holder.bindingAdapterPosition == 0)
            item.leftUser?.let { info ->
                qivLeftAvatar.loadImage(info.avatar)
                mtvLeftNickname.setNicknameText(
                    info, 0, color(R.color.white)
                )
                ftvLeftNum.text = GoChatUtlis.cutQian(item.leftValue)
            }

            item.rightUser?.let { info ->
                qivRightAvatar.loadImage(info.avatar)
                mtvRightNickname.setNicknameText(
                    info, 0, color(R.color.white)
                )
                ftvRightNum.text = GoChatUtlis.cutQian(item.rightValue)
            }

            // Listeners are set on every bind, replacing the previous row's listeners, and they
            // read the current item, so a reused view never opens the wrong user; on a null side
            // the tap does nothing.
            qivLeftAvatar.setOnDebouncedClickListener {
                item.leftUser?.let { info -> AroHelper.Mine.goPersonalDetail(info.id) }
            }
            qivRightAvatar.setOnDebouncedClickListener {
                item.rightUser?.let { info -> AroHelper.Mine.goPersonalDetail(info.id) }
            }
        }
    }
}
