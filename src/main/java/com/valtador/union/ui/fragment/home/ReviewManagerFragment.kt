/*
 * Shows a tabbed pager of review lists with a search button, and passes selection events on to
 * whichever tab page is visible. initUI calls bindIndicator, which installs the pager adapter,
 * binds the indicator to the pager and listens for page changes. Both the page listener and
 * onFragmentChangeSelected look up the current page's fragment and notify it only if it implements
 * FragmentState.
 */
package com.valtador.union.ui.fragment.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.FragmentState
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.union.R
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.FragmentReviewManagerBinding
import com.valtador.union.ui.UnionActivity
import com.valtador.union.ui.fragment.review.ReviewListFragment

class ReviewManagerFragment : BaseFragment<FragmentReviewManagerBinding>() {

    override fun initUI() {
        bindIndicator()
        binding.ivSearch.setOnDebouncedClickListener {
            // The open tab's review type code (tab index * 2) is passed as "extraType", so the
            // search screen searches that tab's list.
            UnionActivity.go(requireContext(), GuildFrom.ReviewSearch.type, bundleOf("extraType" to binding.viewpager.currentItem * 2))
        }
    }

    /**
     * Loaded on first use in bindIndicator; the same array supplies both the adapter's pages and
     * the indicator's titles, so the two always line up.
     */
    private val mTabs by lazy {
        StringUtils.getStringArray(R.array.guild_review_tag)
    }

    private fun bindIndicator() {
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                // Tab 0 (join requests) lists review type 0 and tab 1 (leave requests) type 2, the
                // pending join and exit lists of GuildMemberReviewViewModel.
                return ReviewListFragment.newInstance(position * 2)
            }
        }
        // Bound after the adapter is set, so the indicator works against the pager that already
        // has its pages.
        binding.magicIndicator.bindColorIndicator(binding.viewpager, mTabs,
            indicatorColor = com.obnetra.gochat.lib.common.R.color.black_2f2f31_05.color, textSize = 11.ppx.toFloat())
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Only page selection matters here; the scroll callbacks are left empty.
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For example, swiping to position 1 notifies that page's fragment; if getFragment
            // returns null, nothing is called.
            override fun onPageSelected(position: Int) {
                (binding.viewpager.adapter as? TabFragmentPagerAdapter)?.getFragment(position)?.let {
                    if (it is FragmentState) {
                        it.onFragmentChangeSelected()
                    }
                }
            }
        })
    }

    /**
     * When this fragment itself is selected, only the visible tab is told, not the hidden ones.
     */
    override fun onFragmentChangeSelected() {
        (binding.viewpager.adapter as? TabFragmentPagerAdapter)?.getFragment(binding.viewpager.currentItem)?.let {
            if (it is FragmentState) {
                it.onFragmentChangeSelected()
            }
        }
    }

}
