/*
 * Presents a bottom share sheet whose options depend on the kind of content passed to setData: a
 * live preview or a voice room. setData stores the data and fills the adapter. convertView later
 * attaches that adapter to rvShare. Tapping a row sends its way code through setItemClick to one
 * share action, and the dialog then dismisses itself. The WhatsApp, Facebook and copy-link actions
 * rebuild the share URL from the stored data each time. The other two actions forward the live
 * preview object to the message or moment screens.
 */
package com.obnetra.gochat.share

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.bean.BeanShareWay
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomShareData
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceShare
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib_open_third.R
import com.obnetra.gochat.lib_open_third.databinding.DialogShareBottomBinding
import com.obnetra.gochat.lib_open_third.databinding.ItemShareBinding
import com.obnetra.gochat.provider.ShareProvider
import java.net.URLEncoder

class ShareBottomDialog : BaseNiceDialog() {


    companion object {
        /**
         * The five way codes run consecutively from 256 (0x100) to 0x104 (260). They only need to
         * be distinct, because setItemClick matches them by value.
         */
        const val SHARE_WAY_HLAH = 256
        const val SHARE_WAY_MOMENT = 0x101
        const val SHARE_WAY_WHATSAPP = 0x102
        const val SHARE_WAY_FACEBOOK = 0x103
        const val SHARE_WAY_COPY_LINK = 0x104
    }



    /**
     * Bound in convertView, so it must not be read before the dialog's view exists. renderUi
     * touches only mAdapter, which lets setData run before show.
     */
    private lateinit var binding : DialogShareBottomBinding

    init {
        this.setShowBottom(true)
    }


    /**
     * Holds the reference passed to setData and stays null until then. While it is null, every
     * share action does nothing, because each one reads the type through mData?.
     */
    private var mData: BeanBottomShareData<*>? = null



    override fun intLayoutId(): Int  = R.layout.dialog_share_bottom

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {

        binding = DialogShareBottomBinding.bind(holder.convertView)

        // If setData ran before show, the adapter already holds its list, since renderUi fills
        // mAdapter directly.
        binding.rvShare.adapter = mAdapter

        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }


    /**
     * Dismisses after every tap, including an unmatched way code. It also dismisses when the
     * action shared nothing, such as a live preview whose room is null.
     */
    private fun setItemClick(way: Int) {
        when (way) {
            SHARE_WAY_HLAH -> {
                shareToHalahFriend()
            }

            SHARE_WAY_MOMENT -> {
                shareToMoment()
            }

            SHARE_WAY_WHATSAPP -> {
                shareToWhatsapp()
            }

            SHARE_WAY_FACEBOOK -> {
                shareToFb()
            }

            SHARE_WAY_COPY_LINK -> {
                copyLink()
            }
        }

        this.dismiss()
    }


    private fun shareToHalahFriend() {
        // Only a live preview is forwarded. The cast assumes data is a BeanVoiceRoomActivity and
        // throws ClassCastException otherwise.
        if (mData?.type == BeanBottomShareData.TYPE_LIVE_PREVIEW) {
            ProHelper.message.forwardLiveActToMessage(
                requireContext(),
                mData!!.data as BeanVoiceRoomActivity
            )
        }
    }


    private fun shareToMoment() {
        if (mData?.type == BeanBottomShareData.TYPE_LIVE_PREVIEW) {
            AroHelper.Moment.goPostMomentWithLive(mData!!.data as BeanVoiceRoomActivity)
        }
    }

    private fun shareToFb() {

        // Facebook and WhatsApp build identical parameters and differ only in shareType. Any type
        // other than the two handled here falls through and shares nothing.
        when (mData?.type) {
            BeanBottomShareData.TYPE_LIVE_PREVIEW -> {
                //房间预览
                val activity = mData!!.data as BeanVoiceRoomActivity
                // A live preview without a room shares nothing, because the title needs
                // room.account.
                if (activity.room != null) {

                    // share_live_preview_title is formatted with the room account first and the
                    // activity description second.
                    val shareTitle = getString(R.string.share_live_preview_title,activity.room!!.account,activity.desc)
                    val shareUrl = GoChatWebUrl.getShareLivePreview(activity.id)
                    val shareParam = BeanShareParam(shareUrl =  shareUrl, shareTitle = shareTitle, shareType = ShareProvider.SHARE_TYPE_FB_LINK_CONTENT, thumbUrl = activity.cover)
                    ProHelper.share.shareToThirdPart(requireContext(),shareParam)
                }
            }
            BeanBottomShareData.TYPE_VOICE_ROOM -> {
                //房间分享
                val share = mData!!.data as BeanVoiceShare
                // Avatar, frame, nickname and game name are URL-encoded before they reach
                // GoChatWebUrl. The invite code and room account are passed unchanged.
                val shareUrl = GoChatWebUrl.getShareVoiceRoom(
                    share.inviteCode, urlEncode(share.avatar),
                    urlEncode(share.frame), urlEncode(share.nickname), urlEncode(share.gameName),share.roomAccount
                )
                // A voice room share sends an empty title and no thumbnail, unlike the live
                // preview branch, which sends the cover as thumbUrl.
                val shareParam = BeanShareParam (shareUrl =  shareUrl, shareTitle = "", shareType = ShareProvider.SHARE_TYPE_FB_LINK_CONTENT)
                ProHelper.share.shareToThirdPart(requireContext(),shareParam)

            }
        }
    }


