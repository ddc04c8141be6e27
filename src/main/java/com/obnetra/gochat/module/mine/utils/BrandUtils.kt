/*
 * Maps the device brand reported by the platform to a pair of a lowercase brand key and a
 * localized display name. Only a fixed set of brand strings is recognized.
 */
package com.obnetra.gochat.module.mine.utils

import android.os.Build
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R

object BrandUtils {

    fun getBrandName(): Pair<String, String> {
        // Matching is exact and case-sensitive, so only "HUAWEI" and "Huawei" share a branch. Any
        // other value, such as "huawei" or "Redmi", yields an empty pair.
        return when (Build.BRAND) {
            "HUAWEI", "Huawei" -> {
                "huawei" to string(R.string.mine_brand_huawei)
            }
            "OPPO" -> {
                "oppo" to string(R.string.mine_brand_oppo)
            }
            "vivo" -> {
                "vivo" to string(R.string.mine_brand_vivo)
            }
            "Xiaomi" -> {
                "xiaomi" to string(R.string.mine_brand_xiaomi)
            }
            "Meizu" -> {
                "meizu" to string(R.string.mine_brand_meizu)
            }
            else -> "" to ""
        }
    }

}
