package com.obnetra.gochat.lib.album.event

/**
 * 请求相册页面的关闭
 */
class ReqAlbumCloseEvent
