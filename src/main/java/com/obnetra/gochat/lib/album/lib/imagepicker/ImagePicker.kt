/*
 * Builds a picture-selector request from an ImagePickerConfig and then either launches it or hands
 * it back, and also opens a preview screen for one image. Both pick and goPreview go through
 * commonPick. It stores the config's back callback in the object-wide field, chooses a selector
 * from the context type, then chains fixed style and size settings with the config's options. The
 * stored callback stays until the next pick or resetBackCallback, so only one picker's callback is
 * held at a time.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.obnetra.gochat.lib.album.lib.PictureSelectionModel
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.tools.JumpUtils
import com.obnetra.gochat.lib.tool.R

@Deprecated("这种模式改一个 config 的参数就要重新打所有引入该功能的aar,参数也不明晰，改用 AlbumPicker")
object ImagePicker {
    /**
     * A single shared slot, overwritten on every commonPick call and cleared only by
     * resetBackCallback; readers get it through backCallback.
     */
    private var mBackCallback: ImagePickerBackCallback? = null
    private val TAG = "ImagePicker"
    val backCallback: ImagePickerBackCallback?
        get() = mBackCallback

    /**
     * Launches the picker and returns null when returnPicker is false, so callers get the model
     * only when they will finish and launch it themselves. A context that is neither a Fragment
     * nor an Activity also yields null, with nothing launched.
     */
    fun pick(context: Context, config: ImagePickerConfig): PictureSelectionModel? {
        var model = commonPick(context, config)
        if (!config.returnPicker) {
            model?.forResult(config.requestCode)
            model = null
        }
        return model
    }

    private fun commonPick(context: Context, config: ImagePickerConfig): PictureSelectionModel? {
        // Set before the context check, so the callback is replaced even when no selector can be
        // built and null is returned.
        setBackCallback(config.backCallback)

        // The context is cast to Any so that a Fragment can be matched. Fragment is tested first,
        // and any other type ends in null.
        var selector: PictureSelector? = when (context as Any) {
            is Fragment -> {
                PictureSelector.create(context as Fragment)
            }
            is Activity -> {
                PictureSelector.create(context as Activity)
            }
            else -> {
                null
            }
        }
        if (selector == null) return null
        // pickVideo widens the media type from images only to all kinds, and below it also enables
        // mixed video and image selection.
        val mimeTypeInt = if (config.pickVideo) PictureMimeType.ofAll() else PictureMimeType.ofImage()
        // openGallery chooses between the album and the camera, using the same media type either
        // way.
        val model = if (config.openGallery) selector.openGallery(mimeTypeInt) else selector.openCamera(mimeTypeInt)
        val style = WeChatPickerConfig.albumWeChatStyle()

        // Fixed values: 3 grid columns, compress quality 90, minimum compress size 100, a video
        // limit of 60 * 5 = 300 seconds, and portrait orientation only.
        model.loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .setPictureStyle(style)
                .setPictureCropStyle(WeChatPickerConfig.cropStyle(style))
                .isWithVideoImage(config.pickVideo)
                .imageSpanCount(3)
                .isReturnEmpty(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(config.isOriginalControl)
                .previewImage(config.enablePreview)
                .previewVideo(config.enablePreview)
                .enableCrop(config.enableCrop)
                .enableEdit(config.enableEdit)
                .compress(config.enableCompress)
                .showCropFrame(config.showCropFrame)
                .isGif(config.isGif)
                .compressQuality(90)
                .showCropGrid(config.showCropGrid)
                .minimumCompressSize(100)
                .videoMaxSecond(60 * 5)
                .setPictureWindowAnimationStyle(WeChatPickerConfig.windowAnimationStyle())
                .setShowSelect(config.showSelect)
                .setMaxSize(config.maxSize)
        Log.d(TAG, Color.parseColor("#FFFFFF").toString() + " -1" + "CropCropCrop = " + WeChatPickerConfig.cropStyle(style))
        model.isCamera(config.isCamera)
        if (config.isFromChat) {
            model.setIsFromChat(true)
        }
        // In single mode the config's max and min counts are not applied.
        if (config.isSingleMode) {
            // single selection mode
            model.selectionMode(1)
        } else {
            model.maxSelectNum(config.maxNum)
            model.minSelectNum(config.minNum)
        }
        // Crop size and aspect ratio are each applied only when both of their values are present;
        // a single value on its own is ignored.
        if (config.cropWidth != null && config.cropHeight != null) {
            model.cropImageWideHigh(config.cropWidth!!, config.cropHeight!!)
        }

        if (config.aspectRatioX != null && config.aspectRatioY != null) {
            model.withAspectRatio(config.aspectRatioX!!, config.aspectRatioY!!)
        }
        model.compressSavePath(config.compressSavePath)
        model.setOutputCameraPath(config.outputCameraPath)
        model?.isSingleDirectReturn(config.isSingleDirectReturn)
        return model
    }

    fun resetBackCallback() {
        setBackCallback(null)
    }

    private fun setBackCallback(callback: ImagePickerBackCallback?) {
        mBackCallback = callback
    }

    /**
     * The pick call launches nothing because returnPicker is true. Its effect here is to replace
     * the stored back callback with the one from this config. A preview screen for the single
     * image is then started directly.
     */
    fun goPreview(context: AppCompatActivity, image: LocalMedia, isFromChat: Boolean?=false) {
        pick(context, ImagePickerConfig(1, returnPicker = true, isSingleMode = true, netImagePicker = true, isCamera = false, isFromChat = isFromChat ?: false))
        val selectList = ArrayList<LocalMedia>()
        selectList.add(image)
        val previewSelectList = ArrayList<LocalMedia>()
        // Copies each item into a second list, so the preview list and the selection list are
        // separate objects holding the same item.
        var i = 0
        val len = selectList.size
        while (i < len) {
            previewSelectList.add(selectList[i])
            i++
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("previewSelectList", previewSelectList)
        bundle.putParcelableArrayList("selectList", selectList)
        bundle.putBoolean("bottom_preview", true)
        bundle.putBoolean("isOriginal", false)
        // Started with request code 69. The bundle carries both one-item lists, with bottom
        // preview on and original image off.
        JumpUtils.startPicturePreviewActivity(context, true, bundle, 69)
        // Comes after the start call so that the slide animation applies to this transition.
        context.overridePendingTransition(R.anim.open_anim_up_in2, R.anim.close_anim_down_out2)
    }
}
