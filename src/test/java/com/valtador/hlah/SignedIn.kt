package com.valtador.hlah

import android.content.Intent
import androidx.lifecycle.LiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.viewmodel.EmailRegisterViewModel
import com.obnetra.gochat.module.login.viewmodel.ImproveUserInfoViewModel
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.gift.GiftManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs the app in through its own email path against the stand-in (EmailRegisterFragment's calls: email code,
 * then LoginViewModel.emailRegisterLogin; an already registered email logs in by password as EmailLoginFragment
 * does), waits for the socket's token auth (op 6), and with [complete] fills the profile as ImproveUserInfoFragment
 * does. Returns the saved user.
 */
object SignedIn {
    private var count = 0

    fun signIn(
        email: String = "user${System.nanoTime()}_${++count}@test.example",
        password: String = "secret123",
        complete: Boolean = true
    ): BeanUserInfo {
        signOut()
        EmailRegisterViewModel().apply { getVerifyCode(email, 1) }.state.await()
        var result = LoginViewModel().run {
            emailRegisterLogin(email, StandIn.server.lastEmailCode(email)!!, password); loginResult.await()
        }
        if (!result.success) {   // already registered: log in by password instead
            result = LoginViewModel().run { loginByEmailPwd(email, password); loginResult.await() }
        }
        check(result.success) { "sign-in failed: ${result.code} ${result.msg}" }
        until { SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH }
        if (complete && !result.reply!!.user.complete) {
            val improve = ImproveUserInfoViewModel()
            improve.improveUserInfo("Tester", "", 1, 631152000000L, "US", "")
            check(improve.improveResult.await().success) { "profile not completed" }
            UserInfoUtils.getInstance().userInfo!!.let { it.complete = true; UserInfoUtils.getInstance().saveInfo(it) }
        }
        return UserInfoUtils.getInstance().userInfo!!
    }

    /** Closes the screens that earlier tests left open, logs out a user left by an earlier test of the same JVM (the
     *  app's statics outlive its Application) as the app does, and waits for the socket to reconnect unauthenticated;
     *  with no user, forgets the saved state as on a fresh install. */
    fun signOut() {
        Launcher.closeEarlierTests()
        if (!UserInfoUtils.getInstance().isLogin) return UserInfoUtils.getInstance().clearCache()
        UserInfoUtils.getInstance().outLogin()
        reconnected()
    }

    /**
     * Waits for the socket to reconnect unauthenticated after a logout: the app reconnects 600 ms after its disconnect.
     * In one clean run the old connection's close had not ended by then, so that reconnect was refused (a closing
     * client is not reused) and the close ended only at the client's lost-connection check, about two minutes later.
     * The app then connects again on its next foreground or network event; this makes their SocketProxy.connect() call
     * every 5 s while the socket is still down.
     */
    private fun reconnected() {
        var nudgeAt = System.currentTimeMillis() + 5_000
        until(180_000) {
            val up = SocketProxy.getConnectState() == 2
            if (!up && System.currentTimeMillis() > nudgeAt) { nudgeAt += 5_000; SocketProxy.connect() }
            up
        }
    }

    /** Syncs the gift catalogue and returns at least [count] gifts that [match]. A sync (the app's at the main screen, or
     *  this one) first empties the catalogue and refills it from the cache in the background, so this lets that pass and
     *  then looks the gifts up until found, rather than taking what was seen before. */
    fun gifts(count: Int = 1, match: (GiftInfo) -> Boolean): List<GiftInfo> {
        var found = emptyList<GiftInfo>()
        GiftManager.syncGift()
        Launcher.settle(300)
        until { found = runCatching { GiftManager.giftsMap.values.filter(match) }.getOrDefault(emptyList()); found.size >= count }
        return found
    }

    /** A gift that [match]es, as [gifts] finds it. */
    fun gift(match: (GiftInfo) -> Boolean): GiftInfo = gifts(match = match).first()

    /** Keeps the main looper turning until [done] holds (at most [millis]). */
    fun until(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        var reached = done()
        while (!reached && System.currentTimeMillis() < end) { Launcher.settle(50); reached = done() }
        check(reached) { "not reached in $millis ms" }
    }

    /** Waits for the app to start one of its own activities (navigation may go through ARouter's thread) and returns the
     *  intent; the system's screens are skipped. */
    fun nextStarted(millis: Long = 30_000): Intent {
        val app = RuntimeEnvironment.getApplication()
        var found: Intent? = null
        until(millis) {
            found = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.packageName == app.packageName }
            found != null
        }
        return found!!
    }

    fun <T> LiveData<T>.await(millis: Long = 30_000): T {
        until(millis) { value != null }
        return value!!
    }
}
