package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F14/F15: the prop store lists the catalogue, buying takes the price in coins, and the bought prop is among my props. */
@RunWith(RobolectricTestRunner::class)
class PropStoreTest {
    @Test
    fun buyingAPropTakesItsCoinsAndItShowsInMyProps() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 25)
        val store = PropStoreViewModel()
        store.requestPropStoreList(PropStoreType.USER_PROP.type)
        val lab = (store.viewState.await() as PropStoreViewState.ReqPropList).props.single()
        val product = lab.products!!.maxBy { it.coin }
        store.viewState.value = null
        store.busyProp(PropStoreType.USER_PROP.type, product.id, 0, false)
        SignedIn.until { store.viewState.value === PropStoreViewState.ReqBusyPropSuccess }
        assertEquals(25L - product.coin, StandIn.server.coins(me.id))

        val mine = PropMyViewModel()
        mine.requestMyPropList(PropStoreType.USER_PROP.type)
        SignedIn.until { mine.viewState.value is PropMyViewState.ReqMyProDetail }
        mine.getPropItemByType(PropStoreType.USER_PROP.type, PropType.it2_1_headFrame.type)
        val list = (mine.viewState.value as PropMyViewState.ReqMyPropList).list
        assertEquals(listOf(product.id), list.map { it.productId })
    }

    @Test
    fun aProductOffTheShelfTellsTheStoreToReloadAndTakesNothing() {
        val me = SignedIn.signIn()
        StandIn.server.addCoins(me.id, 50)
        var delisted: Int? = null
        EventHelper.busyPropDelist().observeForever { delisted = it }
        PropStoreViewModel().busyProp(PropStoreType.ROOM_PROP.type, 999, 0, false)
        SignedIn.until { delisted != null }
        assertEquals(PropStoreType.ROOM_PROP.type, delisted)
        assertEquals(50L, StandIn.server.coins(me.id))
    }
}
