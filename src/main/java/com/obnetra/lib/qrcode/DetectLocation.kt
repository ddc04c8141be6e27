/*
 * Classifies which corner area a QR module cell lies in; only NONE reports no detected area.
 */
package com.obnetra.lib.qrcode

enum class DetectLocation {
    LT,
    LD,
    RT,
    RD ,
    NONE {
        override fun detectedArea(): Boolean {
            return false
        }
    };

    open fun detectedArea(): Boolean {
        return true
    }
}
