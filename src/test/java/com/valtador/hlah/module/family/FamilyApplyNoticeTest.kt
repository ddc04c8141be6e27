package com.valtador.hlah.module.family

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.module.message.R
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.R as FamilyR
import com.valtador.hlah.module.family.ui.adapter.FamilyApplyListAdapter
import com.valtador.hlah.module.family.ui.fragment.FamilyApplyListFragment
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel.FamilyRecordListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G6: a join application to a family that audits joins reaches its owner at the main screen as a secretary notice
 *  (FamilyLifecycle -> FSA.getApplyRecord -> MessageProvider.sendFamilyApplyMessage); the owner accepts it in the
 *  applications list, and no notice follows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyApplyNoticeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun create(name: String): BeanFamily {
        val icon = File(app.cacheDir, "clan.png")
        icon.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val vm = EditFamilyViewModel().apply { createFamily(icon.path, name) }
        return (vm.viewState.await() as EditFamilyViewState.CreateFamilySuss).family
    }

    private fun manage(action: FamilyManagerViewModel.() -> Unit) = FamilyManagerViewModel().apply(action).state.await()

    /** Notices in the secretary's chat. */
    private fun notices(): List<String> = awaitOnMain {
        MessageClient.instance.chatManager().getMessageByTimestamp(GlobalConfig.getInstance().secretary!!.id,
            MOConversationType.SingleChat, System.currentTimeMillis() + 60_000, true, 50).map { it.content }
    }.filter { it.contains(app.getString(R.string.family_have_apply)) }

    /** What MainActivity runs on reaching the main screen (the profile sync there brings the owner's family). */
    private fun ownerAtMainScreen(familyId: Long) {
        AppLifeCycleManager.onAccountMain()
        until { UserInfoUtils.getInstance().userFamily?.id == familyId }
        until { MOIMClient.instance.isOpenDataBase() }
        Launcher.settle(3000)   // the check waits 2 s before reading the family
    }

    @Test
    fun theOwnerIsToldOfAPendingApplicationUntilItIsAccepted() {
        val ownerEmail = "owner${System.nanoTime()}@test.example"
        SignedIn.signIn(ownerEmail)
        val family = create("Audited ${System.nanoTime()}")
        assertTrue(manage { editFamilyApplyThreshold(family.id, 0, 0, false, true) } is FamilyRecordListState.EditFamilyApplyThresholdSuccess)

        val applicant = SignedIn.signIn()
        var answer = 0
        FamilyProvider().joinFamily(app, family.id, false) { answer = it }
        until { answer != 0 }
        assertEquals(3, answer)   // application pending, not joined

        SignedIn.signIn(ownerEmail)
        ownerAtMainScreen(family.id)
        until { notices().size == 1 }
        assertTrue(notices().single().contains(family.id.toString()))

        // The owner's join applications draw the applicant's row; the owner ticks it and taps Accept.
        val screen = Rows.host(FamilyApplyListFragment.newInstance(FamilyApplyListFragment.APPLY_TYPE_JOIN, family.id))
        val list = screen.findViewById<RecyclerView>(FamilyR.id.rv_list)
        until { list.childCount == 1 }
        assertEquals(listOf(applicant.id), (list.adapter as FamilyApplyListAdapter).data.map { it.user.id })
        Screens.draw(screen, "family_apply_list")
        Rows.press(list.getChildAt(0).findViewById(FamilyR.id.iv_check))
        Rows.tap(screen.window.decorView, screen.getString(FamilyR.string.family_accept))
        until { (list.adapter as FamilyApplyListAdapter).data.isEmpty() }
        assertTrue((manage { getApplyRecord(family.id, true) } as FamilyRecordListState.GetApplyRecordListSuccess).data.isEmpty())
        val shown = FamilyDetailViewModel().apply { requestFamilyDetail(family.id) }.viewState.await()
        assertEquals(2L, (shown as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)   // the applicant joined

        SignedIn.signIn(ownerEmail)   // the next start of the app: no application waits, so no new notice
        ownerAtMainScreen(family.id)
        assertEquals(1, notices().size)
    }
}
