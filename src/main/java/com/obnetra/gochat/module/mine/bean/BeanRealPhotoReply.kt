/*
 * Gson-decoded page of photos; list may be null, while hasNext and nextPos fulfil PaginationData
 * under their own JSON names.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto

data class BeanRealPhotoReply(

        @SerializedName("list")
        val list: List<BeanPhoto>? = null,
        @SerializedName("num")
        val num: Int,
        override val hasNext: Boolean,
        override val nextPos: Long

) : PaginationData