    /**
     * Mirrors shareToFb branch for branch, with SHARE_TYPE_WHATSAPP_TEXT as the only difference.
     */
    private fun shareToWhatsapp() {
        when (mData?.type) {
            BeanBottomShareData.TYPE_LIVE_PREVIEW -> {
                //房间预览
                val activity = mData!!.data as BeanVoiceRoomActivity
                if (activity.room != null) {

                    val shareTitle = getString(R.string.share_live_preview_title,activity.room!!.account,activity.desc)
                    val shareUrl = GoChatWebUrl.getShareLivePreview(activity.id)
                    val shareParam = BeanShareParam(shareUrl =  shareUrl, shareTitle = shareTitle, shareType = ShareProvider.SHARE_TYPE_WHATSAPP_TEXT, thumbUrl = activity.cover)
                     ProHelper.share.shareToThirdPart(requireContext(),shareParam)
                }
            }
            BeanBottomShareData.TYPE_VOICE_ROOM -> {
                //房间分享
                val share = mData!!.data as BeanVoiceShare
                val shareUrl = GoChatWebUrl.getShareVoiceRoom(
                    share.inviteCode, urlEncode(share.avatar),
                    urlEncode(share.frame), urlEncode(share.nickname), urlEncode(share.gameName),share.roomAccount
                )
                val shareParam = BeanShareParam (shareUrl =  shareUrl, shareTitle = "", shareType = ShareProvider.SHARE_TYPE_WHATSAPP_TEXT)
                ProHelper.share.shareToThirdPart(requireContext(),shareParam)

            }
        }
    }



    private fun copyLink() {
        // Only voice room data is copied. For any other type the tap shows no toast and copies
        // nothing, yet setItemClick still closes the dialog.
        if (mData?.type == BeanBottomShareData.TYPE_VOICE_ROOM) {
            val share = mData!!.data as BeanVoiceShare
            ToastUtils.showShort(com.obnetra.gochat.lib.common.R.string.common_wx_copyed)
            ClipboardUtils.copyText(
                GoChatWebUrl.getShareVoiceRoom(
                    share.inviteCode, urlEncode(share.avatar),
                    urlEncode(share.frame), urlEncode(share.nickname), urlEncode(share.gameName),share.roomAccount
                )
            )
        }
    }


    /**
     * Can be called before show: it fills the adapter at once and returns this for chaining.
     */
    fun setData(data: BeanBottomShareData<*>)  : ShareBottomDialog {
        mData = data
        renderUi()
        return this
    }


    private fun renderUi() {
        if (mData != null) {
            mAdapter.setList(getShareList(mData!!.type))
        }

        // Clears user on the stored BeanVoiceRoomActivity. This also changes the caller's object,
        // since mData holds the same reference. The as? cast skips the step if data has another
        // type.
        if (mData?.type == BeanBottomShareData.TYPE_LIVE_PREVIEW) {
            //房间预览
            (mData!!.data as? BeanVoiceRoomActivity)?.user = null
        }
    }


    /**
     * A live preview offers four ways: SHARE_WAY_HLAH, moment, WhatsApp and Facebook. Every other
     * type gets WhatsApp, Facebook and copy link, in that display order.
     */
    private fun getShareList(type: Int): List<BeanShareWay> {
        return if (type == BeanBottomShareData.TYPE_LIVE_PREVIEW) {
            listOf(
                BeanShareWay(
                    R.string.share_hlah.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_hlah,
                    SHARE_WAY_HLAH
                ),
                BeanShareWay(
                    R.string.share_moment.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_moment,
                    SHARE_WAY_MOMENT
                ), BeanShareWay(
                    R.string.share_whatsapp.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_whatapp,
                    SHARE_WAY_WHATSAPP
                ), BeanShareWay(
                    R.string.share_facebook.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_facebook,
                    SHARE_WAY_FACEBOOK
                )
            )
        } else {
            listOf(
                BeanShareWay(
                    R.string.share_whatsapp.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_whatapp,
                    SHARE_WAY_WHATSAPP
                ), BeanShareWay(
                    R.string.share_facebook.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_share_facebook,
                    SHARE_WAY_FACEBOOK
                ), BeanShareWay(
                    R.string.share_copy_link.string(),
                    com.obnetra.gochat.lib.common.R.drawable.icon_copy_link,
                    SHARE_WAY_COPY_LINK
                )
            )
        }
    }

    /**
     * Declared below init, but property initializers still run during construction, so it exists
     * before setData or convertView uses it. Each row's click passes its way code to setItemClick.
     */
    private val mAdapter = object : BaseAdapter<BeanShareWay,ItemShareBinding>(){
        override fun convert(holder: BindViewHolder<ItemShareBinding>, item: BeanShareWay) {
            holder.viewBinding.run {
                ivShareIcon.setImageResource(item.shareIcon)
                tvShareName.text = item.shareName
                root.setOnDebouncedClickListener {
                    setItemClick(item.way)
                }
            }
        }
    }


    /**
     * Uses form-style encoding: a space becomes '+' and non-ASCII characters become UTF-8 percent
     * escapes. For example, "Ann Lee" gives "Ann+Lee" and "é" gives "%C3%A9".
     */
    private fun urlEncode(content: String): String {
        return URLEncoder.encode(content, "utf-8")
    }
}
