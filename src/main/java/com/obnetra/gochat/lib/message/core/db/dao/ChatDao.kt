/*
 * Declares the Room data-access interface for the t_conversation and t_message tables. Annotated
 * methods let Room generate the inserts, updates, deletes and fixed queries, while default methods
 * build SQL text at run time. Those built reads go to queryMessageByWhere or queryMessageByWhere2,
 * which map rows to MODBMessage or MOSearchMessage, and built writes go through querySql. Messages
 * are addressed by chatId, conversationType and msgId. Most readers skip rows whose isDel is set,
 * and deleteMessageByConversationIds sets that flag instead of removing rows.
 */
package com.obnetra.gochat.lib.message.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery

import com.obnetra.gochat.lib.message.core.db.MODBConversation
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.core.db.MODBMessageRequest
import com.obnetra.gochat.lib.message.core.db.MOSearchMessage
import com.obnetra.gochat.lib.message.core.db.config.SearchMsgConfig
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.int_
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOExtData
import com.tencent.mars.xlog.Mloger

@Dao
interface ChatDao {

    @Insert
    fun insertConversation(conversation: MODBConversation):Long

    @Insert
    fun insertConversation(conversation: List<MODBConversation>)

    /**
     * Rows with a higher isTop come first; within that, the sort key is timestamp when it is
     * positive and msg_auto_id otherwise, so a row with timestamp 0 and msg_auto_id 42 sorts as if
     * its time were 42.
     */
    @Query("select * from t_conversation ORDER BY isTop DESC ,case when timestamp > 0 then timestamp else msg_auto_id end  DESC")
    fun queryConversation(): List<MODBConversation>

    /**
     * 执行原生SQL
     * @param sql   原生SQL
     */
    @RawQuery()
    fun querySql(sql: SimpleSQLiteQuery?):Any?

    /**
     * 根据查询条件，查询数据库中的消息，并返回消息列表
     * @param sql   原生SQL
     * @return      返回消息列表
     */
    @RawQuery()
    fun queryMessageByWhere(sql: SimpleSQLiteQuery?):List<MODBMessage>

    /**
     * The SQL passed here must yield columns that map onto MOSearchMessage; both search methods
     * below use it, and searchAllMsgByKey adds a msgCount column for it.
     */
    @RawQuery()
    fun queryMessageByWhere2(sql: SimpleSQLiteQuery?):List<MOSearchMessage>

    @Insert
    fun insertMessage(word: MODBMessage):Long

    @Insert
    fun insertMessage(word: List<MODBMessage>)

    @Query(
        "SELECT * from t_message WHERE id = :messageId and isDel=0 order by timestamp desc  limit 1"
    )
    /**
     * Picks the newest row with this id that is not soft-deleted.
     */
    fun queryMessageById(messageId:Long):MODBMessage

    /**
     * Builds the SET list from only the non-null arguments. sendStatus is inlined, while content
     * and ext go in as ? placeholders whose values are added to args in the same order. For
     * example, sendStatus=2 and content="hi" gives "update t_message set sendStatus = 2,content =
     * ? where chatId='5' and conversationType=1 and msgId=9" with args ["hi"]. ext is stored as
     * the string form of ext.data in the attrbute column.
     */
    fun updateMessage(
        conversationId: Long,
        conversationType: Int,
        messageId: Long,
        sendStatus: Int? = null,
        content: String? = null,
        ext: MOExtData?=null
    ){
        // mutableSetOf keeps insertion order, which keeps each placeholder aligned with its entry
        // in args.
        val sqls:MutableSet<String>? = mutableSetOf()
        val args = mutableListOf<Any?>()
        sendStatus?.let {
            sqls?.add("sendStatus = $it")
        }
        content?.let {
            sqls?.add("content = ?")
            args.add(it)
        }

        ext?.let {
            sqls?.add("attrbute = ?")
            args.add("${ext.data}")
        }

        // When every optional argument is null, no statement is run.
        if (sqls!=null && sqls!!.isNotEmpty()){
            var sql =  "update t_message set "+sqls.joinToString(",")+" "
            sql += "where chatId='$conversationId' and conversationType=${conversationType} and msgId=$messageId"
            this.querySql(SimpleSQLiteQuery("$sql", args.toTypedArray()))
        }
    }

    /**
     * 更新消息
     */
    @Update
    fun updateMessage(
        msg: MODBMessageRequest
    )

