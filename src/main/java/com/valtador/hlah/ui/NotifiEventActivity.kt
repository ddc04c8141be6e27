/*
 * Handles a launch URI. It shows binding.cusProDiaView after two seconds if the activity is not
 * finishing, and sends logged-out users to login. Otherwise it reads sender, conversationType and
 * data from the URI. makeType then logs the socket in by token and calls goMainNew with
 * "message_message" for type 1, or opens the main activity for any other type.
 */
package com.valtador.hlah.ui

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.databinding.ActivityNotifiBinding

class NotifiEventActivity : BaseActivity<ActivityNotifiBinding>() {

    /**
     * Filled in initUI from the URI's sender, conversationType and data query parameters.
     */
    private var id: String? =null
    private var type: Int? =null
    private var data: String? =null

    override fun initUI() {
        Mloger.d("NotifiEventActivity")
        mLaunch(mMain ){
            mDelay(2000)
            if (!isFinishing){
                binding.cusProDiaView.visible()
            }
        }
        if (!UserInfoUtils.getInstance().isLogin) {
            AroHelper.Login.goLogin()
            return
        } else {
            AppLifeCycleManager.onAgreePolicy(BaseApp.instance())
            val uri = intent.data
            Mloger.d("当前唤起地址  $uri")
            uri?.let {
                id = uri.getQueryParameter("sender")
                // toIntOrNull turns a missing or non-numeric conversationType into null, which
                // makeType routes to goMainActivity.
                type = uri.getQueryParameter("conversationType")?.toIntOrNull()
                data = uri.getQueryParameter("data")
                makeType(type)
            }
        }

    }

    private fun makeType(type: Int?) {
        when (type) {
            1 -> {
                if (!UserInfoUtils.getInstance().isLogin) {
                    return
                } else {
                    AppLifeCycleManager.onAccountLogin(UserInfoUtils.getInstance().userId)
                    // finish runs only inside this token-login callback, so the activity stays
                    // open until that login calls back.
                    SocketProxy.loginByTokenNew {
                        AroHelper.Main.goMainNew("message_message")
                        finish()
                    }
                }
            }
            else -> {
                AroHelper.Main.goMainActivity()
                finish()
            }
        }
    }

}
