/*
 * Decodes one page of couple items, read from the "intimacyFriend" key into list, plus myCouple,
 * and fulfils PaginationData through hasNext and nextPos.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem

data class BeanCoupleReply(
    @SerializedName("intimacyFriend") val list: MutableList<CoupleRankLastTopItem>? = null,
    @SerializedName("myCouple") val myCouple: CoupleRankLastTopItem? = null,
    override val hasNext: Boolean,
    override val nextPos: Long
) :
    PaginationData
