/*
 * Wraps the account, profile, payment, relationship, ranking and settings requests of the "mine"
 * module as suspend functions. Each one builds a string-keyed parameter map, or passes null, and
 * hands it with a fixed numeric op to the inherited sendSocketTask, which yields a BeanResult
 * typed by the function's return type. The object holds no mutable state of its own, only
 * constants. Some ops are shared: 36 serves four bind/unbind calls, told apart by the "unbind"
 * flag and their extra keys, and 194 serves both guard-list calls. submitSetting funnels the six
 * setting writes onto ops 700 to 705, and orderPre funnels the noble and recharge orders onto 507
 * and 501.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerShipping
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhotoReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserSetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.api.arouter.bean.BffRankLastTopReply
import com.obnetra.gochat.lib.api.arouter.bean.BffRankReply
import com.obnetra.gochat.lib.api.arouter.bean.BindListReply
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep
import com.obnetra.gochat.lib.api.arouter.bean.BindReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleInfoItem2
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply2
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankRewardsReply
import com.obnetra.gochat.lib.api.arouter.bean.ExchangeVipReply
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply
import com.obnetra.gochat.lib.api.arouter.bean.VipListReply
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.BeanAuthIdResult
import com.obnetra.gochat.module.mine.bean.BeanAuthIdToken
import com.obnetra.gochat.module.mine.bean.BeanAuthRecord
import com.obnetra.gochat.module.mine.bean.BeanBlockUserItem
import com.obnetra.gochat.module.mine.bean.BeanChargeRuleList
import com.obnetra.gochat.module.mine.bean.BeanCoinRecord
import com.obnetra.gochat.module.mine.bean.BeanCoupleReply
import com.obnetra.gochat.module.mine.bean.BeanFaceCompareReply
import com.obnetra.gochat.module.mine.bean.BeanMetaInfo
import com.obnetra.gochat.module.mine.bean.BeanMyPage
import com.obnetra.gochat.module.mine.bean.BeanNobleReply
import com.obnetra.gochat.module.mine.bean.BeanPhotoAddReply
import com.obnetra.gochat.module.mine.bean.BeanPointRecord
import com.obnetra.gochat.module.mine.bean.BeanRealPhotoReply
import com.obnetra.gochat.module.mine.bean.BeanRechargeInfoReply
import com.obnetra.gochat.module.mine.bean.BeanRechargeInfoV2Reply
import com.obnetra.gochat.module.mine.bean.BeanRecordReply
import com.obnetra.gochat.module.mine.bean.BeanRelationshipCustomCoinReply
import com.obnetra.gochat.module.mine.bean.BeanRelationshipReply
import com.obnetra.gochat.module.mine.bean.BeanSimpleMoment
import com.obnetra.gochat.module.mine.bean.BeanUserLabelReply
import com.obnetra.gochat.module.mine.bean.BeanUserPickupReply
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureRecordStatus
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureText
import com.obnetra.gochat.module.mine.bean.BeanVoiceSignatureThumbUp
import com.obnetra.gochat.module.mine.bean.GuardBecomeReply
import com.obnetra.gochat.module.mine.bean.GuardClearReply
import com.obnetra.gochat.module.mine.bean.GuardCondition
import com.obnetra.gochat.module.mine.bean.GuardListReply
import com.obnetra.gochat.module.mine.bean.SetPasswordType
import com.obnetra.gochat.module.mine.bean.UserGiftWallReply
import com.obnetra.gochat.module.mine.bean.VisitBean
import com.obnetra.gochat.module.mine.bean.WithdrawalsDetailReply
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.valtador.pay.bean.BeanOrderPreReply
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Singleton extending BaseSocketApi. The nested objects Auth, Block, Noble and VisitHistory call
 * sendSocketTask and orderPre without a qualifier, and those names resolve against this enclosing
 * object.
 */
object MineSocketApi : BaseSocketApi() {

    /*************************************************************************************下面部分：处理页面相关*********************************************************************************/
    suspend fun requestGiftWall(
        userId: Long, pos: Long, pageSize: Int,
    ): BeanResult<UserGiftWallReply> {
        // The map is typed HashMap<String, Any>, so no value put into it may be null, and each key
        // is the wire name the server reads.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["pos"] = pos
        // The page size goes out under "size", not "pageSize", and pos is the paging start. The
        // same pos/size pair recurs in every paged call below.
        map["size"] = pageSize
        // Every request in this object follows the same pattern: build the parameter map and hand it,
        // with the op, to sendSocketTask, which suspends until the reply arrives and parses its data
        // into the declared return type. A payload of the wrong type leaves data null while code
        // and msg are still copied.
        return sendSocketTask(156, map)
    }

    /**
     * Auth groups the identity checks and phone binding. TYPE_BIND_YD and TYPE_BIND_PHONE are the
     * two "btp" values that select how op 9 binds a phone.
     */
    object Auth {
        const val TYPE_BIND_YD = 1
        const val TYPE_BIND_PHONE = 2

