/*
 * Verifies an RSA signature over a string. The Base64 X.509 public key and the Base64 signature
 * are decoded, and the content's UTF-8 bytes are checked with SHA256WithRSA. The result is true
 * only when verification passes; any exception is logged and reported as false.
 */
package com.obnetra.gochat.utils

import android.util.Base64
import com.tencent.mars.xlog.Mloger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object CipherUtil {
    private val ALGORITHMS = "RSA"
    private val SIGN_ALGORITHMS = "SHA256WithRSA"

    fun doCheckSign(content: String, sign: String, publicKey: String): Boolean {
        // An empty key or signature returns false before any crypto class is touched.
        if (publicKey.isEmpty() || sign.isEmpty()) return false

        try {
            val keyFactory = KeyFactory.getInstance(ALGORITHMS)
            val encodedKey = Base64.decode(publicKey, Base64.DEFAULT)
            val pubKey = keyFactory.generatePublic(X509EncodedKeySpec(encodedKey))

            val signature = Signature.getInstance(SIGN_ALGORITHMS)
            signature.initVerify(pubKey)
            signature.update(content.toByteArray(Charset.forName("utf-8")))

            return signature.verify(Base64.decode(sign, Base64.DEFAULT))
        } catch (e: RuntimeException) {
            Mloger.d("signature check exception " + e.message)
        } catch (e: Exception) {
            Mloger.d("signature check exception " + e.message)
        }

        return false
    }
}
