/*
 * Picks which fragment of the nav_mine graph this screen opens on from an int extra, then installs
 * the graph with the intent's extras as start arguments. It reads the extras, or an empty bundle
 * when there are none. It takes the NavController of the NavHostFragment in navContainer and
 * inflates the graph. It sets the start destination for the given code, and for some codes adds a
 * value to the bundle. Only then does it call setGraph.
 */
package com.obnetra.gochat.module.mine.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.MineContainerActivityBinding

@Route(path = "/i_mine/mine_exposed_page")
class MineContainerActivity : BaseActivity<MineContainerActivityBinding>() {

    override fun initUI() {
        // Falling back to an empty Bundle means AroHelper.withValue always has a bundle to write
        // into, and setGraph always receives non-null arguments.
        val bundle = intent.extras ?: Bundle()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_mine)
        // A missing extra defaults to the gift wall. A code that matches no branch leaves the
        // start destination the inflated graph declares.
        when (intent.getIntExtra(MINE_INTENT_DESTINATION, DESTINATION_GIFT_WALL)) {
            DESTINATION_RECHARGE -> navGraph.setStartDestination(R.id.mineRechargeFragment)
            // Same start fragment as DESTINATION_RECHARGE; only the AroHelper.withValue call on the
            // bundle sets this case apart.
            DESTINATION_INCOME -> {
                navGraph.setStartDestination(R.id.mineRechargeFragment)
                AroHelper.withValue(
                    bundle,
                    1
                )
            }

            DESTINATION_VISIT_HISTORY -> navGraph.setStartDestination(R.id.mineVisitHistoryTabFragment)
            DESTINATION_GIFT_WALL -> navGraph.setStartDestination(R.id.mineGiftWallFragment)
            DESTINATION_NOBLE_CENTER -> navGraph.setStartDestination(R.id.mineNobleMainFragment)
            DESTINATION_RECHARGE_RECORDS -> navGraph.setStartDestination(R.id.mineGoldCoinListFragment)
            // Opens the same fragment as DESTINATION_RECHARGE_RECORDS; the value written by
            // AroHelper.withValue is what sets the two apart.
            DESTINATION_POINT_RECORDS -> {
                navGraph.setStartDestination(R.id.mineGoldCoinListFragment)
                AroHelper.withValue(
                    bundle,
                    1
                )
            }
        }
        // This must run last: the start destination and any value added to the bundle only take
        // effect if set before the graph and arguments are handed over here.
        navHostFragment.navController.setGraph(
            navGraph,
            bundle
        )
    }

    companion object {
        const val MINE_INTENT_DESTINATION = "intent_destination"
        const val DESTINATION_GIFT_WALL = 1
        const val DESTINATION_SETTING = 2
        const val DESTINATION_RECHARGE = 4
        const val DESTINATION_INCOME = 5
        const val DESTINATION_VISIT_HISTORY = 6
        const val DESTINATION_NOBLE_CENTER = 7
        const val DESTINATION_RECHARGE_RECORDS = 8
        const val DESTINATION_POINT_RECORDS = 9
    }
}
