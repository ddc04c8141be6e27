/*
 * Renders a wallet coin history as a list with three row kinds: date headers, individual coin
 * change records, and a trailing "more" row. convert picks the row kind from the view type and
 * binds the matching view binding into a field. It then hands the row's data to a helper that
 * reads that field, so the bind must happen before the helper runs. Each record row shows its
 * time, the resulting balance, a signed amount tinted by direction, and a localized title chosen
 * by change type. The first parenthesized part of that title is colored and clickable, and clicks
 * go to the constructor callback with an integer code.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanCoinRecord
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData
import com.obnetra.gochat.module.mine.bean.CoinChangeType
import com.obnetra.gochat.module.mine.databinding.ItemRechargeRecordBinding
import com.obnetra.gochat.module.mine.databinding.ItemRechargeRecordTimelineBinding

/**
 * The callback receives the clicked record and a code: 3 comes from the "more" row and 2 from
 * tapping the highlighted account text in a record title.
 */
class RechargeRecordAdapter(val itemclick: (BeanCoinRecord, Int) -> Unit) :
    BaseMultiItemQuickAdapter<BeanMultiItemData<BeanCoinRecord>, BaseViewHolder>() {
    /**
     * Both bindings are rebound to the current holder's view at the start of every matching
     * convert call and hold nothing useful between rows. Because they are lateinit, reading either
     * before its first assignment throws.
     */
    private lateinit var timelineBinding: ItemRechargeRecordTimelineBinding
    private lateinit var coinProductBinding: ItemRechargeRecordBinding

    /**
     * Registers one layout per view type; an item whose type is not among these three has no
     * layout registered here.
     */
    init {
        addItemType(BeanCoinRecord.TYPE_TIME_LINE, R.layout.item_recharge_record_timeline)
        addItemType(BeanCoinRecord.TYPE_DATA, R.layout.item_recharge_record)
        addItemType(BeanCoinRecord.TYPE_MORE, R.layout.item_recharge_record_more)
    }

    /**
     * Dispatches on the holder's view type rather than on the item, so the holder type and the
     * layout registered in init must agree. Each branch touches only the row being bound.
     */
    override fun convert(holder: BaseViewHolder, item: BeanMultiItemData<BeanCoinRecord>) {
        when (holder.itemViewType) {
            BeanCoinRecord.TYPE_TIME_LINE -> {
                // Rebinding here makes convertTimeLine write into this holder's views instead of
                // those of a previously bound row.
                timelineBinding = ItemRechargeRecordTimelineBinding.bind(holder.itemView)
                convertTimeLine(item.data.time)
            }
            BeanCoinRecord.TYPE_DATA -> {
                coinProductBinding = ItemRechargeRecordBinding.bind(holder.itemView)
                convertRecord(item.data)
            }
            BeanCoinRecord.TYPE_MORE ->{
                holder.setText(R.id.tv_record_more, string(R.string.mine_recharge_recrod_coin_more))
                // The listener captures this item, so a recycled "more" row reports the item from
                // its latest bind.
                holder.getView<View>(R.id.tv_record_more).setOnDebouncedClickListener {
                    itemclick.invoke(item.data,3)  //金豆明细的点击
                }
            }
        }
    }

    /**
     * Shows the header's millisecond timestamp with the shared date pattern.
     */
    private fun convertTimeLine(timestamp: Long) {
        timelineBinding.tvRecordTime.text = TimeUtils.millis2String(timestamp, MTimeUtils.DATE_FORMATE_yyyy_MM_dd)
    }

    /**
     * Fills a record row in a fixed order: time, balance, amount with colors, then the title and
     * its movement method. It relies on coinProductBinding having just been bound to this holder.
     */
    private fun convertRecord(record: BeanCoinRecord) {
        // Uses a different shared pattern from the date header, so the two row kinds format their
        // time values differently.
        coinProductBinding.tvRecordTime.text = TimeUtils.millis2String(record.time, MTimeUtils.DATE_FORMATE_HH_MM_dd)
        //余额
        coinProductBinding.tvRecordBalance.text = context.getString(R.string.mine_charge_coin_balance, GoChatUtlis.toWalletDoubleStr(record.coinBl).toNormalNumber())
        // Only strictly positive amounts count as income. A zero amount falls into the expense
        // branch and is shown in the gray color without a plus sign. Example: coin 50 gives "+"
        // followed by the formatted 50, drawn in the theme color, with the unit label matching.
        if(record.coin > 0){
            // 收入
            coinProductBinding.tvRecordNumber.text = ("+"+GoChatUtlis.toWalletDoubleStr(record.coin)).toNormalNumber()
            coinProductBinding.tvRecordNumber.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color))
            coinProductBinding.tvRecordCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color))
        }else {
            // 支出
            coinProductBinding.tvRecordNumber.text = GoChatUtlis.toWalletDoubleStr(record.coin).toString().toNormalNumber()
            coinProductBinding.tvRecordNumber.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
            coinProductBinding.tvRecordCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
        }

        // The right-to-left embedding character U+202B is stripped from the title before styling,
        // so it cannot end up inside the span.
        coinProductBinding.tvRecordName.text = setAccountIdColor(getRecordTitle(record).replace("\u202B",""),record)
        // Without LinkMovementMethod the ClickableSpan set in setAccountIdColor would not receive
        // taps.
        coinProductBinding.tvRecordName.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Maps the numeric change type to a localized title. Many types fill the string with the
     * receiver's nickname and account, a gift name, the record's extName, the count, or the
     * formatted amount. A null receiver passes null for its fields. Any type not listed falls back
     * to the record's own detail text, or to a generic label when that is null or empty.
     */
    private fun getRecordTitle(record: BeanCoinRecord) = when (CoinChangeType.fromInt(record.ct)) {
        CoinChangeType.wct_buyVip -> {
            StringUtils.getString(
                R.string.mine_recharge43,
            )
        }
        CoinChangeType.wct_vip -> {
            StringUtils.getString(
                R.string.mine_recharge33,
            )
        }
        CoinChangeType.wct_createFamily -> {
            StringUtils.getString(
                R.string.mine_recharge45,
            )
        }
        CoinChangeType.wct_auction -> {
            // Both branches use the same string resource but pass arguments in a different order,
            // so under right-to-left layout each placeholder position receives a different value.
            // In the RTL order the count also goes through toNormalNumber. Example: here the first
            // argument is the receiver's nickname, while in the RTL call it is extName.
            if(!LanguageHelper.isRtl){
                StringUtils.getString(
                    R.string.mine_recharge26,
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                    record.extName,
                    getGiftName(record.recordId),
                    record.num
                )
            }else{
                StringUtils.getString(
                    R.string.mine_recharge26,
                    record.extName,
                    getGiftName(record.recordId),
                    record.num.toNormalNumber(),
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                )
            }

        }
        CoinChangeType.wct_auctionGet -> {
            // Same split as for wct_auction, but under RTL the gift name and count come first and
            // the receiver comes last.
            if(!LanguageHelper.isRtl){
                StringUtils.getString(
                    R.string.mine_recharge31,
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                    record.extName,
                    getGiftName(record.recordId),
                    record.num
                )
            }else{
                StringUtils.getString(
                    R.string.mine_recharge31,
                    getGiftName(record.recordId),
                    record.num.toNormalNumber(),
                    record.extName,
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                )
            }
        }
        CoinChangeType.wct_merchantTransfer -> {
            StringUtils.getString(
                R.string.mine_recharge_acting,
                GoChatUtlis.toWalletDoubleStr(record.coin).toNormalNumber()
            )
        }
        CoinChangeType.wct_refund -> {
            StringUtils.getString(
                R.string.mine_recharge34
            )
        }
        CoinChangeType.wct_luck_coin -> {
            StringUtils.getString(
                R.string.mine_recharge35
            )
        }
        CoinChangeType.wct_game -> {
            StringUtils.getString(
                R.string.mine_recharge21,
                record.extName
            )
        }
        CoinChangeType.wct_buyItem -> {
            StringUtils.getString(
                R.string.mine_recharge28,
                record.extName
            )
        }
        CoinChangeType.wct_buyBackground -> {
            StringUtils.getString(
                R.string.mine_recharge32,
                record.extName
            )
        }
        CoinChangeType.wct_activity -> {
            StringUtils.getString(
                R.string.mine_recharge27,
                record.extName
            )
        }
        CoinChangeType.wct_activityGet -> {
            StringUtils.getString(
                R.string.mine_again21,
                record.extName
            )
        }
        CoinChangeType.wct_taskGet -> {
            StringUtils.getString(
                R.string.mine_recharge48,
                record.extName
            )
        }
        CoinChangeType.wct_getLuckyBag -> {
            StringUtils.getString(
                R.string.mine_recharge37
            )
        }
        CoinChangeType.wct_luckyBagRefund -> {
            StringUtils.getString(
                R.string.mine_recharge38
            )
        }
        CoinChangeType.wct_sendLuckyBag -> {
            StringUtils.getString(
                R.string.mine_recharge40
            )
        }
        CoinChangeType.wct_luckyGift -> {
            StringUtils.getString(
                R.string.mine_recharge29
            )
        }
        CoinChangeType.wct_gameGet -> {
            StringUtils.getString(
                R.string.mine_recharge30,
                record.extName
            )
        }
        CoinChangeType.wct_gameRefund -> {
            StringUtils.getString(
                R.string.mine_recharge39
            )
        }
        // The single-gift and room-gift receipt types share mine_again6 and the same LTR/RTL
        // argument split.
        CoinChangeType.wct_singleGiftGet -> {
            if(!LanguageHelper.isRtl){
                StringUtils.getString(
                    R.string.mine_again6,
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                    getGiftName(record.recordId),
                    record.num
                )
            }else{
                StringUtils.getString(
                    R.string.mine_again6,
                    getGiftName(record.recordId),
                    record.num.toNormalNumber(),
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                )
            }

        }
        CoinChangeType.wct_roomGiftGet -> {
            if(!LanguageHelper.isRtl){
                StringUtils.getString(
                    R.string.mine_again6,
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                    getGiftName(record.recordId),
                    record.num
                )
            }else{
                StringUtils.getString(
                    R.string.mine_again6,
                    getGiftName(record.recordId),
                    record.num.toNormalNumber(),
                    record.receiver?.nickname,
                    record.receiver?.getReceiverAccount(),
                )
            }

        }
        CoinChangeType.wct_voiceGet -> {
            StringUtils.getString(
                R.string.mine_again4,
                record.receiver?.nickname,
                record.receiver?.getReceiverAccount(),
                record.num
            )
        }
        CoinChangeType.wct_videoGet -> {
            StringUtils.getString(
                R.string.mine_again5,
                record.receiver?.nickname,
                record.receiver?.getReceiverAccount(),
                record.num
            )
        }
        CoinChangeType.wct_fissionGet -> {
            StringUtils.getString(
                R.string.mine_recharge44
            )
        }
        CoinChangeType.wct_familyUpgrade -> {
            StringUtils.getString(
                R.string.mine_recharge46
            )
        }
        CoinChangeType.wct_buyNobleSend -> {
            StringUtils.getString(
                R.string.mine_recharge41
            )
        }
        CoinChangeType.wct_officeSend -> {
            StringUtils.getString(
                R.string.mine_recharge42
            )
        }
        // Recharge and merchant transfer titles embed the formatted amount itself rather than a
        // receiver or gift.
        CoinChangeType.wct_recharge -> {
            StringUtils.getString(
                R.string.mine_recharge1,
                GoChatUtlis.toWalletDoubleStr(record.coin).toNormalNumber()
            )
        }
        //赠送爵位
        CoinChangeType.wct_nobleGive -> {
            StringUtils.getString(
                R.string.mine_recharge2,
                record.extName,
                GoChatUtlis.toWalletDoubleStr(record.coin).toNormalNumber()
            )
        }
        CoinChangeType.wct_point2Coin -> {
            StringUtils.getString(
                R.string.mine_recharge20
            )
        }
        // Unlike the receipt types, this one has no RTL branch and passes receiver, gift and count
        // in the same order in every layout direction.
        CoinChangeType.wct_giveSingleGift -> {
            StringUtils.getString(
                R.string.mine_recharge9,
                record.receiver?.nickname,
                record.receiver?.getReceiverAccount(),
                getGiftName(record.recordId),
                record.num
            )
        }
        CoinChangeType.wct_voice -> {
            StringUtils.getString(
                R.string.mine_recharge11,
                record.receiver?.nickname,
                record.receiver?.getReceiverAccount(),
                record.num.toNormalNumber()
            )
        }
        CoinChangeType.wct_video -> {
            StringUtils.getString(
                R.string.mine_recharge12,
                record.receiver?.nickname,
                record.receiver?.getReceiverAccount(),
                record.num.toNormalNumber()
            )
        }
        CoinChangeType.wct_roomGift -> {
            if(!LanguageHelper.isRtl){
                StringUtils.getString(
                    R.string.mine_recharge25,
                    record.receiver?.nickname,
                    record.receiver?.account,
                    getGiftName(record.recordId),
                    record.num
                )
            }else{
                StringUtils.getString(
                    R.string.mine_recharge25,
                    getGiftName(record.recordId),
                    record.num.toNormalNumber(),
                    record.receiver?.nickname,
                    record.receiver?.account,
                )
            }
        }
        else -> {
            if (!record.detail.isNullOrEmpty()) {
                record.detail
            } else {
                string(R.string.mine_other)
            }
        }
    }
    /**
     * Looks the gift up by the record's recordId in the provider's map. An unknown id yields an
     * empty string, so the title still formats with a blank gift name.
     */
    private fun getGiftName(recordId: Long): String {
        return AroHelper.Mine.giftProvider.getGifts()[recordId]?.getDisplayName() ?: ""
    }

    //判斷账号颜色
    private fun setAccountIdColor(text: String,record: BeanCoinRecord): SpannableString {
        // Styles only the first '(' and the next ')' after it, brackets included. Example: in "To
        // Ann (12345)" the '(' is at index 7 and the ')' at 13, so both spans cover indices 7
        // through 13 via end + 1 = 14.
        val spannable = SpannableString(text)
        val start = spannable.indexOfFirst { it == '(' }
        // When the text has no '(' the start is -1, and the check below skips styling, so the
        // result of this search is not used in that case.
        val end = spannable.indexOf(')', start, true)
        // A ')' that appears only before the '(' is not found, since the search starts at start;
        // end is then -1 and the text stays plain. A title without parentheses, such as the
        // fallback label, is returned unstyled.
        if (start != -1 && end != -1 && end > start) {
            // The color span gives the account text its theme color, because the clickable span
            // below sets no color of its own.
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color)),
                start,
                end + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                // super is not called, so ClickableSpan's default link color and underline are not
                // applied. Only the underline is switched off here, and the color span above
                // decides the color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // 去掉下划线
                }

                // Reports code 2 with the record captured when this row was bound.
                override fun onClick(widget: View) {
                    itemclick.invoke(record,2)
                }
            }, start, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

}
