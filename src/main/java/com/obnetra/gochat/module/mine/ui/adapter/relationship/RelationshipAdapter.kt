/*
 * Binds one relationship record into a list row. The avatar is clipped to a shape from
 * RelationshipAvatarPathGenerator and loaded, and the border background is picked from the
 * record's type and relation name. The day count, start date and intimacy lines are then filled
 * in. Taps on the row and on the remove button go to the listener set with
 * setOnRelationshipItemClickListener, and both pass the record's target user. setIsMy decides
 * whether the remove button shows; the flag is read during convert, so a change appears only on
 * rows bound after it.
 */
package com.obnetra.gochat.module.mine.ui.adapter.relationship

import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.RelationshipAvatarPathGenerator
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.RelationshipItem
import com.obnetra.gochat.module.mine.databinding.ItemRelationshipBinding
import com.obnetra.gochat.module.mine.utils.RelationshipUtils
import com.yxf.clippathlayout.PathInfo

class RelationshipAdapter : BaseAdapter<RelationshipItem, ItemRelationshipBinding>() {
    private var listener: OnRelationshipItemClickListener? = null
    private var isMy: Boolean = false

    override fun convert(holder: BindViewHolder<ItemRelationshipBinding>, item: RelationshipItem) =
        holder.viewBinding.run {

            // The clip path is rebuilt on every bind, with anti-aliasing turned off.
            PathInfo.Builder(RelationshipAvatarPathGenerator(), ivAvatar)
                .setApplyFlag(1)
                .setClipType(0)
                .setAntiAlias(false)
                .create()
                .apply()
            tvRemoveRelationship.visibleOrGone(isMy)
            tvRemoveRelationship.setOnDebouncedClickListener {

            }


            ivBorder.setBackgroundResource(
                RelationshipUtils.getRelationshipChainItemBg(
                    item.type,
                    item.relationName
                )
            )
            ivAvatar.loadImage(item.target.avatar)
            // Days from relationTime to the server clock. A result of 0 or less still shows "1
            // Day", so a relationship made today reads "1 Day", and one with diffDay 5 reads "5
            // Day".
            val diffDay = MTimeUtils.diffDay(item.relationTime, MTimeUtils.getServerMillis())
            ftvDay.text =
                if (diffDay <= 0) "1 Day" else "$diffDay Day"
            tvRelationshipName.text = item.relationName
            tvDayUntilNow.text = context.getString(
                R.string.mine_relationship_date_until_now, TimeUtils.millis2String(
                    item.relationTime, MTimeUtils.DATE_FORMATE_yy_MMdd
                )
            )
            tvIntimacy.text = context.getString(
                R.string.mine_relationship_intimacy,
                GoChatUtlis.cutQian(item.value / 100)
            )

            // Handlers are set on each bind so they capture this row's item; with no listener set,
            // taps do nothing.
            tvRemoveRelationship.setOnDebouncedClickListener {
                listener?.onRemoveRelationship(item.target)
            }

            clRoot.setOnDebouncedClickListener {
                listener?.onGoPersonalFragment(item.target)
            }
        }

    fun setOnRelationshipItemClickListener(l: OnRelationshipItemClickListener) {
        listener = l
    }

    fun setIsMy(isMy: Boolean) {
        this.isMy = isMy
    }

    interface OnRelationshipItemClickListener {

        //移除关系
        fun onRemoveRelationship(user: BeanUserInfo)

        //进入个人页面
        fun onGoPersonalFragment(user: BeanUserInfo)

    }
}
