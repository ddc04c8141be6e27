package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.StandIn
import com.valtador.props.utils.medal.HonorMedalsManager
import com.valtador.props.utils.medal.MedalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F16 (medal wall and wearing, ops 3670-3672) and F17 (honor medals: the displayed set, ops 3681 / 3682). Medals come
 *  from the operators' console (catalogue + grant); without a noble rank one medal of each kind is displayed. */
@RunWith(RobolectricTestRunner::class)
class MedalTest {
    private val server = StandIn.server
    private val base = System.nanoTime() % 1_000_000_000L * 10

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        until { value != null && value !== HonorMedalViewState.Loading && value !== HonorMedalActionViewState.Loading }
        return value.let { check(it is S) { "got $it" }; it }
    }

    private fun medals(path: String, vararg names: String) = names.mapIndexed { i, name ->
        server.addCatalogueItem(path, """{"id":${base + i},"name":"$name","type1":1,"type2":1,"rank":$i}""")
        base + i
    }

    @Test
    fun wearOwnedMedalsOneShowsAndAMedalNotOwnedIsRefused() {
        val me = SignedIn.signIn()
        val (star, moon, sun) = medals("/medal/sync", "Star", "Moon", "Sun")
        MedalsManager.getInstance().syncMedalItem()
        until { MedalsManager.getInstance().getMedalItem(sun) != null }
        server.grantMedal("/medal/sync", me.id, star, -1)
        server.grantMedal("/medal/sync", me.id, moon, -1)

        val vm = MedalViewModel()
        val wall = vm.viewState.after<MedalViewState.ReqMedalList> { vm.requestMedalList(1) }
        val mine = wall.medalList.flatMap { it.medals.orEmpty() }.filter { it.medal!!.id >= base }
        assertEquals(listOf(star to true, moon to true, sun to false), mine.map { it.medal!!.id to it.isOwns })
        assertTrue(wall.ownsList.isEmpty())

        assertEquals(star, vm.operateViewState.after<MedalOperateViewState.UseMedalResult> { vm.useMedal(star, true) }.bagId)
        vm.operateViewState.after<MedalOperateViewState.UseMedalResult> { vm.useMedal(moon, true) }
        val worn = vm.viewState.after<MedalViewState.ReqMedalList> { vm.requestMedalList(1) }.ownsList
        assertEquals("without a noble rank one worn medal shows", listOf(star), worn.map { it.medal!!.id })

        vm.operateViewState.value = null
        vm.useMedal(sun, true)
        Launcher.settle(1500)
        assertNull("a medal I do not own cannot be worn", vm.operateViewState.value)

        SignedIn.signIn()   // another user sees my medals, the worn one apart
        val seen = vm.viewState.after<MedalViewState.ReqMedalList> { vm.requestUserOwnsMedals(me.id) }
        assertEquals(setOf(star, moon), seen.medalList.single().medals!!.map { it.medal!!.id }.toSet())
        assertEquals(listOf(star), seen.ownsList.map { it.medal!!.id })
    }

    @Test
    fun theDisplayedHonorMedalsAreTheChosenOwnedOnes() {
        val me = SignedIn.signIn()
        val (gold, silver, bronze) = medals("/medal/gold_medal_sync", "Gold", "Silver", "Bronze")
        HonorMedalsManager.getInstance().syncMedalItem()
        until { HonorMedalsManager.getInstance().getMedalItem(bronze) != null }
        server.grantMedal("/medal/gold_medal_sync", me.id, gold, -1)
        server.grantMedal("/medal/gold_medal_sync", me.id, silver, -1)

        val save = HonorMedalActionViewModel()
        val shown = HonorMedalViewModel()
        save.viewState.after<HonorMedalActionViewState.SaveHonorMedalActionSuccess> { save.saveHonorMedal(listOf(silver)) }
        var list = shown.viewState.after<HonorMedalViewState.ReqHonorMedalList> { shown.reqHonorMedalExistList() }
        assertEquals(listOf(silver), list.useMedals.map { it.medal!!.id })
        assertEquals(listOf(gold), list.medals.map { it.medal!!.id })

        val refused = save.viewState.after<HonorMedalActionViewState.SaveHonorMedalActionFailed> { save.saveHonorMedal(listOf(gold, bronze)) }
        assertTrue(refused.msg, refused.msg.contains("$bronze"))
        list = shown.viewState.after<HonorMedalViewState.ReqHonorMedalList> { shown.reqHonorMedalExistList() }
        assertEquals("a refused change keeps the shown set", listOf(silver), list.useMedals.map { it.medal!!.id })
        assertFalse(list.medals.any { it.medal!!.id == bronze })
    }
}
