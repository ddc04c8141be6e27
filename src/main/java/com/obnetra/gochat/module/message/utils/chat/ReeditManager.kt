/*
 * Tracks recalled messages that can still be re-edited within a five-minute window for each
 * conversation, and turns each one into a tips message when its window ends. Message ids are
 * stored in per-user MMKV storage as a comma-joined string. A full countdown records its id, and
 * getAllReeditMessage later reloads those ids to either expire a message at once or resume its
 * countdown with the seconds left. Expiry always goes through updateExpiredMessage, and
 * refreshList then runs on the main thread.
 */
package com.obnetra.gochat.module.message.utils.chat

import com.obnetra.gochat.lib.common.extend.countDownCoroutines
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.message.utils.SystemMsgUtils
import com.obnetra.gochat.module.message.utils.getMessageForUser
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* 重新编辑工具类
* */
object ReeditManager {

    /**
     * Value is in seconds (300); comparisons with millisecond timestamps multiply it by 1000.
     */
    const val RECALL_MSG_REEDIT_LIMIT_TIME = 5*60   // 重新编辑的时间 5分钟


    /*
    * 是否超过重新编辑时间
    * @param time
    * @return true 超过，false 没有超过
    * */
    fun isOverTime(time:Long):Boolean{
        // The comparison is strictly greater, so a message exactly 300000 ms old still counts as
        // inside the window.
        return MTimeUtils.getServerMillis() - time > (RECALL_MSG_REEDIT_LIMIT_TIME*1000)
    }


    /*
    * 查询所有进行重新编辑剩余时间的消息
    * @param refreshList 消息过期后刷新列表
    * */
    suspend fun getAllReeditMessage(chatId: Long, chatType: MOConversationType,refreshList:(MOMessage) -> Unit){
        val msgIds = getMsgIds(chatId,chatType)  // 获取需要获取重新编辑消息

        if (msgIds.isEmpty()) return
        val messageList = MessageClient.getInstance().chatManager().getMessageByIds(chatId, chatType, msgIds)
        messageList?.forEach {
            // Elapsed milliseconds, measured against server time like isOverTime.
            val sub = MTimeUtils.getServerMillis() - it.timestamp
            if (sub > RECALL_MSG_REEDIT_LIMIT_TIME * 1000) {
                // 已经过期了
                updateExpiredMessage(chatId,chatType,it)
                withContext(Dispatchers.Main){
                    refreshList(it)
                }
            }else{
                // 重新编辑还有剩余时间
                startCountDownReeditMessage(it.conversationId,it.conversationType,it.msgId, (RECALL_MSG_REEDIT_LIMIT_TIME - sub/1000).toInt(),refreshList)
            }
        }
    }




    fun startCountDownReeditMessage(chatId:Long,conversationType:MOConversationType,msgId:Long, second:Int,refreshList:(MOMessage) -> Unit){

        // Only a full-length countdown stores the id; a resumed countdown passes fewer seconds,
        // and its id is already stored.
        if (second==RECALL_MSG_REEDIT_LIMIT_TIME) {   // 刚好开始重新编辑计时
            // 记录重新编辑消息
            addMsgId(chatId, conversationType, msgId)
        }
        countDownCoroutines(second, onTick = {},
            onFinish = {
                try {
                    // If the message can no longer be loaded, the countdown ends without expiring
                    // it, and its id stays in storage.
                    val msg = MessageClient.getInstance().chatManager().getMessage(chatId, conversationType, msgId) ?: return@countDownCoroutines
                    updateExpiredMessage(chatId,conversationType,msg)
                    withContext(Dispatchers.Main){
                        refreshList(msg)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            },
            finishDispatchers = Dispatchers.IO
        )
    }

    /**
     * The id is removed before the message is rewritten as a TIPS message with recall text and
     * saved; callers refresh the list themselves.
     */
    fun updateExpiredMessage(chatId: Long, conversationType: MOConversationType, msg: MOMessage){
        removeMsgId(chatId,conversationType,msg.msgId)
        msg.content= SystemMsgUtils.getRecallMessage()
        msg.msgType = MOMessageType.TIPS
        MessageClient.getInstance().chatManager().updateMessage(msg)
    }



    private fun getMsgIds(chatId: Long, chatType: MOConversationType):MutableList<String>{
        synchronized(this) {
            // Chat id and type value are joined with no separator, for example chat 12 with type 3
            // gives "reedit_123".
            val msgs = MMKVHelper.getMessageForUser().getString("reedit_${chatId}${chatType.type}")
            // A missing value gives an empty list, and empty pieces left by split are dropped.
            return msgs?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
        }
    }


    private fun addMsgId(chatId: Long, chatType: MOConversationType,msgId:Long) {
        synchronized(this) {
            // The nested getMsgIds takes the same monitor again, which Kotlin's synchronized
            // allows on the same thread.
            val alreadyMsgs = getMsgIds(chatId, chatType)
            if (alreadyMsgs.contains("$msgId")) return
            alreadyMsgs.add("$msgId")
            MMKVHelper.getMessageForUser().put(
                "reedit_${chatId}${chatType.type}",
                alreadyMsgs.filter { it.isNotEmpty() }.joinToString(",")
            )
        }
    }

    private fun removeMsgId(chatId: Long, chatType: MOConversationType, msgId: Long) {
        synchronized(this) {
            val alreadyMsgs = getMsgIds(chatId, chatType)
            // Nothing is written when the id is not stored.
            if (alreadyMsgs.contains("$msgId")==false) return
            alreadyMsgs.remove("$msgId")
            MMKVHelper.getMessageForUser().put(
                "reedit_${chatId}${chatType.type}",
                alreadyMsgs.filter { it.isNotEmpty() }.joinToString(",")
            )
        }
    }

}
