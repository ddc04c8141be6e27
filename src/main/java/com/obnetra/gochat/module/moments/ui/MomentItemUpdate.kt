/*
 * Bundles the arguments of MomentDetailActivity.updateMomentItem into a no-argument function so
 * the update can be handed around and run later, forwarding all five values unchanged.
 */
package com.obnetra.gochat.module.moments.ui

import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeItemBinding
import kotlin.jvm.internal.Ref

class MomentItemUpdate(
    private val ref: Ref.ObjectRef<*>,
    private val list: List<*>,
    private val item: PictureItem,
    private val activity: MomentDetailActivity,
    private val binding: ItemMomentHomeItemBinding
) : () -> Any? {
    override fun invoke(): Any? {
        return MomentDetailActivity.updateMomentItem(
            ref, list, item, activity, binding
        )
    }

}
