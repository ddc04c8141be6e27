/*
 * Binds each CP/BFF row: a debounced click anywhere on the row opens the relationship rank screen.
 * The first two users' avatars and a heart icon appear only when the list holds at least two
 * users, and the row type picks between CP and BFF images for both the heart and the rank label.
 * Rows with fewer than two users hide the avatars and heart but still show the label.
 */
package com.obnetra.gochat.module.dating.widget

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.CpAndBffBean
import com.obnetra.gochat.module.dating.databinding.ItemCpAndBffBinding

class CpAndBffAdapter : BaseAdapter<CpAndBffBean<ArrayList<BeanUserInfo>>, ItemCpAndBffBinding>() {

    override fun convert(holder: BindViewHolder<ItemCpAndBffBinding>, item: CpAndBffBean<ArrayList<BeanUserInfo>>) {
        // Safe cast: data that is not an ArrayList becomes null and is treated like an empty list.
        val list = item.data as? ArrayList<BeanUserInfo>

        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            AroHelper.Mine.goRelationshipRankActivity()
        }
        // Users beyond the second are ignored.
        if (!list.isNullOrEmpty() && list.size >= 2) {
            holder.viewBinding.flCpLeft.visible()
            holder.viewBinding.qivCpLeft.loadImage(list[0].avatar)
            holder.viewBinding.flCpRight.visible()
            holder.viewBinding.qivCpRight.loadImage(list[1].avatar)
            holder.viewBinding.ivCpLove.visible()
            // TYPE_CP uses the couple icons. Any other type value falls back to the BFF icons.
            val resId = if (item.type == CpAndBffBean.TYPE_CP) R.drawable.icon_couple_love else R.drawable.icon_bff_love
            holder.viewBinding.ivCpLove.setBackgroundResource(resId)
        } else {
            holder.viewBinding.flCpLeft.gone()
            holder.viewBinding.flCpRight.gone()
            holder.viewBinding.ivCpLove.gone()
        }
        // The label image is set whatever the list size, using the same type rule as the heart.
        val resId = if (item.type == CpAndBffBean.TYPE_CP) R.drawable.icon_rank_cp else R.drawable.icon_rank_bff
        holder.viewBinding.ivText.setBackgroundResource(resId)
    }

}
