/*
 * Loads the mine_nav_prop_store navigation graph into this activity's NavHostFragment, following
 * the same pattern as PropMyActivity.
 */
package com.obnetra.gochat.module.mine.ui.activity

import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityPropStoreBinding

@Route(path = "/i_mine/prop_store")
class PropStoreActivity : BaseActivity<ActivityPropStoreBinding>() {
    override fun initUI() {
        // The cast throws if that container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mine_nav_prop_store_container)
                as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.mine_nav_prop_store)
        // The launch extras are passed on as the start destination's arguments.
        navHostFragment.navController.setGraph(graph, intent.extras)
    }
}
