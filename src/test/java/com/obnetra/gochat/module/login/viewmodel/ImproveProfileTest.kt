package com.obnetra.gochat.module.login.viewmodel

import android.graphics.Bitmap
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI

/** B7: completing the profile after the first login with an avatar: the picture is uploaded first and the profile
 *  (op 10) carries its address; the server then hands the completed profile to the next login. A failed upload
 *  reports -1 and leaves the profile incomplete. */
@RunWith(RobolectricTestRunner::class)
class ImproveProfileTest {

    @Test
    fun avatarIsUploadedAndTheCompletedProfileComesBackAtNextLogin() {
        val email = "improve${System.nanoTime()}@test.example"
        assertFalse(SignedIn.signIn(email, complete = false).complete)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val improve = ImproveUserInfoViewModel()
        improve.improveUserInfo("Ava", picture.path, 2, 946684800000L, "FR", "")
        assertTrue(improve.improveResult.await().success)

        val avatar = UserInfoUtils.getInstance().userInfo!!.avatar!!
        assertNotNull("uploaded $avatar", StandIn.server.uploaded(URI(avatar).path))
        val again = SignedIn.signIn(email, complete = false)
        assertTrue(again.complete)
        assertEquals("Ava", again.nickname)
        assertEquals(2, again.gender)
        assertEquals("FR", again.countryCode)
        assertEquals(avatar, again.avatar)
    }

    @Test
    fun failedAvatarUploadReportsMinusOneAndLeavesTheProfileIncomplete() {
        val email = "improvefail${System.nanoTime()}@test.example"
        SignedIn.signIn(email, complete = false)
        val improve = ImproveUserInfoViewModel()
        improve.improveUserInfo("Bo", "/no/such/avatar.jpg", 1, 946684800000L, "DE", "")
        val result = improve.improveResult.await()
        assertFalse(result.success)
        assertEquals(-1, result.code)
        assertFalse(SignedIn.signIn(email, complete = false).complete)
    }
}
