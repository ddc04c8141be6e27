package com.obnetra.gochat.lib.common.widget.contact.pinyin

import java.text.Collator
import java.util.Locale

/**
 * First letters of the pinyin of a text, for filing names under A-Z.
 */
object Pinyin4jUtil {

    /** The first character of each pinyin initial, in pinyin order (a, b, c, ... z). */
    private const val BOUNDARIES = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝"
    private const val LETTERS = "abcdefghjklmnopqrstwxyz"

    private val collator: Collator by lazy { Collator.getInstance(Locale.CHINA) }

    /**
     * One lower-case letter per character: latin letters stand for themselves, Chinese characters
     * give the initial of their pinyin, and anything else (digits, symbols, emoji) is left out.
     * For example "张三abc" gives "zsabc". Null or empty gives null.
     */
    @JvmStatic
    fun converterToFirstSpell(chines: String?): String? {
        if (chines.isNullOrEmpty()) return null
        val out = StringBuilder()
        for (c in chines) {
            when {
                c in 'a'..'z' || c in 'A'..'Z' -> out.append(c.lowercaseChar())
                c.code in 0x4E00..0x9FA5 -> firstLetter(c)?.let { out.append(it) }
            }
        }
        return out.toString()
    }

    private fun firstLetter(c: Char): Char? {
        val s = c.toString()
        var result: Char? = null
        for (i in BOUNDARIES.indices) {
            if (collator.compare(s, BOUNDARIES[i].toString()) >= 0) result = LETTERS[i] else break
        }
        return result
    }
}
