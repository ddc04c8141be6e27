package com.obnetra.gochat.lib.common.widget.contact

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

data class BeanContact(
    var sortLetters: String = "",
    var type: Int = 1,
    var user: BeanUserInfo? = null,
    var isTag: Boolean = false,
    /** Marks a fixed entry put at the head of the list rather than sorted in with the contacts. */
    var isSpecial: Boolean = false,
) : Indexable {

    /**
     * The index is sortLetters itself, so it matches the key that PinyinComparator2 sorts on.
     */
    override fun getIndex(): String {
        return sortLetters
    }
}
