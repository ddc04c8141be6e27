/*
 * Keeps the user's contacts in the local Room contact table and in an in-memory friend list, and
 * fetches missing contacts from the server. Lookups go to the current user's own profile first,
 * then to the local table, then to ContactSocketApi. Every server result passes through
 * updateContactInfo, which writes it with insertOrUpdateContact and posts it through EventHelper.
 * Ids whose server reply is ok but has no data are remembered, so they are never requested again.
 * refreshOfflineInfo writes the GlobalConfig system accounts and seeds a welcome message once per
 * user.
 */
package com.obnetra.gochat.lib.message

import com.blankj.utilcode.util.SPUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.UserIndexReply
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.toContactInfo
import com.obnetra.gochat.lib.message.chat.model.MOBase
import com.obnetra.gochat.lib.message.core.db.DBFriendUpdate
import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase
import com.obnetra.gochat.lib.message.core.db.MODBContact
import com.obnetra.gochat.lib.message.core.db.UpdateLevel
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.message.listener.MOContactListener
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.exceptions.MOErrorException
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

class MOContactManager : MOBase() {

    companion object {
        /**
         * A single companion slot shared by every instance; each set replaces the previous
         * listener, and it is null until set.
         */
        private var mContactListener: MOContactListener? = null
        fun setContactListener(listener: MOContactListener) {
            mContactListener = listener
        }

        fun getContactListener(): MOContactListener? {
            return mContactListener
        }
    }

    /**
     * Resolved again on each access, so when getDB() returns null every DAO call in this class
     * becomes a no-op through the safe calls.
     */
    private val mContactDao get() = MIMRoomDatabase.getDB()?.contactDao()

    suspend fun getAllFriendsByLocal(): MutableList<BeanContactInfo> {
        // Returns an empty list when no database is available; any row whose toContactInfo() gives
        // null makes this throw through the !!.
        return mContactDao?.queryAllContact()?.map { it.toContactInfo()!! }?.toMutableList() ?: mutableListOf()
    }

    suspend fun getContactById(userId: Long, isServer: Boolean = true): BeanContactInfo? {
        // The current user is answered from UserInfoUtils and is never looked up in the contact
        // table or on the server.
        if (userId == UserInfoUtils.getInstance().getUserId()) {
            UserInfoUtils.getInstance().getUserInfo()!!.let {
                return BeanContactInfo(it)
            }
        }
        mContactDao?.queryContactById(userId)?.toContactInfo()?.let { return it }
        // Only a local miss reaches the server, and only when isServer is true.
        return if (isServer) getContactByServer(userId) else null
    }

    /**
     * Grows by one "id," entry for each id the server answered with empty data, and is never
     * cleared for the life of this instance.
     */
    private var errUserId = ""
    suspend fun getContactByServer(userId: Long): BeanContactInfo? {
        // errUserId is a comma-separated list of ids; match whole entries only
        if (("," + errUserId).contains(",$userId,")) return null
        // An id of 0 is logged and rejected before any network call; the blacklist check above
        // runs first.
        if (userId == 0L) {
            Mloger.e("userId为0L")
            return null
        }
        val result = when {
            // The secretary and helper accounts return straight out of the when with a contact
            // built from GlobalConfig, so they are never cached or posted.
            GlobalConfig.getInstance().getSecretary() != null && userId == GlobalConfig.getInstance().getSecretary()!!.id -> return BeanContactInfo(GlobalConfig.getInstance().getSecretary()!!)
            GlobalConfig.getInstance().getHelper() != null && userId == GlobalConfig.getInstance().getHelper()!!.id -> return BeanContactInfo(GlobalConfig.getInstance().getHelper()!!)
            else -> ContactSocketApi.getContactInfo(userId)
        }
        // A failed request returns null without blacklisting the id, so a later call tries the
        // server again.
        if (!result.ok) return null
        if (result.data == null) {
            errUserId += userId.toString() + ","
        }
        val profile = result.data ?: return null
        return updateContactInfo(profile)
    }

    /**
     * In-memory friend list: replaced as a whole by getAllFriendsFromServer, patched by
     * checkRefreshFriends, and used as the lock in syncContactsToServer.
     */
    private val friends = mutableListOf<BeanContactInfo>()

