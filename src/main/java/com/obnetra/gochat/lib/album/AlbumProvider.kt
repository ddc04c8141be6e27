/*
 * Connects the album picker to callers that hold an android.webkit ValueCallback. choosePhoto
 * opens an image-only picker with no edit, crop or compression, and onActivityResult turns the
 * picker's result into file Uris for that callback. The class is registered with ARouter under
 * "/i_album/main", and the caller must route the activity result of the launch back into
 * onActivityResult.
 */
package com.obnetra.gochat.lib.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.provider.IAlbumProvider
import java.io.File

@Route(path = "/i_album/main")
class AlbumProvider : IAlbumProvider {

    override fun init(context: Context?) {
    }

    override fun choosePhoto(
        activity: AppCompatActivity,
        requestCode: Int,
        max: Int,
        min: Int
    ) {
        AlbumPicker.Builder(activity)
            .maxNum(max)
            .minNum(min)
            .pickVideo(false)
            .requestCode(requestCode)
            .enableEdit(false)
            .isOriginalControl(false)
            .isGif(true)
            .enableCrop(false)
            .enableCompress(false)
            .showCropGrid(false)
            .pick()
    }

    override fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        filePathCallback: ValueCallback<Array<Uri>>?
    ) {
        // Any result other than RESULT_OK, a cancel included, still answers the callback, with
        // null, so the waiting side always gets a reply.
        if (resultCode == Activity.RESULT_OK) {
            val resultList = PictureSelector.obtainMultipleResult(data)!!
            val results = resultList.map { Uri.fromFile(File(it.finalPath)) }
            filePathCallback?.onReceiveValue(results.toTypedArray())
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }
}
