/*
 * Shows a gift-pack store page where a carousel of pack cards and a ViewPager of reward pages
 * scroll in step. The price and buy button follow whichever pack is selected. The view model's
 * list result goes to loadGiftPackInfo, which fills the card adapter and then builds the pager
 * from that same data, so pager positions match adapter positions. Selection flows through
 * currentGiftPackInfo, whose setter redraws the prices and the purchase limit. A purchase-success
 * event raises the local purchased count without sending a new request.
 */
package com.obnetra.gochat.module.mine.fragment.store.giftpack

import android.graphics.Paint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.R.string.tv_cancel
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R.string.mine_gift_purchase
import com.obnetra.gochat.module.mine.R.string.mine_gift_purchase_content
import com.obnetra.gochat.module.mine.R.string.mine_gift_purchase_limit
import com.obnetra.gochat.module.mine.R.string.mine_gift_purchase_limit_tips
import com.obnetra.gochat.module.mine.R.string.mine_gift_purchase_title
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.gochat.module.mine.databinding.FragmentPropGiftPackBinding
import com.obnetra.gochat.module.mine.ui.adapter.giftpack.GiftPackComboAdapter
import com.obnetra.gochat.module.mine.ui.dialog.giftpack.PropGiftPackPurchaseConfirmDialog
import com.obnetra.gochat.module.mine.utils.GiftPackCardTransformer
import com.obnetra.gochat.module.mine.utils.GiftPackVPTransformer
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.GiftPackViewModel
import com.obnetra.gochat.module.mine.viewmodels.GiftPackViewState
import com.tencent.mars.xlog.Mloger

class PropGiftPackFragment : BaseFragment<FragmentPropGiftPackBinding>() {

    companion object {
        fun newInstant(): PropGiftPackFragment {
            return PropGiftPackFragment()
        }
    }

    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<GiftPackViewModel>()
    val mAdapter by lazy { GiftPackComboAdapter() }

    /**
     * Last carousel position passed to the pager. The comparison before setCurrentItem keeps the
     * pager callback and the carousel callback from driving each other in a loop.
     */
    private var currentItem = 0

