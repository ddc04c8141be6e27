/*
 * Shows one page of gifts as a four-column grid and keeps the highlighted gift in a view model
 * owned by the parent fragment, so every page built by newInstance shares one selection.
 * newInstance packs the gift list, page number and optional starting selection into arguments.
 * initUI reads them back, observes the shared selection to redraw the grid, seeds it, and binds
 * the adapter. Tapping a cell posts an event and writes the shared value, which redraws each
 * observing page.
 */
package com.obnetra.gochat.module.dating.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemPkGiftBinding
import com.valtador.gift.databinding.FragmentGiftListBinding
import com.valtador.gift.viewmodels.SelectGiftViewModel

class DatingPkGiftFragment:BaseFragment<FragmentGiftListBinding>() {
    private var selectGift: GiftInfo? = null
    /**
     * Scoped to the parent fragment, not this one, so sibling pages read and write the same
     * selection.
     */
    private val selectGiftViewModel: SelectGiftViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val KEY_GIFT_PAGE: String = "page"
        const val KEY_GIFT_DATA: String = "list"
        const val KEY_SELECT_GIFT: String = "select_gift"

        // The list is copied into an ArrayList because putSerializable needs a Serializable; a
        // null selectGift is stored as-is.
        fun newInstance(child: List<GiftInfo>, page: Int,selectGift:GiftInfo?): DatingPkGiftFragment {
            val fragment = DatingPkGiftFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_GIFT_PAGE, page)
            bundle.putSerializable(KEY_GIFT_DATA, ArrayList(child))
            bundle.putSerializable(KEY_SELECT_GIFT,selectGift)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUI() {
        selectGift = arguments?.getSerializable(KEY_SELECT_GIFT) as? GiftInfo
        // Any selection change, including one made on a sibling page, redraws the whole grid so
        // the highlight moves.
        selectGiftViewModel.selectGiftLiveData.observe(this) {
            binding.rvGift.adapter?.notifyDataSetChanged()
        }
        // Only a non-null argument overwrites the shared value; with null, whatever the parent
        // already holds stays selected.
        if (selectGift != null) {
            selectGiftViewModel.selectGiftLiveData.value = selectGift
        }
        // A missing or wrong-typed list falls back to an empty list, giving an empty grid.
        val finalGifts: List<GiftInfo> = requireArguments().getSerializable(KEY_GIFT_DATA).let {
            it as? List<GiftInfo>
        } ?: listOf()
        requireArguments().getInt(KEY_GIFT_PAGE)
        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = object : BaseQuickAdapter<GiftInfo, BaseViewHolder>(R.layout.item_pk_gift, finalGifts.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: GiftInfo) {
                val binding = ItemPkGiftBinding.bind(holder.itemView)
                if (null == item) {
                    binding.root.invisible()
                    return
                } else {
                    binding.root.visible()
                }
                binding.ivGiftImage.loadImage(item.staticSrc)
                binding.tvGiftName.text = item.displayName
                binding.tvValue.text = item.coin.toCoin().toString()
                // The count is shown only when bagId is exactly -1; bagNum fills its text below.
                binding.tvCount.visibleOrGone(item.bagId != null && item.bagId == -1L)
                binding.ivGlobal.visibleOrGone(item.float)
                binding.ivVoice.visibleOrGone(item.soundEffect)
                binding.ivEffect.visibleOrGone(item.format == GiftFormat.gf_mp4.value)
                val badgeSrc = item.badgeSrc ?: ""
                if (badgeSrc.isNotEmpty()) {
                    // Holders are recycled, so the tag records which URL this cell currently
                    // expects; a late Glide callback for an earlier item fails the check below and
                    // is dropped.
                    binding.ivBadge.tag = badgeSrc
                    GlideApp.with(binding.ivBadge).asBitmap().load(badgeSrc).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (binding.ivBadge.tag == badgeSrc) {
                                binding.ivBadge.visible()
                                val param = binding.ivBadge.layoutParams
                                // The badge view is sized to the bitmap's pixel width and height.
                                param.width = resource.width
                                param.height = resource.height
                                binding.ivBadge.layoutParams = param
                                binding.ivBadge.setImageBitmap(resource)
                            }
                        }
                    })
                } else {
                    // Clearing the tag makes any pending badge load for the previous item fail its
                    // check.
                    binding.ivBadge.tag = ""
                    binding.ivBadge.gone()
                }
                item.bagNum?.let {
                    binding.tvCount.text = "x${it}"
                }

                // Matched by id, so a separate GiftInfo object with the same id is still
                // highlighted.
                val isSelect = selectGiftViewModel.selectGiftLiveData.value?.id == item.id
                if (isSelect) {
                    binding.llGift.setBackgroundResource(R.drawable.rect_pk_gift_select_bg)
                } else {
                    binding.llGift.setBackgroundResource(0)
                }

                binding.llGift.setOnClickListener {
                    // Tapping the already selected gift does nothing; otherwise the event is
                    // posted, then the shared value is set, which triggers the redraw.
                    if (selectGiftViewModel.selectGiftLiveData.value != item){
                        VoiceChatEvent.notifyPkGiftSelected().postValue(item)
                        selectGiftViewModel.selectGiftLiveData.value = item
                    }

                }
                // The scale animation runs only inside DatingPkGiftSelectDialog; it is cleared on
                // unselected cells so a recycled holder stops animating.
                if (parentFragment is DatingPkGiftSelectDialog) {
                    // 选中动效
                    if (isSelect) {
                        val anim = AnimationUtils.loadAnimation(context, com.valtador.gift.R.anim.anim_gift_select_scale)
                        binding.ivGiftImage.startAnimation(anim)
                    } else {
                        binding.ivGiftImage.clearAnimation()
                    }
                }

            }
        }
        binding.rvGift.adapter = adapter
    }
}
