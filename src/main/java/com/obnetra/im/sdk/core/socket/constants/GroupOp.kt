package com.obnetra.im.sdk.core.socket.constants

/**
 * Declaration order is not numeric order: 24–33, then 51, 48, 47, 46, 56. These numbers share one
 * space with OpCons, so check both objects before adding a value.
 */
object GroupOp {

    /**
     * 创建群
     */
    const val CREATE_GROUP = 24

    /**
     * 解散群
     */
    const val DESTROY_GROUP = 25

    /**
     * 获取群列表
     */
    const val GET_GROUP_LIST = 26

    /**
     * 群成员列表
     */
    const val GROUP_MEMBER_LIST = 27

    /**
     * 更新群信息
     */
    const val UPDATE_GROUP_INFO = 28

    /**
     * 群禁言
     */
    const val GROUP_MUTE = 29

    /**
     * 加入群
     */
    const val JOIN_GROUP = 30

    /**
     * 退出群
     */
    const val LEAVE_GROUP = 31

    /**
     * 移除群成员
     */
    const val REMOVE_MEMBER = 32

    /**
     * 添加群成员
     */
    const val ADD_MEMBER = 33

    /**
     * 群会话 标记已读
     */
    const val MARK_GROUP_READ = 51

    /**
     * 设置/移除 管理员
     */
    const val SET_OR_RM_ADMIN = 48

    /**
     * 移交群主
     */
    const val UPDATE_GROUP_OWNER = 47

    /**
     * 群 信息
     */
    const val GROUP_INFO = 46

    /**
     * 更新 通知状态
     */
    const val UPDATE_NTY_STATE = 56
}
