/*
 * Wraps Glide behind a lazily created, process-wide singleton. Image, bitmap, file and cache-path
 * getters build a request on the application context, submit it, and block on the returned future
 * until the load ends. Load failures come back as null instead of exceptions. Most getters send
 * string URLs through DomainUtils.checkDomain, and the Min variants first rewrite the URL with
 * ImgLoaderUtils.getImageUrlAndQualityAndResize. The remaining methods pass pause, resume and
 * clear calls on to Glide, total the size of the disk cache folder, and count reported errors so
 * that repeated failures wipe both caches.
 */
package com.obnetra.gochat.lib.imgload.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.tencent.mars.xlog.Mloger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLoader private constructor() {
    companion object {

        fun getDefault() = default

        @get:JvmName("defaultLoader")
        val default: ImageLoader
            get() {
                // Double-checked locking: the unlocked read serves every call after the first, and
                // the second check inside the lock stops two threads that race on first use from
                // each creating an instance.
                return INSTANCES ?: synchronized(this){
                    INSTANCES ?: ImageLoader().also { INSTANCES = it }
                }
            }

        /**
         * Volatile lets a thread on the unlocked fast path see the instance only after it is fully
         * constructed.
         */
        @Volatile
        private var INSTANCES: ImageLoader? = null
    }

    /**
     * 磁盘缓存设置
     */
    fun diskCacheOptions(): DiskCacheOptions.Builder {
        return DiskCacheOptions.Builder()
    }

    /**
     * Returns the pending future without waiting for it. The single width is used for both sides,
     * so width 200 requests a 200x200 target. Any exception while building the request gives null.
     */
    fun submitUrlDrawable(url: String, width: Int? = null) : FutureTarget<Drawable>? {
        return kotlin.runCatching {
            val put = GlideApp.with(Utils.getApp()).load(DomainUtils.checkDomain(url))
            if(width != null){
                put.submit(width,width)
            }else{
                put.submit()
            }
        }.getOrNull()
    }

    fun getUrlDrawable(url: String?, width: Int? = null):Drawable? {
        // A null url loads nothing and gives null, like a failed load.
        if (url == null) return null
        // A null target, a failed load or an interrupted wait all end as null through runCatching.
        val target = submitUrlDrawable(url, width)
        return kotlin.runCatching {
            target?.get()
        }.getOrNull()
    }

    fun getUrlDrawableMin(url: String?, width: Int? = null):Drawable? {
        if (url == null) return null
        return getUrlDrawable(ImgLoaderUtils.getImageUrlAndQualityAndResize(url), width)
    }

    /**
     * Only a String model passes through checkDomain, and other models go to Glide as they are. If
     * only height is given, it is ignored: width null and height 300 falls through to submit() at
     * the original size.
     */
    fun getUrlBitmap(url: Any?, width: Int? = null, height: Int? = null):Bitmap? {
        return kotlin.runCatching {
            url?.let {
                /// 查看是否有读取优化策略
                var imgUrl:Any? = url
                if(imgUrl is String){
                    imgUrl = DomainUtils.checkDomain(imgUrl)
                }
                /// 开始加载
                with(GlideApp.with(Utils.getApp()).asBitmap().load(imgUrl)) {
                    return@runCatching (if (width != null && height != null) {
                        submit(width, height)
                    } else if (width != null) {
                        submit(width, width)
                    } else {
                        submit()
                    }).get()
                }
            }
        }.getOrNull()
    }

    fun downloadUrl(url: String?) : File? {
        return kotlin.runCatching {
            url?.let {
                // The result is the file Glide downloaded for the checked URL.
                return@runCatching GlideApp.with(Utils.getApp()).download(DomainUtils.checkDomain(it)).submit().get()
            }
        }.getOrNull()
    }

    fun getUrlBitmapMin(url: String, width: Int? = null):Bitmap? {
        return getUrlBitmap(ImgLoaderUtils.getImageUrlAndQualityAndResize(url), width)
    }

    fun getUrlBitmapMin(url: String, width: Int? = null, height: Int? = null):Bitmap? {
        return getUrlBitmap(ImgLoaderUtils.getImageUrlAndQualityAndResize(url), width, height)
    }


    suspend fun getUrlCachePath(url: String, width: Int? = null):String? {
        return getGlideCacheFile(ImgLoaderUtils.getImageUrlAndQualityAndResize(url))
    }

    /**
     * Although this is a suspend function, target.get() blocks whichever thread the caller's
     * dispatcher provides.
     */
    private suspend fun getGlideCacheFile(imageUrl: String): String? {
        val target = GlideApp.with(Utils.getApp())
            .downloadOnly()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .submit()
        return try {
            val cacheFile = target.get()
            // The request is cleared only after get() has returned the file, so the path is read
            // after the target is released.
            GlideApp.with(Utils.getApp()).clear(target) // 取消异步加载
            cacheFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    /**
     * 暂停Glide的请求
     */
    fun pauseRequests(context: Context) {
        GlideApp.with(context).pauseRequests()
    }

    /**
     * 暂停Glide的所有请求
     */
    fun pauseAllRequests(context: Context) {
        GlideApp.with(context).pauseAllRequests()
    }

    fun resumeRequests(context: Context) {
        // The resume is posted to the main looper, so it may run after this method has already
        // returned.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            GlideApp.with(context).resumeRequests()
        }
    }

    fun clearDiskCache(context: Context) {
        GlideApp.get(context).clearDiskCache()
    }

    fun clear(view: View) {
        GlideApp.with(view).clear(view)
    }

    fun clearMemory(context: Context) {
        GlideApp.get(context).clearMemory()
    }

    fun trimMemory(context: Context, level: Int) {
        GlideApp.get(context).trimMemory(level)
    }

    fun getDiskCacheSize(context: Context): Long {
        // The options come from a new Builder with its defaults, and the folder path is the
        // directory path joined to the folder name.
        val diskCacheOptions = diskCacheOptions().build()
        val diskCachePath = diskCacheOptions.diskCacheDirPath
        val diskCacheFolderName = diskCacheOptions.diskCacheFolderName
        val fileName = diskCachePath + File.separator + diskCacheFolderName
        val diskCacheFolder = File(fileName)
        var diskCacheSize: Long = 0
        if (diskCacheFolder.isDirectory) {
            try {
                diskCacheSize = getFileSizes(diskCacheFolder)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            try {
                diskCacheSize = getFileSize(diskCacheFolder)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return diskCacheSize
    }

    /**
     * Sums file sizes recursively. A null listing (unreadable or not a directory) adds 0, and a
     * child that throws while being measured is skipped through continue.
     */
    private fun getFileSizes(f: File): Long {
        var size: Long = 0
        val files = f.listFiles()
        if (files != null) {
            for (childFile in files) {
                size += if (childFile.isDirectory) {
                    getFileSizes(childFile)
                } else {
                    try {
                        getFileSize(childFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                }
            }
        }
        return size
    }

    @Throws(IOException::class)
    private fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            // For a freshly opened FileInputStream on a regular file, available() reports the
            // bytes left from the start, which is the whole file length.
            FileInputStream(file).use { fis ->
                size = fis.available().toLong()
            }
        }
        return size
    }

    private var errResourceCount = 0
    private var errClearCount = 0

    /**
     * 添加错误记录 并且当统计大于 20次报错时候进行清楚
     */
    @Synchronized
    fun setErrResourceMake() {
        // The pre-increment runs inside the log string, so every call counts one error even though
        // the line looks like logging alone.
        Mloger.e("错误记录次数开始统计  错误次数:${++errResourceCount}    错误清空累计次数:${errClearCount}")
        // A clear starts only on the 21st error or later, and at most 4 clears ever run. The count
        // resets when a clear starts.
        if(errResourceCount > 20 && errClearCount<4){
            Mloger.e("图片加载错误统计累计超过20  执行删除重新来")
            errResourceCount = 0
            errClearCount ++
            GlobalScope.launch(Dispatchers.IO){
                clearDiskCache(Utils.getApp())
                withContext(Dispatchers.Main){
                    clearMemory(Utils.getApp())
                }
            }
        }
    }

}
