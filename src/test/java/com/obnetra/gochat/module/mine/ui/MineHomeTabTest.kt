package com.obnetra.gochat.module.mine.ui

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mine tab of the home shell (MineHomeFragment) shows the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MineHomeTabTest {
    @Test
    fun mineTabShowsTheSignedInUser() {
        val user = SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Launcher.launch(Intent(app, MainActivity::class.java).putExtra("key_type", "mine")) as FragmentActivity
        val tab = home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }
        assertTrue(tab.javaClass.simpleName, tab.javaClass.simpleName.startsWith("MineHome"))
        assertTrue(Launcher.texts(home).toString(), Launcher.texts(home).contains(user.nickname))
    }
}
