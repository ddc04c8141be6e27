/*
 * Shows a two-page recharge screen, with a charge page and an exchange page in a view pager under
 * a tab strip, opening on the tab index passed in the arguments. The action bar's more button
 * navigates to the gold coin list. A private helper shows a first-charge dialog: one button
 * returns to the charge tab, and the other disables the back callback and closes the activity.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindInTab
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.module.mine.databinding.FragmentRechargeMainBinding
import com.obnetra.gochat.module.mine.ui.dialog.FirstChargeDialog

class RechargeMainFragment : BaseFragment<FragmentRechargeMainBinding>() {

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    // Initial tab taken from the arguments, first tab when absent or not an Int
    private val currentIndex: Int by lazy { arguments?.getExtraValue() as? Int ?: 0 }
    /**
     * Page order is fixed here: index 0 is charge and 1 is exchange, matching getTabItem and the
     * titles given to bindInTab.
     */
    private val mTabs = arrayOf(
        StringUtils.getString(R.string.common_charge),
        StringUtils.getString(com.obnetra.gochat.module.mine.R.string.mine_exchange)
    )

    override fun initUI() {

        binding.cusActionBar.more.setOnDebouncedClickListener {
            findNavController().safeNavigate(com.obnetra.gochat.module.mine.R.id.action_mineRechargeFragment_to_mineGoldCoinListFragment)
        }
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                // Any position other than 0 yields ExchangeFragment, so with two titles position 1
                // is the exchange page.
                return if (position == 0) {
                    MineRechargeFragment()
                } else {
                    ExchangeFragment()
                }
            }
        }

        binding.miRecharge.bindInTab(binding.viewpager, mTabs)

        // Passing false jumps without a scroll animation, so an argument of 1 opens directly on
        // the exchange page.
        binding.viewpager.setCurrentItem(currentIndex, false)
    }

    private fun showFirstRechargeDialog(){
        FirstChargeDialog().setOnBtnListener({
            binding.viewpager.setCurrentItem(0)
        }, {

            // The callback is switched off before finishing so it no longer handles back presses
            // while the activity closes.
            onBackPressedCallback.isEnabled = false
            activity?.finish()
        }).show(childFragmentManager)
    }
}
