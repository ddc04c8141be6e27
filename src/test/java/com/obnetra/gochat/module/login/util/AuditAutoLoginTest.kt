package com.obnetra.gochat.module.login.util

import android.content.Intent
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.ui.QuickLoginActivity
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B8: the store-review re-login. After a login answered 5000 the app keeps the login request in AuditUtils (as
 * LoginSocketApi.checkAudit saves it) and reconnects; when the socket is CONNECTED the login screen replays the request
 * (LoginViewModel.autoLoginByAudit, op 4), opens home and forgets the request. The 5000 itself and the domain switch
 * are not driven here: GlobalConfig.setAuditEnv is one-way for the process and switchSocketDomain drops the stand-in's
 * address for the built-in production ones.
 */
@RunWith(RobolectricTestRunner::class)
class AuditAutoLoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun forget() = AuditUtils.getInstance().clear()

    private fun drainStarted() { while (shadowOf(app).nextStartedActivity != null) Unit }

    @Test
    fun savedLoginIsReplayedOnceTheSocketIsConnected() {
        val email = "audit${System.nanoTime()}@test.example"
        val me = SignedIn.signIn(email)
        SignedIn.signOut()
        Launcher.launch(Intent(app, QuickLoginActivity::class.java))
        drainStarted()

        // A reconnect with nothing saved logs nobody in.
        EventHelper.getSocketConnectEvent().postValue(MSocketConnectState.CONNECTED)
        Launcher.settle(1000)
        assertFalse(UserInfoUtils.getInstance().isLogin)

        AuditUtils.getInstance().setReLoginData(hashMapOf(
            "loginType" to 11, "email" to email, "password" to "secret123",
            "source" to AppInfoUtils.getChannel(), "deviceInfo" to AppInfoUtils.getDeviceInfoMap()), 11)
        until { SocketProxy.getConnectState() == 2 }   // the event reports the socket's real state: connected, no user
        EventHelper.getSocketConnectEvent().postValue(MSocketConnectState.CONNECTED)
        assertEquals(MainActivity::class.java.name, SignedIn.nextStarted().component?.className)
        until { UserInfoUtils.getInstance().isLogin }
        assertEquals(me.id, UserInfoUtils.getInstance().userId)
        assertNull(AuditUtils.getInstance().requestData)
    }
}
