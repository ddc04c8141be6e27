/*
 * Event payload carrying a target id and its current guard info, which may be null.
 */
package com.obnetra.gochat.module.mine.bean

import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo

data class EventGuardChangeParams constructor(
    val targetId: Long,
    val nowGuard: GuardInfo?
)
