package com.obnetra.gochat.module.moments

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.module.moments.ui.MomentsTabFragment
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentsListViewModels
import com.obnetra.gochat.module.moments.viewmodels.MomentsViewState
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
import com.valtador.hlah.Launcher
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.awaitOnMain
import com.valtador.hlah.module.family.http.FamilySocketApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.obnetra.gochat.lib.common.R as CommonR

/** Moments jobs E4 (notifications), E6 (blocked moments), E7 (family members' moments). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val tab = Rows.host(MomentsTabFragment())
        Launcher.settle(300)   // laid out
        Rows.press(tab.findViewById(CommonR.id.tv_more))   // the bell
        val notices = Launcher.launch(SignedIn.nextStarted())
        val list = notices.findViewById<RecyclerView>(R.id.rv_notify)
        Rows.await(list, "great")
        SignedIn.until { list.childCount == 2 && (0 until 2).all { fan.nickname in Rows.texts(list.getChildAt(it)) } }
        Screens.draw(notices, "moment_notifications")
    }

    @Test
    fun aBlockedMomentLeavesTheFeedUntilUnblockedFromTheBlockList() {
        SignedIn.signIn()
        val moment = post("block me")
        SignedIn.signIn()
        assertTrue(moment.id in feedIds())

        MomentDetailViewModel().blockMoment(moment.id, false)
        SignedIn.until { moment.id !in feedIds() }
        val blocked = Rows.host(AroHelper.getFragment("/i_moment/moment_block_list")!!)
        val list = blocked.findViewById<RecyclerView>(R.id.mine_rv_block_content)
        val row = Rows.await(list, "block me")
        Screens.draw(blocked, "moment_block_list")
        Rows.press(row.findViewById(R.id.tv_block_cancel))
        SignedIn.until { moment.id in feedIds() }
    }

    @Test
    fun familyTabListsTheMembersMoments() {
        SignedIn.signIn()
        val family = awaitOnMain { FamilySocketApi.createFamily("", "Moments clan") }.data!!
        post("family news")
        val tab = AroHelper.getFragment("/i_moment/moment_family_list")!!.apply { arguments = AroHelper.withId(bundleOf(), family.id) }
        val screen = Rows.host(tab)
        Rows.await(screen.findViewById(R.id.rv_moment_family), "family news")
        Screens.draw(screen, "moment_family")
    }
}
