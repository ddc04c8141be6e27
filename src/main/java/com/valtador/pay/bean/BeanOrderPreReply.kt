/*
 * Carries a Gson-mapped pre-order reply with method, order number and success tip, plus a settable
 * scene.
 */
package com.valtador.pay.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.gcenum.PAY_SCENE

/**
 * @Description  下单预拉起对象
 */
data class BeanOrderPreReply(
    @SerializedName("method")
    val method: Int,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("successTip")
    val successTip: String
) {
    /**
     * Outside the constructor, so data-class equals, hashCode and copy ignore it; it defaults to
     * the recharge scene.
     */
    var sceneType: String = PAY_SCENE.RECHARGE.sence
}
