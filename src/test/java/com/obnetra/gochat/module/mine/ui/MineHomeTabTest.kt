/*
 * Signs a user in, opens the main activity and checks that its tab bar shows the four tab labels.
 * It then presses the mine tab and asserts two things: the one visible non-dialog fragment's class
 * name starts with "MineHome", and the screen's texts include the user's nickname. Screens.draw is
 * called with a label before and after the tab switch.
 */
package com.obnetra.gochat.module.mine.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The mine tab of the home shell (MineHomeFragment), opened from the tab bar, shows the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineHomeTabTest {
    @Test
    fun mineTabShowsTheSignedInUser() {
        // Signs in before the launch, so the nickname checked at the end belongs to this user.
        val user = SignedIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        val home = Launcher.launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        Screens.draw(home, "home")
        assertTrue(Launcher.texts(home).containsAll(listOf("Dating", "Moments", "Message", "Mine")))   // the tab bar's words
        Rows.press(home.findViewById<View>(com.valtador.hlah.R.id.ll_mine))
        Launcher.settle()
        Screens.draw(home, "home_mine")
        // Kotlin's single throws unless exactly one fragment is visible and is not a dialog.
        val tab = home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }
        // The class name doubles as the failure message.
        assertTrue(tab.javaClass.simpleName, tab.javaClass.simpleName.startsWith("MineHome"))
        // The message lists every text found, to show what was on screen when the nickname is
        // missing.
        assertTrue(Launcher.texts(home).toString(), Launcher.texts(home).contains(user.nickname))
    }
}