    suspend fun updateContactInfo(userIndexReply: UserIndexReply): BeanContactInfo {
        // Intimacy is the level's exp, or 0 when intiLevel is null, and the remark argument is
        // null.
        return BeanContactInfo(userIndexReply.user, userIndexReply.intiLevel?.exp ?: 0, userIndexReply.follow, null, userIndexReply.followMe, userIndexReply.distance, userIndexReply.intiLevel ?: BeanLevel()).apply {
            insertOrUpdateContact(this)
            EventHelper.updateTheContactInfo().postValue(this)
        }
    }
    suspend fun updateContactInfo(profile: BeanProfileByDefined): BeanContactInfo {
        // Same flow as the UserIndexReply overload, except that the profile carries no distance,
        // so 0L is used.
        return BeanContactInfo(profile.toUserInfo(), profile.intiLevel?.exp ?: 0, profile.follow, null, profile.followMe, 0L, profile.intiLevel ?: BeanLevel()).apply {
            insertOrUpdateContact(this)
            EventHelper.updateTheContactInfo().postValue(this)
        }
    }

    suspend fun insertOrUpdateContactInfo(userInfo: BeanUserInfo) {
        insertOrUpdateContact(BeanContactInfo(userInfo))
    }

    fun checkRefreshFriends(contactInfo: BeanContactInfo) {
        // Only friends are touched: an entry with the same user id is replaced in place, otherwise
        // the contact is appended. Non-friends leave the list unchanged.
        if (contactInfo.isFriend()) friends.indexOfFirst { it.user.id == contactInfo.user.id }.takeIf { it >= 0 }?.let {
            friends[it] = contactInfo
        } ?: friends.add(contactInfo)
    }

    @Throws(MOErrorException::class)
    suspend fun getAllFriendsFromServer(): List<BeanContactInfo> {
        val jsonResult = ContactSocketApi.getFriendList()
        // The server's code and msg are carried in the exception.
        if (!jsonResult.ok) throw MOErrorException(jsonResult.code, jsonResult.msg)
        val temps = jsonResult.data?.items?.map {
            // Every item from this list is marked as followed both ways, and its intimacy comes
            // from intimacy.value.
            BeanContactInfo(it.user, it.intimacy?.value?.toLong(), true, null, true, it.distance)
        } ?: emptyList()
        // Null data yields an empty list, which still clears the cached friends and is passed on
        // to be persisted.
        friends.clear()
        friends.addAll(temps)
        syncContactsToServer(temps)
        return temps
    }

    /**
     * 同步服务器好友数据
     */
    fun syncContactsToServer(contacts: List<BeanContactInfo>) {
        // Despite its name, this writes the contacts into the local table via mLaunch, holding the
        // friends lock during the write.
        mLaunch {
            synchronized(friends) {
                insertOrUpdateContact(contacts)
            }
        }
    }

    /**
     * 更新离线数据
     */
    fun refreshOfflineInfo() {
        mLaunch {
            GlobalConfig.getInstance().getSecretary()?.let {
                insertOrUpdateContact(BeanContactInfo(it))
            }
            GlobalConfig.getInstance().getHelper()?.let {
                insertOrUpdateContact(BeanContactInfo(it))
            }
            GlobalConfig.getInstance().getMomentHelper()?.let {
                insertOrUpdateContact(BeanContactInfo(it))
            }
            GlobalConfig.getInstance().getCustomer()?.let {
                insertOrUpdateContact(BeanContactInfo(it))
                val spUtils = SPUtils.getInstance("customer")
                // The flag lives in the "customer" preferences under "save_<userId>" and is set
                // before the message is built, so each user gets the welcome message only once,
                // even if saving it fails.
                if (!spUtils.getBoolean("save_" + UserInfoUtils.getInstance().getUserId(), false)) {
                    spUtils.put("save_" + UserInfoUtils.getInstance().getUserId(), true)
                    MOMessage.CREATOR.createTextSendMessage(
                        it.id,
                        MOConversationType.Customer,
                        string(R.string.message_customer_welcome_tips)
                    ).apply {
                        // The message is shaped as an already-delivered incoming message from the
                        // customer account, with one unread badge.
                        msg.msg.self = false
                        msg.msg.senderId = it.id
                        sendStatus = MOSendStatus.SUCCESS
                        msg.msg.badge = 1
                    }.also {
                        MessageClient.getInstance().chatManager().saveDevMessage(it, true)
                    }
                }
            }
        }
    }

