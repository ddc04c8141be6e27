/*
 * Integer op codes for moment requests, plus a push message type and codes for social actions,
 * kept as compile-time constants.
 */
package com.obnetra.gochat.module.moments.http

object MomentsOpConsts {
    /**
     * These two upper-case list codes fall outside the 1001 to 1020 range that the other moment
     * ops use.
     */
    const val MOMENT_BLOCK_LIST =1021
    const val MOMENT_FAMILY_LIST =3718
    /**
     * The ops from here to 1020 are consecutive except for 1007 to 1009, which no constant uses.
     */
    const val momentAdd = 1001
    const val momentDelete = 1002
    const val momentPraise = 1003
    const val momentUndoPraise = 1004
    const val momentAddComment = 1005
    const val momentDeleteComment = 1006
    const val momentRecommendList = 1010
    const val momentFollowList = 1011
    const val momentPersonList = 1012
    const val momentCommentList = 1013
    const val momentNotificationList = 1014
    const val momentNotificationMarkInfo = 1015
    const val momentDetail = 1016
    const val momentLocalList = 1017
    const val momentLatestList = 1018
    const val momentPraisedUserList = 1019
    const val momentClearRedDot = 1020
    //动态推送消息类型
    const val MSG_TYPE_mt_momentInteract = 90000
    //历史推送op
    const val SYSTEM_NOTICICATION_OP = 200000001
    //关注
    const val follow = 204
    //取消关注
    const val unFollow = 205
    //屏蔽
    const val block = 250
    //点赞
    const val likeUser = 154
}
