/*
 * Photo screen states: first and later pages of wrapped photos with a hasNext flag, album photos,
 * a photo count, a plain BeanPhoto list, single add and delete results, and two failure kinds.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo

sealed class PersonalPictureViewState : BaseViewState() {

    class ReqPhotos(
        val photos: MutableList<PictureDisplayInfo<BeanPhoto>>,
        val hasNext: Boolean
    ) : PersonalPictureViewState()

    class ReqMorePhotos(
        val photos: MutableList<PictureDisplayInfo<BeanPhoto>>,
        val hasNext: Boolean
    ) : PersonalPictureViewState()

    class ReqAlbumPhotos(
        val photos: MutableList<PictureDisplayInfo<BeanPhoto>>
    ) : PersonalPictureViewState()

    class ReqPhotoCount(val count: Int) : PersonalPictureViewState()


    /**
     * Load failures carry a code and an isRefresh flag, while action failures below carry only a
     * message.
     */
    class ReqPhotoFailed(
        val errMsg: String, val code: Int, val isRefresh: Boolean
    ) : PersonalPictureViewState()

    class ReqActionFailed(
        val msg: String,
    ) : PersonalPictureViewState()

    /**
     * Names the deleted photo by id only, not by the photo itself.
     */
    class ReqDeleteSuccess(
        val targetId : Long
    ) : PersonalPictureViewState()

    class ReqAddSuccess(
        val photos: PictureDisplayInfo<BeanPhoto>,
    ) : PersonalPictureViewState()

    /**
     * Unlike the other lists here, holds plain BeanPhoto items without display wrappers.
     */
    class ReqRealPhotos(
        val photos: MutableList<BeanPhoto>
    ) : PersonalPictureViewState()
}
