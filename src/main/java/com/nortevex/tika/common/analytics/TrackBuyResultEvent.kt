/*
 * Reports a purchase result with product type, revenue, currency and user id as properties.
 */
package com.nortevex.tika.common.analytics

/**
 * 购物结果上传
 *
 * @param contentType 产品名称
 * @param revenue 价格
 * @param currency 货币单位
 * @param uid 用户Id
 */
class TrackBuyResultEvent(val contentType: String,
                          val revenue: String,
                          val currency: String,
                          val uid: Long): AnalyticsEvent {

    override val eventName: String
        get() = "af_purchase"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_content_type"] = contentType
            // Revenue stays the caller's String, so no parsing or rounding happens here.
            map["af_revenue"] = revenue
            map["af_currency"] = currency
            // This key, unlike the others, has no af_ prefix.
            map["UID"] = uid
            return map
        }
}
