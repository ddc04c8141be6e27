package com.obnetra.gochat.lib.common.countrylist

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.login.viewmodel.ImproveUserInfoViewModel
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** P7: the country grid lists the server's countries (global config); picking one from the profile (type 2) saves it. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectTest {

    @Test
    fun pickedCountryIsSavedToProfile() {
        // A first user registers from Germany, so the server's country list holds DE as well as the tester's US.
        SignedIn.signIn(complete = false)
        ImproveUserInfoViewModel().apply { improveUserInfo("Hans", "", 1, 631152000000L, "DE", "") }.improveResult.await()
        val user = SignedIn.signIn()
        assertEquals("US", user.countryCode)
        GlobalConfig.getInstance().initConfig()
        SignedIn.until { GlobalConfig.getInstance().getCountries()?.any { it.countryCode == "DE" } == true }

        val app = RuntimeEnvironment.getApplication()
        val activity = Launcher.launch(Intent(app, CountrySelectActivity::class.java).putExtra("extraType", 2))
        val grid = activity.findViewById<RecyclerView>(com.obnetra.gochat.lib.common.R.id.rv_country)
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(com.obnetra.gochat.lib.common.R.id.tv_country_name) }
        // one cell per country the server lists, in its order
        assertEquals(GlobalConfig.getInstance().getCountries()!!.map { it.name }, names.map { it.text.toString() })

        Rows.press(names.first { it.text == "DE" })
        SignedIn.until { activity.isFinishing }
        assertEquals("DE", UserInfoUtils.getInstance().userInfo!!.countryCode)
    }
}
