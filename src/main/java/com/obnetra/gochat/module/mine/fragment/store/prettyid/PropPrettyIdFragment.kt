/*
 * Shows one level of store categories as ViewPager tabs for a parent list id and store type. On
 * resume, until its own data arrives, it asks the view model for the child categories. The view
 * model is shared across the navigation graph, so the observer accepts only the state that matches
 * this instance's id and type. It then fills mTabs and builds the pager. Tabs with children nest
 * another instance of this fragment, other tabs show a PropListFragment, and every page switch
 * resets the bottom button.
 */
package com.obnetra.gochat.module.mine.fragment.store.prettyid

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropPrettyIdBinding
import com.obnetra.gochat.module.mine.fragment.store.PropListFragment
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState

class PropPrettyIdFragment : BaseFragment<FragmentPropPrettyIdBinding>() {

    companion object {
        fun newInstant(listId: Long, propStoreType: Int): PropPrettyIdFragment {
            val fragment = PropPrettyIdFragment()
            // Stores the id and type in the arguments, where the lazy properties below read them
            // back.
            fragment.arguments = AroHelper.withType(AroHelper.withId(bundleOf(), listId), propStoreType)
            return fragment
        }
    }

    /**
     * Scoped to the navigation graph, so every fragment in the graph, nested instances included,
     * receives the same viewState.
     */
    private val viewModel by navGraphViewModels<PropStoreViewModel>(R.id.mine_nav_prop_store)
    internal val mTabs = ArrayList<BeanStoreProductLab>()
    /**
     * Missing arguments give 0L.
     */
    private val propListId: Long by lazy { arguments?.extraId as? Long ?: 0L }
    /**
     * Missing arguments default to the user-prop store type.
     */
    internal val propStoreType: Int by lazy { arguments?.extraType as? Int ?: PropStoreType.USER_PROP.type }
    /**
     * Stays true until a matching list arrives, so each resume repeats the request until then.
     */
    private var isFirst = true

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            viewModel.getPropProductsByParentId(propStoreType, propListId)
        }
    }


    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            when (state) {
                is PropStoreViewState.PropListByParentID -> {
                    // Drops states requested by other instances that share the view model.
                    if (propListId == state.parentID && propStoreType == state.type) {
                        isFirst = false
                        // Clearing first replaces the tabs rather than appending to them.
                        mTabs.clear()
                        mTabs.addAll(state.props)
                        initTab()
                    }
                }
                else -> {}
            }
        }
    }

    private fun initTab() {
        binding.viewpager.let { viewpager ->
            viewpager.adapter = object : TabFragmentPagerAdapter(
                childFragmentManager,
                mTabs.map { it.name }.toTypedArray()
            ) {
                override fun getTabItem(position: Int): Fragment {
                    // A tab with children builds a nested instance of this fragment for that tab's
                    // id, so categories can go several levels deep while keeping the same store
                    // type.
                    return mTabs[position].let { lab ->
                        if (lab.hasChild) {
                            newInstant(lab.id, propStoreType)
                        } else {
                            PropListFragment.newInstant(lab.id, propStoreType)
                        }
                    }
                }

            }
            // Keeps every tab page alive instead of recreating pages on swipe.
            binding.viewpager.offscreenPageLimit = mTabs.size
            binding.miStoreUser.bindColorIndicator(
                viewpager,
                mTabs.map { it.name }.toTypedArray(),
                color(com.obnetra.gochat.lib.common.R.color.theme_design_G_color4),
                color(com.obnetra.lib_track.R.color.white),
                color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color)
            )
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Resets the bottom button on every page change.
                    viewModel.resetBottomBtn()
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }

    }

    /**
     * Left empty, because the tabs are built only once a matching state arrives.
     */
    override fun initUI() {

    }
}
