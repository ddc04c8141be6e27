package com.obnetra.gochat.module.login.widget

/**
 * Shows every character of [source] as a dot, for the password transformation methods of the
 * login fields. The length follows the source, so the cursor and selection stay in place.
 */
class PasswordCharSequence(private val source: CharSequence?) : CharSequence {

    override val length: Int
        get() = source?.length ?: 0

    override fun get(index: Int): Char = '\u2022'

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        PasswordCharSequence(source?.subSequence(startIndex, endIndex))

    override fun toString(): String = "\u2022".repeat(length)
}
