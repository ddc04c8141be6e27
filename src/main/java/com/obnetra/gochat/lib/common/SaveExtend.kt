/*
 * Saves images and videos into the device's public DCIM folder and reports the outcome by toast
 * and, for images, by optional callbacks. saveImageFile and saveVideoFile first branch on the URL.
 * Values not starting with "http" are taken as local file paths and copied at once. http(s) URLs
 * are downloaded first: images through ImageLoader inside mLaunch on Dispatchers.IO, videos
 * through DownClient callbacks. The downloaded file then goes to the matching ToGallery helper.
 * Below Android Q that helper copies into DCIM/<dir> and triggers a media scan; from Q on it
 * inserts a pending MediaStore row, streams the bytes and then clears the pending flag.
 */
package com.obnetra.gochat.lib.common

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Overload with no callbacks, so only the toast reports the outcome.
 */
fun saveImageFile(url: String) {
    saveImageFile(url, null, null)
}

fun saveImageFile(
        url: String,
        onSucc: ((String) -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
) {
    // An empty URL fails at once, before any file or network access.
    if (url.isEmpty()) {
        onFailed?.invoke()
        R.string.common_save_fail.toast()
        return
    }
    // Both http and https URLs start with "http" and take the download path below; anything else
    // is copied synchronously on the calling thread.
    if (!url.startsWith("http")) {
        val result = saveImageToGallery(File(url), null)
        if (result != null) {
            onSucc?.invoke(result.absolutePath)
            StringUtils.getString(R.string.common_save_image, result.absolutePath)
                    .toast(false)
        } else {
            onFailed?.invoke()
            R.string.common_save_fail.toast()
        }
        return
    }

    mLaunch {
        try {
            val file = withContext(Dispatchers.IO) {
                ImageLoader.getDefault().downloadUrl(url)
            } ?: run {
                R.string.common_save_fail.toast()
                onFailed?.invoke()
                return@mLaunch
            }
            if (file.exists()) {
                // The extension comes from the URL rather than the downloaded file, so a URL
                // ending in a.png yields a .png gallery name.
                val result = saveImageToGallery(
                        file = file, dirName = null, extension = FileUtils.getFileExtension(url))
                if (result != null) {
                    onSucc?.invoke(result.absolutePath)
                    StringUtils.getString(R.string.common_save_image, result.absolutePath)
                            .toast(false)
                } else {
                    R.string.common_save_fail.toast()
                    onFailed?.invoke()
                }
            } else {
                R.string.common_save_fail.toast()
                onFailed?.invoke()
            }
        } catch (e: Exception) {
            // Any exception from the download or the copy ends in the same failure toast and
            // onFailed.
            R.string.common_save_fail.toast()
            onFailed?.invoke()
        }
    }


}
/**
 * Copies file into DCIM/<dirName> under a fresh name and returns the saved File, or null when the
 * copy, insert or write fails; a null or empty dirName falls back to the app's package name.
 */
fun saveImageToGallery(
        file: File,
        dirName: String?,
        extension:String? = null,
): File? {
    val directoryName = if (TextUtils.isEmpty(dirName)) {
        Utils.getApp().getPackageName()
    } else {
        dirName
    }
    // Name is a fixed prefix, the current time in ms and the extension, e.g. time 123 with
    // extension png gives hlah_123.png.
    val fileName = "hlah_" + System.currentTimeMillis() +"." +( extension?: FileUtils.getFileExtension(file))
    var bos: OutputStream? = null
    var fos :FileInputStream?  = null
    var f :File?  = null
    val buffer  = ByteArray(1024 * 4)
    // Below Android Q a plain file copy is used; a failed copy returns null, and a successful one
    // asks the media scanner to index the new file.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {


        //注意外置内存  需要加权限
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        f =  File(directory, directoryName + "/" +  fileName);
        if (!FileUtils.copy(file,f)) return null
        FileUtils.notifySystemToScan(f)
        return f
    }
    val cv = ContentValues()
    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
    // Uses the external images collection when external storage is mounted, otherwise the internal
    // one.
    val uriFolder =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
    cv.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/" + directoryName
    )
    // IS_PENDING=1 keeps the new row hidden from other apps until its bytes are written and the
    // flag is cleared after the copy loop.
    cv.put(MediaStore.Images.Media.IS_PENDING, 1);


    // If the resolver gives no URI, null is returned before any stream is opened.
    val uri = Utils.getApp().getContentResolver().insert(uriFolder, cv) ?: return null
    try {
        bos = Utils.getApp().getContentResolver().openOutputStream(uri) // 若输入流字段未插入,返回null

        fos = FileInputStream(file)

        var len = 0

        // read returns -1 at end of file; each pass writes only the len bytes actually read.
        while (fos.read(buffer).also { len = it } != -1) {
            bos?.write(buffer, 0, len)
        }
        // cv is cleared so the update changes only IS_PENDING and does not rewrite name, type or
        // path.
        cv.clear()
        cv.put(MediaStore.Images.Media.IS_PENDING, 0);
        Utils.getApp().getContentResolver().update(uri, cv, null, null);
        //获得绝对地址
        return UriUtils.uri2File(uri)
    } catch (e: Exception) {
        // On failure the inserted row is deleted so no half-written pending entry remains.
        Utils.getApp().getContentResolver().delete(uri, null, null)
        e.printStackTrace()
    } finally {
        // Both streams close on success and failure alike; a close error is only printed.
        try {
            fos?.close()
            bos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}
/**
 * Same flow as saveImageFile without callbacks; remote URLs go to DownClient.downVideo, which
 * reports through onSuss with a local path or through onError.
 */
fun saveVideoFile(
        url: String,
) {
    if (url.isEmpty()) {
        R.string.common_save_fail.toast()
        return
    }
    if (!url.startsWith("http")) {
        val result = saveVideoToGallery(File(url), null)
        if (result != null) {
            StringUtils.getString(R.string.common_save_image, result.absolutePath)
                    .toast(false)
        } else {
            R.string.common_save_fail.toast()
        }
        return
    }
    DownClient.getInstance().downVideo(url) {
        onSuss {
            val result = saveVideoToGallery(File(it), null)
            if (result != null) {
                StringUtils.getString(R.string.common_save_image, result.absolutePath)
                        .toast(false)
            } else {
                R.string.common_save_fail.toast()
            }
        }
        onError {
            R.string.common_save_fail.toast()
        }
    }
}

/**
 * Mirrors saveImageToGallery for videos: the extension always comes from the source file, the MIME
 * type is fixed to video/mp4, and rows go into the Video collections.
 */
fun saveVideoToGallery(
        file: File,
        dirName: String?,
): File? {
    val directoryName = if (TextUtils.isEmpty(dirName)) {
        Utils.getApp().getPackageName()
    } else {
        dirName
    }
    val fileName = "hlah_" + System.currentTimeMillis() +"." + FileUtils.getFileExtension(file)
    var bos: OutputStream? = null
    var fos :FileInputStream?  = null
    var f :File?  = null
    val buffer  = ByteArray(1024 * 4)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {


        //注意外置内存  需要加权限
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        f =  File(directory, directoryName + "/" +  fileName);
        if (!FileUtils.copy(file,f)) return null
        FileUtils.notifySystemToScan(f)
        return f
    }
    val cv = ContentValues()
    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    cv.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
    val uriFolder =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else
                MediaStore.Video.Media.INTERNAL_CONTENT_URI
    cv.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/" + directoryName
    )
    cv.put(MediaStore.Video.Media.IS_PENDING, 1);


    val uri = Utils.getApp().getContentResolver().insert(uriFolder, cv) ?: return null
    try {
        bos = Utils.getApp().getContentResolver().openOutputStream(uri) // 若输入流字段未插入,返回null

        fos = FileInputStream(file)

        var len = 0

        while (fos.read(buffer).also { len = it } != -1) {
            bos?.write(buffer, 0, len)
        }
        cv.clear()
        cv.put(MediaStore.Video.Media.IS_PENDING, 0);
        Utils.getApp().getContentResolver().update(uri, cv, null, null);
        //获得绝对地址
        return UriUtils.uri2File(uri)
    } catch (e: Exception) {
        Utils.getApp().getContentResolver().delete(uri, null, null)
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
            bos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}
