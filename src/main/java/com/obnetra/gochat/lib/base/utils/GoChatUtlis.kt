/*
 * Formats numbers for display and answers a few small device and profile questions, all as
 * stateless functions on a singleton. Money arrives in cents and is divided by 100 before
 * formatting. Counts are shortened with K, M or a ten-thousand unit. Several paths turn a Float
 * into its decimal string and then a BigDecimal, so rounding works on the printed digits. Most
 * formatters fix English symbols so the decimal separator is a dot. The rest reads the keyboard
 * state by reflection, maps noble ids to medal counts and fires a short vibration.
 */
package com.obnetra.gochat.lib.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

object GoChatUtlis {

    /**
     * Only 1 counts as male; null is read as 0, so it is neither male nor female.
     */
    fun isMale(gender: Int?) = (gender ?: 0) == 1

    /**
     * Female is the code 11; null and every other value give false.
     */
    fun isFemale(gender: Int?) = (gender ?: 0) == 11

    /**
     * Divides by 100 and floors to one decimal, e.g. 1234 → 12.34 → floor(123.4)/10 → "12.3"; null
     * gives "0.0".
     */
    fun toIntimate(value: Int?) =
        String.format(Locale.ENGLISH, "%.1f", floor((value ?: 0) * 1.0 / 100 * 10) / 10)

    fun toIntimate(value: Long?) =
        String.format(Locale.ENGLISH, "\u202A%.1f°C", floor((value ?: 0L) * 1.0 / 100 * 10) / 10)


    /**
     * Negative input matches no branch and returns an empty string.
     */
    fun formatNumber(value: Long?): String {
        var result = ""
        val format: DecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        when (val n = value ?: 0L) {
            0L -> {
                result = "0"
            }

            in 1..999L -> {
                result = "$n"
            }

            in 1000..999999L -> {
                // DecimalFormat rounds half-even here, so 1250 → 1.25 → "1.2K" and 1350 → "1.4K";
                // 999999 gives "1000.0K" rather than moving to M.
                format.applyPattern("0.0K")
                result = format.format(n / 1000f)
            }

            in 1000000..Long.MAX_VALUE -> {
                format.applyPattern("0.0M")
                result = format.format(n / 1000000f)
            }
        }
        return result
    }

    fun toWalletLongStr(num: Long): String {
        // Integer division drops the cents instead of rounding: 199 → "1", -150 → "-1".
        return (num / 100).toString()
    }

    /**
     * 钱包计算 数字来源以分计算
     */
    fun toWalletDoubleStr(num: Int, isNeedZero: Boolean = false): String {
        // Cents to units: 12300 → "123" by default or "123.00" with isNeedZero; 12345 → "123.45".
        return numberCutTwo(num / 100.toDouble(), isNeedZero)
    }

    fun toWalletDoubleStr(num: Long, isNeedZero: Boolean = false): String {
        return numberCutTwo(num / 100.toDouble(), isNeedZero)
    }

    /**
     * 保留两位小数
     */
    fun numberCutTwo(value: Int): String {
        return numberCutTwo(value.toDouble())
    }

    /**
     * 保留两位小数
     */
    fun numberCutTwo(value: Double, isNeedZero: Boolean = false): String {
        val format =
            if (!isNeedZero) DecimalFormat("0.##") else DecimalFormat("0.00")
        return format.run {
            decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            // FLOOR rounds toward negative infinity, so 1.239 → "1.23" but -1.231 → "-1.24".
            roundingMode = RoundingMode.FLOOR
            format(value)
        }
    }

    /**
     * 保留1位小数 截断保留
     */
    fun numberCutOne(value: Float): String {
        // value.toString() gives the Float's shortest decimal form, so BigDecimal truncates the
        // digits as printed: 2.79f → 2.7 → "2.7". Built from the binary value, 2.3f (stored as
        // 2.2999999…) would truncate to 2.2.
        return String.format(
            Locale.ENGLISH,
            "%.1f",
            cutTowStr(value.toString(), 1)
        )
    }

    /**
     * 保留1位小数 四舍五入
     */
    fun numberCutOneHalhUp(value: Float): String {
        // Same path with HALF_UP: 2.25f → "2.25" → 2.3 → "2.3".
        return String.format(
            Locale.ENGLISH,
            "%.1f",
            cutTowStrHalfUp(value.toString(), 1)
        )
    }

    /**
     * 保留两位小数 截断保留
     */
    fun numberCutTwo(value: Float): String {
        return String.format(
            Locale.ENGLISH,
            "%.2f",
            cutTowStr(value.toString(), 2)
        )
    }

    /**
     * 保留两位小数 四舍五入
     */
    fun numberCutTwoHalhUp(value: Float): String {
        return String.format(
            Locale.ENGLISH,
            "%.2f",
            cutTowStrHalfUp(value.toString(), 2)
        )
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 3.149 truncates to 3.14.
     */
    fun cutTwo(value: Double, scale: Int) = BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).toDouble()

    fun cutTowStr(value: String, scale: Int) =
        BigDecimal(value).setScale(scale, RoundingMode.DOWN).toFloat()

    fun cutTowStrHalfUp(value: String, scale: Int) =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toFloat()


    /**
     * Same rounding as cutTowStrHalfUp; cutWan and num2String call this one. A non-numeric string
     * throws NumberFormatException.
     */
    fun cutTwoHalfUp(value: String, scale: Int) =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toFloat()


