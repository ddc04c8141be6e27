/*
 * Gathers device, SIM, network and app identifiers into maps for reporting, and persists some of
 * them in the "deviceInfo" preferences. getDeviceInfoMap builds the main map from the individual
 * getters and adds only the optional identifiers that came back non-empty. getLoginRisk builds a
 * second, smaller map from VPN or proxy use, SIM country code, time zone and system language. The
 * object's init block fills mediaId from the DRM unique id in a launched block, and
 * getDeviceInfoMap reads whatever mediaId holds at the moment it is called.
 */
package com.obnetra.gochat.lib.base.utils

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.utils.guid.GUtils
import com.obnetra.gochat.lib.channel.PushHelper
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib_track.TrackHelper
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil
import com.snail.antifake.jni.EmulatorDetectUtil
import com.tencent.mars.xlog.Mloger
import java.util.HashMap
import java.util.UUID

object AppInfoUtils {

    fun isAppForeground() = isAppForeground
    fun setAppForeground(value: Boolean) { isAppForeground = value }
    /**
     * The JvmName annotations give this property's accessors different JVM names from the explicit
     * isAppForeground() and setAppForeground() functions, so their signatures do not clash; the
     * setter is restricted to the module.
     */
    @get:JvmName("isAppForegroundValue")
    @set:JvmName("isAppForegroundValueSet")
    var isAppForeground: Boolean = false
        internal set

    fun getDeviceId() = deviceId
    /**
     * Nothing is stored here: every read calls PushHelper.getTokenId() again.
     */
    @get:JvmName("deviceIdValue")
    @JvmStatic
    val deviceId: String
        get() = PushHelper.getTokenId()
    @JvmStatic
    fun getChannel(): String {
        return MetaDataUtils.getMetaDataInApp("MO_DATA_CHANNEL")
    }
    @JvmStatic
    fun getImei(): String {
        // checkSelfPermission returns a negative value when READ_PHONE_STATE is not granted, so
        // without the permission the IMEI is never read and "" is returned.
        return if (ActivityCompat.checkSelfPermission(
                Utils.getApp(),
                READ_PHONE_STATE
            ) < 0
        ) {
            ""
        } else if(PhoneUtils.getIMEI().isNullOrEmpty()){
            ""
        } else {
            PhoneUtils.getIMEI()
        }
    }



