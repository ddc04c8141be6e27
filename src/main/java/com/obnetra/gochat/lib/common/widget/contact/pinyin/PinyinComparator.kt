package com.obnetra.gochat.lib.common.widget.contact.pinyin

import com.obnetra.gochat.lib.common.widget.contact.BeanContact

/**
 * Orders contacts by their letter: the groups A to Z first, then everything else ("#"), and
 * within a group by the whole sort string.
 */
class PinyinComparator : Comparator<BeanContact> {
    override fun compare(o1: BeanContact, o2: BeanContact): Int {
        val letter1 = o1.sortLetters.take(1).matches(LETTER)
        val letter2 = o2.sortLetters.take(1).matches(LETTER)
        if (letter1 != letter2) return if (letter1) -1 else 1
        return o1.sortLetters.compareTo(o2.sortLetters)
    }

    companion object {
        private val LETTER = "[A-Z]".toRegex()
    }
}
