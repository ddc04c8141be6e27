/*
 * Keeps login flags: register-upload markers persisted in MMKV per user id, plus an in-memory
 * register map lost when the process ends.
 */
package com.obnetra.gochat.module.login.util

import com.obnetra.gochat.lib.utils.MMKVHelper

object UserLoginCache {

    private val loginCache = MMKVHelper.get("go_chat_login_cache")

    fun isUserRegisterUpload(userId: Long): Boolean {
        return loginCache.getBoolean(userId.toString())
    }

    fun setUserHasRegisterUpload(userId: Long) {
        loginCache.put(userId.toString(), true)
    }

    /**
     * 用户是否已注册的缓存
     */
    private val registerCache = hashMapOf<Long, Boolean>()

    /**
     * Returns the shared map itself, so callers' writes change the cache directly.
     */
    fun isRegisterCache(): HashMap<Long, Boolean> = registerCache

}
