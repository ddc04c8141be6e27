package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanCustomerConversation
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.CustomerFragment
import com.obnetra.gochat.module.message.viewmodel.ChatViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** D14: a user writes to customer service (the config's customer account); a staff account finds the user in its inbox
 *  (CustomerFragment) with the unread message and takes the user on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val desk = Rows.host(CustomerFragment())
        val list = desk.supportFragmentManager.fragments.filterIsInstance<CustomerFragment>().single().binding.rvConversations   // not the empty view in its place
        val row = Rows.await(list, user.nickname)
        assertTrue(Rows.texts(row).any { "my order is late" in it })
        Screens.draw(desk, "customer_inbox")
        Rows.tap(row, desk.getString(com.valtador.hlah.R.string.layout_connect))
        SignedIn.until { CustomerViewModel().inbox().single { it.user.id == user.id }.accept }
    }
}
