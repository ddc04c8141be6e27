/*
 * Builds a rank board whose pager shows the monthly PK2 list and, if the config allows it, a daily
 * list before it. initUI requests the config and, in its callback, fills mTab with the tab titles
 * and then calls initTab. initTab builds the pager adapter and the tab indicator from mTab.
 * initObserver repeats the same title logic from the view model's flow. mTab must be filled before
 * initTab runs, because both the adapter and the indicator read it at setup.
 */
package com.obnetra.gochat.module.dating.ui.activity.rank

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindInTab2
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.collectOnLifecycle
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ActivityPk2RankBoardBinding
import com.obnetra.gochat.module.dating.ui.fragment.pk2.Pk2TopTabFragment
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewModel

@Route(path = "/i_dating/pk2_rank_board")
class PK2RankBoardActivity : BaseActivity<ActivityPk2RankBoardBinding>() {

    private val configViewModel by viewModels<Pk2RankViewModel>()

    private fun initTab() {
        binding.viewPager.adapter = object :
            TabFragmentPagerAdapter(supportFragmentManager, mTab.toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                // With a single tab only the monthly list is shown
                val Position = if (mTab.size <= 1) 1 else position
                return Pk2TopTabFragment.newInstantFragment(Position)
            }
        }

        binding.miRank.bindInTab2(
            binding.viewPager,
            mTab.toTypedArray(),
            color(R.color.theme_design_G_color4),
            color(com.obnetra.gochat.module.dating.R.color.white),
            15f
        )
    }


    override fun initUI() {
        // mTab is cleared before the titles are added, so a repeated callback does not duplicate
        // tabs.
        configViewModel.reqPkConfig { isShow ->
            if (isShow) {
                mTab.clear()
                mTab.addAll(
                    arrayOf(
                        string(R.string.common_rank_daily_list),
                        string(R.string.common_rank_month_list)
                    )
                )

            } else {
                mTab.clear()
                mTab.addAll(
                    arrayOf(
                        string(R.string.common_rank_month_list)
                    )
                )
            }

            // This rebuilds the adapter and the indicator from the freshly filled titles.
            initTab()
        }

    }


    private fun initObserver() {
        // Null emissions are skipped. true gives the daily and monthly tabs, and false gives the
        // monthly tab alone.
        collectOnLifecycle(configViewModel.getShowDailyRankFLow()) { show ->
            show?.let {
                if (it) {
                    mTab.clear()
                    mTab.addAll(
                        arrayOf(
                            string(R.string.common_rank_daily_list),
                            string(R.string.common_rank_month_list)
                        )
                    )

                } else {
                    mTab.clear()
                    mTab.addAll(
                        arrayOf(
                            string(R.string.common_rank_month_list)
                        )
                    )
                }
                initTab()
            }

        }
    }

    /**
     * The order of the titles matters, because each title's index is also the position passed to
     * getTabItem.
     */
    internal val mTab = ArrayList<String>()

}
