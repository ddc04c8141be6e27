/*
 * Hands out typed LiveEventBus channels for family-module events, each bound to a fixed string key
 * and payload class; posters and observers must go through the same method so key and type match.
 */
package com.valtador.hlah.module.family.event

import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem

/**
 *
 * 家族模块内部EventBus事件使用
 */
object FamilyEventHelper {

    fun handleFamilyApply(): LiveEventBus.Observable<FamilyApplyHandleParams> {
        return LiveEventBus.get().with("key_family_apple_handle", FamilyApplyHandleParams::class.java)
    }

    fun updateFamilyApplyBadage(): LiveEventBus.Observable<FamilyApplyBadgeUpdateParams> {
        return LiveEventBus.get().with("key_family_apply_badge_update", FamilyApplyBadgeUpdateParams::class.java)
    }

    /**
     * javaObjectType gives boxed java.lang.Long, as bus payloads are objects; the other Long
     * channels do the same.
     */
    fun transferOwner(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("transfer_Owner", Long::class.javaObjectType)
    }

    fun familyDissolve(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("family_Dissolve", Long::class.javaObjectType)
    }  fun GetMyFamilyRank(): LiveEventBus.Observable<Pair<Int,BeanFamilyRankItem?>> {
        // The cast only satisfies the compiler: the channel is typed by raw Pair, so element types
        // go unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with("Get_MyFamily_Rank", Pair::class.java as Class<Pair<Int, BeanFamilyRankItem?>>)
    }

    fun familyKickOut(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("family_KickOut", Long::class.javaObjectType)
    }

    fun familyApplyAccept(): LiveEventBus.Observable<Long> {
        return LiveEventBus.get().with("family_apply_accept", Long::class.javaObjectType)
    }

    fun familyRankChange(): LiveEventBus.Observable<Pair<Int,Boolean>> {
        // Same unchecked raw-Pair cast as the rank channel above.
        @Suppress("UNCHECKED_CAST")
        return LiveEventBus.get().with("family_Rank_Change", Pair::class.java as Class<Pair<Int, Boolean>>)
    }


}
