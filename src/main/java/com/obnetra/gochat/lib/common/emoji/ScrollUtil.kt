package com.obnetra.gochat.lib.common.emoji

/**
 * The shared scroll state of the emoji panel; destroy() drops it when the panel goes, so the next
 * panel starts from the top.
 */
class ScrollUtil private constructor() {

    fun destroy() {
        instance = null
    }

    companion object {
        private var instance: ScrollUtil? = null

        @JvmStatic
        fun getInstance(): ScrollUtil = instance ?: ScrollUtil().also { instance = it }
    }
}
