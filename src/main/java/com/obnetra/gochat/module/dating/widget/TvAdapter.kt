/*
 * Builds each broadcast row in a TV banner list and runs that row's marquee timing. The full
 * convert builds a styled sentence chosen by msgType, shows one or two avatars, wires clicks to
 * profiles or the TV wall, and resets any running marquee. The payload convert handles START and
 * END: START measures the text, scrolls it if it overflows, then after a delay runs onNextAnim,
 * while END cancels that pending runnable and stops scrolling. onNextAnim fires onMarqueeEnd only
 * when the row's position equals mAnimPosition, so callers set that position before sending START.
 */
package com.obnetra.gochat.module.dating.widget

import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.MarqueeTextView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.TvItem
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemTvHlahTopBinding
import com.obnetra.gochat.module.dating.ui.tv.TvWallActivity
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.common.R as CommonR

class TvAdapter : BaseAdapter<TvItem, ItemTvHlahTopBinding>() {

    /**
     * Row position whose finished animation should fire onMarqueeEnd; onNextAnim compares it with
     * holder.position, and both END and resetMarquee set it back to 0.
     */
    private var mAnimPosition: Int = 0
    /**
     * One-shot callback: onNextAnim sets it to null after every run, whether or not it fired, so
     * it must be assigned again before each START that should report back.
     */
    var onMarqueeEnd: (() -> Unit)? = null
    fun setAnimPosition(position: Int) {
        mAnimPosition = position
    }

    /**
     * Clears only the callback and the target position; it does not cancel a posted runnable or
     * stop a running marquee, which is what END does.
     */
    fun resetMarquee() {
        onMarqueeEnd = null
        setAnimPosition(0)
    }

