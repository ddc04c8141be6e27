/*
 * Holds on/off switches for chat special effects, each stored as an int under its own key in the
 * store returned by MMKVHelper.getUser(CACHE_CHAT_PATH). Writes store 1 for on and -1 for off, and
 * reads treat any value of 0 or more as on. So a key that was never written reads as whatever
 * getInt returns when the key is absent. The store is fetched again on every get and set, and one
 * shared instance is created lazily.
 */
package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.utils.MMKVHelper

class ChatCache {
    companion object {
        private const val CACHE_CHAT_PATH = "message_chat_cache"
        private const val CACHE_IS_OPEN_SPECIAL_EFFECT = "chat_open_special_effect"
        private const val CACHE_IS_GIFT_SPECIAL_EFFECT = "chat_gift_special_effect"
        private const val CACHE_IS_VEHICLE_SPECIAL_EFFECT = "chat_vehicle_special_effect"
        private const val CACHE_IS_FIRST_READ_EFFECT = "chat_is_first_read_effect"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
         * ChatCache.
         */
        private val lazyInstance = lazy { ChatCache() }
        /**
         * Java sees this getter as instance(), and both it and getInstance() return the same
         * lazily built object.
         */
        @get:JvmName("instance")
        val instance: ChatCache
            get() = getInstance()

        @JvmStatic
        fun getInstance(): ChatCache {
            return lazyInstance.value
        }
    }



    /**
     * Kotlin would name the accessors of an is-prefixed property isOpenSpecialEffect() and
     * setOpenSpecialEffect(), and these annotations give Java the getIs and setIs names instead.
     */
    @get:JvmName("getIsOpenSpecialEffect")
    @set:JvmName("setIsOpenSpecialEffect")
    var isOpenSpecialEffect: Boolean
        get() =
            MMKVHelper.getUser(CACHE_CHAT_PATH).getInt(CACHE_IS_OPEN_SPECIAL_EFFECT) >= 0
        set(isOpen) {
            // For example, setting false stores -1, and the getter then evaluates -1 >= 0 as
            // false, while setting true stores 1, which reads back as true.
            val i = if (isOpen) 1 else -1
            MMKVHelper.getUser(CACHE_CHAT_PATH).put(CACHE_IS_OPEN_SPECIAL_EFFECT, i)
        }

    @get:JvmName("getIsGiftSpecialEffect")
    @set:JvmName("setIsGiftSpecialEffect")
    var isGiftSpecialEffect: Boolean
        get() =
            MMKVHelper.getUser(CACHE_CHAT_PATH).getInt(CACHE_IS_GIFT_SPECIAL_EFFECT) >= 0
        set(isOpen) {
            val i = if (isOpen) 1 else -1
            MMKVHelper.getUser(CACHE_CHAT_PATH).put(CACHE_IS_GIFT_SPECIAL_EFFECT, i)
        }

    @get:JvmName("getIsVehicleSpecialEffect")
    @set:JvmName("setIsVehicleSpecialEffect")
    var isVehicleSpecialEffect: Boolean
        get() =
            MMKVHelper.getUser(CACHE_CHAT_PATH).getInt(CACHE_IS_VEHICLE_SPECIAL_EFFECT) >= 0
        set(isOpen) {
            val i = if (isOpen) 1 else -1
            MMKVHelper.getUser(CACHE_CHAT_PATH).put(CACHE_IS_VEHICLE_SPECIAL_EFFECT, i)
        }

    /**
     * Only the setter is renamed here, so Java reads this flag through the default getter
     * isFirstReadSpecialEffect().
     */
    @set:JvmName("setIsFirstReadSpecialEffect")
    var isFirstReadSpecialEffect: Boolean
        get() =
            MMKVHelper.getUser(CACHE_CHAT_PATH).getInt(CACHE_IS_FIRST_READ_EFFECT) >= 0
        set(isOpen) {
            val i = if (isOpen) 1 else -1
            MMKVHelper.getUser(CACHE_CHAT_PATH).put(CACHE_IS_FIRST_READ_EFFECT, i)
        }


}
