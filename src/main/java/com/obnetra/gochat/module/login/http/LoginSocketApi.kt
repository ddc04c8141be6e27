/*
 * Turns login-related requests (phone code, third-party token, password, email registration,
 * verify codes, profile completion, phone binding, account lookup, password reset) into suspend
 * calls sent over the IM socket. Each public method builds a HashMap payload and suspends in
 * suspendCancellableCoroutine. sendRequest wraps the payload in a RequestTask and hands it to
 * SocketProxy; the task's callback resumes the coroutine with the BeanResult. Most login-style
 * calls then pass the result code to checkAudit. On code 5000, checkAudit switches GlobalConfig to
 * the audit environment, stores the payload in AuditUtils and starts a re-login, which
 * autoLoginByAudit can replay later.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.JsonObject
import com.obnetra.gochat.lib.api.arouter.bean.AccountExistReply
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply
import com.obnetra.gochat.lib.api.arouter.bean.ThreeAuthReply
import com.obnetra.gochat.lib.api.arouter.bean.ValidateCodeReply
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.utils.AppsFlyerHelper
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.https.RequestTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.login.util.AuditUtils
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LoginSocketApi:BaseSocketApi() {

    /**
     * Timeout in milliseconds (15 seconds), passed as outTime on every request this object sends.
     */
    private const val TIMEOUT:Long = 15000L

    /**
     * 构建socket请求任务并发送，结果回调给continuation
     */
    private inline fun <reified T> sendRequest(
        cmd: Int,
        request: HashMap<String, Any>,
        continuation: CancellableContinuation<BeanResult<T>>,
        needAuth: Boolean,
        urgent: Boolean,
        outTime: Long
    ) {
        // Joins the class name and method name of stack frame index 2 with a colon and attaches
        // them to the task as callerInfo, so each socket task carries a label of where it was
        // built.
        val caller = Thread.currentThread().stackTrace[2].className + ":" +
                Thread.currentThread().stackTrace[2].methodName
        // The callback resumes the suspended caller with whatever BeanResult the socket layer
        // delivers, success or error code alike. T is reified so the lambda's declared result type
        // matches the BeanResult type the caller waits for. If the caller's coroutine was already
        // cancelled, the cancellable continuation ignores the resume.
        val task = RequestTask(cmd, request, callerInfo = caller, callBack = { result: BeanResult<T> ->
            continuation.resume(result)
        })
        // All three flags are set on the task before it is handed to SocketProxy, so the proxy
        // sees the final values when it takes the task.
        task.needAuth = needAuth
        task.urgent = urgent
        task.outTime = outTime
        SocketProxy.sendTask(task)
    }

    /**
     * Sends a LOGIN command with the phone-code login type, then lets checkAudit inspect the reply
     * code before returning the unchanged result.
     */
    suspend fun loginByPhone(phone:Long,verifyCode:String):BeanResult<LoginReply>{
        val loginType = LoginType.BY_PHONE_CODE

        val loginRequest = hashMapOf<String,Any>(
            "loginType" to loginType,
            "cellphone" to phone,
            "code" to  verifyCode,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )

        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        // The map stored for a possible audit re-login is rebuilt here rather than reused, and it
        // has no "loginRisk" entry, so a replay from audit mode sends the same fields minus that
        // key.
        checkAudit(result.code,loginType,hashMapOf<String,Any>(
            "loginType" to loginType,
            "cellphone" to phone,
            "code" to verifyCode,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE
        ))
        return result
    }

    /**
     *  完善用户信息
     */
    suspend fun improveUserInfo(nickname: String, url: String?, sex: Int, birthday: Long, countryCode: String,inviteCode:String?): BeanResult<Any> {
        val  request = generateImproveUserInfo(nickname, url, sex, birthday, countryCode,inviteCode)
        return suspendCancellableCoroutine {
            // Unlike the login calls, this request is sent with needAuth and urgent both true.
            sendRequest(LoginOp.IMPROVE_USER_INFO, request, it, true, true, TIMEOUT)
        }
    }

    /**
     * Optional fields are left out of the map, not sent empty. For example, url "" and inviteCode
     * null give a map with only nickname, gender, birthDay and countryCode. Note that sex is sent
     * under the key "gender".
     */
    private fun generateImproveUserInfo(nickname: String, url: String?, sex: Int, birthday: Long, countryCode: String,inviteCode:String?):HashMap<String,Any>{
        val request = HashMap<String, Any>()
        request["nickname"] = nickname
        request["gender"] = sex
        if (!url.isNullOrEmpty()) request["avatar"] = url
        request["birthDay"] = birthday
        request["countryCode"] = countryCode
        if (!inviteCode.isNullOrEmpty()) request["inviteCode"] = inviteCode
        return request
    }

    /**
     * The phone number goes out as a string under "key", and the verify JsonObject is placed into
     * the payload as an object, not flattened.
     */
    suspend fun getVerifyCode(phone: Long, verify:JsonObject,codeType:Int): BeanResult<Any> {
        val request: HashMap<String, Any> = hashMapOf(
            "key" to phone.toString(),
            "codeType" to codeType,
            "verify" to verify
        )
        return suspendCancellableCoroutine {
            sendRequest(LoginOp.GET_VERIFY_CODE, request, it, false, false, TIMEOUT)
        }
    }

    /**
     * Sent with command id 35 given as a literal rather than a LoginOp constant; the email or
     * other key is passed through unchanged.
     */
    suspend fun getEmailCode(codeType:Int,key: String):BeanResult<Any>{
        val request = hashMapOf<String,Any>(
            "codeType" to codeType,
            "key" to key
        )
        return suspendCancellableCoroutine {
            sendRequest(35, request, it, false, false, TIMEOUT)
        }
    }


    /**
     * The third-party token is sent under "code", the login type under "t", and "ver" is always 1.
     */
    suspend fun getThreeAuth(token:String,loginType:Int):BeanResult<ThreeAuthReply>{
        val request = hashMapOf<String,Any>(
            "t" to loginType,
            "code" to token,
            "ver" to 1
        )
        return suspendCancellableCoroutine {
            sendRequest(LoginOp.THREE_AUTH, request, it, false, false, TIMEOUT)
        }
    }

    /**
     * facebook登录
     * @param phone 手机号，isPhone为false时不发送
     * @param token 第三方登录的授权token
     * @param isPhone 是否是手机登录
     */
    suspend fun loginByFaceBook(phone:Long,token:String,isPhone:Boolean):BeanResult<LoginReply>{
        // checkAudit below gets a second, freshly built map with the same contents as the one
        // sent, so the stored re-login data is a separate instance.
        val loginType = LoginType.BY_FACEBOOK
        val loginRequest = generateLoginByFacebookArg(phone,token,isPhone)

        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,generateLoginByFacebookArg(phone,token,isPhone))
        return result
    }

    /**
     * isPhone only decides whether "cellphone" is included. For example, isPhone=false with
     * phone=0 gives six keys and the phone value is dropped; isPhone=true gives seven keys.
     */
    private fun generateLoginByFacebookArg(phone:Long,token:String,isPhone:Boolean):HashMap<String,Any>{
        val loginType = LoginType.BY_FACEBOOK
        return if (isPhone){
            hashMapOf(
                "loginType" to loginType,
                "cellphone" to phone,
                "threeAuthCode" to token,
                "source" to AppInfoUtils.getChannel(),
                "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
                "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
                "loginRisk" to AppInfoUtils.loginRisk
            )
        } else hashMapOf(
                "loginType" to loginType,
                "threeAuthCode" to token,
                "source" to AppInfoUtils.getChannel(),
                "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
                "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
                "loginRisk" to AppInfoUtils.loginRisk
            )
    }

    /**
     * Google登录
     * @param phone 手机号，isPhone为false时不发送
     * @param token 第三方登录的授权token
     * @param isPhone 是否是手机登录
     */
    suspend fun loginByGoogle(phone: Long,token:String,isPhone:Boolean):BeanResult<LoginReply>{
        // Same flow as loginByFaceBook, only with the Google login type; the payload builder
        // differs only in that constant.
        val loginType = LoginType.BY_GOOGLE
        val loginRequest = generateLoginByGoogleArg(phone,token,isPhone)
        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,generateLoginByGoogleArg(phone,token,isPhone))
        return result
    }

    /**
     * Same flow as loginByGoogle with the Huawei login type; checkAudit receives a rebuilt copy of
     * the payload.
     */
    suspend fun loginByHuawei(phone: Long,token:String,isPhone:Boolean):BeanResult<LoginReply>{
        val loginType = LoginType.BY_HUAWEI
        val loginRequest = generateLoginByHuaweiArg(phone,token,isPhone)
        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,generateLoginByHuaweiArg(phone,token,isPhone))
        return result
    }

    /**
     * Same key set as the Facebook builder: "cellphone" is present only when isPhone is true.
     */
    private fun generateLoginByGoogleArg(phone:Long,token:String,isPhone:Boolean):HashMap<String,Any>{
        val loginType = LoginType.BY_GOOGLE
        return if (isPhone){
            hashMapOf(
                "loginType" to loginType,
                "cellphone" to phone,
                "threeAuthCode" to token,
                "source" to AppInfoUtils.getChannel(),
                "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
                "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
                "loginRisk" to AppInfoUtils.loginRisk
            )
        } else hashMapOf(
            "loginType" to loginType,
            "threeAuthCode" to token,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )
    }

    /**
     * Same shape as the Google and Facebook builders, only with the Huawei login type.
     */
    private fun generateLoginByHuaweiArg(phone:Long,token:String,isPhone:Boolean):HashMap<String,Any>{
        val loginType = LoginType.BY_HUAWEI
        return if (isPhone){
            hashMapOf(
                "loginType" to loginType,
                "cellphone" to phone,
                "threeAuthCode" to token,
                "source" to AppInfoUtils.getChannel(),
                "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
                "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
                "loginRisk" to AppInfoUtils.loginRisk
            )
        } else hashMapOf(
            "loginType" to loginType,
            "threeAuthCode" to token,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )
    }


    /**
     * 绑定手机号
     */
    suspend fun bindPhoneByNum(phone: Long,verifyCode: String):BeanResult<BindPhoneRep>{
        // "btp" is always 2 for this call; the phone and code are sent as given. No audit check
        // follows this request.
        val request = hashMapOf<String,Any>(
            "btp" to 2,
            "cellphone" to phone,
            "code" to verifyCode
        )

        return suspendCancellableCoroutine {
            sendRequest(LoginOp.BIND_OR_EDIT_PHONE, request, it, false, false, TIMEOUT)
        }
    }

    /**
     * 判断邮箱或者手机号是否已经存在
     * @param account 可能是手机号，也可能是邮箱
     */
    suspend fun isAccountExit(account:String):BeanResult<AccountExistReply>{
        // The account string is sent as "keyword" whether it is a phone number or an email.
        val request = hashMapOf<String,Any>(
            "keyword" to account
        )
        val result =  suspendCancellableCoroutine<BeanResult<AccountExistReply>> {
            sendRequest(LoginOp.IS_ACCOUNT_EXIT, request, it, false, false, TIMEOUT)
        }
        // This is not a login, yet its code is still checked. It passes 99 as the login type and a
        // map holding only "account", so a 5000 reply here stores that map as the re-login data.
        checkAudit(result.code,99, hashMapOf<String,Any>("account" to account))
        return result
    }

    /**
     * 通过密码登录
     * @param account 可能是邮箱或者手机号
     * @param password  密码
     * @param isPhone 是否是手机号
     */
    suspend fun loginByPassword(account:String,password:String,isPhone:Boolean):BeanResult<LoginReply>{
        val loginType = LoginType.BY_PASSWORD
        val loginRequest = generateLoginByPwdArg(account,password,isPhone)

        // Sent as an ordinary LOGIN. The map handed to checkAudit afterwards is rebuilt from the
        // same arguments, so it matches what was sent.
        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,generateLoginByPwdArg(account,password,isPhone))
        return result
    }

    /**
     *
     * 邮箱注册登录
     */
    suspend fun emailRegisterLogin(email:String,verifyCode:String,pwd: String):BeanResult<LoginReply>{
        val loginType = LoginType.BY_EMAIL_REGISTER
        val loginRequest = hashMapOf<String,Any>(
            "loginType" to loginType,
            "email" to email,
            "password" to pwd,
            "code" to verifyCode,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )

        // The same loginRequest instance that was sent, including "loginRisk", is passed to
        // checkAudit as the re-login data.
        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,loginRequest)
        return result
    }

    /**
     * 登录邮箱密码
     */
    suspend fun loginByEmailPwd(account: String,password: String):BeanResult<LoginReply>{
        // Login type given as the literal 11 instead of a LoginType constant; the email goes under
        // "email", not "account".
        val loginType: Int = 11
        val loginRequest = hashMapOf<String,Any>(
            "loginType" to loginType,
            "email" to account,
            "password" to password,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )

        val result = suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, loginRequest, it, false, false, TIMEOUT)
        }
        checkAudit(result.code,loginType,loginRequest)
        return result
    }

    /**
     * When isPhone is true, account must parse as a Long. Otherwise toLong throws
     * NumberFormatException before any request is sent, for example for "abc". A phone login sends
     * the number both as "cellphone" (Long) and as "account" (String).
     */
    private fun generateLoginByPwdArg(account:String,password:String,isPhone:Boolean):HashMap<String,Any>{
        val loginType = LoginType.BY_PASSWORD
        return if (isPhone){
            hashMapOf(
                "loginType" to loginType,
                "cellphone" to account.toLong(),
                "account" to account,
                "password" to password,
                "source" to AppInfoUtils.getChannel(),
                "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
                "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
                "loginRisk" to AppInfoUtils.loginRisk
            )
        } else hashMapOf(
            "loginType" to loginType,
            "account" to account,
            "password" to password,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
            "mediaSource" to AppsFlyerHelper.MEDIA_SOURCE,
            "loginRisk" to AppInfoUtils.loginRisk
        )
    }

    /**
     * 忘记密码
     */
    suspend fun forPassword(email: String,code:String,pwd:String,type:Int):BeanResult<LoginReply>{
        // The payload has no "mediaSource" or "loginRisk". The new password is sent under
        // "newPwd", and type goes under "spt".
        val loginRequest = hashMapOf<String,Any>(
            "email" to email,
            "code" to code,
            "newPwd" to pwd,
            "spt" to type,
            "source" to AppInfoUtils.getChannel(),
            "deviceInfo" to AppInfoUtils.getDeviceInfoMap(),
        )

        return suspendCancellableCoroutine {
            // Command id 8 as a literal, with urgent true. Although the result type is LoginReply,
            // no checkAudit runs for this call.
            sendRequest(8, loginRequest, it, false, true, TIMEOUT)
        }
    }

    /**
     * 验证验证码是否正确
     */
    suspend fun checkVerifyCode(phone:Long,verifyCode:String):BeanResult<ValidateCodeReply>{
        // codeType is fixed at 1 here, whereas getVerifyCode takes it as a parameter; the phone is
        // sent as a string "key".
        val request = hashMapOf<String,Any>(
            "codeType" to 1,
            "key" to phone.toString(),
            "code" to verifyCode
        )

        return suspendCancellableCoroutine {
            sendRequest(LoginOp.CHECK_VERIFY_CODE, request, it, false, false, TIMEOUT)
        }
    }

    /**
     * 切换到审核环境后，用之前保存的数据重新登录
     * @param requestData 请求后台的数据
     * @param loginType 登录类型
     */
    suspend fun autoLoginByAudit(requestData: HashMap<String,Any>,loginType: Int):BeanResult<LoginReply>{
        // apply runs checkAudit on the reply and then returns that same BeanResult. If the audit
        // environment is already set, checkAudit does nothing, so a replayed login that gets 5000
        // again does not start another switch.
        return suspendCancellableCoroutine<BeanResult<LoginReply>> {
            sendRequest(LoginOp.LOGIN, requestData, it, false, false, TIMEOUT)
        }.apply {
            checkAudit(code,loginType,requestData)
        }
    }

    /**
     * 服务端返回5000时切换到审核环境，并保存登录数据以便重新登录
     */
    private fun checkAudit(loginCode:Int,loginType:Int, requestData: HashMap<String, Any>){
        // Every reply code other than 5000 is ignored; only this exact value triggers the audit
        // switch.
        if (loginCode == 5000){
            Mloger.d("login code:5000")
            // The guard makes the switch happen only while not yet in the audit environment.
            // setAuditEnv is called before the data is stored and the re-login is started.
            if (!GlobalConfig.instance.isAuditEnv) {
                Mloger.d("change to audio server")
                GlobalConfig.instance.setAuditEnv()
                // The stored payload and login type are what autoLoginByAudit is given back when
                // the re-login runs.
                AuditUtils.getInstance().setReLoginData(
                    requestData,
                    loginType,
                )

                // Posts a throwaway Any() under the "audio_change" key; listeners only learn that
                // the switch happened, not any data.
                LiveEventBus.get().with("audio_change").postValue(Any())
                // reLogin is called inside an mLaunch block. checkAudit itself does not suspend,
                // so the login call that got 5000 still returns its original result to its caller.
                mLaunch {
                    AuditUtils.getInstance().reLogin()
                }
            }
        }
    }


}
