/*
 * Provides the video tab of the album grid. During initOther it loads local media restricted to
 * videos, and the loader calls back with its folders. The first folder's items fill the grid. If
 * the grid is still empty after loading, or if loading fails, the video empty text is shown.
 */
package com.obnetra.gochat.lib.album.lib.fragment

import androidx.core.os.bundleOf

import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder
import com.obnetra.gochat.lib.album.lib.model.LocalMediaLoader
import com.obnetra.gochat.lib.tool.R

class PictureVideoFragment : PictureBaseFragment() {
    companion object {
        /**
         * Same string as PicturePhotoFragment's key, which the base class uses to read the config.
         */
        const val PARAM_PICTURE_CONFIG = "picture_config"
        fun newInstant(config: PictureSelectionConfig): PictureVideoFragment {
            val fragment = PictureVideoFragment()
            fragment.arguments = bundleOf(
                PARAM_PICTURE_CONFIG to config
            )
            return fragment
        }
    }

    private val mediaLoader: LocalMediaLoader by lazy {
        // On first access this switches the fragment's config to video mode before building the
        // loader; with a null config the switch is skipped and null is passed on.
        config?.chooseMode = PictureMimeType.ofVideo()
        LocalMediaLoader(requireActivity(), config)
    }

    override fun initOther() {
        readLocalMedia()
    }

    private fun readLocalMedia() {
        mediaLoader.loadAllMedia()
        mediaLoader.setCompleteListener(object: LocalMediaLoader.LocalMediaLoadListener{
            override fun loadComplete(folders: List<LocalMediaFolder>) {
                if (folders.isNotEmpty()) {
                    // Only the first folder is shown and marked checked; with three folders, the
                    // other two are not shown here.
                    val folder = folders.get(0)
                    folder.setChecked(true)
                    val localImg = folder.getImages()!!
                    bindImagesData(localImg)
                }
                // Checked after binding, so the empty text appears both when no folders arrive and
                // when the first folder has no items.
                if (mAdapter?.medias.isNullOrEmpty()) {
                    setEmptyView(getString(R.string.picture_video_empty))
                }
            }

            override fun loadMediaDataError() {
                if (mAdapter?.medias.isNullOrEmpty()) {
                    setEmptyView(getString(R.string.picture_video_empty))
                }
            }
        })
    }
}
