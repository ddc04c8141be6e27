/*
 * String helpers that check digits or letters by regex, toast a string with a fallback when it is
 * empty, count code points and spot a gif ending. Each one reads only its receiver, and the regex
 * checks print any exception and return false.
 */
package com.obnetra.gochat.lib.utils

import java.util.regex.Pattern

/**
 * 是否都是数字
 */
fun String.isMatchesNumber(): Boolean {
    return try {
        // The first digit must be 1-9, so "105" passes while "0", "012" and "" fail.
        val matcher = Pattern.compile("^[1-9]+[0-9]*$").matcher(this)
        return matcher.find()
    } catch (e: Exception) {
        e.printStackTrace()

        false
    }
}
fun String.isNumberOrLatter(): Boolean {
    try {
        // With * an empty string matches as well, so "" returns true, "ab1" true and "a-1" false.
        Pattern.compile("[0-9A-Za-z]*").matcher(this).apply {
            if (this.matches()){
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}


/**
 * 为空的话toast initEmpty提供的内容
 */
fun String.toastShort( initEmpty:(()->String)? = null){
   // An empty receiver with no initEmpty passes null on, and toast shows nothing for null or empty
   // content.
   toast(if (length==0) initEmpty?.invoke() else this,false)
}

/**
 * 为空的话toast initEmpty提供的内容
 */
fun String.toastLong( initEmpty:(()->String)? = null){
    toast(if (length==0) initEmpty?.invoke() else this,true)
}


/**
 * 截掉超过限制的字符
 */
fun String?.cutCodePointLength(length: Int)= if (isNullOrEmpty()) "" else (if (  this!!.codePointCount(0, this.length) <= length ) this else null) ?:
this.subSequence( 0, this.offsetByCodePoints(0, length)).toString() + "..."


/**
 * 字符数
 */
fun String.codePointLength(): Int {
    return this.codePointCount(0, this.length)
}

/**
 * 是否是gif
 */
fun String.isGif():Boolean{
    if (length==0)return false
    // Only the all-lowercase or all-uppercase ending counts, so "a.Gif" gives false.
    return endsWith(".gif") || endsWith(".GIF")
}
