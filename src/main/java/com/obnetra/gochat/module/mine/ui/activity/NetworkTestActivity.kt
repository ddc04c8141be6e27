/*
 * Full-screen host for MineSettingNetworkTestFragment, placed in the fragment_container view.
 */
package com.obnetra.gochat.module.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityNetworkTestBinding
import com.obnetra.gochat.module.mine.fragment.setting.MineSettingNetworkTestFragment

@Route(path = "/i_mine/network_test")
class NetworkTestActivity : BaseActivity<ActivityNetworkTestBinding>() {
    override fun initUI() {
        // After recreation, the fragment manager restores the fragment it already had, so this
        // check stops a second copy from being stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.fragment_container, MineSettingNetworkTestFragment())
                commit()
            }
        }
    }
}
