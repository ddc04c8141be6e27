/*
 * Binds each moment in a feed list to one row, filling in the owner header, a signature, a
 * live-activity card, text, a picture grid or single image, a video cover, the time, and praise
 * and comment counts. Outside code sets callbacks through the setters, and the click listeners
 * attached in convert call them. Rows are recycled, so every convert first hides the optional
 * parts and clears listeners, then shows only what the item's contentType needs. Moments with
 * several pictures go to the nested PictureAdapter, whose click hook is set again on every bind so
 * that it reports to onPictureItemClick with the full picture list.
 */
package com.obnetra.gochat.module.moments.ui.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeImageItemBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeItemBinding

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every row inflates item_moment_home_item. Each callback stays null until its setter is called
 * and is invoked with ?., so an unset callback makes its click do nothing.
 */
class MomentAdapter :
    BaseQuickAdapter<MomentBean, BaseViewHolder>(R.layout.item_moment_home_item) {

    private var onRootItemClick: ((MomentBean) -> Unit)? = null
    fun setOnRootItemClick(listener: ((MomentBean) -> Unit)?) {
        onRootItemClick = listener
    }
    private var onUserInfoCLick: ((BeanUserInfo) -> Unit)? = null
    fun setOnUserInfoCLick(listener: ((BeanUserInfo) -> Unit)?) {
        onUserInfoCLick = listener
    }
    /**
     * Called when a playable video cover is tapped. It receives the whole row root view, not the
     * cover image view.
     */
    private var onVideoItemClick: ((View, MomentBean, VideoItem) -> Unit)? = null
    fun setOnVideoItemClick(listener: ((View, MomentBean, VideoItem) -> Unit)?) {
        onVideoItemClick = listener
    }
    private var onGreetClick: ((MomentBean) -> Unit)? = null
    fun setOnGreetClick(listener: ((MomentBean) -> Unit)?) {
        onGreetClick = listener
    }
    private var onCommentClick: ((MomentBean) -> Unit)? = null
    fun setOnCommentClick(listener: ((MomentBean) -> Unit)?) {
        onCommentClick = listener
    }
    private var onShareClick: ((MomentBean, bitmap: Bitmap?) -> Unit)? = null
    fun setOnShareClick(listener: ((MomentBean, bitmap: Bitmap?) -> Unit)?) {
        onShareClick = listener
    }
    /**
     * Receives the tapped view, the moment, the chosen picture, all pictures of the moment and the
     * chosen index. A single-picture moment passes qmuiBigOne and index 0.
     */
    private var onPictureItemClick: ((imageView: View, item: MomentBean, clickItem: PictureItem, items: List<PictureItem>, position: Int) -> Unit)? =
        null
    fun setOnPictureItemClick(listener: ((imageView: View, item: MomentBean, clickItem: PictureItem, items: List<PictureItem>, position: Int) -> Unit)?) {
        onPictureItemClick = listener
    }

    /**
     * Called from the chat button with a 2000 ms debounce. That button only shows when the owner
     * is not the logged-in user.
     */
    private var onChatUpClick: ((BeanUserInfo) -> Unit)? = null
    fun setOnChatUpClick(listener: ((BeanUserInfo) -> Unit)?) {
        onChatUpClick = listener
    }

    /**
     * dp_182 fixes the longer side of a single picture or video cover. dp_6 is the spacing of the
     * three-column picture grid.
     */
    val dp_182 = 182.dpx()
    val dp_6 = 6.dpx()

    /**
     * Formats the signature's creation time as year-month-day in the device's default locale. One
     * instance serves every row.
     */
    val signatureTimeFormater = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Order matters here: reset everything first, then turn on parts per content type. A view that
     * is not explicitly shown for this item stays gone.
     */
    override fun convert(holder: BaseViewHolder, item: MomentBean) {
        ItemMomentHomeItemBinding.bind(holder.itemView).run {
            // A recycled holder still shows the previous moment's parts. Without these resets, a
            // text-only moment could show an old image or card.
            clSignature.gone()
            tvContent.gone()
            lpcvLiveAct.gone()
            clAssetContainer.gone()
            rvImgContainer.gone()
            qmuiBigOne.gone()
            ivPlayIcon.gone()
            pcvChat.gone()
            ubgExtra.gone()
            ivAvatar.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
            tvUserName.text = ""
            // Clears old listeners so that a row with no owner cannot open the profile or chat of
            // a previously bound owner.
            listOf<View>(ivAvatar, tvUserName, ubgExtra, pcvChat).forEach { it.setOnClickListener(null) }
            ivAvatar.setOnLongClickListener(null)
            tvUserName.setOnLongClickListener(null)
            // When owner is null, the header keeps the default avatar and an empty name, with no
            // click handling, and the chat button and badges stay hidden.
            item.owner?.let { owner ->
                if (GoChatUtlis.isMale(owner.gender)) {
                    // The two badge lists differ only in their middle entry, which is picked by
                    // GoChatUtlis.isMale on the owner's gender.
                    ubgExtra.setBadges(intArrayOf(8, 3, 6))
                } else {
                    ubgExtra.setBadges(intArrayOf(8, 2, 6))
                }
                // Tapping the avatar, the name or the badge group reports the same owner to
                // onUserInfoCLick.
                arrayListOf<View>(ivAvatar, tvUserName, ubgExtra).setOnDebouncedClickListener {
                    onUserInfoCLick?.invoke(owner)
                }
                ivAvatar.loadImage(owner.avatar, placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
                tvUserName.setNicknameText(
                    item.owner,
                    color = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color3)
                )
                val userName = owner.nickname
                val userId = owner.id
                // Long-pressing the avatar or the name opens SuperManagerOpDialog with the owner's
                // nickname and id. Returning true consumes the long press, so no click follows it.
                ivAvatar.setOnLongClickListener {
                    SuperManagerOpDialog.show(userName, userId)
                    true
                }
                tvUserName.setOnLongClickListener {
                    SuperManagerOpDialog.show(userName, userId)
                    true
                }
                ubgExtra.visible()
                ubgExtra.setUserInfo(owner)
                pcvChat.setOnDebouncedClickListener(2000L) {
                    onChatUpClick?.invoke(owner)
                }
                // Compares the owner id with the logged-in user id, so the chat button is hidden
                // on the user's own moments.
                pcvChat.visibleOrGone(UserInfoUtils.getInstance().userId != userId)
            }
            if (item.contentType == MomentContentType.MC_liveAct.value) {
                // The card appears only when ext holds JSON that parses. An empty ext or one that
                // fails to parse leaves lpcvLiveAct hidden.
                if (item.ext.isNullOrEmpty().not()) {
                    val ext = item.ext
                    val gson = Gson()
                    // The live activity card is stored as JSON in the moment's ext field
                    val activity: BeanVoiceRoomActivity? = if (!TextUtils.isEmpty(ext)) {
                        try {
                            // A parse exception is printed and turned into null instead of
                            // crashing the bind.
                            gson.fromJson<BeanVoiceRoomActivity>(ext, object : TypeToken<BeanVoiceRoomActivity>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    activity?.let {
                        lpcvLiveAct.visible()
                        lpcvLiveAct.setOnlyShowData(activity)
                        lpcvLiveAct.setCardBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.gray_f3f3f5))
                        lpcvLiveAct.setOnDebouncedClickListener {
                            // Tapping the card opens the dating live preview for the parsed
                            // activity id.
                            AroHelper.Dating.goDatingLivePreviewDetail(activity.id)
                        }
                    }
                }
            }
            //个性化签名
            if(item.contentType == MomentContentType.MC_userSignature.value&&item.signature!=null){
                clSignature.visible()
                tvSignature.text=item.signature?.text
                // Only signature moments that carry a signature object get this block, and the
                // date shown comes from the moment's createTime.
                tvBottomSignatureTime.text=signatureTimeFormater.format(item.createTime)
            }
            // Body text shows only for these four content types and only if it is non-empty. Other
            // types ignore any text they carry.
            if (item.contentType in arrayOf(
                    MomentContentType.MC_text.value,
                    MomentContentType.MC_textVideo.value,
                    MomentContentType.MC_textPicture.value,
                    MomentContentType.MC_liveAct.value
                )
            ) {
                if (item.text.isNullOrEmpty().not()) {
                    tvContent.visible()
                    tvContent.text = item.text ?: ""
                }
            }
            // Only picture types supply a list, and a null pictures field becomes empty. Every
            // other type yields an empty list.
            val list = when (item.contentType) {
                MomentContentType.MC_picture.value,
                MomentContentType.MC_textPicture.value ->
                    item.pictures ?: emptyList()

                else -> emptyList()
            }
            if (item.contentType in arrayOf(
                    MomentContentType.MC_picture.value, MomentContentType.MC_textPicture.value
                )
            ) {
                // An empty picture list shows nothing, and the asset container stays gone.
                if (list.isNotEmpty()) {
                    if (list.size > 1) {
                        // The grid adapter and its decoration are created once per RecyclerView.
                        // Adding the decoration only together with a new adapter stops the spacing
                        // from stacking on each rebind.
                        if (rvImgContainer.adapter == null || rvImgContainer.adapter !is PictureAdapter) {
                            rvImgContainer.adapter = PictureAdapter()
                            rvImgContainer.addItemDecoration(
                                GridItemDecoration(
                                    3, dp_6, false
                                )
                            )
                        }
                        (rvImgContainer.adapter as PictureAdapter).run {
                            // Set again on every bind so the closure captures this item and list,
                            // not those of the moment the row showed before.
                            onPictureClick = { clickPicture, imageView, i ->
                                onPictureItemClick?.invoke(
                                    imageView, item, clickPicture, list, i
                                )
                            }
                            setList(list)
                        }
                        rvImgContainer.visible()
                        clAssetContainer.visible()
                    } else {
                        // A single picture goes to the large image view instead of the grid.
                        val pictureItem = list[0]
                        qmuiBigOne.setOnDebouncedClickListener {
                            onPictureItemClick?.invoke(qmuiBigOne, item, pictureItem, list, 0)
                        }
                        var width = pictureItem.width
                        var height = pictureItem.height
                        // A missing dimension falls back to a 1:1 ratio, so the ratio string never
                        // holds a zero.
                        if (width == 0 || height == 0) {
                            width = 1
                            height = 1
                        }
                        clAssetContainer.visible()
                        qmuiBigOne.visible()
                        ConstraintSet().let { set ->
                            set.clone(clAssetContainer)
                            // Landscape, e.g. 1200x800: the width is fixed at dp_182 and
                            // "H,1200:800" makes the height about 121dp. Portrait 600x900 fixes
                            // the height at dp_182 and the width comes to about 121dp. A square
                            // picture takes the else branch and shows at 182x182dp.
                            if (width > height) {
                                set.constrainWidth(R.id.qmui_big_one, dp_182)
                                set.constrainHeight(R.id.qmui_big_one, 0)
                                set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                            } else {
                                set.constrainWidth(R.id.qmui_big_one, 0)
                                set.constrainHeight(R.id.qmui_big_one, dp_182)
                                set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                            }
                            // The set is cloned from the container so its other constraints
                            // survive. applyTo then writes back only the changed size and ratio.
                            set.applyTo(clAssetContainer)
                        }
                        qmuiBigOne.loadImage(pictureItem.src, crossFadeDuration = 300)
                    }
                }
            }
            val video = item.video
            if (item.contentType in arrayOf(
                    MomentContentType.MC_video.value, MomentContentType.MC_textVideo.value
                ) && video != null
            ) {

                // The result from DownClient picks the branch. When it is false, the row shows an
                // error placeholder instead of the cover and does not play.
                var isVideoNormal = DownClient.getInstance().checkVideoDownIsNormal(video.src)
                if (isVideoNormal){
                    qmuiBigOne.setOnDebouncedClickListener {
                        // Passes the row root, not the cover view, along with the moment and its
                        // video.
                        onVideoItemClick?.invoke(root, item, video)
                    }
                    // Same zero fallback and landscape or portrait sizing as the single-picture
                    // case, here using the video's stored size.
                    var width = video.width
                    var height = video.height
                    if (width == 0 || height == 0) {
                        width = 1
                        height = 1
                    }
                    clAssetContainer.visible()
                    qmuiBigOne.visible()
                    // The play icon only appears in this branch, so an unplayable video shows no
                    // play affordance.
                    ivPlayIcon.visible()
                    val set = ConstraintSet()
                    set.clone(clAssetContainer)
                    if (width > height) {
                        set.constrainWidth(R.id.qmui_big_one, dp_182)
                        set.constrainHeight(R.id.qmui_big_one, 0)
                        set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                    } else {
                        set.constrainWidth(R.id.qmui_big_one, 0)
                        set.constrainHeight(R.id.qmui_big_one, dp_182)
                        set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                    }
                    set.applyTo(clAssetContainer)
                    qmuiBigOne.loadImage(video.cover, crossFadeDuration = 300)
                }else{
                    clAssetContainer.visible()
                    qmuiBigOne.visible()
                    // An empty listener replaces any debounced click left from an earlier bind, so
                    // tapping the placeholder does nothing.
                    qmuiBigOne.setOnClickListener { }
                    var width = video.width
                    var height = video.height
                    if (width == 0 || height == 0) {
                        width = 1
                        height = 1
                    }
                    val set = ConstraintSet()
                    set.clone(clAssetContainer)
                    if (width > height) {
                        set.constrainWidth(R.id.qmui_big_one, dp_182)
                        set.constrainHeight(R.id.qmui_big_one, 0)
                        set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                    } else {
                        set.constrainWidth(R.id.qmui_big_one, 0)
                        set.constrainHeight(R.id.qmui_big_one, dp_182)
                        set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                    }
                    set.applyTo(clAssetContainer)
                    qmuiBigOne.setImageResource(com.obnetra.gochat.lib.common.R.drawable.app_default_error_video)
                }
            }
            tvTime.text = MTimeUtils.getMomentTime(item.createTime)

            // The selected state on the icon and the count reflects whether the current user has
            // already praised this moment.
            ivGreet.isSelected = item.praised
            tvGreetNum.isSelected = item.praised
            // Counts pass through GoChatUtlis.cutQian before display instead of being shown raw.
            tvGreetNum.text = GoChatUtlis.cutQian(item.praiseNum)
            llGreet.setOnDebouncedClickListener {
                onGreetClick?.invoke(item)
            }
            tvCommentNum.text = GoChatUtlis.cutQian(item.commentNum)
            llComment.setOnDebouncedClickListener {
                onCommentClick?.invoke(item)
            }


            // Tapping any part of the row without its own listener reports the whole moment to
            // onRootItemClick.
            root.setOnDebouncedClickListener {
                onRootItemClick?.invoke(item)
            }
        }
    }

    /**
     * Shows one picture per grid cell. The outer adapter sets the click hook before each setList.
     */
    class PictureAdapter :
        BaseQuickAdapter<PictureItem, BaseViewHolder>(R.layout.item_moment_home_image_item) {

        var onPictureClick: ((PictureItem, ImageView, Int) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: PictureItem) {
            ItemMomentHomeImageItemBinding.bind(holder.itemView).run {
                root.setOnDebouncedClickListener {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // later list changes. It can be RecyclerView.NO_POSITION while an update is
                    // still pending.
                    onPictureClick?.invoke(item, qmuiImageItem, holder.bindingAdapterPosition)
                }
                qmuiImageItem.loadImage(item.src, crossFadeDuration = 300)
            }
        }
    }


}
