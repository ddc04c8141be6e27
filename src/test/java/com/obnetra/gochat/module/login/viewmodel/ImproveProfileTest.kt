package com.obnetra.gochat.module.login.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.module.login.ui.ImproveUserInfoFragment
import com.obnetra.gochat.module.login.ui.LoginActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.R
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import java.io.File
import java.net.URI
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** B7: completing the profile after the first login on its form (avatar from the gallery, nickname, gender, country): the picture is uploaded first and the profile
 *  (op 10) carries its address; the server then hands the completed profile to the next login. A failed upload
 *  is told on the form and leaves the profile incomplete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImproveProfileTest {

    @Test
    fun avatarIsUploadedAndTheCompletedProfileComesBackAtNextLogin() {
        val app = RuntimeEnvironment.getApplication()
        SignedIn.signIn()   // a registered user from the US puts US in the server's country list
        val email = "improve${System.nanoTime()}@test.example"
        assertFalse(SignedIn.signIn(email, complete = false).complete)
        GlobalConfig.getInstance().initConfig()
        SignedIn.until { GlobalConfig.getInstance().getCountries()?.any { it.countryCode == "US" } == true }
        // The splash sends an incomplete profile through the quick login to the login screen's profile form.
        Launcher.launch()
        val screen = Launcher.launch(shadowOf(app).nextStartedActivity) as LoginActivity
        val form = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is ImproveUserInfoFragment }.requireView()

        form.findViewById<EditText>(R.id.et_nickname).setText("Ava")
        Rows.tap(form, app.getString(R.string.mine_gender))
        Launcher.settle(300)
        Rows.tap(Rows.dialog(screen)!!, app.getString(R.string.layout_female))
        Rows.tap(form, app.getString(R.string.common_country))
        val countries = Launcher.launch(SignedIn.nextStarted(), 300)
        Rows.press(Rows.await(countries.findViewById(R.id.rv_country), "US"))
        SignedIn.until { "US" in Rows.texts(form) }
        // A picture that can no longer be read fails its upload: the form stays, with the failure told, and the profile
        // stays incomplete.
        pickAvatar(screen, form, "/no/such/avatar.jpg")
        Rows.tap(form, app.getString(R.string.tv_complete))
        SignedIn.until { Rows.toast() != null }
        assertTrue(form.isShown)
        assertFalse(UserInfoUtils.getInstance().userInfo!!.complete)
        // A gallery picture is uploaded and completes the profile (the avatar and Complete take one tap a second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pickAvatar(screen, form, File(app.cacheDir, "avatar.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path)
        Screens.draw(screen, "improve_profile")
        Rows.tap(form, app.getString(R.string.tv_complete))
        SignedIn.until { UserInfoUtils.getInstance().userInfo!!.complete }

        val avatar = UserInfoUtils.getInstance().userInfo!!.avatar!!
        assertNotNull("uploaded $avatar", StandIn.server.uploaded(URI(avatar).path))
        val again = SignedIn.signIn(email, complete = false)
        assertTrue(again.complete)
        assertEquals("Ava", again.nickname)
        assertEquals(11, again.gender)
        assertEquals("US", again.countryCode)
        assertEquals(avatar, again.avatar)
    }

    /** Taps the form's avatar and answers the gallery it opens (after the permission screen, where that shows) with [path]. */
    private fun pickAvatar(screen: Activity, form: View, path: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *appImageVideoPermission)
        Rows.press(form.findViewById(R.id.qiv_avatar))
        lateinit var gallery: Intent
        SignedIn.until {
            val started = shadowOf(screen).nextStartedActivityForResult?.intent
            val isGallery = started?.component?.className == PictureSelectorTabActivity::class.java.name
            if (started != null && !isGallery) {
                val asked = started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
                shadowOf(screen).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
            }
            if (isGallery) gallery = started!!
            isGallery
        }
        while (shadowOf(app).nextStartedActivity != null) Unit   // the gallery is answered here, not opened
        val picture = File(path)
        val cropped = LocalMedia(1, path, path, picture.name, "Camera", 0, 0, "image/png", 64, 64, picture.length(), 7).apply { cutPath = path }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(cropped)))
    }
}
