/*
 * Exposes LiveEventBus channels for guild events: audit results as an Int paired with a nullable
 * BeanGuildAudit, and removal success carrying a Long.
 */
package com.valtador.union.event

import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.valtador.union.bean.BeanGuildAudit

/**
 * Each access looks the channel up again by its string key, and the removal channel uses the boxed
 * Long class.
 */
object GuildEventHelper {

    /*
    * 公会审核结果
    * */
    @Suppress("UNCHECKED_CAST")
    val guildAuditResult: LiveEventBus.Observable<Pair<Int, BeanGuildAudit?>>
        get() = LiveEventBus.get().with("guild_audit", Pair::class.java as Class<Pair<Int, BeanGuildAudit?>>)

    /*
    * 移出公会成功
    * */
    fun removeFromGuildSuccess(): LiveEventBus.Observable<Long> =
        LiveEventBus.get().with("key_guild_remove_success", Long::class.javaObjectType)
}
