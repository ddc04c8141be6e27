/*
 * Shows one page of gifts as a grid and shares the chosen gift through a view model owned by the
 * grandparent fragment. newInstance packs the page's gifts and page number into the arguments, and
 * initUI reads them back, sizes the grid and binds each cell. Tapping a cell writes that gift into
 * selectGiftState. The observer then redraws every cell, so only the matching id shows as selected
 * and animated, and it posts to refreshCombSate. Selection styling and click handling are bound
 * only when the parent fragment is a ChatCpGiftFragment.
 */
package com.valtador.gift.ui.cp

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.R
import com.valtador.gift.databinding.FragmentChatCpGiftListBinding
import com.valtador.gift.databinding.ItemChatGiftBinding
import org.jetbrains.anko.textColorResource
import com.obnetra.gochat.lib.common.R as CoreR

class ChatCpGiftListFragment :BaseFragment<FragmentChatCpGiftListBinding>() {
    companion object{
        const val KEY_GIFT_DATA = "list" //礼物数据
        const val KEY_GIFT_PAGE = "page"


        /**
         * The list is copied into an ArrayList so it can go into the Bundle as a Serializable.
         */
        fun newInstance(child:MutableList<GiftInfo>, page:Int):ChatCpGiftListFragment{
            // 父 ->子
            val fragment = ChatCpGiftListFragment()
            val bundle = Bundle()

            // 当前是第几页
            bundle.putInt(KEY_GIFT_PAGE,page)

            //当前页面的数据
            bundle.putSerializable(KEY_GIFT_DATA,java.util.ArrayList<GiftInfo>(child))
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Scoped to the grandparent, so every page fragment under it shares one selection. This
     * fragment must sit two levels deep, or requireParentFragment throws.
     */
    private val giftViewModel by viewModels<ChatCpGiftViewModel>({ requireParentFragment().requireParentFragment() })

    override fun initUI() {
        // Any cell may gain or lose selection, so the whole page is redrawn on each change.
        giftViewModel.selectGiftState.observe(this){
            binding.rvGift.adapter?.notifyDataSetChanged()
            giftViewModel.refreshCombSate.postValue(Any())
        }
        // If the argument is missing or not a list, an empty list is used, which gives a
        // four-column grid.
        val singleList: List<GiftInfo?> = (requireArguments().getSerializable(KEY_GIFT_DATA)) as? List<GiftInfo?>?: arrayListOf()
        val page = requireArguments().getInt(KEY_GIFT_PAGE)
        // 第一页不足4个时按实际数量单行显示
        val isHasSingleLine = singleList.isNotEmpty() && singleList.size < 4 && page == 1
        if (isHasSingleLine) {
            // 获取初始的 LayoutParams
            val existingParams = binding.rvGift.layoutParams
            // 修改宽度
            existingParams.width =
                (ScreenUtils.getScreenWidth() / 4f * singleList.size).toInt()
            // 应用修改后的 LayoutParams
            binding.rvGift.layoutParams = existingParams
        }
        val layoutManager = GridLayoutManager(
            requireContext(),
            if (isHasSingleLine) singleList.size else 4
        )
        binding.rvGift.layoutManager = layoutManager

        val adapter = object :BaseQuickAdapter<GiftInfo?, BaseViewHolder>(R.layout.item_chat_gift,singleList.toMutableList()){
            override fun convert(
                holder: BaseViewHolder,
                item: GiftInfo?
            ) {
                val bind = ItemChatGiftBinding.bind(holder.itemView)
                // A null entry keeps its slot but is hidden, so the other cells stay in their
                // positions.
                if (item == null){
                    bind.root.invisible()
                    return
                }else{
                    bind.root.visible()
                }
                    bind.ivGiftImage.loadImage(item.staticSrc)
                    bind.tvGiftName.text = item.getDisplayName()
                    bind.tvValue.text = item.coin.toCoin().toString()
                    // Type 5 is shown with the crystal icon and blue text. Both branches set the
                    // color and the icon because view holders are reused.
                    if (item.type == 5){
                        bind.tvValue.textColorResource = CoreR.color.blue_93aaff
                        bind.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            CoreR.drawable.icon_gift_crystal, 0, 0, 0
                        )
                    }else{
                        bind.tvValue.textColorResource = CoreR.color.theme_text_Y_color
                        bind.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.icon_gift_coin, 0, 0, 0
                        )
                    }
                    // The count is shown only for bagId -1, and its text is set only when bagNum
                    // is present.
                    bind.tvCount.visibleOrGone(item.bagId != null && item.bagId == -1L)
                    bind.ivGlobal.visibleOrGone(item.float)
                    bind.ivVoice.visibleOrGone(item.soundEffect)
                    bind.ivCombo.visibleOrGone(item.comboCfg?.has)
                    bind.ivEffect.visibleOrGone(item.format ==  GiftFormat.gf_mp4.value)
                    item.bagNum?.let {
                        bind.tvCount.text = "x$it"
                    }
                val parentFragment = this@ChatCpGiftListFragment.parentFragment
                if (parentFragment is ChatCpGiftFragment){

                    //读取viewModel
                    val value = giftViewModel.selectGiftState.value
                    // Selection is matched by id, not by object equality.
                    val isSelect = value != null && value.id == item.id
                    bind.llGift.isSelected = isSelect
                    // Binding the selected cell restarts its scale animation. Other cells clear
                    // theirs, so the animation stops when the selection moves.
                    if (isSelect){
                        val animation =
                            AnimationUtils.loadAnimation(context, R.anim.anim_gift_select_scale)
                        bind.ivGiftImage.startAnimation(animation)
                    }else{
                        bind.ivGiftImage.clearAnimation()
                    }
                    bind.llGift.setOnClickListener{
                        Mloger.D(item.toString())
                        // Tapping the gift that is already held skips the assignment, so no redraw
                        // or refreshCombSate post follows.
                        if (giftViewModel.selectGiftState.value != item){
                            giftViewModel.selectGiftState.value = item
                        }
                    }
                }
            }

        }
        binding.rvGift.adapter = adapter
    }
}