    /**
     * 加千分位逗号
     */
    fun addComma(value: String, isDecimal: Boolean = false): String {
        val pattern = if (isDecimal) "#,##0.00" else "#,###"
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        // 格式化数字
        return format.format(value.toDouble())
    }

    /**
     * 计算万符号
     */
    fun cutWan(
        value: Long,
        isZero: Boolean = false,
        isDecimal: Boolean = true,
        isCnWan: Boolean = true
    ): String {
        // Negative values match no branch and give an empty string.
        var result = ""
        val unit = if (isCnWan) "万" else "w"
        when {
            value == 0L -> {
                // Zero prints "0" only when isZero is set and is otherwise hidden.
                result = if (isZero) "0" else ""
            }
            value in 1..9999 -> {
                result = value.toString()
            }
            value >= 10000 -> {
                // With isDecimal (the default) the value is rounded half-up and always keeps one
                // decimal: 15600 → "1.6万", 10000 → "1.0万".
                result = if (!isDecimal) {
                    // The unit is a literal suffix and FLOOR truncates: 15600 → "1.5万", and 10000
                    // → "1万" because '#' drops the zero. This format uses the default locale's
                    // symbols.
                    val format = DecimalFormat("0.#$unit")
                    format.roundingMode = RoundingMode.FLOOR
                    format.format(value / 10000f)
                } else String.format(
                    Locale.ENGLISH,
                    "%.1f$unit",
                    cutTwoHalfUp((value / 10000f).toString(), 1)
                )
            }
        }
        return result
    }

    /**
     * 取一位小数点，千为单位 四舍五入
     */
    fun cutQian(value: Long, isHalfUp: Boolean = true): String {
        // Negative values return an empty string, and 999999 rounds half-up to "1000.0K" instead
        // of switching to M.
        var result = ""
        when (value) {
            0L -> {
                result = "0"
            }
            in 1..999 -> {
                result = value.toString()
            }
            in 1000..999999 -> {
                // 1250 gives "1.3K" with isHalfUp and "1.2K" without.
                result = String.format(Locale.ENGLISH, "%.1fK", num2String(isHalfUp, value, 1_000f))
            }
            in 1000000..Long.MAX_VALUE -> {
                result = String.format(Locale.ENGLISH, "%.1fM", num2String(isHalfUp, value, 1_000_000f))
            }
        }
        return result
    }

    fun cutQian(value: Int, isHalfUp: Boolean = true): String = cutQian(value.toLong(), isHalfUp)

    /**
     * Divides in Float, then rounds the printed digits to one decimal, either half-up or by
     * truncation.
     */
    private fun num2String(isHalfUp: Boolean, value: Long, basicValue: Float) = if (isHalfUp) {
        cutTwoHalfUp((value / basicValue).toString(), 1)
    } else {
        cutTowStr((value / basicValue).toString(), 1)
    }

    /**
     * Any positive cm counts; null and non-positive values do not.
     */
    fun isCustomer(cm: Int?) = (cm ?: 0) > 0


    // ------ 键盘 ------
    /**
     * 是否正在软键盘是展示状态
     */
    fun isSoftInputVisible(activity: Activity): Boolean {
        // Calls KeyboardUtils' getContentViewInvisibleHeight by name through reflection, so the
        // string must match that method. A positive hidden height of the content view is read as
        // the keyboard being up.
        return ReflectUtils.reflect(KeyboardUtils::class.java)
            .method("getContentViewInvisibleHeight", activity.window)
            .get<Int>().run {
                this > 0
            }
    }

    /**
     * 根据 贵族id 获取对应 勋章数量
     */
    fun getMedalCountByNobleId(nobleId: Int?): Int {
        // Null ids and ids not above nit_none get 1; vip1 → 3, vip2 → 4, and any other higher id →
        // 5.
        if (nobleId != null && nobleId > NobleIdType.nit_none.value) {
            return if (nobleId == NobleIdType.nit_vip1.value) {
                3
            } else if (nobleId == NobleIdType.nit_vip2.value) {
                4
            } else {
                5
            }
        }
        return 1
    }

    fun getHonorMedalCountByNobleId(nobleId: Int?): Int {
        // Same guard; then 3, 5, 8, 12 and 16 for vip1 through vip5, and 20 for any other id above
        // nit_none.
        if (nobleId != null && nobleId > NobleIdType.nit_none.value) {
            return if (nobleId == NobleIdType.nit_vip1.value) {
                3
            } else if (nobleId == NobleIdType.nit_vip2.value) {
                5
            } else if (nobleId == NobleIdType.nit_vip3.value) {
                8
            } else if (nobleId == NobleIdType.nit_vip4.value) {
                12
            } else if (nobleId == NobleIdType.nit_vip5.value) {
                16
            } else {
                20
            }
        }
        return 1
    }

    /**
     * 播放震动
     */
    @SuppressLint("MissingPermission")
    fun setVibrator(amplitude: Int) {
    //    确保硬件支持振动功能，然后在您的应用程序中申请 VIBRATE 权限：
    //    <uses-permission android:name="android.permission.VIBRATE" />
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    150L,
                    if (amplitude == 0) VibrationEffect.DEFAULT_AMPLITUDE else amplitude
                ),
                null as AudioAttributes?
            )
        }
    }
}
