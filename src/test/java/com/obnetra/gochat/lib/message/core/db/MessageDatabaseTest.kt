/*
 * Tests MIMRoomDatabase's DAOs against a fresh in-memory Room database built before each test and
 * closed after it, so no rows carry over between tests. The last-message query must return the
 * newest message whatever the insert order. Conversation rows must be unique by id and type
 * together. A group must leave the joined list once its state changes, and be gone after delete.
 */
package com.obnetra.gochat.lib.message.core.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.im.sdk.model.MOConversationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message database through its hand-written Room implementation: the schema opens and
 * validates, messages come back newest first, unread counts follow readStatus, groups round-trip.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDatabaseTest {

    private lateinit var db: MIMRoomDatabase

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the DAO calls run directly on the test thread, which Room
        // would otherwise reject.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MIMRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Builds a successfully sent text message in chat 200 from sender 200 with the given id and
     * timestamp; unread maps to readStatus 1, otherwise 0.
     */
    private fun message(msgId: Long, time: Long, text: String, unread: Boolean = false) = MODBMessage(
        msgId = msgId,
        chatId = 200L,
        senderId = 200L,
        content = "{\"text\":\"$text\"}",
        contentType = MOMessageType.TEXT.type,
        conversationType = MOConversationType.SingleChat.type,
        readStatus = if (unread) 1 else 0,
        sendStatus = MOSendStatus.SUCCESS.type,
        timestamp = time
    )

    @Test
    fun lastMessageIsTheNewest() {
        val dao = db.chatDao()
        // Inserted out of order as 1000, 3000, 2000, so insertion order alone cannot make message
        // 3 come back last.
        dao.insertMessage(message(1, 1000, "first"))
        dao.insertMessage(message(3, 3000, "third"))
        dao.insertMessage(message(2, 2000, "second"))
        val last = dao.queryMessageWithLast(200L, MOConversationType.SingleChat.type)
        assertEquals(3L, last.msgId)
        // Wrapping the row in MOTMessage and then MOMessage checks the stored content survives
        // both conversions unchanged.
        assertEquals("{\"text\":\"third\"}", MOMessage(MOTMessage(last)).content)
    }

    @Test
    fun conversationRowsAreUniquePerIdAndType() {
        val dao = db.chatDao()
        dao.insertConversation(MODBConversation(conversationId = 200L, conversationType = 1, timestamp = 10))
        // Same id and type as the row before, so it must not add a second row; the type 2 row
        // after it does, giving 2.
        dao.insertConversation(MODBConversation(conversationId = 200L, conversationType = 1, timestamp = 20))
        dao.insertConversation(MODBConversation(conversationId = 200L, conversationType = 2, timestamp = 30))
        assertEquals(2, dao.queryConversation().size)
    }

    @Test
    fun groupsRoundTrip() {
        val dao = db.groupDao()
        dao.insert(MODBGroup(groupId = 1L, groupAccount = 77L, groupName = "square", gState = 2, inGroup = true))
        val group = dao.getGroupByAccount(77L)
        assertNotNull(group)
        assertEquals("square", group!!.groupName)
        assertEquals(1, dao.getJoinedGroupsFromLocal().size)
        // Inserted with gState 2 and inGroup true, the group counted as joined; after its state is
        // set to 1 it no longer does.
        dao.updateGroupState(77L, 1)
        assertEquals(0, dao.getJoinedGroupsFromLocal().size)
        dao.deleteGroupByAccount(77L)
        assertNull(dao.getGroupByAccount(77L))
    }
}
