package com.valtador.hlah.ui

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun signedIn() {
        val u = SignedIn.signIn()
        println("USER $u")
        assertTrue(UserInfoUtils.getInstance().isLogin)
    }
}
