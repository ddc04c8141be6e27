/*
 * Manages a user's album photos: it pages through them with MineSocketApi.getPhotosAlbum, adds,
 * moves and deletes photos, and uploads a local file before registering its URL. Results reach the
 * view as PersonalPictureViewState values set on viewState. Add, move and delete successes are
 * also posted to EventHelper.albumPhotoActionEvent, so observers outside this view model see the
 * change. Two separate paging cursors exist: mIndex with pageSize for the album list, and
 * personalIndex with personalPageSize for the personal list. A refresh resets its cursor to 0
 * before fetching, while a load more reuses the nextPos stored by the previous successful page.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.api.arouter.bean.EventAlbumPhotoAction
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PhotoActionType
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqActionFailed
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqAddSuccess
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqDeleteSuccess
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqMorePhotos
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqPhotoCount
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqPhotoFailed
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqPhotos
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState.ReqRealPhotos
import com.tencent.mars.xlog.Mloger

class PersonalPictureViewModel : StateViewModel<PersonalPictureViewState>() {


    /**
     * Album paging cursor: set to the server's nextPos after each successful album page and reset
     * to 0 only by refreshAlbumPhotos.
     */
    var mIndex = 0L
    /**
     * Personal paging cursor, kept separately from mIndex so the two lists can page independently;
     * reset to 0 only by refreshPersonalPhotos.
     */
    var personalIndex = 0L

    override val viewState: MutableLiveData<PersonalPictureViewState> = MutableLiveData()

    /**
     * Album pages request 50 photos, and personal pages request 20.
     */
    val pageSize = 50
    val personalPageSize = 20


    /*
    移动相册照片
     */
    fun movePicture(photoId: Long, targetPosition: Int) {
        launch {
            httpFlow {
                MineSocketApi.movePhotoInAlbum(photoId, targetPosition)
            }.next {
                // A successful move only posts the event, with no photo, and sets no viewState; on
                // failure the code is only logged.
                if (it.ok) {
                    EventHelper.albumPhotoActionEvent.postValue(
                        EventAlbumPhotoAction(PhotoActionType.pat_move.value, null)
                    )
                }
                Mloger.d("move picture result " + it.code)
            }
        }
    }

    /*
        添加相册照片
     */
    fun addPicture(photoUrl: String) {
        launch {
            httpFlow {
                MineSocketApi.addPhoto2Album(photoUrl)
            }.next {
                if (it.ok) {
                    // The event is posted only when the response carries a photo, but
                    // ReqAddSuccess below is still set on success, with a photo that may be null.
                    it.data?.photo?.let {
                        EventHelper.albumPhotoActionEvent.postValue(
                            EventAlbumPhotoAction(PhotoActionType.pat_add.value, it)
                        )
                    }

                    val res = PictureDisplayInfo(
                        photo = it.data?.photo
                    )
                    viewState.value = ReqAddSuccess(res)
                } else {
                    viewState.value = ReqActionFailed(it.msg)
                }
            }

        }
    }

    /*
        删除相册照片
     */
    fun deletePicture(targetPosition:Long,photo:BeanPhoto) {
        launch {
            httpFlow {
                // The server call is given targetPosition, while the view state and event identify
                // the removed photo through the photo argument.
                MineSocketApi.delPhotoInAlbum(targetPosition)
            }.next {
                if (it.ok) {
                    EventHelper.albumPhotoActionEvent.postValue(
                        EventAlbumPhotoAction(PhotoActionType.pat_del.value, photo)
                    )
                    viewState.value = ReqDeleteSuccess(photo.photoId)
                } else {
                    viewState.value = ReqActionFailed(it.msg)
                }

            }
        }
    }

    /*
        获取实名登记照片
     */
    fun getRealPhotos(userId: Long) {
        launch {
            httpFlow {
                // Fetches everything in one request, from offset 0 with a count of 1000, without
                // touching either paging cursor; a failed response emits nothing.
                MineSocketApi.getPhotosAlbum(
                    userId,
                    0,
                    1000
                )
            }
                .next {
                    if (it.ok) {
                        val items = it.data?.list?: emptyList()
                        viewState.value = ReqRealPhotos(items.toMutableList())
                    }
                }
        }
    }


    fun refreshPersonalPhotos(userId: Long) {
        // Resets the cursor before the fetch so the first page starts at 0; the default isRefresh
        // of true makes the result a ReqPhotos with a title item.
        personalIndex = 0
        getPersonalPhotos(userId)
    }

    fun loadMorePersonalPhotos(userId: Long) {
        // Leaves personalIndex untouched, so this continues from whatever nextPos the last
        // successful page stored.
        getPersonalPhotos(userId, false)
    }

    fun getPersonalPhotos(userId: Long, isRefresh: Boolean = true) {
        launch {
            httpFlow {
                MineSocketApi.getPhotosAlbum(
                    userId,
                    personalIndex,
                    personalPageSize
                )
            }.next {
                val data = it.data
                if (it.ok && data != null) {
                    // The cursor advances only on success, so after a failure a retried load more
                    // asks for the same page again. For example, personalIndex 0 with a returned
                    // nextPos of 20 makes the next load more start at 20.
                    personalIndex = data.nextPos
                    // On refresh, an item with type 1 and no photo goes first, so 20 returned
                    // photos produce a 21-item list; load more pages get no such item.
                    if (isRefresh) {
                        // title item first
                        val items = mutableListOf<PictureDisplayInfo<BeanPhoto>>(
                            PictureDisplayInfo(
                                type = 1
                            )
                        )
                        items += data.list?.map {
                            PictureDisplayInfo(
                                photo = it
                            )
                        }?.toMutableList() ?: mutableListOf()

                        // The list is set with value, so it reaches observers before the
                        // ReqPhotoCount set below.
                        viewState.value = ReqPhotos(
                            items,
                            data.hasNext
                        )
                    } else {
                        // load more
                        val items = data.list?.map {
                            PictureDisplayInfo(
                                photo = it
                            )
                        } ?: emptyList()
                        viewState.value = ReqMorePhotos(
                            items.toMutableList(),
                            data.hasNext,
                        )

                    }
                    // Sent after either branch with the server's num; only the personal list emits
                    // this count, and getAlbumPhotos does not.
                    viewState.value = ReqPhotoCount(data.num)
                } else {
                    // isRefresh is passed back so the view can tell whether a refresh or a load
                    // more failed; the cursor is left as it was.
                    viewState.value = ReqPhotoFailed(
                        errMsg = it.msg,
                        code = it.code,
                        isRefresh = isRefresh
                    )
                }

            }
        }
    }


    fun refreshAlbumPhotos(userId: Long) {
        // Same reset-then-fetch order as refreshPersonalPhotos, but against mIndex and pageSize.
        mIndex = 0
        getAlbumPhotos(userId)
    }

    fun loadMoreAlbumPhotos(userId: Long) {
        getAlbumPhotos(userId, false)
    }

    fun getAlbumPhotos(userId: Long, isRefresh: Boolean = true) {


        launch {
            // mIndex is read when the request is built, so the page requested depends on the last
            // successful response having stored nextPos.
            httpFlow { MineSocketApi.getPhotosAlbum(userId, mIndex, pageSize) }.next {
                val data = it.data
                if (it.ok && data != null) {
                    // As in getPersonalPhotos, the cursor moves only when the response is ok and
                    // has data.
                    mIndex = data.nextPos
                    if (isRefresh) {
                        // title item first
                        val items = mutableListOf<PictureDisplayInfo<BeanPhoto>>(
                            PictureDisplayInfo(
                                type = 1
                            )
                        )
                        items += data.list?.map {
                            PictureDisplayInfo(
                                photo = it
                            )
                        }?.toMutableList() ?: mutableListOf()
                        viewState.value = ReqPhotos(
                            items,
                            data.hasNext
                        )
                    } else {
                        // load more
                        val items = data.list?.map {
                            PictureDisplayInfo(
                                photo = it
                            )
                        } ?: emptyList()
                        viewState.value = ReqMorePhotos(
                            items.toMutableList(),
                            data.hasNext,
                        )

                    }
                } else {
                    viewState.value = ReqPhotoFailed(
                        errMsg = it.msg,
                        code = it.code,
                        isRefresh = isRefresh
                    )
                }
            }
        }

    }

    /*
        上传照片
     */
    fun uploadPhotoFile(path: String) {
        // Runs the upload on mIO; its callbacks are not assumed to be on the main thread.
        launch(mIO) {
            UpLoadClient.with().asAlbum()
                .path(path)
                .suss {
                    // The returned URL goes to addPicture, which starts its own request, so a
                    // successful upload ends in ReqAddSuccess or ReqActionFailed from that call.
                    addPicture(it.url)
                }.fail {
                    // LiveData's value setter must run on the main thread, so the failure state is
                    // posted through the main handler rather than set directly here.
                    ThreadUtils.getMainHandler().post {
                        viewState.value = ReqActionFailed(
                            string(R.string.mine_upload_failed)
                        )
                    }
                }.start()

        }
    }
}
