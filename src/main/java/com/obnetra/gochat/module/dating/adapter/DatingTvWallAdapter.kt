/*
 * Renders TV-wall broadcast entries in a RecyclerView using two row layouts: a highlighted "top"
 * layout and a normal layout. For each bind, convert maps the item's msgType to a BaseTvWallMsg
 * subclass, calls init on it, then passes it to the binder for the row's view type. Both binders
 * let the message object fill titles, content, coins, time and animation, and they style avatars
 * and backgrounds from its colors. The adapter-wide isShow flag, set through setShowBottom,
 * decides whether each row's bottom bar appears. setGiftImg loads the blurred gift backdrop off
 * the main thread and uses the view tag to drop results for rows that were rebound in the
 * meantime.
 */
package com.obnetra.gochat.module.dating.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.tvwall.AuctionTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.BalootTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.BaseTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.BigWinnerTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.CarromTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.CrashTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.DragonTigerTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.FerrisWheelTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.FishingStarTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.FoodFerrisWheelTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.FootballTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.FruitTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.GreedyKingTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.JackPotTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.JackarooTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.LigerTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.LoveTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.LuckTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.Lucky77TvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.LuckyBoxTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.LudoTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.MagicSlotTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.NormalTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.PKTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.PyramidTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.RouletteTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.Slot77TvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.SunTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.TeenpattiProTvWallMsg
import com.obnetra.gochat.module.dating.adapter.tvwall.UnoTvWallMsg
import com.obnetra.gochat.module.dating.databinding.ItemDatingTvWallBinding
import com.obnetra.gochat.module.dating.databinding.ItemDatingTvWallNormalBinding
import com.obnetra.gochat.module.dating.ui.tv.TvWallSaveDialog
import com.obnetra.gochat.module.dating.ui.tv.TvWallShareDialog
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.tencent.mars.xlog.Mloger

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.withContext

class DatingTvWallAdapter : BaseMultiItemQuickAdapter<BeanTvWall, BaseViewHolder> {

    /**
     * View type 1 maps to the top layout and 0 to the normal layout; an item reporting any other
     * type has no layout registered here.
     */
    constructor() : super() {
        // 1: top tv layout, 0: normal layout
        addItemType(1, R.layout.item_dating_tv_wall)
        addItemType(0, R.layout.item_dating_tv_wall_normal)
    }

    /**
     * Read on every bind, so changing it only affects rows bound afterwards; visible rows keep
     * their old bottom-bar state until they are rebound.
     */
    private var isShow = false

    override fun convert(holder: BaseViewHolder, item: BeanTvWall) {
        // Any exception thrown while mapping or binding is swallowed, so the row keeps whatever a
        // recycled view last showed.
        runCatching {
            Mloger.d("======================${item.msgType}  ${item.sender?.nickname}  ${item.top} itemViewType:${holder.itemViewType}")
            // Several codes share a class: 15 and 22 both give Lucky77TvWallMsg, and 17 and 23
            // both give RouletteTvWallMsg. Codes without a branch, such as 24 or anything below 4,
            // fall through to NormalTvWallMsg.
            val tvWallMsg = when (item.msgType) {
                4 -> AuctionTvWallMsg(item)
                5 -> LoveTvWallMsg(item)
                6 -> LuckTvWallMsg(item)
                7 -> FruitTvWallMsg(item)
                8 -> SunTvWallMsg(item)
                9 -> LigerTvWallMsg(item)
                10 -> LuckyBoxTvWallMsg(item)
                11 -> BigWinnerTvWallMsg(item)
                12 -> JackPotTvWallMsg(item)
                13 -> FerrisWheelTvWallMsg(item)
                14 -> PKTvWallMsg(item)
                15,22 -> Lucky77TvWallMsg(item)
                16 -> BalootTvWallMsg(item)
                17,23 -> RouletteTvWallMsg(item)
                18 -> FishingStarTvWallMsg(item)
                19 -> FoodFerrisWheelTvWallMsg(item)
                20 -> PyramidTvWallMsg(item)
                21 -> CrashTvWallMsg(item)
                25 -> FootballTvWallMsg(item)
                26 -> Slot77TvWallMsg(item)
                27 -> GreedyKingTvWallMsg(item)
                28 -> MagicSlotTvWallMsg(item)
                29 -> TeenpattiProTvWallMsg(item)
                30 -> DragonTigerTvWallMsg(item)
                31 -> LudoTvWallMsg(item)
                32 -> JackarooTvWallMsg(item)
                33 -> CarromTvWallMsg(item)
                34 -> UnoTvWallMsg(item)
                else -> NormalTvWallMsg(item)
            }
            // Runs on each bind before the binders call any of the message's setters or read its
            // colors.
            tvWallMsg.init()
            // Only type 1 gets the top binding; every other view type is bound as a normal row.
            if (holder.itemViewType == 1) {
                setTvWallTopView(ItemDatingTvWallBinding.bind(holder.itemView), item, tvWallMsg)
            } else {
                setTvWallNormalView(ItemDatingTvWallNormalBinding.bind(holder.itemView), item, tvWallMsg)
            }
        }
    }

