/*
 * Pairs a user, which may be null, with a timestamp that defaults to zero when it is built in
 * Kotlin without one.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class PraisedUserInfo(@SerializedName("user")
                           val user : BeanUserInfo?,
                           @SerializedName("timestamp")
                           val timestamp: Long=0L) {
}
