package com.obnetra.gochat.module.login.viewmodel

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B6: phone login by SMS code (the calls of InputPhoneNumFragment / InputVerifyCodeFragment). */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    @Before fun freshInstall() = SignedIn.signOut()

    @Test
    fun smsCodeLogsInAndAWrongCodeIsRefused() {
        val phone = "5550001"
        assertTrue(InputVerifyCodeViewModel().apply { getVerifyCode(phone, "", "", 1) }.getVerifyCodeResult.await()!!.success)
        val code = StandIn.server.lastEmailCode(phone)!!

        val wrong = LoginViewModel().run { loginByPhone(phone, "000000".takeIf { it != code } ?: "111111"); loginResult.await() }
        assertFalse(wrong.success)
        assertEquals("verification code is wrong", wrong.msg)
        assertFalse(UserInfoUtils.getInstance().isLogin)

        val ok = LoginViewModel().run { loginByPhone(phone, code); loginResult.await() }
        assertTrue(ok.success && ok.reply!!.register)
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(1, UserInfoUtils.getInstance().accountLoginType)   // 1 = phone
    }
}
