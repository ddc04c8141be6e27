/*
 * Hosts a navigation graph whose first screen is chosen from a type extra in the launching intent.
 * The graph is inflated, its start destination is replaced for three known page types, and it is
 * then installed with the user id as the start arguments.
 */
package com.obnetra.gochat.module.mine.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.gcenum.PersonalPageType
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.MineActivityPersonalBinding

@Route(path = "/i_mine/personal")
class PersonalActivity  : BaseActivity<MineActivityPersonalBinding>() {
    companion object {
        const val PERSONAL_PARAM_USER_ID: String = "userId"
    }

    override fun initUI() {
        // A safe cast: if the extra is missing or is not a Long, userId is null, and that null is
        // still put into the start bundle under PERSONAL_PARAM_USER_ID.
        val userId = intent.getExtraId() as? Long
        val fromRoute = intent.getExtraType() as? Int
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mine_nav_personal_container)
                    as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.mine_nav_personal)
        // Any other value, including a null fromRoute, keeps the start destination declared in the
        // graph resource.
        when (fromRoute) {
            //编辑我的信息
            PersonalPageType.ppt_edit_info.value -> {
                graph.setStartDestination(R.id.editMineDataFragment)
            }
            //我的相册
            PersonalPageType.ppt_my_album.value -> {
                graph.setStartDestination(R.id.minePhotoFragment)
            }
            //编辑个人介绍
            PersonalPageType.ppt_self_introduction.value -> {
                graph.setStartDestination(R.id.editIntroductionFragment)
            }
        }
        // setGraph comes after setStartDestination because the graph's start destination is read
        // when the graph is set.
        navHostFragment.navController.setGraph(graph, bundleOf(PERSONAL_PARAM_USER_ID to userId))
    }
}