    /**
     * Returns every non-deleted row of the chat with a nonzero msgId, leaving out rows whose
     * action_type is 3 or 4, newest first.
     */
    @Query(
        "select * from t_message where chatId = :chatId and isDel = 0 and conversationType = :conversationType and msgId != 0 and action_type not in (3,4) order by timestamp desc"
    )
    fun getFromUnreadMessage(chatId: Long,conversationType: Int):List<MODBMessage>

    @Query(
        "select * from t_message where chatId = :chatId and isDel = 0 and conversationType = :conversationType and action_type not in (3,4) ORDER BY timestamp DESC LIMIT 1"
    )
    fun getLastFromMessage(chatId: Long,conversationType: Int):MODBMessage

    /**
     * 查询聊天记录
     */
    @Query(
        "select * from t_message where chatId =:userName " +
                "and isDel=0 " +
                "and case when :isAsc then timestamp > :timestamp else timestamp < :timestamp end " +
                "order by case when :isAsc then timestamp end asc, timestamp desc limit :pageSize")
    /**
     * Filters on chatId only. With isAsc true it returns rows after timestamp, oldest first. With
     * isAsc false the first ORDER BY key is null for every row, so timestamp desc decides. For
     * example, timestamp=1000, pageSize=20 and isAsc=false yields up to 20 rows older than 1000,
     * newest first.
     */
    fun queryMessageByUserName(userName: Long, timestamp:Long, pageSize:Int, isAsc:Boolean):List<MODBMessage>


    /**
     * Clears the unread count of every conversation at once; updateMessageReadAll does the
     * matching reset on messages.
     */
    @Query("update t_conversation set unRead = 0")
    fun updateConversationReadAll()

    @Query("update t_message set readStatus=0,badge=0")
    fun updateMessageReadAll()

    /**
     * 查询聊天记录
     */
    @Query("select * from t_message " +
            "where readStatus=1 and chatId = :conversationId " +
            "and conversationType = :conversationType " +
            " ORDER BY msg_auto_id  DESC LIMIT 200")
    /**
     * Returns up to 200 rows still flagged readStatus=1, newest by msg_auto_id, whatever their
     * isDel value.
     */
    fun queryAllAtMeListInUnread(conversationId: Long, conversationType: Int):List<MODBMessage>

    /**
     * The bound is inclusive, so a message stamped exactly at timestamp is also marked read.
     */
    @Query("update t_message set readStatus=0,badge=0 where chatId = :chatId and conversationType = :chatType and timestamp <= :timestamp")
    fun updateMessageReadBefore(chatId: Long, chatType: Int, timestamp: Long)

    @Query("update t_message set readStatus=0,badge=0 where chatId = :conversationId and conversationType = :conversationType")
    fun updateMessageReadByConversationId(conversationId: Long, conversationType:Int)

    @Query("update t_message set readStatus=0,badge=0 where chatId = :conversationId and conversationType = :conversationType and msgId=:messageId")
    fun updateMessageReadByConversationIdAndMessageId(conversationId: Long, conversationType:Int, messageId:Long)


    /**
     * Reads the stored fromReadTime that updateConversation writes.
     */
    @Query("select fromReadTime from t_conversation where conversationId=:conversationId and conversationType=:conversationType")
    fun getFromReadTime(conversationId: Long, conversationType: Int):Long