    override fun convert(
        holder: BindViewHolder<ItemTvHlahTopBinding>,
        item: TvItem
    ) {

        // Any exception while building the sentence is swallowed, so the row keeps whatever text
        // it showed before, and the listener and style setup below still run.
        runCatching {
            val contentBuilder = SpanUtils()
            // Every sentence starts with LanguageHelper.strLR before the type-specific parts are
            // appended.
            contentBuilder.append(LanguageHelper.strLR)
            // 按消息类型拼接广播内容
            when (item.msgType) {
                // The avatars are shown and loaded only inside the gift block, so with a null gift
                // both avatars keep the visibility they already had.
                1 -> {
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(string(R.string.dating_tv_wei))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    contentBuilder.append(getContent(item.receiver?.nickname))//用户2名号
                        .setForegroundColor(color(R.color.white))
                    item.gift?.let { gift ->
                contentBuilder.append(StringUtils.getString(R.string.dating_tv_send_le_2,gift.num.toString(),gift.name))
                    .setForegroundColor(color(CommonR.color.white_ffffff_50))
                        holder.viewBinding.qivUserAvatar1.visible()
                        holder.viewBinding.qivUserAvatar2.visible()
                        holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                        holder.viewBinding.qivUserAvatar2.loadImage(getContent(item.receiver?.avatar))
                    }
                }

                // One avatar only; the lottery format takes detail, gift count and gift name in
                // that order, and nothing follows the nickname when gift is null.
                2 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    item.gift?.let { gift ->
                        contentBuilder.append(
                            StringUtils.getString(R.string.dating_tv_lottery,
                            item.detail,
                            gift.num.toString(),
                            gift.name))
                            .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    }
                }

                // Unlike types 1, 2 and 4, the box text is appended even when gift is null, with
                // an empty name.
                3 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(item.sender?.nickname ?: "")//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(StringUtils.getString(R.string.dating_tv_box_gift,
                        getContent(item.gift?.name)))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                }

                4 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))

                    // Auction arguments are in the order count, name, detail, day.
                    item.gift?.let { gift ->
                        contentBuilder.append(
                            StringUtils.getString(
                                R.string.dating_tv_auction,
                                gift.num.toString(),
                                gift.name,
                                item.detail,
                                item.day.toString()
                            )
                        )
                            .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    }
                }

                // No gift is involved: two nicknames joined by dating_tv_yu, then detail inside
                // the blind-date phrase.
                5 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.visible()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    holder.viewBinding.qivUserAvatar2.loadImage(getContent(item.receiver?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(string(R.string.dating_tv_yu))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    contentBuilder.append(getContent(item.receiver?.nickname))//用户2名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(StringUtils.getString(R.string.dating_tv_in_blind_data,
                        item.detail))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                }

                6 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(string(R.string.dating_tv_send_le))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    contentBuilder.append(getContent(item.gift?.name))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    // detail is read as an integer multiplier, and null or non-numeric text falls
                    // back to 1: "5" gives 5, "x3" gives 1, and the result goes to
                    // toWalletDoubleStr.
                    val multiple = (item.detail?.toIntOrNull()
                        ?: 1)
                    contentBuilder.append(StringUtils.getString(R.string.dating_tv_lucky,
                        GoChatUtlis.toWalletDoubleStr(multiple)))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                }

                // All of these game types share one template: the sender's avatar and nickname,
                // then detail and the amount from num.
                7, 8, 9, 10, 11, 12, 13, 15, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    // Integer division truncates: num 250 gives 2 and num 99 gives 0.
                    val betting: Long = (item.num / 100)
                    contentBuilder.append(string(R.string.dating_tv_game,
                        item.detail,
                        betting))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                }

                // Unlike the game branch above and type 16, item.num is passed to the PK format as
                // it is, not divided by 100.
                14 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.gone()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(string(R.string.dating_tv_game_title,
                        item.detail))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    contentBuilder.append(string(R.string.dating_tv_game_pk_content,
                        item.num,
                        item.receiver?.nickname)).setForegroundColor(color(CommonR.color.white_ffffff_50))
                }

                16 -> {
                    holder.viewBinding.qivUserAvatar1.visible()
                    holder.viewBinding.qivUserAvatar2.visible()
                    holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))
                    holder.viewBinding.qivUserAvatar2.loadImage(getContent(item.receiver?.avatar))
                    contentBuilder.append(getContent(item.sender?.nickname))//用户1名号
                        .setForegroundColor(color(R.color.white))
                    contentBuilder.append(string(R.string.dating_tv_wall_he))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                    contentBuilder.append(getContent(item.receiver?.nickname))//用户2名号
                        .setForegroundColor(color(R.color.white))
                    // Same truncation as the game branch: num 1234 gives 12, followed by the coin
                    // label.
                    val baloot:Long= item.num/100
                    contentBuilder.append(LanguageHelper.strLR+string(R.string.dating_tv_baloot))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                        .append(baloot.toString())
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                        .append(string(CommonR.string.common_coin))
                        .setForegroundColor(color(CommonR.color.white_ffffff_50))
                }
            }
            // For an msgType outside every branch, such as 24, only the strLR prefix is set and
            // the avatars are left as they were.
            holder.viewBinding.tvBroadcastContent.text = contentBuilder.create()
        }

        // Tapping an avatar opens that user's profile only when the sender or receiver object is
        // present; otherwise the tap does nothing.
        holder.viewBinding.qivUserAvatar1.setOnDebouncedClickListener {
            item.sender?.let {
                AroHelper.Mine.goPersonalDetail(it.id)
            }
        }
        holder.viewBinding.qivUserAvatar2.setOnDebouncedClickListener {
            item.receiver?.let { AroHelper.Mine.goPersonalDetail(it.id) }
        }
        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            TvWallActivity.go(context)
        }
        // Runs for every item, so avatar 1 gets the sender image even for types whose branch never
        // touched it.
        holder.viewBinding.qivUserAvatar1.loadImage(getContent(item.sender?.avatar))//用户1头像
        holder.viewBinding.qivUserAvatar1.setBorderColor(color(CommonR.color.pink_e0b9ff))
        holder.viewBinding.qivUserAvatar1.setBorderWidth(dpx(1))
        val url=getContent(item.receiver?.avatar)
        // The receiver image loads only if avatar 2 is visible, either because this bind's branch
        // showed it or because an earlier bind left it visible.
        if (holder.viewBinding.qivUserAvatar2.isVisible){
            holder.viewBinding.qivUserAvatar2.loadImage(getContent(item.receiver?.avatar))//用户2头像
        }
        holder.viewBinding.qivUserAvatar2.setBorderColor(color(CommonR.color.pink_e0b9ff))
        holder.viewBinding.qivUserAvatar2.setBorderWidth(dpx(1))
        // A full bind always stops the marquee and drops its listener, so a recycled row does not
        // keep scrolling old text or post a runnable for an earlier item.
        holder.viewBinding.tvBroadcastContent.let {
            it.setTextDirection(if (LanguageHelper.isRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR)
            it.gravity=Gravity.START or Gravity.CENTER_VERTICAL
            it.stopMarqueeLocal()
            it.setMarqueeAniListener(null)
        }
    }

    /**
     * The runnable each view's START posted, so END removes the one recorded for its own view.
     */
    private val mRunnables = HashMap<View, Runnable>()
    /**
     * Only the first payload is examined; a non-AnimOp payload, or an empty list, changes nothing
     * in the row.
     */
    override fun convert(
        holder: BindViewHolder<ItemTvHlahTopBinding>,
        item: TvItem,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            when (payloads.firstOrNull() as? AnimOp) {
                AnimOp.START -> {
                    item.scrolled = true
                    // holder.position is read when the runnable runs, not when it is posted, so
                    // the check in onNextAnim uses the holder's position at that moment.
                    val runnable = Runnable {
                        onNextAnim(holder.viewBinding.tvBroadcastContent, holder.position)
                    }
                    // The map is keyed by the TextView so END can cancel exactly this runnable; a
                    // second START on the same view replaces the entry, and the earlier runnable
                    // can no longer be reached through the map.
                    mRunnables[holder.viewBinding.tvBroadcastContent] = runnable
                    val tvBroadcastContent = holder.viewBinding.tvBroadcastContent
                    val text: String = tvBroadcastContent.text.toString()
                    // 获取文本实际宽度
                    val contentWidth = tvBroadcastContent.paint.measureText(text)
                    // 获取 TextView 的宽度
                    val textViewWidth= tvBroadcastContent.measuredWidth
                    // 判断文本宽度是否超过 TextView 宽度
                    val isContentTooLong = contentWidth > textViewWidth
                    Mloger.d("$text isContentTooLong contentWidth: $contentWidth textViewWidth: $textViewWidth isContentTooLong: $isContentTooLong")
                    // The width comes from the paint on plain text, so spans are not measured; if
                    // the view has not been laid out, measuredWidth is 0 and any text with width
                    // counts as too long. Example: text 420 px in a 300 px view scrolls, while 250
                    // px stays still.
                    if (isContentTooLong){
                        tvBroadcastContent.setMarqueeAniListener(object :
                            MarqueeTextView.OnMarqueeAniListener {
                            override fun onMarqueeAniEnd() {
                                Mloger.d("isContentTooLong onMarqueeAniEnd")
                                // END removes this listener, so if END arrives before the scroll
                                // finishes, nothing is posted and onNextAnim never runs.
                                if (tvBroadcastContent.hasMarqueeAniEndListener())
                                    holder.viewBinding.tvBroadcastContent.postDelayed(runnable, 1000)
                                // The listener removes itself so it fires only once per START.
                                tvBroadcastContent.setMarqueeAniListener(null)
                            }
                        })
                        tvBroadcastContent.startMarquee(text,0)
                    }
                    else {
                        // Text that fits stays still for 3 seconds, while scrolled text waits only
                        // 1 second after its scroll ends.
                        holder.viewBinding.tvBroadcastContent.postDelayed(runnable, 3000)
                    }
                }

                AnimOp.END -> {
                    // END resets the target to 0 whichever row it is sent to.
                    setAnimPosition(0)
                    // Takes the runnable out of the map and cancels it, so a pending onNextAnim
                    // for this view will not run.
                    holder.viewBinding.tvBroadcastContent.removeCallbacks(mRunnables.remove(holder.viewBinding.tvBroadcastContent))
                    holder.viewBinding.tvBroadcastContent.setMarqueeAniListener(null)
                    holder.viewBinding.tvBroadcastContent.stopMarqueeLocal()

                }

                else -> {}
            }
        }
    }

    /**
     * Turns null into an empty string so a missing nickname, avatar or gift name appends or loads
     * nothing.
     */
    private fun getContent(content: String?) = content ?: ""

    /**
     * Example: with mAnimPosition 2, a runnable from row 2 calls onMarqueeEnd, while one from row
     * 0 only clears it. In both cases the callback is dropped and this view's marquee is stopped.
     */
    private fun onNextAnim(tv: MarqueeTextView, position: Int) {
        if (mAnimPosition == position) {
            onMarqueeEnd?.invoke()
        }
        onMarqueeEnd = null
        tv.stopMarqueeLocal()
    }
}
