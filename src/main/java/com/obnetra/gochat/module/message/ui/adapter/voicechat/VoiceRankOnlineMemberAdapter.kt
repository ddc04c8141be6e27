/*
 * Renders a voice room's online member list with four row types: a VIP header, VIP member rows, a
 * visitor header and visitor rows. convert dispatches on item.type; member rows with null data are
 * left unbound, and the visitor header (type 2) gets no binding logic. Member rows build a list of
 * badge codes, pass it and the BeanUserInfo to the badge views, and install the same click and
 * long-click handlers. VIP rows also load a background bitmap asynchronously and mirror it in
 * right-to-left layouts. A view tag guards that load, so a recycled row ignores results meant for
 * an earlier item.
 */
package com.obnetra.gochat.module.message.ui.adapter.voicechat

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.VoiceOnlineMemberBean
import com.obnetra.gochat.module.message.databinding.ItemVoiceOnlineMemberNormalItemBinding
import com.obnetra.gochat.module.message.databinding.ItemVoiceOnlineMemberVipHeadBinding
import com.obnetra.gochat.module.message.databinding.ItemVoiceOnlineMemberVipItemBinding
import com.tencent.mars.xlog.Mloger

class VoiceRankOnlineMemberAdapter :
    BaseMultiItemQuickAdapter<VoiceOnlineMemberBean<BeanUserInfo>, BaseViewHolder>() {
    /**
     * Null until setOnItemClickListener is called, so taps do nothing before then.
     */
    private var listener: OnItemClickListener? = null

    init {
        // 1: VIP header, 3: VIP member, 2: visitor header, 4: visitor
        addItemType(1, R.layout.item_voice_online_member_vip_head)

        addItemType(3, R.layout.item_voice_online_member_vip_item)

        addItemType(
            2,
            R.layout.item_voice_online_member_normal_head
        )

        addItemType(
            4,
            R.layout.item_voice_online_member_normal_item
        )
    }



    override fun convert(helper: BaseViewHolder, item: VoiceOnlineMemberBean<BeanUserInfo>) {
        when (item.type) {
            1 -> {
                // A fresh binding is created over the recycled itemView on every bind.
                val bind = ItemVoiceOnlineMemberVipHeadBinding.bind(helper.itemView)
                bind.llGoVipCenter.setOnDebouncedClickListener {
                    AroHelper.Mine.goNobleCenterPage()
                }
                // Rotation is applied only when the layout is right-to-left.
                if (LanguageHelper.isRtl()) {
                    bind.ivVipArrow.rotation = 180F
                }
            }
            3 -> {
                item.data?.let {
                    initVip(helper, it)
                }
            }
            4 -> {
                item.data?.let {
                    initNormal(helper, it)
                }
            }

        }
    }

    private fun initVip(helper: BaseViewHolder, item: BeanUserInfo) {
        val bind = ItemVoiceOnlineMemberVipItemBinding.bind(helper.itemView)

        val ubgList = arrayListOf<Int>()
        // Cleared first so a recycled row neither shows the previous member's background nor
        // accepts that member's pending load.
        bind.ivBg.setImageDrawable(null)
        bind.ivBg.tag = null
        if (item.noble!=null) {

           val baseImg = UniversalBadgeUtils.getBaseImg(item.noble?.id!!)
            // The tag records which image this view currently expects; onResourceReady compares
            // the result against it.
            bind.ivBg.tag = baseImg

            GlideApp.with(context).asBitmap().load(baseImg).into(object :SimpleTarget<Bitmap>(){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Mloger.w("initVip onLoadFailed:" + baseImg)
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Drops the bitmap if the row has since been rebound to a different image or
                    // to a member without noble data.
                    if (bind.ivBg.tag != baseImg) return
                    if (LanguageHelper.isRtl()) {
                        bind.ivBg.setImageBitmap(toHorizontalMirror(resource))
                    } else
                    bind.ivBg.setImageBitmap(resource)
                }
            })
            ubgList.add(6)
        }
        // Gender 1 selects the wealth level, which adds code 3; any other gender value selects the
        // charm level, which adds code 2. A missing or zero level adds nothing, and code 10 is
        // always appended afterwards.
        if (item.gender == 1) {
            if (item.wealth != null && item.wealth!!.level != 0) {
                ubgList.add(3)
            }
        } else {
            if (item.charm != null && item.charm!!.level != 0) {
                ubgList.add(2)
            }
        }


        ubgList.add(10)
        bind.ubg.setBadges(ubgList)
        bind.ubg.setUserInfo(item)

        //国家标
        bind.ubgCountry.setBadges(intArrayOf(8))
        bind.ubgCountry.setUserInfo(item)

        bind.rookieBadge.loadBadge(item.newUserMedalInfo, ppx(16))
        bind.unionBadge.loadUnion(item.guildLogoInfo, ppx(16))


        bind.qivAvatar.loadImage(item.avatar, 20)

        // Dark-mode text is used when the noble id is below the nit_vip3 value. A member with no
        // noble data counts as 0.
        bind.tvNickanme?.setTextDarkMode((item.noble?.id ?: 0) < NobleIdType.nit_vip3.value)
        bind.tvNickanme.setNicknameText(item)
        bind.rlRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
        val nickname = item.nickname
        val id = item.id

        bind.tvNickanme.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname, id)
            return@setOnLongClickListener true
        }
        bind.qivAvatar.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname, id)
            return@setOnLongClickListener true
        }
    }
    /**
     * Returns a new bitmap flipped left to right. It scales x by -1 with filtering enabled, over
     * the full width and height of the source.
     */
    private fun toHorizontalMirror(bmp: Bitmap): Bitmap {
        val w = bmp.width//图片宽
        val h = bmp.height//图片高
        val matrix = Matrix()
        matrix.postScale(-1F, 1F)//水平镜像翻转
        return Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true)
    }

    /**
     * Same badge, country, rookie, union and handler setup as initVip. It has no noble background
     * image and no dark-mode nickname, and it sets the nickname text directly.
     */
    private fun initNormal(helper: BaseViewHolder, item: BeanUserInfo) {
        val bind = ItemVoiceOnlineMemberNormalItemBinding.bind(helper.itemView)

        bind.qivAvatar.loadImage(item.avatar, 20)

        bind.tvNickanme.text = item.nickname

        bind.rlRoot.background =
            ContextCompat.getDrawable(context, com.obnetra.gochat.lib.common.R.drawable.rect_translate)


        val ubgList = arrayListOf<Int>()
        // Here any non-null noble adds code 6, whereas initVip also loads a background image in
        // that case.
        if (item.noble!=null) {
            ubgList.add(6)
        }
        if (item.gender == 1) {

            if (item.wealth != null && item.wealth!!.level != 0) {
                ubgList.add(3)
            }
        } else {
            if (item.charm != null && item.charm!!.level != 0) {
                ubgList.add(2)
            }
        }

        ubgList.add(10)
        bind.ubg.setBadges(ubgList)
        bind.ubg.setUserInfo(item)

        bind.ubgCountry.setBadges(intArrayOf(8))
        bind.ubgCountry.setUserInfo(item)

        bind.rookieBadge.loadBadge(item.newUserMedalInfo, ppx(16))
        bind.unionBadge.loadUnion(item.guildLogoInfo, ppx(16))


        // 点击事件
        bind.rlRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
        val nickname = item.nickname
        val id = item.id

        bind.tvNickanme.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname, id)
            return@setOnLongClickListener true
        }
        bind.qivAvatar.setOnLongClickListener {
            SuperManagerOpDialog.show(nickname, id)
            return@setOnLongClickListener true
        }
    }

    interface OnItemClickListener {
        fun onClick(item: BeanUserInfo)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }


}
