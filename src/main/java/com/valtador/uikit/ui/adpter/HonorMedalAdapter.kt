/*
 * Binds each medal item to a row by drawing it through cmvMedal.addHonorMedalByLevel with the
 * item's id and lv. When the adapter is built with isMatch true, every row's root is stretched to
 * the full parent width.
 */
package com.valtador.uikit.ui.adpter

import android.view.ViewGroup
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.valtador.uikit.databinding.ItemUserAdvancedMedalBinding

class HonorMedalAdapter(private val isMatch: Boolean = false) :
    BaseAdapter<BeanUseMedal, ItemUserAdvancedMedalBinding>() {
    fun isMatch(): Boolean = isMatch

    override fun convert(
        holder: BindViewHolder<ItemUserAdvancedMedalBinding>, item: BeanUseMedal,
    ) {
        holder.viewBinding.apply {
            if (isMatch)
                // The flag is fixed for the adapter's lifetime, so every bound row gets the same
                // width treatment.
                root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            cmvMedal.addHonorMedalByLevel(item.id, item.lv)
        }
    }
}
