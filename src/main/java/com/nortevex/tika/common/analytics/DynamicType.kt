/*
 * Lists the content mixes a dynamic post can have, built from text, picture and audio.
 */
package com.nortevex.tika.common.analytics

enum class DynamicType(val source: String) {
    text("文字"),
    picture("图片"),
    audio("语音"),
    textPicture("文字图片"),
    textAudio("文字语音"),
    audioPicture("图片语音"),
    textAudioPicture("文字图片语音"),
    /**
     * Fallback constant, set apart from the seven real content mixes.
     */
    none("新版本新增类型")
}
