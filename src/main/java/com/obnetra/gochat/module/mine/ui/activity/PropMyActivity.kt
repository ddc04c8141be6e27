/*
 * Loads the mine_nav_prop_my navigation graph into the NavHostFragment declared in this activity's
 * layout.
 */
package com.obnetra.gochat.module.mine.ui.activity

import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityPropMyBinding

@Route(path = "/i_mine/prop_my")
class PropMyActivity : BaseActivity<ActivityPropMyBinding>() {
    override fun initUI() {
        // The cast throws if the container holds no NavHostFragment when initUI runs.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mine_nav_prop_my_container)
                as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.mine_nav_prop_my)
        // The intent's extras become the start destination's arguments.
        navHostFragment.navController.setGraph(graph, intent.extras)
    }
}
