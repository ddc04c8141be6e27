package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.gcenum.UserSettingType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.mine.bean.SettingNtyType
import com.obnetra.gochat.module.mine.bean.SettingPrivacyType
import com.obnetra.gochat.module.mine.utils.UserSettingConfig
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Job F21: privacy and notification settings are sent (ops 703 / 705), kept locally and read back (op 706); the call-fee
 *  and general pages (the voice price row, an invite code). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineSettingsTest {

    private fun sync() {
        UserInfoUtils.getInstance().userSetting = null
        UserSettingConfig.instance.initConfig()   // as MineLifeCycle.onAccountMain does
        SignedIn.until { UserInfoUtils.getInstance().userSetting != null }
    }

    private fun MineSettingViewModel.submit(send: MineSettingViewModel.() -> Unit): MineSettingViewState {
        viewState.value = null
        send()
        SignedIn.until { viewState.value != null }
        return viewState.value!!
    }

    @Test
    fun privacyAndNotifySettingsAreKeptAndReadBack() {
        SignedIn.signIn()
        sync()
        val vm = MineSettingViewModel()
        assertTrue(vm.submit { submitSettingPrivacy(SettingPrivacyType.sptr_hideGuardAngel.value, 1) } is MineSettingViewState.SettingSuccessful)
        assertTrue(vm.submit { submitSettingNotify(SettingNtyType.snty_shake.value, 1) } is MineSettingViewState.SettingSuccessful)
        UserInfoUtils.getInstance().userSetting!!.privacy!!.let {
            assertTrue(it.hideGuardAngel)
            assertTrue("hiding the angel hides the guard user too", it.hideGuardUser)
        }

        sync()
        val saved = UserInfoUtils.getInstance().userSetting!!
        assertTrue(saved.privacy!!.hideGuardAngel)
        assertFalse(saved.privacy!!.hideWealth)
        assertTrue(saved.nty!!.shak)
        assertFalse(saved.nty!!.topMsg)
    }

    /** The settings page of [type], as the settings hub opens it. */
    private fun page(type: UserSettingType) = Launcher.launch(
        Intent(RuntimeEnvironment.getApplication(), MineSettingActivity::class.java).setExtraType(type.value)) as FragmentActivity

    @Test
    fun theVoicePriceRowOffersItsPricesAndAnInviteCodeIsFilledIn() {
        SignedIn.signIn()
        sync()
        val fee = page(UserSettingType.ust_fee)
        Screens.draw(fee, "setting_fee")
        Rows.tap(fee.window.decorView, "Fee voice price")
        SignedIn.until { Rows.dialog(fee) != null }

        val general = page(UserSettingType.ust_general)
        Rows.tap(general.window.decorView, "Invite code")
        SignedIn.until { Rows.dialog(general) != null }
        val dialog = Rows.dialog(general)!!
        dialog.findViewById<EditText>(CommonR.id.et_reason).setText("ABC123")
        Screens.draw(dialog.rootView, "invite_code")
        Rows.tap(dialog, "Confirm")
        SignedIn.until { Rows.find(general.window.decorView, "Invite code") == null }   // filled in, the row goes
    }
}
