package com.obnetra.gochat.module.login.viewmodel

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.ui.LoginActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** B6: phone login by SMS code, typed into InputPhoneNumFragment and InputVerifyCodeFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneLoginTest {
    @Before fun freshInstall() = SignedIn.signOut()

    @Test
    fun aTypedNumberAndSmsCodeLogInAndAWrongCodeIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The first screen of a test JVM is recreated as it starts, and the phone page's delayed keyboard call would then
        // reach the page that the recreation replaced: an email login page started and closed first takes it.
        Launcher.launch(Intent(app, LoginActivity::class.java).putExtra(LoginActivity.GO_TYPE, LoginActivity.GO_EMAIL_LOGIN)).finish()
        val screen = Launcher.launch(Intent(app, LoginActivity::class.java).putExtra(LoginActivity.GO_TYPE, LoginActivity.GO_INPUT_PHONE_NUM))
        val phone = "138" + (System.currentTimeMillis() % 100_000_000).toString().padStart(8, '0')
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        Screens.draw(screen, "phone_login")
        Rows.tap(screen.window.decorView, "Next")
        SignedIn.until { screen.findViewById<View>(R.id.vct) != null }   // a new number goes on to the code
        val before = StandIn.server.lastEmailCode(phone)
        Launcher.settle(1000)   // the code button takes one tap a second
        Rows.tap(screen.window.decorView, "Send code")
        SignedIn.until { StandIn.server.lastEmailCode(phone).let { it != null && it != before } }
        Launcher.settle(1000)   // the answer to the code request is shown before the code is typed
        val code = StandIn.server.lastEmailCode(phone)!!

        val input = screen.findViewById<EditText>(R.id.et_verify_code)
        input.setText("111111".takeIf { it != code } ?: "222222")
        SignedIn.until { Rows.toast() == "verification code is wrong" }
        assertFalse(UserInfoUtils.getInstance().isLogin)

        input.setText(code)
        SignedIn.until { UserInfoUtils.getInstance().isLogin }
        assertEquals(1, UserInfoUtils.getInstance().accountLoginType)   // 1 = phone
        assertEquals(2, SignedIn.nextStarted().getIntExtra(LoginActivity.GO_TYPE, 0))   // a new user fills in the profile
    }
}
