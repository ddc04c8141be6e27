package com.obnetra.gochat.module.login.util

import com.obnetra.gochat.module.login.http.checkAudit

class AuditUtils {

    companion object {
        @get:JvmName("instanceValue")
        private val instance: AuditUtils by lazy { AuditUtils() }

        @JvmStatic
        fun getInstance(): AuditUtils = instance
    }

    //重新登录的请求参数
    var requestData: HashMap<String, Any>? = null
        private set

    //是否是重新登录
    var isReLogin: Boolean = false
        private set

    var loginType: Int = 0
        private set

    /**
     * phone is not reset here.
     */
    fun clear() {
        requestData = null
        loginType = 0
        isReLogin = false
    }

    //手机号
    var phone: Long = 0L


    /**
     * The caller's map is kept by reference, so later changes to it show here.
     */
    fun setReLoginData(
        data: HashMap<String, Any>,
        type: Int
    ) {
        requestData = data
        loginType = type
        isReLogin = true
    }

    /**
     * Switches the socket to the audit domain; once it is connected again, the login screens
     * replay requestData through autoLoginByAudit.
     */
    suspend fun reLogin() {
        checkAudit()
    }
}
