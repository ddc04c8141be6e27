/*
 * Renders text as a QR code bitmap in three ways. generateQrCode encodes text to a module matrix
 * and paints each dark module itself. It draws the corner areas, and from version 2 up the
 * bottom-right alignment area, as concentric circles, and all other dark modules as dots.
 * inDetectCornerArea sorts each cell into a DetectLocation to pick the shape.
 * generateDefaultQrCode maps a scaled ZXing bit matrix to black and white pixels. createQRCode
 * does the same with no margin and overlays a scaled, centred logo.
 */
package com.obnetra.lib.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.util.Hashtable

object QrCodeGenerateHelper {

    /**
     * 生成不带logo的二维码
     */
    @Throws(WriterException::class)
    fun generateQrCode(qrCodeOptions: QrCodeOptions): Bitmap {
        with(qrCodeOptions) {
            // The error-correction level is fixed at H whatever the hints say. The matrix holds
            // one entry per module and is indexed as [column, row].
            val qrCode = Encoder.encode(msg, ErrorCorrectionLevel.H, hints)
            Log.d("---------", qrCode.version.toString())
            val matrix = qrCode.matrix
            val w = matrix.width
            // Pixels per module: for example, 500 px over a 25-module version 2 symbol gives 20.0.
            // Only the width sets this scale, and the same value is used vertically.
            val cellSize = qrCodeOptions.w.toFloat() / w
            // Side length, in modules, of the blocks drawn as circles at the corners: 7 when
            // module (0,5) is dark, otherwise 5.
            val detectCornerSize = if (matrix[0, 5].toInt() == 1) 7 else 5
            // Only versions above 1 have an alignment pattern near the bottom-right corner, so
            // only then is the RD area checked.
            val alignTag = qrCode.version.versionNumber > 1
            val bitmap = Bitmap.createBitmap(qrCodeOptions.w, qrCodeOptions.h, Bitmap.Config.RGB_565)
            val paint = Paint().apply {
                isAntiAlias = true
            }
            val canvas = Canvas(bitmap)
            val preColor: Int = qrCodeOptions.preColor
            // Light modules are never drawn, so they keep this white fill.
            canvas.drawColor(Color.WHITE)
            for (x in 0 until w) {
                for (y in 0 until w) {
                    // This is reset for every cell because drawing a corner block leaves the paint
                    // in STROKE mode.
                    paint.style = Paint.Style.FILL

                    /**
                     * 定位
                     */
                    val location = inDetectCornerArea(x, y, w, w, detectCornerSize, alignTag)
                    if (matrix[x, y].toInt() == 1) {
                        paint.color = preColor


                        if (location.detectedArea()) {
                            // RD always uses a 5-module block, the size of the alignment pattern,
                            // even when the corners use 7.
                            var sepCount = detectCornerSize
                            if (location == DetectLocation.RD) {
                                sepCount = 5
                            }
                            // Filled inner disc centred in the sepCount block. With sepCount 7 and
                            // cellSize 20, the centre is 70 px in from the cell and the radius is
                            // (7-4)*20/2 = 30.
                            canvas.drawCircle(
                                x * cellSize + ((sepCount * cellSize) / 2),
                                y * cellSize + ((sepCount * cellSize) / 2),
                                ((sepCount - 4) * cellSize.toFloat()) / 2,
                                paint
                            )
                            paint.style = Paint.Style.STROKE
                            paint.strokeWidth = cellSize
                            // Outer ring with stroke width cellSize. Its radius is (7-1)*20/2 =
                            // 60, so the stroke spans 50 to 70 px and its outer edge meets the
                            // block edge.
                            canvas.drawCircle(
                                x * cellSize + ((sepCount * cellSize) / 2),
                                y * cellSize + ((sepCount * cellSize) / 2),
                                ((sepCount - 1) * cellSize) / 2,
                                paint
                            )

                            //定位清理像素点
                            for (xi in 0 until sepCount) {
                                for (yi in 0 until sepCount) {
                                    matrix.set(x + xi, y + yi, 0)
                                }
                            }
                        } else {
                            // Each ordinary dark module becomes a dot whose radius is half a pixel
                            // less than half the cell, which leaves a small gap between
                            // neighbours.
                            canvas.drawCircle(
                                x * cellSize + (cellSize / 2f),
                                y * cellSize + (cellSize / 2f),
                                cellSize / 2f - 0.5f,
                                paint
                            )
                        }
                    }
                }
            }
            return bitmap
        }
    }

