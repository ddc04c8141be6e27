/*
 * Hosts the guild owner's home screen as a tabbed ViewPager. Tab titles come from a string array,
 * and an adapter builds one page fragment per position. The indicator is bound to the same pager
 * and titles. A page-change listener forwards each selection to the page if it implements
 * FragmentState, which is how pages such as GuildDataFragment load their data.
 */
package com.valtador.union.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.framework.FragmentState
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.valtador.union.R
import com.valtador.union.databinding.FragmentGuildOwnerHomeBinding

class GuildOwnerHomeFragment : BaseFragment<FragmentGuildOwnerHomeBinding>() {

    /**
     * Read lazily on first use in initUI, and the same array feeds both the adapter and the
     * indicator, so titles and pages pair by position.
     */
    private val mTabs by lazy { StringUtils.getStringArray(R.array.guild_home_tag) }

    override fun initUI() {
        bindIndicator()
    }


    private fun bindIndicator() {
        // ViewPager does not report the initial page through onPageSelected, so only pages reached
        // by switching are notified from here.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Both casts are safe casts: if the adapter or the page has another type, the
                // selection is silently ignored.
                val fragmentPagerAdapter = binding.viewpager.adapter as? TabFragmentPagerAdapter
                (fragmentPagerAdapter?.getFragment(position) as? FragmentState)?.onFragmentChangeSelected()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.viewpager.run {
            adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
                override fun getTabItem(position: Int): Fragment {
                    // Position 0, and any position not listed, maps to PersonalDataFragment.
                    return when (position) {
                        1 -> GuildDataFragment()
                        2 -> ReviewManagerFragment()
                        3 -> MemberManagerFragment()
                        else -> PersonalDataFragment()
                    }
                }
            }
        }

        binding.magicIndicator.bindColorIndicator(binding.viewpager, mTabs)

    }
}
