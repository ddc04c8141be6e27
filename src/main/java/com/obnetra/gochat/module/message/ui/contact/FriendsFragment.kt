/*
 * Hosts a three-tab pager of intimate, following and followers lists, with a tab indicator kept in
 * step with it. The contact view model is shared with the host activity. Each resume asks it to
 * refresh, and a ShowFriendPosition state with a known key switches the visible tab.
 */
package com.obnetra.gochat.module.message.ui.contact

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bind1
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentFriendsBinding
import com.obnetra.gochat.module.message.ui.contact.child.FansFragment
import com.obnetra.gochat.module.message.ui.contact.child.FollowsFragment
import com.obnetra.gochat.module.message.ui.contact.child.IntimateFragment
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewState
import com.tencent.mars.xlog.Mloger

import net.lucode.hackware.magicindicator.ViewPagerHelper

class FriendsFragment : BaseVMFragment<FragmentFriendsBinding, ContactUIViewModel, ContactUIViewState>() {

    // Shared with the host activity
    override val viewModels: ContactUIViewModel by activityViewModels()

    private lateinit var tags: Array<String>

    private var isDown = true
    /**
     * Starting tab for the pager; only a value other than -1 overrides the default first tab
     * during initUI.
     */
    private var third = -1

    override fun initUI() {
        tags = arrayOf(
            getString(R.string.messgae_intimate),
            getString(com.obnetra.gochat.lib.common.R.string.common_user_following),
            getString(com.obnetra.gochat.lib.common.R.string.common_user_followers)
        )

        // With three pages, a limit of 4 keeps every tab fragment alive, so switching tabs does
        // not rebuild them.
        getBinding().viewPager.offscreenPageLimit = 4
        getBinding().viewPager.adapter = object :
            TabFragmentPagerAdapter(childFragmentManager, tags) {
            override fun getTabItem(position: Int): Fragment {
                // Positions follow the order of tags; any position above 2 falls back to the
                // intimate list.
                return when (position) {
                    0 -> IntimateFragment()
                    1 -> FollowsFragment()
                    2 -> FansFragment()
                    else -> IntimateFragment()
                }
            }
        }
        getBinding().magicIndicator.bind1(getBinding().viewPager, tags)
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // tracks swipes.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager)
        if (third != -1) {
            getBinding().viewPager.currentItem = third
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the shared contact data each time the fragment becomes visible again.
        viewModels.refreshData()
    }

    override fun onStateChange(state: ContactUIViewState) {
        if (state is ContactUIViewState.ShowFriendPosition) {
            Mloger.D("=====================${state.position}")
            // Keys map to tab indexes, so fans selects index 2 and follow selects index 1; any
            // other key leaves the current tab unchanged.
            when (state.position) {
                "message_friends_fans" -> {
                    getBinding().viewPager.currentItem = 2
                }
                "message_friends_follow" -> {
                    getBinding().viewPager.currentItem = 1
                }
            }
        }
    }
}
