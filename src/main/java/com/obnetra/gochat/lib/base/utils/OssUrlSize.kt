/*
 * Holds only integer constants, one per screen element, with no logic or state; callers read them
 * by name, and several elements share the same value, such as 10, 20 or 40.
 */
package com.obnetra.gochat.lib.base.utils

object OssUrlSize {
    //真人认证样例
    const val REAL_PEOPLE_SAMPLE = 40

    const val COMMON_PHOTO_PREVIEW = 100

    //系统通知头像
    const val SYSTEM_NOTIFICATION_AVATAR = 10

    //我可以守护的人和我守护的人入口
    const val MINE_GUARD_GUARD_AVATAR = 10
    /**
     * Differs from MINE_GUARD_GUARD_AVATAR although both sit under the same entry heading.
     */
    const val MINE_GUARD_BE_GUARD_AVATAR = 40

    //关于app界面的logo
    const val ABOUT_APP_LOGO = 20

    const val SYSTEM_NOTIFICATION_APP_LOGO = 10
    const val NOBLE_USER_AVATAR = 20
    const val NOBLE_LIST_ICON = 20
    const val NOBLE_MAIN_ICON = 40

    //意见反馈
    const val COMPLAIN_AND_SUGGESTION_PHOTO = 20

    //真人认证头像（结果界面）
    const val REAL_PEOPLE_RESULT = 60

    //活动入口icon
    const val TASK_CENTER_ICON = 20

    //清除缓存icon
    const val CACHE_OUT_ICON = 60

    //谁看过我小灰板
    const val WHO_LOOK_ME_LIST_AVATAR = 40
    /**
     * Not part of the group above; it has no heading of its own.
     */
    const val ONLINE_PUSH_AVATAR = 20

    //赠送礼物墙
    const val GIFT_WALL_AVATAR = 40

    //我的守护小灰板，常规目标
    const val PERSONAL_GUARD_DIALOG_SMALL_DIALOG = 10

    //个人入口OSS
    const val PERSONAL_GUARD_LIST_AVATAR = 20
    const val PERSONAL_GUARD_TOP_AVATAR = 40
    const val PERSONAL_GUARD_DIALOG_MAIN_AVATAR = 20
    const val MINE_GUARD_LIST_AVATAR = 20
    const val I_LOOK_WHO_LIST_AVATAR = 20
}
