/*
 * Reports a completed payment to Facebook twice from one bundle: as the custom pay event with the
 * price as its sum value, and as a purchase through logPurchase. Both calls go through
 * FacebookTrackHelper, so both are skipped when tracking is disabled.
 */
package com.obnetra.lib_track.facebook

import android.os.Bundle

import com.obnetra.lib_track.TrackHelper

import org.json.JSONArray
import org.json.JSONObject

/**
 * 充值相关埋点
 */
object FbMineTrackUtils {
    private const val EVENT_APP_PAY = "hl_app_pay"

    fun onAppPay(
        userId: Long,
        iap: String,
        price: String,
        payWay: String
    ) {

        val bundle = Bundle()
        bundle.putString("uid", userId.toString())
        bundle.putString("deviceId", TrackHelper.getGoogleId())
        bundle.putString("price", price)
        bundle.putString("goodsId", iap)
        bundle.putString("payWay", payWay)
        bundle.putString("currency", "USD")
        bundle.putInt("fb_num_items", 1)
        bundle.putString("fb_currency", "USD")
        bundle.putString("fb_content_type", "product")
        bundle.putString("fb_content_id", iap)
        // 通过JSON对象组装
        val contentArray = JSONArray()
        val jsonItem = JSONObject()
        jsonItem.put("id", iap)
        jsonItem.put("quantity", 1)
        contentArray.put(jsonItem)
        bundle.putString("fb_content", contentArray.toString())
        // Price text that cannot be parsed gives 0.0 here; logPurchase parses the same string
        // again with the same zero fallback.
        val valueToSum = kotlin.runCatching { price.toDouble() }.getOrNull() ?: 0.0
        FacebookTrackHelper.trackerAction(EVENT_APP_PAY, valueToSum, bundle)
        FacebookTrackHelper.logPurchase(price, bundle)
    }

}
