/*
 * Opens a settings screen, reachable through the "/i_mine/setting" route, whose first page depends
 * on a setting type carried in the launching intent. initUI inflates the settings navigation
 * graph, swaps its start destination to the fragment matching that type, then installs the graph.
 * Results from activities started here are wrapped in a BeanActivityResult and posted through
 * MineEventHelper, so code outside this class can react to them.
 */
package com.obnetra.gochat.module.mine.ui

import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.gcenum.UserSettingType
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanActivityResult
import com.obnetra.gochat.module.mine.databinding.MineActivitySettingBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper

@Route(path = "/i_mine/setting")
class MineSettingActivity : BaseActivity<MineActivitySettingBinding>() {

    override fun initUI() {

        val type = intent.getExtraType()
        // If the container fragment is missing or is not a NavHostFragment, this cast throws.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.mine_nav_setting_container) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph =
            inflater.inflate(R.navigation.mine_nav_setting)
        // Start the settings graph on the page matching the requested setting type
        if (type == UserSettingType.ust_privacy.value) {
            graph.setStartDestination(R.id.mineSettingPrivacyFragment)
        } else if (type == UserSettingType.ust_noble.value) {
            graph.setStartDestination(R.id.mineSettingNobelFragment)
        } else if (type == UserSettingType.ust_general.value) {
            graph.setStartDestination(R.id.mineSettingGeneralFragment)
        } else if (type == UserSettingType.ust_fee.value) {
            graph.setStartDestination(R.id.mineSettingFeeFragment)
        } else if (type == UserSettingType.ust_notify.value) {
            graph.setStartDestination(R.id.mineSettingNotifyFragment)
        } else if (type == UserSettingType.ust_account_security.value) {
            graph.setStartDestination(R.id.mineSettingAccountSecurityFragment)
        }
        // The start destination must be changed before this call, because setGraph shows the start
        // page at once; an unmatched type keeps the graph's default start.
        navController.setGraph(graph, Bundle())
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code, result code and possibly null data are posted unchanged.
        MineEventHelper.onActivityResult()
            .postValue(BeanActivityResult(requestCode, resultCode, data))
    }
}
