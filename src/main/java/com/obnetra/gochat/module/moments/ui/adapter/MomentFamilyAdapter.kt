/*
 * Binds each moment in a feed list to one item view: author header, a live-activity card, a
 * signature card, text, one picture or a grid of pictures, or a video cover, and then the praise,
 * comment and time row. The host sets click callbacks through the setters, and convert wires each
 * tapped view to the matching callback with the current MomentBean. Because views are recycled,
 * convert first hides every optional section and clears its listeners. Each content block then
 * shows only what this item's contentType and data support. Grids of two or more pictures go to
 * the nested PictureAdapter, which reports taps back through its own callback.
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
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeImageItemBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import com.obnetra.gochat.lib.common.R as CommonR

class MomentFamilyAdapter : BaseQuickAdapter<MomentBean, BaseViewHolder>(R.layout.item_moment_dark_item) {
    /**
     * Each setter only stores a nullable callback. Clicks read the field at tap time and call it
     * through ?., so an unset callback makes the tap do nothing, and a callback set after binding
     * still takes effect.
     */
    private var onRootItemClick: ((MomentBean) -> Unit)? = null
    fun setOnRootItemClick(listener: ((MomentBean) -> Unit)?) {
        onRootItemClick = listener
    }
    private var onUserInfoCLick: ((BeanUserInfo) -> Unit)? = null
    fun setOnUserInfoCLick(listener: ((BeanUserInfo) -> Unit)?) {
        onUserInfoCLick = listener
    }
    /**
     * Receives the tapped view, the moment, the tapped picture, the moment's full picture list and
     * the index of the tapped picture in that list.
     */
    private var onPictureItemClick: ((View, MomentBean, PictureItem, List<PictureItem>, position: Int) -> Unit)? = null
    fun setOnPictureItemClick(listener: ((View, MomentBean, PictureItem, List<PictureItem>, position: Int) -> Unit)?) {
        onPictureItemClick = listener
    }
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
    private var onShareClick: ((MomentBean, Bitmap) -> Unit)? = null
    fun setOnShareClick(listener: ((MomentBean, Bitmap) -> Unit)?) {
        onShareClick = listener
    }
    private var onChatUpClick: ((userInfoBean: BeanUserInfo) -> Unit)? = null
    fun setOnChatUpClick(listener: ((userInfoBean: BeanUserInfo) -> Unit)?) {
        onChatUpClick = listener
    }
    /**
     * Pixel sizes are computed once per adapter instead of on every bind; dp_182 caps the long
     * side of a single picture or video cover.
     */
    val dp_182 = dpx(182)
    val dp_6 = dpx(6)
    /**
     * A single formatter built once with the default locale and reused for every signature date.
     */
    val signatureTimeFormater = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun convert(holder: BaseViewHolder, item: MomentBean) {

        // Binds to the recycled item view on every call, so every view touched below must be set
        // or reset here, or it keeps the previous item's state.
        val binding = ItemMomentHomeItemBinding.bind(holder.itemView)

        // Resets all optional sections to gone and drops the avatar, name, badge and chat
        // listeners. A moment without an owner therefore shows the default avatar, an empty name
        // and no clickable header.
        binding.run {
            clSignature.gone()
            tvContent.gone()
            lpcvLiveAct.gone()
            clAssetContainer.gone()
            rvImgContainer.gone()
            qmuiBigOne.gone()
            ivPlayIcon.gone()
            pcvChat.gone()
            ubgExtra.gone()
            ivAvatar.setImageResource(CommonR.drawable.icon_global_default_avatar)
            tvUserName.text = ""
            ivAvatar.setOnClickListener(null)
            tvUserName.setOnClickListener(null)
            ubgExtra.setOnClickListener(null)
            pcvChat.setOnClickListener(null)
        }

        // Header setup runs only when an owner is present; avatar, name and badge row all open the
        // same user-info callback with that owner.
        item.owner?.let {
            if (GoChatUtlis.isMale(it.gender)) {
                binding.ubgExtra.setBadges(intArrayOf(8, 3, 6))
            } else {
                binding.ubgExtra.setBadges(intArrayOf(8, 2, 6))
            }

            arrayListOf(binding.ivAvatar, binding.tvUserName, binding.ubgExtra).setOnDebouncedClickListener {
                onUserInfoCLick?.invoke(it)
            }

            binding.ivAvatar.loadImage(it.avatar, placeHolderResId = CommonR.drawable.icon_global_default_avatar)
            binding.tvUserName.setNicknameText(item.owner, color = color(R.color.white))
            binding.ubgExtra.visible()
            binding.ubgExtra.setUserInfo(it)

            binding.pcvChat.setOnDebouncedClickListener(2000L) {
                onChatUpClick?.invoke(it)
            }
            // The chat button is shown only for other users; for the signed-in user's own moment
            // the ids match and it stays gone.
            binding.pcvChat.visibleOrGone(UserInfoUtils.getInstance().userId != it.id)
        }

        // Needs both the live-activity content type and a non-empty ext, or the card stays hidden.
        if (item.contentType == MomentContentType.MC_liveAct.value && !item.ext.isNullOrEmpty()) {
            // The live activity is carried as JSON in the moment's ext field
            val ext = item.ext
            val gson = Gson()
            val activity: BeanVoiceRoomActivity? = if (!TextUtils.isEmpty(ext)) {
                // Malformed JSON is logged and becomes null, which leaves the card hidden instead
                // of failing the bind.
                try {
                    gson.fromJson<BeanVoiceRoomActivity>(ext, object : TypeToken<BeanVoiceRoomActivity>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            activity?.let { act ->
                binding.lpcvLiveAct.visible()
                binding.lpcvLiveAct.setOnlyShowData(act)
                binding.lpcvLiveAct.setCardBackgroundColor(color(CommonR.color.gray_f3f3f5))
                // The tap opens the preview detail for this activity's id directly, with no
                // adapter callback involved.
                binding.lpcvLiveAct.setOnDebouncedClickListener {
                    AroHelper.Dating.goDatingLivePreviewDetail(act.id)
                }
            }
        }

        // Shown only when the signature object exists; its date comes from the moment's
        // createTime, formatted as year-month-day.
        if (item.contentType == MomentContentType.MC_userSignature.value) {
            item.signature?.let { sign ->
                binding.clSignature.visible()
                binding.tvSignature.text = sign.text
                binding.tvBottomSignatureTime.text = signatureTimeFormater.format(item.createTime)
            }
        }

        // Text shows for these four content types only when non-empty; picture-only and video-only
        // moments never show it, even if text is set.
        if (listOf(
                MomentContentType.MC_text.value,
                MomentContentType.MC_textVideo.value,
                MomentContentType.MC_textPicture.value,
                MomentContentType.MC_liveAct.value).contains(item.contentType) &&
            !item.text.isNullOrEmpty()
        ) {
            binding.tvContent.visible()
            binding.tvContent.text = item.text ?: ""
        }


        // A null picture list is treated as empty, so the picture block is skipped rather than
        // throwing.
        val pictures = item.pictures ?: listOf()
        if (listOf(MomentContentType.MC_picture.value, MomentContentType.MC_textPicture.value).contains(item.contentType) && pictures.isNotEmpty()) {
            if (pictures.size > 1) {
                // A new PictureAdapter and its decoration are attached only when the recycler
                // lacks one. A recycled view reuses both, so decorations do not pile up on each
                // bind.
                if (binding.rvImgContainer.adapter == null || binding.rvImgContainer.adapter !is PictureAdapter) {
                    binding.rvImgContainer.adapter = PictureAdapter()
                    binding.rvImgContainer.addItemDecoration(GridItemDecoration(3, dp_6, false))
                }

                binding.rvImgContainer.adapter.run {
                    if (this is PictureAdapter) {
                        // Replaced on every bind because the lambda captures this item and its
                        // pictures; a stale one would report taps for a previous moment.
                        this.onPictureClick = { picItem, iv, pos ->
                            onPictureItemClick?.invoke(iv, item, picItem, pictures, pos)
                        }
                        this.setList(pictures)
                    }
                }
                binding.rvImgContainer.visible()
                binding.clAssetContainer.visible()
            } else {
                // Exactly one picture: it is shown large in qmuiBigOne, and a tap reports it with
                // index 0.
                val firstPicture = pictures[0]
                binding.qmuiBigOne.setOnDebouncedClickListener {
                    onPictureItemClick?.invoke(binding.qmuiBigOne, item, firstPicture, pictures, 0)
                }
                var width = firstPicture.width
                var height = firstPicture.height
                // A missing width or height falls back to a 1:1 ratio, which goes down the else
                // branch and gives a square of dp_182 on each side.
                if (width == 0 || height == 0) {
                    width = 1
                    height = 1
                }
                binding.clAssetContainer.visible()
                binding.qmuiBigOne.visible()
                val set = ConstraintSet().also { it.clone(binding.clAssetContainer) }
                // The long side is pinned to dp_182 and the other is derived from the ratio. For
                // 1600x900 the width is dp_182 and "H,1600:900" makes the height about 102dp. For
                // 900x1600 the height is dp_182 and the width is about 102dp.
                if (width > height) {
                    set.constrainWidth(R.id.qmui_big_one, dp_182)
                    set.constrainHeight(R.id.qmui_big_one, 0)
                    set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                } else {
                    set.constrainWidth(R.id.qmui_big_one, 0)
                    set.constrainHeight(R.id.qmui_big_one, dp_182)
                    set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                }
                // The cloned constraints are applied back to the container so the sizing from the
                // previous item is replaced.
                set.applyTo(binding.clAssetContainer)
                binding.qmuiBigOne.loadImage(firstPicture.src, crossFadeDuration = 300)
            }
        }

        val video = item.video
        if (listOf(MomentContentType.MC_video.value, MomentContentType.MC_textVideo.value).contains(item.contentType) && video != null) {

            // Only when DownClient accepts the video src is it shown as playable: with a cover, a
            // play icon and a tap that reports the whole item view, not the cover.
            if (DownClient.getInstance().checkVideoDownIsNormal(video.src)) {

                binding.qmuiBigOne.setOnDebouncedClickListener {
                    onVideoItemClick?.invoke(binding.root, item, video)
                }

                var width = video.width
                var height = video.height
                // Same 1:1 fallback as the single picture when dimensions are missing.
                if (width == 0 || height == 0) {
                    width = 1
                    height = 1
                }

                binding.clAssetContainer.visible()
                binding.qmuiBigOne.visible()
                binding.ivPlayIcon.visible()

                val set = ConstraintSet().also { it.clone(binding.clAssetContainer) }
                // Same long-side sizing as the single picture, so a playable video and an image of
                // equal dimensions take the same space.
                if (width > height) {
                    set.constrainWidth(R.id.qmui_big_one, dp_182)
                    set.constrainHeight(R.id.qmui_big_one, 0)
                    set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                } else {
                    set.constrainWidth(R.id.qmui_big_one, 0)
                    set.constrainHeight(R.id.qmui_big_one, dp_182)
                    set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                }

                set.applyTo(binding.clAssetContainer)

                binding.qmuiBigOne.loadImage(video.cover, crossFadeDuration = 300)
            } else {
                // The other branch keeps the same frame size but shows an error drawable with no
                // play icon and no video callback.
                binding.clAssetContainer.visible()
                binding.qmuiBigOne.visible()
                // Swallow clicks on a broken video so they don't reach the item root
                binding.qmuiBigOne.setOnClickListener {
                }
                var width = video.width
                var height = video.height
                if (width == 0 || height == 0) {
                    width = 1
                    height = 1
                }

                val set = ConstraintSet().also { it.clone(binding.clAssetContainer) }
                if (width > height) {
                    set.constrainWidth(R.id.qmui_big_one, dp_182)
                    set.constrainHeight(R.id.qmui_big_one, 0)
                    set.setDimensionRatio(R.id.qmui_big_one, "H,$width:$height")
                } else {
                    set.constrainWidth(R.id.qmui_big_one, 0)
                    set.constrainHeight(R.id.qmui_big_one, dp_182)
                    set.setDimensionRatio(R.id.qmui_big_one, "W,$width:$height")
                }

                set.applyTo(binding.clAssetContainer)

                binding.qmuiBigOne.setImageResource(CommonR.drawable.app_default_error_video)
            }

        }

        // The time row, counts and listeners below are set for every item whatever its content
        // type.
        binding.tvTime.text = MTimeUtils.getMomentTime(item.createTime)

        // Icon and count share the praised flag as their selected state, so both switch together.
        binding.ivGreet.isSelected = item.praised
        binding.tvGreetNum.isSelected = item.praised
        // Praise and comment counts are formatted by GoChatUtlis.cutQian before display.
        binding.tvGreetNum.text = GoChatUtlis.cutQian(item.praiseNum)
        binding.llGreet.setOnDebouncedClickListener {
            onGreetClick?.invoke(item)
        }

        binding.tvCommentNum.text = GoChatUtlis.cutQian(item.commentNum)
        binding.llComment.setOnDebouncedClickListener {
            onCommentClick?.invoke(item)
        }

        // The root listener is set last and fires for taps not taken by a child view with its own
        // listener.
        binding.root.setOnDebouncedClickListener {
            onRootItemClick?.invoke(item)
        }
    }

    /**
     * Renders one picture per cell of the multi-picture grid; the outer adapter assigns
     * onPictureClick and the list on each bind.
     */
    class PictureAdapter : BaseQuickAdapter<PictureItem, BaseViewHolder>(R.layout.item_moment_home_image_item) {
        var onPictureClick: ((PictureItem, ImageView, position: Int) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: PictureItem) {
            val binding = ItemMomentHomeImageItemBinding.bind(holder.itemView)
            binding.root.setOnDebouncedClickListener {
                // The position is read at tap time, not bind time, so the index reported to the
                // outer callback follows later changes to the list.
                onPictureClick?.invoke(item, binding.qmuiImageItem, holder.bindingAdapterPosition)
            }
            binding.qmuiImageItem.loadImage(item.src, crossFadeDuration = 300)
        }
    }
}
