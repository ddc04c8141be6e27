/*
 * Binds each honor medal row. When the adapter is built with isMatch true, the row root is
 * stretched to full parent width. A row whose medal field is non-null draws that medal at level
 * lv. A null medal leaves the medal view as it was bound.
 */
package com.obnetra.gochat.module.mine.ui.adapter.medal.honor

import android.view.ViewGroup
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.valtador.uikit.databinding.ItemUserAdvancedMedalBinding

/**

* 荣耀勋章
 */
class HonorMedalAllAdapter(val isMatch: Boolean = false) :
    BaseAdapter<BeanMedal, ItemUserAdvancedMedalBinding>() {


    override fun convert(holder: BindViewHolder<ItemUserAdvancedMedalBinding>, item: BeanMedal) {
        holder.viewBinding.let {
            if (isMatch) it.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (item.medal != null)
                it.cmvMedal.addHonorMedalByLevel(item.medal!!, item.lv)
        }
    }
}
