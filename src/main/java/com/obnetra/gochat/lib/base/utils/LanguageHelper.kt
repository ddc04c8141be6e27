/*
 * Keeps the app's display language and a server-synced translation table keyed by Chinese text. A
 * language type (0, 1 or 2) is cached in SPUtils preferences, and each type maps to a Locale that
 * is applied through LanguageUtils. init is called at startup: it reapplies the cached type, or
 * picks one from the system language. setLanguage and setLanguageIndex switch languages, and only
 * a relaunching switch stores the type and restarts MainActivity. syncServiceTranslate merges
 * entries changed on the server into an MMKV-cached JSON list and the in-memory list, which
 * getTranslateValue searches for English or Arabic text.
 */
package com.obnetra.gochat.lib.base.utils

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.R
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.http.BaseHttpApi
import com.obnetra.gochat.lib.base.http.BeanLanguage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import java.util.Locale

object LanguageHelper {
    private const val SP_LANGUAGE = "language"
    private const val SP_LANGUAGE_KEY = "language_type"
    private const val MMKV_KEY_NAME = "translate_1"
    private const val MMKV_KEY_TRANS = "content"

    private val localAr = Locale("ar", "SA")
    private val localEn = Locale.ENGLISH
    private val localZh = Locale.CHINESE
    /**
     * These are the Unicode right-to-left (U+202B) and left-to-right (U+202A) embedding marks,
     * used as prefixes that force the direction of the text after them.
     */
    const val STR_RTL = "\u202b"
    const val STR_LTR = "\u202a"

    /**
     * These type values are stored in preferences, so renumbering them would make stored choices
     * map to the wrong language; -1 means nothing is stored.
     */
    private const val zhType = 0
    private const val enType = 1
    private const val arType = 2
    private val spInstance by lazy { SPUtils.getInstance(SP_LANGUAGE) }

    private fun getCacheLanguage() = spInstance.getInt(SP_LANGUAGE_KEY, -1)

    private fun setCacheLanguage(value: Int) = spInstance.put(SP_LANGUAGE_KEY, value)

    private fun log(content: String) = Log.d("LanguageHelper", content)

    fun init() {
        val code = getCacheLanguage()
        log("app语言类型为${code}")
        // On a first run, an Arabic system picks Arabic and an English system picks English; any
        // other system language, Chinese included, picks Arabic. setLanguage with false applies
        // the locale but does not store the type, so this branch runs again on later starts until
        // a relaunching setLanguage call stores one.
        if (code == -1) {
            val language = LanguageUtils.getSystemLanguage().language
            when (language) {
                localAr.language -> {
                    setLanguage(arType, false)
                }

                localEn.language -> {
                    setLanguage(enType, false)
                }

                else -> {
                    setLanguage(arType, false)
                }
            }
        } else if (code == zhType) {
            log("app设置语言为简体中文缓存")
            val local = Locale.SIMPLIFIED_CHINESE
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        } else if (code == enType) {
            log("app设置语言为英语缓存")
            val local = localEn
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        } else if (code == arType) {
            log("app设置语言为阿语缓存")
            val local = localAr
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        } else {
            val local = localAr
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        }
    }

    fun setLanguage(type: Int, isRelaunchApp: Boolean = true) {
        // Choosing the stored type does nothing, so it neither relaunches nor reloads config. A
        // stored -1 never matches, so first-run calls always go through.
        if (type == getCacheLanguage()) return
        if (type == zhType) {
            log("app设置语言为简体中文")
            val local = Locale.SIMPLIFIED_CHINESE
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        } else if (type == enType) {
            log("app设置语言为英语")
            val local = localEn
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        } else if (type == arType) {
            log("app设置语言为阿语")
            val local = localAr
            if (!LanguageUtils.isAppliedLanguage(local)) {
                LanguageUtils.applyLanguage(local, false)
            }
        }
        // The type is persisted only here. After that, configs are reloaded, stickers are cleared,
        // and MainActivity is started by class name in a fresh task, so every screen is rebuilt
        // under the new locale.
        if (isRelaunchApp) {
            setCacheLanguage(type)
            //重置接口
            GlobalConfig.getInstance().initConfig()
            GlobalConfig.getInstance().initLoginConfig(null)
            AroHelper.Dating.getDatingProvider().clearSticker()
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    Utils.getApp(),
                    "com.valtador.hlah.ui.MainActivity"
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is needed to start an activity from the application context. Together with
            // CLEAR_TASK, it removes the activities of the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            BaseApp.instance().startActivity(intent)
        }
    }

    /**
     * JvmName renames the generated getter, which would otherwise clash with the function of the
     * same JVM name. The same pattern is used for isEnglish, strLR, nowLanguage and languageList.
     */
    val isRtl @JvmName("isRtlProperty") get() = isRtl()
    fun isRtl(): Boolean =
        (TextUtilsCompat.getLayoutDirectionFromLocale(getNowLanguage()) == ViewCompat.LAYOUT_DIRECTION_RTL)

    /**
     * Only zh and en are matched by language code; every other language maps to the Arabic type,
     * so French "fr" gives 2.
     */
    fun Locale.toType(): Int {
        return when (this.language) {
            localZh.language -> {
                zhType
            }

            localEn.language -> {
                enType
            }

            else -> {
                arType
            }
        }
    }

    /** toType(locale): the same as locale.toType(). */
    @JvmName("toTypeOf")
    fun toType(locale: Locale): Int = locale.toType()

    val isEnglish @JvmName("isEnglishProperty") get() = isEnglish()
    fun isEnglish(): Boolean {
        // Only the language code is compared, so en_US and en_GB both count as English here.
        val language = LanguageUtils.getAppliedLanguage().language
        return language == localEn.language
    }

