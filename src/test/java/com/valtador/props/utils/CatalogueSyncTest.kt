package com.valtador.props.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.props.utils.medal.MedalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J3: the prop and medal catalogues sync from the server (HTTP /item/sync, /medal/sync; interactions op 7424) by the last sync time: each
 *  sync merges what changed into memory and the local cache; an unknown prop is fetched alone by id and kept in memory
 *  only. */
@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {
    private val server = StandIn.server
    private val base = System.nanoTime() % 1_000_000_000L * 10

    private fun addProp(id: Long, name: String) =
        server.addCatalogueItem("/item/sync", """{"id":$id,"name":"$name","resourceSrc":"${server.httpUrl()}/props/$id.svga","status":1}""")

    @Test
    fun propsSyncByLastSyncTimeAndMergeIntoTheLocalCache() {
        SignedIn.signIn()
        val props = PropsManager.getInstance()
        addProp(base + 1, "Crown")
        props.syncPropItem()
        until { props.getPropItem(base + 1) != null }

        val time = addProp(base + 2, "Cape")
        props.syncPropItem()
        until { props.getPropItem(base + 2) != null && PropsCache.getPropsLastSyncTime() == time }
        assertEquals("Crown", props.getPropItem(base + 1)!!.name)
        assertEquals(setOf(base + 1, base + 2), PropsCache.getPropsData().map { it.id }.filter { it > base }.toSet())
        assertEquals(base + 2, props.getPropFileNameById(base + 2)!!.toLong())

        // A prop the app has not synced yet is fetched by id on demand; it stays out of the local cache.
        addProp(base + 3, "Wings")
        var fetched: BeanPropsReply? = null
        props.getAsyncPropItem(base + 3) { fetched = it }
        until { fetched != null }
        assertEquals("Wings", fetched!!.name)
        assertFalse(PropsCache.getPropsData().any { it.id == base + 3 })
    }

    @Test
    fun medalsAndInteractionsSync() {
        server.addCatalogueItem("interact", """{"id":${base + 9},"icon":"${server.httpUrl()}/interact/dice.png","price":5,"status":1}""")
        SignedIn.signIn()
        server.addCatalogueItem("/medal/sync",
            """{"id":${base + 7},"name":"Star","content":[{"level":1,"name":"Star I"},{"level":2,"name":"Star II"}]}""")
        MedalsManager.getInstance().syncMedalItem()
        until { MedalsManager.getInstance().getMedalItem(base + 7) != null }
        assertEquals("Star II", MedalsManager.getInstance().getMedalLvItem(base + 7, 2)?.name)
        assertTrue(PropsCache.getMedalsData().any { it.id == base + 7 })

        // The interaction catalogue (op 7424) is fetched at login; an interaction the server has is then at hand.
        var dice: com.obnetra.gochat.lib.api.arouter.bean.BeanResInteract? = null
        until { InteractManager.getInstance().getAsyncInteractItem(base + 9) { dice = it }; dice != null }
        assertEquals(5L, dice!!.price)
    }
}
