package com.obnetra.gochat.module.mine.viewmodels

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.UserSettingType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.MineSettingActivity
import com.obnetra.gochat.module.mine.utils.UserSettingConfig
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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

    /** Taps the switch of the row that shows [word] on [page]. */
    private fun switch(page: FragmentActivity, word: String) {
        SignedIn.until { Rows.find(page.window.decorView, word) != null }
        Rows.press((Rows.find(page.window.decorView, word)!!.parent as View).findViewById<CompoundButton>(CommonR.id.cs_right))
    }

    @Test
    fun privacyAndNotifySettingsAreKeptAndReadBack() {
        SignedIn.signIn()
        sync()
        val privacy = page(UserSettingType.ust_privacy)
        switch(privacy, "Hide charm level")
        Screens.draw(privacy, "setting_privacy")
        switch(page(UserSettingType.ust_notify), "Notify shock")
        SignedIn.until { UserInfoUtils.getInstance().userSetting!!.nty!!.shak }

        sync()
        val saved = UserInfoUtils.getInstance().userSetting!!
        assertTrue(saved.privacy!!.hideWealth)
        assertFalse(saved.privacy!!.hideGift)
        assertTrue(saved.nty!!.shak)
        assertFalse(saved.nty!!.topMsg)
        val again = page(UserSettingType.ust_privacy)   // opened afresh, the switch shows the kept value
        assertTrue((Rows.find(again.window.decorView, "Hide charm level")!!.parent as View).findViewById<CompoundButton>(CommonR.id.cs_right).isChecked)
    }

    /** The settings page of [type], as the settings hub opens it. */
    private fun page(type: UserSettingType) = Launcher.launch(
        Intent(RuntimeEnvironment.getApplication(), MineSettingActivity::class.java).setExtraType(type.value)) as FragmentActivity

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun theVoicePriceRowOffersItsPricesAndAnInviteCodeIsFilledIn() {
        val her = SignedIn.signIn()
        val me = SignedIn.signIn()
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
        SignedIn.until { Rows.toast() == "no user has the invite code ABC123" }   // no user's code is refused, the row stays
        assertTrue(Rows.find(general.window.decorView, "Invite code")!!.isShown)

        // Her code, as her profile gives it (the code a room she shares carries), is taken and kept.
        val code = awaitOnMain { MineSocketApi.queryPersonalProfileByDefined(listOf(her.id), listOf(ProfileDefinedField.FIELD_Invite_code.field)) }
            .data!!.profiles!![her.id]!!.inviteCode!!
        dialog.findViewById<EditText>(CommonR.id.et_reason).setText(code)
        Launcher.settle(1100)   // the button takes one tap a second
        Rows.tap(dialog, "Confirm")
        SignedIn.until { Rows.find(general.window.decorView, "Invite code") == null }   // filled in, the row goes
        SignedIn.signIn(email = me.email!!)
        assertFalse(Launcher.texts(page(UserSettingType.ust_general)).contains("Invite code"))   // and stays gone
    }
}
