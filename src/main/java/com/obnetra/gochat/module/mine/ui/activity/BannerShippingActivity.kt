/*
 * Lists shipping merchants returned by ShippingViewModel, with a "see more" footer that routes to
 * the full shipping page. initUI attaches the adapter, registers the observer and only then starts
 * the request behind a progress dialog, so the observer is in place before any result is
 * delivered. A non-empty merchant list shows the RecyclerView. An empty list or an error hides the
 * list and shows the clRoot placeholder with a matching hint and image.
 */
package com.obnetra.gochat.module.mine.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityBannerShippingBinding
import com.obnetra.gochat.module.mine.ui.adapter.BannerShippingAdapter
import com.obnetra.gochat.module.mine.viewmodels.ShippingViewModel
import com.obnetra.gochat.module.mine.viewmodels.ShippingViewState
import com.obnetra.gochat.lib.common.R as cR

@Route(path = "/i_mine/banner_shipping")
class BannerShippingActivity : BaseActivity<ActivityBannerShippingBinding>() {
    private val viewModel by viewModels<ShippingViewModel>()
    private lateinit var mAdapter: BannerShippingAdapter
    override fun initUI() {
        mAdapter = BannerShippingAdapter()
        binding.rvShipping.adapter = mAdapter
        initObserver()
        // This is the footer included in the activity layout; another copy is inflated and added
        // to the adapter when the list loads successfully.
        binding.incFooter.flSeeMoreShipping.setOnDebouncedClickListener {
            AroHelper.Mine.goShipping()
        }
        // The dialog is dismissed in both the success and error branches; any other view state
        // leaves it showing.
        ProgressDialog.getInstance().show(this)
        viewModel.getBannerShippingList()
        //阿拉伯语反转icon
        if (LanguageHelper.isRtl()) {
            binding.incFooter.ivRightArrow.rotationY = 180f
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initObserver() {
        viewModel.viewState.observe(this, Observer {
            when (it) {
                is ShippingViewState.ReqBannerShippingSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // isNullOrEmpty sends both a null and an empty merchants list to the
                    // placeholder branch.
                    if (!it.data.merchants.isNullOrEmpty()) {
                        binding.clRoot.gone()
                        binding.rvShipping.visible()
                        mAdapter.setList(it.data.merchants)
                        // Each success event inflates a fresh footer and adds it to the adapter.
                        // It is inflated with a null parent, so the root's layout attributes from
                        // the XML are not applied when it is inflated.
                        val emptyView =
                            LayoutInflater.from(this@BannerShippingActivity).inflate(
                                R.layout.view_banner_shipping_footer,
                                null,
                            )
                        emptyView.findViewById<View>(R.id.fl_see_more_shipping)
                            .setOnDebouncedClickListener {
                                AroHelper.Mine.goShipping()
                            }
                        // The adapter footer is a separate view from the included footer handled
                        // in initUI, so it needs its own RTL mirroring.
                        if (LanguageHelper.isRtl()) {
                            emptyView.findViewById<ImageView>(R.id.iv_right_arrow).rotationY = 180f
                        }
                        mAdapter.addFooterView(emptyView)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        binding.clRoot.visible()
                        binding.rvShipping.gone()
                        binding.tvHint.text = string(cR.string.common_backpack_nothing)
                        binding.ivEmpty.setBackgroundResource(cR.drawable.icon_common_empty_gray)
                    }
                }
                is ShippingViewState.ReqBannerShippingError -> {
                    ProgressDialog.getInstance().dismiss()
                    // Every error shows the same network-error hint and image whatever its cause,
                    // and the message carried by the state is also shown as a toast.
                    binding.tvHint.text = string(cR.string.network_connect_error)
                    binding.clRoot.visible()
                    binding.ivEmpty.setBackgroundResource(cR.drawable.icon_network_error_white)
                    binding.rvShipping.gone()
                    it.msg.toastShort()
                }
                else -> {}
            }
        })
    }
}
