/*
 * Turns stored amounts into display units by dividing by 100, and rewrites non-ASCII digits in
 * number text as ASCII. Null counts as 0 for amounts and gives "" for text.
 */
package com.obnetra.gochat.lib.common.extend

/**
 * Integer division truncates toward zero, so 250 gives 2, 99 gives 0 and -250 gives -2.
 */
fun Long?.toCoin(): Long {
    return (this ?: 0L) / 100
}

fun Int?.toCoin(): Int {
    return (this ?: 0) / 100
}

/** Call forms of the toCoin extensions: `toCoin(value)`. */
@JvmName("toCoinOf")
fun toCoin(value: Long?): Long = value.toCoin()

/**
 * The Int? and Long? parameter types let both toCoinOf overloads share one JVM name.
 */
@JvmName("toCoinOf")
fun toCoin(value: Int?): Int = value.toCoin()

fun Int?.toEnergy(): Int {
    return (this ?: 0) / 100
}

fun Long?.toEnergy(): Long {
    return (this ?: 0L) / 100
}

fun Long?.toCrystal(): Long {
    return (this ?: 0L) / 100
}

fun Int?.toCrystal(): Int {
    return (this ?: 0) / 100
}

/**
 * toString yields only ASCII digits and '-', so the result is the number's text, or "" for null.
 */
fun Int?.toNormalNumber(): String {
    return this?.toString().toNormalNumber()
}

fun Long?.toNormalNumber(): String {
    return this?.toString().toNormalNumber()
}

/** Call forms of the toNormalNumber extensions: `toNormalNumber(value)`. */
@JvmName("toNormalNumberOf")
fun toNormalNumber(value: Int?): String = value.toNormalNumber()

@JvmName("toNormalNumberOf")
fun toNormalNumber(value: Long?): String = value.toNormalNumber()

@JvmName("toNormalNumberOf")
fun toNormalNumber(value: String?): String = value.toNormalNumber()

/**
 * Works one char at a time, so "١٢3" becomes "123". Characters that are not digits are copied
 * unchanged.
 */
fun String?.toNormalNumber(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    val result = StringBuilder()
    for (i in indices) {
        val code = get(i)
        if (Character.isDigit(code)) {
            // Digits outside ASCII '0'..'9' are replaced by their numeric value
            if (!('0' <= code && code <= '9')) {
                Character.getNumericValue(code).let {
                    // A negative value has no digit to append, so that character is dropped.
                    if (it >= 0) {
                        result.append(it)
                    }
                }
            } else {
                result.append(code)
            }
        } else {
            result.append(code)
        }
    }
    return result.toString()
}
