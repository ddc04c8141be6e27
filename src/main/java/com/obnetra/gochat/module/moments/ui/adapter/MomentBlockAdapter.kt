/*
 * Binds each blocked-moment reply into a list row: `convert` first hides every optional section,
 * binds the owner's avatar and name, then shows only the sections that match the moment's
 * `contentType`. Those sections are a live-activity card parsed from JSON in `ext`, a signature
 * with its date, plain text, pictures and a video cover. With several pictures the row uses a
 * nested `PictureAdapter` grid. A single picture or a video cover goes into one preview view,
 * sized by its aspect ratio. Clicks are forwarded to nullable callbacks set by the host; they are
 * read at click time, so setting one later also affects rows that are already bound.
 */
package com.obnetra.gochat.module.moments.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.ItemMomentBlockContentBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeImageItemBinding
import com.obnetra.gochat.module.moments.http.BeanMomentBlockReply
import java.text.SimpleDateFormat
import java.util.Locale

class MomentBlockAdapter :
    BaseQuickAdapter<BeanMomentBlockReply, BaseViewHolder>(R.layout.item_moment_block_content) {

    // 头像点击回调
    private var onAvatarClick: ((BeanUserInfo) -> Unit)? = null
    /**
     * Replaces any earlier listener; passing null turns avatar and name clicks into no-ops, since
     * every call goes through `?.invoke`.
     */
    fun setOnAvatarClick(listener: ((BeanUserInfo) -> Unit)?) {
        onAvatarClick = listener
    }

    // 取消屏蔽回调
    private var onBlockCancelClick: ((momentId:Long) -> Unit)? = null
    /**
     * Receives the moment id when the row's cancel-block button is tapped; changing the list
     * afterwards is left to the listener.
     */
    fun setOnBlockCancelClick(listener: ((momentId:Long) -> Unit)?) {
        onBlockCancelClick = listener
    }

    // 图片点击回调
    private var onPictureItemClick: ((ivItemView: View, moment: MomentBean, clickPicture: PictureItem, allPictures: List<PictureItem>) -> Unit)? =
        null
    fun setOnPictureItemClick(listener: ((ivItemView: View, moment: MomentBean, clickPicture: PictureItem, allPictures: List<PictureItem>) -> Unit)?) {
        onPictureItemClick = listener
    }

    /**
     * Unlike the other callbacks this one is a public property, so hosts assign it directly
     * instead of through a setter.
     */
    var onRootItemClick: ((moment: MomentBean) -> Unit)? = null

    private var onVideoItemClick: ((containerView: View, moment: MomentBean, clickVideo: VideoItem) -> Unit)? = null
    fun setOnVideoItemClick(listener: ((containerView: View, moment: MomentBean, clickVideo: VideoItem) -> Unit)?) {
        onVideoItemClick = listener
    }

    /**
     * Pixel sizes are converted once per adapter instance and reused on every bind.
     */
    val dp_182 = 182.dpx()
    val dp_6 = 6.dpx()
    /**
     * One formatter is shared by every bound row; it prints year-month-day and uses the device
     * locale taken when the adapter was created.
     */
    val signatureTimeFormater = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    override fun convert(holder: BaseViewHolder, itemReply: BeanMomentBlockReply) {
        val moment = itemReply.moment
        // Binds to the holder's existing view instead of inflating, so every view here may still
        // show a previous moment's state.
        val binding = ItemMomentBlockContentBinding.bind(holder.itemView)
        binding.apply {
            // 1. 重置所有可见性
            clSignature.gone()
            tvContent.gone()
            lpcvLiveAct.gone()
            clAssetContainer.gone()
            rvImgContainer.gone()
            qmuiBigOne.gone()
            ivPlayIcon.gone()

            // 2. 发布者头像、昵称绑定
            val user = moment.owner
            // When the owner is null, listeners and text are cleared so a recycled row cannot open
            // the previous user's profile.
            if (user != null) {
                // 头像点击
                ivAvatar.setOnDebouncedClickListener { onAvatarClick?.invoke(user) }
                tvUserName.setOnDebouncedClickListener { onAvatarClick?.invoke(user) }
                ivAvatar.loadImage(user.avatar, placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
                tvUserName.setNicknameText(moment.owner, color = com.obnetra.gochat.lib.common.R.color.theme_text_G_color3.color())
            } else {
                ivAvatar.setOnClickListener(null)
                tvUserName.setOnClickListener(null)
                ivAvatar.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar)
                tvUserName.text = ""
            }

            // 3. 内容分类处理

            // A. 活动推广
            if (moment.contentType == MomentContentType.MC_liveAct.value && !moment.ext.isNullOrEmpty()) {
                val ext = moment.ext
                val gson = Gson()
                val activity: BeanVoiceRoomActivity? = if (!TextUtils.isEmpty(ext)) {
                    try {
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
                    lpcvLiveAct.setOnlyShowData(it)
                    lpcvLiveAct.setCardBackgroundColor(com.obnetra.gochat.lib.common.R.color.gray_f3f3f5.color())
                }
            }

            // B. 签名内容
            if (moment.contentType == MomentContentType.MC_userSignature.value && moment.signature != null) {
                clSignature.visible()
                tvSignature.setText(moment.signature?.text)
                tvBottomSignatureTime.text = signatureTimeFormater.format(moment.createTime)
            }

            // C. 文本内容 (填充 tvContent)
            if (moment.contentType in arrayOf(
                    MomentContentType.MC_text.value, MomentContentType.MC_textVideo.value,
                    MomentContentType.MC_textPicture.value, MomentContentType.MC_liveAct.value
                ) && !moment.text.isNullOrEmpty()
            ) {
                tvContent.visible()
                tvContent.text = moment.text ?: ""
            }

            // D. 图片内容
            val momentPictures = moment.pictures ?: emptyList()

            if (moment.contentType in arrayOf(
                    MomentContentType.MC_picture.value,
                    MomentContentType.MC_textPicture.value
                )
                && momentPictures.isNotEmpty()
            ) {
                // 有多张图
                if (momentPictures.size > 1) {
                    // The grid adapter and its three-column, 6dp decoration are created together
                    // only once per recycled view, so repeated binds do not stack extra
                    // decorations.
                    if (rvImgContainer.adapter == null || rvImgContainer.adapter !is PictureAdapter) {
                        rvImgContainer.adapter = PictureAdapter()
                        rvImgContainer.addItemDecoration(GridItemDecoration(3, dp_6, false))
                    }
                    (rvImgContainer.adapter as PictureAdapter).apply {
                        // The click lambda is reassigned on every bind so that it reports the
                        // moment currently in this row, not the one that first created the
                        // adapter.
                        onPictureClick = { clickPicture, ivItemView ->
                            onPictureItemClick?.invoke(ivItemView, moment, clickPicture, momentPictures)
                        }
                        setList(momentPictures)
                    }
                    rvImgContainer.visible()
                    clAssetContainer.visible()
                } else {
                    // 只有单张图，使用大图预览
                    val img = momentPictures.first()
                    qmuiBigOne.setOnDebouncedClickListener {
                        onPictureItemClick?.invoke(qmuiBigOne, moment, img, momentPictures)
                    }

                    var w = img.width
                    var h = img.height
                    // A zero width or height would put a zero into the ratio string, so the
                    // picture falls back to a 1:1 square.
                    if (w == 0 || h == 0) {
                        w = 1
                        h = 1
                    } // 兜底

                    clAssetContainer.visible()
                    qmuiBigOne.visible()

                    ConstraintSet().apply {
                        clone(clAssetContainer)
                        // Wider images get a fixed 182dp width and a height derived from the
                        // ratio: 1080x720 gives a height of about 121dp. Taller or square images
                        // get a fixed 182dp height instead: 720x1080 gives a width of about 121dp,
                        // and a square image is 182x182.
                        if (w > h) {
                            constrainWidth(R.id.qmui_big_one, dp_182)
                            constrainHeight(R.id.qmui_big_one, 0)
                            setDimensionRatio(R.id.qmui_big_one, "H,$w:$h")
                        } else {
                            constrainWidth(R.id.qmui_big_one, 0)
                            constrainHeight(R.id.qmui_big_one, dp_182)
                            setDimensionRatio(R.id.qmui_big_one, "W,$w:$h")
                        }
                        // `clone` copied the container's current constraints, so only the
                        // preview's size and ratio change when they are applied.
                        applyTo(clAssetContainer)
                    }
                    qmuiBigOne.loadImage(img.src, crossFadeDuration = 300)
                }
            }

            // E. 视频内容 (填充 qmuiBigOne 和 ivPlayIcon)
            val video = moment.video
            // Video types reuse the same preview view as the single picture and add the play icon
            // on top.
            if (moment.contentType in arrayOf(
                    MomentContentType.MC_video.value,
                    MomentContentType.MC_textVideo.value
                ) && video != null
            ) {
                qmuiBigOne.setOnDebouncedClickListener {
                    // The video callback receives the whole row as its container view, while the
                    // picture callback receives the preview image itself.
                    onVideoItemClick?.invoke(root, moment, video)
                }

                var w = video.width
                var h = video.height
                // Same 1:1 fallback as for pictures, for missing video dimensions.
                if (w == 0 || h == 0) {
                    w = 1
                    h = 1
                }

                clAssetContainer.visible()
                qmuiBigOne.visible()
                ivPlayIcon.visible()
                ConstraintSet().apply {
                    clone(clAssetContainer)
                    // Same sizing rule as for a single picture, driven by the video's dimensions;
                    // the cover image fills the result.
                    if (w > h) {
                        constrainWidth(R.id.qmui_big_one, dp_182)
                        constrainHeight(R.id.qmui_big_one, 0)
                        setDimensionRatio(R.id.qmui_big_one, "H,$w:$h")
                    } else {
                        constrainWidth(R.id.qmui_big_one, 0)
                        constrainHeight(R.id.qmui_big_one, dp_182)
                        setDimensionRatio(R.id.qmui_big_one, "W,$w:$h")
                    }
                    applyTo(clAssetContainer)
                }
                qmuiBigOne.loadImage(video.cover, crossFadeDuration = 300)
            }

            // 4. item 全局点击
            root.setOnDebouncedClickListener {
                // The row click is re-registered on every bind with the current moment, so
                // recycled rows never report a stale one.
                onRootItemClick?.invoke(moment)
            }
            tvBlockCancel.setOnDebouncedClickListener {
                onBlockCancelClick?.invoke(moment.id)
            }
        }
    }

    // 内部多图 Adapter
    class PictureAdapter :
        BaseQuickAdapter<PictureItem, BaseViewHolder>(R.layout.item_moment_home_image_item) {

        /**
         * Set by the outer adapter on each bind; it receives the tapped picture and that cell's
         * image view.
         */
        var onPictureClick: ((clickPicture: PictureItem, itemView: ImageView) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: PictureItem) {
            val binding = ItemMomentHomeImageItemBinding.bind(holder.itemView)
            // The whole cell is clickable, but the view passed on is the inner image view, not the
            // cell root.
            binding.root.setOnDebouncedClickListener {
                onPictureClick?.invoke(item, binding.qmuiImageItem)
            }
            binding.qmuiImageItem.loadImage(item.src, crossFadeDuration = 300)
        }
    }
}
