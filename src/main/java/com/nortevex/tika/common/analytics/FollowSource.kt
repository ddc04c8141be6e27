/*
 * Marks whether the user is followed or not, for analytics properties.
 */
package com.nortevex.tika.common.analytics

//关注来源
enum class FollowSource(val source: String) {
    Followed("关注"),
    Unfollow("未关注"),

}
