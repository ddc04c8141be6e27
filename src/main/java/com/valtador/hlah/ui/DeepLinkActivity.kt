/*
 * Sends a logged-out user to login and a logged-in one to the main activity, then closes itself
 * without reading the launch intent.
 */
package com.valtador.hlah.ui

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.valtador.hlah.databinding.ActivityBlankBinding

class DeepLinkActivity : BaseActivity<ActivityBlankBinding>() {

    override fun initUI() {
        if (!UserInfoUtils.getInstance().isLogin) {
            AroHelper.Login.goLogin()
        } else {
            AroHelper.Main.goMainActivity()
        }
        finish()
    }
}