    /**
     * 通用的二维码生成器
     *
     * @param id 传入的id字符串
     * @param width  要生成的二维码的宽度
     * @param height   要生成二维码的高度
     * @return 生成的二维码
     */
    @Throws(WriterException::class)
    fun generateDefaultQrCode(id: String, width: Int, height: Int): Bitmap {
        // The writer scales modules to the requested pixel size. Since no MARGIN hint is passed,
        // its default quiet zone is kept.
        val qrCodeWriter = QRCodeWriter()
        var bitMatrix: BitMatrix? = null
        val hashMap = HashMap<EncodeHintType, Any>()
            .apply {
                this[EncodeHintType.CHARACTER_SET] = "utf-8"
            }
        try {
            bitMatrix = qrCodeWriter.encode(id, BarcodeFormat.QR_CODE, width, height, hashMap)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // Row-major ARGB array: index j*width+i is column i of row j. Dark cells become opaque
        // black and all others opaque white.
        val pixels = IntArray(width * height)
        for (i in 0 until width) {
            for (j in 0 until height) {
                // If encoding failed, the exception was rethrown above, so bitMatrix is set here.
                if (bitMatrix!![i, j]) {
                    pixels[j * width + i] = 0xff000000.toInt()
                } else {
                    pixels[j * width + i] = 0xffffffff.toInt()
                }
            }
        }
        // RGB_565 drops alpha, which loses nothing here because every pixel is opaque.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565)
    }

    /**
     * 生成二维码
     *
     * @param content 要生成的内容
     * @param w   要生成二维码的宽度
     * @param h  要生成二维码的高度
     * @param logo 二维码中心的logo
     * @return 生成的二维码
     */
    fun createQRCode(content: String?, w: Int, h: Int, logo: Bitmap?): Bitmap? {
        // Null or empty content gives null and nothing is encoded.
        if (content.isNullOrEmpty()) {
            return null
        }
        var x = w / 2
        var y = h / 2
        val logoBitmap: Bitmap? = if (logo != null) {
            val matrix = Matrix()
            // The logo is scaled to fit within a fifth of each side, keeping its aspect ratio. For
            // example, a 200x100 logo on a 500x500 code gets min(0.5, 1.0) = 0.5 and becomes
            // 100x50.
            val scaleFactor = Math.min(w * 1.0f / 5 / logo.width, h * 1.0f / 5 / logo.height)
            matrix.postScale(scaleFactor, scaleFactor)
            Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, matrix, true)
        } else {
            null
        }
        var logoW = 0
        var logoH = 0
        if (logoBitmap != null) {
            logoW = logoBitmap.width
            logoH = logoBitmap.height
            // Top-left corner of the centred logo; for the example above, x = 200 and y = 225.
            // Without a logo, logoW and logoH stay 0, so no cell falls inside the logo box.
            x = (w - logoW) / 2
            y = (h - logoH) / 2
        }

        val hashtable = Hashtable<EncodeHintType, Any>()
        hashtable[EncodeHintType.CHARACTER_SET] = "utf-8"
        // Level H lets the code still decode when its centre is covered by the logo. MARGIN 0 puts
        // the modules right at the bitmap's edges.
        hashtable[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hashtable[EncodeHintType.MARGIN] = 0
        try {
            val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hashtable)
            val pixels = IntArray(w * h)
            for (i in 0 until h) {
                for (j in 0 until w) {
                    // Inside the logo box, a logo pixel equal to 0 (fully transparent black) lets
                    // the QR module show through. Any other logo pixel replaces the module.
                    if (j in x until x + logoW && i >= y && i < y + logoH) {
                        val pixel: Int = logoBitmap!!.getPixel(j - x, i - y)
                        if (pixel == 0) {
                            if (bitMatrix[j, i]) {
                                pixels[i * w + j] = 0xff000000.toInt()
                            } else {
                                pixels[i * w + j] = 0xffffffff.toInt()
                            }
                        } else {
                            pixels[i * w + j] = pixel
                        }
                    } else {
                        if (bitMatrix[j, i]) {
                            pixels[i * w + j] = 0xff000000.toInt()
                        } else {
                            pixels[i * w + j] = 0xffffffff.toInt()
                        }
                    }
                }
            }
            // ARGB_8888 keeps any alpha copied from the logo.
            val bitmap: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        } catch (e: WriterException) {
            print(e)
        }
        return null
    }

    //是否在定位区域范围内
    private fun inDetectCornerArea(
        x: Int,
        y: Int,
        matrixW: Int,
        matrixH: Int,
        detectCornerSize: Int,
        alignTag: Boolean
    ): DetectLocation {
        log("${alignTag}  ${x}   ${y}  ${matrixH}   ${matrixW}")
        // The checks run in order and the first match wins. LT, LD and RT are detectCornerSize
        // squares at the top-left, bottom-left and top-right corners, with x as column and y as
        // row.
        if (x < detectCornerSize && y < detectCornerSize) {
            return DetectLocation.LT
        } else if (x < detectCornerSize && y >= matrixH - detectCornerSize) {
            return DetectLocation.LD
        } else if (x >= matrixW - detectCornerSize && y < detectCornerSize) {
            return DetectLocation.RT
        } else if (x <= matrixW - 5 && x >= matrixW - 9 &&
            y <= matrixH - 5 && y >= matrixH - 9 &&
            alignTag
        ) {
            // RD spans columns and rows matrixW-9 to matrixW-5; for a 25-module symbol that is 16
            // to 20, a 5x5 box.
            log("-----")
            return DetectLocation.RD
        }
        return DetectLocation.NONE
    }

    /**
     * The body is empty, so every log call in this object has no effect.
     */
    fun log(v: String) {
    }
}
