/*
 * Feeds a ViewPager2 one GiftFragment per entry of panel.tabs, each given its tab's bag type id,
 * the target gift id from args (0 if absent) and its position.
 */
package com.valtador.gift.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnetra.gochat.lib.api.arouter.bean.GiftBagGift

internal class GiftPagerAdapter(
    private val panel: GiftPanelFragment,
    private val args: Bundle
) : FragmentStateAdapter(panel) {

    override fun getItemCount(): Int {
        return panel.tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Every tab must be a GiftBagGift; any other entry throws ClassCastException.
        val gift = GiftFragment.newInstance(
            (panel.tabs[position] as GiftBagGift).bagType.id,
            args.getLong("extra_target_gift_id", 0),
            position,
        )
        // Records each created page in panel.sparseArray by position.
        panel.sparseArray.put(position, gift)
        return gift
    }
}
