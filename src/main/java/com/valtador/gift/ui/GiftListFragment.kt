/*
 * Shows one page of gifts as a four-column grid and keeps its cells in step with the shared gift
 * selection. The page's gifts arrive through the arguments built by newInstance, and each cell
 * binds an image, name, price, feature icons, an optional week-star avatar and an asynchronously
 * loaded badge. The selection lives in SelectGiftViewModel, scoped to the parent fragment, so
 * pages under the same parent share it. GiftViewModel is scoped two levels up; it gets a combo
 * refresh signal, and it gets the selected gift when this page's position matches the current tag.
 */
package com.valtador.gift.ui

import android.graphics.Bitmap
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.R
import com.valtador.gift.databinding.FragmentGiftListBinding
import com.valtador.gift.databinding.ItemChatGiftBinding
import com.valtador.gift.viewmodels.GiftViewModel
import com.valtador.gift.viewmodels.SelectGiftViewModel
import org.jetbrains.anko.textColorResource

class GiftListFragment : BaseFragment<FragmentGiftListBinding>() {

    companion object {
        const val KEY_GIFT_DATA = "list"
        const val KEY_GIFT_PAGE = "page"
        /**
         * The list is copied into an ArrayList so it can be stored in the bundle as a
         * Serializable, which initUI reads back under KEY_GIFT_DATA.
         */
        fun newInstance(
            child: List<GiftInfo>,
            page: Int
        ): GiftListFragment {
            return GiftListFragment().apply {
                arguments = bundleOf(
                    KEY_GIFT_PAGE to page,
                    KEY_GIFT_DATA to ArrayList(child)
                )
            }
        }
    }

    /**
     * Resolved lazily on first access, so requireParentFragment throws then if this fragment is
     * not nested two fragment levels deep.
     */
    private val giftViewModel: GiftViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })
    /**
     * Any fragment that uses the same parent as owner gets this same instance.
     */
    private val selectGiftViewModel: SelectGiftViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun initUI() {
        // Every selection change rebinds all cells so the highlight moves. The selection is
        // forwarded only when the tag state equals this page's position, for example tag 2 with
        // myPosition 2.
        selectGiftViewModel.selectGiftLiveData.observe(this) {
            binding.rvGift.adapter?.notifyDataSetChanged()
            giftViewModel.refreshCombSate.postValue(Any())
            if (giftViewModel.nowSelectTagState.value == selectGiftViewModel.myPosition.value) {
                giftViewModel.selectGiftState.postValue(it)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val list = requireArguments().getSerializable(KEY_GIFT_DATA) as? List<GiftInfo?> ?: arrayListOf()
        requireArguments().getInt(KEY_GIFT_PAGE)
        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter =
            object : BaseQuickAdapter<GiftInfo?, BaseViewHolder>(R.layout.item_chat_gift, list.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: GiftInfo?) = with(ItemChatGiftBinding.bind(holder.itemView)) {
                    if (item == null) {
                        // Invisible rather than gone, so a null entry still takes up its slot in
                        // the four-column grid.
                        root.invisible()
                        return@with
                    } else {
                        root.visible()
                    }
                    ivGiftImage.loadImage(item.staticSrc)
                    tvGiftName.text = item.displayName
                    tvValue.text = item.coin.toCoin().toString()
                    if (item.giftWeekStarInfo?.has == true) {
                        ivBorder.visible()
                        weekStarAvatar.visible()
                        weekStarAvatar.loadAvatarWithBoder(item.giftWeekStarInfo?.avatar)
                    } else {
                        ivBorder.gone()
                        weekStarAvatar.gone()
                    }
                    // Only type 5 gets the crystal colour and icon; every other type falls through
                    // to the coin styling.
                    if (item.type == 5) {//厅钻
                        tvValue.textColorResource = com.obnetra.gochat.lib.common.R.color.blue_93aaff
                        tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            com.obnetra.gochat.lib.common.R.drawable.icon_gift_crystal, 0, 0, 0
                        )
                    } else {//金豆
                        tvValue.textColorResource = com.obnetra.gochat.lib.common.R.color.theme_text_Y_color
                        tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gift_coin, 0, 0, 0)
                    }
                    // The count label shows only for items whose bagId is -1L; its text is set
                    // further down from bagNum.
                    tvCount.visibleOrGone(item.bagId == -1L)
                    ivGlobal.visibleOrGone(item.float)
                    ivVoice.visibleOrGone(item.soundEffect)
                    ivCombo.visibleOrGone(item.comboCfg?.has)
                    ivEffect.visibleOrGone(item.format == GiftFormat.gf_mp4.value)
                    val url = item.badgeSrc.orEmpty()
                    if (url.isNotEmpty()) {
                        // The tag is written before the load starts, so a callback from an earlier
                        // binding of this recycled view compares against the new URL and is
                        // ignored.
                        ivBadge.tag = url
                        GlideApp.with(ivBadge).asBitmap().load(url)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // the view may have been rebound to another badge meanwhile
                                    if (ivBadge.tag == url) {
                                        ivBadge.visible()
                                        ivBadge.updateLayoutParams {
                                            // The badge view is sized to the bitmap's own pixel
                                            // dimensions rather than a fixed layout size.
                                            this.width = resource.width
                                            this.height = resource.height
                                        }
                                        ivBadge.setImageBitmap(resource)
                                    }
                                }
                            })
                    } else {
                        // Clearing the tag makes any badge load still pending for this view fail
                        // its tag check, so the badge stays hidden.
                        ivBadge.tag = ""
                        ivBadge.gone()
                    }
                    item.bagNum?.let {
                        // bagNum is converted with toInt(), so a count of 3 shows as x3.
                        tvCount.text = "x${it.toInt()}"
                    }
                    // The highlight, select animation and click handling apply only under a
                    // GiftFragment parent; under any other parent the cells only display.
                    if (parentFragment is GiftFragment) {
                        // Matching is by id, so a different GiftInfo instance with the same id is
                        // still highlighted.
                        llGift.isSelected = selectGiftViewModel.selectGiftLiveData.value?.id == item.id
                        if (llGift.isSelected) {
                            ivGiftImage.startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    com.valtador.gift.R.anim.anim_gift_select_scale
                                )
                            )
                        } else {
                            ivGiftImage.clearAnimation()
                        }
                        llGift.setOnClickListener {
                            Mloger.D(item.toString())
                            // Setting the value runs the observer in initUI, which rebinds every
                            // page sharing this view model. The inequality check skips that work
                            // when the same gift is tapped again.
                            if (selectGiftViewModel.selectGiftLiveData.value != item) {
                                selectGiftViewModel.selectGiftLiveData.value = item
                            }
                        }
                    }
                }
            }
        binding.rvGift.adapter = adapter
        // After a bag gift is sent, all cells are rebound so the displayed bag counts pick up the
        // change.
        EventHelper.bagGiftSendRefreshCountEvent.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }
}
