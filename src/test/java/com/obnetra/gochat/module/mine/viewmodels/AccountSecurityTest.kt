package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.UserSettingType
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** F23: account security — the email row opens the email page, email unbind and bind (op 36) as the bind list shows
 *  them (op 38), and the email password change (op 8) on the reset-password page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSecurityTest {

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value != null }
        val v = value
        check(v is S) { "got $v ${(v as? AccountSecurityState.Error)?.msg ?: ""}" }
        return v
    }

    /** The code the email gets, as the bind/unbind pages ask for it through the login provider. */
    private fun emailCode(email: String, type: Int): String {
        var sent = false
        AroHelper.Login.getLoginProvider().getEmailCode(email, type, { sent = true }, { error(it) })
        SignedIn.until { sent }
        return StandIn.server.lastEmailCode(email)!!
    }

    private fun newEmail() = "sec${System.nanoTime()}@test.example"

    /** Waits for a new code to [email] (after [before]) and types it into the page's code field. */
    private fun typeNewCode(screen: FragmentActivity, email: String, before: String?) {
        SignedIn.until { StandIn.server.lastEmailCode(email).let { it != null && it != before } }
        screen.findViewById<EditText>(R.id.et_sms_code).setText(StandIn.server.lastEmailCode(email))
    }

    /** The account security page, once it shows the bound [email] beside its Email row. */
    private fun security(email: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val screen = Launcher.launch(Intent(app, MineSettingActivity::class.java).setExtraType(UserSettingType.ust_account_security.value)) as FragmentActivity
        SignedIn.until { (Rows.find(screen.window.decorView, email)?.width ?: 0) > 0 }
        return screen
    }

    @Test
    fun theEmailPagesUnbindTheEmailAndAddAnother() {
        val email = newEmail()
        val me = SignedIn.signIn(email = email)
        val vm = AccountSecurityViewModel()   // a Google binding too, so that the email is not the only one
        vm.viewState.after<AccountSecurityState.BindSuccess> { vm.thirdPartyBind(2, "g-${System.nanoTime()}") }
        val screen = security(email)
        val root = screen.window.decorView
        Screens.draw(screen, "account_security")
        Rows.tap(root, "Email")
        Launcher.settle()
        val host = screen.supportFragmentManager.findFragmentById(R.id.mine_nav_setting_container) as NavHostFragment
        assertEquals(R.id.mineSettingEmailFragment, host.navController.currentDestination?.id)
        assertEquals(email, screen.findViewById<TextView>(R.id.tv_email_hint).text.toString())
        Screens.draw(screen, "account_security_email")

        Rows.tap(root, "Unbind")
        Launcher.settle()
        val sent = StandIn.server.lastEmailCode(email)
        Rows.tap(root, "Send code")
        typeNewCode(screen, email, sent)
        Rows.tap(root, "Unbind")
        Launcher.settle(500)
        Rows.tap(Rows.dialog(screen)!!, "Account unbind")
        SignedIn.until { Rows.find(root, "Account add email") != null }   // the email page again, with no email bound

        Rows.tap(root, "Account add email")
        Launcher.settle()
        val fresh = newEmail()
        screen.findViewById<EditText>(R.id.et_email).setText(fresh)
        screen.findViewById<EditText>(R.id.et_password).setText("newpass1")
        Screens.draw(screen, "account_add_email")
        Rows.tap(root, "Send code")
        typeNewCode(screen, fresh, null)
        Rows.tap(root, "Register")
        SignedIn.until { screen.findViewById<TextView>(R.id.tv_email_hint)?.text?.toString() == fresh }   // the email page shows the new address
        assertEquals(me.id, SignedIn.signIn(email = fresh, password = "newpass1").id)
    }

    @Test
    fun bindingAnEmailOfAnotherAccountOffersThatAccountAndAWrongCodeIsRefused() {
        val taken = newEmail()
        val other = SignedIn.signIn(email = taken)
        val mine = newEmail()
        SignedIn.signIn(email = mine)
        val vm = AccountSecurityViewModel()   // my email unbound beforehand (the email page's Unbind is the test above)
        vm.viewState.after<AccountSecurityState.EmailUnbindSuccess> { vm.emailUnBind(5, mine, emailCode(mine, 4)) }

        // The email page's add form with the other account's email: a wrong code is refused, the right one offers that account.
        val screen = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), MineSettingActivity::class.java).setExtraType(UserSettingType.ust_account_security.value)) as FragmentActivity
        val root = screen.window.decorView
        Rows.tap(root, "Email")
        SignedIn.until { Rows.find(root, "Account add email") != null }
        Rows.tap(root, "Account add email")
        Launcher.settle()
        screen.findViewById<EditText>(R.id.et_email).setText(taken)
        screen.findViewById<EditText>(R.id.et_password).setText("secret123")
        screen.findViewById<EditText>(R.id.et_sms_code).setText("000000x")
        Rows.tap(root, "Register")
        SignedIn.until { Rows.toast()?.contains("code") == true }
        val sent = StandIn.server.lastEmailCode(taken)   // the code of her sign-up
        Rows.tap(root, "Send code")
        typeNewCode(screen, taken, sent)
        Launcher.settle(1100)   // Register takes one tap a second
        Rows.tap(root, "Register")
        SignedIn.until { Rows.dialog(screen)?.let { Rows.find(it, other.account) } != null }   // the account that holds the email
        Screens.draw(Rows.dialog(screen)!!.rootView, "account_choose")
    }

    @Test
    fun aGoogleAccountBoundElsewhereOffersThatAccountAndUnbindingFreesIt() {
        val google = "g-${System.nanoTime()}"   // the auth code the Google sign-in SDK hands the page
        val other = SignedIn.signIn()
        val vm = AccountSecurityViewModel()
        assertTrue(vm.viewState.after<AccountSecurityState.BindSuccess> { vm.thirdPartyBind(2, google) }.reply.success)
        assertEquals(listOf(5, 2), vm.viewState.after<AccountSecurityState.GetBindListSuccess> { vm.getBindList() }.bindList.items!!.filter { it.bind }.map { it.bt })
        assertEquals("two bindings: neither is the only one", false, vm.isOnly)

        SignedIn.signIn()
        val offer = vm.viewState.after<AccountSecurityState.BindSuccess> { vm.thirdPartyBind(2, google) }.reply
        assertFalse(offer.success)
        assertEquals(listOf(other.id), offer.users!!.map { it.id })

        SignedIn.signIn(email = other.email!!)
        vm.viewState.after<AccountSecurityState.UnBindSuccess> { vm.thirdPartyUnbind(2, false) }
        SignedIn.signIn()
        assertTrue(vm.viewState.after<AccountSecurityState.BindSuccess> { vm.thirdPartyBind(2, google) }.reply.success)
    }

    @Test
    fun theResetPasswordPageRefusesDifferentPasswordsAndTheNewOneLogsIn() {
        val email = newEmail()
        val me = SignedIn.signIn(email = email, password = "secret123")
        val screen = security(email)
        val root = screen.window.decorView
        Rows.tap(root, "Email")
        Launcher.settle()
        Rows.tap(root, "Account email reset password")
        Launcher.settle()
        Screens.draw(screen, "account_reset_password")
        screen.findViewById<EditText>(R.id.et_new_password).setText("changed99")
        screen.findViewById<EditText>(R.id.et_confirm_password).setText("changed98")
        Rows.tap(root, "Confirm")
        SignedIn.until { Rows.toast() == "Modify password different" }
        screen.findViewById<EditText>(R.id.et_confirm_password).setText("changed99")
        Launcher.settle(1100)
        Rows.tap(root, "Confirm")
        SignedIn.until { Rows.toast() == "Update succeeded" }
        assertEquals(me.id, SignedIn.signIn(email = email, password = "changed99").id)
    }
}
