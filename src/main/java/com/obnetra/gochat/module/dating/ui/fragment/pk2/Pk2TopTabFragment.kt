/*
 * Hosts two top-level rank tabs, each a Pk2TabFragment, under an image-style tab strip. The month
 * flag set by the factory is read back here and passed unchanged to both children. Each child's
 * position picks its rank type: page 0 becomes the sender board and page 1 the receiver board.
 */
package com.obnetra.gochat.module.dating.ui.fragment.pk2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentPagerAdapter
import com.obnetra.gochat.lib.common.widget.magicindicator.RankImagePagerTitleView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentPk2TopTabBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class Pk2TopTabFragment : BaseFragment<FragmentPk2TopTabBinding>() {
    /**
     * Order matters, because Pk2TabFragment's factory pairs index 0 with the sender type and index
     * 1 with the receiver type.
     */
    private val mTab: Array<String> by lazy {
        arrayOf(
            string(R.string.dating_pk2_rank_mvp),
            string(R.string.dating_pk2_rank_popularity)
        )
    }
    private val isMonthRank: Boolean? by lazy { arguments?.getExtraStatus() as? Boolean }

    companion object {
        /**
         * Only pos 1 sets the flag to true, and 0 or any other value stores false, so isMonthRank
         * is never null when the fragment is created here.
         */
        fun newInstantFragment(pos: Int): Pk2TopTabFragment {
            return Pk2TopTabFragment().apply {
                arguments = bundleOf("extraStatus" to (pos == 1))
            }
        }
    }

    override fun initUI() {
        // The pager gets its adapter before the indicator is built and bound to it.
        initViewPager()
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTab.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView =
                RankImagePagerTitleView(requireContext()).apply {
                    //设置渐变颜色
                    setTitle(mTab[index])
                    setNormalColor(color(com.obnetra.gochat.lib.common.R.color.blue_6D95D0))
                    setSelectedColor(color(com.obnetra.gochat.lib.common.R.color.yellow_FFD74B))
                    setOnClickListener {
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.miRank.navigator = commonNavigator
        ViewPagerHelper.bind(binding.miRank, binding.viewPager)
    }

    private fun initViewPager() {
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = mTab.size
                // The manager reuses an existing child for a position and calls this only when it
                // has none yet. The position becomes the child's pos argument.
                override fun getItem(position: Int): Pk2TabFragment =
                    Pk2TabFragment.newInstantFragment(position, isMonthRank)
            }
    }
}
