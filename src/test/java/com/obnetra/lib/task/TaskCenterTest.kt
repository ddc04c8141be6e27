package com.obnetra.lib.task

import com.obnetra.gochat.lib.api.arouter.bean.TaskBean
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodels.ContactViewModel
import com.obnetra.lib.task.viewmodels.TaskState
import com.obnetra.lib.task.viewmodels.TaskViewModel
import com.valtador.hlah.Launcher
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** K1 task list and claiming, K2 daily sign-in, through TaskViewModel and TaskManger against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun center(): TaskState.ReqTaskCenterInfo {
        val vm = TaskViewModel()
        vm.reqTaskCenterInfo()
        SignedIn.until { vm.viewState.value.let { it is TaskState.ReqTaskCenterInfo || it is TaskState.ReqFailure } }
        (vm.viewState.value as? TaskState.ReqFailure)?.let { error(it.msg) }
        return vm.viewState.value as TaskState.ReqTaskCenterInfo
    }

    private fun task(id: Int): TaskBean = center().taskInfo!!.item!!.first { it.id == id }

    @Test
    fun followingSomeoneFinishesTheFollowTaskWhoseRewardIsClaimedOnce() {
        val (peer, me) = ChatUsers.peerAndMe()
        assertEquals(0, task(30016).finishStatus)
        ContactViewModel().addFollow(peer.id)
        SignedIn.until { task(30016).finishStatus == 1 }
        assertEquals(listOf(30016), center().taskInfo!!.normal!!.map { it.id })

        val before = StandIn.server.coins(me.id)
        TaskManger.receiveTaskReward(app, 30016)
        SignedIn.until { task(30016).finishStatus == 2 }
        assertEquals(before + 20, StandIn.server.coins(me.id))
        TaskManger.receiveTaskReward(app, 30016)
        Launcher.settle(1500)   // the server refuses a second claim
        assertEquals(before + 20, StandIn.server.coins(me.id))
    }

    @Test
    fun signingInTodayMarksDayOneDoneAndFinishesTheDailyTask() {
        val me = SignedIn.signIn()
        val before = center()
        assertEquals(listOf(2, 3), before.signInfo.take(2).map { it.data!!.state })
        assertEquals(0, task(20012).finishStatus)

        TaskManger.signIn(app, true)
        SignedIn.until { task(20012).finishStatus == 1 }
        assertEquals(10L, StandIn.server.coins(me.id))
        val after = center()
        assertEquals(listOf(1, 3), after.signInfo.take(2).map { it.data!!.state })
        assertEquals(true, after.signInfo.last().today)
    }
}
