/*
 * Binds prize entries (coins, diamonds, crystals, props, noble ranks, gifts, medals, honor medals
 * and custom rewards) into fixed-width flexbox cells that show an image, a name and an optional
 * amount or duration label. The `convert` method picks the image and text by reward type. For
 * props and both medal kinds it fills name and image later, from an async lookup posted to the
 * main thread, and guards this with a tag check so a recycled cell ignores stale results. Tapping
 * a cell opens a preview dialog for only some reward types.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.bean.BeanPkReward
import com.obnetra.gochat.module.dating.databinding.ItemPk2TopPrizeBinding

/**
 * Adapter whose cells each take a quarter of the usable screen width, so four prizes fit on a row.
 */
class Pk2RankPrizeItemAdapter : BaseAdapter<BeanPkReward, ItemPk2TopPrizeBinding>(){
    private val screenWidth by lazy { ScreenUtils.getScreenWidth() }
    /**
     * Integer division of the width left after ppx(26); for example, if ppx(26) gave 26 px on a
     * 1080 px screen, each cell would be (1080-26)/4 = 263 px.
     */
    private val itemWidth by lazy { (screenWidth-ppx(26))/4 }
    override fun convert(holder: BindViewHolder<ItemPk2TopPrizeBinding>, item: BeanPkReward) {
        holder.viewBinding.root.apply {
            // The cast assumes the list uses a FlexboxLayoutManager; any other layout manager's
            // params would throw here.
            val layoutParams = layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParams.width = itemWidth
            setLayoutParams(layoutParams)
        }
        var name=""
        var desc=""
        // Tags the name view with this item so async callbacks can tell whether the holder has
        // since been rebound to a different reward.
        holder.viewBinding.tvName.tag = item
        // Resets mirroring, because propType may flip the image for RTL layouts and a recycled
        // view would otherwise keep it.
        holder.viewBinding.ivPrize.scaleX = 1f
        with(holder.viewBinding.ivPrize){
            // Currency types use a bundled icon and show the count, e.g. num 50 gives "x50".
            if(item.type==1){
                name = string(R.string.common_coin)
                desc = "x"+item.num
                setImageResource(R.drawable.icon_prize_coin)
            }else if(item.type==2){
                name = string(R.string.common_diamond)
                desc = "x"+item.num
                setImageResource(R.drawable.icon_prize_diamond)
            }else if(item.type==8){
                name = string(R.string.common_crystal_text)
                desc = "x"+item.num
                setImageResource(R.drawable.icon_prize_crystal)
            }else {
                when(item.type){
                    3->{
                        // A duration of zero or less means permanent; otherwise, e.g., 7 becomes
                        // "7" followed by the localized day string.
                        desc = if (item.duration<=0){
                            context.getString(R.string.common_forever)
                        }else{
                            item.duration.toString()+context.getString(R.string.common_day)
                        }
                        // The callback runs after the plain assignment to tvName below, so it
                        // writes the name to the view directly instead of relying on the local
                        // variable.
                        ProHelper.prop.getAsyncPropItem(item.objectId) { data ->
                            mLaunch(mMain) {
                                // Identity check drops results meant for an item this holder no
                                // longer shows.
                                if (holder.viewBinding.tvName.tag === item) {
                                    name = data?.displayName ?:""
                                    holder.viewBinding.tvName.text = name
                                    loadImage(data?.previewPic)
                                    propType(data,holder.viewBinding.tvDesc, holder.viewBinding.ivPrize)
                                }
                            }
                        }
                    }
                    4->{
                        val nobleInfo = GlobalConfig.getInstance().getNobleInfo(item.objectId.toInt())
                        name = nobleInfo?.name ?:""
                        desc = if (item.duration<=0){
                            context.getString(R.string.common_forever)
                        }else{
                            item.duration.toString()+context.getString(R.string.common_day)
                        }
                        loadImage(nobleInfo?.bigIcon)
                    }
                    5->{
                        // A gift missing from the provider's map leaves the name empty and passes
                        // a null image source.
                        val gift=AroHelper.Mine.giftProvider.gifts[item.objectId]
                        loadImage(gift?.staticSrc)
                        name = gift?.displayName ?: ""
                        // Gifts with no positive count show no label, which then hides the
                        // duration view.
                        desc = if (item.num>0){
                            "x"+item.num
                        }else{
                            ""
                        }

                    }
                    6->{
                        desc = if (item.duration<=0){
                            context.getString(R.string.common_forever)
                        }else{
                            item.duration.toString()+context.getString(R.string.common_day)
                        }
                        ProHelper.medal.getAsyncMedalItem(item.objectId) { data ->
                            mLaunch(mMain) {
                                if (holder.viewBinding.tvName.tag === item) {
                                    // Uses the first level's active image as the medal icon.
                                    loadImage(data?.lvContent?.firstOrNull()?.imgActive)
                                    name = data?.displayName?:""
                                    holder.viewBinding.tvName.text = name
                                }
                            }
                        }
                    }
                    9->{
                        desc = if (item.duration<=0){
                            context.getString(R.string.common_forever)
                        }else{
                            item.duration.toString()+context.getString(R.string.common_day)
                        }
                        ProHelper.honorMedal.getAsyncMedalItem(item.objectId) { data ->
                            mLaunch(mMain) {
                                if (holder.viewBinding.tvName.tag === item) {
                                    loadImage(data?.lvContent?.firstOrNull()?.imgActive)
                                    name = data?.displayName?:""
                                    holder.viewBinding.tvName.text = name
                                }
                            }
                        }
                    }
                    10->{
                        // timeLimited equal to 3 suppresses the duration text completely.
                        desc = if (item.timeLimited==3L){
                            ""
                        }else{
                            if (item.duration<=0){
                                context.getString(R.string.common_forever)
                            }else{
                                item.duration.toString()+context.getString(R.string.common_day)
                            }
                        }
                        // Without a diyReward the name stays empty and no image is loaded.
                        if(item.diyReward!=null){
                            name = item.diyReward.disPlayName
                            loadImage(item.diyReward.pic)
                        }
                    }
                    else->{
                        desc = ""
                    }
                }
            }
            with(holder.viewBinding){
                tvName.text = name
                // Cleared on every bind; for prop rewards only the async propType call fills it.
                tvDesc.text = ""
                tvDuration.text=desc
                // Hides the duration view when no label was produced, e.g. for unmapped types.
                tvDuration.visibleOrGone(desc.isNotEmpty())
                root.setOnDebouncedClickListener {
                    // prize type -> preview dialog type
                    val itemId = when (item.type) {
                        5 -> 1
                        3 -> 2
                        6 -> 3
                        9 -> 9
                        10 ->10
                        else -> 0
                    }
                    if (itemId > 0) {
                        // Only custom rewards pass their large image URL; other kinds are
                        // previewed by id alone.
                        val url = if (itemId == 10) (item.diyReward?.big?:"") else ""
                        previewProp(this@Pk2RankPrizeItemAdapter.context,itemId, item.objectId,url)
                    }
                }
            }
        }

    }

    private fun previewProp(context: Context,itemId: Int, objectId: Long,url: String) {
        ProHelper.prop.showPrizePreviewDialog(context,itemId, objectId,url)
    }
    /**
     * Sets a prop's category label and mirrors its image in RTL layouts for join-room and
     * info-card props; a null prop leaves both views unchanged.
     */
    fun propType(prop: BeanPropsReply?, tvDesc: TextView,ivImage:ImageView) {
        prop?.let {
            if (it.type2 == PropType.it2_1_joinRoom.type || it.type2 == PropType.it2_1_infoCard.type) {
                val isRtl = LanguageHelper.isRtl
                if(isRtl){
                    ivImage.scaleX=-1f
                }
            }
            val type = PropType.fromInt(it.type2)
            // An unknown type2 yields a null type, which sets null text on the view.
            tvDesc.text=type?.typeDesc
        }
    }
}
