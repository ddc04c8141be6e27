/*
 * Shows the user's owned props for one store type as a card carousel kept in step with a pager of
 * per-category fragments. The store type and the category to preselect come from the arguments.
 * Card data arrives through the shared view model's viewState. Only after that data is set is the
 * pager built, because the pager reads the adapter's data. Card changes and page selections drive
 * each other, and later view states patch single cards in place.
 */
package com.obnetra.gochat.module.mine.fragment.store

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanPropMyCard
import com.obnetra.gochat.module.mine.databinding.FragmentPropDetailMyBinding
import com.obnetra.gochat.module.mine.fragment.store.custom.PropRoomBgFragment
import com.obnetra.gochat.module.mine.ui.adapter.PropCardAdapter
import com.obnetra.gochat.module.mine.utils.PropCardTransformer
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewState

class PropDetailMyFragment : BaseFragment<FragmentPropDetailMyBinding>() {
    /**
     * Read from the bundle's extraType; falls back to USER_PROP when the value is missing or is
     * not an Int.
     */
    private val propStoreType by lazy {
        arguments?.extraType as? Int ?: PropStoreType.USER_PROP.type
    }
    private val propType by lazy {
        // Category to preselect, read from extraId; falls back to it2_none when the value is
        // missing or is not an Int.
        arguments?.extraId as? Int ?: PropType.it2_none.type
    }

    /**
     * Scoped to the mine_nav_prop_store navigation graph, so every fragment in that graph shares
     * this instance and its viewState. That is why each state below is checked against
     * propStoreType.
     */
    private val myPropViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val mAdapter by lazy { PropCardAdapter() }

    companion object {

        /**
         * Packs both values with AroHelper's withType/withId so the lazy properties above can read
         * them back.
         */
        fun newInstant(propStoreType: Int, propType: Int): PropDetailMyFragment {
            val fragment = PropDetailMyFragment()
            fragment.arguments =
                with(AroHelper) { bundleOf().withType(propStoreType).withId(propType) }
            return fragment
        }
    }

    override fun initUI() {
        binding.rvPropType.setSlideOnFling(true)
        binding.rvPropType.setItemTransitionTimeMillis(200)
        binding.rvPropType.setItemTransformer(
            PropCardTransformer.Builder()
                .setMinScale(0.8f)
                .setMinAlpha(1f)
                .build()
        )
        binding.rvPropType.adapter = mAdapter

        // Runs when the centred card changes. The view model hears about it only while the
        // fragment is resumed, but the pager always follows the card.
        binding.rvPropType.addOnItemChangedListener { viewHolder, adapterPosition ->
            if (isResumed) {
                myPropViewModel.selectCurrentTabType(mAdapter.getItem(adapterPosition).propType)
            }
            // Passing false jumps straight to the page instead of animating through the pages in
            // between.
            binding.viewpager.setCurrentItem(adapterPosition, false)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            binding.rvPropType.scrollToPosition(position)
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The pager-to-card direction of the sync; together with the listener above, swiping
            // pages and flinging cards stay aligned.
            override fun onPageSelected(position: Int) {
                binding.rvPropType.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    /**
     * Needs mAdapter.setList to have run first: the tab titles, the page count and the preselect
     * lookup all read mAdapter.data.
     */
    private fun initViewpager() {
        binding.viewpager.adapter =
            object : TabFragmentPagerAdapter(
                childFragmentManager, mAdapter.data.map { it.propTypeName }.toTypedArray()
            ) {
                override fun getTabItem(position: Int): Fragment {
                    val propType = mAdapter.getItem(position)
                    // The background category gets its own fragment; every other category gets a
                    // list fragment built from (propStoreType, propType).
                    if (propType.propType == PropType.it2_2_bg.type) {
                        return PropRoomBgFragment.newInstant()
                    }
                    return PropListMyFragment.newInstant(
                        propStoreType,
                        propType.propType
                    )
                }
            }
        // Keeps every page alive. With 5 categories the limit is 5, so switching cards does not
        // recreate list fragments.
        binding.viewpager.offscreenPageLimit = mAdapter.data.size

        // If the requested category is the third card, the index is 2 and that card is scrolled
        // into view. With no match in RTL layouts, the carousel starts at the last card instead,
        // so 4 cards give index 3.
        val indexOfFirst = mAdapter.data.indexOfFirst { it.propType == propType }
        if (indexOfFirst != -1) {
            binding.rvPropType.scrollToPosition(indexOfFirst)
        } else {
            if (LanguageHelper.isRtl()) {
                binding.rvPropType.scrollToPosition(mAdapter.data.size - 1)
            }
        }
    }

    /**
     * Set on the first resume so that only later resumes, such as returning from another screen,
     * trigger a refresh.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            refreshPendant()
        }
    }

    /**
     * 对挂件（头像框）进行实时刷新
     */
    private fun refreshPendant() {
        // The cards are redrawn only when a head-frame category is present, so a changed pendant
        // shows up on return.
        val pendantProp = mAdapter.data.firstOrNull {
            it.propType == PropType.it2_1_headFrame.type || it.propType == PropType.it2_2_headFrame.type
        }
        if (pendantProp != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        myPropViewModel.requestMyPropList(propStoreType)
    }

    private fun initObserver() {
        observe(myPropViewModel.viewState) {
            when (it) {
                is PropMyViewState.ReqMyProDetail -> {
                    // Ignore lists meant for other store types that share this view model.
                    if (propStoreType == it.type) {
                        mAdapter.setList(it.list)
                        initViewpager()
                    }
                }
                is PropMyViewState.RefreshCurrentTabItem -> {
                    if (propStoreType == it.type) {
                        // Cards are matched through the view model's isSameType rather than by
                        // plain equality of propType.
                        val index =
                            mAdapter.data.indexOfFirst { item ->
                                myPropViewModel.isSameType(
                                    item.propType,
                                    it.propType
                                )
                            }
                        if (index != -1) {
                            val item = mAdapter.getItem(index)
                            item.propInfo = it.propInfo
                            mAdapter.setData(index, item)
                        }
                    }
                }
                is PropMyViewState.RefreshPreviewPropItem -> {
                    if (propStoreType == it.propInfo?.type1) {
                        val index =
                            mAdapter.data.indexOfFirst { item -> it.propInfo.type2 == item.propType }
                        if (index != -1) {
                            val item = mAdapter.getItem(index)
                            // The card is replaced when the incoming id is 0 or differs from its
                            // current id. A matching non-zero id leaves the card untouched, which
                            // avoids a needless rebind.
                            if (it.propInfo.id == 0L || item.propInfo?.id != it.propInfo.id) {
                                item.propInfo = it.propInfo
                                mAdapter.setData(index, item)
                            }
                        }
                    }
                }
                else -> {

                }
            }

        }

    }

}
