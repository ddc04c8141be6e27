/*
 * Hosts the moments navigation graph and starts it with the launching intent's extras as the start
 * destination's arguments.
 */
package com.obnetra.gochat.module.moments.ui

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.MomentContainerActivityBinding

class MomentContainerActivity :BaseActivity<MomentContainerActivityBinding>(){
    override fun initUI() {
        // Falls back to an empty Bundle, so setGraph still gets arguments when the intent has no
        // extras.
        val bundle = intent.extras ?: Bundle()

        // 1. 拿到 NavController
        val host = supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        val navController = host.navController

        // 2. 手动 inflate Graph
        val navInflater = navController.navInflater
        // The graph is inflated in code so that setGraph can pass the bundle along with it.
        val navGraph: NavGraph = navInflater.inflate(R.navigation.nav_moment_outlook)

        // 3. 给 NavController 赋予 Graph 以及参数
        navController.setGraph(navGraph, bundle)
    }
}
