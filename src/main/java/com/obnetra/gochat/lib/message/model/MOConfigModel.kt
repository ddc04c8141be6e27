/*
 * Flags returned by configModelForCustomMessage; a default instance saves, stores offline, counts
 * as unread and can be the latest message.
 */
package com.obnetra.gochat.lib.message.model

data class MOConfigModel(
    /** 自定义消息是否需要存入本地db */
    var shouldSaveToDatabase: Boolean = true,
    /** 自定义消息是否需要离线存储  如果需要 对方不在线也能收到 */
    var shouldOffStore: Boolean = true,
    /** 是否计入未读消息数 */
    var badgeEnable: Boolean = true,
    /** 自定义消息是否可作为最新消息显示 */
    var canBecomeLatestMessage: Boolean = true,
    /** 是否无视黑名单 */
    var ignoreBlock: Boolean = false
)
