/*
 * Shows a preview card for a voice-room activity: cover image, title, a time label, up to five
 * subscriber avatars with a count, and a subscribe or join button. Construction inflates the
 * binding, reads three XML attributes and applies the layout for the chosen scale type. setData
 * binds an item and wires clicks that report back through OnButtonClickListener; setOnlyShowData
 * binds the same content with the action controls hidden. The last item given to setData is kept
 * so that refreshAnim and the ended-card click can use it later. Click lambdas read the listener
 * when the click happens, so a listener set after binding still receives events.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanSimpleUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewLivePreviewCardViewBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.picker.datapicker.util.DateData
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.lines
import org.jetbrains.anko.margin

/**
 * 直播间预览栏
 */
class LivePreviewCardView constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Assigned in init; inflating with attachToRoot true adds the layout as this FrameLayout's
     * only child.
     */
    private val binding: ViewLivePreviewCardViewBinding
    /**
     * Set only by setData. refreshAnim and the ended-card click read it, so after setOnlyShowData
     * alone they still see the previous setData item, or nothing.
     */
    private var curData: BeanVoiceRoomActivity? = null
    /**
     * Read from the data_format attribute and used only by setTime, for activities that have not
     * ended and are not in progress.
     */
    private var dateFormat = 0 //0-显示时间范围，其它-显示Today/Tomorrow/星期

    //0-默认样式，1/2/3-不同尺寸样式
    var scaleType = 0
        /**
         * JvmName keeps this setter from clashing on the JVM with setScaleType(Int) below. Every
         * assignment, including the one in init, runs changeScale at once.
         */
        @JvmName("changeScaleType") set(value) {
            field = value
            changeScale()
        }
    /**
     * Backing field shared by the property below and setOnButtonClickListener; null means clicks
     * are silently ignored.
     */
    private var listener: OnButtonClickListener? = null

    // Property form of setOnButtonClickListener.
    var onButtonClickListener: OnButtonClickListener?
        get() = listener
        /**
         * Renamed for the same reason as scaleType's setter: it would otherwise clash with
         * setOnButtonClickListener.
         */
        @JvmName("changeOnButtonClickListener") set(value) {
            listener = value
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // binding must be assigned before the attribute reads, because assigning scaleType below
        // already calls changeScale, which touches binding views.
        binding = ViewLivePreviewCardViewBinding.inflate(inflater, this, true)
        //读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LivePreviewCardView)
        val singleLine = typedArray.getBoolean(R.styleable.LivePreviewCardView_is_title_single_line, false)
        // All three attributes default to false or 0 when absent from XML, which gives a
        // multi-line title, a time range and the default scale.
        dateFormat = typedArray.getInteger(R.styleable.LivePreviewCardView_data_format, 0)
        scaleType = typedArray.getInteger(R.styleable.LivePreviewCardView_scale_type, 0)
        typedArray.recycle()
        if (singleLine) {
            setTitleSingleLine()
        }
        // These 2-pixel white borders overwrite the 1-pixel ones that the scaleType assignment
        // above set for type 1.
        binding.qivSubscriber1.setBorderWidth(2.ppx)
        binding.qivSubscriber1.setBorderColor(com.obnetra.lib_track.R.color.white.color)
        binding.qivSubscriber2.setBorderWidth(2.ppx)
        binding.qivSubscriber2.setBorderColor(com.obnetra.lib_track.R.color.white.color)
        binding.qivSubscriber3.setBorderWidth(2.ppx)
        binding.qivSubscriber3.setBorderColor(com.obnetra.lib_track.R.color.white.color)
        binding.qivSubscriber4.setBorderWidth(2.ppx)
        binding.qivSubscriber4.setBorderColor(com.obnetra.lib_track.R.color.white.color)
        binding.qivSubscriber5.setBorderWidth(2.ppx)
        binding.qivSubscriber5.setBorderColor(com.obnetra.lib_track.R.color.white.color)
        // The second changeScale call restores the type 1 values, such as the 1-pixel avatar
        // borders, after the lines above overwrote them. For types 2 and 3 it queues a second
        // height update.
        changeScale()
    }

    /**
     * With noCheckProcess false the stroke animation is left as it was and is expected to come
     * from refreshAnim. With true it is switched on or off now from isInProgressNoRealTime.
     */
    fun setData(data: BeanVoiceRoomActivity,noCheckProcess: Boolean = false) {
        this.curData = data
        binding.ivTrans.setOnDebouncedClickListener {
            listener?.onTransClick(data)
        }
        binding.ivTopBg.loadImage(data.image?.firstOrNull(), placeHolderResId = -1)
        binding.tvTitle.text = data.desc
        setTime(data.startTime, data.endTime, data.timeStamp, data)
        setSubscribers(data.subscribers)
        // The five avatar slots cover counts up to 5. For example, 7 subscribers shows five
        // avatars plus the count text from GoChatUtlis.cutQian.
        if (data.subscribeNum <= 5) {
            binding.tvSubCount.gone()
        } else {
            binding.tvSubCount.visible()
            binding.tvSubCount.text = GoChatUtlis.cutQian(data.subscribeNum)
        }

        if(noCheckProcess){
            if(data.isInProgressNoRealTime()){
                loadRotateAnim()
            }else{
                loadNotInProgress()
            }
        }

        // The owner never sees the action button. For others it is made visible only in scale type
        // 0; other types keep whatever visibility changeScale left, and type 1 has already hidden
        // it.
        if (data.userId == UserInfoUtils.getInstance().userId){
            binding.lvbLiveAction.gone()
        }else{
            if(scaleType == 0){
                binding.lvbLiveAction.visible()
            }
        }
        binding.lvbLiveAction.setTextSizeAndBold(13f, false)
        binding.lvbLiveAction.closerTextAndLottieMargin()
        // The button gets three flags in order: is-owner, already subscribed, and in progress.
        binding.lvbLiveAction.setData(
            data.userId == UserInfoUtils.getInstance().userId,
            data.subscribed,
            data.isInProgressNoRealTime()
        )


        // The button reports an Int code; 256, 257 and 258 map to subscribe, join and cancel, and
        // any other code does nothing. Each callback receives the data captured by this setData
        // call, not curData.
        binding.lvbLiveAction.setClickListener {
            when (it) {
                256 -> {
                    listener?.startSubscribe(data)
                }

                257 -> {
                    listener?.joinRoom(data)
                }

                258 -> {
                    listener?.cancelSubscribe(data)
                }

                else -> {}
            }
        }
    }

    /**
     * 仅展示不响应事件
     */
    fun setOnlyShowData(data: BeanVoiceRoomActivity) {
        // The transfer and action controls are hidden and no click listeners are attached,
        // although setTime may still attach the ended-card click.
        binding.ivTrans.gone()
        binding.lvbLiveAction.gone()
        binding.ivTopBg.loadImage(data.image?.firstOrNull(), placeHolderResId = -1)
        binding.tvTitle.text = data.desc
        setTime(data.startTime, data.endTime, data.timeStamp, data)
        setSubscribers(data.subscribers)
        // Same threshold as setData, but the count text is filled in even when the view is gone.
        binding.tvSubCount.visibleOrGone(data.subscribeNum > 5)
        binding.tvSubCount.text = GoChatUtlis.cutQian(data.subscribeNum)
    }

    fun setTitleSingleLine() {
        // Also applied from init when the is_title_single_line attribute is true.
        binding.tvTitle.lines = 1
        binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
    }

    fun setCardBackgroundColor(colors: Int) {
        // Scale type 1 sets its own gray card color in changeScale, so the later of the two calls
        // decides the color.
        binding.cvContentContainer.setCardBackgroundColor(colors)
    }

    fun setTimeBackgroundDrawable(drawable: Drawable) {
        binding.llTime.backgroundDrawable = drawable
    }

    /**
     * Does nothing until setData has stored an item. It re-checks the progress state because that
     * state can change while the card stays on screen.
     */
    fun refreshAnim() {
        curData?.also {
            if (it.isInProgressNoRealTime()) {
                loadRotateAnim()
            } else {
                loadNotInProgress()
            }
            binding.lvbLiveAction.refreshAnim()
        }
    }

    /**
     * Shows the rotating stroke and shrinks the card on all four sides by 3 px in the default
     * style or 2 px otherwise, which leaves room for the stroke around it. The layout params are
     * reassigned so that the margin change triggers a relayout.
     */
    private fun loadRotateAnim() {
        binding.ivStrokeAnim.visible()
        val layoutParams = binding.cvContentContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.margin = if (scaleType == 0) 3.ppx else 2.ppx
        binding.cvContentContainer.layoutParams = layoutParams

        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_line)
        binding.ivStrokeAnim.startAnimation(animation)
    }

    /**
     * Public counterpart that removes the stroke and the card inset.
     */
    fun loadNotInProgress() {
        binding.ivStrokeAnim.gone()
        val layoutParams = binding.cvContentContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.margin = 0
        binding.cvContentContainer.layoutParams = layoutParams
    }

    /**
     * timeStamp acts as "now" and comes from the data, not the device clock. Each time is
     * formatted as year/month/day hour:minute in the default time zone and split into string
     * parts, so after the split on "/" index 1 is the month and index 2 is the day.
     */
    private fun setTime(startTime: Long, endTime: Long, timeStamp: Long, data: BeanVoiceRoomActivity) {
        val todayArray =
            TimeUtils.millis2String(timeStamp, SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)).split(" ")[0].split(
                "/"
            )
        val todayMon = todayArray[1]
        val todayDay = todayArray[2]

        val startTimeStr = TimeUtils.millis2String(startTime, SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH))
        val startTimeArray = startTimeStr.split(" ")
        val startTimeDate = startTimeArray[0].split("/")
        val startTimeMon = startTimeDate[1]
        val startTimeDay = startTimeDate[2]
        val startTimeTime = startTimeArray[1].split(":")
        val startTimeHour = startTimeTime[0]
        val startTimeMinute = startTimeTime[1]


        val endTimeStr = TimeUtils.millis2String(endTime, SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH))
        val endTimeArray = endTimeStr.split(" ")
        val endTimeDate = endTimeArray[0].split("/")
        val endTimeMon = endTimeDate[1]
        val endTimeDay = endTimeDate[2]
        val endTimeTime = endTimeArray[1].split(":")
        val endTimeHour = endTimeTime[0]
        val endTimeMinute = endTimeTime[1]

        // An activity counts as ended once its end is at or before timeStamp. Then the end overlay
        // and label show, the overlay opens details for curData, and the full time range is shown.
        if (endTime <= timeStamp) {
            //当前直播间已结束
            binding.vEndBorder.setOnDebouncedClickListener {
                curData?.also {
                    listener?.goDetail(it)
                }
            }
            binding.vEndBorder.visible()
            binding.tvHasEnd.visible()
            binding.tvCreateTime.text = MTimeUtils.getLiveActTimeRang(startTime, endTime)
        } else {
            binding.tvHasEnd.gone()
            binding.vEndBorder.gone()
            // The relative Today/Tomorrow/weekday label is used only when dateFormat is non-zero
            // and the activity is not in progress; otherwise the range is shown.
            if (dateFormat == 0 || data.isInProgressNoRealTime()) {
                //显示时间范围
                binding.tvCreateTime.text = MTimeUtils.getLiveActTimeRang(startTime, endTime)
            } else {
                // Only month and day are compared. For example, today on day 14 with a start on
                // day 15 of the same month gives "Tomorrow,HH:mm". A start on the first of the
                // next month fails both checks and falls through to the weekday label.
                if (todayMon == startTimeMon && todayDay == startTimeDay) {
                    //同天同月
                    binding.tvCreateTime.text = "Today,$startTimeHour:$startTimeMinute"
                } else if (todayMon == startTimeMon && todayDay.toInt() + 1 == startTimeDay.toInt()) {
                    //天差一天
                    binding.tvCreateTime.text = "Tomorrow,$startTimeHour:$startTimeMinute"
                } else {
                    //其它情况
                    val date = Date(startTime)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val week = cal.get(Calendar.DAY_OF_WEEK)
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1
                    // gives an index from 0 to 6 into DateData.weekList.
                    binding.tvCreateTime.text = "${DateData.weekList[week - 1]},$startTimeHour:$startTimeMinute"
                }
            }
        }
    }

    /**
     * With no subscribers the first slot is made invisible, so it keeps its space, and the rest
     * are gone; llSub is not changed in that case.
     */
    private fun setSubscribers(subscribers: ArrayList<BeanSimpleUserInfo>?) {
        if (subscribers.isNullOrEmpty()) {
            binding.qivSubscriber1.invisible()
            binding.qivSubscriber2.gone()
            binding.qivSubscriber3.gone()
            binding.qivSubscriber4.gone()
            binding.qivSubscriber5.gone()
            return
        }
        binding.llSub.visible()
        // Slots past the list size are hidden first. For example, a size of 3 hides slots 4 and 5;
        // sizes of 5 or more hide nothing.
        when (subscribers.size) {
            1 -> {
                binding.qivSubscriber2.gone()
                binding.qivSubscriber3.gone()
                binding.qivSubscriber4.gone()
                binding.qivSubscriber5.gone()
            }

            2 -> {
                binding.qivSubscriber3.gone()
                binding.qivSubscriber4.gone()
                binding.qivSubscriber5.gone()
            }

            3 -> {
                binding.qivSubscriber4.gone()
                binding.qivSubscriber5.gone()
            }

            4 -> {
                binding.qivSubscriber5.gone()
            }

            else -> {}
        }
        // Position counter for the avatar slots: indexes 0 to 4 fill slots 1 to 5, and any items
        // after the fifth are ignored.
        var i = 0
        subscribers.forEach {
            when (i) {
                0 -> {
                    binding.qivSubscriber1.loadImage(it.avatar)
                    binding.qivSubscriber1.visible()
                }

                1 -> {
                    binding.qivSubscriber2.loadImage(it.avatar)
                    binding.qivSubscriber2.visible()
                }

                2 -> {
                    binding.qivSubscriber3.loadImage(it.avatar)
                    binding.qivSubscriber3.visible()
                }

                3 -> {
                    binding.qivSubscriber4.loadImage(it.avatar)
                    binding.qivSubscriber4.visible()
                }

                4 -> {
                    binding.qivSubscriber5.loadImage(it.avatar)
                    binding.qivSubscriber5.visible()
                }

                else -> {}
            }
            i += 1
        }
    }

    fun setScaleType(st: Int) {
        // The scaleType setter already calls changeScale, so this method applies the scale twice.
        scaleType = st
        changeScale()
    }

    /**
     * Only cases 1 to 3 change anything. Values set by an earlier type are not reset when
     * switching to another type or back to 0.
     */
    private fun changeScale() {
        when (scaleType) {
            1 -> {
                //紧凑样式
                val layoutParam = binding.clRoot.layoutParams
                // The compact style fixes the root, cover and time heights, shrinks the text,
                // hides the transfer and action controls, grays the card and thins the avatar
                // borders.
                layoutParam.height = 149.ppx
                binding.clRoot.layoutParams = layoutParam

                var layoutParams = binding.ivTopBg.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = 72.ppx
                binding.ivTopBg.layoutParams = layoutParams

                // COMPLEX_UNIT_PT interprets 12 and 11 as points (1/72 inch), not sp.
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f)
                layoutParams = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                layoutParams.marginStart = 8.ppx
                layoutParams.marginEnd = 8.ppx
                layoutParams.topMargin = 5.ppx
                binding.tvTitle.layoutParams = layoutParams

                layoutParams = binding.llTime.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = 19.ppx
                layoutParams.marginStart = 8.ppx
                layoutParams.topMargin = 5.ppx
                binding.llTime.layoutParams = layoutParams

                binding.tvCreateTime.setTextSize(TypedValue.COMPLEX_UNIT_PT, 11f)

                layoutParams = binding.llSub.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = 5.ppx
                binding.llSub.layoutParams = layoutParams

                val bottomParams = binding.rlContentRoot.layoutParams as FrameLayout.LayoutParams
                bottomParams.bottomMargin = 8.ppx
                binding.rlContentRoot.layoutParams = bottomParams

                binding.ivTrans.gone()

                binding.lvbLiveAction.gone()

                binding.cvContentContainer.setCardBackgroundColor(R.color.gray_f7f7f8.color)

                binding.qivSubscriber1.setBorderWidth(1.ppx)
                binding.qivSubscriber1.setBorderColor(com.obnetra.lib_track.R.color.white.color)
                binding.qivSubscriber2.setBorderWidth(1.ppx)
                binding.qivSubscriber2.setBorderColor(com.obnetra.lib_track.R.color.white.color)
                binding.qivSubscriber3.setBorderWidth(1.ppx)
                binding.qivSubscriber3.setBorderColor(com.obnetra.lib_track.R.color.white.color)
                binding.qivSubscriber4.setBorderWidth(1.ppx)
                binding.qivSubscriber4.setBorderColor(com.obnetra.lib_track.R.color.white.color)
                binding.qivSubscriber5.setBorderWidth(1.ppx)
                binding.qivSubscriber5.setBorderColor(com.obnetra.lib_track.R.color.white.color)
            }
            2 -> {
                //顶图固定高度
                runCatching {
                    binding.ivTopBg.post {
                        val layoutParams = binding.ivTopBg.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.height = 100.ppx
                        binding.ivTopBg.layoutParams = layoutParams
                    }
                }
            }

            3 -> {
                //顶图高度按控件宽度等比缩放
                runCatching {
                    binding.ivTopBg.post {
                        val layoutParams = binding.ivTopBg.layoutParams as RelativeLayout.LayoutParams
                        // Posted so that getWidth returns the measured width instead of 0 before
                        // layout. The height keeps a 100:276 ratio to the width using integer
                        // division, and a zero width gives a zero height.
                        layoutParams.height = getWidth() * 100.ppx / 276.ppx
                        binding.ivTopBg.layoutParams = layoutParams
                    }
                }
            }

            else -> {

            }
        }

    }
    /**
     * Exposes the transfer button so callers can change it beyond the click already wired in
     * setData.
     */
    val transButton: ImageView
        get() = binding.ivTrans
    /**
     * Exposes the action button; setData sets its data and click listener again on each call.
     */
    val subscribeButton: CusLiveStateButton
        get() = binding.lvbLiveAction

    /**
     * 隐藏直播进行中的描边动画
     */
    fun hideProcessBg() {
        // Invisible rather than gone, so the stroke keeps its space; the card margin set by
        // loadRotateAnim stays.
        binding.ivStrokeAnim.invisible()
    }

    fun setOnButtonClickListener(l: OnButtonClickListener) {
        // Same effect as assigning onButtonClickListener.
        listener = l
    }

    /**
     * The ivTrans click triggers onTransClick, the action button's codes trigger startSubscribe,
     * joinRoom and cancelSubscribe, and the ended-card overlay triggers goDetail.
     */
    interface OnButtonClickListener {
        fun onTransClick(data: BeanVoiceRoomActivity)
        fun startSubscribe(data: BeanVoiceRoomActivity)
        fun joinRoom(data: BeanVoiceRoomActivity)
        fun cancelSubscribe(data: BeanVoiceRoomActivity)
        fun goDetail(data: BeanVoiceRoomActivity)
    }
}
