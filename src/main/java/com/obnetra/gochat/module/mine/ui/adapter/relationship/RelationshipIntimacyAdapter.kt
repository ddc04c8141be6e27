/*
 * Lists couple candidates with their intimacy and a button to build a relationship with each of
 * them. Each row shows rightUser's avatar, pendant and nickname, the intimacy converted by
 * toEnergy and formatted by GoChatUtlis.cutQian, and an optional tips line. A non-empty tips
 * string shows that line, narrows the gap above the intimacy text and disables the build button.
 * Taps on the button, avatar and nickname reach OnUserItemClickListener with rightUser, and they
 * are only wired when rightUser is not null.
 */
package com.obnetra.gochat.module.mine.ui.adapter.relationship

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleInfoItem2
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toEnergy
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemRelationshipIntimacyBinding

class RelationshipIntimacyAdapter :
    BaseAdapter<CoupleInfoItem2, ItemRelationshipIntimacyBinding>() {
    private var listener: OnUserItemClickListener? = null

    override fun convert(
        holder: BindViewHolder<ItemRelationshipIntimacyBinding>,
        item: CoupleInfoItem2
    ) {
        val params = holder.viewBinding.clRoot.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets a 10 ppx top margin; every other row is set back to 0.
        params.topMargin =
            if (getItemPosition(item) == 0) 10.ppx() else 0
        holder.viewBinding.clRoot.layoutParams = params

        holder.viewBinding.tvIntimacy.apply {
            val llParams = holder.viewBinding.tvIntimacy.layoutParams as LinearLayout.LayoutParams
            // With tips, the intimacy line gets a 2 ppx top margin; without tips, it gets 6 ppx.
            if (item.tips.isNotEmpty()) {
                llParams.topMargin = 2.ppx()
            } else {
                llParams.topMargin = 6.ppx()
            }

            holder.viewBinding.tvIntimacy.layoutParams = llParams

        }
        holder.viewBinding.apply {
            cusAvatar.loadAvatarAndPendant(item.rightUser)
            tvNickname.setNicknameText(item.rightUser)
            tvIntimacy.text = context.getString(
                R.string.mine_your_intimacy_is,
                GoChatUtlis.cutQian(item.value.toEnergy())
            )
            tvTips.visibleOrGone(item.tips.isNotEmpty())
            tvTips.text = item.tips
            // The build button can be pressed only when tips is empty.
            tvBuildRelationship.isEnabled = item.tips.isEmpty()
        }
        val userInfo = item.rightUser
        holder.viewBinding.apply {
            // Old handlers are removed first, so a row whose rightUser is null does not keep the
            // handlers of the user it showed before.
            tvBuildRelationship.setOnClickListener(null)
            cusAvatar.setOnClickListener(null)
            tvNickname.setOnClickListener(null)
        }
        userInfo?.let {
            holder.viewBinding.apply {
                tvBuildRelationship.setOnDebouncedClickListener {
                    listener?.onBuildRelationshipClick(userInfo)
                }
                cusAvatar.setOnDebouncedClickListener {
                    listener?.goPersonalFragment(userInfo)
                }
                tvNickname.setOnDebouncedClickListener {
                    listener?.goPersonalFragment(userInfo)
                }
            }
        }
    }

    fun setOnUserItemClockListener(l: OnUserItemClickListener) {
        listener = l
    }

    interface OnUserItemClickListener {
        fun onBuildRelationshipClick(userInfo: BeanUserInfo)
        fun goPersonalFragment(userInfo: BeanUserInfo)
    }
}
