/*
 * Binds the list of voice-room games into item rows, one per VoiceGame, and decides which overlays
 * and click handlers each row gets. convert() picks a path by isMore, the game id and the url
 * string. The box, wheel, vote and pk paths each parse item.ext with Gson into their own type
 * before drawing anything. All clicks end either in VoiceChatEvent posts or in jumpH5, which
 * forwards to the listener set by setOnGameClickListenerClickListener. One AnimatorSet, countAnim,
 * is shared by every row: starting a new box pulse or detaching a view cancels whichever pulse is
 * running.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.assertValidRequest
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatGameBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlin.math.abs

class VoiceChatGameAdapter : BaseAdapter<VoiceGame, ItemVoiceChatGameBinding>() {
    /**
     * Receives taps that reach jumpH5. While it is null, those taps do nothing.
     */
    private var clickListener: OnGameClickListener? = null

    /**
     * Shared across all rows. startBoxScaleChange cancels it and replaces it, so this adapter runs
     * at most one box pulse at a time.
     */
    private var countAnim = AnimatorSet()
    /**
     * Stops the shared box pulse whenever any row leaves the window, even if a different row
     * started that pulse.
     */
    override fun onViewDetachedFromWindow(holder: BindViewHolder<ItemVoiceChatGameBinding>) {
        super.onViewDetachedFromWindow(holder)
        countAnim.cancel()
    }

    /**
     * Resets every optional overlay to gone, then re-enables only what the item's branch needs.
     * Because of this, a row drawn for one game state does not keep overlays from an earlier
     * binding.
     */
    override fun convert(
        holder: BindViewHolder<ItemVoiceChatGameBinding>,
        item: VoiceGame
    ) {
        // Keeps this holder out of RecyclerView's reuse pool. Its views, which may carry
        // countdowns, animations and changed layout params, are then never rebound for another
        // position.
        holder.setIsRecyclable(false)
        // The "more" entry shows only the more icon. Tapping the photo or the root posts a single
        // event to open the extra-games dialog.
        if (item.isMore) {
            //处理更多游戏
            holder.viewBinding.tvWheelNum.gone()
            holder.viewBinding.ivGamePlay.gone()
            holder.viewBinding.vBorder.gone()
            holder.viewBinding.lotGameWaiting.gone()
            holder.viewBinding.flBoxProgress.gone()
            holder.viewBinding.svgaGame.gone()

            holder.viewBinding.qivGamePhoto.load(R.drawable.icon_game_more)
            //点击事件
            holder.viewBinding.qivGamePhoto.setOnDebouncedClickListener {
                VoiceChatEvent.openListGameMoreDialog().postValue(Any())
            }

            holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                VoiceChatEvent.openListGameMoreDialog().postValue(Any())
            }
        } else {
            // A regular game starts from its icon, with photo, root and svgaGame taps all
            // forwarded to jumpH5. The branches below may bind different handlers on the root or
            // the photo afterwards.
            holder.viewBinding.boxCountDown.gone()
            holder.viewBinding.tvWheelNum.gone()
            holder.viewBinding.ivGamePlay.gone()
            holder.viewBinding.vBorder.gone()
            holder.viewBinding.lotGameWaiting.gone()
            holder.viewBinding.flBoxProgress.gone()

            holder.viewBinding.qivGamePhoto.load(item.icon)
            //点击事件
            holder.viewBinding.qivGamePhoto.setOnDebouncedClickListener {
                jumpH5(item = item)
            }

            holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                jumpH5(item = item)
            }

            holder.viewBinding.svgaGame.setOnDebouncedClickListener {
                jumpH5(item = item)
            }

            //这里比较特殊写死处理
            if (item.id == 1) {
                // Game id 1 uses its status: 0 keeps the plain clickable root. Any other value
                // adds the border; 2 shows the play icon, and any other non-zero value shows the
                // looping waiting animation.
                if (item.status == 0) {
                    holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                        jumpH5(item)
                    }
                } else {
                    //如果游戏的状态是开启的才添加边框
                    holder.viewBinding.vBorder.visible()
                    if (item.status == 2) {
                        holder.viewBinding.ivGamePlay.visible()
                        holder.viewBinding.lotGameWaiting.gone()
                    } else {
                        holder.viewBinding.ivGamePlay.gone()
                        holder.viewBinding.lotGameWaiting.visible()
                        // The animation restarts from progress 0 on every bind, so a rebound row
                        // does not resume partway through.
                        holder.viewBinding.lotGameWaiting.setAnimation(R.raw.lot_voice_game_waiting)
                        holder.viewBinding.lotGameWaiting.progress = 0f
                        holder.viewBinding.lotGameWaiting.loop(true)
                        holder.viewBinding.lotGameWaiting.playAnimation()
                    }
                    //根布局点击不做处理
                    holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                    }
                }
                // The play icon and the waiting animation both open the game. Either one can be
                // the visible control, depending on status.
                holder.viewBinding.ivGamePlay.setOnDebouncedClickListener {
                    jumpH5(item)
                }

                holder.viewBinding.lotGameWaiting.setOnDebouncedClickListener {
                    jumpH5(item)
                }
            } else if (item.id == 6) {
                //转盘游戏，需要处理游戏中状态
                dealWheelGameUi(holder, item)
            } else {
                //根布局点击不做处理
                holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                }
                // For other ids, the root gets an empty handler and the url string picks the
                // overlay: "box", "vote" or "pk". Any other url leaves only the icon, and tapping
                // the icon still calls jumpH5.
                if (item.url == "box") {
                    dealBoxGameUi(holder, item)
                }

                if (item.url == "vote") {
                    dealPkUi(holder, item)
                }

                if (item.url == "pk") {
                    dealPk2Ui(holder, item)
                }
            }
        }
    }

    //处理pk2
    private fun dealPk2Ui(
        holder: BindViewHolder<ItemVoiceChatGameBinding>,
        item: VoiceGame
    ) {
        // An empty ext is turned into null, which Gson parses to null. Malformed JSON is logged
        // and also yields null, and in both cases the row keeps its default icon.
        val pkGameInfo: BeanPk2ExtParams? = try {
            Gson().fromJson<BeanPk2ExtParams>(
                if (TextUtils.isEmpty(item.ext)) null else item.ext,
                object : TypeToken<BeanPk2ExtParams?>() {
                }.type
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        pkGameInfo?.run {
            // The animated pk view replaces the photo when pkList has entries or multiplayerPk is
            // set. A null or empty pkList with no multiplayerPk keeps the photo and hides the
            // animated view.
            holder.viewBinding.svgaGame.visibleOrGone(
                (pkList?.isNotEmpty() == true) || multiplayerPk != null
            )
            holder.viewBinding.qivGamePhoto.visibleOrGone(
                (pkList?.isNullOrEmpty() != false) && multiplayerPk == null
            )
            // The pk2 animation resource is loaded through Glide only when assertValidRequest() on
            // the adapter context returns true.
            if ((pkList?.isNotEmpty() == true || multiplayerPk != null)) {
                if (context.assertValidRequest()) {
                    GlideApp.with(context)
                        .load(R.raw.room_game_pk2)
                        .into(holder.viewBinding.svgaGame)
                }
            }
        }
    }

    //处理转盘游戏ui
    private fun dealWheelGameUi(
        holder: BindViewHolder<ItemVoiceChatGameBinding>,
        item: VoiceGame
    ) {
        // Wheel progress is parsed from ext in the same way as the other games. With null or bad
        // data, the border and counter set by convert stay gone.
        val wheelGameData: GameWheelProgressData? = try {
            Gson().fromJson<GameWheelProgressData>(
                if (TextUtils.isEmpty(item.ext)) null else item.ext,
                object : TypeToken<GameWheelProgressData?>() {
                }.type
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }

        wheelGameData?.run {
            //判断游戏的状态
            if (status == -1) {
                // A status of -1 hides the border and the player counter. Every other status shows
                // both.
                holder.viewBinding.vBorder.gone()
                holder.viewBinding.tvWheelNum.gone()
            } else {
                holder.viewBinding.vBorder.visible()
                holder.viewBinding.tvWheelNum.visible()
                // For example, player 3 and maxPlayer 8 show "3/8".
                holder.viewBinding.tvWheelNum.text = "${player}/${maxPlayer}"
            }
        }
    }

    //处理vote
    //等于0 没有pk场 其余值 对应pk id
    private fun dealPkUi(
        holder: BindViewHolder<ItemVoiceChatGameBinding>,
        item: VoiceGame
    ) {
        // For vote, ext holds a single number. "0" means no pk exists yet; any other value is the
        // pk id, so ext "42" gives pkRoomId 42.
        val pkRoomId: Long? = try {
            Gson().fromJson<Long>(
                if (TextUtils.isEmpty(item.ext)) null else item.ext,
                object : TypeToken<Long?>() {
                }.type
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        pkRoomId?.run {
            // With no pk running, taps on the photo or the root post a create request built from
            // the current voiceChatId from VoiceChatHelper.
            if (this == 0L) {
                holder.viewBinding.vBorder.gone()
                holder.viewBinding.lotGameWaiting.gone()
                holder.viewBinding.qivGamePhoto.setOnDebouncedClickListener {
                    //此时创建pk
                    VoiceChatEvent.showPkCreateDialog()
                        .postValue(BeanPkCreateParams(VoiceChatHelper.getInstance().voiceChatId))
                }

                holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                    //此时创建pk
                    VoiceChatEvent.showPkCreateDialog()
                        .postValue(BeanPkCreateParams(VoiceChatHelper.getInstance().voiceChatId))
                }

            } else {
                // With a pk running, the border and play icon appear. Taps post this id, the
                // receiver of run, to the dialog that shows the ongoing pk.
                holder.viewBinding.vBorder.visible()
                holder.viewBinding.ivGamePlay.visible()
                holder.viewBinding.lotGameWaiting.gone()
                holder.viewBinding.qivGamePhoto.setOnDebouncedClickListener {
                    //显示进行中的pk
                    VoiceChatEvent.showPkingDialog()
                        .postValue(this)
                }

                holder.viewBinding.rlRoot.setOnDebouncedClickListener {
                    //显示进行中的pk
                    VoiceChatEvent.showPkingDialog()
                        .postValue(this)
                }
            }

        }
    }

    //处理宝箱动画
    private fun dealBoxGameUi(
        holder: BindViewHolder<ItemVoiceChatGameBinding>,
        item: VoiceGame
    ) {
        // Box state comes from ext. Null or unparsable data leaves the row as plain icon and
        // progress bar, with no countdown.
        val boxGameProgressDataOrigin: GameBoxProgressData? = try {
            Gson().fromJson<GameBoxProgressData>(
                if (TextUtils.isEmpty(item.ext)) null else item.ext,
                object : TypeToken<GameBoxProgressData?>() {
                }.type
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        boxGameProgressDataOrigin?.run {
            holder.viewBinding.flBoxProgress.visible()
            // This is the countdown background. It is chosen first from boxId and then overridden
            // by openBoxId when a countdown is shown.
            @DrawableRes
            var shapeRes = R.drawable.box_circle_lv1_will_open_bg
            // boxId 0 picks the static icon by boxNum (1–5) and uses the level-5 background. boxId
            // 1–5 picks its own icon and background. Values outside these ranges keep the level-1
            // default and whatever image was loaded before.
            if (boxId == 0L) {
                if (boxNum == 1L) {
                    holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv1_static)
                } else if (boxNum == 2L) {
                    holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv2_static)
                } else if (boxNum == 3L) {
                    holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv3_static)
                } else if (boxNum == 4L) {
                    holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv4_static)
                } else if (boxNum == 5L) {
                    holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv5_static)
                }
                shapeRes = R.drawable.box_circle_lv5_will_open_bg
            } else if (boxId == 1L) {
                holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv1_static)
                shapeRes = R.drawable.box_circle_lv1_will_open_bg
            } else if (boxId == 2L) {
                holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv2_static)
                shapeRes = R.drawable.box_circle_lv2_will_open_bg
            } else if (boxId == 3L) {
                holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv3_static)
                shapeRes = R.drawable.box_circle_lv3_will_open_bg
            } else if (boxId == 4L) {
                holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv4_static)
                shapeRes = R.drawable.box_circle_lv4_will_open_bg
            } else if (boxId == 5L) {
                holder.viewBinding.qivGamePhoto.loadImage(R.drawable.icon_box_lv5_static)
                shapeRes = R.drawable.box_circle_lv5_will_open_bg
            }
            // Waits 100 ms after flBoxProgress was made visible before reading its measuredWidth.
            // Read straight away, the width could still be 0 before a layout pass.
            holder.viewBinding.flBoxProgress.postDelayed(100) {
                //更新宝箱进度条
                val vBoxProgressLayoutParams = holder.viewBinding.vBoxProgress.layoutParams as
                        RelativeLayout.LayoutParams
                // A zero threshold counts as full, which also avoids dividing by zero. For
                // example, curCoin 30 and coinThreshold 120 give 0.25.
                var percent =
                    if (coinThreshold == 0L) 1f else (curCoin * 1f) / (coinThreshold)
                // Overflow, such as 150 of 100, shows a full bar only at the top level (boxId 0 or
                // boxId equal to boxNum). Otherwise the bar drops to 0 while the next box waits to
                // open.
                if (percent > 1) {
                    if (boxId == 0L || (boxId == boxNum)) {
                        //已经是满级
                        percent = 1f
                    } else {
                        //等待开启的动画
                        percent = 0f
                    }
                }

                // For example, a 200 px frame at 0.25 gives 50 px minus 2 dp. Negative results are
                // clamped to 0.
                val vBoxProWidth =
                    (holder.viewBinding.flBoxProgress.measuredWidth * percent).toInt() - 2.dpx()
                vBoxProgressLayoutParams.width = if (vBoxProWidth < 0) 0 else vBoxProWidth
                holder.viewBinding.vBoxProgress.layoutParams = vBoxProgressLayoutParams
            }

            // An openTime of 0 or one already past the server clock counts as opened. The pulse
            // stops, scales reset to 1, and the row is pulled 10 dp into its neighbour with a
            // negative end margin.
            if (openTime == 0L || openTime < MTimeUtils.getServerMillis()) {
                countAnim.cancel()
                //已经开启了
                holder.viewBinding.flBoxProgress.visible()
                holder.viewBinding.boxCountDown.gone()
                holder.viewBinding.qivGamePhoto.scaleX = 1f
                holder.viewBinding.qivGamePhoto.scaleY = 1f
                holder.viewBinding.boxCountDown.scaleX = 1f
                holder.viewBinding.boxCountDown.scaleY = 1f

                //更新宝箱进度条ui
                val layoutParams =
                    (holder.viewBinding.rlRoot.layoutParams as RecyclerView.LayoutParams).apply {
                        height = 38.dpx()
                        marginEnd = (-10).dpx()
                    }
                holder.viewBinding.rlRoot.layoutParams = layoutParams

            } else {
                //根据开启的宝箱更新倒计时背景
                when (openBoxId) {
                    // openBoxId 1–5 chooses the countdown background. Other values keep the
                    // shapeRes picked from boxId above.
                    1L -> {
                        shapeRes = R.drawable.box_circle_lv1_will_open_bg
                    }

                    2L -> {
                        shapeRes = R.drawable.box_circle_lv2_will_open_bg
                    }

                    3L -> {
                        shapeRes = R.drawable.box_circle_lv3_will_open_bg
                    }

                    4L -> {
                        shapeRes = R.drawable.box_circle_lv4_will_open_bg
                    }

                    5L -> {
                        shapeRes = R.drawable.box_circle_lv5_will_open_bg
                    }
                }

                //显示宝箱开启倒计时Ui
                holder.viewBinding.flBoxProgress.gone()
                // During a countdown the progress bar is swapped for the countdown view, and the
                // end margin returns to 0.
                holder.viewBinding.boxCountDown.visible()
                //更新宝箱进度条ui
                val layoutParams =
                    (holder.viewBinding.rlRoot.layoutParams as RecyclerView.LayoutParams).apply {
                        height = 38.dpx()
                        marginEnd = 0
                    }
                holder.viewBinding.rlRoot.layoutParams = layoutParams
                // openDuration is passed in as the total time shown by the countdown view.
                holder.viewBinding.boxCountDown.setCountdownTime(openDuration.toInt())
                holder.viewBinding.boxCountDown.setBackgroundResource(shapeRes)
                // Shows the opened-box image for openBoxId. An id outside 1–5 keeps the static
                // icon loaded above.
                setBoxOpenImg(openBoxId, holder.viewBinding.qivGamePhoto)

                // The listener added to the countdown view here is empty.
                holder.viewBinding.boxCountDown.setAddCountDownListener {
                }
                //剩余秒数，无效时按1秒处理
                val countDownS: Long =
                    if (openDuration == 0L)
                        // Remaining seconds are openDuration minus the whole seconds between
                        // openTime and server time. With duration 60 and 20 s between, 40 s
                        // remain. A zero duration, or a result below 0 (for example 60 − 70),
                        // falls back to 1 s.
                        1
                    else {
                        (openDuration - abs(
                            (openTime / 1000) - ((MTimeUtils.getServerMillis()) / 1000)
                        )).let {
                            if (it < 0) 1 else it
                        }
                    }
                // The countdown is given in milliseconds, so 40 s becomes 40000.
                holder.viewBinding.boxCountDown.startCountDown(countDownS * 1000)
                // Starts the pulse for this row. Any pulse running on another row is cancelled
                // first.
                startBoxScaleChange(holder.viewBinding.qivGamePhoto, holder.viewBinding.boxCountDown)

            }
        }
    }

    /**
     * Pulses the box photo and the countdown view together, forever, until countAnim is cancelled.
     * It cancels the previous set before replacing the field, so the old set cannot keep running
     * with no reference left.
     */
    private fun startBoxScaleChange(avatarView: View, countDownView: View) {
        val open1 = 0.85f
        val open2 = 0.92f
        countAnim.cancel()
        countAnim = AnimatorSet()

        // The photo narrows from 1 to 0.85 wide and from 0.92 to 0.75 tall, holds, then returns.
        // This squashes it against the countdown view, which shrinks from 1.15 to 1 and back.
        val scaleXAnimation =
            ObjectAnimator.ofFloat(avatarView, "scaleX", 1f, open1, open1, 1f)
        val scaleYAnimation =
            ObjectAnimator.ofFloat(avatarView, "scaleY", open2, 0.75f, 0.75f, open2)

        val scaleXAnimation2 =
            ObjectAnimator.ofFloat(countDownView, "scaleX", 1.15f, 1f, 1.0f, 1.15f)
        val scaleYAnimation2 =
            ObjectAnimator.ofFloat(countDownView, "scaleY", 1.15f, 1f, 1.0f, 1.15f)
        // All four animators start together as one set.
        countAnim.apply {
            play(scaleXAnimation2)
                .with(scaleYAnimation2)
                .with(scaleXAnimation)
                .with(scaleYAnimation)

            // Each child repeats on its own, so the set as a whole never ends.
            scaleXAnimation.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimation.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimation2.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimation2.repeatCount = ObjectAnimator.INFINITE
            // Duration and interpolator set on the AnimatorSet apply to every child. Each 600 ms
            // cycle uses an accelerate curve and restarts from its first value.
            interpolator = AccelerateInterpolator()
            duration = 600
            start()
        }

    }

    /**
     * Loads the opened image for levels 1–5. Any other value leaves the ImageView unchanged.
     */
    private fun setBoxOpenImg(pos: Long, imageView: ImageView) {
        if (pos == 1L) {
            imageView.loadImage(R.drawable.icon_box_lv1_open)
        } else if (pos == 2L) {
            imageView.loadImage(R.drawable.icon_box_lv2_open)
        } else if (pos == 3L) {
            imageView.loadImage(R.drawable.icon_box_lv3_open)
        } else if (pos == 4L) {
            imageView.loadImage(R.drawable.icon_box_lv4_open)
        } else if (pos == 5L) {
            imageView.loadImage(R.drawable.icon_box_lv5_open)
        }
    }

    /**
     * Every game tap goes through here.
     */
    private fun jumpH5(item: VoiceGame) {
        clickListener?.onClick(item)
    }

    /**
     * 设置游戏item的点击回调
     *
     * @param listener 回调
     */
    fun setOnGameClickListenerClickListener(listener: OnGameClickListener) {
        // Only the last listener set is kept.
        this.clickListener = listener
    }


    /**
     * 游戏item的点击回调接口
     *
     */
    interface OnGameClickListener {
        /**
         * 游戏item的点击回调
         *
         * @param item 点击的item的游戏
         */
        fun onClick(item: VoiceGame)

        /**
         * 宝箱倒计时结束回调
         *
         * @param boxId 宝箱id
         */
        fun boxCountDownFinish(boxId: Long)

    }

}
