/*
 * Provides the photo tab of the album grid. It adds a factory that packs the selection config into
 * the arguments the base class reads, and a setter for the photo empty-view text.
 */
package com.obnetra.gochat.lib.album.lib.fragment

import androidx.core.os.bundleOf

import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig
import com.obnetra.gochat.lib.tool.R

class PicturePhotoFragment : PictureBaseFragment() {
    companion object {
        const val PARAM_PICTURE_CONFIG = "picture_config"
        fun newInstant(config: PictureSelectionConfig): PicturePhotoFragment {
            val photoFragment = PicturePhotoFragment()
            photoFragment.arguments = bundleOf(
                PARAM_PICTURE_CONFIG to config
            )
            return photoFragment
        }
    }

    fun setEmptyView() {
        setEmptyView(getString(R.string.picture_empty))
    }
}
