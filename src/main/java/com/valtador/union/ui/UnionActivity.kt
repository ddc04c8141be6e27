/*
 * Hosts the union navigation graph and picks its start screen from an integer type carried in the
 * launching intent. go() writes the type into a bundle through AroHelper together with any caller
 * extras, then starts the activity. initUI reads the type back through extraValue, inflates the
 * graph, sets the matching start destination and installs the graph with the same extras.
 */
package com.valtador.union.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.extraValue
import com.valtador.union.R
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.ActivityUnionBinding

@Route(path = "/i_union/union_act")
class UnionActivity : BaseActivity<ActivityUnionBinding>() {
    companion object {
        fun go(context: Context, formType: Int, extras: Bundle? = null) {
            val intent = Intent(context, UnionActivity::class.java)
            // A caller-supplied bundle is reused as is, so the type is written into it.
            val bundle = extras ?: Bundle()
            AroHelper.withValue(bundle, formType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_union_container) as NavHostFragment
        val navController = navHostFragment.navController

        val inflate = navController.navInflater.inflate(R.navigation.union_navigation)
        val extras = intent.extras ?: Bundle()
        // A missing, non-Int or unmatched type leaves the graph's own start destination unchanged;
        // Banned and Reviewing both open guildStatusFragment.
        when (intent.extraValue as? Int) {
            GuildFrom.Apply.type -> inflate.setStartDestination(R.id.guildApplyDescFragment)
            GuildFrom.Banned.type -> inflate.setStartDestination(R.id.guildStatusFragment)
            GuildFrom.Reviewing.type-> inflate.setStartDestination(R.id.guildStatusFragment)
            GuildFrom.ReviewingDetail.type->inflate.setStartDestination(R.id.reviewDetailFragment)
            GuildFrom.MemberDetail.type->inflate.setStartDestination(R.id.guildMemberDetailFragment)
            GuildFrom.MemberSearch.type->inflate.setStartDestination(R.id.guildMemberSearchFragment)
            GuildFrom.ReviewSearch.type->inflate.setStartDestination(R.id.reviewSearchFragment)
        }
        // The start destination must be set before this call, and passing extras makes them the
        // start destination's arguments.
        navController.setGraph(inflate,extras)


    }
}
