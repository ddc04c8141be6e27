/*
 * Holds paipai-prefixed string keys for photo size, a selected template position and three URLs.
 */
package com.obnetra.gochat.lib.album.utils

object PaiUtils {
    const val PHOTO_SIZE = "paipai_photo_size"
    const val TEMPLATE_SELECTED_POS = "paipai_template_selected_pos"
    const val ONE_URL = "paipai_one"
    const val TWO_URL = "paipai_two"
    const val THREE_URL = "paipai_three"
}
