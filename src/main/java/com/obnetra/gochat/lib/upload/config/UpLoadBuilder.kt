/*
 * Collects what one upload needs and hands it to UpLoadManager. That is a source given as a local
 * path or raw bytes, a file name, a storage type from UpEnum, an optional op value, and callbacks
 * for success, progress, failure, end and cancel. Callers get a Builder from BuilderType, which
 * fixes the type, chain its setters, then call Builder.start. That call copies the Builder's
 * current values into a new UpLoadBuilder and passes it to UpLoadManager.instance.upload. Setter
 * calls made on the Builder afterwards do not reach an upload already started.
 */
package com.obnetra.gochat.lib.upload.config

import com.obnetra.gochat.lib.upload.BeanUploadRes
import com.obnetra.gochat.lib.upload.UpEnum
import com.obnetra.gochat.lib.upload.UpLoadManager

/**
 * Its only constructor takes a Builder and reads every property from it once. No field is checked
 * here, so path and fileByte may both be null or both set.
 */
class UpLoadBuilder(builder: Builder) {

    /**
     * 本地路径
     */
    var path: String? = builder.path

    /**
     * 本地文件 传本地文件 直接上传
     */
    var fileByte: ByteArray? = builder.fileByte

    /**
     * 文件的名字
     */
    var name: String? = builder.name

    /**
     * 存放空间的类型
     */
    var type: UpEnum = builder.type

    /**
     * Passed through unchanged from Builder.setOp, and null when setOp was never called.
     */
    var op: Int? = builder.op

    /**
     * 成功回调
     */
    var sussBack: ((BeanUploadRes) -> Unit)? = builder.sussBack


    /**
     * 结束回调
     */
    var endBack: (() -> Unit)? = builder.endBack

    /**
     * 回调进度
     */
    var progressBack: ((Double) -> Unit)? = builder.progressBack

    /**
     * 错误回调
     */
    var failBack: ((String) -> Unit)? = builder.failBack

    /**
     * 取消后回调
     */
    var cancelBack: (() -> Boolean)? = builder.cancelBack

    /**
     * Private, so an upload can only begin through Builder.start. It passes this whole object,
     * callbacks included, to the manager.
     */
    private fun start() {

        UpLoadManager.instance.upload(this)
    }

    override fun toString(): String {
        // The bytes are printed element by element through contentToString, so large files give
        // very long strings, and a missing array prints as null.
        return "UpLoadBuilder(path=$path, fileByte=${fileByte?.contentToString()}, name=$name, type=$type, sussBack=$sussBack, endBack=$endBack, progressBack=$progressBack, failBack=$failBack, cancelBack=$cancelBack)"
    }

    /**
     *构造方法
     */
    class Builder(type: UpEnum) {

        /**
         * 本地路径
         */
        internal var path: String? = null

        /**
         * 本地文件
         */
        internal var fileByte: ByteArray? = null

        /**
         * 文件的名字
         */
        internal var name: String? = null

        /**
         * 存哪
         */
        internal var type: UpEnum = type

        /**
         * Stays null unless setOp is called, and is copied into UpLoadBuilder.op at start.
         */
        internal var op: Int? = null

        /**
         * 成功回调
         */
        internal var sussBack: ((BeanUploadRes) -> Unit)? = null

        /**
         * 结束回调
         */
        internal var endBack: (() -> Unit)? = null

        /**
         * 回调进度
         */
        internal var progressBack: ((Double) -> Unit)? = null

        /**
         * 错误回调
         */
        internal var failBack: ((String) -> Unit)? = null

        /**
         * 取消后回调
         */
        internal var cancelBack: (() -> Boolean)? = null

        /**
         * @param path 本地路径
         */
        fun path(path: String) = apply {
            // Each setter uses apply and returns the same Builder so calls can be chained. Calling
            // a setter again overwrites the earlier value.
            this.path = path
        }

        /**
         * 本地文件
         */
        fun fileByte(fileByte: ByteArray) = apply {
            this.fileByte = fileByte
        }

        /**
         * 文件保存的名字
         */
        fun name(name: String) = apply {
            this.name = name
        }


        /**
         * 成功回调
         */
        fun suss(sussBack: (BeanUploadRes) -> Unit) = apply {
            this.sussBack = sussBack
        }

        /**
         * 进度回调
         */
        fun progress(progressBack: (Double) -> Unit) = apply {
            this.progressBack = progressBack
        }

        /**
         * 结束回调
         */
        fun end(endBack: () -> Unit) = apply {
            this.endBack = endBack
        }


        /**
         * 上传失败 提示文字
         */
        fun fail(failBack: (String) -> Unit) = apply {
            this.failBack = failBack
        }

        /**
         * 取消 并接收回调
         */
        fun cancel(cancelBack: () -> Boolean) = apply {
            this.cancelBack = cancelBack
        }

        /**
         * 开始
         */
        fun start() {
            // Builds a fresh UpLoadBuilder on every call, so calling start twice on one Builder
            // submits two uploads with the same settings.
            UpLoadBuilder(this@Builder).start()
        }

        /**
         * 设置 op
         */
        fun setOp(op: Int) = apply {
            this.op = op
        }

    }


    /**
     * Each method only chooses the storage type for a new Builder, and asUpEnum accepts any
     * UpEnum, so the named methods are shortcuts for it. The class holds no state.
     */
    class BuilderType {
        fun asCommon(): Builder = Builder(UpEnum.COMMON)


        /**
         * 聊天图片
         */
        fun asChatImg(): Builder = Builder(UpEnum.CHATIMAGE)

        /**
         * 聊天【视频】
         */
        fun asChatVideo(): Builder = Builder(UpEnum.CHATVIDEO)

        /**
         * 聊天【语音】
         */
        fun asChatVoice(): Builder = Builder(UpEnum.CHATVOICE)


        /**
         * 「文件」
         */
        fun asTransFile(): Builder = Builder(UpEnum.TRANSFILE)

        /**
         * 「相册」
         */
        fun asAlbum(): Builder = Builder(UpEnum.ALBUM)

        /**
         * 「朋友圈」
         */
        fun asMoment(): Builder = Builder(UpEnum.MOMENT)

        /**
         * 「语音签名」
         */
        fun asVoiceSignature(): Builder = Builder(UpEnum.VOICE_SIGNATURE)

        /**
         * 「goFan」
         */
        fun asGuild(): Builder = Builder(UpEnum.GUILD)


        /**
         * 传进来是什么，就什么
         */
        fun asUpEnum(bucket: UpEnum): Builder = Builder(bucket)

    }
}