    private fun setTvWallNormalView(ivb: ItemDatingTvWallNormalBinding, item: BeanTvWall, tvWallMsg: BaseTvWallMsg) {
        // Each setter receives the views it fills, so text formatting and visibility rules for
        // every message kind are handled by the message class rather than by the adapter.
        tvWallMsg.setCpValue(ivb.ltCP, ivb.tvReceiverName)
        tvWallMsg.setNormalTitle(ivb.tvName)
        tvWallMsg.setNormalContent(ivb.tvGift)
        tvWallMsg.setCoinValue(ivb.tvCoin)
        tvWallMsg.setTimeValue(ivb.tvTime)
        setGiftImg(ivb.ivGift, ivb.ivGiftBg, tvWallMsg)
        ivb.ivSender.loadImage(item.sender?.avatar)
        // The normal row uses a border width of 2.ppx(), while the top row uses 1.ppx(); both rows
        // take the border color from color2.
        ivb.ivSender.setBorderWidth(2.ppx())
        ivb.ivSender.setBorderColor(tvWallMsg.color2)
        // The receiver avatar is explicitly hidden when it is not needed, so a recycled row cannot
        // keep a stale receiver picture.
        if (tvWallMsg.ivReceiverVisi) {
            ivb.ivReceiver.visible()
            ivb.ivReceiver.loadImage(item.receiver?.avatar)
            ivb.ivReceiver.setBorderWidth(2.ppx())
            ivb.ivReceiver.setBorderColor(tvWallMsg.color2)
        } else ivb.ivReceiver.gone()
        (ivb.ftContent.background as? QMUIRoundButtonDrawable)?.let {
            it.setCornerRadius(12.ppx().toFloat())
            it.setBgData(ColorStateList.valueOf(tvWallMsg.color2))
            // The stroke is color1 at an alpha fraction of 0.03, so it is a barely visible edge
            // around the color2 fill.
            it.setStroke(3.ppx(), ColorStateList.valueOf(ColorUtils.setAlphaComponent(tvWallMsg.color1, 0.03f)))
        }
        ivb.llBottom.visibleOrGone(isShow)
        // Listeners are reassigned on every bind because recycled views would otherwise act on the
        // previous item and message.
        ivb.ivShare.setOnDebouncedClickListener { shareData(item, tvWallMsg) }
        ivb.ivDown.setOnDebouncedClickListener { saveImage(item, tvWallMsg) }
        ivb.ivSender.setOnDebouncedClickListener { item.sender?.let { sender -> AroHelper.Mine.goPersonalDetail(sender.id) } }
        ivb.ivReceiver.setOnDebouncedClickListener { item.receiver?.let { receiver -> AroHelper.Mine.goPersonalDetail(receiver.id) } }
        // The gift image only responds for msgType 4, the type mapped to AuctionTvWallMsg, and
        // opens the receiver's profile; for other types the click does nothing.
        ivb.ivGift.setOnDebouncedClickListener { if (item.msgType == 4) item.receiver?.let { receiver -> AroHelper.Mine.goPersonalDetail(receiver.id) } }
    }

