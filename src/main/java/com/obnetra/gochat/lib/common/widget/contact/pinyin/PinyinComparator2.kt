/*
 * Orders contacts by sortLetters in three groups: keys whose first character is an uppercase A–Z
 * letter come first, then keys starting with '@', then everything else, each group ordered by
 * plain string comparison of the whole key.
 */
package com.obnetra.gochat.lib.common.widget.contact.pinyin

import com.obnetra.gochat.lib.common.widget.contact.BeanContact

/**
 *
 * 按字母排序比较器
 *
 * 所有字母分组  -> '@'  ->  其他
 */
class PinyinComparator2 : Comparator<BeanContact> {
    override fun compare(o1: BeanContact, o2: BeanContact): Int {
        // sortLetters must hold at least one character, since substring(0, 1) throws on an empty
        // string; a lowercase first letter is not in the letter group, so "a" sorts after "@".
        if (!o1.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
            && o2.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
        ) {
            return 1
        }
        if (o1.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
            && !o2.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
        ) {
            return -1
        }
        if (!o1.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
            && !o2.sortLetters.substring(0, 1).matches("[A-Z]".toRegex())
        ) {
            if (o1.sortLetters.substring(0, 1) == "@"
                && o2.sortLetters.substring(0, 1) != "@"
            ) {
                return -1
            }
            if (o1.sortLetters.substring(0, 1) != "@"
                && o2.sortLetters.substring(0, 1) == "@"
            ) {
                return 1
            }
        }
        return o1.sortLetters.compareTo(o2.sortLetters)
    }
}