        /**
         * 获取我的实名认证信息
         */
        suspend fun getMyAuthRecord(): BeanResult<BeanAuthRecord> {
            // Passing null rather than a map sends the op with no parameters, and several other
            // getters below do the same.
            return sendSocketTask(48, null)
        }

        /**
         * 比对人脸与身份证
         */
        suspend fun faceCompare(photoUrl: String): BeanResult<BeanFaceCompareReply> {
            val map = HashMap<String, Any>()
            map["photo"] = photoUrl
            // The URL of an already uploaded photo is sent, not the image bytes.
            return sendSocketTask(45, map)
        }

        /**
         * 根据certifyId 和orderNo获取最新的认证结果
         */
        suspend fun authIdResult(certifyId: String, orderNo: String): BeanResult<BeanAuthIdResult> {
            val map = HashMap<String, Any>()
            map["certifyId"] = certifyId
            map["orderNo"] = orderNo
            // certifyId and orderNo must both come from the earlier authIdToken flow, because the
            // server looks the result up by that pair.
            return sendSocketTask(44, map)
        }


        /**
         * 向服务器 申请认证的token
         */
        suspend fun authIdToken(name: String, idCardNum: String, meta: BeanMetaInfo): BeanResult<BeanAuthIdToken> {
            val map = HashMap<String, Any>()
            map["name"] = name
            map["idCardNum"] = idCardNum
            // meta goes into the map as a BeanMetaInfo object, not as flattened fields, so it is
            // serialized as a nested value.
            map["meta"] = meta
            return sendSocketTask(43, map)
        }

        /**
         * 请求手机验证码
         */
        suspend fun getVerifyCode(phone: Long, verify: JsonObject): BeanResult<Any> {
            val map = HashMap<String, Any>()
            // Here the phone number is sent as a string under "key". bindPhoneByNum sends the same
            // number as a Long under "cellphone".
            map["key"] = phone.toString()
            // SMS_TYPE_BIND is declared further down in Auth. Being a const in the same object, it
            // is usable here regardless of order.
            map["codeType"] = SMS_TYPE_BIND
            map["verify"] = verify
            return sendSocketTask(3, map)
        }

        /**
         * 通过 手机号码和验证码 绑定手机
         */
        suspend fun bindPhoneByNum(phone: Long, verifyCode: String): BeanResult<BindPhoneRep> {
            val map = HashMap<String, Any>()
            // btp = TYPE_BIND_PHONE (2) tells op 9 to read "cellphone" and "code". bindPhoneByYd
            // sends the same op with btp 1 and a "yd" object instead.
            map["btp"] = TYPE_BIND_PHONE
            map["cellphone"] = phone
            map["code"] = verifyCode

            // The code passed in should be the one requested through getVerifyCode for the same
            // number.
            return sendSocketTask(9, map)
        }

        /**
         * 使用三网 绑定手机
         */
        suspend fun bindPhoneByYd(yd: JsonObject): BeanResult<BindPhoneRep> {
            val map = HashMap<String, Any>()
            map["btp"] = TYPE_BIND_YD
            // The yd JsonObject is forwarded as-is, and its contents are produced by the caller.
            map["yd"] = yd

            return sendSocketTask(9, map)
        }

        /**
         * Value sent as "codeType" by getVerifyCode.
         */
        const val SMS_TYPE_BIND = 3
    }

    object Block{
        /**
         * Paged block list. BeanPage wraps the items, so paging continues from the reply rather
         * than from a count kept here.
         */
        suspend fun getBlockUserList(pos: Long, pageSize: Int): BeanResult<BeanPage<BeanBlockUserItem>> {
            val map = HashMap<String, Any>()
            map["pos"] = pos
            map["size"] = pageSize
            return sendSocketTask(251, map)
        }

        /**
         * 设置拉黑 取消拉黑
         * @param targetId 目标userId
         * @param targetType 对象类型
         * @param isUnblock 是否为解除拉黑  false 表示 拉黑  true 表示取消拉黑
         */
        suspend fun setBlock(targetId:Long, targetType:Int, isUnblock:Boolean): BeanResult<Any?> {
            val map = HashMap<String, Any>()
            map["targetId"] = targetId
            map["targetType"] = targetType
            // false blocks and true lifts the block. Both directions use the same op 250, so the
            // flag alone decides the action.
            map["isUnblock"] = isUnblock
            return sendSocketTask(250, map)
        }
    }

    object Noble {
        /**
         * Delegates to orderPre with op 507. frontPage is left at its default, and targetId goes
         * out under "target".
         */
        suspend fun nobleOrderPre(targetId: Long, method: Int, productID: Int, productUpdateTime:Long): BeanResult<BeanOrderPreReply> {
            return orderPre(targetId, method, productID, productUpdateTime, 507)
        }

