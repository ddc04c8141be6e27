package com.obnetra.gochat.module.mine.fragment.setting

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.provider.accountCancelRequest
import com.obnetra.gochat.module.mine.viewmodels.SettingAccountCancelState
import com.obnetra.gochat.module.mine.viewmodels.SettingAccountCancelViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs F25 (log out from the settings hub, F19: confirm, the logout op is answered, the session is wiped, login
 * opens) and F24 (ask to delete the account, then withdraw the request).
 */
@RunWith(RobolectricTestRunner::class)
class MineAccountExitTest {
    @Test
    fun logoutWipesTheSessionAndOpensLogin() {
        SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val a = Launcher.launch(Intent(app, MineSettingActivity::class.java)) as FragmentActivity
        a.findViewById<View>(R.id.mine_tiv_logout).performClick()
        Launcher.settle(500)
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.dialog!!.window!!.decorView.findViewById<View>(com.obnetra.gochat.lib.common.R.id.tv_confirm).performClick()
        SignedIn.until { !UserInfoUtils.getInstance().isLogin() }

        assertNull(UserInfoUtils.getInstance().userInfo)
        assertEquals(0L, UserInfoUtils.getInstance().authKey)
        Launcher.settle(500)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), "com.obnetra.gochat.module.login.ui.QuickLoginActivity" in started)
    }

    @Test
    fun deletionRequestMarksTheAccountAndRevokingClearsIt() {
        val me = SignedIn.signIn()
        val vm = SettingAccountCancelViewModel()
        vm.accountCancel()
        SignedIn.until { vm.viewState.value != null }
        assertTrue(vm.viewState.value is SettingAccountCancelState.AccountCancelSuccess)
        assertEquals(2, awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.revoked)

        assertTrue(awaitOnMain { accountCancelRequest() }.ok)
        assertEquals(1, awaitOnMain { MineSocketApi.queryProfile(me.id) }.data!!.user.revoked)
    }
}
