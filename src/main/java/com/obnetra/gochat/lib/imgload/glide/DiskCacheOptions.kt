package com.obnetra.gochat.lib.imgload.glide

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.engine.cache.DiskCache

/**
 * Where Glide's disk cache lives and how big it may grow. The defaults are Glide's own: the
 * "image_manager_disk_cache" folder in the app cache dir, 250 MB.
 */
class DiskCacheOptions private constructor(builder: Builder) {

    val diskCacheDirPath: String = builder.diskCacheDirPath
    val diskCacheFolderName: String = builder.diskCacheFolderName
    val diskCacheSize: Long = builder.diskCacheSize

    class Builder {
        var diskCacheDirPath: String = Utils.getApp().cacheDir.path
            private set
        var diskCacheFolderName: String = DiskCache.Factory.DEFAULT_DISK_CACHE_DIR
            private set
        var diskCacheSize: Long = DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong()
            private set

        fun setDiskCacheDirPath(path: String) = apply { diskCacheDirPath = path }

        fun setDiskCacheFolderName(name: String) = apply { diskCacheFolderName = name }

        fun setDiskCacheSize(size: Long) = apply { diskCacheSize = size }

        fun build() = DiskCacheOptions(this)
    }
}
