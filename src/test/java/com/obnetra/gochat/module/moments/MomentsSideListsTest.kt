package com.obnetra.gochat.module.moments

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.module.moments.viewmodels.MnState
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentFamilyViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentFamilyViewState
import com.obnetra.gochat.module.moments.viewmodels.MomentNotificationViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentsListViewModels
import com.obnetra.gochat.module.moments.viewmodels.MomentsViewState
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.http.FamilySocketApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Moments jobs E4 (notifications), E6 (blocked moments), E7 (family members' moments). */
@RunWith(RobolectricTestRunner::class)
class MomentsSideListsTest {

    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value is S }
        return value as S
    }

    private fun post(text: String): MomentBean {
        val vm = MomentPostViewModel()
        return vm.viewState.after<PostMomentState.Success> { vm.postMoment(text, emptyList()) }.result!!
    }

    private fun feedIds(): List<Long> {
        val vm = MomentsListViewModels()
        return vm.viewState.after<MomentsViewState.RequestMomentsListSuccess> { vm.requestMomentList(1018, true) }.moments!!.map { it.id }
    }

    @Test
    fun likesAndCommentsReachTheAuthorsNotifications() {
        val author = SignedIn.signIn()
        val moment = post("notify me")
        val fan = SignedIn.signIn()
        val detail = MomentDetailViewModel()
        detail.viewState.after<MomentDetailState.PariseResult> { detail.praise(false, moment.id) }
        detail.viewState.after<MomentDetailState.AddMomentCommentSuccess> { detail.addMomentComment(moment.id, content = "great") }

        SignedIn.signIn(email = author.email!!)
        val vm = MomentNotificationViewModel()
        val items = vm.viewState.after<MnState.ReqNoticationSuccess> { vm.requestNotification(true) }.datas
        assertEquals(setOf(1, 2), items.map { it.actionType }.toSet())
        assertTrue(items.all { it.actionUser!!.id == fan.id && it.moment!!.id == moment.id })
        assertEquals("great", items.first { it.actionType == 1 }.comment!!.content)
    }

    @Test
    fun aBlockedMomentLeavesTheFeedUntilUnblocked() {
        SignedIn.signIn()
        val moment = post("block me")
        SignedIn.signIn()
        assertTrue(moment.id in feedIds())

        MomentDetailViewModel().blockMoment(moment.id, false)
        SignedIn.until { moment.id !in feedIds() }
        val vm = MomentBlockViewModel()
        val blocked = vm.viewState.after<MomentBlockViewState.ReqBlockContentList> { vm.refreshBlockMomentList() }.blockList
        assertEquals(listOf(moment.id), blocked.map { it.moment.id })

        vm.viewState.after<MomentBlockViewState.ReqSetBlockTips> { vm.setMomentBlock(moment.id, true) }
        assertTrue(moment.id in feedIds())
        assertEquals(0, vm.viewState.after<MomentBlockViewState.ReqBlockContentList> { vm.refreshBlockMomentList() }.blockList.size)
    }

    @Test
    fun familyTabListsTheMembersMoments() {
        SignedIn.signIn()
        val family = awaitOnMain { FamilySocketApi.createFamily("", "Moments clan") }.data!!
        val moment = post("family news")
        val vm = MomentFamilyViewModel()
        val list = vm.viewState.after<MomentFamilyViewState.ReqFamilyMomentList> { vm.refreshFamilyMomentList(family.id) }.blockList
        assertEquals(listOf(moment.id), list.map { it.id })
    }
}