    fun updateContact(
        userId: Long = 0L,
        userName: String? = null,
        remark: String? = null,
        other: String? = null,
        intimacy: Long? = null,
        follow: Boolean? = null,
        fans: Boolean? = null,
        stick: Boolean? = null
    ) {

        // Every argument, null ones included, is handed to the DAO as given.
        mContactDao?.updateContact(
            userId,
            userName,
            remark,
            other,
            intimacy,
            follow,
            fans,
            stick
        )
    }

    /**
     * 更新联系人
     */
    private fun insertOrUpdateContact(contactInfo: BeanContactInfo) {
        // An existing row is updated and keeps its stored stick value, with null intimacy written
        // as 0. A new row is inserted with stick false and nulls replaced by empty or false
        // defaults.
        mContactDao?.queryContactById(contactInfo.user.id)?.let { contact ->
            updateContact(
                contactInfo.user.id,
                contactInfo.user.nickname,
                contactInfo.user.remarkName,
                contactInfo.toUserJson(),
                contactInfo.intimacy ?: 0L,
                contactInfo.isFollows,
                contactInfo.followMe,
                contact.stick
            )
        } ?: mContactDao?.insertContact(
            MODBContact(
                contactInfo.user.id,
                contactInfo.user.nickname ?: "",
                contactInfo.user.remarkName ?: "",
                contactInfo.toUserJson(),
                contactInfo.intimacy ?: 0,
                contactInfo.isFollows ?: false,
                contactInfo.followMe ?: false,
                false,
                contactInfo.totalIntimacyLevel ?: BeanLevel()
            )
        )
    }

    /**
     * 更新联系人
     */
    private fun insertOrUpdateContact(contacts: List<BeanContactInfo>) {
        // A single query fetches the stored rows for all ids, so a batch does not cost one lookup
        // per contact.
        val temp = mContactDao?.queryContactByIds(contacts.map { it.user.id })
        val insertContacts = mutableListOf<BeanContactInfo>()
        val updateContacts = mutableListOf<BeanContactInfo>()
        contacts.forEach {
            // With no database result, every contact is routed to the update list.
            temp?.let { array ->
                array.find { item ->
                    item.userId == it.user.id
                }?.let { contact ->
                    it.stick = contact.stick
                    // The stored stick flag is copied onto the caller's own BeanContactInfo object
                    // before it is queued for update.
                    updateContacts.add(it)
                } ?: insertContacts.add(it)
            } ?: updateContacts.add(it)
        }
        updateContacts.find { it.user.id == 5999L}?.run {
            Mloger.D("11" + "  "+user.id + "   "+followMe+ "   "+isFollows)
        }
        //插入没有的数据
        mContactDao?.insertContact(insertContacts.map {
            MODBContact(
                it.user.id,
                it.user.nickname ?: "",
                it.user.remarkName ?: "",
                it.toUserJson(),
                it.intimacy ?: 0,
                it.isFollows ?: false,
                it.followMe ?: false,
                it.stick ?: false,
                it.totalIntimacyLevel ?: BeanLevel()
            )
        })
        //更新已有数据
        MIMRoomDatabase.getDB()?.runInTransaction {
            mContactDao?.updateContact(
                updateContacts.map {
                    DBFriendUpdate(
                        it.user.id,
                        it.user.nickname ?: "",
                        it.user.remarkName ?: "",
                        it.toUserJson(),
                        it.intimacy,
                        it.isFollows,
                        it.followMe,
                        it.stick ?: false,
                        it.totalIntimacyLevel ?: BeanLevel()
                    )
                })
        }
    }

    /**
     * Writes the level fields of beanLevel for userId through updateIntimacyLevel, with
     * beanLevel.exp supplying two of the UpdateLevel arguments.
     */
    fun updateLevel(userId: Long, beanLevel: BeanLevel) {
        mContactDao?.updateIntimacyLevel(
            UpdateLevel(
                userId,
                beanLevel.exp,
                beanLevel.exp,
                beanLevel.icon,
                beanLevel.level,
                beanLevel.name,
                beanLevel.nextLevelExp
            )
        )
    }
}