    /**
     * 查询聊天记录
     */
    fun getMessagesByMsgType(conversationId: Long, conversationType: Int, msgType: Int):List<MODBMessage>{
        // The values are inlined into the text; results come back in ascending timestamp order.
        val where = "where chatId = $conversationId and conversationType = $conversationType "
        val type = "and contentType = $msgType "
        val sql = "select * from t_message " + where + "and isDel = 0 " + type + "order by timestamp "
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql))
    }

    @Query("delete from t_conversation where conversationId = :userName")
    fun delConversationByUserName(userName: Long)

    @Query("delete from t_conversation")
    fun delAllConversation()

    @Query(
        "DELETE FROM t_message WHERE chatId = :userName and conversationType = :type"
    )
    fun delMessageByUserName(userName: Long, type: Int)

    /**
     * Same as delMessageByUserName except that rows whose sendStatus is 99 are kept.
     */
    @Query(
        "DELETE FROM t_message WHERE chatId = :userName and conversationType = :type and sendStatus != 99 "
    )
    fun delRealMessageByUserName(userName: Long, type: Int)

    @Query("DELETE from t_message where  msgId=:messageId and conversationId=:userName and conversationType=:type")
    fun delMessageByMessageId(userName: Long, type: Int, messageId: Long)

    @Query("DELETE from t_message where  msgId=:messageId and conversationId=:userName and conversationType=:type")
    fun delRealMessageByMessageId(userName: Long, type: Int, messageId: Long)

    /**
     * 查询最后一条聊天记录
     */
    @Query("select * from t_message where chatId =:userName and conversationType =:conversationType and isDel=0 order by timestamp desc  limit 1")
    fun queryMessageWithLast(userName: Long, conversationType:Int):MODBMessage

    // 标记删除，isDel=1
    fun deleteMessageByConversationIds(
        ids: List<Long>,
        conversationType:Int
    ):List<MODBMessage> {
        // Sets isDel=1 for every listed chat of one type and sends that update through
        // queryMessageByWhere. An empty ids list yields "in ()", which SQLite accepts and which
        // matches no row.
        val chatRoom = "where chatId in (${ids.joinToString(",")}) "
        val roomType = "and conversationType =$conversationType "
        val sql = "update t_message set isDel=1 "
        val sqlAll =sql +chatRoom + roomType

        return queryMessageByWhere(SimpleSQLiteQuery(sqlAll))
    }

    fun updateMessageRead(chatId: Long, conversationType: Int, msgIds: List<Long>) {
        // The ids are joined into an IN list, for example [3,7] becomes "msgId in (3,7)".
        val sql = "update t_message set readStatus = 0 ,badge = 0 where chatId = $chatId and conversationType = $conversationType and msgId in (${msgIds.joinToString(",")})"
        this.querySql(SimpleSQLiteQuery(sql))
    }

    fun updateMessageRead(chatId: Long, conversationType: Int) {
        val sql = "update t_message set readStatus = 0 ,badge = 0 where chatId = $chatId and conversationType = $conversationType"
        this.querySql(SimpleSQLiteQuery(sql))
    }

    fun updateMessageBadge(chatId: Long, conversationType: Int) {
        // The badge != 0 condition limits the update to rows that still carry a badge.
        val sql = "update t_message set badge = 0 where chatId = $chatId and conversationType = $conversationType and badge != 0"
        this.querySql(SimpleSQLiteQuery(sql))
    }

    /**
     * Searches every chat for the five newest QA-type messages with isSelf = 1.
     */
    fun getRecentlyTips():List<MODBMessage>{
        val where = "contentType=${MOMessageType.QA.type} "
        val sql = "select * from t_message where " + where + "and isSelf = 1 order by timestamp desc limit 5"
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql))
    }

    @Query("select count(1) from t_message where chatId = :conversationId and conversationType = :type and msgId = :messageId and isDel=0")
    fun queryMessageIsHav(conversationId: Long, type: Int, messageId: Long):Int

    @Query("select count(1) from t_message where chatId = :conversationId and conversationType = :type and msgId = :messageId")
    fun queryMessageNotContainDelIsHav(conversationId: Long, type: Int, messageId: Long):Int

    /**
     * The roomId is matched as a substring of content, using || to wrap it in % wildcards.
     */
    @Query("select count(1) from t_message where chatId = :conversationId and conversationType = :type and contentType = :msgType and content like '%' || :roomId || '%' and isDel=0")
    fun queryMessageWitchCallIsHav(conversationId: Long, type: Int,msgType: Int, roomId: String):Int

    @Query("SELECT count(1) from t_message where chatId = :conversationId and conversationType = :conversationType and readStatus=1")
    fun queryMessageUnReadByConversationId(conversationId: Long,conversationType:Int):Int

    @Query("select * from t_message where chatId = :conversationId and conversationType = :conversationType and contentType = :msgType and isDel=0 order by timestamp desc limit 1")
    fun getLatestMessageByContentTypeAndConversationId(conversationId: Long, conversationType: Int, msgType: Int):MODBMessage

    /**
     * Spans every chat of the given conversationType. The direction flag is inlined as 1 or 0 into
     * the CASE, so the same text either pages forward (timestamp greater than the anchor,
     * ascending) or backward (less, descending). Rows pass the json_extract test when their
     * content has no entrance field or an entrance other than 6 and 7. For example, isAsc=false,
     * timestamp=5000 and pageSize=10 gives up to 10 rows older than 5000, newest first.
     */
    fun getMessagesByContentTypes(conversationType: Int, msgTypes: List<Int>, timestamp:Long, pageSize:Int, isAsc:Boolean):List<MODBMessage>{
        val sql =  if (isAsc) "timestamp asc" else "timestamp desc"
        val sqlTxt = """ select * from t_message 
                where 
                conversationType = $conversationType  
                and contentType in (${msgTypes.joinToString(",")})  
                and case when ${if (isAsc) 1 else 0} then timestamp > $timestamp else timestamp <$timestamp end    
                and (json_extract(content,'$.entrance') is null or (json_extract(content,'$.entrance') != 7 and json_extract(content,'$.entrance') != 6))
                and isDel=0 order by $sql limit $pageSize
            """

        return this.queryMessageByWhere(SimpleSQLiteQuery(sqlTxt))
    }

    fun searchAllMsgByKey(value: String): List<MOSearchMessage> {
        // The character '/' is the LIKE escape, so slashes are doubled first, before % and _ get
        // their own '/' prefix; the other order would double those new slashes too. For example,
        // "50%_a/b" becomes "50/%/_a//b" and is bound as "%50/%/_a//b%".
        val md = value.replace("/", "//").replace("%", "/%").replace("_", "/_")
        // Grouping by chatId gives one row per chat, with msgCount holding the number of matches.
        // SQLite takes the other columns from one row of each group, and groups are sorted by that
        // row's timestamp.
        val sql = StringBuffer("select *,count(chatId) as msgCount from t_message");
        sql.append(" where contentSimple like ? escape '/'")
        sql.append(" and contentType !=${MOMessageType.TIPS.type}")
        sql.append(" and isDel = 0 group by chatId order by timestamp desc")
        Mloger.D("============" + sql)

        return this.queryMessageByWhere2(SimpleSQLiteQuery(sql.toString(), arrayOf<Any?>("%${md}%")))
    }


    /**
     * Pages through one chat 30 rows at a time, newest first. time is an exclusive upper bound, so
     * passing the oldest timestamp of one page fetches the next. senderId narrows the results when
     * given.
     */
    fun searchMsg(
        chatId: Long,
        type: MOConversationType,
        value: String,
        time: Long?,
        senderId: Long? = null): List<MOSearchMessage> {
        val md = value.replace("/", "//").replace("%", "/%").replace("_", "/_")
        var sql = StringBuffer("select * from t_message");
        sql.append(" where contentSimple like ? escape '/'")
        sql.append(" and contentType !=${MOMessageType.TIPS.type}")
        sql.append(" and isDel = 0")
        sql.append(" and chatId=${chatId} and conversationType=${type.type}")
        time?.let { sql.append(" and timestamp < $it") }
        senderId?.let { sql.append(" and senderId = $it") }
        sql.append(" order by timestamp desc limit 30")
        Mloger.D("============" + sql)

        return this.queryMessageByWhere2(SimpleSQLiteQuery(sql.toString(), arrayOf<Any?>("%${md}%")))
    }

    /**
     * Follows the same pattern as the message updateMessage. Only attrbute is bound as a
     * parameter; the other values are inlined, with fromReadTime and toReadTime written as quoted
     * text and isSync as the value of int_(). When every optional argument is null, nothing runs.
     */
    fun updateConversation(
        conversationId: Long,
        conversationType: Int,
        timestamp :Long? =null,
        isSync: Boolean?=null,
        unReadCount: Int?=null,
        attrbute: String?=null,
        fromReadTime: Long?=null,
        toReadTime: Long?=null,
        atCount: Int?=null){
        val sqls:MutableSet<String> = mutableSetOf()
        val args = mutableListOf<Any?>()
        timestamp?.let {
            sqls.add("timestamp = $it")
        }
        isSync?.let {
            sqls.add("isSync = ${it.int_() }")
        }
        unReadCount?.let {
            sqls.add("unRead = $it")
        }
        atCount?.let {
            sqls.add("atCount = $it")
        }
       attrbute?.let {
           sqls.add("attrbute =?")
           args.add(it)
       }
        fromReadTime?.let {
            sqls.add("fromReadTime ='$it'")
        }
        toReadTime?.let {
            sqls.add("toReadTime ='$it'")
        }
        if (sqls!=null && sqls!!.isNotEmpty()){
            var sql =  "update t_conversation set "+sqls.joinToString(",")+" "
            sql += "where conversationId='$conversationId' and conversationType=${conversationType}"
            this.querySql(SimpleSQLiteQuery("$sql", args.toTypedArray()))
        }

    }



    //查询某个时间段的聊天记录
    fun getMessageByPeriod(userName: Long, conversationType: Int, searchConfig: SearchMsgConfig? =null):List<MODBMessage>{
        // With a config the range is half-open, from startTime up to but not including endTime,
        // sorted ascending, without deleted rows. Without a config the query has only the chat and
        // type filters, so it returns every row of the chat in no set order, soft-deleted ones
        // included.
        val sql = StringBuffer("select * from t_message ");
        sql.append("where chatId='${userName}' ")
        sql.append("and conversationType=${conversationType} ")
        searchConfig?.let {
            val startTime = it.startTime
            val endTime = it.endTime
            sql.append("and  timestamp >=$startTime and timestamp<$endTime ")
            sql.append("and isDel=0 order by timestamp asc ")
        }
        Mloger.D(sql.toString())
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql.toString()))
    }


    /**
     * queryMessageByUserNameS 根据会话id和会话类型获取消息列表
     *
     */
    fun queryMessageByUserNameS(
        userName: Long,
        conversationType:Int,
        searchConfig: SearchMsgConfig? =null
    ):List<MODBMessage>{
        // isTimesMin chooses < over >, and any non-null isEqual adds =. For example,
        // timestamp=1000, isTimesMin=true and isEqual set gives "timestamp <=1000". ignoreMsgTypes
        // excludes those content types, and pageSize adds a LIMIT only when present. Without a
        // config the result is every row of the chat, as in getMessageByPeriod.
        val sqlPorposition = StringBuffer("select * from t_message ");
        sqlPorposition.append("where chatId='${userName}' ")
        sqlPorposition.append("and conversationType=${conversationType} ")
        searchConfig?.let {
            val sort = if (it.isAsc) "timestamp asc" else  "timestamp desc"
            val isEqual = it.isEqual?.let { "=" } ?: ""
            val time = if (it.isTimesMin) "<$isEqual${it.timestamp}" else ">$isEqual${it.timestamp}"
            it.ignoreMsgTypes?.let {
                sqlPorposition.append(" and contentType not in (${it.joinToString (",")})")
            }
            sqlPorposition.append("and  timestamp $time ")
            sqlPorposition.append("and isDel=0 ")
            sqlPorposition.append("order by $sort ")
            it.pageSize?.let {
                sqlPorposition.append("limit $it")
            }
        }
        Mloger.D(sqlPorposition.toString())
        return this.queryMessageByWhere(SimpleSQLiteQuery(sqlPorposition.toString()))
    }

    fun getMediaMessageBefore(
        chatId: Long,
        chatType: MOConversationType,
        sendTime: Long,
        size: Int
    ): List<MODBMessage> {

        // The bound is inclusive and the order newest first; getMediaMessageAfter uses >= too, so
        // a message at exactly sendTime appears in both lists.
        val sql = "select * from t_message where chatId = $chatId and conversationType = ${chatType.type} and ( contentType = ${MOMessageType.VIDEO.type} or contentType = ${MOMessageType.IMAGE.type} )and " +
                " timestamp <= $sendTime and isDel=0 order by timestamp desc limit $size"
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql))
    }

    fun getMediaMessageAfter(
        chatId: Long,
        chatType: MOConversationType,
        sendTime: Long,
        size: Int
    ): List<MODBMessage> {

        val sql = "select * from t_message where chatId=$chatId and conversationType=${chatType.type} and ( contentType = ${MOMessageType.VIDEO.type} or contentType = ${MOMessageType.IMAGE.type} )and " +
                " timestamp >= $sendTime and isDel=0 order by timestamp asc limit $size"
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql))
    }

    fun queryMessageByIds(
        chatId: Long,
        chatType: MOConversationType,
        messageId: List<String>
    ): List<MODBMessage> {
        // Each string goes into the IN list exactly as written, without quoting.
        val s = messageId.joinToString(",")
        val sql = "select * from t_message where chatId=$chatId and conversationType=${chatType.type} and msgId in ($s) and isDel=0"
        return this.queryMessageByWhere(SimpleSQLiteQuery(sql))
    }

    fun delConversationByUserName(ids: List<Long>, conversationType: Int){

        // The ids become an IN list over conversationId, removing those conversation rows for one
        // type in a single statement.
        val chatRoom = "where conversationId in (${ids.joinToString(",")}) "
        val roomType = "and conversationType = ${conversationType}"
        val sql = "delete from t_conversation "
        val sqlAll =sql +chatRoom + roomType
        this.querySql(SimpleSQLiteQuery(sqlAll))
    }

    fun resetSendFailWhenRestart(){
        // Every row whose status is neither SUCCESS nor FAILED is set to FAILED; rows already in
        // those two states are left as they are.
        this.querySql(SimpleSQLiteQuery("update t_message set sendStatus = ${MOSendStatus.FAILED.type}" +
                " where sendStatus != ${MOSendStatus.SUCCESS.type}" +
                " and sendStatus != ${MOSendStatus.FAILED.type}"))
    }

}
