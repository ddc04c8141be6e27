/*
 * Byte-array crypto helpers built on java.security and javax.crypto: message digests, RSA with
 * chunking, AES in CBC mode, Base64, octal-text decoding and hex digest strings. The public
 * encrypt and decrypt functions delegate to two private templates, which build a key from raw
 * bytes, initialise a Cipher and run doFinal. Most failures are caught, printed and turned into
 * null or an empty string. getPublicKey and the one-argument encryptRSA instead declare exceptions
 * their callers must handle.
 */
package com.obnetra.im.sdk.utils

import android.text.TextUtils
import android.util.Base64
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MEncryptUtils {

    fun encryptSHA1(data: ByteArray?): ByteArray? {
        return hashTemplate(data, "SHA-1")
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun encryptRSA(data: ByteArray): ByteArray? {
        // getPublicKey parses the constant as Base64 X.509 data and may throw. The key is then
        // re-encoded to bytes because rsaTemplate rebuilds its own key from an X.509 spec.
        var publicKey = getPublicKey(RSA_PUBLIC)
        if (publicKey == null) return null
        var keyEncoded= publicKey.encoded ?: return null
        return encryptRSA(data, keyEncoded, 1024)
    }

    fun hashTemplate(data: ByteArray?, algorithm: String?): ByteArray? {
        // Null or empty input returns null without touching MessageDigest, and so does an
        // algorithm name the platform does not know.
        if (data != null && data.isNotEmpty()) {
            try {
                val md = MessageDigest.getInstance(algorithm)
                md.update(data)
                return md.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

        }
        return null
    }

    fun encryptRSA(data: ByteArray, publicKey: ByteArray, keySize: Int): ByteArray?{
        return rsaTemplate(data, publicKey, keySize, "RSA/None/PKCS1Padding", true)
    }

    private fun rsaTemplate(
        data: ByteArray?,
        key: ByteArray?,
        keySize: Int,
        transformation: String,
        isEncrypt: Boolean
    ): ByteArray? {
        // Encryption expects X.509 public-key bytes and decryption expects PKCS#8 private-key
        // bytes; any missing or empty argument returns null.
        if (data == null || data.isEmpty() || key == null || key.isEmpty()) return null
        try {
            val rsaKey: Key?
            if (isEncrypt) {//加密 使用公钥
                val keySpec = X509EncodedKeySpec(key)
                val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
                rsaKey = keyFactory.generatePublic(keySpec)
            } else {//解密使用私钥
                val keySpec = PKCS8EncodedKeySpec(key)//得到私钥对象
                val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
                rsaKey = keyFactory.generatePrivate(keySpec)
            }
            if (rsaKey == null) return null

            val cipher = Cipher.getInstance(transformation)
            cipher.init(if ((isEncrypt)) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, rsaKey)

            val len = data.size
            // With keySize 1024 a block is 128 bytes; encryption lowers that to 117 so each chunk
            // still fits after padding.
            var maxLen = keySize / 8
            // 加密时每块需预留 11 字节填充
            if (isEncrypt) {
                var temp = transformation.lowercase(Locale.getDefault())
                if (temp.endsWith("")) {
                    maxLen -= 11
                }
            }
            // Data is cut into maxLen chunks, each encrypted on its own and then concatenated. For
            // 300 bytes at 1024 bits the chunks are 117, 117 and 66 bytes, giving three 128-byte
            // outputs, 384 bytes in total.
            val count = len / maxLen
            var totalBytes: ByteArray
            return if (count > 0) {
                var remainBytes: ByteArray
                var offset = 0
                totalBytes = byteArrayOf()
                for (i in 0 until count) {
                    remainBytes = ByteArray(maxLen)
                    System.arraycopy(data, offset, remainBytes, 0, maxLen)
                    var cache = cipher.doFinal(remainBytes)
                    totalBytes = joins(totalBytes, cache)
                    offset += maxLen
                }
                // A length that is an exact multiple of maxLen leaves no tail, so no empty extra
                // block is processed.
                if (offset != len) {
                    remainBytes = ByteArray(len - offset)
                    System.arraycopy(data, offset, remainBytes, 0, len - offset)
                    var cache = cipher.doFinal(remainBytes)
                    totalBytes = joins(totalBytes, cache)
                }
                totalBytes
            } else {
                // Input shorter than one block goes through a single doFinal.
                cipher.doFinal(data)
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }

        // This is reached only after one of the caught exceptions, so callers see null for a bad
        // key, padding or block size.
        return null
    }

    private fun joins(prefix: ByteArray, suffix: ByteArray): ByteArray {
        // Each call builds a new array and leaves both inputs unmodified.
        val ret = ByteArray(prefix.size + suffix.size)
        System.arraycopy(prefix, 0, ret, 0, prefix.size)
        System.arraycopy(suffix, 0, ret, prefix.size, suffix.size)
        return ret
    }

    const val RSA_ALGORITHM = "RSA"

    const val RSA_PUBLIC = ""

    /**
     * 根据RSA公钥字符串生成RSA公钥
     *
     * @param publicKey Base64生成的公钥字符串
     * @return [RSAPublicKey]
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPublicKey(publicKey: String): RSAPublicKey? {
        val keyBytes: ByteArray
        keyBytes = base64Decode(publicKey)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePublic(keySpec) as RSAPublicKey
    }

    fun base64Decode(input: String): ByteArray {
        return if (input.isEmpty()) {
            byteArrayOf()
        } else Base64.decode(input, Base64.NO_WRAP)
    }

    fun decryptAES(data: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray? {
        return symmetricTemplate(data, key, "AES", "AES/CBC/PKCS7Padding", iv, false)
    }


    private fun symmetricTemplate(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String,
        transformation: String,
        iv: ByteArray?,
        isEncrypt: Boolean
    ): ByteArray? {
        if (data == null || data.isEmpty() || key == null || key.isEmpty()) return null
        return try {
            val secretKey: SecretKey
            // DES keys go through DESKeySpec and SecretKeyFactory. Every other algorithm name
            // wraps the raw key bytes directly, so AES needs a key length the cipher accepts.
            if (algorithm == "DES") {
                val dks = DESKeySpec(key)
                val keyFactory = SecretKeyFactory.getInstance(algorithm)
                secretKey = keyFactory.generateSecret(dks)
            } else {
                secretKey = SecretKeySpec(key, algorithm)
            }
            val cipher = Cipher.getInstance(transformation)
            // A null or empty iv means the cipher is initialised without parameters.
            if (iv != null && iv.isNotEmpty()) {
                val params = IvParameterSpec(iv)
                cipher.init(if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, secretKey, params)
            } else {
                cipher.init(if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, secretKey)
            }
            cipher.doFinal(data)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

    }

    fun encryptAES(data: ByteArray?, key: ByteArray?, iv: ByteArray?): ByteArray? {
        return symmetricTemplate(data, key, "AES", "AES/CBC/PKCS7Padding", iv, true)
    }

    fun oct2Str(ascii: String): String {
        val baos = StringBuilder()

        var j = 0

        // Each group of three characters is read as one octal number and appended as a char, so
        // "101102" becomes "AB". A trailing group shorter than three characters is dropped, since
        // the loop only runs while j + 3 fits.
        while (j < ascii.length - 2) {
            val `val` = Integer.parseInt(ascii.substring(j, j + 3), 8)
            baos.append(`val`.toChar())

            j += 3
        }

        return baos.toString()
    }



    const val app_secret = ""

    fun base64Encode2String(input: ByteArray?): String {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return if (input == null || input.isEmpty()) "" else Base64.encodeToString(input, Base64.NO_WRAP)
    }

    fun md5(string: String): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("")
            val bytes = md5.digest(string.toByteArray(charset("UTF-8")))
            var result = ""
            for (b in bytes) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff" rather
                // than a sign-extended value. Single-digit results are zero-padded, so 10 becomes
                // "0a".
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                result += temp
            }
            // The hex string is uppercased, so "0a" ends as "0A". Empty input or an unknown digest
            // algorithm gives "".
            return result.uppercase(Locale.ROOT)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

}
