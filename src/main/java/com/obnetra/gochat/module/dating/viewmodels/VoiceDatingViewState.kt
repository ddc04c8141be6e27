/*
 * Defines the closed set of states a view model can post to the voice dating screen. Most data
 * requests have a success state carrying the reply and an error state carrying a message and code.
 * A few other states carry one-off UI commands. Because the class is sealed, any exhaustive `when`
 * over these states must be updated whenever a subclass is added.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class VoiceDatingViewState: BaseViewState() {

    class GetPkRoomListSuccess(val data: CountryRoomListReplyV2):VoiceDatingViewState()
    class GetPkRoomListError(val msg: String, val code: Int):VoiceDatingViewState()

    /**
     * The isRefresh flag is carried on both outcomes of the paged lists, so a handler can tell a
     * refresh result from a further load whether it succeeded or failed.
     */
    class GetHotRoomListSuccess(val data: CountryRoomListReply, val isRefresh: Boolean):VoiceDatingViewState()
    class GetHotRoomListError(val msg: String, val code: Int, val isRefresh: Boolean):VoiceDatingViewState()

    class GetWealthTopThreeSuccess(val reply: WealthRankReply):VoiceDatingViewState()
    class GetWealthTopThreeError(val msg: String, val code: Int):VoiceDatingViewState()


    class GetFollowRoomListSuccess(val data: CountryRoomListReply, val isRefresh: Boolean):VoiceDatingViewState()
    class GetFollowRoomListError(val msg: String, val code: Int, val isRefresh: Boolean):VoiceDatingViewState()

    class GetRecentRoomListSuccess(val data: CountryRoomListReply, val isRefresh: Boolean):VoiceDatingViewState()
    class GetRecentRoomListError(val msg: String, val code: Int, val isRefresh: Boolean):VoiceDatingViewState()

    class ShowTv(val show:Boolean):VoiceDatingViewState()
    class NativeResult(val data: String):VoiceDatingViewState()

    class SaveImg(val imgBase64: String):VoiceDatingViewState()
    class OpenWebView(val url: String):VoiceDatingViewState()

    class GetBannerSuccess(val bannerList: BannerList):VoiceDatingViewState()
    class GetBannerError(val msg: String, val code: Int):VoiceDatingViewState()

    /**
     * Unlike GetBannerSuccess, the list here is nullable, so handlers must cope with a success
     * that has no banners.
     */
    class GetExploreBannerSuccess(val bannerList: BannerList?):VoiceDatingViewState()
    class GetExploreBannerError(val msg: String, val code: Int):VoiceDatingViewState()

    class GetMyRoomInfoSuccess(val data: VoiceRoomInfoReply):VoiceDatingViewState()
    class GetMyRoomInfoError(val msg: String, val code: Int):VoiceDatingViewState()
}
