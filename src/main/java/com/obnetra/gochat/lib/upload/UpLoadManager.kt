/*
 * Coordinates file uploads: upload lazily creates an ObsSDKLogic, then checkOSSTokenOutTime makes
 * sure credentials and buckets are loaded before the request is handed to that SDK logic. Config
 * comes from memory, or from the MMKV store, or, when missing or near expiry, freshly from the
 * registered IOSSUpLoadConfig listener. Fresh config is saved as compressed JSON plus its server
 * time and expiry, then applied through setOssConfig. The request time, expiry and bucket list are
 * shared between these steps. clear resets them so the next upload starts over.
 */
package com.obnetra.gochat.lib.upload

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.upload.config.UpLoadBuilder
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.StrZipUtil
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpLoadManager {
    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy { UpLoadManager() }

        private const val SP_VERSION = "version"
        private const val SP_OUT_TIME = "out_time"
        private const val SP_REQ_TIME = "req_time"
        private const val SP_NAME = "hlah_obs"
        private const val SP_DATA = "data"
    }

    private var mUpLoadConfigListener: IOSSUpLoadConfig? = null

    private var mNowGetServiceTime = 0L
    /**
     * Zero means no config has been applied in this process; it is set only by setOssConfig and
     * reset by clear.
     */
    private var mReqTime = 0L
    private var mOutTime = 0L
    private val buckets = mutableListOf<BeanBucket>()

    private var mOssSDkLogic: BaseSDKLogic? = null

    private val mMMKV: MMKVHelper
        get() = MMKVHelper.get(SP_NAME)

    @Synchronized
    fun init() {
    }

    /**
     * The reset runs in a coroutine, so it may not be finished when clear returns. Stored MMKV
     * data is kept, so a later upload can restore config from storage.
     */
    fun clear() {
        GlobalScope.launch {
            mNowGetServiceTime = 0L
            mReqTime = 0L
            mOutTime = 0L
            buckets.clear()
            mOssSDkLogic?.clear()
            mOssSDkLogic = null
        }
    }

    fun setUpLoadListener(listener: IOSSUpLoadConfig) {
        this.mUpLoadConfigListener = listener
    }

    private fun checkOSSTokenOutTime(back: (Boolean) -> Unit) {
        // 返回之前先检查过期时间
        var enableReqTime = mReqTime
        var enableOutTime = mOutTime
        if (enableReqTime == 0L) {
            //  去sp中拿数据
            enableReqTime = mMMKV.getLong(SP_REQ_TIME)
        }
        if (enableOutTime == 0L) {
            enableOutTime = mMMKV.getLong(SP_OUT_TIME)
        }
        // Refreshes when nothing is stored or the expiry is within 60000 of serverMillis. For
        // example, serverMillis 1,000,000 and expiry 1,050,000 give 1,060,000 > 1,050,000, so a
        // refresh happens.
        if (enableReqTime == 0L || MTimeUtils.serverMillis + 60000 > enableOutTime) {
            mLaunch {
                // 过期时间点已经达到
                val upLoadBeanConfig = mUpLoadConfigListener?.onUpLoadConfig()
                if (upLoadBeanConfig != null) {
                    // Saving also applies the config, so buckets are filled before back runs.
                    saveData(upLoadBeanConfig)
                    back.invoke(true)
                } else {
                    back.invoke(false)
                }
            }
        } else {
            // The stored times are still valid but memory is empty, so the SDK and buckets are
            // rebuilt from the stored JSON. If that fails, buckets stay empty and upload reports a
            // failure.
            if (mReqTime == 0L) {
                getConfig()?.let(::setOssConfig)
            }
            back.invoke(true)
        }
    }

    private fun setOssConfig(upLoadBeanConfig: BeanUpLoadConfig) {
        mReqTime = upLoadBeanConfig.serverTime
        mOutTime = upLoadBeanConfig.ossConfig.token.expireIn
        // The SDK is initialized only if upload has already created it.
        mOssSDkLogic?.init(
            upLoadBeanConfig.endpoint,
            upLoadBeanConfig.ossConfig.token.accessKeyID,
            upLoadBeanConfig.ossConfig.token.accessKeySecret,
            upLoadBeanConfig.ossConfig.token.token
        )
        // Replaces the list instead of appending, so refreshed config never leaves stale buckets.
        buckets.clear()
        buckets.addAll(upLoadBeanConfig.ossConfig.buckets)
    }

    //region sp操作
    private fun saveData(data: BeanUpLoadConfig) {
        mMMKV.put(SP_REQ_TIME, data.serverTime)
        mMMKV.put(SP_OUT_TIME, data.ossConfig.token.expireIn)
        // getConfig reverses this: it decompresses, then parses.
        mMMKV.put("config", StrZipUtil.compress(JsonUtils.toJsonData(data)))
        setOssConfig(data)
    }

    private fun getConfig(): BeanUpLoadConfig? {
        val dataStr = StrZipUtil.uncompress(mMMKV.getString("config"))
        // A missing or empty entry, or JSON that cannot be parsed, yields null.
        if (TextUtils.isEmpty(dataStr)) {
            return null
        }
        return try {
            Gson().fromJson<BeanUpLoadConfig>(dataStr, object : TypeToken<BeanUpLoadConfig>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    //endregion

    fun upload(build: UpLoadBuilder) {
        if (mOssSDkLogic == null) {
            mOssSDkLogic = ObsSDKLogic()
        }
        checkOSSTokenOutTime {
            if (!it) {
                build.failBack?.invoke(string(R.string.upload_failed_by_oss_init))
                return@checkOSSTokenOutTime
            }
            // Matches on the builder type's type field; a builder with no type only matches a
            // bucket whose type is null.
            val bucket = buckets.find { bucket -> bucket.type == build.type?.type }
            if (bucket == null) {
                build.failBack?.invoke(string(R.string.upload_failed_by_oss_init))
                return@checkOSSTokenOutTime
            }
            if (build.path.isNullOrEmpty() && build.fileByte == null) {
                build.failBack?.invoke(string(R.string.upload_file_path_is_empty))
                return@checkOSSTokenOutTime
            }
            // A name is derived from the file's MD5 only for path uploads; a byte upload without a
            // name keeps an empty name.
            if (build.name.isNullOrEmpty() && build.fileByte == null) {
                build.name = UploadUtils.getUpLoadFileName(build.path!!)
            }
            // With dir "img" and name "a.jpg", op 3930 gives "img/cover/a.jpg" and any other op
            // gives "img/a.jpg". The result is written back into build.name.
            build.name = when (build.op) {
                3930 -> "${bucket.dir}/cover/${build.name}"
                else -> "${bucket.dir}/${build.name}"
            }
            mOssSDkLogic?.upload(build, bucket)
        }
    }
}
