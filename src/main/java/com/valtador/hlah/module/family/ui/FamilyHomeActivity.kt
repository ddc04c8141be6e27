/*
 * Hosts the family navigation graph and chooses its start screen from the "key_family_destination"
 * intent extra. The graph is inflated here so the start destination can be changed before setGraph
 * attaches it.
 */
package com.valtador.hlah.module.family.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.ActivityFamilyHomeBinding

@Route(path = "/i_family/home")
class FamilyHomeActivity : BaseActivity<ActivityFamilyHomeBinding>() {

    override fun initUI() {
        // 此处使用了自定义key来表示跳转到哪个Fragment
        val destination = intent.getStringExtra("key_family_destination")
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_family_fragment_container) as NavHostFragment
        val inflater = fragment.findNavController().navInflater
        val navGraph = inflater.inflate(R.navigation.message_nav_family)
        // Any other value, or no extra at all, keeps the graph's default start destination.
        if (destination == "key_family_manager") {
            navGraph.setStartDestination(R.id.familyManagerFragment)
        } else if (destination == "key_family_apply_edit") {
            navGraph.setStartDestination(R.id.familyApplyMainFragment)
        }
        // The intent extras are passed on as arguments to whichever start destination was chosen.
        fragment.findNavController().setGraph(navGraph, intent.extras)
    }
}
