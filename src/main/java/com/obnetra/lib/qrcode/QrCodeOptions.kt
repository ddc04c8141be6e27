package com.obnetra.lib.qrcode

import android.graphics.Color
import com.google.zxing.EncodeHintType

/**
 * What generateQrCode draws: the text to encode (msg), the bitmap size in px (w, h), the color of
 * the dark modules (preColor) and the encoder hints (UTF-8 text by default).
 */
class QrCodeOptions(
    var msg: String,
    var w: Int = 500,
    var h: Int = w,
    var preColor: Int = Color.BLACK,
    var hints: Map<EncodeHintType, Any>? = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
)
