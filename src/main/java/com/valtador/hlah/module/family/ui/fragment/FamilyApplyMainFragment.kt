/*
 * Shows the join applications and exit records of one family as two pager tabs under a
 * MagicIndicator strip, with a count badge driven by FamilyEventHelper. go packs the family id
 * into a bundle and navigates here. initUI resolves that id from the arguments before building the
 * pager, because the adapter reads familyId each time it creates a tab page. bindIndicator builds
 * the tab titles and the indicator line and links both to the same pager.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.FragmentFamilyApplyEditBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * @Description: 家族申请管理：加入申请、退出记录两个标签页
 */
class FamilyApplyMainFragment : BaseFragment<FragmentFamilyApplyEditBinding>() {

    companion object {
        /**
         * initUI reads a Long under "extraId" or a BeanFamily under "extraData", so setExtraId has
         * to store the id in one of these forms for it to arrive.
         */
        fun go(fragment: Fragment, familyId: Long) {
            val bundle = Bundle().apply {
                setExtraId(familyId)
            }
            fragment.findNavController()
                .safeNavigate(
                    R.id.action_familyManagerFragment_to_familyRecordEditFragment,
                    bundle
                )
        }
    }

    /**
     * Stays 0 when neither argument is present, and the tab pages are then created with a family
     * id of 0.
     */
    private var familyId: Long = 0L

    override fun initUI() {
        // The manager page passes the id; the secretary notice's link (goFamilyApplyEdit) passes the family.
        familyId = arguments?.getSerializable("extraId") as? Long ?: (arguments?.getSerializable("extraData") as? BeanFamily)?.id ?: 0L
        binding.cusActionBar.setTitleText(R.string.family_apply_edit)
        // Tab 0 lists join applications, tab 1 the exit records.
        val tabs = arrayOf(
            R.string.family_join_apply.string(),
            R.string.family_exit_apply.string()
        )
        binding.vpContainer.adapter =
            object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
                override fun getTabItem(position: Int): Fragment {
                    // Position 0 gets APPLY_TYPE_JOIN and every other position gets
                    // APPLY_TYPE_EXIT, so a third tab added to tabs would also list exit records
                    // unless this branch changes; familyId is read at the moment the page is
                    // created.
                    return FamilyApplyListFragment.newInstance(
                        if (position == 0) FamilyApplyListFragment.APPLY_TYPE_JOIN
                        else FamilyApplyListFragment.APPLY_TYPE_EXIT,
                        familyId
                    )
                }
            }
        // Passing the same array keeps the title count equal to the page count.
        bindIndicator(tabs)
        // The join list reports how many applications still wait for a decision after each load
        // and after each accept or refuse; the badge shows that count and hides at 0.
        binding.tvBadge.visibleOrGone(false)
        // Scoped to viewLifecycleOwner, so updates stop once the fragment's view is destroyed; the
        // badge stays hidden until the first value arrives.
        FamilyEventHelper.updateFamilyApplyBadage().observe(viewLifecycleOwner) {
            binding.tvBadge.text = it.canSelectCount.toString()
            binding.tvBadge.visibleOrGone(it.canSelectCount > 0)
        }
    }

    /**
     * Builds one bold title per tab that shifts between the gray and theme colors as the pager
     * scrolls, plus a short rounded line under the selected title, and hooks both to vpContainer.
     */
    private fun bindIndicator(tabs: Array<String>) {
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode makes the titles share the strip width evenly.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.normalColor = com.obnetra.gochat.lib.common.R.color.gray_211e24_50.color()
                titleView.selectedColor = com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color()
                titleView.text = tabs[index]
                titleView.textSize = 15f
                titleView.setOnClickListener {
                    // false switches pages without the smooth scroll animation.
                    binding.vpContainer.setCurrentItem(index, false)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at lineWidth, here 16dp, rather than matching
                    // the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = 16.dpx().toFloat()
                    lineHeight = 3.dpx().toFloat()
                    roundRadius = 2.dpx().toFloat()
                    setColors(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color())
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // Runs after navigator is set, so the pager's scroll and selection events reach the
        // configured navigator.
        ViewPagerHelper.bind(binding.indicator, binding.vpContainer)
    }
}
