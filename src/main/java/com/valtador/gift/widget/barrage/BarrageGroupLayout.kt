/*
 * Shows gift messages as a vertical stack of rows that fade out about two seconds after their last
 * animation. push queues a message and, under giftEmitLock, emits the oldest one into looperFlow.
 * The collector started in init hands each item to loopRenderBarrage. Under giftShowLock, that
 * method either replays the combo on the row with the same key or evicts the stalest row and
 * inflates a new one. Each row runs entry, rotation, an optional combo scale and a delayed fade,
 * and keeps each animator in a view tag so a later step can cancel it.
 */
package com.valtador.gift.widget.barrage

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.animation.addListener
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.R
import com.valtador.gift.databinding.LayoutBarrageItemBinding
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val BARRAGE_HIDE_TIME = 2000L
private const val ANIM_TIME = 120L

class BarrageGroupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Upper limit on rows shown at once; init overwrites it with the barrage_count attribute,
     * which is 1 when the attribute is absent.
     */
    private var barrageCount = 2
    /**
     * Makes loopRenderBarrage handle one message at a time, including the 120 ms wait after a new
     * row.
     */
    private val giftShowLock = Mutex()
    /**
     * Makes each poll of waitPlayList and its emit finish before the next one starts.
     */
    private val giftEmitLock = Mutex()

    internal val viewList: MutableList<BarrageViewUpdateInfo> = mutableListOf()

    /**
     * Has no replay or extra buffer, so emit waits for the collector started in init, and an item
     * emitted with no collector is dropped.
     */
    internal val looperFlow = MutableSharedFlow<BarrageQueueInfo>()

    internal val isRtl = LanguageHelper.isRtl()//是否是阿语等RTL环境

    //等待播放的礼物消息
    internal val waitPlayList = LinkedList<MOMsgGift>()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BarrageGroupLayout)
        this.barrageCount = ta.getInt(R.styleable.BarrageGroupLayout_barrage_count, 1)
        ta.recycle()
        initGroup()
        // Each item runs in its own child coroutine so collection keeps going, while giftShowLock
        // still renders them one at a time.
        mLaunch {
            looperFlow.collect {
                launch {
                    loopRenderBarrage(it)
                }
            }
        }
    }

    /**
     * Cancels the animator stored in the tag and resets the property. Listeners are removed first
     * because cancel also reports an end, which would otherwise trigger the next step.
     */
    private fun clearAnimSlideIn(view: View) {
        (view.getTag(R.id.barrage_anim_slide_in) as? ObjectAnimator)?.apply {
            removeAllListeners()
            cancel()
            view.translationX = 0f
        }
    }

    /**
     * Always makes the row visible, and cancels any stored fade without its end listener, so the
     * row is neither hidden nor removed; alpha returns to 1.
     */
    private fun clearAnimDisapper(barrageItemBinding: View) {
        barrageItemBinding.visible()
        (barrageItemBinding.getTag(R.id.barrage_anim_disappear) as? ObjectAnimator)?.apply {
            removeAllListeners()
            cancel()
            barrageItemBinding.alpha = 1f
        }
    }

    private fun clearAnimRoate(rlGiftInfo: View) {
        (rlGiftInfo.getTag(R.id.barrage_anim_roate) as? ObjectAnimator)?.apply {
            removeAllListeners()
            cancel()
            rlGiftInfo.rotation = 0f
        }
    }

    private fun clearAnimScale(tvComboCount: View) {
        (tvComboCount.getTag(R.id.barrage_anim_scale) as? ValueAnimator)?.apply {
            removeAllListeners()
            cancel()
            tvComboCount.scaleX = 1f
            tvComboCount.scaleY = 1f
        }
    }

    private suspend fun launchGiftShowLock(block: suspend () -> Unit) {
        giftShowLock.withLock { block() }
    }

    private suspend fun launchGiftEmitLock(block: suspend () -> Unit) {
        giftEmitLock.withLock { block() }
    }

    /**
     * A new updateTime makes a comboed row the newest, so it is the last one evicted.
     */
    private fun updateState(info: BarrageViewUpdateInfo, state: BarrageState) {
        info.updateTime = System.currentTimeMillis()
        info.state = state
    }

    /**
     * fromUser 7, recipients 3 and 5 and gift id 9 give "7-3-5-9"; a null micUsers shows as "null"
     * and a missing gift as 0.
     */
    internal fun MOMsgGift.createKey(): String {
        val msgGiftIds = micUsers?.joinToString(separator = "-") {
            it.userId.toString()
        }
        return "${fromUser}-${msgGiftIds}-${gift?.id ?: 0L}"
    }

    private suspend fun updateLuckyGiftInfo(
        bind: LayoutBarrageItemBinding,
        queueInfo: BarrageQueueInfo,
    ) {
        loadEntryText(queueInfo, bind)
    }

    /**
     * Appends the hidden row to the bottom of the stack. Outside edit mode it also records the row
     * in viewList under the message key that later combos match.
     */
    internal fun initChildView(queueInfo: BarrageQueueInfo): LayoutBarrageItemBinding {
        val barrageItemBinding = LayoutBarrageItemBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            false
        )
        barrageItemBinding.root.gone()
        this.addView(barrageItemBinding.root)
        if (!isInEditMode) {
            viewList.add(
                BarrageViewUpdateInfo(
                    queueInfo.msg.createKey(),
                    System.currentTimeMillis(),
                    BarrageState.Idle,
                    barrageItemBinding
                )
            )
            renderInit(barrageItemBinding)
        }
        return barrageItemBinding
    }

    private fun renderInit(barrageItemBinding: LayoutBarrageItemBinding) {
        //布局开场的初始样式
        barrageItemBinding.root.gone()
    }

    /**
     * With no DISAPPEARING animator, a removed row vanishes at once while the remaining rows still
     * shift over 120 ms.
     */
    private fun initGroup() {
        orientation = VERTICAL
        isClickable = false
        isFocusable = false
        //添加子layout默认过渡动画
        val noRemoveAnim = LayoutTransition()
        noRemoveAnim.setDuration(120)
        noRemoveAnim.setAnimator(
            LayoutTransition.DISAPPEARING, null
        )
        layoutTransition = noRemoveAnim
        visible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewList.clear()
    }


    /**
     * Each call launches one coroutine that emits the oldest waiting message, with its combo
     * appended to the key; if the list is already empty, nothing is emitted. runCatching swallows
     * errors in the synchronous part.
     */
    fun push(msgGift: MOMsgGift) {
        runCatching {
            // Counts recipients, not messages: three waiting messages with 20 micUsers each total
            // 60, so the queue is emptied before the new message is added.
            var totalCount = 0
            waitPlayList.forEach {
                totalCount += it.micUsers?.size ?: 0
            }
            if (totalCount >= 50) {
                Mloger.d("连击队列超过50条数据未播放，清空")
                waitPlayList.clear()
            }
            waitPlayList.add(msgGift)
            mLaunch {
                launchGiftEmitLock {
                    val nextMsg = waitPlayList.pollFirst() ?: return@launchGiftEmitLock
                    looperFlow.emit(BarrageQueueInfo("${nextMsg.createKey()}-${nextMsg.combo}", nextMsg))
                }
            }
        }
    }

    /**
     * A row whose key matches gets the combo. Otherwise, when barrageCount rows are already shown,
     * the one with the smallest updateTime is removed before a new row is inflated and started.
     */
    internal suspend fun loopRenderBarrage(queueInfo: BarrageQueueInfo) {
        launchGiftShowLock {
            val curViewInfo = viewList.firstOrNull {
                it.withOutComboKey == queueInfo.msg.createKey()
            }
            if (curViewInfo != null) {
                //同一组礼物，走连击展示
                updateState(curViewInfo, BarrageState.COMBOING)
                withContext(mMain) {
                    renderNumberComboAnimation(curViewInfo.itemBinding, queueInfo)
                }
                return@launchGiftShowLock
            }

            if (viewList.size >= barrageCount) {
                //超出展示数量时，移除最早更新的一条
                viewList.minByOrNull { it.updateTime }?.let { lowestInfo ->
                    withContext(mMain) {
                        viewList.remove(lowestInfo)
                        removeView(lowestInfo.itemBinding.root)
                    }
                }
            }
            withContext(mMain) {
                renderEntryAnimation(initChildView(queueInfo), queueInfo)
            }
            // The lock stays held, so the next message waits at least 120 ms after a new row
            // starts.
            delay(120)
        }
    }

    /**
     * Cancels leftover animators, starts the user and text loads in their own coroutines, loads
     * the gift image at 42.ppx(), shows the row and schedules the rotation 120 ms later.
     */
    internal fun renderEntryAnimation(barrageItemBinding: LayoutBarrageItemBinding, queueInfo: BarrageQueueInfo) {
        val giftItemView = barrageItemBinding.root
        barrageItemBinding.tvComboCount.gone()
        clearAnimSlideIn(giftItemView)
        clearAnimRoate(barrageItemBinding.rlGiftInfo)
        clearAnimScale(barrageItemBinding.tvComboCount)

        val msgGift = queueInfo.msg
        mLaunch {
            loadEntryUser(msgGift, barrageItemBinding)
        }
        // loadEntryText fills both texts later, possibly after this method returns.
        barrageItemBinding.tvGiftInfo.text = ""
        barrageItemBinding.tvComboCount.text = ""
        mLaunch {
            updateLuckyGiftInfo(barrageItemBinding, queueInfo)
        }

        msgGift.gift?.let {
            // Type 2 gifts with a realGift show the realGift's image.
            if (it.type == 2 && it.realGift != null) {
                Glide.with(barrageItemBinding.ivGiftInfo.context)
                    .load(it.realGift!!.staticSrc)
                    .override(42.ppx())
                    .into(barrageItemBinding.ivGiftInfo)
            } else {
                Glide.with(barrageItemBinding.ivGiftInfo.context)
                    .load(it.staticSrc)
                    .override(42.ppx())
                    .into(barrageItemBinding.ivGiftInfo)
            }
        }

        giftItemView.visible()

        giftItemView.postDelayed({
            renderRotationAnimation(barrageItemBinding, queueInfo)
        }, 120)
    }

    /**
     * Swings rlGiftInfo from 30 to -30 to 0 degrees in 100 ms. A combo above 1 then goes to the
     * number combo, and a single gift goes straight to the fade.
     */
    private fun renderRotationAnimation(
        barrageItemBinding: LayoutBarrageItemBinding,
        queueInfo: BarrageQueueInfo,
    ) {
        barrageItemBinding.root.post {
            clearAnimRoate(barrageItemBinding.rlGiftInfo)
            val rotationAnim =
                ObjectAnimator.ofFloat(
                    barrageItemBinding.rlGiftInfo,
                    "rotation",
                    30f, -30f, 0f
                )
            rotationAnim.duration = 100

            rotationAnim.start()
            if (queueInfo.msg.combo > 1) {
                renderNumberComboAnimation(barrageItemBinding, queueInfo)
            } else {
                //没有连击的，无缝链接到消失动画
                renderDisappearAnimation(barrageItemBinding, queueInfo)
            }
            barrageItemBinding.rlGiftInfo.setTag(R.id.barrage_anim_roate, rotationAnim)
        }

    }

    /**
     * Refreshes the sender, gift image and count, then pops tvComboCount through scales 0.8, 1.0,
     * 1.6, 1.2, 1.0 over 200 ms. With giftNumber 5 the text reads "x5", or "5x" in RTL.
     */
    internal fun renderNumberComboAnimation(barrageItemBinding: LayoutBarrageItemBinding, queueInfo: BarrageQueueInfo) {
        mLaunch {
            loadNumberComboUser(queueInfo, barrageItemBinding)
        }
        queueInfo.msg.gift?.let {
            var url = it.staticSrc
            if (it.type == 2 && it.realGift != null) {
                url = it.realGift!!.staticSrc
            }
            barrageItemBinding.ivGiftInfo.loadImage(url, Utils.getApp())
        }


        val giftItemView = barrageItemBinding.root
        val comboNumber = queueInfo.msg.giftNumber
        barrageItemBinding.tvComboCount.visible()
        barrageItemBinding.tvComboCount.text = if (isRtl) "${comboNumber}x" else "x${comboNumber}"
        // Cancelling the pending fade keeps the row alive when a combo arrives during its
        // two-second hold.
        clearAnimDisapper(giftItemView)
        giftItemView.post {
            clearAnimScale(barrageItemBinding.tvComboCount)
            val scaleAnim =
                ValueAnimator.ofFloat(
                    0.8f, 1.0f, 1.6f, 1.2f, 1.0f
                )
            scaleAnim.addUpdateListener {
                val curValue = it.animatedValue as Float
                barrageItemBinding.tvComboCount.scaleX = curValue
                barrageItemBinding.tvComboCount.scaleY = curValue
            }
            scaleAnim.duration = 200

            // The fade restarts after every combo, so a row leaves about 2.1 s after its last
            // combo.
            scaleAnim.addListener(onEnd = {
                renderDisappearAnimation(barrageItemBinding, queueInfo)
            })
            scaleAnim.start()
            barrageItemBinding.tvComboCount.setTag(R.id.barrage_anim_scale, scaleAnim)
        }
    }

    /**
     * Waits 2000 ms, then fades the row from alpha 1 to 0 in 100 ms. When the fade ends, the row
     * is hidden, its viewList entry is dropped by binding and the view is removed.
     */
    internal fun renderDisappearAnimation(barrageItemBinding: LayoutBarrageItemBinding, queueInfo: BarrageQueueInfo) {
        val giftItemView = barrageItemBinding.root
        giftItemView.post {
            val disappearAnim =
                ObjectAnimator.ofFloat(
                    giftItemView,
                    "alpha",
                    1f,
                    0f
                )
            disappearAnim.startDelay = 2000
            disappearAnim.duration = 100
            disappearAnim.addListener(onEnd = {
                //消失后移除该条展示
                giftItemView.gone()
                viewList.removeAll { it.itemBinding == barrageItemBinding }
                removeView(giftItemView)
            })

            // Cancels the previous fade before the new one takes its tag; doing this after setTag
            // would cancel the new fade.
            clearAnimDisapper(giftItemView)

            giftItemView.setTag(R.id.barrage_anim_disappear, disappearAnim)
            disappearAnim.start()
        }
    }

    /**
     * Ranks 1 and 2 have their own badge; 3, null and any other value share the rank 3 badge.
     */
    internal fun getTopTagImg(index: Int?) = when (index) {
        1 -> R.drawable.icon_voice_room_top_msg_1
        2 -> R.drawable.icon_voice_room_top_msg_2
        3 -> R.drawable.icon_voice_room_top_msg_3
        else -> {
            R.drawable.icon_voice_room_top_msg_3
        }
    }


    //当前展示类
    class BarrageQueueInfo(
        val withComboKey: String,
        val msg: MOMsgGift,
    ) {

    }

    /**
     * One per displayed row: the key fixed at creation, the last refresh time used for eviction,
     * its state and its views.
     */
    class BarrageViewUpdateInfo(
        var withOutComboKey: String,//创建时确定连击组关键字，也是主键
        var updateTime: Long,
        var state: BarrageState,
        val itemBinding: LayoutBarrageItemBinding
    )

}
