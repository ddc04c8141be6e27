package com.valtador.hlah.module.family

import android.graphics.Bitmap
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel.FamilyRecordListState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyRankViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyRankViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** G1/G2/G5/G3: a family created through the app's ViewModels against the stand-in, then ranked, shown, joined and left. */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    private fun avatar(): String {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "clan.png")
        f.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f.path
    }

    private fun create(name: String): BeanFamily {
        val vm = EditFamilyViewModel()
        vm.createFamily(avatar(), name)
        until(30_000) { vm.viewState.value != null }
        val state = vm.viewState.value
        check(state is EditFamilyViewState.CreateFamilySuss) { "create failed: ${(state as? EditFamilyViewState.CreateFamilyFail)?.errMsg}" }
        return state.family
    }

    private fun detail(id: Long): FamilyDetailViewState {
        val vm = FamilyDetailViewModel().apply { requestFamilyDetail(id) }
        until { vm.viewState.value != null }
        return vm.viewState.value!!
    }

    @Test
    fun createdFamilyIsRankedAndShownInDetail() {
        val owner = SignedIn.signIn()
        val family = create("Clan ${System.nanoTime()}")
        assertEquals(owner.id, family.ownerId)
        assertTrue(family.avatar.startsWith("http"))
        // One family per user: a second one is refused with the server's code.
        val again = EditFamilyViewModel().apply { createFamily(avatar(), "Second ${System.nanoTime()}") }
        until(30_000) { again.viewState.value != null }
        assertTrue((again.viewState.value as EditFamilyViewState.CreateFamilyFail).code > 0)

        val rank = FamilyRankViewModel().apply { getFamilyRank(true, RankItemType.rank_family_day.type, true) }
        until { rank.viewState.value != null }
        val listed = listOfNotNull(rank.familyRankTop.value) + (rank.viewState.value as FamilyRankViewState.GetRankSuccess).data
        assertTrue(listed.any { it.family.id == family.id && it.family.name == family.name })
        assertEquals(family.id, rank.myRankState.value!!.rank!!.family.id)

        val shown = detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo
        assertEquals(family.name, shown.familyInfo.name)
        assertEquals(1L, shown.familyInfo.memberNum)
        // The owner's own family is kept locally.
        assertEquals(family.id, UserInfoUtils.getInstance().userFamily?.id)
    }

    @Test
    fun aMemberJoinsAndLeavesAndTheOwnerCannotLeave() {
        SignedIn.signIn()
        val family = create("Joinable ${System.nanoTime()}")
        val ownerQuit = FamilyManagerViewModel().apply { familyQuit(family.id) }
        until { ownerQuit.state.value != null }
        assertTrue(ownerQuit.state.value is FamilyRecordListState.Error)

        val member = SignedIn.signIn()
        var joined = 0
        FamilyProvider().joinFamily(RuntimeEnvironment.getApplication(), family.id, false) { joined = it }
        until { joined != 0 }
        assertEquals(1, joined)
        val members = FamilyMemberViewModel().apply { getFamilyMembers(true, family.id, "") }
        until { members.viewState.value != null }
        val ids = (members.viewState.value as FamilyMemberState.LoadMemberSuccess).members.map { it.user.id }
        assertTrue(member.id in ids)
        assertEquals(2L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)

        val quit = FamilyManagerViewModel().apply { familyQuit(family.id) }
        until { quit.state.value != null }
        assertTrue(quit.state.value is FamilyRecordListState.FamilyDissolveSuccess)
        assertEquals(null, UserInfoUtils.getInstance().userFamily)
        assertEquals(1L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)
    }

    @Test
    fun theOwnerEditsTheFamilyRemovesAMemberAndDissolvesIt() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val family = create("Managed ${System.nanoTime()}")
        val member = SignedIn.signIn()
        var joined = 0
        FamilyProvider().joinFamily(RuntimeEnvironment.getApplication(), family.id, false) { joined = it }
        until { joined != 0 }
        SignedIn.signIn(ownerEmail)

        val edit = EditFamilyViewModel().apply { updateFamilyInfo(family.id, family.avatar, "", "Renamed", "We sing") }
        until { edit.viewState.value != null }
        assertTrue(edit.viewState.value is EditFamilyViewState.UpdateFamilySuss)
        val edited = (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo
        assertEquals("Renamed" to "We sing", edited.name to edited.manifesto)

        val kick = FamilyMemberViewModel().apply { setFamilyKickOut(family.id, member.id) }
        until { kick.viewState.value != null }
        assertEquals(FamilyMemberState.UpdateMemberStatusSuss, kick.viewState.value)
        assertEquals(1L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)

        val dissolve = FamilyManagerViewModel().apply { familyDissolve(family.id) }
        until { dissolve.state.value != null }
        assertTrue(dissolve.state.value is FamilyRecordListState.FamilyDissolveSuccess)
        assertTrue(detail(family.id) is FamilyDetailViewState.ReqFamilyDetailFailed)
    }
}
