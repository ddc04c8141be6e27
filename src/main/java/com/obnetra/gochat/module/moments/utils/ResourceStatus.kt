package com.obnetra.gochat.module.moments.utils

/**
 * 动态资源状态
 */
object ResourceStatus {
    /**
     * These are plain Int codes, not an enum; rs_none (0) means no status.
     */
    const val rs_none = 0       // 无
    const val rs_normal = 1     // 正常
    const val rs_hide = 2       // 隐藏
    const val rs_deleted = 3    // 已删除
}
