/*
 * Shows a paged list of users, each row with avatar, nickname, country flag, a contact button and
 * a tappable phone line. Pulling down on the refresh layout calls `refreshShipping` and scrolling
 * to the end calls `loadMoreShipping` on the view model. Each emitted `ShippingViewState` then
 * replaces the list, appends a page or reports a failure. `initUI` attaches the adapter and
 * listeners, and `initOther` then subscribes before requesting the first page.
 */
package com.obnetra.gochat.module.mine.ui.activity

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonRP
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityShippingBinding
import com.obnetra.gochat.module.mine.databinding.ItemShippingAgencyBinding
import com.obnetra.gochat.module.mine.viewmodels.ShippingViewModel
import com.obnetra.gochat.module.mine.viewmodels.ShippingViewState
import com.obnetra.im.sdk.model.MOConversationType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/i_mine/shipping_list")
class ShippingActivity : BaseActivity<ActivityShippingBinding>() {

    private val viewModel: ShippingViewModel by viewModels()
    /**
     * Built on first use, once `binding` exists; it lays empty and network-error overlays over the
     * refresh layout.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.refresh) }

    private val mAdapter = object : BaseQuickAdapter<BeanUserInfo, BaseViewHolder>(R.layout.item_shipping_agency) {

        // Restarts the pendant animation whenever a row re-enters the window; any exception is
        // only printed, so the row still shows.
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            try {
                holder.getView<CusAvatarView>(R.id.cav_avatar).refreshPendantAnim()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun convert(holder: BaseViewHolder, item: BeanUserInfo) {
            val itemBinding = ItemShippingAgencyBinding.bind(holder.itemView)
            itemBinding.cavAvatar.loadAvatarAndPendant(item)
            // Users without a noble fall back to id 0.
            itemBinding.mtvNickname.setNicknameText(item.nickname, nobleId = item.noble?.id ?: 0)
            itemBinding.cpvAccount.setUserInfo(item)
            // Yields null when the global country list is not loaded or has no matching code; the
            // flag is then hidden on the next two lines.
            val country: Country? = GlobalConfig.instance.countries?.firstOrNull { it.countryCode == item.countryCode }
            itemBinding.ubCountry.loadCountryFlag(country?.flag)
            itemBinding.ubCountry.visibleOrGone(!country?.flag.isNullOrEmpty())
            // Hides the contact button on the signed-in user's own row.
            itemBinding.tvContact.visibleOrGone(item.id != UserInfoUtils.instance.userId)
            // The introduction is shown as the phone text, and the row is hidden when it is null
            // or empty.
            itemBinding.llPhoneContainer.visibleOrGone(!item.introduction.isNullOrEmpty())
            itemBinding.tvPhone.text = item.introduction.toString()
            itemBinding.cavAvatar.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(item.id)
            }
            itemBinding.llNicknameContainer.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(item.id)
            }
            itemBinding.tvContact.setOnDebouncedClickListener {
                AroHelper.Message.goHome(item.id, MOConversationType.SingleChat)
            }
            // Tapping the phone row copies the introduction to the clipboard and shows a toast.
            itemBinding.llPhoneContainer.setOnDebouncedClickListener {
                toast(this@ShippingActivity, CommonRP.string.common_wx_copyed)
                ClipboardUtils.copyText(item.introduction.toString())
            }
        }
    }

    override fun initUI() {
        binding.rvShipping.adapter = mAdapter
        loadViewHelper.setEmptyMessage(CommonRP.drawable.icon_empty_user, string(CommonRP.string.common_backpack_nothing))
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshShipping()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreShipping()
            }
        })
    }

    override fun initOther() {
        super.initOther()
        // Subscribes to state first, then asks for page one.
        initObserver()
        viewModel.refreshShipping()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            loadViewHelper.restore()
            when (state) {
                is ShippingViewState.ReqShippingList -> {
                    mAdapter.setList(state.list)
                    // `resetNoMoreData` clears a no-more flag left by earlier paging, so a fresh
                    // refresh can page again. For example, if `hasNext` is false, load-more stays
                    // disabled and the refresh ends with the no-more footer.
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    binding.refresh.resetNoMoreData()
                    if (state.hasNext) binding.refresh.finishRefresh() else binding.refresh.finishRefreshWithNoMoreData()
                    // An empty first page shows the empty overlay instead of a blank list.
                    if (state.list.isEmpty()) {
                        loadViewHelper.showEmpty()
                    }
                }

                is ShippingViewState.ReqShippingMoreList -> {
                    // Appends the next page to the rows already shown.
                    mAdapter.addData(state.list)
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    if (state.hasNext) binding.refresh.finishLoadMore() else binding.refresh.finishLoadMoreWithNoMoreData()
                }

                is ShippingViewState.ReqShippingListFailed -> {
                    state.errMsg.toastShort()
                    // Stops whichever indicator is running; `finishLoadMore(false)` marks that
                    // load as failed. The error overlay with a retry that calls `refreshShipping`
                    // appears only for a failed refresh, so a failed load-more keeps the rows
                    // already loaded.
                    if (state.isRefresh) binding.refresh.finishRefresh() else binding.refresh.finishLoadMore(false)
                    if (state.isRefresh) {
                        loadViewHelper.showNetWorkError({
                            viewModel.refreshShipping()
                        }, true)
                    }
                }
                else -> {}
            }
        }
    }
}
