/*
 * Round-trips QR codes. The helper's bitmaps are read back pixel by pixel and decoded with ZXing,
 * and the text must match what was encoded, including a URL with a non-ASCII character. An empty
 * string must give no bitmap at all.
 */
package com.obnetra.lib.qrcode

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P8: the share/invite QR codes the helper draws decode back to the text they carry. */
@RunWith(RobolectricTestRunner::class)
class QrCodeGenerateHelperTest {

    private fun decode(b: Bitmap): String {
        // Copies every ARGB pixel into one array, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource reads. A 300x300 code gives 90,000 ints.
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        val bin = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))
        // If ZXing finds no code, it throws instead of returning, so an unreadable bitmap fails
        // the test with an exception.
        return QRCodeReader().decode(bin, mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun qrCodesDecodeToTheirContentAndEmptyContentGivesNone() {
        val invite = "https://invite.example/u/123456?c=ÄB"
        assertEquals(invite, decode(QrCodeGenerateHelper.createQRCode(invite, 300, 300, null)!!))
        assertEquals("987654", decode(QrCodeGenerateHelper.generateDefaultQrCode("987654", 240, 240)))
        assertNull(QrCodeGenerateHelper.createQRCode("", 300, 300, null))
    }
}
