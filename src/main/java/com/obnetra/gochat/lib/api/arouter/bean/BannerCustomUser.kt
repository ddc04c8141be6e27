/*
 * Gson model joining one user's info with their avatar frame; both are declared non-null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BannerCustomUser (
		@SerializedName("user") val user : BeanUserInfo,
		@SerializedName("frame") val frame : BeanAvatarFrame
)
