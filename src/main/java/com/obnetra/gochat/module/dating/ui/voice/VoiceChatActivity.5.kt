package com.obnetra.gochat.module.dating.ui.voice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.common.widget.recyclerview.SlowScrollLinearLayout
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatBusinessAdapter
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

// This part of the VoiceChatActivity class sets up the click handlers, the
// out-of-room dialog, the business banner and the game list, and keeps the
// banner indicator in step with the page.
//
// Members declared in other parts and used here:
//   private val gameAdapter: VoiceChatGameAdapter
//   private val businessAdapter: VoiceChatBusinessAdapter
//   val viewModels: VoiceChatViewModel
//   private val giftViewModel: GiftViewModel
//   private fun dealGameJump(item: VoiceGame)
//   private fun showRankPanel(chatId: Long, curPos: Int)
//   fun showRoomSetting()
//   private fun showDatingDataDialog()
//   override fun onBackPressed()
class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct,
    IVoiceRoomAudioPermission {

    private val voiceChatHelper = VoiceChatHelper.instance

    private fun initClick() {
        // 点击悬浮窗按钮点击
        binding.ivFloat.setOnClickListener {
            outRoomDialog()
        }
        // 使用防抖点击
        binding.ivMore.setOnDebouncedClickListener {
            showRoomSetting()
        }
        // 礼物赠送点击
        binding.cusGiftComboView.setOnSendGiftComBoClick {
            // A null combo payload is ignored, and the view stays enabled.
            if(it == null)return@setOnSendGiftComBoClick
            // The combo view is disabled before the gift is sent, so further taps cannot fire
            // another send while this one is in progress.
            binding.cusGiftComboView.isEnabled = false
            giftViewModel.sendGift(it)
        }
        // 礼物结束连击的接口
        binding.cusGiftComboView.setEndGiftComBo {
            if(it == null)return@setEndGiftComBo
            giftViewModel.endCombo(it)
        }
        // 点击空白隐藏输入
        binding.rlRoot.setOnClickListener {
            binding.viewInput.hideSoftInput()
        }
        // 跳转top3
        binding.ivFirst.setOnDebouncedClickListener {
            // All three top-rank avatars open the rank panel on tab 0, while the heat count opens
            // tab 2.
            showRankPanel(VoiceChatHelper.instance.voiceChatId, 0)
        }
        binding.ivTwo.setOnDebouncedClickListener {
            showRankPanel(VoiceChatHelper.instance.voiceChatId, 0)
        }
        binding.ivThree.setOnDebouncedClickListener {
            showRankPanel(VoiceChatHelper.instance.voiceChatId, 0)
        }
        // 跳转热度榜单
        binding.tvNumber.setOnDebouncedClickListener {
            showRankPanel(VoiceChatHelper.instance.voiceChatId, 2)
        }
        binding.ivRoomIcon.setOnDebouncedClickListener {
            showDatingDataDialog()
        }
        binding.tvVoiceChatTitle.setOnDebouncedClickListener {
            showDatingDataDialog()
        }
    }

    /**
     * 退出房间弹窗
     */
    private fun outRoomDialog() {
        NiceDialog().setLayoutId(R.layout.dialog_out_room).setConvertListener(object : ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                // Tapping anywhere on the dialog's root closes it. The buttons' own listeners take
                // taps on them first.
                holder?.getConvertView()?.setOnClickListener {
                    dialog?.dismissAllowingStateLoss()
                }

                holder?.getView<TextView>(R.id.tv_keep)?.setOnClickListener {
                    // "Keep" goes through onBackPressed before the dialog closes, so what happens
                    // depends on that override.
                    onBackPressed()
                    dialog?.dismissAllowingStateLoss()
                }
                holder?.getView<TextView>(R.id.tv_exit)?.setOnClickListener {
                    // The room is quit before the activity finishes, so leaving through this
                    // button always ends the voice chat.
                    VoiceChatHelper.instance.quitVoiceChat()
                    dialog?.dismissAllowingStateLoss()
                    finish()
                }
                val llCloseContainer = holder?.getView<LinearLayoutCompat>(R.id.ll_close_container)
                // A 100ms fade plus scale-in from half size, run each time the dialog view is
                // converted.
                val animator1 = ObjectAnimator.ofFloat(llCloseContainer,"alpha", 0f, 1f)
                val animator2 = ObjectAnimator.ofFloat(llCloseContainer,"scaleX", 0.5f, 1f)
                val animator3 = ObjectAnimator.ofFloat(llCloseContainer,"scaleY", 0.5f, 1f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator1,animator2,animator3)
                animatorSet.duration = 100
                animatorSet.start()
            }

        }).show(this as Context)

    }

    private fun setVoiceRoomHot(hot:Long){
        // Integer division by 100 happens before formatting, e.g. 12345 becomes 123.
        binding.tvFireTitle.text = GoChatUtlis.cutQian(hot / 100)
    }

    /**
     * 初始化底部商业广告栏、游戏列表
     */
    private fun initBanner(){
        // 关闭业务广告栏
        binding.ivBannerFloatClose.setOnDebouncedClickListener {
            // Closing only hides the business bar for this screen; the banner keeps its adapter
            // and listeners.
            binding.rlBusiness.gone()
        }
        binding.businessBanner.apply {
            // 生命周期管理
            addBannerLifecycleObserver(this@VoiceChatActivity)
            // 添加适配器
            setAdapter(businessAdapter)
            // The indicator is set but not attached inside the banner; the visible position marker
            // is vBannerIndex, moved by adjustBannerIndicator.
            setIndicator(CircleIndicator(this@VoiceChatActivity), false)
            setIndicatorWidth(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f))
            // 选中的颜色
            setIndicatorSelectedColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50))
            // 正常的颜色
            setIndicatorNormalColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_10))
            // 指示器间距
            setIndicatorSpace(SizeUtils.dp2px(2f))
            // 添加监听
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Runs on every page change, including automatic scrolling, so the marker
                    // always tracks the current page.
                    adjustBannerIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // 游戏列表
        binding.rvGame.apply {
            layoutManager = SlowScrollLinearLayout(this@VoiceChatActivity, RecyclerView.VERTICAL, false, 1500f)
            adapter = gameAdapter
            addItemDecoration(CommonItemDecoration(0.ppx, 0.ppx,0.ppx))
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalFadingEdgeEnabled = true
            clipChildren = true
        }
        binding.ltBottom.ivGameMore.setOnDebouncedClickListener {
            // 所有游戏
            viewModels.getGame(VoiceChatHelper.instance.voiceChatId)
            VoiceChatEvent.openListGameMoreDialog().postValue(Any())

        }

        businessAdapter.setOnBusinessBannerClickListener(object : VoiceChatBusinessAdapter.OnBusinessBannerClickListener{
            override fun onClick(banner: Banner) {
                if(banner.jumpType == 5){
                    // jumpType 5 opens the transparent web view for this room. It needs the
                    // current user's info, so nothing opens when getUserInfo returns null.
                    UserInfoUtils.instance.getUserInfo()?.apply {
                        AroHelper.Common.goGcTransparentWebView(
                            this@VoiceChatActivity,
                            BeanGcTransparentWbParam(
                                jumpUrl = banner.jumpUrl?: "",
                                chatId = voiceChatHelper.voiceChatId,
                                fromType = 1,
                                userInfo = this
                            ),
                            com.obnetra.gochat.lib.common.R.anim.enter_anim
                        )
                    }

                }else{
                    BannerJumpUtils.handleJump(banner)
                }
            }
        })

        gameAdapter.setOnGameClickListenerClickListener(object : VoiceChatGameAdapter.OnGameClickListener {
            override fun boxCountDownFinish(boxId: Long) {
            }

            override fun onClick(item: VoiceGame) {
                // The game is looked up by id in the helper's full list, and that copy is used for
                // the jump. If the list is null or lacks the id, the tap does nothing.
                VoiceChatHelper.instance.totalGameList?.games?.firstOrNull { it.id == item.id }?.let { game ->
                    dealGameJump(game)
                }
            }

        })
    }

    /**
     * 调整banner指示器的位置
     */
    private fun adjustBannerIndicator(curIndex:Int){
        val layoutParams = binding.vBannerIndex.layoutParams as FrameLayout.LayoutParams
        // The index bar is a fixed 20px track split evenly by page count, e.g. with 4 pages each
        // segment is 5px tall.
        val totalHeight = 1f / binding.businessBanner.realCount * 20.ppx
        layoutParams.height = totalHeight.toInt()
        // Offsets use the rounded segment height, so with 4 pages the third page (index 2) sits at
        // topMargin 10. When 20px does not divide evenly, truncation leaves a small gap below the
        // last segment.
        layoutParams.topMargin = (curIndex * layoutParams.height)
        binding.vBannerIndex.layoutParams = layoutParams
    }

}
