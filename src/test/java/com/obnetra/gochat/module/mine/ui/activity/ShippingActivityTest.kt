package com.obnetra.gochat.module.mine.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.module.mine.R
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** F12: the coin sellers page lists the sellers the operators named (op 550); "contact" opens a chat with one, and my
 *  own entry has no contact button. */
@RunWith(RobolectricTestRunner::class)
class ShippingActivityTest {

    @Test
    fun sellersAreListedAndContactOpensTheirChat() {
        val seller = SignedIn.signIn()
        StandIn.server.addCoinSeller(seller.id)
        val me = SignedIn.signIn()
        StandIn.server.addCoinSeller(me.id)
        val a = Launcher.launch(Intent(RuntimeEnvironment.getApplication(), ShippingActivity::class.java))
        val list = a.findViewById<RecyclerView>(R.id.rv_shipping)
        fun row(userId: Long): View? = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as BeanUserInfo).id == userId }
            .takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it)?.itemView ?: null.also { _ -> list.scrollToPosition(it) } }

        SignedIn.until { row(me.id) != null }   // a row may fill the screen: the list scrolls to it
        assertEquals(View.GONE, row(me.id)!!.findViewById<View>(R.id.tv_contact).visibility)
        SignedIn.until { row(seller.id) != null }
        // The chat opens once storage may be read (the app asks first; granted here).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Rows.press(row(seller.id)!!.findViewById<View>(R.id.tv_contact))
        val chat = SignedIn.nextStarted()
        assertEquals("com.obnetra.gochat.module.message.ui.MessageActivity", chat.component?.className)
        assertEquals(seller.id, chat.getLongExtra("extraId", 0))
    }
}
