/*
 * Describes one image-picker session as an immutable set of options. Callers override only what
 * differs, by named arguments or copy(). Defaults cover limits, preview, edit, crop, compress,
 * camera, save paths and an optional back callback. The Chinese-annotated flags switch single
 * features on or off.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker

/**
 * isSingleMode is derived from maxNum only at construction, so ImagePickerConfig(maxNum = 1) gives
 * true. However, ImagePickerConfig().copy(maxNum = 1) keeps false, because copy passes the
 * existing isSingleMode value instead of recomputing it. Set both fields together when changing
 * maxNum through copy().
 */
data class ImagePickerConfig(
    val maxNum: Int = 9,
    val minNum: Int = 0,
    val blackStyle: Boolean = true,
    val openGallery: Boolean = true, // 是否开启图库
    val pickVideo: Boolean = false,
    val enablePreview: Boolean = true, // 是否启用预览
    val enableEdit: Boolean = false, // 是否启动编辑
    val enableCrop: Boolean = false, // 是否启动裁切
    val enableCompress: Boolean = false, // 是否启动压缩
    val showCropGrid: Boolean = true,//是否显示裁剪网格
    val showCropFrame: Boolean = true,//是否显示裁剪框
    val isOriginalControl: Boolean = false, // 是否开启原图
    val isSingleDirectReturn: Boolean = false, // 是否直接返回单选
    val isGif: Boolean = false, //是否显示gif
    val cropWidth: Int? = null,
    val cropHeight: Int? = null,
    val aspectRatioX: Int? = null,
    val aspectRatioY: Int? = null,
    @Deprecated("这个库吗，没有相关功能") val compressPictureFilterSize: Int? = null,
    @Deprecated("这个库吗，没有相关功能") val compressVideoFilterSize: Int? = null,

    @Deprecated("这个库吗，没有相关功能") val thumbnailHeight: Int? = null,
    @Deprecated("这个库吗，没有相关功能") val thumbnailWidth: Int? = null, // 缩略图宽
    val requestCode: Int = 188,
    val maxSize: Long = -1,
    val returnPicker: Boolean = false, // 预览时点击返回是否返回数据
    val compressSavePath: String? = null, // 压缩图片保存路径
    val outputCameraPath: String? = null, // 输出相机图片保存路径
    val backCallback: ImagePickerBackCallback? = null,
    val showSelect: Boolean = true,  // 是否显示选择按钮(false：不显示，只是单纯预览)
    val isCamera: Boolean = false, // 是否允许拍照
    val isFromChat: Boolean = false, // 是否来自聊天场景
    val isSingleMode: Boolean = maxNum == 1,
    val netImagePicker: Boolean = false,
){
}
