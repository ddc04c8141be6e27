package com.obnetra.gochat.module.message

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.valtador.hlah.SignedIn

/** Accounts for the messaging tests, switched the way the app switches them (log out, log in, main screen). */
object ChatUsers {

    /** Signs in a fresh account as the app does after a logout, then runs what MainActivity.onResume runs. */
    fun signInFresh(): BeanUserInfo {
        if (UserInfoUtils.getInstance().isLogin) {
            UserInfoUtils.getInstance().outLogin()
            SignedIn.until { SocketProxy.getConnectState() == 2 }
        }
        val user = SignedIn.signIn()
        AppLifeCycleManager.onAccountMain()
        SignedIn.until { MOIMClient.instance.isOpenDataBase() }
        return user
    }

    /** Logs out and back in as an existing account (password login), as the app does when switching accounts. */
    fun switchTo(user: BeanUserInfo): BeanUserInfo {
        UserInfoUtils.getInstance().outLogin()
        SignedIn.until { SocketProxy.getConnectState() == 2 }
        val again = SignedIn.signIn(email = user.email!!)
        AppLifeCycleManager.onAccountMain()
        SignedIn.until { MOIMClient.instance.isOpenDataBase() }
        return again
    }

    /** A peer account, then the signed-in account (returned second). */
    fun peerAndMe(): Pair<BeanUserInfo, BeanUserInfo> = signInFresh() to signInFresh()
}
