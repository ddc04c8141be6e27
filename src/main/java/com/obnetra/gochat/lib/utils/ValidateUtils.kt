/*
 * Stateless regex and length checks for phone numbers, addresses, digit strings, Chinese names and
 * bank card lengths. Each call compiles its pattern anew and returns a plain Boolean.
 */
package com.obnetra.gochat.lib.utils

import android.text.TextUtils
import java.util.regex.Pattern

object ValidateUtils {
    fun isMobileNum(phoneNum: String?): Boolean {
        if (TextUtils.isEmpty(phoneNum)) return false
        // Eleven digits starting with 1, minus four rejected prefixes: "13800000000" passes,
        // "17012345678" fails.
        return Pattern.compile("^1[0-9]{10}$").matcher(phoneNum).matches() && (!(phoneNum?.startsWith("165") ?: false)) && (!(phoneNum?.startsWith("167") ?: false)) && (!(phoneNum?.startsWith("170") ?: false)) && (!(phoneNum?.startsWith("171") ?: false))
    }

    fun isMobileNum(phoneNum: String?, limit: Int): Boolean {
        if (TextUtils.isEmpty(phoneNum)) return false
        // matches() needs the whole input, so this accepts exactly limit digits: limit 6 takes
        // "123456" but not "1234567".
        return Pattern.compile("[0-9]{$limit}$").matcher(phoneNum).matches()
    }

    fun isAddress(address: String): Boolean {
        // The lookahead needs at least one CJK character, and every character must be a digit, a
        // Latin letter or CJK, so "12ab" fails.
        return Pattern.compile("^(?=.*?[\\u4E00-\\u9FA5])[\\dA-Za-z\\u4E00-\\u9FA5]+").matcher(address).matches()
    }

    fun isNum(phoneNum: String): Boolean {
        // One or more digits with leading zeros allowed, unlike isMatchesNumber: "007" passes.
        return Pattern.compile("^[0-9]\\d*").matcher(phoneNum).matches()
    }

    fun isNumOrLetter(s: String): Boolean {
        return Pattern.compile("[a-zA-Z0-9]+").matcher(s).matches()
    }

    fun isChinese(string: String): Boolean {
        // One run of 1-15 CJK characters, or such runs joined by "·", each run again 1-15.
        val regex = "^[\\u4E00-\\u9FA5]{1,15}$|^[\\u4E00-\\u9FA5]{1,15}(?:·[\\u4E00-\\u9FA5]{1,15})+$"
        return Regex(pattern = regex).matches(string)
    }
    fun isBankCardLength(str: String): Boolean {
        // 15 to 20 characters inclusive are accepted; no digit check is made.
        return str.length > 14 && str.length < 21
    }

}
