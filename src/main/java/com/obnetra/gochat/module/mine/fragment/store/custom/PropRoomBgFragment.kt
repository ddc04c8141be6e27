/*
 * Shows room background props in a two-tab pager and keeps the tab's prop list current through a
 * shared view model. Tab 0 lists it2_2_bg and tab 1 lists it2_2_custom_bg, both under the
 * ROOM_PROP store type. Changing pages refreshes the list for the newly selected type. A
 * purchase-success event for it2_2_bg also triggers a refresh. The pager is built on the first
 * onResume rather than in initUI.
 */
package com.obnetra.gochat.module.mine.fragment.store.custom

import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropRoomBgBinding
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel

class PropRoomBgFragment : BaseFragment<FragmentPropRoomBgBinding>() {
    /**
     * Scoped to the mine_nav_prop_store graph, so every fragment in that graph gets this same
     * instance.
     */
    private val myPropViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    /**
     * Title order must match the positions used in getTabItem and onPageSelected.
     */
    private val mTabs = arrayOf(StringUtils.getString(R.string.prop_office_bg), StringUtils.getString(R.string.prop_custom_bg))

    companion object {
        fun newInstant() = PropRoomBgFragment()
    }

    override fun initOther() {
        super.initOther()
        // Only it2_2_bg purchases refresh anything; a custom background purchase is ignored here.
        EventHelper.busyPropSuccess().observe(this) {
            if (it.first == PropType.it2_2_bg.type) {
                myPropViewModel.refreshMyPropList(PropStoreType.ROOM_PROP.type, PropType.it2_2_bg.type)
            }
        }
    }

    // Tabs are set up on the first resume only
    private var isFirst = true
    private fun initTab() {
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            // Position 0 maps to it2_2_bg and every other position maps to it2_2_custom_bg.
            override fun getTabItem(position: Int) = if (position == 0) PropRoomBgListFragment.newInstant(PropStoreType.ROOM_PROP.type, PropType.it2_2_bg.type) else PropRoomBgListFragment.newInstant(PropStoreType.ROOM_PROP.type, PropType.it2_2_custom_bg.type)
        }
        binding.miRoomBg.bindColorIndicator(binding.viewpager, mTabs, color(com.obnetra.gochat.lib.common.R.color.theme_design_G_color4), color(com.obnetra.lib_track.R.color.white), color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color))
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // ViewPager does not call this for the initial page, so tab 0 is not refreshed on
            // setup.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    myPropViewModel.refreshMyPropList(PropStoreType.ROOM_PROP.type, PropType.it2_2_bg.type)
                } else {
                    myPropViewModel.refreshMyPropList(PropStoreType.ROOM_PROP.type, PropType.it2_2_custom_bg.type)
                }
            }
        })
    }

    override fun initUI() {

    }

    override fun onResume() {
        super.onResume()
        // Without this guard, each resume would add another listener, and each page change would
        // then trigger duplicate refreshes.
        if (isFirst) {
            isFirst = false
            initTab()
        }
    }

}
