package com.obnetra.gochat.module.moments

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.MomentsListViewModels
import com.obnetra.gochat.module.moments.viewmodels.MomentsViewState
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
import com.valtador.hlah.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Moments jobs E1 (feed, like, follow tab), E2 (post), E3 (detail: comment, likers, delete), E5 (a user's list). */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {

    /** Clears the value, runs [action] and waits for the next value of type [S]. */
    private inline fun <reified S> MutableLiveData<in S>.after(action: () -> Unit): S {
        value = null
        action()
        SignedIn.until { value is S }
        return value as S
    }

    private fun post(text: String): MomentBean {
        val vm = MomentPostViewModel()
        vm.postMoment(text, emptyList())
        SignedIn.until { vm.viewState.value is PostMomentState.Success || vm.viewState.value is PostMomentState.Failure }
        val posted = (vm.viewState.value as PostMomentState.Success).result!!
        assertEquals(posted.id, EventHelper.postMomentEvent.value!!.postMoment.id)
        return posted
    }

    private fun feed(op: Int, targetId: Long = 0): List<MomentBean> {
        val vm = MomentsListViewModels()
        val page = vm.viewState.after<MomentsViewState.RequestMomentsListSuccess> { vm.requestMomentList(op, true, targetId) }
        return page.moments!!
    }

    @Test
    fun postLikeAndDeleteATextMoment() {
        val me = SignedIn.signIn()
        val posted = post("hello moments")

        val first = feed(1018).first()
        assertEquals(posted.id, first.id)
        assertEquals("hello moments", first.text)
        assertEquals(me.id, first.owner!!.id)
        assertEquals(0, first.praiseNum)

        val detail = MomentDetailViewModel()
        val liked = detail.viewState.after<MomentDetailState.PariseResult> { detail.praise(false, posted.id) }
        assertTrue(liked.isSuccess)
        feed(1018).first().let { assertEquals(1, it.praiseNum); assertTrue(it.praised) }

        detail.deleteMoment(first)
        SignedIn.until { EventHelper.deleteMomentEvent.value?.deleteMoment?.id == posted.id }
        assertTrue(feed(1018).none { it.id == posted.id })
    }

    @Test
    fun commentsLikersAndTheUserAndFollowingLists() {
        val author = SignedIn.signIn()
        val theirs = post("from the author")
        val me = SignedIn.signIn()
        assertTrue("a stranger's moment is not in the following tab", feed(1011).none { it.id == theirs.id })
        assertEquals(listOf(theirs.id), feed(1012, author.id).map { it.id })

        val detail = MomentDetailViewModel()
        detail.toggleFollow(author.id, false)
        SignedIn.until { feed(1011).any { it.id == theirs.id } }
        detail.viewState.after<MomentDetailState.PariseResult> { detail.praise(false, theirs.id) }
        detail.viewState.after<MomentDetailState.AddMomentCommentSuccess> { detail.addMomentComment(theirs.id, content = "nice") }
        val comments = detail.viewState.after<MomentDetailState.ReqCommentListSuccess> { detail.requestMomentCommentList(theirs.id) }.items
        assertEquals(listOf("nice"), comments.map { it.content })
        val likers = detail.viewState.after<MomentDetailState.ReqPraisedUserListSuccess> { detail.requestPraisedUserList(theirs.id) }.items
        assertEquals(listOf(me.id), likers.map { it.user!!.id })
        val shown = detail.viewState.after<MomentDetailState.MomentDetailRespSuccess> { detail.requestMomentDetail(theirs.id) }
        assertTrue(shown.followed)
        assertEquals(1, shown.moment.commentNum)

        detail.viewState.after<MomentDetailState.DeleteCommentSuccess> { detail.deleteComment(theirs.id, comments[0].id) }
        SignedIn.until { EventHelper.deleteCommentEvent.value?.deleteCommentId == comments[0].id }   // the comment lists and counts drop it
        assertEquals(0, detail.viewState.after<MomentDetailState.ReqCommentListSuccess> {
            detail.momentCommentPos = 0; detail.requestMomentCommentList(theirs.id)
        }.items.size)
    }
}
