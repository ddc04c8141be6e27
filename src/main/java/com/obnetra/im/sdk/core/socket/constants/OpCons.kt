package com.obnetra.im.sdk.core.socket.constants

/**
 * Op codes that BaseProtoTask.requestProtoHead puts into ProtoHead. The number space is shared
 * with GroupOp, which takes 24–33, 46–48, 51 and 56, so pick new values with both objects in view.
 * The nested objects group ops by feature, not by number range; 888, 9000 and the 2001–7408 room
 * sends sit far outside the rest.
 */
object OpCons {
    /*----------------------------------------------------------------------------------------------------------------------------------------*/
    /*--------------------------------------------------------------公共Op-----------------------------------------------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------------------------------*/

    /**
     * 终端 - 服务器注册
     */
    const val OP_REGISTERED: Int = 3

    /**
     * 终端 - 登录
     */
    const val OP_LOGIN: Int = 4

    /**
     * 终端 - 登出
     */
    const val OP_LOGOUT: Int = 5


    /**
     * 终端 - Token 无效
     */
    const val OP_TOKEN: Int = 6

    /**
     * 终端 - Capacity 能力协商
     */
    const val OP_CA: Int = 7

    /**
     * 服务器 - 向终端下发的心跳
     */
    const val OP_HEARBEAT: Int = 888

    /*----------------------------------------------------------------------------------------------------------------------------------------*/
    /*--------------------------------------------------------------通知业务-----------------------------------------------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------------------------------*/

    /**
     * 服务器 - 调用阿里云OSS回调
     */
    const val OP_OSS: Int = 9000

    /**
     * 服务器 - 向终端下发的新消息
     */
    const val OP_MESSAGE_RECEIVE: Int = 14

    /**
     * 终端 - 上报消息回执
     */
    const val OP_RECEIPT: Int = 15

    /**
     * 终端 - 添加通讯录请求
     */
    const val OP_ADD_CONTACT: Int = 16

    /**
     * 服务器 - 给客户推送新的添加通讯录
     */
    const val OP_DEAL_CONTACT: Int = 17

    /**
     * 服务器 - 更新联系人列表
     */
    const val OP_CONTACT_DATA: Int = 18


    /**
     * 终端 - 处理黑名单请求
     */
    const val OP_DEAL_BLACK: Int = 19
    /**
     * 服务器 - 获取黑名单列表
     */
    const val  OP_BLACK_DATA = 20


    /**
     * 终端 - 消息撤回
     */
    const val  OP_MSG_REVOKE = 21

    /**
     * 终端 - 会话 离线消息
     */
    object Conversation {

        /**
         * 终端 - 会话 添加
         */
        const val ADD: Int = 9

        /**
         * 终端 - 会话 删除
         */
        const val DEL: Int = 10

        /**
         * 终端 - 会话 列表 查询
         */
        const val LIST: Int = 11

        /**
         * 终端 - 会话 同步
         */
        const val SINGLE_OFFLINE: Int = 23


        /**
         * 终端 - 获取群离线消息
         */
        const val GROUP_OFFLINE: Int = 52


        /**
         * 终端 - 单聊离线消息响应后,删除消息
         */
        const val DEL_SINGLE_OFFLINE: Int = 55

    }

    /**
     * 终端 - 群/离线消息
     */
    object Group {

        /**
         * 终端 - 群同步
         */
        const val OFFLINE_SYS: Int = 53
    }

    /**
     * 终端 - 消息
     */
    object Message {

        /**
         * 终端 - 发送 单聊消息
         */
        const val SEND_SINGLE: Int = 13

        /**
         * 终端 - 发送 群聊消息
         */
        const val SEND_GROUP: Int = 50

        /**
         * 终端 - 发送 客服消息
         */
        const val SEND_CUSTOMER: Int = 3802

        /**
         * 终端 - 发送 通用语音房消息
         */
        const val SEND_VOICE_ROOM: Int = 3001

        /**
         * 终端 - 发送 游戏语音房消息
         */
        const val SEND_GAME_ROOM: Int = 7408

        /**
         * 终端 - 发送 家族语音房消息
         */
        const val SEND_FAMILY_VOICE_ROOM: Int = 2001

        /**
         * 终端 - 拉取 同步历史单聊消息
         */
        const val HISTORY_SINGLE: Int = 12

        /**
         * 终端 - 拉取 同步历史群消息
         */
        const val HISTORY_GROUP: Int = 35

        /**
         * 终端 - 拉取 同步历史聊天室消息
         */
        const val HISTORY_CHATROOM: Int = 54
    }


    /**
     * 终端 - 聊天室
     */
    object ChatRoom {

        /**
         * 终端 - 上报 创建 聊天室
         */
        const val CREATE: Int = 36

        /**
         * 终端 - 上报 解散 聊天室
         */
        const val DESTROY: Int = 37

        /**
         * 终端 - 上报 获取 聊天室信息
         */
        const val INFO: Int = 38

        const val MEMBER: Int = 39

        const val MANAGER: Int = 40

        const val JOIN: Int = 41

        /**
         * 43 is assigned neither here nor in GroupOp, so UPDATE_INFO follows at 44.
         */
        const val LEAVE: Int = 42

        /**
         * 终端 - 更新 聊天室信息
         */
        const val UPDATE_INFO: Int = 44

        /**
         * 46–48 after ROOM_LIST belong to GroupOp, so the next ChatRoom value jumps to 49.
         */
        const val ROOM_LIST: Int = 45


        /**
         * 设置 聊天室 房主
         */
        const val OWNER: Int = 49

        /**
         * 聊天室心跳
         */
        const val HEART: Int = 50
    }

}
