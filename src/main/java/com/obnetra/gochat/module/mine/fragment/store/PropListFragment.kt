/*
 * Shows one store prop list in a two-column grid and keeps its checked item in step with a view
 * model shared across the prop store navigation graph. The list is picked by an id and a store
 * type packed into the arguments. The first resume asks the view model for products, and the list
 * arrives through its view state. That state is observed forever from initOther until
 * onDestroyView, so every list in the graph sees every state and filters by type and id. Bought
 * account props are removed from the list through a separate purchase event.
 */
package com.obnetra.gochat.module.mine.fragment.store

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropListBinding
import com.obnetra.gochat.module.mine.ui.adapter.PropAdapter
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PropListFragment : BaseFragment<FragmentPropListBinding>(), Observer<PropStoreViewState> {
    companion object {
        /**
         * Packs listId and type into the arguments; propListId and propStoreType read them back.
         */
        fun newInstant(listId: Long, type: Int): PropListFragment {
            return PropListFragment().apply {
                arguments =
                    with(AroHelper) { bundleOf().withId(listId).withType(type) }
            }
        }
    }

    /**
     * Scoped to the mine_nav_prop_store graph, so sibling list fragments share this instance and
     * its view state.
     */
    private val viewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val loadViewHelper by lazy { LoadViewHelper(binding.rvProp) }
    /**
     * Falls back to 0 if the argument is missing or not a Long.
     */
    private val propListId by lazy { arguments?.getExtraId() as? Long ?: 0L }
    /**
     * Defaults to the USER_PROP store type.
     */
    private val propStoreType by lazy { arguments?.getExtraType() as? Int ?: PropStoreType.USER_PROP.type }
    private val mAdapter by lazy {
        // A click only records the selection; unchecking the old item in this list is done when a
        // SelectCurrentProp state arrives.
        PropAdapter {
            viewModel.currentSelectProp = it
        }
    }
    /**
     * Stays true until a matching PropListById arrives, so each resume before that requests the
     * list again.
     */
    private var isFirst = true

    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        binding.rvProp.run {
            addItemDecoration(GridRtlItemDecoration(2, dpx(9), false))
            adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            viewModel.getPropProductsById(propStoreType, propListId)
        } else {
            refreshPendant()
        }
    }

    private fun checkIsSelect() {
        // Clears the first checked item after a 100 ms delay; the coroutine is cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch {
            delay(100)
            val index = mAdapter.data.indexOfFirst { it.isCheck }
            if (index != -1) {
                mAdapter.data[index].isCheck = false
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        binding.rvProp.visibleOrGone(visible)
    }

    //刷新头像框动态
    fun refreshPendant() {
        // The whole list is rebound only if it holds a head frame prop, so that frames redraw on
        // return.
        val pendant = mAdapter.data.firstOrNull {
            it.propType == PropType.it2_1_headFrame.type ||
                    it.propType == PropType.it2_2_headFrame.type
        }
        if (pendant != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onDestroyView() {
        // observeForever ignores lifecycle, so the observer must be removed here or it keeps
        // reaching a fragment with no view.
        viewModel.viewState.removeObserver(this)
        super.onDestroyView()
    }

    //订阅
    private fun initObserver() {
        viewModel.viewState.observeForever(this)
        //购买
        EventHelper.busyPropSuccess().observe(this) { boughtProp ->
            if (boughtProp.first.toInt() == PropType.it2_1_account.type ||
                boughtProp.first.toInt() == PropType.it2_2_account.type
            ) {
                // Only account props are removed, matched by the id in the pair's second value;
                // emptying the list shows the empty view.
                val index = mAdapter.data.indexOfFirst { it.id == boughtProp.second.toLong() }
                if (index != -1) {
                    mAdapter.removeAt(index)
                    if (mAdapter.data.isEmpty()) {
                        loadViewHelper.showEmpty()
                        return@observe
                    }
                }
            }
        }
    }

    override fun onChanged(value: PropStoreViewState) {
        observer(value)
    }

    private fun observer(value: PropStoreViewState) {
        Mloger.E("PropListById:$value")
        when (value) {
            is PropStoreViewState.PropListById -> {
                Mloger.E("PropListById:${value.props.size}")
                // A state for type 1 and id 5 is ignored by a fragment built for id 7, since all
                // lists share the view state.
                if (propStoreType != value.type) return
                if (value.id != propListId) return
                Mloger.E("PropListById:${value.id}")
                isFirst = false
                loadViewHelper.restore()
                // Null or empty props show the empty view instead.
                if (value.props?.isNotEmpty() == true) {
                    Mloger.d("prop list ${value.id}")
                    mAdapter.setList(value.props)
                } else {
                    loadViewHelper.showEmpty()
                }
            }
            is PropStoreViewState.SelectCurrentProp -> {
                Mloger.E("SelectCurrentProp:${value.product}")
                // Keeps the check if it is on the newly selected product; otherwise, or when
                // product is null, unchecks it.
                val index = mAdapter.data.indexOfFirst { it.isCheck }
                if (index != -1) {
                    val product = mAdapter.getItem(index)
                    if (value.product != null) {
                        if (product.id == value.product.id) return
                    }
                    product.isCheck = false
                    mAdapter.setData(index, product)
                }
            }
            is PropStoreViewState.ResetBottomBtn -> {
                // Clears this list's checked item after a short delay.
                checkIsSelect()
            }
            else -> {
            }
        }
    }
}
