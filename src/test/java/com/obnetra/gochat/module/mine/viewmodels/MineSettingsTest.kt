package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.mine.bean.SettingNtyType
import com.obnetra.gochat.module.mine.bean.SettingPrivacyType
import com.obnetra.gochat.module.mine.utils.UserSettingConfig
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job F21: privacy and notification settings are sent (ops 703 / 705), kept locally and read back (op 706). */
@RunWith(RobolectricTestRunner::class)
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
}
