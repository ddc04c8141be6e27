/*
 * Buys props in PropStoreActivity against StandIn.server and checks the coin balance the server
 * keeps. The rows helper walks the whole view tree for a shown list with a given id and collects
 * only its attached rows, so the checks see what is drawn, not the adapter's data. One test
 * follows a purchase into the my-props page. The other removes a product after its confirmation
 * opens and before it is confirmed, and listens on EventHelper's delist LiveData for the store's
 * reload signal.
 */
package com.obnetra.gochat.module.mine.viewmodels

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.ui.activity.PropStoreActivity
import com.obnetra.gochat.module.mine.ui.adapter.PropCardAdapter
import com.valtador.hlah.Rows
import com.valtador.hlah.Launcher
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** F14/F15: the prop store shows the catalogue, buying a prop there takes its price in coins, and the bought prop is among my props. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The rows drawn in the shown list [id] of [screen]. */
    private fun rows(screen: Activity, id: Int): List<View> {
        // Only shown lists match, so a list with the same id on a hidden page is left out; the
        // rows of several matching lists are joined in tree order.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.id == id && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        return lists(screen.window.decorView).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    }

    @Test
    fun buyingAPropInTheStoreTakesItsCoinsAndItShowsInMyProps() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 2500)
        val store = Launcher.launch(Intent(app, PropStoreActivity::class.java))
        SignedIn.until { rows(store, R.id.rv_prop).isNotEmpty() }
        Screens.draw(store, "prop_store")
        val prop = rows(store, R.id.rv_prop).first()
        // The row's price is in coins; toLong throws if the text is not a plain number.
        val price = prop.findViewById<TextView>(R.id.ftv_coin_count).text.toString().toLong()
        Rows.press(prop.findViewById<View>(R.id.cl_prop_container))
        Launcher.settle()
        Rows.press(store.findViewById<View>(R.id.tv_buy))
        Launcher.settle()
        // single fails unless exactly one DialogFragment, the purchase confirmation, is attached.
        val confirm = (store as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        Rows.press(confirm.requireView().findViewById<View>(R.id.tv_confirm))
        // For a price of 5 coins the wait ends when the balance reaches 2500 − 5 × 100 = 2000.
        SignedIn.until { StandIn.server.coins(me.id) == 2500L - price * 100 }   // the store shows coins, the stand-in keeps cents

        Rows.press(store.findViewById<View>(R.id.tv_my_prop))
        val mine = Launcher.launch(SignedIn.nextStarted())
        val cards = mine.findViewById<RecyclerView>(R.id.rv_prop_type)
        SignedIn.until { cards.adapter!!.itemCount > 0 }
        // indexOfFirst gives -1 when no card has the head-frame type;
        // findViewHolderForAdapterPosition then returns null and the !! fails.
        val headFrame = (cards.adapter as PropCardAdapter).data.indexOfFirst { it.propType == PropType.it2_1_headFrame.type }
        Rows.press(cards.findViewHolderForAdapterPosition(headFrame)!!.itemView)
        SignedIn.until { rows(mine, R.id.rv_prop_my).isNotEmpty() }
        Screens.draw(mine, "prop_my")
        // Exactly one drawn row under the head-frame card: the prop just bought.
        assertEquals(1, rows(mine, R.id.rv_prop_my).size)
    }

    @Test
    fun aProductOffTheShelfTellsTheStoreToReloadAndTakesNothing() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 5000)
        // The id changes with System.nanoTime on each run.
        val id = 900_000L + System.nanoTime() % 100_000
        // The catalogue entry costs 4300 cents, which the store shows as 43 coins, the text
        // shown() looks for.
        StandIn.server.addToCatalogue("props", """{"id":$id,"itemId":101,"type":1002,"storeType":1,"coin":4300,"duration":7,"rank":0}""")
        var delisted: Int? = null
        // The observer is registered before the store opens, so no delist event is missed;
        // observeForever needs no lifecycle owner.
        EventHelper.busyPropDelist().observeForever { delisted = it }
        val store = Launcher.launch(Intent(app, PropStoreActivity::class.java))
        fun shown() = rows(store, R.id.rv_prop).firstOrNull { it.findViewById<TextView>(R.id.ftv_coin_count).text.toString() == "43" }
        SignedIn.until { shown() != null }
        Rows.press(shown()!!.findViewById<View>(R.id.cl_prop_container))
        Launcher.settle()
        Rows.press(store.findViewById<View>(R.id.tv_buy))
        Launcher.settle()
        // The product is removed after the confirmation is open, so only the confirm request finds
        // it gone.
        StandIn.server.removeFromCatalogue("props", id)   // taken off the shelf while the store shows it
        val confirm = (store as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        Rows.press(confirm.requireView().findViewById<View>(R.id.tv_confirm))
        // The store is told to reload its catalogue; the confirmation stays open and no coins are taken.
        SignedIn.until { delisted != null }
        // The delist event carries the head-frame prop type, the type of the store that has to
        // reload.
        assertEquals(PropType.it2_1_headFrame.type, delisted)
        assertTrue(confirm.dialog!!.isShowing)
        assertEquals(5000L, StandIn.server.coins(me.id))
    }
}
