package com.obnetra.gochat.module.message

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.gochat.lib.message.MessageClient
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn

/** Accounts for the messaging tests, switched the way the app switches them (log out, log in, main screen). */
object ChatUsers {
    private var mainAt = 0L

    /** Signs in a fresh account as the app does after a logout, then runs what MainActivity.onResume runs. */
    fun signInFresh(): BeanUserInfo {
        if (UserInfoUtils.getInstance().isLogin) logOut()
        val user = SignedIn.signIn()
        main()
        return user
    }

    /** Logs out and back in as an existing account (password login), as the app does when switching accounts. */
    fun switchTo(user: BeanUserInfo): BeanUserInfo {
        logOut()
        val again = SignedIn.signIn(email = user.email!!)
        main()
        return again
    }

    private fun main() {
        AppLifeCycleManager.onAccountMain()
        mainAt = System.currentTimeMillis()
        SignedIn.until { MOIMClient.instance.isOpenDataBase() }
    }

    /** The app pulls offline messages a second after the main screen (MessageLifecycle.onMainSocketAuth); an account
     *  left sooner has that pull run on into the next login, where it writes while the next database opens. */
    private fun logOut() {
        Launcher.settle(maxOf(0, mainAt + 1500 - System.currentTimeMillis()))
        SignedIn.until { !MessageClient.instance.isLoadOfflineMsg }
        SignedIn.signOut()
    }

    /** A peer account, then the signed-in account (returned second). */
    fun peerAndMe(): Pair<BeanUserInfo, BeanUserInfo> = signInFresh() to signInFresh()
}
