/*
 * Drives LoginActivity's email pages only through their views. openEmailLogin launches the
 * activity with go_type 3. page, type and tap act on the last child fragment of its first
 * fragment, so after each tap they follow whichever page is now shown. askCode sends a code to an
 * address and reads back from the server the code it issued. The four tests cover registering, a
 * wrong password, resetting a password by code, and logging in to a cancelled account.
 */
package com.obnetra.gochat.module.login.ui

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.AccountCancelTipsActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import androidx.lifecycle.ViewModelProvider
import com.obnetra.gochat.module.login.viewmodel.LoginViewModel

/** B3-B5: the email pages of LoginActivity (go_type 3), driven through their views against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailLoginTest {
    /**
     * Each test starts signed out. Tests that need a known account create it with signIn and then
     * call outLogin, so the account stays on the server but not on the device.
     */
    @Before fun freshInstall() = SignedIn.signOut()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: LoginActivity

    /**
     * The shown page is the last child of the activity's first fragment; first or last throws if
     * either list is empty.
     */
    private fun page(): Fragment = screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
    private fun type(id: Int, text: String) = page().requireView().findViewById<EditText>(id).setText(text)
    /**
     * Finds a view in the current page by its text and taps it. settle then runs pending
     * main-thread work, so a page switch or server answer has landed before the next step.
     */
    private fun tap(word: String) { Rows.tap(page().requireView(), word); Launcher.settle() }
    private fun nextStarted() = SignedIn.nextStarted()

    private fun openEmailLogin() {
        // The cast fails if the intent ends in a different activity.
        screen = Launcher.launch(Intent(app, LoginActivity::class.java).putExtra(LoginActivity.GO_TYPE, 3)) as LoginActivity
        assertTrue(page() is EmailLoginFragment)
    }

    private fun askCode(email: String): String {
        type(R.id.et_email, email)
        tap("Send code")
        // The !! fails the test if no code was recorded for that address after Send code.
        return StandIn.server.lastEmailCode(email)!!
    }

    @Test
    fun registerWithEmailCodeSignsInAndAsksForProfile() {
        openEmailLogin()
        Screens.draw(screen, "email_login")
        tap("Register")
        assertTrue(page() is EmailRegisterFragment)
        Screens.draw(screen, "email_register")
        type(R.id.et_sms_code, askCode("new@test.example"))
        type(R.id.et_password, "secret123")
        tap("Register")
        assertTrue(UserInfoUtils.getInstance().isLogin)
        val next = nextStarted()
        // After registering, the next screen is LoginActivity again, opened with GO_TYPE 2 rather
        // than the email page's 3.
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra(LoginActivity.GO_TYPE, 0))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStaysSignedOut() {
        SignedIn.signIn("known@test.example", "secret123")
        UserInfoUtils.getInstance().outLogin()
        openEmailLogin()
        type(R.id.et_email, "known@test.example")
        type(R.id.et_password, "wrong999")
        tap("Log in")
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // The server's error text arrives on the page's LoginViewModel, so this polls until
        // loginResult carries it.
        SignedIn.until { ViewModelProvider(page())[LoginViewModel::class.java].loginResult.value?.msg == "wrong password" }
    }

    @Test
    fun resetPasswordByEmailCodeThenSignsInWithTheNewOne() {
        SignedIn.signIn("forgot@test.example", "secret123")
        UserInfoUtils.getInstance().outLogin()
        openEmailLogin()
        tap("Forgot password?")
        assertTrue(page() is EmailResetPasswordFragment)
        Screens.draw(screen, "email_reset_password")
        assertTrue(Rows.texts(page().requireView()).contains("Reset password"))   // its title
        type(R.id.et_sms_code, askCode("forgot@test.example"))
        type(R.id.et_new_password, "newpass123")
        type(R.id.et_confirm_password, "newpass123")
        tap("Confirm")
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    /** A cancelled account logs in: the cancel notice opens, the spinner is gone, and Log in answers again. */
    @Test
    fun cancelledAccountLoginClosesTheSpinnerAndLogInWorksAgain() {
        val me = SignedIn.signIn()
        // The account must be cancelled on the server before the login attempt below.
        assertTrue(awaitOnMain { MineSocketApi.accountCancel() }.ok)
        UserInfoUtils.getInstance().outLogin()
        openEmailLogin()
        type(R.id.et_email, me.email!!)
        type(R.id.et_password, "secret123")
        tap("Log in")
        assertEquals(AccountCancelTipsActivity::class.java.name, nextStarted().component?.className)
        // No dialog is left on the login screen once the cancel notice starts, so the loading
        // spinner was dismissed.
        assertNull(Rows.dialog(screen))
        // A second tap must start the cancel notice again, showing that Log in still responds.
        tap("Log in")
        assertEquals(AccountCancelTipsActivity::class.java.name, nextStarted().component?.className)
    }
}
