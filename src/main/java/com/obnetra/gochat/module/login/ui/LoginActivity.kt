/*
 * Hosts the login navigation graph and picks its start screen from the go_type extra set by go().
 * The launch extras are forwarded as arguments to that first screen. Three event observers close
 * the activity: login success, the one-click phone bind exit, and a close-only signal that waits
 * 300 ms first. isLogin tells whether this launch is a login flow rather than profile completion.
 */
package com.obnetra.gochat.module.login.ui

import android.content.Context
import android.content.Intent

import androidx.navigation.fragment.NavHostFragment

import com.obnetra.gochat.lib.api.arouter.ILoginFragment
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.databinding.ActivityLoginBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoginActivity: BaseActivity<ActivityLoginBinding>(), ILoginFragment {
    /**
     * Stays 0 until initUI reads the extra, so isLogin returns true before then.
     */
    private var goType: Int = 0

    override fun initUI() {
        // Requires the layout to hold a NavHostFragment under nav_host_container; otherwise the !!
        // throws.
        val navHostFragment = (supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as? NavHostFragment)!!
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.login)
        // A missing extra falls back to phone entry; a value outside 1 to 3 matches no branch and
        // keeps the graph's own start destination.
        goType = intent.getIntExtra(GO_TYPE, GO_INPUT_PHONE_NUM)
        when (goType) {
            GO_INPUT_PHONE_NUM -> {
                //输入手机号
                navGraph.setStartDestination(R.id.inputPhoneNumFragment)
            }
            GO_IMPROVE_USER_INFO-> {
                //完善资料
                navGraph.setStartDestination(R.id.improveUserInfoFragment)
            }
            GO_EMAIL_LOGIN-> {
                //邮箱登录
                navGraph.setStartDestination(R.id.emailLoginFragment)
            }
        }
        // Runs after the start destination is chosen so the graph opens there; intent.extras
        // become the start fragment's arguments.
        navController.setGraph(navGraph, intent.extras)
        //登录成功，关闭所有登录相关页面
        EventHelper.finishLogin().observe(this) {
            finish()
        }
        LiveEventBus.get().with("EventExitBindPhoneOneClick").observe(this) {
            finish()
        }

        EventHelper.finishOnlyLoginActivity()
            .observe(this){
                // Waits off the main thread, then switches to Main because finish must run there.
                mLaunch(Dispatchers.IO) {//延迟300ms后在主线程关闭页面
                    delay(300)
                    withContext(Dispatchers.Main) {
                        this@LoginActivity.finish()
                    }
                }
            }
    }

    override fun isLogin(): Boolean {
        // Only profile completion (2) returns false; types 1, 3 and unknown values count as login.
        return goType != GO_IMPROVE_USER_INFO
    }


    companion object{
        //登录页启动类型 1输入手机号 2完善资料 3邮箱
        const val GO_TYPE = "go_type"
        const val GO_INPUT_PHONE_NUM = 1
        const val GO_IMPROVE_USER_INFO = 2
        const val GO_EMAIL_LOGIN = 3

        const val FROM_SPLASH = "from_splash"

        fun go(context: Context, goType:Int, fromSplash: Boolean = false){
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(GO_TYPE, goType)
            intent.putExtra(FROM_SPLASH, fromSplash)
            context.startActivity(intent)
        }
    }
}
