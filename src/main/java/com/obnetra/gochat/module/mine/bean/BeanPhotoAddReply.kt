/*
 * Gson reply model carrying the photo returned after adding one.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto

data class BeanPhotoAddReply(
  @SerializedName("photo")
  val photo: BeanPhoto,
)
