/*
 * Shows the blacklist settings as two tabs in a view pager. Page 0 is a fragment fetched by router
 * path, and any other position is MineBlockUserFragment. The tab strip is bound to the pager with
 * the same title array.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.extend.bind2
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingBlockBinding

/**
 * @description : 设置黑名单
 */
class MineSettingBlockFragment : BaseFragment<FragmentMineSettingBlockBinding>() {

    /**
     * Titles are resolved once when the fragment is constructed, and their order must match
     * getTabItem: index 0 is the router page, index 1 the user list.
     */
    private val mTabs = arrayOf(StringUtils.getString(R.string.mine_setting_block), StringUtils.getString(R.string.mine_setting_black_title))

    override fun initUI() {
        binding.vpSettingBlock.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                return if (position == 0) {
                    // The !! throws a NullPointerException if the router returns no fragment for
                    // this path.
                    AroHelper.getFragment("/i_moment/moment_block_list")!!
                } else {
                    MineBlockUserFragment.newInstant()
                }
            }
        }
        // The same mTabs array is passed, so the tab labels stay aligned with the adapter's pages.
        binding.miSettingBlock.bind2(binding.vpSettingBlock, mTabs)
    }
}
