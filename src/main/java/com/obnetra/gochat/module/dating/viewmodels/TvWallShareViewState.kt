/*
 * States of the TV wall share flow: Loading and ShareSuccess are singletons, while ShareFailed and
 * UploadPicSuccess carry a message, or a URL with its width and height.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class TvWallShareViewState : BaseViewState() {
    object Loading : TvWallShareViewState()

    object ShareSuccess : TvWallShareViewState()

    class ShareFailed(val msg: String) : TvWallShareViewState()

    class UploadPicSuccess(val url: String, val width: Int, val height: Int) : TvWallShareViewState()

}
