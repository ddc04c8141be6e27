/*
 * Reply wrapper in which the list and each of its entries may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanPhotoReply(@SerializedName("list") val list: List<BeanPhoto?>? = null)
