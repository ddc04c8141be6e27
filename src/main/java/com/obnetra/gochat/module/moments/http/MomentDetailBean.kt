/*
 * Detail reply for one moment plus "followed" and "blocked" flags, each read by Gson from the
 * matching JSON key.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean

data class MomentDetailBean(@SerializedName("moment")
                            val moment: MomentBean?,
                            @SerializedName("followed")
                            val followed : Boolean = false,
                            @SerializedName("blocked")
                            val blocked : Boolean = false
) {
}
