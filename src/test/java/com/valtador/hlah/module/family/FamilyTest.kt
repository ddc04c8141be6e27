package com.valtador.hlah.module.family

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.ui.FamilyMemberActivity
import com.valtador.hlah.module.family.ui.dialog.FamilyOnlineMemberDialog
import com.valtador.hlah.module.family.ui.adapter.FamilyMemberAdapter
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel.FamilyRecordListState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G1/G2/G5/G3: a family created through the app's ViewModels against the stand-in, then shown on the rank board and its own page,
 *  joined (its member list draws the member) and left. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // The day board lists the family, and its bottom bar shows the owner's own family.
        AroHelper.Family.goRank(RankItemType.rank_family_day)
        val rank = Launcher.launch(SignedIn.nextStarted())
        until { Launcher.texts(rank).count { it == family.name } >= 2 }
        assertTrue(family.name in Rows.texts(rank.findViewById(R.id.viewMy)))
        Screens.draw(rank, "family_rank")

        // The family's page shows it; its online title opens the online members.
        AroHelper.Family.goDetail(family.id)
        val page = Launcher.launch(SignedIn.nextStarted()) as FragmentActivity
        until { family.name in Launcher.texts(page) }
        Screens.draw(page, "family_detail")
        // Its rank tab draws the members' contributions: the owner's row, ranked first.
        Rows.tap(page.findViewById(R.id.mi_family_tab), page.getString(R.string.family_tab_rank))
        val contribution = Rows.await(page.findViewById(R.id.rv_family_contribute), UserInfoUtils.getInstance().userInfo!!.nickname)
        assertEquals("1", contribution.findViewById<TextView>(R.id.ftv_rank_num).text.toString())
        page.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false)   // scrolled up to the list
        Launcher.settle(300)
        Screens.draw(page, "family_contribute")
        page.findViewById<View>(R.id.tv_online_title).performClick()
        lateinit var online: FamilyOnlineMemberDialog
        until { page.supportFragmentManager.fragments.filterIsInstance<FamilyOnlineMemberDialog>().firstOrNull { it.view != null }?.also { online = it } != null }
        Launcher.settle()
        Screens.draw(online.dialog!!.window!!.decorView, "family_online_members")
        assertEquals(1L, (detail(family.id) as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)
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
        // The member list (the detail page's member count opens it) draws the owner's and the new member's rows.
        FamilyMemberActivity.go(RuntimeEnvironment.getApplication(), family.id, "member_type_all")
        val list = Launcher.launch(SignedIn.nextStarted()).findViewById<RecyclerView>(R.id.rvMemberList)
        until { list.childCount == 2 }
        assertTrue(member.id in (list.adapter as FamilyMemberAdapter).data.map { it.user.id })
        Screens.draw(list.rootView, "family_members")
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