    /**
     * 顶部飘屏Tv的布局
     */
    fun setTvWallTopView(binding: ItemDatingTvWallBinding, item: BeanTvWall, tvWallMsg: BaseTvWallMsg) {
        tvWallMsg.setTopTvAnim(binding.lottieTv, binding.pagTv)
        Mloger.D("======================${item.msgType}")
        // titleType is used as a drawable resource id for the type badge.
        binding.tvType.setImageResource(tvWallMsg.titleType)
        if (tvWallMsg.ivReceiverVisi) {
            binding.ivReceiver.visible()
            binding.ivReceiver.loadImage(item.receiver?.avatar)
            binding.ivReceiver.setBorderWidth(1.ppx())
            binding.ivReceiver.setBorderColor(tvWallMsg.color2)
        } else binding.ivReceiver.gone()
        tvWallMsg.setTopTitle(binding.tvName)
        tvWallMsg.setTopContent(binding.tvGift)
        tvWallMsg.setCpValue(binding.ltCP, binding.tvReceiverName)
        tvWallMsg.setCoinValue(binding.tvCoin)
        tvWallMsg.setTimeValue(binding.tvTime)
        setGiftImg(binding.ivGift, binding.ivGiftBg, tvWallMsg)
        binding.ivSender.loadImage(item.sender?.avatar)
        binding.ivSender.setBorderWidth(1.ppx())
        binding.ivSender.setBorderColor(tvWallMsg.color2)
        (binding.ftContent.background as? QMUIRoundButtonDrawable)?.let {
            it.setCornerRadius(9.ppx().toFloat())
            it.setBgData(ColorStateList.valueOf(tvWallMsg.color2))
        }
        (binding.ftBg.background as? QMUIRoundButtonDrawable)?.let {
            it.setCornerRadius(12.ppx().toFloat())
            it.gradientType = GradientDrawable.LINEAR_GRADIENT
            it.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            it.colors = intArrayOf(tvWallMsg.color3, ColorUtils.setAlphaComponent(tvWallMsg.color1, 0.15f))
        }
        binding.llBottom.visibleOrGone(isShow)
        binding.ivShare.setOnDebouncedClickListener { shareData(item, tvWallMsg) }
        binding.ivDown.setOnDebouncedClickListener { saveImage(item, tvWallMsg) }
        binding.ivSender.setOnDebouncedClickListener { item.sender?.let { sender -> AroHelper.Mine.goPersonalDetail(sender.id) } }
        binding.ivReceiver.setOnDebouncedClickListener { item.receiver?.let { receiver -> AroHelper.Mine.goPersonalDetail(receiver.id) } }
        binding.ivGift.setOnDebouncedClickListener { if (item.msgType == 4) item.receiver?.let { receiver -> AroHelper.Mine.goPersonalDetail(receiver.id) } }
    }

    /**
     * The tag is set synchronously before the coroutine starts, so a later bind of the same view
     * replaces it. This lets a slow load for an earlier item be recognized and discarded.
     */
    private fun setGiftImg(ivGift: QMUIRadiusImageView2, ivGiftBg: ImageView, tvWallMsg: BaseTvWallMsg) {
        tvWallMsg.setGiftPic(ivGift)
        ivGiftBg.tag = tvWallMsg
        mLaunch(mMain) {
            val obj = tvWallMsg.giftBlurry
            // A null or empty-string giftBlurry hides the backdrop. A String is first turned into
            // a sized image URL, and any other object is passed to the loader unchanged.
            if (obj == null || obj is String && obj == "") {
                ivGiftBg.gone()
            } else {
                ivGiftBg.visible()
                // The backdrop is shown at 20% opacity before the bitmap arrives, so the blur
                // result is always drawn faint.
                ivGiftBg.alpha = 0.2f
                // A failed download, corner rendering or blur is caught here and produces no error
                // on screen.
                runCatching {
                    // The bitmap is fetched with a size argument of 200 and given rounded corners
                    // of 30 with a thin color2 border, all on the IO dispatcher; the blur itself
                    // is applied back on the main thread.
                    val bitmap = withContext(mIO) {
                        ImageUtils.addCornerBorder(
                            ImageLoader.getDefault().getUrlBitmap((if (obj is String) ImgLoaderUtils.getImageUrlAndQualityAndResize(obj) else obj), 200),
                            30F, tvWallMsg.color2, 0.1F, false
                        )
                    }
                    // An identity check against the message object: if the view was rebound while
                    // loading, its tag holds a different message and this result is dropped.
                    // Blurry uses radius 3, sampling 5 and a 500 ms fade.
                    if (ivGiftBg.tag === tvWallMsg) Blurry.with(context).radius(3).sampling(5).animate(500).from(bitmap).into(ivGiftBg)
                }
            }
        }
    }

    /**
     * Callers must rebind or notify the adapter after calling this, because isShow is only applied
     * during convert.
     */
    fun setShowBottom(b: Boolean) {
        isShow = b
    }

    /**
     * 保存图片到相册
     */
    private fun saveImage(item: BeanTvWall, tvWallMsg: BaseTvWallMsg) {
        // Unlike the share dialog, this one also calls setOutCancel(false) before showing; both
        // dialogs receive the same item and message object that were used to bind the row.
        TvWallSaveDialog().setTvWallInfo(item, tvWallMsg).setOutCancel(false).show(context)
    }

    /**
     * 分享
     */
    private fun shareData(item: BeanTvWall, tvWallMsg: BaseTvWallMsg) {
        // Uses the adapter's context, so it relies on the adapter being attached to a RecyclerView
        // when the icon is tapped.
        TvWallShareDialog().setTvWallInfo(item, tvWallMsg).show(context)
    }
}
