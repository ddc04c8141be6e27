/*
 * Binds the extra rewards listed with a recharge product, one row per BeanRechargerExtra. Each row
 * picks its icon, icon size and amount text from item.type: coin, gift, prop item or VIP. The text
 * colors follow isDark, and the prefix view is hidden for VIP and prop item rows.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.widget.LinearLayout

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.bean.BeanRechargerExtra
import com.obnetra.gochat.module.mine.bean.CoinProductExtra
import com.obnetra.gochat.module.mine.databinding.ItemRechargeExtraInfoBinding

/**
 * @describe 充值额外福利
 */
class RechargeExtraAdapter(val isDark:Boolean = false) :
    BaseAdapter<BeanRechargerExtra, ItemRechargeExtraInfoBinding>() {

    override fun convert(holder: BindViewHolder<ItemRechargeExtraInfoBinding>, item: BeanRechargerExtra) {
        holder.viewBinding.run {
            // isDark is fixed at construction, so every row in one adapter uses the same palette.
            if (isDark) {
                tvWelfare.setTextColor(color(R.color.white_ffffff_70))
                ftvWelfarePrefix.setTextColor(color(R.color.white_ffffff_70))
            } else {
                tvWelfare.setTextColor(color(R.color.black_2f2f31_70))
                ftvWelfarePrefix.setTextColor(color(R.color.black_2f2f31_70))
            }
            // The params are edited in the branches below and assigned back afterward so any size
            // change is applied. The cast requires a LinearLayout parent.
            val lp = ivExtraIcon.layoutParams as LinearLayout.LayoutParams
            // A type matching none of the four values sets neither the icon nor the text.
            when (item.type) {
                CoinProductExtra.cpee_coin.value -> {
                    ivExtraIcon.loadAvatarRes(R.drawable.icon_common_coin_small)
                    // Coin counts go through toCoin before formatting, while gift counts are
                    // formatted directly.
                    tvWelfare.text = item.count.toCoin().toNormalNumber()
                }

                CoinProductExtra.cpee_gift.value -> {
                    ivExtraIcon.loadPropPic(item.picture)
                    tvWelfare.text = item.count.toNormalNumber()
                }

                CoinProductExtra.cpee_item.value -> {
                    // In right-to-left layouts, the join-room and info-card prop icons are
                    // mirrored horizontally with scaleX -1.
                    if (LanguageHelper.isRtl()) {
                        if (item.itemType == PropType.it2_1_joinRoom.type || item.itemType == PropType.it2_1_infoCard.type){
                            ivExtraIcon.scaleX = -1F
                        }
                    }
                    // Prop item icons are sized to ppx(12), and VIP icons below to ppx(24). The
                    // coin and gift branches leave the size unchanged.
                    lp.width = ppx(12)
                    lp.height = ppx(12)
                    ivExtraIcon.loadProp(item.picture, item.value)
                    // For item and VIP rewards, count is shown through the same expiry-duration
                    // string the prop list uses.
                    tvWelfare.text =
                        StringUtils.getString(com.obnetra.gochat.module.mine.R.string.mine_store_prop_expire, item.count.toNormalNumber())
                }

                CoinProductExtra.cpee_vip.value -> {
                    lp.width = ppx(24)
                    lp.height = ppx(24)
                    ivExtraIcon.loadPropPic(item.picture)
                    tvWelfare.text =
                        StringUtils.getString(com.obnetra.gochat.module.mine.R.string.mine_store_prop_expire, item.count.toNormalNumber())
                }
            }
            ivExtraIcon.layoutParams = lp
            // The prefix shows for coin and gift rows and for any unmatched type.
            ftvWelfarePrefix.visibleOrGone(item.type != CoinProductExtra.cpee_vip.value && item.type != CoinProductExtra.cpee_item.value)
        }
    }
}
