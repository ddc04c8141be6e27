/*
 * Binds a multi-type list of point-balance records: date header rows, single record rows and a
 * trailing "more" row. convert dispatches on the holder's view type and rebinds the shared binding
 * field for that row before calling convertTimeLine or convertRecord, which read that field.
 * Record rows show a signed amount coloured by sign, a balance line and a title built from the
 * change type. setAccountIdColor then colours part of the title and makes it clickable: the
 * bracketed account, or the withdrawal tip tail. Clicks reach itemclick with code 3 from the
 * "more" row and code 2 from that span.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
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
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData
import com.obnetra.gochat.module.mine.bean.BeanPointRecord
import com.obnetra.gochat.module.mine.bean.PointChangeType
import com.obnetra.gochat.module.mine.databinding.ItemRechargeRecordBinding
import com.obnetra.gochat.module.mine.databinding.ItemRechargeRecordTimelineBinding

/**
 * itemclick receives the record plus a code: 3 when the "more" row is tapped, 2 when the account
 * span in a title is tapped.
 */
class CreditListAdapter(
    val itemclick: (record: BeanPointRecord, clickLink: Int) -> Unit,
) :
    BaseMultiItemQuickAdapter<BeanMultiItemData<BeanPointRecord>, BaseViewHolder>() {
    /**
     * Each view type is paired with its layout here, and convert has a matching when branch for
     * each one, so a new type needs both.
     */
    init {
        addItemType(BeanPointRecord.TYPE_TIME_LINE, R.layout.item_recharge_record_timeline)
        addItemType(BeanPointRecord.TYPE_DATA, R.layout.item_recharge_record)
        addItemType(BeanPointRecord.TYPE_MORE, R.layout.item_recharge_record_more)
    }

    /**
     * Both bindings are reassigned on every bind, so they only point at the row currently being
     * bound; the convert helpers must run right after the matching assignment in convert.
     */
    private lateinit var pointRecordBinding: ItemRechargeRecordBinding
    private lateinit var timelineBinding: ItemRechargeRecordTimelineBinding
    override fun convert(holder: BaseViewHolder, item: BeanMultiItemData<BeanPointRecord>) {

        when (holder.itemViewType) {
            BeanPointRecord.TYPE_TIME_LINE -> {
                timelineBinding = ItemRechargeRecordTimelineBinding.bind(holder.itemView)
                convertTimeLine(item.data.time)
            }

            BeanPointRecord.TYPE_DATA -> {
                pointRecordBinding = ItemRechargeRecordBinding.bind(holder.itemView)
                convertRecord(item.data)
            }

            BeanPointRecord.TYPE_MORE -> {
                holder.setText(R.id.tv_record_more, string(R.string.mine_recharge_recrod_diamond_more))
                // The listener is set again on each bind, and it captures the current item, so a
                // recycled row reports its latest record.
                holder.getView<View>(R.id.tv_record_more).setOnDebouncedClickListener {
                    itemclick(item.data, 3)
                }
            }
        }
    }

    private fun convertTimeLine(data: Long) {
        // Formats the epoch millis of the header row as a date only, while record rows use a time
        // pattern.
        timelineBinding.tvRecordTime.text = TimeUtils.millis2String(data, MTimeUtils.DATE_FORMATE_yyyy_MM_dd)

    }


    //设置界面显示
    @SuppressLint("SetTextI18n")
    private fun convertRecord(data: BeanPointRecord) {
        pointRecordBinding.tvRecordTime.text = TimeUtils.millis2String(data.time, MTimeUtils.DATE_FORMATE_HH_MM_dd)
        pointRecordBinding.tvRecordBalance.text = context.getString(R.string.mine_charge_coin_balance, data.newBalance)
        // newPoint is a string, so toFloat throws if it is not numeric. A positive value gets an
        // explicit "+", so "12" becomes "+12". Zero or negative values keep their own text, so
        // "-5" stays "-5". Both then pass through toNormalNumber.
        if (data.newPoint.toFloat() > 0) {
            pointRecordBinding.tvRecordNumber.text = ("+" + data.newPoint).toNormalNumber()
            pointRecordBinding.tvRecordNumber.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color))
            pointRecordBinding.tvRecordCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color))
        } else {
            pointRecordBinding.tvRecordNumber.text = data.newPoint.toString().toNormalNumber()

            pointRecordBinding.tvRecordNumber.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
            pointRecordBinding.tvRecordCoinUnit.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
        }

        // 去掉 RLE 控制字符
        pointRecordBinding.tvRecordName.text =
            setAccountIdColor(getRecordTitle(data).replace("\u202b", ""), data)
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod, so
        // without this line the account span would not respond.
        pointRecordBinding.tvRecordName.movementMethod = LinkMovementMethod.getInstance()

    }

    //返回接口返回的记录描述
    private fun getRecordTitle(data: BeanPointRecord): String {
        // Maps the raw pt code to a change type, and each branch picks a string resource and its
        // format arguments. receiver is nullable, so its nickname and account are passed as null
        // when it is absent.
        return when (PointChangeType.fromInt(data.pt)) {
            PointChangeType.pct_withdrawalsSuccess -> {
                // Only status 21 uses the variant that takes extName; every other status gets the
                // fixed text.
                if (data.recordStatus == 21) {
                    StringUtils.getString(R.string.mine_again1, data.extName)
                } else {
                    StringUtils.getString(R.string.mine_again2)
                }
            }
            PointChangeType.pct_singleVoiceCall -> StringUtils.getString(
                R.string.mine_again4,
                data.receiver?.nickname,
                data.receiver?.getReceiverAccount(),
                data.num.toNormalNumber()
            )
            PointChangeType.pct_singleVideoCall -> StringUtils.getString(
                R.string.mine_again5,
                data.receiver?.nickname,
                data.receiver?.getReceiverAccount(),
                data.num.toNormalNumber()
            )
            PointChangeType.pct_roomGift,
            PointChangeType.pct_singleGift,
            -> {
                // RTL layouts reuse the same resource but move the gift name and count ahead of
                // the nickname and account. Only this branch formats the count with
                // toNormalNumber.
                if (!LanguageHelper.isRtl()) {
                    StringUtils.getString(
                        R.string.mine_again6,
                        data.receiver?.nickname,
                        data.receiver?.getReceiverAccount(),
                        getGiftName(data.recordId),
                        data.num
                    )
                } else {
                    StringUtils.getString(
                        R.string.mine_again6,
                        getGiftName(data.recordId),
                        data.num.toNormalNumber(),
                        data.receiver?.nickname,
                        data.receiver?.getReceiverAccount()
                    )
                }
            }
            PointChangeType.pct_withdrawalsFail -> string(R.string.mine_again11)
            PointChangeType.pct_member_consume -> string(R.string.mine_again14)
            PointChangeType.pct_auction -> {

                StringUtils.getString(
                    R.string.mine_again15,
                    data.receiver?.nickname,
                    data.receiver?.getReceiverAccount(),
                    data.extName,
                    getGiftName(data.recordId),
                    data.num
                )
            }
            PointChangeType.pct_gameGet -> StringUtils.getString(R.string.mine_again18, data.extName)
            PointChangeType.pct_luckyGift -> StringUtils.getString(R.string.mine_again19)
            PointChangeType.pct_luckyGiftRecv -> StringUtils.getString(R.string.mine_again20)
            PointChangeType.pct_coupleReward -> StringUtils.getString(R.string.mine_again21, data.extName)
            PointChangeType.pct_buyNobleSend -> StringUtils.getString(R.string.mine_recharge41, data.extName)
            PointChangeType.pct_officeSend -> StringUtils.getString(R.string.mine_recharge42)
            PointChangeType.pct_familyUpgrade -> StringUtils.getString(R.string.mine_recharge46)
            PointChangeType.pct_checkinGet -> StringUtils.getString(R.string.mine_recharge47)
            PointChangeType.pct_taskGet -> StringUtils.getString(R.string.mine_recharge48, data.extName)
            PointChangeType.pct_point2Coin -> {
                // Strips a leading minus so the amount reads unsigned, e.g. "-100" becomes "100".
                StringUtils.getString(R.string.mine_again12, data.newPoint.removePrefix("-"))
            }
            PointChangeType.pct_agentSettle -> StringUtils.getString(R.string.mine_again17)
            PointChangeType.pct_orderRefund -> StringUtils.getString(R.string.mine_again22)
            else -> { data.detail?.takeIf { it.isNotEmpty() } ?: string(R.string.mine_other) }
        }
    }

    /**
     * 账号部分用主题色显示，并可点击
     */
    private fun setAccountIdColor(title: String, data: BeanPointRecord): SpannableString {

        val spanString = SpannableString(title)
        val type = PointChangeType.fromInt(data.pt)
        // For a successful withdrawal, the span starts where the mine_again16 text appears. For
        // every other type it starts at the first '('.
        val indexFront = if (type == PointChangeType.pct_withdrawalsSuccess) {
            val tipTail = string(R.string.mine_again16)
            spanString.indexOf(tipTail)
        } else {

            title.indexOf('(')
        }
        val indexTail = if (type == PointChangeType.pct_withdrawalsSuccess) {
            val tipTail = string(R.string.mine_again16)

            if (spanString.indexOf(tipTail) != -1) {
                // When the tip text is present, the span runs to the last character of the title.
                spanString.length - 1
            } else {
                -1
            }

        } else {
            // Searches for the first ')' at or after the opening bracket.
            spanString.indexOf(')', indexFront, true)
        }
        // Spans are set only when both ends are found in order; otherwise the plain title is
        // returned. Example: in "Gift to Ann (12345) x1", '(' sits at 12 and ')' at 18, so the
        // span covers 12 until 19, which is exactly "(12345)".
        if (indexFront != -1 && indexTail != -1 && indexTail > indexFront) {
            spanString.setSpan(
                ForegroundColorSpan(
                    ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color)
                ),
                indexFront, indexTail + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanString.setSpan(
                object : ClickableSpan() {
                    // Not calling super means the default link colour and underline are never
                    // applied, so the ForegroundColorSpan colour shows without an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                    override fun onClick(view: View) {
                        itemclick(data, 2)
                    }
                },
                indexFront, indexTail + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spanString
    }

    /**
     * Looks up the gift by recordId in the provider's map and returns its display name, or an
     * empty string for an unknown id, which is then formatted into the title.
     */
    private fun getGiftName(recordId: Long): String {
        val giftsMap = AroHelper.Mine.giftProvider.getGifts()
        return giftsMap[recordId]?.displayName ?: ""
    }
}
