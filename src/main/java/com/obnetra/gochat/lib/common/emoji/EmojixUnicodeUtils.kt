package com.obnetra.gochat.lib.common.emoji

/**
 * The emoji offered by the emoji panel, built once and kept until release().
 */
class EmojixUnicodeUtils private constructor() {

    private var emojiCache: MutableList<String>? = null

    /**
     * Smileys and people, then gestures, hearts and common symbols, in Unicode order.
     */
    val emojixString: MutableList<String>
        get() = emojiCache ?: buildList().also { emojiCache = it }

    private fun buildList(): MutableList<String> {
        val list = mutableListOf<String>()
        RANGES.forEach { range -> range.forEach { list.add(String(Character.toChars(it))) } }
        return list
    }

    fun release() {
        emojiCache = null
    }

    companion object {
        private val RANGES = listOf(
            0x1F600..0x1F64F, // faces
            0x1F910..0x1F92F, // more faces
            0x1F44A..0x1F450, // hands
            0x1F493..0x1F49F, // hearts
            0x1F335..0x1F344, // plants
            0x1F380..0x1F393  // celebrations
        )

        @Volatile
        private var instance: EmojixUnicodeUtils? = null

        @JvmStatic
        fun get(): EmojixUnicodeUtils =
            instance ?: synchronized(this) { instance ?: EmojixUnicodeUtils().also { instance = it } }
    }
}
