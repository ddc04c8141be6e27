/*
 * Holds a music track's file info and metadata, plus mutable UI flags for selection, playback and
 * editing.
 */
package com.valtador.lib.music.bean

data class BeanMusic (
    var musicName: String = "",
    var path: String = "",
    var parentPath: String = "",
    var artistName: String = "",
    var md5: String = "",
    var duration: Int = 0,
    var isSelect: Boolean = false,
    var isPlaying: Boolean = false,
    var isEdit: Boolean = false,
)
