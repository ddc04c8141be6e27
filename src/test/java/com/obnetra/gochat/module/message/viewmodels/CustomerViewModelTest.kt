package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanCustomerConversation
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D14: a user writes to customer service (the config's customer account); a staff account finds the user in its inbox
 *  (CustomerViewModel / CustomerManager) with the unread message and takes the user on. */
@RunWith(RobolectricTestRunner::class)
class CustomerViewModelTest {

    private fun CustomerViewModel.inbox(): List<BeanCustomerConversation> {
        viewState.value = null
        getConversation()
        SignedIn.until { viewState.value != null }
        return (viewState.value as CustomerState.GetConversation).data
    }

    @Test
    fun aUsersMessageReachesTheStaffInboxAndTheStaffTakesTheUserOn() {
        val staff = ChatUsers.signInFresh()
        StandIn.server.makeCustomerStaff(staff.id)
        val user = ChatUsers.signInFresh()
        assertTrue(CustomerViewModel().inbox().isEmpty())   // not staff: no inbox
        val service = GlobalConfig.getInstance().customer!!.id
        val chat = ChatViewModel().apply { attachInfo(service, MOConversationType.Customer) }
        chat.sendText("my order is late", 0)
        // The app sends messages one at a time; one that an earlier test left waiting may hold the queue for its 15 s timeout.
        SignedIn.until(60_000) {
            chat.chatModel.messageListLiveData.value.orEmpty()
                .any { it.imMessage.sendStatus == MOSendStatus.SUCCESS && it.imMessage.content.contains("my order is late") }
        }

        ChatUsers.switchTo(staff)
        assertTrue(UserInfoUtils.getInstance().isCustomer)
        val desk = CustomerViewModel()
        SignedIn.until { desk.inbox().any { it.user.id == user.id } }
        val row = desk.inbox().single { it.user.id == user.id }
        assertEquals(Triple(false, 1, true), Triple(row.accept, row.unread, row.msg!!.content.contains("my order is late")))

        desk.viewState.value = null
        desk.accessContact(user.id)
        SignedIn.until { desk.viewState.value != null }
        assertEquals(user.id, (desk.viewState.value as CustomerState.AccessContact).id)
        assertTrue(desk.inbox().single { it.user.id == user.id }.accept)
    }
}
