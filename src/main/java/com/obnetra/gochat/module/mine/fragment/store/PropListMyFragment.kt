package com.obnetra.gochat.module.mine.fragment.store

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropListMyBinding
import com.obnetra.gochat.module.mine.ui.adapter.PropMyAdapter
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewState

/**
 * 我的道具列表，按商城类型和道具类型展示
 */
class PropListMyFragment : BaseFragment<FragmentPropListMyBinding>() {
    /**
     * Scoped to the R.id.mine_nav_prop_store navigation graph, so every fragment in that graph
     * that asks for it gets this same instance and its viewState; that is why the observer filters
     * states by type.
     */
    private val myPropViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    /**
     * Falls back to 0 when there are no arguments or the value is not an Int.
     */
    private val propType: Int by lazy {
        arguments?.extraValue as? Int ?: 0
    }
    private val loadViewHelper: LoadViewHelper by lazy { LoadViewHelper(binding.rvPropMy) }
    /**
     * Falls back to the user prop store type when the argument is missing or not an Int.
     */
    private val propStoreType: Int by lazy {
        arguments?.extraType as? Int ?: PropStoreType.USER_PROP.type
    }
    /**
     * Makes sure the list is requested only on the first resume, not on every return to this page.
     */
    private var isFirst = true

    private val mAdapter by lazy {
        PropMyAdapter { clickType, item ->
            actionMyProp(clickType, item)
        }
    }

    // 点击类型由 PropMyAdapter 回调
    private fun actionMyProp(clickType: Int, data: BeanMyPropDetail) {
        // Stored before every action because renewProp and previewProp take no item, and the
        // search screen opened for sending also works from this shared selection.
        myPropViewModel.setCurrentProp(data)
        when (clickType) {
            PropMyAdapter.ITEM_CLICK_SEND -> {
                // Sending opens the search screen with the status flag set to true in its
                // arguments.
                findNavController().safeNavigate(R.id.action_propMyCenterFragment_to_propSearchFragment,
                    bundleOf().apply { AroHelper.withStatus(this, true) })
            }
            PropMyAdapter.ITEM_CLICK_RENEW -> {
                myPropViewModel.renewProp()
            }
            PropMyAdapter.ITEM_CLICK_UNBIND -> {
                // Unbinding and binding share one call; only the use flag differs.
                myPropViewModel.useProp(data.id, use = false)
            }
            PropMyAdapter.ITEM_CLICK_BIND -> {
                myPropViewModel.useProp(data.id, use = true)
            }
            PropMyAdapter.ITEM_CLICK_PREVIEW -> {
                myPropViewModel.previewProp()
            }
            else -> {}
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
            // The request is posted 20 ms after the first resume, and later resumes do not reload.
            binding.rvPropMy.postDelayed({
                myPropViewModel.getPropItemByType(propStoreType, propType)
            }, 20)
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        // Registered from initOther, so the list shows whatever state the shared view model emits.
        observe(myPropViewModel.viewState) { vs ->
            when (vs) {
                is PropMyViewState.ReqMyPropList -> {
                    // A state is applied only when both its store type and its prop type match
                    // this page; for example, a page for prop type 2 ignores a list loaded for
                    // prop type 3.
                    if (vs.type == propStoreType && vs.propType == propType) {
                        loadViewHelper.restore()
                        // A null or empty list shows the empty view and leaves the adapter's
                        // current items unchanged.
                        if (vs.list.isNullOrEmpty()) {
                            loadViewHelper.showEmpty()
                        } else {
                            mAdapter.setList(vs.list)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        fun newInstant(propStoreType: Int, propType: Int): PropListMyFragment {
            val fragment = PropListMyFragment()
            // Store type goes in with withType and prop type with withValue; the lazy fields read
            // them from extraType and extraValue.
            fragment.arguments = bundleOf().apply {
                AroHelper.withType(this, propStoreType)
                AroHelper.withValue(this, propType)
            }
            return fragment
        }
    }
}
