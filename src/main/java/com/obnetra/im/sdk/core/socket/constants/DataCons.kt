package com.obnetra.im.sdk.core.socket.constants

/**
 * Content message types use 1001–1006 and change notifications use 501–504. The two ranges don't
 * overlap, so one int tells them apart.
 */
object DataCons {

    /**
     * 消息类型
     */
    object MsgType {
        /**
         * 文本
         */
        const val MSG_TEXT: Int = 1001

        /**
         * 图片
         */
        const val MSG_IMAGE: Int = 1002

        /**
         * 视频
         */
        const val MSG_VIDEO: Int = 1003

        /**
         * 语音
         */
        const val MSG_VOICE: Int = 1004

        /**
         * 指令消息
         */
        const val MSG_CMD: Int = 1005

        /**
         * 礼物消息
         */
        const val MSG_CUSTOM: Int = 1006

        /**
         * 通讯录变更通知
         */
        const val CONTACT_MAKE: Int = 501

        /**
         * 黑名单变更通知
         */
        const val BLACK_MAKE: Int = 502

        /**
         * 消息撤回通知
         */
        const val REVOKE_MSG: Int = 503

        /**
         * 系统消息通知
         */
        const val GROUP_OPERATION: Int = 504
    }

    /**
     * 通讯录 操作类型
     */
    object Contact {

        /**
         * 通讯录 操作类型 申请添加好友
         */
        const val OP_TYPE_REQUEST: Int = 1

        /**
         * 通讯录 操作类型 同意
         */
        const val OP_TYPE_ACCEPT: Int = 2

        /**
         * 通讯录 操作类型 拒绝
         */
        const val OP_TYPE_REFUSE: Int = 3

        /**
         * 通讯录 操作类型 删除好友
         */
        const val OP_TYPE_DELETE: Int = 4
    }
}