        suspend fun getNobleList(): BeanResult<BeanNobleReply> {
            return sendSocketTask(506, null)
        }

        /**
         * Buys a noble product with coins rather than through a payment channel, so the map
         * carries only "product". Note the id here is a Long while nobleOrderPre takes an Int.
         */
        suspend fun payNobleByCoin(productID:Long): BeanResult<BeanOrderPreReply> {
            val map = HashMap<String, Any>()
            map["product"] = productID
            return sendSocketTask(3652, map)
        }
    }


    object VisitHistory{
        suspend fun getVisitHistory(pos: Long, size: Int, mine:Boolean): BeanResult<BeanPage<VisitBean>> {
            val map = HashMap<String, Any>()
            map["pos"] = pos
            map["size"] = size
            map["mine"] = mine
            // The mine flag is sent alongside pos and size on the single op 189, so both list
            // variants share one request shape.
            return sendSocketTask(189, map)
        }
    }

    /**
     * 查询用户信息
     */
    suspend fun queryPersonalProfile(
        userId: Long,
        filed: List<Int> = listOf(),
        isAll: Boolean = filed.isEmpty(),
        source: String = ProfileSource.INDEX.source,
    ): BeanResult<ProfileByDefinedReply?> {
        // Does not use sendSocketTask; it forwards to ProHelper.message.getContactInfoByServer.
        // isAll defaults to filed.isEmpty(), so a call with no field list asks for all fields, and
        // a call with listOf(1, 2) asks only for those unless isAll is passed explicitly.
        return ProHelper.message.getContactInfoByServer(userId,filed,isAll,source)
    }

    /*************************************************************************************下面部分：用户信息相关*********************************************************************************/
    /**
     * 修改 用户信息
     */
    suspend fun editProfile(
        filed: Int,
        value: String,
    ): BeanResult<BeanUserInfo> {
        // filed picks which profile field is replaced. value is always a string, so numeric fields
        // must be converted by the caller.
        val map = HashMap<String, Any>()
        map["filed"] = filed
        map["value"] = value

        // The reply carries a BeanUserInfo, which callers can use as the updated profile.
        return sendSocketTask(11, map)
    }

