/*
 * Routes sharing requests to a share dialog, to WhatsApp or Facebook, or to invite pages.
 * showShareDialog fills a BeanShareParam and makes sure it has a thumbnail bitmap. It then fetches
 * a share token unless the type is stt_none, and opens CusShareDialog on the main thread. The
 * thumbnail can be a bitmap already set, a default icon when there is no URL, or a Glide download
 * that falls back to that icon. Each of these paths calls requestShareToken. shareToThirdPart is
 * separate: it picks WhatsApp or Facebook by the same shareType field.
 */
package com.obnetra.gochat.provider

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomShareData
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceShare
import com.obnetra.gochat.lib.api.arouter.gcenum.ShareTokenType
import com.obnetra.gochat.lib.api.arouter.provider.IShareProvider
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib_open_third.R
import com.obnetra.gochat.share.CusShareDialog
import com.obnetra.gochat.share.ShareBottomDialog
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/i_share/share")
class ShareProvider : IShareProvider {

    /**
     * shareToThirdPart matches shareParam.shareType against these values, and only 1 and 2 have
     * branches.
     */
    companion object {
        const val SHARE_TYPE_WHATSAPP_TEXT= 1     //WhatsApp 带文字的分享
        const val SHARE_TYPE_FB_LINK_CONTENT = 2   //FaceBook linkContent分享
        const val SHARE_TYPE_WHATSAPP_PHOTO_TEXT = 3   //目前该功能 未使用
        const val SHARE_TYPE_FB_PHOTO_CONTENT = 4   //FaceBook photoContent分享，目前未使用
    }

    override fun init(context: Context) {
    }

    override fun showShareDialog(
        context:Context,
        shareParam: BeanShareParam.() -> Unit
    ){
        // The parameter starts from its defaults and the caller's lambda fills it before the
        // thumbnail check reads thumb and thumbUrl.
        val param = BeanShareParam()
        shareParam(param)

        // The work continues in callbacks and a coroutine, so the dialog can appear after this
        // method has returned.
        checkThumbImage(context, param)
    }

    override fun shareToThirdPart(context: Context, shareParam: BeanShareParam) {
        // Any shareType other than 1 or 2 matches no branch and nothing happens.
        when (shareParam.shareType) {
            SHARE_TYPE_WHATSAPP_TEXT -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is missing, and the catch below turns
                // this into a toast.
                intent.setPackage("com.whatsapp")
                // Content and URL are joined with one space, so content "Hi" and URL "u" send "Hi
                // u".
                intent.putExtra(Intent.EXTRA_TEXT,shareParam.shareContent.toString() + " " + shareParam.shareUrl.toString())

                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showShort(string(R.string.share_whatsapp_no_intall))
                }
            }
            SHARE_TYPE_FB_LINK_CONTENT -> {
                // The share URL becomes the link target and the share content is used as the quote
                // text.
                val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(shareParam.shareUrl.toString()))
                    .setQuote(shareParam.shareContent.toString())
                    .build()
                // ShareDialog is built from the current top activity instead of the context passed
                // in.
                val  activity =  ActivityUtils.getTopActivity()
                val dialog = ShareDialog(activity!!)
                // Each share creates a new callback manager, and the callback only logs the
                // outcome.
                val callbackManager = CallbackManager.Factory.create()
                dialog.registerCallback(
                    callbackManager,
                    object: FacebookCallback<Sharer.Result>{
                        override fun onSuccess(result: Sharer.Result) {
                            Mloger.d("share facebook success")
                        }

                        override fun onCancel() {
                            Mloger.d("share facebook onCancel")
                        }

                        override fun onError(error: FacebookException) {
                            Mloger.d("share facebook error,$error")
                        }
                    }
                )
                dialog.show(content)
            }
        }
    }

    /*
     * 检查当前是否有bitmap，有就直接请求分享token
     */
    private fun checkThumbImage(context: Context, share: BeanShareParam) {
        // A bitmap that is already set skips both the default icon and the download.
        if (share.thumb != null) {
            requestShareToken(context,share)
        }  else {
            if (share.thumbUrl.isNullOrEmpty()) {
                // With no URL to load, the app's round icon is used so the dialog always has a
                // thumbnail.
                share.thumb = ResourceUtils.getDrawable(com.obnetra.gochat.lib.common.R.drawable.halh_icon_round).toBitmap()
                requestShareToken(context,share)
            } else {
               loadThumbImage(context, share)
            }
        }
    }

    private fun  requestShareToken(context: Context, share: BeanShareParam) {
        // stt_none skips the network request, and the dialog opens with the shareUrl the caller
        // set.
        if (share.shareType == ShareTokenType.stt_none.value) {
            shareDialog(context,share)
            return
        }
        // The token request runs in a coroutine, and its success branch switches to
        // Dispatchers.Main before opening the dialog.
        mLaunch {
            httpFlow {
                ConfigSocketApi.getShareToken(share.shareType, share.shareId)
            }.next {
                if (it.ok && it.data != null) {
                    // The caller's shareUrl is replaced with one built from the returned token and
                    // the share type.
                    share.shareUrl = GoChatWebUrl.getShareUrl(it.data!!.token, share.shareType);
                    withContext(Dispatchers.Main) {
                        shareDialog(context,share)
                    }
                } else {
                    // When the response is not ok or has no data, only the server message is shown
                    // and no dialog opens.
                    it.msg.toastShort()
                }
            }
        }
    }

    private fun loadThumbImage(context: Context, shareParam: BeanShareParam) {
        // Glide loads the bitmap asynchronously, and both success and failure go on to
        // requestShareToken, so a failed download still leads to the share flow.
        GlideApp
            .with(context)
            .asBitmap()
            .load(shareParam.thumbUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    shareParam.thumb = resource
                    requestShareToken(context,shareParam)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure the default icon is used, as in the case with no URL.
                    shareParam.thumb = ResourceUtils.getDrawable(com.obnetra.gochat.lib.common.R.drawable.halh_icon_round).toBitmap()
                    requestShareToken(context,shareParam)
                }

                // Left empty, and the bitmap already stored in shareParam.thumb is not touched
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun shareDialog(
        context:Context,
        shareParam: BeanShareParam
    ){
        // The dialog gets the parameter after thumb is set and, on the token path, after shareUrl
        // has been rebuilt.
        CusShareDialog()
            .setShareParam(shareParam)
            .show(context)
    }

    override fun showShareBottomDialog(context: Context, liveInfo: BeanVoiceRoomActivity?) {
        // liveInfo may be null and is passed on as is, tagged TYPE_LIVE_PREVIEW.
        ShareBottomDialog().setData(BeanBottomShareData(BeanBottomShareData.TYPE_LIVE_PREVIEW, liveInfo)).show(context)
    }

    override fun showVoiceRoomShareDialog(context: Context, data: BeanVoiceShare) {
        // Uses the same bottom dialog as the live preview, told apart only by the TYPE_VOICE_ROOM
        // tag.
        ShareBottomDialog().setData(BeanBottomShareData(BeanBottomShareData.TYPE_VOICE_ROOM, data)).show(context)
    }

    override fun goShareEarnCashPage() {
        // The invite page opens only when user info is loaded; otherwise the call does nothing.
        UserInfoUtils.instance.userInfo?.let {
            AroHelper.Common.goGcWebView(GoChatWebUrl.getShareInviteUrl(), string(com.obnetra.gochat.lib.common.R.string.invite_friend_receive_money), it)
        }
    }
}
