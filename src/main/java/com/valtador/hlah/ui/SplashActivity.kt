/*
 * Shows the launch screen and decides where the app goes next. A duplicate launcher instance is
 * closed at once. Otherwise a coroutine runs the post-consent startup and clears cached user data
 * for banned or revoked accounts. Users who are logged out, or whose profile is incomplete, go to
 * QuickLoginActivity. Everyone else sees the splash view start, and its skip, click and auto-entry
 * callbacks all open MainActivity. Every path finishes this activity after starting the next one.
 */
package com.valtador.hlah.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.splash.ISplashClickListener
import com.obnetra.gochat.lib.common.splash.SplashManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.valtador.hlah.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * 初始化UI
     */
    override fun initUI() {
        // A non-root instance started by a launcher MAIN intent means the app's task already
        // exists, so this copy finishes and the user returns to that task instead of restarting.
        if (!isTaskRoot() && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        ImmersionBar.with(this)
            .transparentBar()
            .init()

        // The launch time is recorded before the coroutine's 200 ms wait and user checks run.
        SplashManager.markLaunchAppTime()

        // All three callbacks lead to the same place, and the jump info passed to onClick is
        // ignored.
        binding.svSplash.setOnSplashClickListener(object : ISplashClickListener {

            override fun onSkip() {
                startMainActivity()
            }

            override fun onClick(info: BeanJump?) {
                startMainActivity()
            }

            override fun onAutoEntry() {
                startMainActivity()
            }

        })

        mLaunch {
            AppLifeCycleManager.onAgreePolicy(BaseApp.instance())
            delay(200)
            //当离线用户被封禁时，清除旧的缓存
            if (UserInfoUtils.getInstance().userInfo?.status == 11 && UserInfoUtils.getInstance().isReceiveAllBanWhenLogin) {
                UserInfoUtils.getInstance().clearCache()
            } else {
                if (UserInfoUtils.getInstance().userInfo?.revoked == 2) { //通知账号注销的缓存清理
                    UserInfoUtils.getInstance().clearCache()
                }
            }
            //校验登录
            if (!UserInfoUtils.getInstance().isLogin) {
                val loginIntent = Intent(this@SplashActivity, QuickLoginActivity::class.java)
                nextActivity(loginIntent)
                return@mLaunch
            } else {

                //校验完善信息
                UserInfoUtils.getInstance().userInfo?.let { bean ->
                    if (!bean.complete) {
                        // The account-login hook still fires for an incomplete profile, and
                        // go_improve then sends QuickLoginActivity to the completion step.
                        AppLifeCycleManager.onAccountLogin(UserInfoUtils.getInstance().userId)
                        val completeIntent =
                            Intent(this@SplashActivity, QuickLoginActivity::class.java)
                        completeIntent.putExtra("go_improve", true)
                        nextActivity(completeIntent)
                        return@mLaunch
                    }
                }

                // A null userInfo skips the completion check and reaches this point, so it is
                // treated as complete.
                AppLifeCycleManager.onAccountLogin(UserInfoUtils.getInstance().userId)
                // The view call is switched to mMain because the checks above may run off the main
                // thread.
                withContext(mMain) {
                    binding.svSplash.start()
                }
            }
        }
    }

    /**
     * Finishing right after starting keeps the splash out of the back stack.
     */
    private fun nextActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
