/*
 * Shows the user's owned room-background props in a list and turns taps on an item into actions on
 * a view model shared across the prop-store navigation graph. The fragment reads a store type and
 * a prop type from its arguments. It asks the shared view model for matching items once, on first
 * resume, and fills the adapter when a list result for that same pair arrives. Each tap first
 * records the tapped item as the view model's current prop, then navigates, renews, toggles
 * display, previews or opens the store page.
 */
package com.obnetra.gochat.module.mine.fragment.store.custom

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withStatus
import com.obnetra.gochat.lib.api.arouter.AroHelper.withType
import com.obnetra.gochat.lib.api.arouter.AroHelper.withValue
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropListMyBinding
import com.obnetra.gochat.module.mine.ui.activity.PropStoreActivity
import com.obnetra.gochat.module.mine.ui.adapter.PropRoomBgAdapter
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewState

class PropRoomBgListFragment : BaseFragment<FragmentPropListMyBinding>() {

    /**
     * Scoped to the navigation graph, so other fragments in the same graph share this instance and
     * its viewState; results meant for them reach this observer too.
     */
    private val myPropViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val propType by lazy {
        // A missing or non-Int argument falls back to 0.
        arguments?.getExtraValue() as? Int ?: 0
    }
    private val loadViewHelper by lazy {
        LoadViewHelper(binding.rvPropMy)
    }
    private val propStoreType by lazy {
        // Falls back to the USER_PROP store type when the argument is absent or not an Int.
        arguments?.getExtraType() as? Int ?: PropStoreType.USER_PROP.type
    }
    /**
     * Guards the one-time load so that resuming this fragment again does not request the list a
     * second time.
     */
    private var isFirst = true
    private val mAdapter by lazy {
        PropRoomBgAdapter { clickType, item ->
            actionMyProp(clickType, item)
        }
    }

    private fun actionMyProp(clickType: Int, data: BeanMyPropDetail) {
        // Runs before the branch, so the current prop is set whichever action follows; renewProp
        // and previewProp are called without the item itself.
        myPropViewModel.setCurrentProp(data)
        when (clickType) {
            PropRoomBgAdapter.ITEM_CLICK_SEND -> {
                //搜索
                findNavController().safeNavigate(
                    R.id.action_propMyCenterFragment_to_propSearchFragment,
                    bundleOf().apply { withStatus(true) }
                )
            }
            PropRoomBgAdapter.ITEM_CLICK_RENEW -> {
                //续费
                myPropViewModel.renewProp()
            }
            PropRoomBgAdapter.ITEM_CLICK_UNBIND -> {
                //在房间显示
                myPropViewModel.useProp(data.id, false, data.isFreeItem)
            }
            PropRoomBgAdapter.ITEM_CLICK_BIND -> {
                //在我的界面显示
                myPropViewModel.useProp(data.id, true, data.isFreeItem)
            }
            PropRoomBgAdapter.ITEM_CLICK_PREVIEW -> {
                //预览
                myPropViewModel.previewProp()
            }
            PropRoomBgAdapter.ITEM_CLICK_OFFICE_BG -> {
                //去商城
                ActivityUtils.finishActivity(PropStoreActivity::class.java)
                AroHelper.Mine.goPropStoreRoomCenterPage(PropType.it2_2_bg.type)
            }
            PropRoomBgAdapter.ITEM_CLICK_CUSTOM_BG -> {//自定义背景
                // Passes whether the item is a GIF background as the bundle value.
                findNavController().safeNavigate(
                    R.id.action_propMyCenterFragment_to_propCustomRoomBgFragment,
                    bundleOf().withValue(data.isGifBg)
                )
            }
        }
    }

    override fun initUI() {

        loadViewHelper.setBackgroundTransparent()
        binding.rvPropMy.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // Requests with the same store-type and prop-type pair that the observer filters on.
            myPropViewModel.getPropItemByType(propStoreType, propType)
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(myPropViewModel.viewState) {
            if (it is PropMyViewState.ReqMyPropList) {
                // Drops results for any other store type or prop type, since the shared view model
                // also serves other lists.
                if (it.type == propStoreType && it.propType == propType) {
                    // Clears any earlier empty or loading state before this result is shown.
                    loadViewHelper.restore()
                    val list = it.list
                    // On a null or empty list, setList is not called, so the adapter keeps
                    // whatever items it already held beneath the empty view.
                    if (list.isNullOrEmpty()) {
                        loadViewHelper.showEmpty()
                    } else {
                        mAdapter.setList(list)
                    }
                }

            }
        }
    }

    companion object {

        /**
         * Stores the store type with withType and the prop type with withValue, which the lazy
         * fields read back through getExtraType and getExtraValue.
         */
        fun newInstant(propStoreType: Int, propType: Int): PropRoomBgListFragment {
            return PropRoomBgListFragment().apply {
                arguments = bundleOf().apply {
                    withType(propStoreType)
                    withValue(propType)
                }
            }
        }
    }
}
