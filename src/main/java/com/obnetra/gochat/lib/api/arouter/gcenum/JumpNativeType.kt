/*
 * Lists the String keys accepted where JumpNativeType annotates a value. Each companion constant
 * pairs a Kotlin name with its string, and the StringDef lets Android lint flag any other string
 * passed to an annotated parameter, field, property or function return. Because retention is
 * SOURCE, the check happens only at build time; a string that arrives at runtime, for example from
 * parsed data, is never checked against this list.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    value = [
        JumpNativeType.jnt_user_room,
        JumpNativeType.jnt_room_pk_rank,
        JumpNativeType.jnt_tv_list,
        JumpNativeType.jnt_moment_list,
        JumpNativeType.jnt_bind_account,
        JumpNativeType.jnt_deleteAccount,
        JumpNativeType.jnt_customer,
        JumpNativeType.jnt_home,
        JumpNativeType.jnt_editInfo,
        JumpNativeType.jnt_chargeSetting,
        JumpNativeType.jnt_nobleSetting,
        JumpNativeType.jnt_nobleCenter,
        JumpNativeType.jnt_secretSetting,
        JumpNativeType.jnt_myIncome,
        JumpNativeType.jnt_inviteFriend,
        JumpNativeType.jnt_rechargeCoin,
        JumpNativeType.jnt_balanceRecord,
        JumpNativeType.jnt_my_props,
        JumpNativeType.jnt_prop_store,
        JumpNativeType.jnt_family_rank,
        JumpNativeType.jnt_couple_rank,
        JumpNativeType.jnt_guild_page,
        JumpNativeType.jnt_banner_shipping,
        JumpNativeType.jnt_singleChat
    ]
)
annotation class JumpNativeType{
    companion object{
        /**
         * Constant names and their strings do not always agree: for example, jnt_guild_page holds
         * createGuild and jnt_customer holds customerService, so code comparing strings must use
         * the value.
         */
        const val jnt_user_room = "userRoom"  //用户房间列表
        const val jnt_room_pk_rank = "roomPkRank"  //房间PK排行
        const val jnt_tv_list = "tvList"
        const val jnt_moment_list = "momentList"  //动态列表
        const val jnt_bind_account = "bindAccount"  //绑定账号
        const val jnt_deleteAccount = "deleteAccount"  //注销账号
        const val jnt_customer = "customerService"  //客服
        const val jnt_home = "home"  //首页
        const val jnt_editInfo = "editInfo"  //编辑个人资料
        const val jnt_chargeSetting = "chargeSeting"  //收费设置
        const val jnt_nobleSetting = "nobleSetting"  //贵族尊贵特权设置
        const val jnt_nobleCenter = "nobleCenter"  //贵族页面
        const val jnt_secretSetting = "secretSetting"  //私密设置
        const val jnt_myIncome = "myIncome"  //我的收益
        const val jnt_inviteFriend = "inviteFriend"  //邀请好友页面
        const val jnt_rechargeCoin = "rechargeCoin"  //充值金币页面
        const val jnt_balanceRecord = "balanceRecord"  //余额记录页面
        const val jnt_singleChat = "singleChat"  //单聊页面
        const val jnt_my_props = "myProps"  //我的道具
        const val jnt_prop_store = "propStore"  //道具商店
        const val jnt_family_rank = "familyRank"  //家族排行
        const val jnt_couple_rank = "coupleRank"  //情侣榜
        const val jnt_guild_page = "createGuild"
        const val jnt_banner_shipping = "bannerShipping"
    }
}
