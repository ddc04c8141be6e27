/*
 * Shows the relationship types to choose from, each with an icon and local name from
 * RelationshipUtils and a background that follows isSelected. The icon's scale is animated from
 * the item's flags: a selected item grows, and an item with preSelected set shrinks back once and
 * has that flag cleared. Taps on an unselected item go to OnSelectedListener. The adapter never
 * changes isSelected itself, so the caller must update the flags and rebind for the new state to
 * appear.
 */
package com.obnetra.gochat.module.mine.ui.adapter.relationship

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemRelationshipBuildTypeBinding
import com.obnetra.gochat.module.mine.utils.RelationshipUtils

class RelationshipBuildTypeAdapter :
    BaseAdapter<BeanRelationshipBuildType, ItemRelationshipBuildTypeBinding>() {
    private var listener: OnSelectedListener? = null

    override fun convert(
        holder: BindViewHolder<ItemRelationshipBuildTypeBinding>,
        item: BeanRelationshipBuildType
    ) {
        // Marks the holder as not recyclable, so a view left scaled by the animation is not reused
        // for another item.
        holder.setIsRecyclable(false)
        val params = holder.viewBinding.clRoot.layoutParams as RecyclerView.LayoutParams
        // Only the item at position 0 gets a 12 ppx start margin; every other row is set back to
        // 0.
        params.marginStart =
            if (getItemPosition(item) == 0) 12.ppx() else 0
        holder.viewBinding.clRoot.layoutParams = params
        val animator = AnimatorSet()

        holder.viewBinding.apply {
            ivTypeIcon.loadImage(RelationshipUtils.getRelationshipIcon(item.type))
            tvTypeName.text = RelationshipUtils.getRelationshipLocalName(item.type)
            startAnim(animator, item, ivTypeIcon)
            if (item.isSelected) {
                clRoot.setBackgroundResource(R.drawable.rect_relationship_choose_bg_selected)
            } else {
                clRoot.setBackgroundResource(R.drawable.rect_relationship_choose_bg_normal)
            }
            clRoot.setOnDebouncedClickListener {
                // Tapping the item that is already selected does nothing.
                if (!item.isSelected) {
                    listener?.onSelected(item)
                }
            }
        }
    }

    private fun startAnim(
        animator: AnimatorSet,
        item: BeanRelationshipBuildType,
        view: View
    ) {
        animator.cancel()
        // A selected item scales from 1 to 1.5 on both axes over 150 ms, accelerating. If neither
        // flag is set, no animation starts.
        if (item.isSelected) {
            val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
            val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
            animator.play(animScaleX).with(animScaleY)
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 150
            animator.start()
        } else if (item.preSelected) {
            val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f)
            val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f)
            // Cleared so the shrink plays only once; a later bind of the same item starts no
            // animation.
            item.preSelected = false
            animator.play(animScaleX).with(animScaleY)
            animator.interpolator = AccelerateInterpolator()
            animator.duration = 150
            animator.start()
        }
    }

    fun setOnSelectedListener(l: OnSelectedListener) {
        listener = l
    }

    interface OnSelectedListener {
        fun onSelected(item: BeanRelationshipBuildType)
    }
}
