package com.valtador.hlah.module.family

import android.graphics.Bitmap
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.module.message.R
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.SignedIn.await
import com.valtador.hlah.SignedIn.until
import com.valtador.hlah.awaitOnMain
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
import java.io.File

/** G6: a join application to a family that audits joins reaches its owner at the main screen as a secretary notice
 *  (FamilyLifecycle -> FSA.getApplyRecord -> MessageProvider.sendFamilyApplyMessage); once handled, none follows. */
@RunWith(RobolectricTestRunner::class)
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

        val listed = manage { getApplyRecord(family.id, true) } as FamilyRecordListState.GetApplyRecordListSuccess
        assertEquals(listOf(applicant.id), listed.data.map { it.user.id })
        assertTrue(manage { handleApplyRecord(family.id, arrayListOf(applicant.id), 1) } is FamilyRecordListState.ApplyHandleSuccess)
        assertTrue((manage { getApplyRecord(family.id, true) } as FamilyRecordListState.GetApplyRecordListSuccess).data.isEmpty())
        val shown = FamilyDetailViewModel().apply { requestFamilyDetail(family.id) }.viewState.await()
        assertEquals(2L, (shown as FamilyDetailViewState.ReqFamilyDetailInfo).familyInfo.memberNum)   // the applicant joined

        SignedIn.signIn(ownerEmail)   // the next start of the app: no application waits, so no new notice
        ownerAtMainScreen(family.id)
        assertEquals(1, notices().size)
    }
}