    /**
     * 查询 自己的用户信息完整信息
     */
    suspend fun queryProfile(
        userId: Long,
    ): BeanResult<ProfileReply> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        // Only userId is sent, and the full ProfileReply comes back.
        return sendSocketTask(150, map)
    }

    /**
     * 查询 动态列表
     */
    suspend fun queryPersonalMoment(
        userId: Long, pos: Long, pageSize: Int,
    ): BeanResult<BeanPage<BeanSimpleMoment>> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["pos"] = pos
        map["size"] = pageSize
        // Same paging shape as requestGiftWall, but on op 155 and returning moments.
        return sendSocketTask(155, map)
    }

    /**
     * 查询 自己的个人标签
     */
    suspend fun queryPersonalTag(): BeanResult<BeanUserLabelReply> {
        val map = HashMap<String, Any>()
        // Sends an empty map, not null, even though no parameter is needed.
        return sendSocketTask(140, map)
    }

    /**
     * 修改密码相关
     */
    suspend fun modifyEmailPassword(oldPwd: String, newPwd: String, email: String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // spt selects the direct change mode, in which oldPwd must match before newPwd is applied.
        // email goes along with both passwords.
        map["spt"] = SetPasswordType.spt_byDirect.value
        map["oldPwd"] = oldPwd        //原密码
        map["newPwd"] = newPwd        //新密码
        map["email"] = email//邮箱

        return sendSocketTask(8, map)
    }

    // 声音相关
    /**
     *声音是否填写
     */
    suspend fun getVoiceSignatureStatus(): BeanResult<BeanVoiceSignatureRecordStatus> {
        val map = HashMap<String, Any>()
        // Asks only whether a voice signature exists; fetching the template text is a separate op
        // (41).
        return sendSocketTask(40, map)
    }

    /**
     * 获取 声音介绍 模板内容
     */
    suspend fun getVoiceSignatureTextTemplate(): BeanResult<BeanVoiceSignatureText> {
        val map = HashMap<String, Any>()
        return sendSocketTask(41, map)
    }

    /**
     * 提交 声音介绍相关数据
     * @param text 语音介绍
     * @param voiceSrc 语音资源地址
     */
    suspend fun submitVoiceSignatureData(text: String, voiceSrc:String, duration:Int): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["text"] = text
        map["voiceSrc"] = voiceSrc
        map["duration"] = duration

        // duration is passed through unchanged, and its unit is whatever the recorder reported to
        // the caller.
        return sendSocketTask(42, map)
    }

    // 获取用户设置相关
    suspend fun getUserSettingConfig(): BeanResult<BeanUserSetting> {
        val map = HashMap<String, Any>()
        // All six section flags are true, so one call fetches every section that the six
        // submitUserSetting* methods below write on ops 700 to 705.
        map["charge"] = true
        map["beauty"] = true
        map["noble"] = true
        map["privacy"] = true
        map["common"] = true
        map["nty"] = true

        return sendSocketTask(706, map)
    }

    /**
     * 修改用户设置
     */

    // 收费设置
    suspend fun submitUserSettingFee(userId:Long, type: Int, value: Int): BeanResult<Any> {
        // Each submitUserSetting* method differs only in its op. Fee settings use 700 and carry an
        // Int value.
        return submitSetting(userId, type, value, 700)
    }

    // 形象设置
    suspend fun submitUserSettingBeauty(userId:Long, type: Int, value: String): BeanResult<Any> {
        // Appearance settings are the only ones whose value is a String; submitSetting accepts Any
        // for this reason.
        return submitSetting(userId, type, value, 701)
    }

    // 贵族设置
    suspend fun submitUserSettingNobel(userId:Long, type: Int, value: Int): BeanResult<Any> {
        // Noble settings use op 702.
        return submitSetting(userId, type, value, 702)
    }

    // 隐私设置
    suspend fun submitUserSettingPrivacy(userId:Long, type: Int, value: Int): BeanResult<Any> {
        // Privacy settings use op 703.
        return submitSetting(userId, type, value, 703)
    }

    // 通用设置
    suspend fun submitUserSettingGeneral(userId:Long, type: Int, value: Int): BeanResult<Any> {
        // General settings use op 704.
        return submitSetting(userId, type, value, 704)
    }

    // 提醒通知
    suspend fun submitUserSettingNotify(userId:Long, type: Int, value: Int): BeanResult<Any> {
        // Notification settings use op 705.
        return submitSetting(userId, type, value, 705)
    }

    /**
     * Shared by the six setting writers. For example, submitUserSettingPrivacy(42, 3, 1) sends op
     * 703 with {userId=42, t=3, value=1}. type goes out under "t", and the value keeps whatever
     * type the caller gave it.
     */
    suspend fun submitSetting(userId:Long, type: Int, value: Any, socketOP: Int): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["t"] = type
        map["value"] = value

        return sendSocketTask(socketOP, map)
    }

    /*************************************************************************************下面部分：充值相关*********************************************************************************/

    suspend fun orderPre(
        target: Long,
        method: Int,
        productID: Int,
        productUpdateTime: Long,
        op:Int,
        frontPage: String = ""
    ): BeanResult<BeanOrderPreReply> {
        val map = HashMap<String, Any>()
        // frontPage, method, productID and target are sent on every order, along with the install
        // channel and OAID from AppInfoUtils. The op decides which kind of order is made.
        map["frontPage"] = frontPage
        map["method"] = method
        map["productID"] = productID
        map["target"] = target
        map["channel"] = AppInfoUtils.getChannel()
        map["oaid"] = AppInfoUtils.getOaid()

        // Used with 501 by rechargeOrderPre and 507 by Noble.nobleOrderPre. The BeanOrderPreReply
        // carries the pre-order the later payment step needs.
        return sendSocketTask(op, map)
    }

    /**
     * 获取 金币记录
     * @param pos 查询起始
     * @param pageSize 查询多少条记录
     * @param month 查询 的月份
     */
    suspend fun coinRecords(
        pos: Long, pageSize: Int, month: String
    ): BeanResult<BeanRecordReply<BeanCoinRecord>> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize
        // month is forwarded as a string, so its format must match what the server expects. Paging
        // within that month uses pos/size.
        map["month"] = month

        return sendSocketTask(502, map)
    }

    /**
     * 获取 充值相关配置
     */
    suspend fun getRechargeInfo(): BeanResult<BeanRechargeInfoReply> {
        val map = HashMap<String, Any>()
        // The device-rooted flag is sent so the server can adjust the recharge configuration it
        // returns.
        map["root"] = AppInfoUtils.isDeviceRooted()
        return sendSocketTask(500, map)
    }

    /**
     * 充值前 应该先进行订单预处理，获取渠道商订单号
     * @param method 支付渠道
     * @param productID 商品ID
     * @param productUpdateTime 商品的更新时间
     */
    suspend fun rechargeOrderPre(
        method: Int,
        productID: Int,
        productUpdateTime: Long,
        frontPage: String
    ): BeanResult<BeanOrderPreReply> {
        // A recharge has no target user, so target is 0, while noble orders pass a real targetId.
        return this.orderPre(0,method, productID, productUpdateTime, 501, frontPage)
    }

    suspend fun pointRecords(
        pos: Long, pageSize: Int, month: String
    ): BeanResult<BeanRecordReply<BeanPointRecord>> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize
        map["month"] = month

        // Same shape as coinRecords but on op 509, returning point records instead of coin
        // records.
        return sendSocketTask(509, map)
    }

    /**
     * 获取 提现相关 数据详细信息
     */

    suspend fun getWithdrawalsDetail(recordId: Long): BeanResult<WithdrawalsDetailReply> {
        val map = HashMap<String, Any>()
        map["recordId"] = recordId

        // recordId identifies one withdrawal record, typically taken from an earlier record list.
        return sendSocketTask(511, map)
    }

    /*************************************************************************************下面部分：个人中心相关*********************************************************************************/

    /**
     * 赞或取消赞声音签名
     */
    suspend fun thumbUpVoiceSignature(userId: Long): BeanResult<BeanVoiceSignatureThumbUp> {
        val map = HashMap<String, Any>()
        // The target user goes out under "id", not "userId". The same call toggles the like, and
        // the reply reports the resulting state.
        map["id"] = userId

        return sendSocketTask(46, map)
    }


    /**
     * 是否有赞声音签名
     */
    suspend fun voiceSignatureThumbUpStatus(userId: Long): BeanResult<BeanVoiceSignatureThumbUp> {
        val map = HashMap<String, Any>()
        map["id"] = userId

        // Same "id" key as thumbUpVoiceSignature but on op 47, so it only reads the state.
        return sendSocketTask(47, map)
    }

    /**
     * 相册 相关
     */
    /**
     * 把照片 添加进相册
     * @param photoUrl 照片地址
     */
    suspend fun addPhoto2Album(photoUrl: String): BeanResult<BeanPhotoAddReply> {
        val map = HashMap<String, Any>()
        // The photo is referenced by its already uploaded URL under "src".
        map["src"] = photoUrl

        return sendSocketTask(600, map)
    }

    /**
     * 删除 相册中指定位置的照片
     * @param position 要删除照片所在位置
     */
    suspend fun delPhotoInAlbum(position: Long): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // Deletion is by album position, not by photo id, so the position must come from the
        // currently loaded list.
        map["position"] = position

        return sendSocketTask(601, map)
    }

    /**
     * 移动照片到指定 位置
     * @param photoId 要移动的照片ID
     * @param targetPos 目标位置
     */
    suspend fun movePhotoInAlbum(photoId: Long, targetPos: Int): BeanResult<Any?> {
        val map = HashMap<String, Any>()
        map["changeId"] = photoId
        // The photo is named by its id under "changeId", while the destination is a position. The
        // two keys mix an id and an index.
        map["position"] = targetPos

        return sendSocketTask(603, map)
    }

    /**
     * 获取 实名照片
     * @param userId 玩家ID
     */

    suspend fun getRealPhotos(userId: Long): BeanResult<BeanPhotoReply> {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // Real-name photos (op 605) are separate from the album list fetched with op 604.
        return sendSocketTask(605, map)
    }

    /**
     * 获取 相册 照片列表
     * @param userId 要查询的目标ID
     * @param pageSize 分页拉取 页大小
     * @param pos 起始位置
     */
    suspend fun getPhotosAlbum(userId: Long, pos: Long, pageSize: Int): BeanResult<BeanRealPhotoReply> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["pos"] = pos
        map["size"] = pageSize

        // Paged with pos/size like the other lists, but the reply type is BeanRealPhotoReply.
        return sendSocketTask(604, map)
    }

    /**
     * 获取 个人档案 的守护列表
     */
    suspend fun getPersonalGuardList(userId: Long, pos: Long, size: Long, type: Int): BeanResult<GuardListReply> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = size
        map["userId"] = userId
        map["t"] = type
        // Identical to getGuardList on op 194 except for ft = 1, which is the only thing setting
        // the personal-profile variant apart.
        map["ft"] = 1

        return sendSocketTask(194, map)
    }

    /** 获取 守护相关列表
     * @param pos 起始位置
     * @param size 请求数量
     * @param userId 目标ID
     * @param type 守护类型
     */
    suspend fun getGuardList(userId: Long, pos: Long, size: Long, type: Int): BeanResult<GuardListReply> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = size
        map["userId"] = userId
        map["t"] = type

        // Sends no "ft" key, unlike getPersonalGuardList. size is a Long here, while most other
        // paged calls use Int.
        return sendSocketTask(194, map)
    }

    /**
     * 喜欢某人
     */
    suspend fun likeUser(targetId: Long): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["targetId"] = targetId

        // Only the target is sent; the liking user is not part of the map.
        return sendSocketTask(154, map)
    }

    /**
     * 获取 成为守护的条件
     */
    suspend fun getGuardBecomeCondition(userId: Long): BeanResult<GuardCondition> {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // Fetch this before guardBecome, so the user can be shown what becoming a guard requires.
        return sendSocketTask(196, map)
    }

    /**
     * 成为守护者
     * @param userId 守护ID 或者被守护ID
     */
    suspend fun guardBecome(userId: Long): BeanResult<GuardBecomeReply> {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // Per its doc, userId can be either side of the guard relation, and the server resolves
        // which one.
        return sendSocketTask(197, map)
    }

    /**
     * 用户申请 注销账号
     */
    suspend fun accountCancel(): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // Sends an empty map with no user id. cancelAccountCancel, by contrast, passes the userId
        // explicitly.
        return sendSocketTask(49, map)
    }

    /**
     * 在冷却期内  用户可以通过此接口恢复账号
     */
    suspend fun cancelAccountCancel(userId: Long): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // Works only during the cooldown described above; outside it, the server's code and msg
        // report the outcome.
        return sendSocketTask(60, map)
    }

    /**
     * 解除守护
     */
    suspend fun guardClear(guardUserId: Long, beGuardUserId: Long): BeanResult<GuardClearReply> {
        val map = HashMap<String, Any>()
        map["userId"] = guardUserId
        // The guard goes under "userId" and the guarded user under "targetId". Swapping the
        // arguments would swap the roles.
        map["targetId"] = beGuardUserId

        return sendSocketTask(195, map)
    }

    /**
     * 隐藏守护
     */
    suspend fun guardAnonymous(guardUserId: Long, anonymous:Boolean): BeanResult<GuardClearReply> {
        val map = HashMap<String, Any>()
        map["userId"] = guardUserId
        // Reuses GuardClearReply as its reply type. anonymous true hides the guard and false shows
        // it.
        map["anonymous"] = anonymous

        return sendSocketTask(198, map)
    }

    /**
     * google支付凭据提交
     * @param op 验证通道
     * @param token 凭据
     * @param preOrder 服务器给的预订单号
     */
    suspend fun googleVerify(op:Int,token: String, preOrder:String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["token"] = token
        map["orderNo"] = preOrder
        // Unlike the other calls, the op is not fixed here but supplied by the caller, so one
        // method serves several verification channels.
        return sendSocketTask(op, map)
    }

    /**
     * 问候 上传自己的语音 或者删除自己的语音
     */
    suspend fun greetingsAction(type: Int, content: String, duration:Int, operate:Int): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["operate"] = operate
        map["type"] = type
        map["content"] = content
        map["duration"] = duration
        // operate chooses between upload and delete on the same op 1301. content and duration are
        // sent in both cases.
        return sendSocketTask(1301, map)
    }

    /**
     * 输入邀请码
     */
    suspend fun fillInInviteCode(code: String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["inviteCode"] = code
        // The code is sent unchanged; checking it is left to the server.
        return sendSocketTask(1311, map)
    }

    /**
     * 上传错误日志
     * @param url 错误日志地址
     */
    suspend fun uploadErrorLogUrl(url: String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["url"] = url
        // Only the URL of an already uploaded log is sent, not the log itself.
        return sendSocketTask(1310, map)
    }

    /*************************************************************************************下面部分：营销相关*********************************************************************************/

    /**
     * 获取 闺蜜的 互送列表
     */

    suspend fun coupleMyList(pos: Long, pageSize: Int): BeanResult<BeanCoupleReply> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize

        // Paged with pos/size on op 213, returning a BeanCoupleReply.
        return sendSocketTask(213, map)
    }

    /**
     * 获取最新的亲密榜
     */
    suspend fun getCoupleRankLastTop(week: Boolean): BeanResult<CoupleRankLastTopReply> {
        val map = HashMap<String, Any>()
        map["week"] = week

        // week switches between the weekly list and the other period on the same op 215.
        return sendSocketTask(215, map)
    }

    /**
     * 获取 亲密榜
     */
    suspend fun getCoupleRank(week: Boolean, size: Int, pos: Int): BeanResult<CoupleRankReply> {
        val map = HashMap<String, Any>()
        map["week"] = week
        map["size"] = size
        // pos is an Int here, while most other paged calls use Long.
        map["pos"] = pos

        return sendSocketTask(216, map)
    }
    /**
     * 自定义字段查询用户信息
     */
    suspend fun queryPersonalProfileByDefined(
        ids: List<Long>,
        filed: List<Int>,
        isAll: Boolean = false,
        source: String = ProfileSource.INDEX.source
    ): BeanResult<ProfileByDefinedReply?> {
        val map = HashMap<String, Any>()
        map["source"] = source
        // isAll defaults to false here, unlike queryPersonalProfile, where it follows whether the
        // field list is empty. The list goes out under "field" for a batch of ids.
        map["all"] = isAll
        map["field"] = filed
        map["ids"] = ids

        return sendSocketTask(1502, map)
    }

    /**
    Vip 相关
     */
    /**
     * 获取未激活的vip规则列表
     * @param pos 起始下标
     * @param size 数量
     * @param targetVipId 目标ID
     */
    suspend fun getUnActiveVipList(pos: Int, size: Int, targetVipId:Int? = 0): BeanResult<VipListReply> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = size
        // A null or 0 targetVipId leaves out the "vip" key. For example, getUnActiveVipList(0, 20)
        // sends {pos=0, size=20}, and getUnActiveVipList(0, 20, 5) also sends vip=5.
        targetVipId?.let {
            if(it!=0) {
                map["vip"] = it
            }
        }

        return sendSocketTask(3650, map)
    }

    /**
     * Vip 激活
     * @param id vip的 type
     */
    suspend fun activeVip(id:Int): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // Per the doc, id is the vip type, not a record id.
        map["id"] = id

        return sendSocketTask(3651, map)
    }

    /**
     * Vip 兑换
     * @param targetVip 想要兑换的vip的 type
     * @param ids 保留的目标ID
     * @param useCur 是否使用了当前选择的 vip 作为兑换
     */
    suspend fun exchangeVip(targetVip:Int, ids:ArrayList<Long>, useCur:Boolean): BeanResult<ExchangeVipReply> {
        val map = HashMap<String, Any>()
        map["vip"] = targetVip
        // ids is the list of target ids to keep, sent as an ArrayList. useCur says whether the
        // currently selected vip counts toward the exchange.
        map["ids"] = ids
        map["useCur"] = useCur

        return sendSocketTask(3653, map)
    }

    /*************************************************************************************绑定部分*********************************************************************************/
    /**
     * 账号绑定 解绑相关
     */

    /**
     *@param type 绑定类型
     */
    suspend fun unBind(type:Int): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // Ops 36 carries unBind, bind, emailUnbind and emailBind. This variant sends only the type
        // with unbind = true.
        map["t"] = type
        map["unbind"] = true

        return sendSocketTask(36, map)
    }

    suspend fun bind(type:Int, authCode: String): BeanResult<BindReply> {
        val map = HashMap<String, Any>()
        map["t"] = type
        map["code"] = authCode
        // unbind = false together with "code" makes this a bind. The BindReply is returned only
        // for the bind variants.
        map["unbind"] = false

        return sendSocketTask(36, map)
    }

    suspend fun emailUnbind(type: Int, email:String, code:String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["t"] = type
        map["email"] = email
        map["code"] = code
        // Email unbinding adds "email" and "code" to the unbind request on the same op.
        map["unbind"] = true

        return sendSocketTask(36, map)
    }

    /**
     *绑定两个账号
     * @param targetId 目标账号ID
     */
    suspend fun bingMerge(targetId: Long): BeanResult<Any> {
        val map = HashMap<String, Any>()
        // A separate op (37) merges with the target account rather than binding a third-party
        // login.
        map["targetId"] = targetId

        return sendSocketTask(37, map)
    }

    /**
     * 邮箱号绑定
     * @param type 绑定类型
     * @param email 邮箱号
     * @param authCode 通过邮箱验证请求获取的验证码
     * @param password 密码
     */
    suspend fun emailBind(type: Int, email: String, password: String, authCode: String): BeanResult<BindReply> {
        val map = HashMap<String, Any>()
        map["t"] = type
        map["code"] = authCode
        map["email"] = email
        map["password"] = password
        // Email binding is the only op-36 call that also sends a password.
        map["unbind"] = false

        return sendSocketTask(36, map)
    }

    /**
     * 获取已绑定的列表
     */
    suspend fun getBindList(): BeanResult<BindListReply> {
        // Returns the current bindings, so the screen can show the results after bind or unBind.
        return sendSocketTask(38, null)
    }

    /**
     * 通知服务器 上传日志了
     */
    suspend fun customerUploadLog(userId: Long, date: String): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        // date is sent as a string, and it is assumed to name the day of the uploaded log.
        map["date"] = date

        return sendSocketTask(3807, map)
    }

    /*************************************************************************************下面部分：申请配对部分*********************************************************************************/

    /**
     * 申请 配对相关数据
     */
    suspend fun reqShippingList(pos: Long, pageSize: Int): BeanResult<BeanPage<BeanUserInfo>> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize

        // Paged list on op 550 returning plain BeanUserInfo entries.
        return sendSocketTask(550, map)
    }

    /**
     * 获取 充值相关配置 V2版本
     */
    suspend fun getRechargeInfoV2(country:String = ""): BeanResult<BeanRechargeInfoV2Reply> {
        val map = HashMap<String, Any>()
        map["root"] = AppInfoUtils.isDeviceRooted()
        // country is always sent, defaulting to the parameter's default when the caller gives
        // none. The root flag is sent as in getRechargeInfo.
        map["country"] = country

        return sendSocketTask(520, map)
    }

    /*************************************************************************************BFF Banner询问*********************************************************************************/

    /**
     * 请求 首页展示 用户数据
     */
    suspend fun reqBannerShippingList(): BeanResult<BeanBannerShipping> {
        val map = HashMap<String, Any>()

        // Sends an empty map on op 254.
        return sendSocketTask(254, map)
    }



    /*************************************************************************************下面部分：关系相关*********************************************************************************/

    /**
     * 获取 关系列表
     */
    suspend fun reqRelationshipList(
        userId: Long,
        size: Long,
        pos: Long
    ): BeanResult<BeanRelationshipReply> {
        val map = HashMap<String, Any>()
        map["size"] = size
        map["pos"] = pos
        map["userId"] = userId

        // Paged by size/pos for the given user on op 223.
        return sendSocketTask(223, map)
    }

    suspend fun removeMyCouple(): BeanResult<Any> {
        // Takes no target, so it acts only on the caller's own couple.
        return sendSocketTask(212, null)
    }

    /**
     * 请求 配对关系窗口的信息
     */
    suspend fun reqCoupleInfo(userId: Long): BeanResult<CoupleInfoItem2> {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // Fetches the couple window data for one user on op 209.
        return sendSocketTask(209, map)
    }

    /**
     * 用户的亲密值以及相关数据的查询
     */
    suspend fun myIntimacyList(pos: Long, pageSize: Long): BeanResult<CoupleRankReply2> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize

        // pageSize is sent as "size" like everywhere else. The reply type is shared with
        // myIntimacyListV3.
        return sendSocketTask(214, map)
    }

    suspend fun myIntimacyListV3(pos: Long, pageSize: Long): BeanResult<CoupleRankReply2> {
        val map = HashMap<String, Any>()
        map["pos"] = pos
        map["size"] = pageSize

        // Same parameters and reply type as myIntimacyList, differing only in op 7450.
        return sendSocketTask(7450, map)
    }


    suspend fun removeRelationship(targetId: Long): BeanResult<Any> {
        val map = HashMap<String, Any>()
        map["targetId"] = targetId

        // Removes the relationship with the given target on op 222.
        return sendSocketTask(222, map)
    }

    /**
     * 获取 最后一期鲜花榜单
     */
    suspend fun getBffRankLastTop(week: Boolean): BeanResult<BffRankLastTopReply> {
        val map = HashMap<String, Any>()
        map["week"] = week

        // The week flag works as in getCoupleRankLastTop, but for the flower ranking on op 227.
        return sendSocketTask(227, map)
    }

    /**
     * 获取 鲜花榜单
     */
    suspend fun getBffRank(week: Boolean, size: Int, pos: Int): BeanResult<BffRankReply> {
        val map = HashMap<String, Any>()
        map["week"] = week
        map["size"] = size
        map["pos"] = pos

        // The flower ranking on op 224 uses the same week/size/pos shape as getCoupleRank.
        return sendSocketTask(224, map)
    }


    /*************************************************************************************下面Banner获取部分*********************************************************************************/
    /**
     * 获取 Banner 数据
     * @param bannerType Banner 类型
     */
    suspend fun getBanner(bannerType: Int): BeanResult<BannerList> {
        val map = HashMap<String, Any>()
        map["bt"] = bannerType

        // This is the only request here that passes isUrgent = false. Every other call keeps
        // sendSocketTask's default.
        return sendSocketTask(256, map, isUrgent = false)
    }

    /**
     * 获取 一些 其他的一些数据结构
     */
    // 获取收费列表
    suspend fun getUserSettingFeeList(): BeanResult<BeanChargeRuleList> {
        // Read-only list of charge rules used by the fee settings.
        return sendSocketTask(707, null)
    }

    // 获取 我的界面 相关数据
    suspend fun getMyPageData(): BeanResult<BeanMyPage> {
        // Fetches the data for the "mine" page in one call with no parameters.
        return sendSocketTask(149, null)
    }

    suspend fun getWalletInfo(): BeanResult<BeanWallet> {
        // Fetches wallet data with no parameters.
        return sendSocketTask(503, null)
    }

    // 退出登录
    suspend fun accountLogout(): BeanResult<Any> {
        // This is the only call that overrides outTime, setting 3_000L, so logout does not wait as
        // long as the default allows.
        return sendSocketTask(5, null, outTime = 3_000L)
    }

    /**
     * 获取打招呼列表
     */
    suspend fun greetingsList(): BeanResult<BeanUserPickupReply> {
        // The greetings list (op 1300) is what greetingsAction on op 1301 edits.
        return sendSocketTask(1300, null)
    }

    /**
     * 获取 币商状态
     */
    suspend fun getCoinMerchantStatus(): BeanResult<JsonElement> {
        // Returns a raw JsonElement rather than a bean, so callers parse the status themselves.
        return sendSocketTask(710, null)
    }


    suspend fun getCoupleRankRewards(): BeanResult<CoupleRankRewardsReply> {
        // Fetches the couple ranking rewards with no parameters.
        return sendSocketTask(217, null)
    }


    /**
     * 亲密榜配置信息请求
     */
    suspend fun getCoupleRankConfig(): BeanResult<CoupleRankConfigReply> {
        // Fetches the couple ranking configuration on op 7451.
        return sendSocketTask(7451, null)
    }

    /**
     * 定制币种请求
     */
    suspend fun getRelationshipCustomCoin(): BeanResult<BeanRelationshipCustomCoinReply> {
        // Fetches the custom currency data for relationships with no parameters.
        return sendSocketTask(226, null)
    }
}