    fun getUUID(): String {
        // The random UUID is generated once and stored in the "deviceInfo" preferences, so later
        // calls return the same value until that storage is cleared.
        var id = SPUtils.getInstance("deviceInfo").getString(PREF_UNIQUE_ID)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            SPUtils.getInstance("deviceInfo").put(PREF_UNIQUE_ID, id)
        }
        return id
    }
    @JvmStatic
    fun getOaid(): String {
        return ""
    }
    @JvmStatic
    fun getBrand(): String {
        return DeviceUtils.getManufacturer()
    }
    @JvmStatic
    fun getModel(): String {
        return DeviceUtils.getModel()
    }

    @JvmStatic
    fun getAndroidId(): String {
        // The first non-empty Android ID is cached and returned from then on; an empty result is
        // stored but read again on the next call because the emptiness check fails.
        var id = SPUtils.getInstance("deviceInfo").getString("aId")
        if (id.isNullOrEmpty()) {
            id = DeviceUtils.getAndroidID()
            SPUtils.getInstance("deviceInfo").put("aId", id)
        }
        return id
    }
    @JvmStatic
    fun getOsVer(): String {
        return Build.VERSION.RELEASE
    }

    @JvmStatic
    fun hasSimCard(): Boolean {
        Mloger.e("sim card ready=" + PhoneUtils.isSimCardReady())
        return PhoneUtils.isSimCardReady()
    }

    @JvmStatic
    fun isChinaSimCard(): Boolean {
        // Returns true only when the operator name matches one of the three listed strings
        // exactly.
        return when (PhoneUtils.getSimOperatorByMnc()) {
            "中国移动" -> true
            "中国联通" -> true
            "中国电信" -> true
            else -> false
        }
    }

    @JvmStatic
    fun getSimCountryIso(): String {
        val telephonyManager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Keeps the first three digits of the SIM operator code, e.g. "310260" gives "310"; a null
        // or empty code, or any exception, gives "-1".
        val codeMcc = telephonyManager.simOperator ?: return "-1"
        runCatching {
            return when {
                codeMcc.isEmpty() -> "-1"
                codeMcc.length <= 3 -> codeMcc
                else -> codeMcc.subSequence(0, 3).toString()
            }
        }.getOrElse {
            return "-1"
        }
    }

    @JvmStatic
    fun getDeviceInfoMap(reality: Boolean = false): Map<String, Any> {
        // brand, phoneModel, deviceID, oaID, imei, androidID and ip are added only when non-empty,
        // and root only when its check does not throw; the other keys are always present, and
        // netArea also depends on the flag below.
        val deviceInfoMap = HashMap<String, Any>()
        val brand = getBrand()
        if (!brand.isNullOrEmpty()) {
            deviceInfoMap["brand"] = brand
        }
        deviceInfoMap["osVer"] = getOsVer()

        // netArea is set only when the DebugCache flag is on: "-1" without a ready SIM, "460" for
        // a matched operator name, otherwise the SIM code prefix from getSimCountryIso.
        if (DebugCache.instance.isCheckSimCard){
            if (!hasSimCard()) {
                deviceInfoMap["netArea"] = "-1"
            } else {
                if (isChinaSimCard()) {
                    deviceInfoMap["netArea"] = "460"
                } else {
                    deviceInfoMap["netArea"] = getSimCountryIso()
                }
            }
        }


        val model = getModel()
        if (!model.isNullOrEmpty()) {
            deviceInfoMap["phoneModel"] = model
        }

        val deviceId = deviceId
        if (deviceId.isNotEmpty()) {
            deviceInfoMap["deviceID"] = deviceId
        }
        val oaID = getOaid()
        if (!oaID.isNullOrEmpty()) {
            deviceInfoMap["oaID"] = oaID
        }

        val imei = getImei()
        if (!imei.isNullOrEmpty()) {
            deviceInfoMap["imei"] = imei
        }
        val androidId = getAndroidId()
        if (!androidId.isNullOrEmpty()) {
            deviceInfoMap["androidID"] = androidId
        }
        val localIp = (DomainHelper.instance.localIP.takeIf { it.isNotEmpty() })
        if (localIp != null) {
            deviceInfoMap["ip"] = localIp
        }

        deviceInfoMap["sensor"] = MODataHelper.getPresetProperties()
        deviceInfoMap["appId"] = GUtils.getGuid()
        deviceInfoMap["emulator"] = AndroidDeviceIMEIUtil.isRunOnEmulator(BaseApp.instance().applicationContext)
        deviceInfoMap["reality"] = reality
        deviceInfoMap["gaid"] = TrackHelper.getGoogleId()
        // mediaId keeps its initial "" until the block launched in init has assigned it.
        deviceInfoMap["mediaId"] = mediaId
        // If the root check throws, the stack trace is printed and the "root" key is left out.
        try {
            deviceInfoMap["root"] = DeviceUtils.isDeviceRooted()
        }catch (e:Exception){
            e.printStackTrace()
        }
        deviceInfoMap["vphoneEnv"] = isVphoneEnv()

        return deviceInfoMap
    }
    fun isVphoneEnv(): Boolean {
        return AppUtils.isAppInstalled("com.vphonegaga.faqweb")
    }

    val loginRisk @JvmName("loginRiskProperty") get() = getLoginRisk()
    fun getLoginRisk(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // A failure while checking for a VPN is logged and treated as false, so the risk map is
        // still built.
        val usingVPN = runCatching {
            NetworkUtils.isUsingVPN()
        }.onFailure {
            Mloger.e("getLoginRisk isUsingVPN error: $it")
        }.getOrNull()?: false
        val proxy = isProxy()
        Mloger.d("getLoginRisk->usingVPN=$usingVPN,proxy=$proxy")
        // isVpn is true when either a VPN or an HTTP proxy is detected.
        map["isVpn"] = usingVPN || proxy
        val simCountryIso = getSimCountryIso()
        map["simMcc"] = simCountryIso
        Mloger.d("getLoginRisk->SimCountryIso=$simCountryIso")
        map["timeZone"] = TimeZoneUtils.getCurrentTimeZoneToDouble()
        val systemLanguage = LanguageUtils.getSystemLanguage()
        Mloger.d("getLoginRisk->systemLanguage=$systemLanguage")
        map["lang"] = systemLanguage.language
        map["area"] = systemLanguage.country
        return map
    }
    private var mediaId = ""
    /**
     * Changing this key makes getUUID generate and store a new id on devices that already have
     * one.
     */
    private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID_99599"


    private fun getUniqueId(): String {
        // Any Throwable, including a device without this DRM scheme, yields ""; the finally block
        // releases the MediaDrm whenever it was created.
        return try {
            // Device unique id reported by the Widevine DRM module
            val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
            val mediaDrm = MediaDrm(WIDEVINE_UUID)
            try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)?.let {
                    byteArrayToHexStr(it)
                }?:""
            } finally {
                mediaDrm.release()
            }
        }catch (e: Throwable){
            ""
        }

    }

    /**
     * Each byte becomes two uppercase hex characters, e.g. byte -85 masks to 171, giving
     * hexArray[10]='A' and hexArray[11]='B', so "AB".
     */
    private fun byteArrayToHexStr(byteArray: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(byteArray.size * 2)
        for (j in byteArray.indices) {
            val v: Int = byteArray[j].toInt() and 0xff
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0f]
        }
        return String(hexChars)
    }

    fun isDeviceRooted(): Boolean {
        return try {
            return DeviceUtils.isDeviceRooted()
        } catch (_: Exception) {
            false
        }
    }
    /**
     * Runs on first access to the object and starts the mediaId read through mLaunch with MIO.
     */
    init {
        mLaunch(MIO) {
            mediaId = getUniqueId()
            Mloger.d("mediaId $mediaId")
        }
    }

    fun isProxy(): Boolean {
        val proxyHost = System.getProperty("http.proxyHost") // 代理服务器
        // A missing, empty or non-numeric port becomes 0, e.g. "abc" fails toIntOrNull, so isProxy
        // returns false even when a host is set.
        val proxyPort = System.getProperty("http.proxyPort")?.takeIf{it.isNotEmpty()}?.toIntOrNull()?:0 //代理服务器的端口
        Mloger.d("代理地址:${proxyHost} 端口：${proxyPort}")
        return !TextUtils.isEmpty(proxyHost) && proxyPort != 0
    }

    fun getSimMcc():String{
        // Emulator detection is checked first, so on an emulator the SIM state is never queried
        // and "" is returned.
        val isEmulator = EmulatorDetectUtil.isEmulatorFromAll(BaseApp.instance().applicationContext)
        if (isEmulator){
            Mloger.d("isEmulator")
            return ""
        }
        val mContext =  BaseApp.instance().applicationContext
        val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telephonyManager.simOperator
        // Only SIM_STATE_READY reaches the code below; every other state logs and returns "".
        when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_READY ->
                // 有SIM卡
                Mloger.d("getSimOperator()获取的MCC+MNC为：$simOperator")

            TelephonyManager.SIM_STATE_ABSENT -> {
                Mloger.d("没有Sim卡")
                return ""
            }

            TelephonyManager.SIM_STATE_PIN_REQUIRED -> {
                Mloger.d("Sim卡状态锁定，需要PIN解锁")
                return ""
            }


            TelephonyManager.SIM_STATE_PUK_REQUIRED -> {
                Mloger.d("Sim卡状态锁定，需要PUK解锁")
                return ""
            }

            TelephonyManager.SIM_STATE_NETWORK_LOCKED -> {
                Mloger.d("需要网络PIN码解锁")
                return ""
            }

            else -> {
                Mloger.d("其它状态:" + telephonyManager.simState)
                return ""
            }
        }
        // A ready SIM with operator "310260" yields "310"; an operator code of three characters or
        // fewer falls back to the mcc in the resources configuration, which is returned as a
        // number string.
        return when {
            simOperator.length > 3 -> {
                simOperator.substring(0, 3)
            }
            else -> {
                BaseApp.instance().applicationContext.resources.configuration.mcc.toString()
            }
        }
    }

}
