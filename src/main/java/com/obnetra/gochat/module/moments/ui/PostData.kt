/*
 * Row model for the post media grid; the shared addItem is type 0.
 */
package com.obnetra.gochat.module.moments.ui

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia

data class PostData(val type: Int, val localMedia: LocalMedia) {
    companion object {
        val addItem = PostData(0, LocalMedia())
    }
}