    /**
     * Created lazily because it needs binding.viewpager, so it must first be touched after the
     * binding exists, as initUI does.
     */
    private val loadViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.viewpager)
    }

    /**
     * A null info or null pack sets both price texts to null, leaving them empty. A perNum of 0
     * means there is no limit, so the label is hidden and the button is enabled.
     */
    private fun setGiftPackInfo(giftPackInfo: BeanGiftPackInfo?) {
        binding.ftvPrice.text = giftPackInfo?.giftPack?.let {
            GoChatUtlis.addComma(it.originPrice.toCoin().toString())
        }
        binding.ftvPriceReal.text = giftPackInfo?.giftPack?.let {
            GoChatUtlis.addComma(it.currentPrice.toCoin().toString())
        }

        val purchasedNum = giftPackInfo?.purchasedNum ?: 0
        val perNum = giftPackInfo?.giftPack?.perNum ?: 0
        Mloger.d("礼包 ${giftPackInfo?.giftPack?.id} 已购买次数 ${purchasedNum} 限制次数 $perNum")
        binding.tvBuyLimit.visibleOrGone(perNum > 0)
        binding.apply {
            // Example: with perNum 3 and purchasedNum 2, the button stays enabled and the label
            // shows the limit of 3. With purchasedNum 3, the button is disabled and dimmed to 0.3,
            // and the tips text is shown.
            if (perNum > 0) {
                val enabled = purchasedNum < perNum
                tvBuyLimit.text = if (enabled) {
                    string(mine_gift_purchase_limit, perNum.toString())
                } else {
                    string(mine_gift_purchase_limit_tips)
                }
                tvBuyNow.isEnabled = enabled
                tvBuyNow.alpha = if (enabled) 1f else 0.3f
            } else {
                tvBuyNow.isEnabled = true
                tvBuyNow.alpha = 1f
            }
        }
    }

    /**
     * Every assignment redraws through setGiftPackInfo, even when the same object is assigned
     * again. The purchase observer relies on this after it changes purchasedNum in place.
     */
    private var currentGiftPackInfo: BeanGiftPackInfo? = null
        set(value) {
            field = value
            setGiftPackInfo(value)
        }

    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        // The retry action on the network-error view requests the list again.
        loadViewHelper.setNetworkEmpty(
            R.drawable.icon_network_error_white, string(R.string.network_connect_error), 0
        ) { viewModel.requestGiftPackList() }

        // Pull the cards up on short screens
        if (ScreenUtils.getAppScreenHeight() <= ppx(667)) {
            with(binding) {
                val rvParams = rvGiftPack.layoutParams as ViewGroup.MarginLayoutParams
                rvParams.topMargin = 0
                // The layout params are assigned back so the changed margin is applied on the next
                // layout.
                rvGiftPack.layoutParams = rvParams
                val vpParams = viewpager.layoutParams as ViewGroup.MarginLayoutParams
                vpParams.topMargin = ppx(-15)
                viewpager.layoutParams = vpParams
            }
        }

        binding.rvGiftPack.apply {
            setSlideOnFling(true)
            setItemTransitionTimeMillis(50)
            setItemTransformer(
                GiftPackCardTransformer.Builder().setMinScale(0.7f).setMinAlpha(0.6f).build()
            )
            adapter = mAdapter
        }

        binding.viewpager.setPageTransformer(
            false,
            GiftPackVPTransformer.Builder().setMinScale(0.7f).setMinAlpha(0.6f).build()
        )

        // When the carousel settles on a new card, the pager follows it with an animation.
        binding.rvGiftPack.addOnItemChangedListener { viewHolder, adapterPosition ->
            if (currentItem != adapterPosition) {
                currentItem = adapterPosition
                binding.viewpager.setCurrentItem(adapterPosition, true)
            }
        }

        // Tapping a card only scrolls the carousel. The item-changed listener then moves the
        // pager.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            binding.rvGiftPack.smoothScrollToPosition(position)
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The pager selection is the single place that sets currentGiftPackInfo. A scroll on
            // either side therefore ends here, and position indexes mAdapter.data because the
            // pager is built from that list.
            override fun onPageSelected(position: Int) {
                if (binding.rvGiftPack.currentItem != position) {
                    binding.rvGiftPack.smoothScrollToPosition(position)
                }
                currentGiftPackInfo = mAdapter.getItem(position)
            }
        })

        // The OR keeps the existing paint flags and adds a strike-through to the original price.
        binding.ftvPrice.paint.flags = binding.ftvPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // The pack is read at click time, so nothing opens while no pack is selected. The dialog
        // receives the pack id and the current price after toCoin conversion.
        binding.tvBuyNow.setOnDebouncedClickListener {
            currentGiftPackInfo?.giftPack?.let { giftPack ->
                val i = giftPack.currentPrice.toCoin()
                PropGiftPackPurchaseConfirmDialog()
                    .setDialogType(1)
                    .setGiftPackId(currentGiftPackInfo?.giftPack?.id ?: 0L)
                    .setTitle(string(mine_gift_purchase_title))
                    .setCancel(string(tv_cancel))
                    .setConfirm(string(mine_gift_purchase))
                    .setContent(
                        string(
                            mine_gift_purchase_content,
                            i.toString()
                        )
                    )
                    .show(requireContext())
            }
        }
    }

    private fun initViewpager() {
        // Tab titles come from pack names. A null name becomes the text "null" through
        // Any?.toString().
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(
            childFragmentManager,
            mAdapter.data.map { it.giftPack?.name.toString() }.toTypedArray()
        ) {
            override fun getTabItem(position: Int): Fragment {
                return PropGiftPackChildFragment.newInstant(mAdapter.getItem(position).giftPack?.rewards.orEmpty())
            }
        }

        // Setting the limit to the item count keeps every reward page alive, not only the
        // neighbours of the visible page.
        binding.viewpager.offscreenPageLimit = mAdapter.data.size
        // In RTL layouts the carousel jumps to the last card and the last pack is selected.
        // Otherwise the first pack is selected. An empty list yields null, which clears the
        // prices.
        currentGiftPackInfo = if (LanguageHelper.isRtl()) {
            binding.rvGiftPack.scrollToPosition(mAdapter.data.size - 1)
            mAdapter.data.lastOrNull()
        } else {
            mAdapter.data.firstOrNull()
        }
    }

    /**
     * The bottom purchase bar is hidden for an empty list. The pager is still rebuilt so that
     * stale pages are dropped before the empty view is shown.
     */
    private fun loadGiftPackInfo(list: List<BeanGiftPackInfo>) {
        binding.llGiftPackBottom.visibleOrGone(list.isNotEmpty())
        mAdapter.setList(list)
        initViewpager()
        if (list.isEmpty()) {
            loadViewHelper.showEmpty()
        }
    }

    override fun initOther() {
        super.initOther()
        // The observer is registered before the request so the result is not missed.
        initObserver()
        viewModel.requestGiftPackList()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // The load view is reset on every state before the new one is handled.
            loadViewHelper.restore()
            when (it) {
                is GiftPackViewState.ReqGiftPackList -> {
                    loadGiftPackInfo(it.list)
                }
                is GiftPackViewState.ReqGiftPackFailed -> {
                    it.msg.toastShort()
                    // The error view is shown only while no pack has ever been selected. When a
                    // list is already on screen, only the toast appears.
                    if (currentGiftPackInfo == null) {
                        loadViewHelper.showNetWorkError({}, true)
                    }
                }
                else -> {}
            }
        }

        // The matching pack object inside the adapter has its count raised by one. If it is the
        // selected pack, reassigning it re-runs the limit check. Example: with perNum 1,
        // purchasedNum goes from 0 to 1 and the button becomes disabled. An unknown id changes
        // nothing.
        MineEventHelper.buyGiftPackSuccess().observe(this) { id ->
            val giftPackInfo = mAdapter.data.find { it.giftPack?.id == id }
            giftPackInfo?.purchasedNum = (giftPackInfo?.purchasedNum ?: 0) + 1
            if (currentGiftPackInfo?.giftPack?.id == id) {
                currentGiftPackInfo = giftPackInfo
            }
        }
    }
}
