package com.obnetra.gochat.module.message.viewmodels

import android.content.Intent
import android.widget.EditText
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.module.message.ChatUsers
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.MessageActivity
import com.obnetra.gochat.module.message.ui.contact.CustomerFragment
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.hlah.Rows
import com.valtador.hlah.Screens
import com.valtador.hlah.SignedIn
import com.valtador.hlah.StandIn
import com.valtador.hlah.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** D14: a user writes to customer service on its chat screen (the config's customer account, as the app's customer
 *  service entry opens it); a staff account finds the user in its inbox (CustomerFragment) with the unread message and
 *  takes the user on, which opens their chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomerViewModelTest {

    @Test
    fun aUsersMessageReachesTheStaffInboxAndTheStaffTakesTheUserOn() {
        val staff = ChatUsers.signInFresh()
        StandIn.server.makeCustomerStaff(staff.id)
        val user = ChatUsers.signInFresh()
        val service = GlobalConfig.getInstance().customer!!.id
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(MessageActivity::class.java,
            Intent(app, MessageActivity::class.java).setExtraId(service).setExtraType(MOConversationType.Customer)).setup()
        try {
            chat.get().findViewById<EditText>(R.id.et_input).setText("my order is late")
            Rows.press(chat.get().findViewById(R.id.iv_send))
            Rows.await(chat.get().findViewById(R.id.crv_list), "my order is late")
            // The app sends messages one at a time; one that an earlier test left waiting may hold the queue for its 15 s timeout.
            SignedIn.until(60_000) {
                awaitOnMain { MessageClient.instance.chatManager().getMessageWithLast(service, MOConversationType.Customer) }
                    ?.let { it.sendStatus == MOSendStatus.SUCCESS && "my order is late" in it.content } == true
            }
        } finally {
            chat.pause().stop().destroy()
        }

        ChatUsers.switchTo(staff)
        assertTrue(UserInfoUtils.getInstance().isCustomer)
        val desk = Rows.host(CustomerFragment())
        val list = desk.supportFragmentManager.fragments.filterIsInstance<CustomerFragment>().single().binding.rvConversations   // not the empty view in its place
        val row = Rows.await(list, user.nickname)
        assertTrue(Rows.texts(row).any { "my order is late" in it })
        Screens.draw(desk, "customer_inbox")
        shadowOf(app).grantPermissions(*appWriteReadPermission)   // the chat opens only with them
        generateSequence { shadowOf(app).nextStartedActivity }.count()   // screens opened before this one
        Rows.tap(row, desk.getString(com.valtador.hlah.R.string.layout_connect))
        assertEquals(user.id, SignedIn.nextStarted().getExtraId())   // taken on: the chat with the user opens
    }
}