    val strLR @JvmName("strLRProperty") get() = getStrLR()
    fun getStrLR(): String {
        return if (isRtl()) STR_RTL else STR_LTR
    }

    val nowLanguage @JvmName("nowLanguageProperty") get() = getNowLanguage()
    fun getNowLanguage(): Locale =
        LanguageUtils.getAppliedLanguage()

    val languageList @JvmName("languageListProperty") get() = getLanguageList()
    /**
     * List positions are 0 Arabic and 1 English, plus 2 Chinese in debug builds only.
     * setLanguageIndex and getNowLanguagePosition both rely on this order.
     */
    fun getLanguageList(): List<Pair<Int, String>> {
        val list = mutableListOf(
            Pair(arType, R.string.base_lang_ar.string()),
            Pair(enType, R.string.base_lang_en.string()),
        )
        if (AppUtils.isAppDebug()) {
            list.add(Pair(zhType, "简体中文"))
        }
        return list
    }

    fun setLanguageIndex(position: Int) {
        // An out-of-range position is ignored.
        getLanguageList().getOrNull(position)?.let {
            setLanguage(it.first, true)
        }
    }

    fun getNowLanguagePosition(): Int {
        val list = getLanguageList().map { it.first }
        val nowLanguage = getNowLanguage()
        val type = nowLanguage.toType()
        // This returns -1 when the applied type is not listed. For example, Chinese applied in a
        // release build gives type 0, which is absent from the list.
        return list.indexOf(type)
    }

    /**
     * This list is filled lazily from MMKV by getServiceTranslateList, or replaced wholesale by
     * syncServiceTranslate.
     */
    private val translates = mutableListOf<BeanLanguage>()

    fun syncServiceTranslate() {
        mLaunch {
            val lastTime = MMKVHelper.get(MMKV_KEY_NAME).getLong("lastTime")
            // The stored lastTime is sent so the server returns only entries changed since the
            // last sync.
            val result = BaseHttpApi.syncServiceTranslate(lastTime)
            if (result.ok) {
                val data = result.data
                if (data != null) {
                    // The new timestamp is saved even when the returned list is empty.
                    MMKVHelper.get(MMKV_KEY_NAME).put("lastTime", data.lastSyncTime)
                    val list = data.list
                    if (!list.isNullOrEmpty()) {
                        val cacheStr = MMKVHelper.get(MMKV_KEY_NAME).getString(MMKV_KEY_TRANS)
                        val gson = Gson()
                        var parsed: MutableList<BeanLanguage>? = null
                        // Cached JSON that is empty or fails to parse is treated as an empty list,
                        // so the merge starts from the server entries alone.
                        if (!TextUtils.isEmpty(cacheStr)) {
                            try {
                                parsed = gson.fromJson<MutableList<BeanLanguage>>(
                                    cacheStr,
                                    object : TypeToken<MutableList<BeanLanguage>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val cacheList = parsed ?: mutableListOf()
                        // Older entries with the same cn are removed before new ones are appended,
                        // and lookups take the first match.
                        val newCns = list.map { it.cn }.toSet()
                        // Example: cache [A("好"), B] plus server [A'("好")] becomes [B, A'].
                        cacheList.removeAll { it.cn in newCns }
                        cacheList.addAll(list)
                        // The in-memory list is replaced before the merged list is written back to
                        // MMKV.
                        translates.clear()
                        translates.addAll(cacheList)
                        MMKVHelper.get(MMKV_KEY_NAME)
                            .put(MMKV_KEY_TRANS, JsonUtils.toJsonData(cacheList))
                    }
                }
            }
        }
    }

    fun View.renderRtl() {
        if (LanguageHelper.isRtl()) {
            // A negative scaleX mirrors the view horizontally; in LTR the scale is left untouched.
            scaleX = -1f
        }
    }

    /** renderRtl(view): the same as view.renderRtl(). */
    @JvmName("renderRtlOf")
    fun renderRtl(view: View) = view.renderRtl()

    fun getTranslateValue(value: String): String {
        //中文不需要翻译
        if (getNowLanguage() == Locale.SIMPLIFIED_CHINESE) {
            return value
        }
        val serviceTranslateList = getServiceTranslateList()
        // The match is exact: en_US does not equal Locale.ENGLISH, and Arabic must be exactly
        // ar_SA. Any other locale returns the Chinese text unchanged.
        when (getNowLanguage()) {
            Locale.ENGLISH -> {
                // The first entry whose cn matches is used; a missing entry or a null en falls
                // back to the source text.
                return serviceTranslateList.firstOrNull { it.cn == value }?.en ?: value
            }

            Locale("ar", "SA") -> {
                return serviceTranslateList.firstOrNull { it.cn == value }?.ar ?: value
            }

            else -> {
                return value
            }
        }
    }

    fun getServiceTranslateList(): List<BeanLanguage> {
        // Loading happens only while the list is empty, so an empty or unparseable cache is read
        // and parsed again on every call.
        if (translates.isEmpty()) {
            val str = MMKVHelper.get(MMKV_KEY_NAME).getString(MMKV_KEY_TRANS)
            val gson = Gson()
            var parsed: MutableList<BeanLanguage>? = null
            if (!TextUtils.isEmpty(str)) {
                try {
                    parsed = gson.fromJson<MutableList<BeanLanguage>>(
                        str,
                        object : TypeToken<MutableList<BeanLanguage>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val list = parsed ?: mutableListOf()
            translates.addAll(list)
        }
        return translates
    }

}
