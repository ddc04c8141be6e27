package com.obnetra.gochat.module.dating.ui.voice

import com.obnetra.gochat.lib.api.arouter.provider.messageDialogFragment
import android.os.Build
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.tryLaunch
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.service.KeepAliveManager
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatBusinessAdapter
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameAdapter
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.ui.voice.room.VoiceRoomNormalFragment
import com.obnetra.gochat.module.dating.utils.EntryPlayQueue
import com.obnetra.gochat.module.dating.utils.NormalGiftPlayQueue
import com.obnetra.gochat.module.dating.utils.screen.FloatingScreenManager
import com.obnetra.gochat.module.dating.utils.screen.view.RoomLuckGiftView
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatFloatHelper
import com.obnetra.gochat.module.dating.utils.voice.float_.RoomFloatQueue
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatViewModel
import com.obnetra.gochat.module.dating.widget.msglist.LiveMessageRecyclerHelper
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.valtador.gift.viewmodels.GiftViewModel
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.dating.databinding.ViewRoomRedListBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.ItemPk2Ext
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.ui.voice.face.StickerFragment
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.dating.viewmodels.GameState
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagState
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewState
import com.obnetra.gochat.module.dating.viewmodels.TopRightState
import com.obnetra.im.sdk.model.MSocketConnectState
import com.valtador.lib.music.utils.MusicEventHelper
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.module.dating.viewmodels.BannerState
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.common.widget.recyclerview.SlowScrollLinearLayout
import com.obnetra.gochat.lib.utils.color
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.module.message.giftqueue.MultiStrategy
import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.bean.setVoiceRoomInfo
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCMessageItem
import com.obnetra.gochat.module.dating.dialog.DatingRoomMicUpDialog
import com.obnetra.gochat.module.dating.viewmodels.GiftState
import com.obnetra.im.sdk.model.MOConversationType
import com.valtador.gift.ui.GiftPanelFragment
import android.os.Bundle
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraUrl
import com.obnetra.gochat.module.dating.dialog.DatingPkCreateDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRankDialog
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatState
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatUIState
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.common.R as LibCommonR
import com.obnetra.gochat.lib.tool.R as ToolR
import com.obnetra.gochat.module.dating.dialog.DatingGameFragment
import com.obnetra.gochat.module.dating.dialog.DatingPkGiftSelectDialog
import com.obnetra.gochat.module.dating.dialog.DatingPkUserSelectDialog
import com.obnetra.gochat.module.dating.dialog.DatingRoomMoreGameFragment
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagCreateDialog
import com.obnetra.gochat.module.dating.ui.luckybag.LuckyBagReceiveHistoryFragment
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSettingDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceSpecialEffectSettingDialog
import com.obnetra.gochat.module.message.R as MessageR
import com.valtador.lib.music.utils.MusicHelper
import android.Manifest
import android.view.WindowManager
import com.obnetra.gochat.lib.api.arouter.AroHelper.withData
import com.obnetra.gochat.lib.api.arouter.AroHelper.withId
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceGameParam
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.module.dating.dialog.DatingListMoreGameFragment
import com.obnetra.gochat.module.dating.dialog.DatingRoomDataDialog
import com.obnetra.gochat.module.dating.dialog.DatingRoomInfoDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.InviteUpGuestMicDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.InviteVoiceMicDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.RoomBlackDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomEditAnnouncementDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomPersonalProfileDialog
import kotlinx.coroutines.withContext
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.valtador.gift.widget.barrage.BarrageGroupLayout
import kotlinx.coroutines.CoroutineScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.utils.FDChecker
import com.obnetra.gochat.module.message.giftqueue.VehicleTask
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Host activity of the voice room; it is also the VoiceChatView the input and bottom bars call
 * back into, and it implements the room-activity and audio-permission interfaces, so panels and
 * dialogs are opened through its override methods.
 */
@SuppressLint("ShowToast")
class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct, IVoiceRoomAudioPermission {
    /**
     * Created in initGift, one second after initUI starts; until then, join events that carry
     * entry frames have no queue and are not animated.
     */
    private var entryPlayQueue: EntryPlayQueue? = null
    /**
     * Plays static-format gifts toward mic seats; its target position comes from the gift listener
     * set in initGift, which needs rvViewLocation and the mic fragment.
     */
    var normalGiftPlayQueue: NormalGiftPlayQueue? = null
    /**
     * Main gift and vehicle effect queue, built in initGift. The mute event and the gift and join
     * handlers all reach it through safe calls, so anything that arrives before creation or after
     * releaseAct is dropped.
     */
    var giftPlayQueue: com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2? = null

    /**
     * Singleton room state shared with the rest of the app; the activity reads info, roles, the
     * game list and the message list from it and writes ext changes back into it.
     */
    val voiceChatHelper: com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper = com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.Companion.instance
    /**
     * The launcher is registered in initUI before any requestPermission call can use it.
     */
    private val mPermissionLauncher by lazy { com.obnetra.gochat.lib.utils.PermissionLauncher() }

    //活动状态
    private var isFront = true

    /**
     * The mic fragment is tagged with its class name so findVoiceRoomTypeFragment can find it
     * again after the activity is recreated from saved state.
     */
    private val voiceRoomFragmentTag = VoiceRoomNormalFragment::class.java.name

    /**
     * The mic-seat fragment in use. It may be a reused fragment from saved state; the multi-PK
     * calls cast it to VoiceRoomNormalFragment and do nothing when it is null or of another type.
     */
    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null

    /**
     * Built lazily on first use; it then registers itself as a lifecycle observer. show and hide
     * go through it for the bottom panels in fl_voice_fragment_panel.
     */
    private val mFragmentHelper by lazy { com.obnetra.gochat.lib.common.utils.FragmentHelper(this, R.id.fl_voice_fragment_panel).also { lifecycle.addObserver(it) } }

    /**
     * Queue for world lucky-bag and box-open floats. Each push first binds it to flFloat, and
     * nextAnim restarts it when the app returns to the foreground.
     */
    private val redWorldFloatQueue by lazy { RoomFloatQueue().also { lifecycle.addObserver(it) } }

    /**
     * Created in initMessageRecyclerView and dropped in releaseAct; every use goes through a safe
     * call.
     */
    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? = null

    /**
     * The list is captured on first access. The helper must already exist at that point for the
     * adapter to share its list; otherwise the adapter keeps its own empty list.
     * initMessageRecyclerView creates the helper before it first touches msgAdapter.
     */
    private val msgAdapter by lazy {
        VoiceChatMessageAdapter(this, liveMessageRecyclerHelper?.list ?: ArrayList())
    }

    private val gameAdapter by lazy { VoiceChatGameAdapter() }

    private val businessAdapter by lazy { VoiceChatBusinessAdapter() }

    val viewModels: VoiceChatViewModel by viewModels()

    private val uiViewModels: VoiceChatUIViewModel by viewModels()

    private val luckyBagViewModel: LuckyBagViewModel by viewModels()

    private val giftViewModel: GiftViewModel by viewModels()

    /**
     * Pool of screen-ball views, capacity 10. showScreenBall takes one or builds a new one, and
     * the end callback offers it back; offer returns false when the pool is full, so extra views
     * are simply let go.
     */
    private val viewList = LinkedBlockingQueue<RoomLuckGiftView>(10)

    /**
     * Window position [x, y] of rvMessage, filled after layout by getRecycleViewLocation. It is
     * the start point of normal-gift flights and stays [0, 0] until the post runs.
     */
    private val rvViewLocation = IntArray(2)

    private var gamiListScroll = false
    /**
     * This flag and the next one make adjustGameArea's PK restore steps run once per activity
     * instance even though the game list is emitted many times; releaseAct clears them.
     */
    private var isEnterDealMulPk2 = false
    private var isEntryDealPk2GoingDialog = false

    /**
     * Set when the mic fragment could not be committed because state was already saved. onResume
     * sees it and retries initVoiceRoomTypeView.
     */
    private var pendingInitVoiceRoomTypeView = false
    private val voiceRoomTypeLogTag = "VoiceRoomTypeView"
    private val micFragmentLogTag = "MicFragmentTrace"

    /**
     * Order matters. The mic fragment and the view wiring come before the observers, so PK events
     * find baseVoiceRoomFragment. The coroutine then loads data, builds the message list, measures
     * it, and waits one second before the gift queues are created.
     */
    override fun initUI() {
        // Tells the floating screen manager the room view is showing; onDestroy reports false.
        FloatingScreenManager.getInstance().onInRoomViewChanged(true)
        mPermissionLauncher.registerPermission(this)
        keepScreenOn()
        KeepAliveManager.start(this)
        initSystemBars()
        // The gift animation view sits below the status bar, because the bars are made transparent
        // in initSystemBars.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.avGift)
        adaptBottomForNavigationBar()
        // Closes the floating room window, since the room is now shown full screen;
        // checkIsFinishing shows it again on leave.
        VoiceChatFloatHelper.close()
        initVoiceRoomTypeView()
        setVoiceChatView()
        initBanner()
        initClick()
        initObserverBannerAndGame()
        initObserve()
        lifecycleScope.tryLaunch(mMain) {
            getBanner()
            getTopRight()
            // Must run before any code that touches msgAdapter, so the adapter is built around the
            // helper's list.
            initMessageRecyclerView()
            getRecycleViewLocation()
            initRed()
            checkBoxGet()
            // Gift queues are built after this pause. Gift events during the first second still
            // add barrage entries but play no effects.
            delay(1000)
            initGift()
            initFamily()
        }

    }

    /**
     * 状态栏 / 导航栏沉浸式。
     */
    private fun initSystemBars() {
        // Both bars are transparent with light icons, so content draws under them;
        // adaptBottomForNavigationBar adds the navigation-bar height back to the bottom views.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
        // From Android Q the system may draw a contrast scrim behind a transparent navigation bar;
        // turning enforcement off keeps the bar fully see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }


    /**
     * Base margins from the layout, read once so each insets pass adds the bar height to the
     * original value instead of stacking it.
     */
    private var bottomViewBaseBottomMargin = 0
    private var gameAreaBaseBottomMargin = 0
    private var giftComboBaseBottomMargin = 0

    /**
     * 底部控件的下边距在原有基础上叠加导航栏高度。
     */
    private fun adaptBottomForNavigationBar() {
        // If a view's params are not MarginLayoutParams the base is taken as 0. The listener
        // below, however, casts without a check.
        bottomViewBaseBottomMargin = (binding.ltBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        gameAreaBaseBottomMargin = (binding.flGame.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        giftComboBaseBottomMargin = (binding.cusGiftComboView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // Example: base margin 16 px and a 48 px navigation bar give 64 px. A second insets
        // dispatch again gives 64, not 112, because the base is stored apart from the live value.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlRoot) { _, insets ->
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            (binding.ltBottom.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottomViewBaseBottomMargin + navBottom
            }.also { binding.ltBottom.layoutParams = it }
            (binding.flGame.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = gameAreaBaseBottomMargin + navBottom
            }.also { binding.flGame.layoutParams = it }
            (binding.cusGiftComboView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = giftComboBaseBottomMargin + navBottom
            }.also { binding.cusGiftComboView.layoutParams = it }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Triggers the first insets pass; without it the margins change only when the system next
        // dispatches insets.
        ViewCompat.requestApplyInsets(binding.rlRoot)
    }

    /**
     * The family badge shows only when the helper has a family with a non-empty account; otherwise
     * it is hidden.
     */
    private fun initFamily() {
        val f = voiceChatHelper.getFamily()
        if (f != null && !f.account.isNullOrEmpty()) {
            binding.familyLevelBadge.visible()
            binding.familyLevelBadge.setSizeType(com.obnetra.gochat.lib.common.badge.UniversalBadge.SizeType.normal)
            binding.familyLevelBadge.setFamilyInfo(f)
        } else {
            binding.familyLevelBadge.gone()
        }
    }

    /**
     * releaseAct runs before super.onDestroy, so handlers that fire during teardown find null
     * queues and helpers. The keep-screen-on flag is cleared after super.
     */
    override fun onDestroy() {
        releaseAct()
        FloatingScreenManager.getInstance().onInRoomViewChanged(false)
        super.onDestroy()
        this.closeKeepScreenOn()
    }

    /**
     * Drops references and resets the once-only PK flags. The lifecycle-observer queues are
     * stopped by their own observers, not here.
     */
    private fun releaseAct() {
        liveMessageRecyclerHelper = null
        baseVoiceRoomFragment = null
        giftPlayQueue = null
        entryPlayQueue = null
        gamiListScroll = false
        isEnterDealMulPk2 = false
        isEntryDealPk2GoingDialog = false
    }

    //init RedList
    private fun initRed() {
        // Binds to the included red-list layout. The normal red packet, the world red packet and
        // the box view all start hidden and appear when their data events arrive.
        val redBinding = ViewRoomRedListBinding.bind(binding.viewRoomRedList.root)
        // boxView follows the activity lifecycle so it can start and stop its own work.
        lifecycle.addObserver(redBinding.boxView)
        redBinding.clWorldRed.gone()
        redBinding.clNormalRed.gone()
        redBinding.boxView.gone()
        VoiceChatEvent.luckyBagQueueNormalData().observe(this) {
            // A time of 0 means no pending red packet of this kind; any other value is shown as a
            // countdown through MTimeUtils.timeParse, along with the count.
            if (it.time == 0L) {
                redBinding.clNormalRed.gone()
            } else {
                redBinding.clNormalRed.visible()
                redBinding.tvRedNormalTime.text = MTimeUtils.timeParse(it.time)
                redBinding.tvRedNormalCount.text = it.count.toString()
            }
        }
        VoiceChatEvent.luckyBagQueueWorldData().observe(this) {
            if (it.time == 0L) {
                redBinding.clWorldRed.gone()
            } else {
                redBinding.clWorldRed.visible()
                redBinding.tvRedWorldTime.text = MTimeUtils.timeParse(it.time)
                redBinding.tvRedWorldCount.text = it.count.toString()
            }
        }
        // The countdown queue follows the lifecycle when the helper has one; when it is null, the
        // countdown events above simply never come.
        voiceChatHelper.getRedListCountDownQueue()?.let { lifecycle.addObserver(it) }
        // A click claims the packet the countdown queue currently points at. With none pending
        // nothing happens; the view position is the start point of the receive animation.
        redBinding.clNormalRed.setOnDebouncedClickListener {
            voiceChatHelper.getRedListCountDownQueue()?.nowNormalRed?.let {
                viewModels.receiverLuckyBag(
                    getViewPosition(redBinding.clNormalRed),
                    it.id
                )
            }
        }
        redBinding.clWorldRed.setOnDebouncedClickListener {
            voiceChatHelper.getRedListCountDownQueue()?.nowWorldRed?.let {
                viewModels.receiverLuckyBag(
                    getViewPosition(redBinding.clWorldRed),
                    it.id
                )
            }
        }
        // Box click. A red packet can be opened only if the game is open, has a red id, was not
        // yet grasped and curCoin has reached coinThreshold; otherwise the click opens the box or
        // colour-measure game with its stored ext.
        redBinding.boxView.setOnDebouncedClickListener {
            redBinding.boxView.data?.run {
                lifecycleScope.launch {
                    // Example: curCoin 120 and coinThreshold 100 with redInfoId 7 opens the native
                    // red game. With curCoin 90 it falls to the game-type branch.
                    if (isOpen() && coloringStatus.redInfoId != 0L && !isGrasped && curCoin >= coinThreshold) {
                        val nativeData =
                            BoxGameNativeGoData(
                                redId = coloringStatus.redInfoId,
                                coinThreshold = coinThreshold
                            ).toJson()
                        // The dialog is shown only after the background resource has
                        // loaded.
                        loadSingleBg(coloringStatus.resource) {
                            // boxPos 0 is passed instead of the default -1; nativeData replaces
                            // ext so the game gets the red id and threshold.
                            showNativeGames(url, rule, 0L, nativeData)
                        }
                        // Reports the click only when bolt is positive; the id is read again from
                        // boxView's current data.
                        if (coloringStatus.bolt > 0) {
                            viewModels.reportRoomGameClick((redBinding.boxView.data?.coloringStatus?.id)!!)
                        }
                    } else {
                        if (gt == BoxGameType.BOX) {
                            showNativeGames(url, rule, 0L, ext)
                        } else if (gt == BoxGameType.MEASURE_COLOR) {
                            showNativeGames(url, rule, 0L, ext)
                            // If ext cannot be parsed, scores is null rather than 0, so
                            // the click is not reported.
                            if (JsonUtils.fromJson(
                                    ext,
                                    object : TypeToken<GameBoxProgressData>() {})?.scores == 0
                            ) {
                                viewModels.reportRoomGameClick(id)
                            }
                        }
                    }
                }
            }
        }

        // BannerState.BoxRender posts into this event, which fills the box view the first time.
        EventHelper.boxFirstLoad().observe(this) { it: VoiceGame? ->
            redBinding.boxView.setData(it)
        }

        EventHelper.showBoxDialog().observe(this) {
            redBinding.boxView.data?.run {
                showNativeGames(url, rule, 0L, ext)
            }
        }

        // Box progress push. It is applied only while the helper's open queue exists and is empty,
        // and only to the gt 2 "box" entry; a parse failure of ext leaves the view as it is.
        EventHelper.gameBoxProgressNotify().observe(this) {
            redBinding.boxView.data?.run {
                if (voiceChatHelper.getBoxOpenQueue()?.isEmpty() == true) {
                    if (gt == 2 && url == "box") {
                        val progress: GameBoxProgressData? = if (TextUtils.isEmpty(ext)) {
                            null
                        } else {
                            try {
                                Gson().fromJson<GameBoxProgressData>(
                                    ext,
                                    object : TypeToken<GameBoxProgressData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        progress?.let { data ->
                            if (it.curCoin >= it.coinThreshold) {
                                if (it.boxId != 0L && it.boxId < data.boxNum) {
                                    it.boxId += 1
                                    it.curCoin = 0
                                }
                            }

                            // On the last box with coins past the threshold the id wraps to 0.
                            // Example: boxId 5, boxNum 5, curCoin 120, threshold 100 gives boxId
                            // 0. After an advance curCoin is 0, so this cannot fire in the same
                            // pass.
                            if (it.boxId == data.boxNum) {
                                if (it.curCoin > it.coinThreshold) {
                                    it.boxId = 0
                                }
                            }
                            // boxNum and openDuration come from the stored ext; the whole
                            // notification object then becomes the new ext, and setData redraws
                            // the view.
                            it.boxNum = data.boxNum
                            it.openDuration = data.openDuration
                            ext = it.toJson()
                            redBinding.boxView.setData(this)
                        }
                    }
                }
            }
        }

        // The payload is passed on as text; null becomes an empty ext.
        VoiceChatEvent.showBoxGameDialog().observe(this) {
            mLaunch(mMain) {
                redBinding.boxView.data?.run {
                    showNativeGames(url, rule, 0L, it?.toString() ?: "")
                }
            }
        }

        // Box-open poll. It copies the waiting box id and open time into the box view's ext; a
        // second observer of the same event further down updates the game-list entry.
        VoiceChatEvent.boxOpenPoll().observe(this) {
            redBinding.boxView.data?.run {
                val progress: GameBoxProgressData? = if (TextUtils.isEmpty(ext)) {
                    null
                } else {
                    try {
                        Gson().fromJson<GameBoxProgressData>(
                            ext,
                            object : TypeToken<GameBoxProgressData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                progress?.let { data ->
                    data.openBoxId = it.boxId
                    data.openTime = it.openTime
                    ext = data.toJson()
                    redBinding.boxView.setData(this)
                }
            }
        }
    }

    /**
     * Screen position of the hidden measure view, used as the end point of the lucky-bag receive
     * animation.
     */
    private fun getLuckyBagReceiveDialogPosition(): IntArray {
        val location = IntArray(2)
        binding.vLuckyBagMeasure.getLocationOnScreen(location)
        return location
    }

    /**
     * Start point for lucky-bag animations: x shifted right by ppx(40), y lifted by the view
     * height plus ppx(90). Example: top 800, height 60 and ppx(90) = 90 give y 650. On failure the
     * array stays [0, 0] and the error is logged.
     */
    private fun getViewPosition(view: View): IntArray {
        val xy = IntArray(2)
        runCatching {
            view.getLocationOnScreen(xy)
            xy[0] += ppx(40)
            xy[1] = xy[1] - view.height - ppx(90)
        }.exceptionOrNull()?.let {
            Mloger.e("getViewPosition error ${it.message}")
        }
        return xy
    }

    private fun initObserve() {
        // Collected in lifecycleScope, so input-bar refreshes keep coming while the activity is
        // paused and stop only on destroy.
        lifecycleScope.launch {
            viewModels.viewState.collect { value ->
                onStateChange(value)
            }
        }

        uiViewModels.viewState.observe(this, initObserveUiState())

        viewModels.giftState.observe(this, initObserveGiftState())

        // Coming back to the foreground restarts the float queue's next animation; going to the
        // background changes nothing here.
        EventHelper.changeAppBackOrFront().observe(this) {
            if (it) {
                redWorldFloatQueue.nextAnim()
            }
        }
        VoiceChatEvent.interruptKeyboardListen().observe(this) {
            binding.viewInput.interruptedKeyboardListen = it
        }
        // Only the title is refreshed; refreshRoomInfoView handles the other room fields.
        VoiceChatEvent.updateVoiceName().observe(this) {
            VoiceChatHelper.instance.info?.run {
                binding.tvVoiceChatTitle.setTextNoPadding(name)
            }
        }

        VoiceChatEvent.voiceRoomInviteNotify().observe(this) {
            viewModels.sendShareMsg()
        }

        VoiceChatEvent.voiceRoomShareNotify().observe(this) {
            shareVoiceRoom()
        }

        VoiceChatEvent.updateVoiceInfo().observe(this) {
            refreshRoomInfoView()
        }

        VoiceChatEvent.refreshInputViewEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }

        VoiceChatEvent.showPersonalProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObservePersonalProfile(it)
            }
        }
        // Mutes the effect queue's sound; with no queue yet the setting is lost and is not applied
        // later.
        VoiceChatEvent.voiceRoomMuteEvent().observe(this) {
            giftPlayQueue?.isMute = it
        }
        VoiceChatEvent.inviteUpMicEvent().observe(this) {
            mLaunch(mMain) {
                initObserveInviteUpMic(it)
            }
        }
        // Room switch inside the same activity. The mic fragment is reused when it exists, the
        // message-list anchor is measured again, the sticker panel is hidden, the PK banner is
        // cleared, and banners reload after 300 ms.
        VoiceChatEvent.changeRoomEvent().observe(this) {
            refreshRoomInfoView()
            initVoiceRoomTypeView()
            getRecycleViewLocation()
            binding.ltBottom.refreshViewState()
            mFragmentHelper.hide(StickerFragment::class.java.name)
            binding.ivPk2TopBg.gone()
            mLaunch {
                initObserveChangeRoom()
            }
        }

        giftViewModel.sendGiftState.observe(this) {
            when (it) {
                // Codes 807 and 803 both open the recharge dialog with the code passed through;
                // any other result is ignored here.
                807 -> AroHelper.Mine.getWalletProvider()
                    .showRechargeWithCodeDialog(this, RechargeDialogSource.rds_group_gift, it!!)
                803 -> AroHelper.Mine.getWalletProvider()
                    .showRechargeWithCodeDialog(this, RechargeDialogSource.rds_group_gift, it!!)
                else -> {
                }
            }
        }
        //礼物发送成功
        EventHelper.getSendGiftSuccessEvent().observe(this,
            object : Observer<BeanGiftReply> {
                override fun onChanged(result: BeanGiftReply) {
                    // Sends without parameters or without a room id are not for this room and are
                    // ignored.
                    val sendGiftParam = result.sendGiftParam ?: return
                    if (sendGiftParam.roomId == 0L) {
                        return
                    }
                    // Gifts of type 5 do not count toward the room's top three. Example of the
                    // value: num 3, coin 10, two mic users give 60.
                    if (sendGiftParam.gift.type != 5) {
                        val roomTopThree = (sendGiftParam.num * sendGiftParam.gift.coin).toLong() * sendGiftParam.micUsers.size //单个礼物的价值 * 数量，送个多少个人
                        VoiceChatHelper.instance.updateRoomTopThree(roomTopThree)
                    }
                    // The combo button gets the last successful send so it can repeat it; a failed
                    // send puts it into its fail state instead.
                    binding.cusGiftComboView.setSendGiftParam(sendGiftParam)
                }
            }
        )

        EventHelper.getSendGiftFailEvent().observe(this, { binding.cusGiftComboView.setComboFail() })
        VoiceChatEvent.updateTopRightThree().observe(this) {
            updateTopRightThree(VoiceChatHelper.instance.topRightThree)
        }

        VoiceChatEvent.updateOnlineCount().observe(this) {
            // Reads the helper's count, which showTopRight seeds through initOnlineCount.
            binding.tvNumber.text = voiceChatHelper.curOnlineCount.toString()
        }

        VoiceChatEvent.performScrollToBottomEvent().observe(this) {
            performScrollToBottom()
        }

        VoiceChatEvent.voiceChatGiftEvent().observe(this) {
            // Runs on Dispatchers.Default so JSON parsing of gift messages stays off the main
            // thread.
            lifecycleScope.tryLaunch(Dispatchers.Default) {
                initObserveVoiceChatGift(it)
            }
        }
        //红榜获取榜单数据监听----------------------------------------------------
        val topRightState = viewModels.topRightState
        // Red-list fetch. On error the toast shows and all three top slots are hidden.
        topRightState.observe(this) {
            when (it) {
                is TopRightState.GetSuccess -> {
                    showTopRight(it.reply)
                }
                is TopRightState.GetError -> {
                    this.toast(it.msg)
                    binding.flFirst.gone()
                    binding.flTwo.gone()
                    binding.flThree.gone()
                }
            }
        }


        VoiceChatEvent.updateVoiceRoomHotEvent().observe(this) { it ->
            setVoiceRoomHot(it)
        }
        // A kick closes the room for everyone except the owner.
        VoiceChatEvent.tickedOutRoomEvent().observe(this) {
            if (!VoiceChatHelper.instance.isOwner) {
                R.string.dating_be_kitout_room.string().toastShort()
                finish()
            }
        }
        VoiceChatEvent.voiceRoomInputText().observe(this) {
            binding.viewInput.addText(it)
        }
        VoiceChatEvent.voiceRoomSendText().observe(this) {
            sendText(it)
        }

        VoiceChatEvent.showDatingDataDialogEvent().observe(this) {
            showDatingInfoDialog()
        }
        VoiceChatEvent.showAnnouncementEditEvent().observe(this) {
            showVoiceRoomAnnouncementEditDialog()
        }

        // Entry for a join message. The entry animation plays only when the user has join frames
        // and no gift combo is showing; the vehicle effect is handled a second later in
        // initObserveJoinRoom with the same combo flag.
        VoiceChatEvent.voiceChatJoinRoomEvent().observe(this) { msg ->
            Mloger.D("有人入场   ${msg.from}")

            //用户进房 有坐骑时播放进场动画
            VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(msg)?.apply {
                item?.run {
                    val frames = join

                    val isCombo = binding.cusGiftComboView.isVisible
                    if (null != frames && !isCombo) {
                        entryPlayQueue?.push(this@apply, frames)
                    }

                    mLaunch { initObserveJoinRoom(this@run, isCombo, msg) }
                }
            }
        }
        // Updates every game item whose id matches, in the helper and in the adapter, and
        // refreshes the whole list once per match.
        VoiceChatEvent.refreshGameStatus().observe(this) {
            gameAdapter.data?.forEach { item ->
                if (item.id == it.gameId) {
                    VoiceChatHelper.instance.refreshGameData(it.gameId, it.status)
                    item.status = it.status
                    item.url = it.url
                    gameAdapter.notifyDataSetChanged()
                }
            }
        }
        // Checking the status yields a BannerState.CheckGameStatus result, which decides whether
        // to open the game.
        VoiceChatEvent.shareGameJoin().observe(this) {
            viewModels.reportRoomGameClick(it.gameId)
            viewModels.checkGameStatus(it)
        }

        VoiceChatEvent.updateRoomBackgroundEvent().observe(this) {
            refreshRoomBackground()
        }
        MusicEventHelper.showMusicPlayerEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        MusicEventHelper.nowPlayStatusEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        //游戏宝箱领奖
        EventHelper.gameBoxReward().observe(this) {
            AroHelper.Games.getGamesService().showBoxGameReward(this,it)
            if(!VoiceChatHelper.instance.isFloat){
                VoiceChatHelper.instance.boxGet = null //奖励打开成功后删除宝箱信息
            }
        }
        EventHelper.voiceShowAllMicGiftDialog().observe(this) {
            mLaunch {
                initObserveAllMicGift()
            }
        }
        EventHelper.voiceShowUserGiftDialog().observe(this) {
            mLaunch {
                initObserveUserGift(it)
            }
        }
        //显示所有的游戏弹窗
        VoiceChatEvent.openListGameMoreDialog().observe(this, {
            showMoreGame()
        })
        //处理游戏跳转
        VoiceChatEvent.dealGameJump().observe(this, {
            // The game is looked up again by id in the helper's list so the jump uses the latest
            // ext and status.
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.id == it.id
            }?.run {
                Mloger.i("dealGameJump:${this}")
                dealGameJump(this)
            }
        })
        //幸运红包回调
        viewModels.luckyBagViewState.observe(this) { state ->
            when (state) {
                is LuckyBagState.ReceiverLuckyBagResult -> {
                    // Shows the receive result, then marks the bag as taken in the countdown queue
                    // so it is not offered again.
                    uiViewModels.showLuckyBagDialog(
                        state.viewPosition,
                        state.bagId,
                        state.result,
                        state.isFromMsg
                    )
                    voiceChatHelper.redListCountDownQueue?.receviceRed(state.bagId) //抢过了
                }

                is LuckyBagState.ReqLuckyBagDetail -> {
                    showLuckyBagReceiveDetailDialog(state.reply)
                }
            }
        }

        //接收红包弹窗
        VoiceChatEvent.receiverLuckyBagDialog().observe(this) {
            // The pair carries the bag id and a flag. true claims the bag, animating from the
            // message list; false only loads the claim details.
            if (it.second) {
                viewModels.receiverLuckyBag(
                    this.getViewPosition(binding.ltMsg),
                    it.first.toLong(),
                    true
                )
            } else {
                viewModels.requestLuckyBagReceiveDetail(it.first.toLong())
            }
        }
        //转盘进度通知
        EventHelper.wheelProgressNotify().observe(this) {
            // Game-list edits and handleGameList must run on the main thread.
            mLaunch(Dispatchers.Main) {  //保持在主线程调用
                initObserveWheel(it)
            }
        }

        VoiceChatEvent.receiverWorldBagFloat().observe(this) {
            // The float view is bound again on every push, so the queue follows flFloat even after
            // a room switch.
            redWorldFloatQueue.setViewBind(binding.flFloat)
            redWorldFloatQueue.push(it)
        }
        //请求领取详情界面
        VoiceChatEvent.requestLuckyBagReceiveDetail().observe(this) {
            luckyBagViewModel.requestLuckyBagReceiveDetail(it)
        }

        luckyBagViewModel.viewState.observe(this) {
            when (it) {
                is LuckyBagViewState.RequestLuckyBagReceiveDetailSuccess -> {
                    // After the details open, the personal receive view is hidden so the two do
                    // not stack.
                    showLuckyBagReceiveDetailDialog(it.reply)
                    binding.luckBagMeReceiveView.gone()
                }
                is LuckyBagViewState.RequestLuckyBagReceiveDetailError -> {
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        //房间游戏回调
        viewModels.gameState.observe(this) {
            when (it) {
                is GameState.SendDiceSuccess -> {
                }
                is GameState.SendLuckyNumberSuccess -> {

                }
            }
        }
        //刷新消息
        VoiceChatEvent.updateMessageEvent().observe(this) {
            updateMessage(it)
        }
        //个人资料
        VoiceChatEvent.showUserProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObserveUserProfile(it)
            }
        }
        EventHelper.showPersonalProfileDialog().observe(this) {
            mLaunch(mMain) {
                initObserveEventProfile(it)
            }
        }
        VoiceChatEvent.sendStickerEvent().observe(this) {
            viewModels.sendSticker(it)
        }
        VoiceChatEvent.clearVoiceMessage().observe(this) {
            // Empties the helper-backed message list; the helper's own stored messages are not
            // touched here.
            liveMessageRecyclerHelper?.clearData()
        }
        //开箱动画结束通知
        VoiceChatEvent.boxOpenFinish().observe(this) {
            // A finished box animation reloads the games so the box entry shows its new state.
            viewModels.getGame(voiceChatHelper.voiceChatId)
        }
        //游戏宝箱开启消息
        EventHelper.gameBoxWillOpen().observe(this) {
            redWorldFloatQueue.setViewBind(binding.flFloat)
            redWorldFloatQueue.push(it)
        }
        //开箱轮询 等待中的宝箱时间 同步
        VoiceChatEvent.boxOpenPoll().observe(this) { eventInfo ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "box"
            }?.run {
                val json = JsonUtils.getDataJson<GameBoxProgressData>(ext)
                if (null != json) {
                    json.openBoxId = eventInfo.boxId
                    json.openTime = eventInfo.openTime
                    ext = json.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //创建pk弹窗
        VoiceChatEvent.showPkSelectUserDialog().observe(this) {
            showPkSelectDialog(it)
        }
        VoiceChatEvent.showPkCreateDialog().observe(this) {
            showPkCreateDialog(it)
        }
        // Five time choices; timeLimitType is the picked index plus one (index 0 gives 1, index 4
        // gives 5).
        VoiceChatEvent.showPkTimeLimitDialog().observe(this) {
            val contentList: ArrayList<String> = arrayListOf()
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_5_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_10_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_30_min.string())
            contentList.add(com.obnetra.gochat.lib.common.R.string.time_limit_60_min.string())
            contentList.add(R.string.dating_pk_time_limit_hand_end.string())
            //5种方式  timeLimitType 1：5分钟  2：10分钟 3:30分钟 4:1小时 5:手动结束
            var picked = false
            NiceListDialog(true).setTitle(R.string.dating_time_limit.string())
                .setContent(*contentList.toTypedArray())
                .setOnItemListener { index, value ->
                    when (index) {
                        0 -> {
                            it.timeLimitType = 1
                        }
                        1 -> {
                            it.timeLimitType = 2
                        }
                        2 -> {
                            it.timeLimitType = 3
                        }
                        3 -> {
                            it.timeLimitType = 4
                        }
                        4 -> {
                            it.timeLimitType = 5
                        }
                    }
                    // picked stops the dismiss listener from opening the create dialog a second
                    // time after a choice. Dismissing without a choice reopens it with the old
                    // timeLimitType.
                    if (index in 0..4) {
                        picked = true
                        showPkCreateDialog(it)
                    }
                }
                .setOnDismissListener {
                    if (!picked) showPkCreateDialog(it)
                }
                .show(this)
        }
        VoiceChatEvent.showSelectPkGiftDialog().observe(this) {
            showPkGiftSelectDialog(it)
        }

        VoiceChatEvent.showPkingDialog().observe(this) { pkId ->
            if (!NetworkUtils.isConnected()) {
                toast(com.obnetra.gochat.lib.common.R.string.network_error.string())
                return@observe
            }
            showPkDialog(pkId)
        }
        VoiceChatEvent.pkResultPush().observe(this) {
            // Status 1 shows the PK panel, unless a PK2 is running, and stores the PK id in the
            // vote entry. Status 2 stores "0". Other statuses are ignored.
            when (it.status) {
                1 -> {
                    val gamesService = AroHelper.Games.getGamesService()
                    if (!gamesService.isPk2OnGoing()) {
                        //PK2进行中时不弹窗
                        showPkDialog(it.pkId)
                    }
                    resetPkData(it.pkId.toString())
                }
                2 -> {
                    resetPkData("0")
                }
            }
        }
        VoiceChatEvent.notifyPkEnd()
            .observe(this) { resetPkData("0") }

        // PK2 start push. When both users are present it appends the PK to pkList with state 1,
        // clears inviteInfo when the current user is either side, opens the PK panel unless one is
        // already shown, and re-emits the game list.
        VoiceChatEvent.notifyPk2OnGoing().observe(this) {
            Mloger.i("notifyPk2OnGoing:$it")
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                Mloger.i("notifyPk2OnGoing:$ext")
                val pk2ExtParams = JsonUtils.getDataJson<BeanPk2ExtParams>(ext)
                if (null != pk2ExtParams) {
                    //执行数据更新
                    if (pk2ExtParams.pkList.isNullOrEmpty()) {
                        pk2ExtParams.pkList = arrayListOf()
                    }
                    if (it.leftUser != null && it.rightUser != null) {
                        pk2ExtParams.pkList.add(
                            ItemPk2Ext(
                                it.id,
                                it.leftUser!!.id,
                                it.rightUser!!.id,
                                1
                            )
                        )
                        //房间中pk开始，清空邀请信息
                        if (it.leftUser != null && it.leftUser!!.id == UserInfoUtils.instance.getUserId()) {
                            //邀请人清空
                            pk2ExtParams.inviteInfo = null
                        } else if (it.rightUser != null && it.rightUser!!.id == UserInfoUtils.instance.getUserId()) {
                            //被邀请人清空
                            pk2ExtParams.inviteInfo = null
                        }
                        ext = pk2ExtParams.toJson()
                        if (!VoiceChatHelper.instance.isPkDialogShow) {
                            mLaunch(mMain) {
                                initObservePkShow(this@run)
                            }
                        }
                        viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                    }
                }
            }
        }

        EventHelper.getSocketConnectEvent().observe(this) {
            // After a reconnect the banner is fetched only if the adapter has no banners; games
            // are fetched every time.
            if (it == MSocketConnectState.CONNECTED) { //房间内正常加入连接
                //重连成功后，banner为空时刷新banner
                val dataSource: List<Banner>? = businessAdapter.list
                if (dataSource.isNullOrEmpty()) {
                    viewModels.getBanner()
                }
                //刷新游戏
                viewModels.getGame(VoiceChatHelper.instance.voiceChatId)
            }
        }

        // Removes every pkList entry with the ended id and re-emits the list; an ext that does not
        // parse is left alone.
        VoiceChatEvent.notifyPk2End().observe(this) { pk ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //清理该条数据
                    if (!pkList.isNullOrEmpty()) {
                        pkList.removeAll { it.id == pk.id }
                    }
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }

        EventHelper.notifyPk2InviteStatus().observe(this) { status ->
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    // true clears the pending invite. false creates it or refreshes its time with
                    // server time, so the PK panel's invite countdown restarts.
                    if (status) {
                        inviteInfo = null
                    } else {
                        if (inviteInfo == null) {
                            inviteInfo =
                                Pk2InviteInfo(
                                    inviteTime = MTimeUtils.getServerMillis()
                                )
                        } else {
                            inviteInfo!!.inviteTime = MTimeUtils.getServerMillis()
                        }
                    }
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }

        // The PK2 create panel opens 400 ms later with the stored inviteInfo, through
        // initObservePk2Create.
        EventHelper.showPk2CreateDialog().observe(this) {
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run game@{
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //展示pk创建弹窗
                    mLaunch {
                        initObservePk2Create(this@game, this@run)
                    }
                }
            }
        }
        //房间多人PK开始
        VoiceChatEvent.roomMulPk2Start().observe(this) { event ->
            binding.ivPk2TopBg.visible()
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2Start(event, VoiceChatHelper.instance.voiceChatId){
                binding.ivPk2TopBg.gone()
            }
            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //记录多人PK开始信息
                    multiplayerPk = RoomMulPk2ExtParams(
                        event.id,
                        event.leftScore,
                        event.rightScore,
                        event.leftTop,
                        event.rightTop,
                        event.startTime,
                        event.endTime,
                        event.creator
                    )
                    //更新到列表
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //房间多人PK结束
        VoiceChatEvent.roomMulPk2End().observe(this) { endId ->
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2End(endId){
                binding.ivPk2TopBg.gone()
            }

            VoiceChatHelper.instance.getTotalGameList()?.games?.find { game ->
                game.gt == 2 && game.url == "pk"
            }?.run {
                JsonUtils.getDataJson<BeanPk2ExtParams>(ext)?.run {
                    //记录多人PK结束信息
                    if (multiplayerPk != null) {
                        // TODO: 更新浮窗数据
                        multiplayerPk = null
                    }
                    //更新到列表
                    ext = this.toJson()
                    viewModels.handleGameList(VoiceChatHelper.instance.getTotalGameList())
                }
            }
        }
        //房间多人PK礼物数据 上报将会回调此处更新
        VoiceChatEvent.roomMulPk2ValueUpdate().observe(this) { update ->
            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2ValueUpdate(update)
        }
        VoiceChatEvent.quitVoiceRoom().observe(this) {
            //退房
            voiceChatHelper.quitVoiceChat()
            finish() //activity执行退房后，关闭
        }

        EventHelper.getRefreshMsgBadgeEvent().observe(this) {
            binding.ltBottom.refreshViewState()
        }
        VoiceChatEvent.showOutRoomDialog().observe(this){
            outRoomDialog()
        }
        VoiceChatEvent.roomMulPk2StatusChangeEvent().observe(this) {
            Mloger.D("set isRoomPK2Playing ${it}")
            binding.pkSpace.visibleOrGone(it)
        }
        EventHelper.notifyScreenBallEveent().observe(this){
            showScreenBall(it)
        }
        EventHelper.bannerRefreshEvent().observe(this){
            // Only the value 3 triggers a banner reload.
            if (it == 3) {
                viewModels.getBanner()
            }
        }
    }

    private fun initObserverBannerAndGame() {
        viewModels.bannerState.observe(this) {
            when (it) {
                is BannerState.GetBusinessError -> {
                    binding.rlBusiness.gone()
                    it.msg.toastShort()
                }

                is BannerState.GetBusinessSuccess -> {
                    // A null or empty banner list hides the business area. The indicator shows
                    // only with more than one banner and starts at index 0.
                    if (it.bannerList.banners == null ||
                        it.bannerList.banners.isNullOrEmpty()
                    ) {
                        binding.rlBusiness.gone()
                    } else {
                        binding.rlBusiness.visible()
                        binding.businessBanner.setDatas(it.bannerList.banners)
                        businessAdapter.notifyDataSetChanged()
                        if (it.bannerList.banners.size <= 1) {
                            binding.flIndicator.gone()
                        } else {
                            binding.flIndicator.visible()
                            adjustBannerIndicator(0)
                        }
                    }
                }

                is BannerState.GetGameSuccess -> {
                    // Sets the game list and runs adjustGameArea, which may restore PK2 panels the
                    // first time.
                    Mloger.d("获取游戏数据 GetGameSuccess {${it.gameList.games?.size}」")
                    binding.ltBottom.ivGameMore.visible()
                    if (it.gameList.games.isNullOrEmpty()) {
                        binding.rvGame.invisible()
                    } else {
                        binding.rvGame.visible()
                        gameAdapter.setList(it.gameList.games)
                        adjustGameArea()
                    }
                }
                is BannerState.GetGameSuccess2 -> {
                    // This result toggles visibility and runs adjustGameArea but does not pass a
                    // list to gameAdapter.
                    Mloger.d("获取游戏数据 GetGameSuccess2 {${it.gameList.size}」")
                    binding.ltBottom.ivGameMore.visible()
                    if (it.gameList.isNullOrEmpty()) {
                        binding.rvGame.invisible()
                    } else {
                        binding.rvGame.visible()
                        adjustGameArea()
                    }

                }

                is BannerState.GetGameError -> {
                    it.msg.toastShort()
                }

                is BannerState.CheckGameStatusError -> {
                    it.msg.toastShort()
                }

                is BannerState.CheckGameStatusSuccess -> {
                    // Entry check, in order: the owner can enter unless the status is -1; anyone
                    // can enter with status 0 and enough balance, or when already in the room.
                    // Failing that: -1, 1, full and low balance each get their own message. Any
                    // other case enters.
                    if ((it.game.owner == UserInfoUtils.getInstance().userId && it.reply.status != -1)
                        || (it.reply.status == 0 && it.reply.balanceEnough)
                        || it.reply.inRoom
                    ) {
                        goGameUrl(it.reply.url, it.game.gameId)
                    } else if (it.reply.status == -1) {
                        toast(R.string.dating_game_invidate)
                    } else if (it.reply.status == 1) {
                        toast(R.string.dating_game_has_begin_can_no_join)
                    } else if (it.reply.full) {
                        toast(R.string.dating_game_is_full)
                    } else if (it.reply.balanceEnough.not()) {
                        // Example: a non-owner with status 0, not in the room, not full, without
                        // enough balance reaches here; a toast shows and the recharge dialog
                        // opens.
                        toast(R.string.dating_balance_no_enough)
                        AroHelper.Mine.walletProvider.showRechargeDialog(
                            this,
                            RechargeDialogSource.rds_voice_game_coin,
                            1
                        )
                    } else {
                        goGameUrl(it.reply.url, it.game.gameId)
                    }
                }

                is BannerState.BoxRender -> {
                    // Passed through boxFirstLoad, which initRed observes to fill the box view.
                    EventHelper.boxFirstLoad().value = it.data
                }

                else -> {}
            }
        }
    }

    private fun showScreenBall(data: BeanTVScreen) {
        // While the room is not in front, balls still show if the H5 game activity is on top; they
        // never show while the app itself is in the background.
        if (!isFront && ActivityUtils.getTopActivity() !is GcSaveStatusH5GameWebViewActivity)
            return
        if (!AppUtils.isAppForeground())
            return
        // A pooled view is reused when there is one; otherwise a new one is built from the data.
        val view = viewList.poll()
            ?: RoomLuckGiftView(data)


        val ballView = view.view
        view.updateData(data)
        view.initUI()
        // On end the view is detached and returned to the pool only if it still has a parent, so a
        // view already removed is not pooled twice.
        view.doOnEnd {
            val parent = ballView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(ballView)
                viewList.offer(view)
            }
        }
        binding.viewScreenBall.addView(ballView)

    }

    /**
     * Stores the PK id in the vote entry's ext. This happens only while the box-open queue exists
     * and is empty, and only if the current ext parses as a Long: "123" is replaced by the new id,
     * while an empty or non-numeric ext is left as is.
     */
    private fun resetPkData(pkId: String) {//更新房间游戏的投票

        if (voiceChatHelper.getBoxOpenQueue()?.isEmpty() == true) {
            val data = VoiceChatHelper.getInstance().totalGameList
            val findItem = data?.games
                ?.find { g -> (g.gt == 2 && g.url == "vote") }
            findItem?.let {
                val gson = Gson()
                val value: Long? = if (!TextUtils.isEmpty(it.ext)) {
                    try {
                        gson.fromJson<Long?>(it.ext, object : TypeToken<Long?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                if (value != null) {
                    findItem.ext = pkId
                    viewModels.handleGameList(VoiceChatHelper.getInstance().totalGameList)

                }
            }
        }
    }


    /**
     * Runs after each game emission. It takes the first entry with url "pk" and, once per activity
     * instance, reopens the running PK2 progress panel and restores the multi-player PK state
     * saved in that entry's ext.
     */
    private fun adjustGameArea() {
        if (isFinishing) {
            return
        }
        val data = VoiceChatHelper.getInstance().totalGameList
        val findItem = data?.games?.find { g -> g.url == "pk" }
        findItem?.let {
            val gson = Gson()
            val value: BeanPk2ExtParams? = if (!TextUtils.isEmpty(it.ext)) {
                try {
                    gson.fromJson<BeanPk2ExtParams?>(it.ext, object : TypeToken<BeanPk2ExtParams?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            if (value != null) {//显示 pk进度
                if (isEntryDealPk2GoingDialog.not()) {
                    isEntryDealPk2GoingDialog = true
                    val pkList = value.pkList
                    if (pkList?.isNotEmpty() == true) {
                        // On a rejoin the progress panel is not reopened, though the flag is still
                        // spent.
                        if (!voiceChatHelper.isReJoinRoom) {
                            showPk2ProgressDialog(value.pkList!!.first().id)
                        }
                    }
                }


                if (isEnterDealMulPk2.not()) {
                    isEnterDealMulPk2 = true
                    // Stored scores are divided by 100 before use, so 12300 becomes 123; the
                    // update below gets these already-divided values.
                    if (value.multiplayerPk != null) {
                        value.multiplayerPk?.let { mulpk2 ->
                            RoomMulPk2Start(
                                mulpk2.pkId,
                                mulpk2.creator,
                                mulpk2.startTime,
                                mulpk2.endTime,
                                mulpk2.leftScore / 100,
                                mulpk2.rightScore / 100,
                                mulpk2.leftTop,
                                mulpk2.rightTop
                            )
                        }?.let {
                            binding.ivPk2TopBg.visible()
                            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2Start(it,VoiceChatHelper.getInstance().voiceChatId){
                                binding.ivPk2TopBg.gone()
                            }
                            voiceChatHelper.isRoomPK2Playing=true
                            // The value update is sent only when at least one side has a top list;
                            // otherwise the start call alone sets the scores.
                            if (!(it.leftTop?.top.isNullOrEmpty() && it.rightTop?.top.isNullOrEmpty())) {
                                // the start scores are already divided by 100
                                (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2ValueUpdate(
                                    RoomMulPk2ValueUpdate(
                                        it.id,
                                        it.leftScore,
                                        it.rightScore,
                                        it.leftTop,
                                        it.rightTop
                                    )
                                )
                            }


                        }
                    }
                    // With no multi PK stored, the banner and fragment are reset and the helper
                    // flag is cleared. Like the block above, this runs only on the first pass.
                    if (value.multiplayerPk == null) {
                        binding.ivPk2TopBg.gone()
                        (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.reset()
                        voiceChatHelper.isRoomPK2Playing=false
                    }
                }


            }
        }


    }

    private fun initClick() {
        // 点击悬浮窗按钮点击
        binding.ivFloat.setOnClickListener {
            // The float button does not minimise directly; it opens the leave dialog, whose "keep"
            // choice minimises.
            outRoomDialog()
        }
        // 使用防抖点击
        binding.ivMore.setOnDebouncedClickListener {
            showRoomSetting()
        }
        // 礼物赠送点击
        binding.cusGiftComboView.setOnSendGiftComBoClick {
            if(it == null)return@setOnSendGiftComBoClick
            // The combo button is disabled while the send is in flight; a null parameter is
            // ignored.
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
            // Each of the three top slots opens the rank panel on tab 0; the online count opens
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
        // Leave dialog. Tapping outside the buttons dismisses it. "keep" goes through
        // onBackPressed, so checkIsFinishing shows the floating window. "exit" quits the room and
        // finishes without showing it.
        NiceDialog().setLayoutId(R.layout.dialog_out_room).setConvertListener(object : ViewConvertListener() {
            override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                holder?.getConvertView()?.setOnClickListener {
                    dialog?.dismissAllowingStateLoss()
                }

                holder?.getView<TextView>(R.id.tv_keep)?.setOnClickListener {
                    onBackPressed()
                    dialog?.dismissAllowingStateLoss()
                }
                holder?.getView<TextView>(R.id.tv_exit)?.setOnClickListener {
                    VoiceChatHelper.instance.quitVoiceChat()
                    dialog?.dismissAllowingStateLoss()
                    finish()
                }
                val llCloseContainer = holder?.getView<LinearLayoutCompat>(R.id.ll_close_container)
                // The button container fades in and scales from half size to full over 100 ms.
                val animator1 = ObjectAnimator.ofFloat(llCloseContainer,"alpha", 0f, 1f)
                val animator2 = ObjectAnimator.ofFloat(llCloseContainer,"scaleX", 0.5f, 1f)
                val animator3 = ObjectAnimator.ofFloat(llCloseContainer,"scaleY", 0.5f, 1f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator1,animator2,animator3)
                animatorSet.duration = 100
                animatorSet.start()
            }

        }).show(this)

    }

    private fun setVoiceRoomHot(hot:Long){
        // The stored hot value is divided by 100 before formatting; for example 123456 is passed
        // as 1234.
        binding.tvFireTitle.text = GoChatUtlis.cutQian(hot / 100)
    }

    /**
     * 初始化底部商业广告栏、游戏列表
     */
    private fun initBanner(){
        // 关闭业务广告栏
        binding.ivBannerFloatClose.setOnDebouncedClickListener {
            binding.rlBusiness.gone()
        }
        binding.businessBanner.apply {
            // 生命周期管理
            addBannerLifecycleObserver(this@VoiceChatActivity)
            // 添加适配器
            setAdapter(businessAdapter)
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
                    adjustBannerIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // 游戏列表
        binding.rvGame.apply {
            // Vertical, not reversed, using the custom slow-scroll manager with its 1500f
            // parameter.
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
            // Refreshes the games, then opens the all-games panel through the event that
            // showMoreGame observes.
            VoiceChatEvent.openListGameMoreDialog().postValue(Any())

        }

        businessAdapter.setOnBusinessBannerClickListener(object : VoiceChatBusinessAdapter.OnBusinessBannerClickListener{
            override fun onClick(banner: Banner) {
                // Banners of jumpType 5 open the transparent web view with room id and user info;
                // without user info nothing opens. Other jump types go to BannerJumpUtils.
                if(banner.jumpType == 5){
                    UserInfoUtils.instance.getUserInfo()?.apply {
                        AroHelper.Common.goGcTransparentWebView(
                            this@VoiceChatActivity,
                            BeanGcTransparentWbParam(
                                url = banner.jumpUrl?: "",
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
                // The click looks the game up again by id in the helper's list, so the jump uses
                // current data rather than the adapter item.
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
        // Indicator height is 20 ppx divided by the banner count, and the offset is the index
        // times that height. Example: 4 banners and 20.ppx = 40 give height 10, so index 2 sits at
        // 20.
        val totalHeight = 1f / binding.businessBanner.realCount * 20.ppx
        layoutParams.height = totalHeight.toInt()
        layoutParams.topMargin = (curIndex * layoutParams.height)
        binding.vBannerIndex.layoutParams = layoutParams
    }

    private fun dealGameJump(item: VoiceGame) {
        // Every game jump needs the network; without it a toast shows and nothing happens.
        if (!NetworkUtils.isConnected()) {
            CommonR.string.network_error.string().toastShort()
            return
        }
        lifecycleScope.launch {
            // checkGameAccess suspends; the lambda lets it reload the games. Nothing opens if it
            // returns false.
            if (viewModels.checkGameAccess(item.id, item.gt, {
                    viewModels.getGame(
                        VoiceChatHelper.instance.voiceChatId
                    )
                })) {
                // Game 6 clicks are reported only for the owner or a manager; every other game is
                // reported for everyone.
                if (item.id != 6) {
                    viewModels.reportRoomGameClick(item.id)
                } else {
                    if (VoiceChatHelper.instance.isOwner || VoiceChatHelper.instance.isManager) {
                        viewModels.reportRoomGameClick(item.id)
                    }

                }

                // gt 1 games open as H5 pages; gt 3 opens the game activity; gt 2 picks a native
                // screen by id and otherwise falls back to showNativeGames.
                if (item.gt == 1) {
                    if (item.id == 6) {
                        //H5轮盘
                        val list = VoiceChatHelper.instance.totalGameList?.games
                            ?.find { it.id == 6 }
                        list?.let {
                            val wheelDart: GameWheelProgressData?
                            it.ext.let { str ->
                                val gson = Gson()
                                wheelDart = if (!TextUtils.isEmpty(str)) {
                                    try {
                                        gson.fromJson(
                                            str,
                                            object : TypeToken<GameWheelProgressData>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }

                            }
                            if (wheelDart != null) {
                                // While the wheel's status is -1 only the owner or a manager may
                                // open it; other users get a toast. With any other status anyone
                                // enters. An ext that does not parse opens nothing.
                                if (wheelDart.status == -1) {
                                    if (VoiceChatHelper.instance.isOwner || VoiceChatHelper.instance.isManager) {
                                        goGameUrl(it.url, it.id)
                                    } else {
                                        R.string.dating_wheel_no_permission_to_start.string()
                                            .toastShort()
                                    }
                                } else {
                                    goGameUrl(it.url, it.id)
                                }

                            }

                        }
                    } else {
                        //h5游戏
                        goGameUrl(item.url, item.id)
                    }
                } else if (item.gt == 3) {
                    AroHelper.GameMain.goGameBSActivity(voiceChatHelper.voiceChatId, item.url)
                } else if (item.gt == 2) {
                    //老虎机
                    if (item.id == 4) {
                        AroHelper.Games.getGamesService().showFruitGame(
                            this@VoiceChatActivity,
                            item.rule, VoiceChatHelper.instance.voiceChatId
                        )
                    } else if (item.id == 19) {
                        AroHelper.GameMain.goGameRouletteActivity(voiceChatHelper.voiceChatId)
                    } else {
                        showNativeGames(item.url, item.rule, ext = item.ext)
                    }
                }
            }
        }

    }

    /**
     * Needs both the network and user info; without user info it returns silently. After the web
     * page opens, the same parameters are posted on setH5GameParams.
     */
    private fun goGameUrl(url: String?, gameId: Int) {
        if (!NetworkUtils.isConnected()) {
            CommonR.string.network_error.string().toastShort()
            return
        }
        val beanGameParam = BeanGcTransparentWbParam(
            url ?: "",
            chatId = voiceChatHelper.voiceChatId,
            userInfo = UserInfoUtils.instance.userInfo ?: return,
            gameId = gameId
        )
        AroHelper.Common.goGcSaveStatusH5GameWebView(
            this, beanGameParam,
            CommonR.anim.enter_anim
        )
        EventHelper.setH5GameParams().postValue(beanGameParam)
    }

    /**
     * Shows a box reward held over from the floating room (see the gameBoxReward observer) and
     * clears it so it shows once.
     */
    private fun checkBoxGet() {
        if (VoiceChatHelper.instance.boxGet != null) {
            AroHelper.Games.getGamesService()
                .showBoxGameReward(this, VoiceChatHelper.instance.boxGet!!)
            VoiceChatHelper.instance.boxGet = null
        }

    }


    /**
     * The total game list is synced before games and banners are fetched.
     */
    private fun getBanner() {
        viewModels.syncTotalGame()
        viewModels.getGame(VoiceChatHelper.instance.voiceChatId, true)
        viewModels.getBanner()
    }

    private fun getTopRight() {
        // Cached top-three data is drawn first so the slots are not empty while the fresh request
        // runs.
        val topRightThree = voiceChatHelper.topRightThree
        if (!topRightThree.isNullOrEmpty()) {
            updateTopRightThree(topRightThree)
            binding.tvNumber.text = voiceChatHelper.curOnlineCount.toString()
        }
        viewModels.getTopRight(VoiceChatHelper.instance.voiceChatId)
    }

    /**
     * Builds the three queues. The gift and normal-gift queues register as lifecycle observers;
     * the entry queue is only stored.
     */
    private fun initGift() {
        val giftPlayQueue =
            GiftPlayQueue2(this, binding.avGift, MultiStrategy)
        lifecycle.addObserver(giftPlayQueue)
        this.giftPlayQueue = giftPlayQueue

        //adv
        entryPlayQueue = EntryPlayQueue(
            this,
            binding.cusAdmissionView
        )

        normalGiftPlayQueue = NormalGiftPlayQueue(
            binding.flVoiceNormalGift
        )
        lifecycle.addObserver(normalGiftPlayQueue!!)
        //设置控件的位置
        //普通礼物的动画
        normalGiftPlayQueue?.setGiftListener { normalId: Long ->
            Mloger.D("=================${rvViewLocation[1]}")
            //整个麦位的最底部的y坐标
            val bottomY =
                rvViewLocation[1] + (ScreenUtils.getAppScreenHeight() - rvViewLocation[1] - ppx(50) - ppx(37)) / 2
            //如果麦位没上满 空出来的麦位暂时用送礼的人的坐标
            val micLoc = baseVoiceRoomFragment
                ?.getMicItemLoc(normalId)
                ?: intArrayOf(
                    ppx(134).run {
                        if (LanguageHelper.isRtl()) {
                            ScreenUtils.getAppScreenWidth() - this
                        } else {
                            this
                        }
                    } - ppx(37),
                    bottomY,
                    -1
                )
            // The flight starts at the message list's top-left, lifted by ppx(20), and ends at the
            // seat or the fallback point.
            NormalGiftPlayQueue.BeanGiftAmin(
                userId = normalId,
                startX = rvViewLocation[0],
                startY = rvViewLocation[1] - ppx(20),
                realX = micLoc[0],
                realY = micLoc[1],
                realWH = micLoc[2]
            )
        }
    }

    private fun getRecycleViewLocation() {
        // Posted so the location is read after layout; a synchronous read before layout would give
        // zeros.
        binding.rvMessage.post {
            binding.rvMessage.getLocationInWindow(rvViewLocation)
        }
    }

    /**
     * The reply sets the online count and seeds the helper's count and top three, which later
     * events read.
     */
    private fun showTopRight(info: VoiceRoomTopRightReply) {
        binding.tvNumber.text = info.roomUserNum.toString()
        VoiceChatHelper.instance.initOnlineCount(info.roomUserNum)
        val rank = info.topThree
        if (rank == null || rank.isEmpty()) {
            binding.flFirst.gone()
            binding.flTwo.gone()
            binding.flThree.gone()
        } else {
            updateTopRightThree(rank)
        }
        VoiceChatHelper.instance.initTopRightThree(info)
    }

    private fun updateTopRightThree(list: List<VoiceRoomRankItem>?){
        try {
            if(list==null|| list.isEmpty()) {
                binding.flFirst.gone()
                binding.flTwo.gone()
                binding.flThree.gone()
                return
            }
            // One to three entries fill that many slots and hide the rest; a longer list matches
            // no branch and leaves the slots as they were.
            when (list.size) {
                1 -> {
                    binding.flFirst.visible()
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.flTwo.gone()
                    binding.flThree.gone()
                }
                2 -> {
                    binding.flFirst.visible()
                    binding.flTwo.visible()
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.ivTwo.loadImage(list.getOrNull(1)?.avatar)
                    binding.flThree.gone()
                }
                3 -> {
                    binding.flFirst.visible()
                    binding.flTwo.visible()
                    binding.flThree.visible()
                    binding.ivFirst.loadImage(list.getOrNull(0)?.avatar)
                    binding.ivTwo.loadImage(list.getOrNull(1)?.avatar)
                    binding.ivThree.loadImage(list.getOrNull(2)?.avatar)
                }
            }
        }catch (e:Exception){
            Mloger.printErrStackTrace(e,"异常")
        }
    }

    override fun showGiftDialog(targetUser: BeanUserInfo?, giftId: Long?) {
        Mloger.i("targetUser:"+targetUser)
        // A null target means sending to all mics. A loading dialog covers the user fetch, and
        // onGiftStateChange dismisses it for either result.
        if(targetUser==null){
            //弹出loading
            ProgressDialog.getInstance().show(this)
        }
        viewModels.loadGiftUsers(targetUser,giftId)
    }

    fun onGiftStateChange(giftState: GiftState) {
        ProgressDialog.getInstance().dismiss()
        when(giftState){
            is GiftState.GetSendUserSuss -> {
                val voiceRoomType = voiceChatHelper.voiceRoomType
                val fragment = GiftPanelFragment.voiceSendInstance(MOConversationType.VoiceRoom,voiceChatHelper.voiceChatId, 0L, giftState.users,giftId = giftState.giftId, isOnly = giftState.isOnly, voiceRoomType = voiceRoomType)
                // Closing the gift panel scrolls the message list to the end and hides the panel
                // through the helper.
                fragment.setDismissListener{
                    performScrollToBottom()
                    mFragmentHelper.hide(fragment)
                }
                mFragmentHelper.show(fragment)
            }
            is GiftState.GetSendUserFail ->{
                giftState.msg.toastLong()
            }
        }
    }

    private fun setVoiceChatView() {
        // Input and bottom bars are wired only when room info exists; otherwise they keep their
        // defaults.
        if(voiceChatHelper.info!=null) {
            binding.viewInput.chatBinding = binding
            binding.viewInput.mChatView = this
            refreshRoomInfoView()
            binding.ltBottom.mChatView = this
            binding.ltBottom.refreshViewState()
            initSoftChanged()
        }
        // A pending mic-upgrade count shows the upgrade dialog once; the counter is zeroed right
        // after so it does not show again.
        if(voiceChatHelper.micUpgradeNum>0){
            //升级的菜单
            DatingRoomMicUpDialog().setMicCount(voiceChatHelper.micUpgradeNum)
                .setCancelCallback{

            }
                .show(this)
            voiceChatHelper.micUpgradeNum=0
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRoomInfoView(){
        val info = voiceChatHelper.info
        if(info!=null){
            refreshRoomBackground()
            binding.tvVoiceChatTitle.setTextNoPadding(info.name)
            binding.cidRoom.prettyOtherRoomType = true
            binding.cidRoom.setPrettyContent(info.account,info.prettyAccount,10)
            binding.ivRoomIcon.visible()
            binding.ivRoomIcon.setVoiceRoomInfo(voiceChatHelper.info)
            binding.tvFireTitle.visible()
            setVoiceRoomHot(info.hot)
        }
    }

    //刷新房间背景原色
    @SuppressLint("SetTextI18n")
    private fun refreshRoomBackground() {
        val bgItem = voiceChatHelper.voiceChatRoomBgItem
        val defaultBg = VoiceChatHelper.getInstance().voiceChatRoomBg
        Mloger.d("set room id ${voiceChatHelper.voiceChatId} background $bgItem " +
                "-- defaultBg: $defaultBg")
        // Loads the chosen background item, falling back to the default background.
        binding.ivBg.loadRoomBackgroundAndAnim(bgItem,defaultBg)

    }

    private fun initSoftChanged() {
        val activity = this@VoiceChatActivity
        // On each keyboard change the normal-gift queue is told whether the keyboard is visible,
        // and the input view is resized.
        KeyboardUtils.registerSoftInputChangedListener(activity) { height: Int ->
            normalGiftPlayQueue?.setSoftVisible(GoChatUtlis.isSoftInputVisible(activity))
            Mloger.D("====软键盘     $height     ${KeyboardUtils.isSoftInputVisible(activity)}")
            binding.viewInput.onSoftInputChanged( binding.viewInput.getSoftHeight())
        }
    }


    /**初始化消息***/
    private fun initMessageRecyclerView() {
        liveMessageRecyclerHelper = LiveMessageRecyclerHelper<BaseMessageItem>(this).also {
            lifecycle.addObserver(it)
            it.recyclerView = binding.rvMessage
            // Incoming messages are batched into diff refreshes 500 ms apart.
            it.diffRefreshDuration = 500L
            it.messageRecyclerHelperListener =
                object : LiveMessageRecyclerHelper.LiveMessageRecyclerHelperListener<BaseMessageItem> {
                    //异步初始化
                    override fun asyncParseSpannableString(model: BaseMessageItem) {
                        (model as? BaseVCMessageItem)?.preloadSpan(this@VoiceChatActivity)
                    }

                    //底部未读提示
                    override fun unreadMessageCountUpdate(unreadCount: Int) {
                    }
                }
        }
        // Extra history is cleared before the helper's messages are loaded into the list.
        voiceChatHelper.clearMoreMessageList()
        liveMessageRecyclerHelper?.addAll(voiceChatHelper.messageList)

        binding.rvMessage.layoutManager = LinearLayoutManager(this).also {
            // stackFromEnd keeps short lists at the bottom, next to the input bar.
            it.stackFromEnd = true
        }
        // Tapping a message hides the keyboard and, 100 ms later, opens the sender's profile.
        msgAdapter.setOnItemListener(object : VoiceChatMessageAdapter.OnChatItemActionListener {
            override fun onItemAction(action: Int, position: Int) {
                mLaunch(mMain) {
                    (this@VoiceChatActivity).onItemActionTask(position)
                }
            }
        })
        binding.rvMessage.adapter = msgAdapter
        binding.rvMessage.isVerticalFadingEdgeEnabled = true
        binding.rvMessage.fadingEdgeLength = ppx(30)
        LiveEventBus.get().with("voice_chat_message", BaseMessageItem::class.java)
            .observe(this@VoiceChatActivity) {
                addNewMessage(it)
            }
        VoiceChatEvent.messageNotifyDataSetChanged()
            .observe(this) {
                msgAdapter.notifyDataSetChanged()
            }
    }

    private fun initVoiceRoomTypeView() {
        logMicFragment(
            "initVoiceRoomTypeView start stateSaved=${supportFragmentManager.isStateSaved} " +
                    "pending=$pendingInitVoiceRoomTypeView panelChildCount=${binding.flVoiceTypePanel.childCount}"
        )

        // A commit after state is saved would throw, so the work is marked pending and onResume
        // retries it.
        if (supportFragmentManager.isStateSaved) {
            pendingInitVoiceRoomTypeView = true
            logVoiceRoomType("init deferred: stateSaved=true")
            logMicFragment("initVoiceRoomTypeView defer stateSaved=true")
            return
        }

        val existing = findVoiceRoomTypeFragment()
        // An existing fragment is reused unless a deferred init is pending; a pending init always
        // builds a new one.
        if (existing != null && !pendingInitVoiceRoomTypeView) {
            baseVoiceRoomFragment = existing
            logVoiceRoomType("reuse existing fragment")
            logMicFragment(
                "initVoiceRoomTypeView reuse existing isAdded=${existing.isAdded} " +
                        "hasView=${existing.view != null} isVisible=${existing.isVisible} panelChildCount=${binding.flVoiceTypePanel.childCount}"
            )
            return
        }

        pendingInitVoiceRoomTypeView = false
        baseVoiceRoomFragment = VoiceRoomNormalFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace puts in the new fragment and removes any other in the panel, under the shared
        // tag.
        transaction.replace(
            R.id.fl_voice_type_panel,
            baseVoiceRoomFragment!!,
            voiceRoomFragmentTag
        )
        transaction.commit()
        logVoiceRoomType("create new fragment")
        logMicFragment("initVoiceRoomTypeView create new")
    }

    private fun findVoiceRoomTypeFragment(): BaseVoiceRoomFragment<*>? {
        return supportFragmentManager.findFragmentByTag(voiceRoomFragmentTag) as? BaseVoiceRoomFragment<*>
    }

    private fun logVoiceRoomType(message: String) {
        Mloger.i("$voiceRoomTypeLogTag $message")
    }

    override fun performScrollToBottom() {
        // Scrolls to the last adapter position.
        binding.rvMessage.layoutManager?.scrollToPosition(msgAdapter.itemCount - 1)
    }

    override fun sendText(str: String) {
        // With room info present, chatPerm other than 1 and role 0 block sending with a tip. When
        // info is null the text is sent.
        if (voiceChatHelper.info != null && voiceChatHelper.info!!.chatPerm != 1 && voiceChatHelper.roomRole == 0) {
            toastShort(R.string.dating_free_chat_can_send_msg_tips)
            return
        }
        viewModels.sendText(str)
        //实时滚动到当前消息底部
        performScrollToBottom()
    }

    override fun textChanged(str: String) {
        // A blank draft shows the placeholder in the bottom bar.
        binding.ltBottom.setText(
            str.trim().ifEmpty { string(R.string.dating_say_something) }
        )
    }

    fun onUIStateChange(state: VoiceChatUIState) {
        when (state) {

            is VoiceChatUIState.ShowPersonalProfileDialog -> {
                showPersonalProfileDialog(state.userId, state.userInfo)
            }

            is VoiceChatUIState.ShowGiftDialog -> {
                showGiftDialog(state.userInfo)
            }

            is VoiceChatUIState.showLuckyBagDialog -> {
                showLuckyBagDialog(
                    state.viewPosition,
                    state.bagId,
                    state.luckyBag,
                    state.isFromMsg
                )
            }
        }

    }

    private fun onStateChange(state: VoiceChatState) {
        if (state is VoiceChatState.RefreshInputView) {
            binding.ltBottom.refreshViewState()
        }

    }

    override fun onResume() {
        super.onResume()
        isFront = true
        voiceChatHelper.roomLuckCoinScreenManager?.setFrontStatus(isFront)
        val existing = findVoiceRoomTypeFragment()
        logMicFragment(
            "onResume pending=$pendingInitVoiceRoomTypeView existing=${existing != null} " +
                    "isAdded=${existing?.isAdded} hasView=${existing?.view != null} panelChildCount=${binding.flVoiceTypePanel.childCount}"
        )
        // Restores the mic fragment if a deferred init is pending or it is missing after
        // recreation.
        if (pendingInitVoiceRoomTypeView || existing == null) {
            logVoiceRoomType("onResume restore pending=$pendingInitVoiceRoomTypeView")
            initVoiceRoomTypeView()
        }

    }

    private fun logMicFragment(message: String) {
        Mloger.d("$micFragmentLogTag $message")
    }

    override fun onPause() {
        super.onPause()
        isFront = false
        voiceChatHelper.roomLuckCoinScreenManager?.setFrontStatus(isFront)
    }

    private fun addNewMessage(msg: BaseMessageItem?) {
        if (msg == null) {
            return
        }
        // Messages go through async span parsing before they enter the list; a null message is
        // dropped.
        liveMessageRecyclerHelper?.prepareAsyncParseSpannable(msg)
    }

    fun updateMessage(moMessage: MOMessage) {

        runCatching {
            // A message is matched by msgId and sender, in the helper's list first and then in the
            // adapter.
            voiceChatHelper.messageList.indexOfFirst {
                moMessage.msgId == it.imMessage.msgId && moMessage.from == it.imMessage.from
            }.takeIf { it != -1 }?.run {
                // If no item can be built, checkNotNull throws inside runCatching, and the adapter
                // update below is skipped as well.
                voiceChatHelper.messageList[this] =
                    checkNotNull(VoiceChatUtils.createVoiceChatMessageItem(moMessage))
            }

            msgAdapter.datas.indexOfFirst {
                moMessage.msgId == it.imMessage.msgId && moMessage.from == it.imMessage.from
            }.takeIf { it != -1 }?.run {
                // The adapter item is rebuilt, its spans are preloaded, and only that row is
                // refreshed.
                VoiceChatUtils.createVoiceChatMessageItem(moMessage)?.let { item ->
                    if (item is BaseVCMessageItem) {
                        item.preloadSpan(
                            this@VoiceChatActivity
                        )
                    }
                    msgAdapter.datas[this] = item
                    msgAdapter.notifyItemChanged(this)
                }
            }
        }
    }

    //排行榜
    private fun showRankPanel(chatId: Long, curPos: Int) {
        // The class name is the tag, so the dismiss callback removes this panel with
        // removePanelFragment.
        val fragmentTag = VoiceRankDialog::class.java.name
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            VoiceRankDialog().apply {
                setFragmentDismissCall {
                    removePanelFragment(fragmentTag)
                }
                // Chat id and starting tab go to the rank panel as arguments.
                Bundle().apply {
                    putLong("params_chat_id", chatId)
                    putInt("params_cur_pos", curPos)
                }.run {
                    arguments = this
                }
            }.run {
                add(R.id.fl_voice_fragment_panel, this, fragmentTag)
            }

        }.apply {
            commit()
        }
    }

    //显示创建PK对话框
    private fun showPkCreateDialog(data: BeanPkCreateParams) {
        // Reads the pk entry's ext to see whether a PK2 or a multi-player PK is still running.
        var lastData: BeanPk2ExtParams? = null
        VoiceChatHelper.getInstance().getTotalGameList()?.games?.find {
            it.gt == 2 && it.url == "pk"
        }?.run {
            val gson = Gson()
            lastData = if (!TextUtils.isEmpty(this.ext)) {
                try {
                    gson.fromJson<BeanPk2ExtParams>(this.ext, object : TypeToken<BeanPk2ExtParams>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
        var isHasPking = false
        lastData?.run {
            pkList?.run {
                if (!isNullOrEmpty()) {
                    isHasPking = true
                }
            }
            if (multiplayerPk != null) {
                isHasPking = true
            }
        }
        // A running PK blocks a new one; only the owner and managers may create.
        if (isHasPking) {
            toastShort(com.valtador.lib.games.R.string.games_pk2_has_mul_pk_please_wait_moment)
            return
        }
        if (!VoiceChatHelper.getInstance().isOwner && !VoiceChatHelper.getInstance().isManager) {
            string(R.string.dating_pk_only_room_owner_and_manager_can_create).toastShort()
            return
        }
        val fragmentTag = DatingPkCreateDialog::class.java.name
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
            )
            DatingPkCreateDialog().apply {
                setFragmentDismissCall { removePanelFragment(fragmentTag) }

                Bundle().apply {
                    setExtraData(data)
                    setExtraId(voiceChatHelper.voiceChatId)
                }.run {
                    arguments = this
                }
            }.run {
                add(R.id.fl_voice_fragment_panel, this, fragmentTag)
            }
        }.apply {
            // Commits allowing state loss because this can run from the time-limit dialog's
            // dismiss.
            commitAllowingStateLoss()
        }
    }

    private fun showPkDialog(pkId: Long) {
        // Tag made of PK id plus server time, so several PK panels can exist at once and each
        // removes only itself.
        val fragmentTag = "$pkId${MTimeUtils.getServerMillis()}"
        // The panel opens only if the room has a gt 2 "vote" entry; that entry's rule goes in as
        // the URL.
        VoiceChatHelper.getInstance().getTotalGameList()?.games?.find {
            it.gt == 2 && it.url == "vote"
        }?.run {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.obnetra.gochat.lib.tool.R.anim.open_anim_up_in2,
                    com.obnetra.gochat.lib.tool.R.anim.close_anim_down_out2
                )
                DatingPkDialog().apply {
                    setFragmentDismissCall {
                        removePanelFragment(fragmentTag)
                    }
                    Bundle().apply {
                        setExtraData(pkId)
                        setExtraId(voiceChatHelper.voiceChatId)
                        setExtraUrl(this@run.rule)
                    }.run {
                        arguments = this
                    }
                }.run {
                    add(R.id.fl_voice_fragment_panel_low, this, fragmentTag)
                }
            }.apply {
                // Committed at once into the lower panel container.
                commitNowAllowingStateLoss()
            }
        }

    }

    private fun showPkGiftSelectDialog(data: BeanPkCreateParams) {
        val name = DatingPkGiftSelectDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val dialog = DatingPkGiftSelectDialog().setFragmentDismissCall {
            removePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(data)
        bundle.setExtraId(voiceChatHelper.getVoiceChatId())
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commit()
    }

    private fun showPkSelectDialog(data: BeanPkCreateParams) {
        val name = DatingPkUserSelectDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val dialog = DatingPkUserSelectDialog().setFragmentDismissCall {
            // The keyboard listener is turned back on when this panel closes.
            VoiceChatEvent.interruptKeyboardListen().postValue(false)
            removePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(data)
        bundle.setExtraId(voiceChatHelper.getVoiceChatId())
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commit()
    }

    /**
     * Routes a native game by url. "box" opens the box game, "pk" shows progress or create, "vote"
     * shows create or the running PK, "dice" and "luckynumber" send to chat, "luckybag" opens the
     * create panel. Any other url does nothing.
     */
    fun showNativeGames(url: String, ruleUrl: String, boxPos: Long = -1, ext: String) {
        if (!NetworkUtils.isConnected()) {
            toast(this, string(LibCommonR.string.network_error))
            return
        }
        if (isDestroyed) return
        when (url) {
            "box" -> {
                // Any earlier game panel under the "VoiceGames" tag is removed first, so only one
                // exists.
                removePanelFragment("VoiceGames")
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    ToolR.anim.open_anim_up_in2,
                    ToolR.anim.close_anim_down_out2
                )
                val fragment = AroHelper.Games.getGamesService().showGame(this, voiceChatHelper.getVoiceChatId(), url, ruleUrl, boxPos, ext) {
                    removePanelFragment("VoiceGames")
                }
                fragment?.let { transaction.add(R.id.fl_voice_fragment_panel, it, "VoiceGames") }
                transaction.commitAllowingStateLoss()
            }
            "pk" -> {
                var data: BeanPk2ExtParams? = null
                if (!TextUtils.isEmpty(ext)) {
                    try {
                        data = Gson().fromJson<BeanPk2ExtParams>(
                            ext,
                            object : TypeToken<BeanPk2ExtParams>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                data?.let {
                    val pkList = it.pkList
                    // A running PK2 shows its progress panel; otherwise the create panel opens
                    // with any pending invite. An ext that does not parse opens nothing.
                    if (!pkList.isNullOrEmpty()) {
                        showPk2ProgressDialog(pkList.first().id)
                    } else {
                        showPk2CreateDialog(ruleUrl, it.inviteInfo)
                    }
                }
            }
            "vote" -> {
                val boxOpenQueue = voiceChatHelper.getBoxOpenQueue() ?: return
                // The vote route opens nothing while boxes are waiting to open, or when there is
                // no box queue, game list or vote entry.
                if (!boxOpenQueue.isEmpty()) return
                val totalGameList = voiceChatHelper.getTotalGameList() ?: return
                val data =
                    totalGameList.games
                        ?.find { it.gt == 2 && it.url == "vote" }
                        ?: return
                var ext: Long? = null
                val gameExt = data.ext
                if (!TextUtils.isEmpty(gameExt)) {
                    try {
                        ext = Gson().fromJson<Long>(gameExt, object : TypeToken<Long>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ext?.let {
                    // A vote ext of 0 means no PK, so the create dialog opens; any other number is
                    // a PK id and its panel opens.
                    if (it == 0L) {
                        showPkCreateDialog(
                            BeanPkCreateParams(voiceChatHelper.getVoiceChatId())
                        )
                    } else {
                        showPkDialog(it)
                    }
                }
            }
            "dice" -> {
                val voiceChatInfo = voiceChatHelper.getInfo()
                // Same rule as sendText, except that a null room info also blocks (null differs
                // from 1).
                if (voiceChatInfo?.chatPerm != 1 && voiceChatHelper.getRoomRole() == 0) {
                    toastShort(R.string.dating_free_chat_can_send_msg_tips)
                } else {
                    viewModels.sendDice(voiceChatHelper.getVoiceChatId())
                }
            }
            "luckynumber" -> {
                val voiceChatInfo = voiceChatHelper.getInfo()
                if (voiceChatInfo?.chatPerm != 1 && voiceChatHelper.getRoomRole() == 0) {
                    toastShort(R.string.dating_free_chat_can_send_msg_tips)
                } else {
                    viewModels.sendLuckyNumber(voiceChatHelper.getVoiceChatId())
                }
            }
            "luckybag" -> {
                showLuckyBagCreateDialog()
            }
        }
    }

    private fun showPk2ProgressDialog(pk2Id: Long) {
        mLaunch(mMain) {
            // The service builds the progress fragment; it may return null, and then nothing is
            // added. Its close callback removes the "VoiceGames" fragment.
            AroHelper.Games.getGamesService()
                .notifyPk2OnGoing(BeanPk2Params(pk2Id), voiceChatHelper.getVoiceChatId()) {
                    val dialog =
                        supportFragmentManager.findFragmentByTag("VoiceGames")
                    if (dialog != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(dialog)
                        transaction.commitNowAllowingStateLoss()
                    }
                }
                ?.also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        ToolR.anim.open_anim_up_in2,
                        ToolR.anim.close_anim_down_out2
                    )
                    transaction.add(R.id.fl_voice_fragment_panel, it, "VoiceGames")
                    transaction.commitNowAllowingStateLoss()
                }
        }
    }

    fun showPk2CreateDialog(ruleUrl: String, inviteInfo: Pk2InviteInfo?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        // The create panel uses the shared "VoiceGames" tag, which its close callback removes.
        val fragment = AroHelper.Games.getGamesService()
            .showPk2CreateDialog(
                this,
                voiceChatHelper.getVoiceChatId(),
                "pk",
                ruleUrl,
                inviteInfo
            ) {
                val dialog =
                    supportFragmentManager.findFragmentByTag("VoiceGames")
                if (dialog != null) {
                    val tran = supportFragmentManager.beginTransaction()
                    tran.remove(dialog)
                    tran.commitNowAllowingStateLoss()
                }
            }
        transaction.add(R.id.fl_voice_fragment_panel,
            fragment,
            "VoiceGames")
        transaction.commitNowAllowingStateLoss()
    }

    override fun showGameFragment(params: BeanGcTransparentWbParam) {
        val name = DatingGameFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        // This panel is hidden rather than removed on dismiss, so it stays in the fragment
        // manager.
        val fragment = DatingGameFragment().setFragmentDismissCall {
            hidePanelFragment(name)
        }
        val bundle = Bundle()
        bundle.setExtraData(params)
        fragment.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, fragment, name)
        transaction.commitAllowingStateLoss()
    }

    override fun showLuckyBagCreateDialog() {
        val dialog = LuckyBagCreateDialog()
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    override fun showLuckyBagReceiveDetailDialog(data: LuckyBagReceiveReply) {
        val name = LuckyBagReceiveHistoryFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(ToolR.anim.open_anim_up_in2, ToolR.anim.close_anim_down_out2)
        val dialog =
            LuckyBagReceiveHistoryFragment().setFragmentDismissCall {
                removePanelFragment(name)
            }
        val bundle = Bundle()
        bundle.setExtraData(data)
        dialog.arguments = bundle
        transaction.add(R.id.fl_voice_fragment_panel, dialog, name)
        transaction.commitAllowingStateLoss()
    }


    override fun showRoomSetting() {
        val dialog = VoiceSettingDialog().setButtonClickListener(object : VoiceSettingDialog.OnButtonClickListener {
            override fun onClick(type: Int) {
                // Routes each settings button. Room info does nothing here; clearing hot clears
                // mic heat right after the toast.
                when (type) {
                    // 房间信息
                    VoiceSettingDialog.CLICK_TYPE_ROOM_INFO -> showRoomInfo()
                    // 分享
                    VoiceSettingDialog.CLICK_TYPE_INVITE_FRIEND -> shareVoiceRoom()
                    // 音效
                    VoiceSettingDialog.CLICK_TYPE_SPECIAL_EFFECTS -> {
                        val dialog = VoiceSpecialEffectSettingDialog()
                        dialog.setDismissListener {
                            mFragmentHelper.hide(dialog)
                        }
                        mFragmentHelper.show(dialog)
                    }
                    // 清理热力值
                    VoiceSettingDialog.CLICK_TYPE_CLEAR_HOT -> {
                        toast(this@VoiceChatActivity, MessageR.string.message_voice_hot_clean)
                        cleanVoiceRoomPositionHot()
                    }
                    // party 资料
                    VoiceSettingDialog.CLICK_TYPE_ROOM_SETTING -> showDatingInfoDialog()
                    // 音乐播放器
                    VoiceSettingDialog.CLICK_TYPE_ROOM_MUSIC -> showMusicPlayer()
                    // 清屏
                    VoiceSettingDialog.CLICK_TYPE_ROOM_CLEAR_MSG -> showClearMsgDialog()
                    VoiceSettingDialog.CLICK_TYPE_ROOM_BLACK -> showRoomBlack()
                }
            }
        })
        val bundle = Bundle()
        // The settings panel gets the room type and owner id as arguments.
        AroHelper.withType(bundle, VoiceChatHelper.instance.getVoiceRoomType())
        AroHelper.withId(bundle, VoiceChatHelper.instance.getOwnerId())
        dialog.arguments= bundle
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    private fun showLuckyBagDialog(
        viewPosition: IntArray,
        bagId: Long,
        luckyBag: ReceiveLuckyBagReply?,
        isFromMsg: Boolean
    ) {
        // Shows the receive view and animates from the click position to the measure view.
        visible(binding.luckBagMeReceiveView)
        binding.luckBagMeReceiveView.setData(
            getLuckyBagReceiveDialogPosition(),
            viewPosition,
            bagId,
            luckyBag,
            isFromMsg
        )
    }

    override fun showMusicPlayer() {
        MusicHelper.openMusicPlayer(this, mFragmentHelper)
    }

    override fun showStickerDialog() {
        val dialog = StickerFragment()
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    override fun showMoreGame() {
        val dialog = DatingRoomMoreGameFragment()
        dialog.setDismissListener {
            mFragmentHelper.hide(dialog)
        }
        mFragmentHelper.show(dialog)
    }

    override fun applyNavigationBarInsets() {}


    private fun cleanVoiceRoomPositionHot() {
        voiceChatHelper.cleanAllMicHot()
    }

    private fun showClearMsgDialog() {
        ConfirmCancelDialog().setContent(getString(R.string.dating_setting_clear_msg_dialog_tips))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirm(string(CommonR.string.tv_queren))
            .setConfirmListener {
                viewModels.clearHistoryMsg()
            }.show(this)

    }

    private fun showRoomBlack() {
        val fragment = RoomBlackDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    private fun showRoomInfo() {
    }

    private fun showRListMoreGame(gameList: List<VoiceGame>) {
        val tag = DatingListMoreGameFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val fragment = DatingListMoreGameFragment().setFragmentDismissCall {
            removePanelFragment(tag)
        }
        val arguments = Bundle()
        arguments.setExtraData(BeanVoiceGameParam(gameList))
        fragment.arguments = arguments
        transaction.add(R.id.fl_voice_fragment_panel, fragment, tag)
        transaction.commitAllowingStateLoss()
    }

    private fun shareVoiceRoom() {
        // Without room info nothing is shared. Type 1 rooms need a cover to be forwarded. Other
        // rooms with joinPerm 2 fetch a share token first; the rest forward with a fixed token
        // string.
        with(VoiceChatHelper.getInstance().info ?: return) {
            if (VoiceChatHelper.getInstance().voiceRoomType == 1) {
                AroHelper.Message.goForward(
                    BeanForwardVoiceRoom(
                        VoiceChatHelper.getInstance().voiceChatId,
                        this.cover ?: return,
                        this.name
                    )
                )
            } else {
                if (this.joinPerm == 2) {
                    mLaunch { shareVoiceRoomBlock() }
                } else {
                    AroHelper.Message.goForward(
                        BeanForwardDatingRoom(
                            VoiceChatHelper.getInstance().voiceChatId,
                            this.cover ?: "",
                            this.name,
                            this.type,
                            "111",
                        )
                    )
                }
            }
        }
    }

    private fun syncGameStatus() {
    }

    private fun showDatingInfoDialog() {
        // Room info goes in as a serializable argument only when the helper has it.
        val fragment = DatingRoomInfoDialog().backToRoomInfoDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        val extras = Bundle()
        VoiceChatHelper.getInstance().info?.let {
            extras.putSerializable("params_room_info", it)
        }
        fragment.arguments = extras
        mFragmentHelper.show(fragment)
    }

    /**
     * 房间资料
     */
    private fun showDatingDataDialog() {
        // Opens the room data panel on the network check alone, with empty arguments.
        if (!NetworkUtils.isConnected()) {
            string(CommonR.string.network_error).toastShort()
            return
        }
        val tag = DatingRoomDataDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        val fragment = DatingRoomDataDialog().setFragmentDismissCall {
            removePanelFragment(tag)
        }.backToRoomInfoDialog()
        val extras = Bundle()
        fragment.arguments = extras
        transaction.add(R.id.fl_voice_fragment_panel, fragment, tag)
        transaction.commit()
    }

    private fun showPersonalProfileDialog(userId: Long, userInfo: BeanUserInfo? = null) {
        if (!NetworkUtils.isConnected()) {
            toast(CommonR.string.network_error)
            return
        }
        val fragment = VoiceRoomPersonalProfileDialog()
        val extras = Bundle()
        extras.withId(userId)
        extras.withData(userInfo)
        fragment.arguments = extras
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        fragment.setActionCallback { code, info ->
            when (code) {
                // Action 264 opens the gift panel for that user. Action 256 closes the rank panel
                // and all games, then adds a mention to the input after 300 ms.
                264 -> {
                    showGiftDialog(info)
                }

                256 -> {
                    val tag = VoiceRankDialog::class.java.name
                    removePanelFragment(tag)
                    AroHelper.Games.getGamesService().closeAllGame()
                    lifecycleScope.launch { showPersonalProfileBlock(info) }
                }
            }
        }
        mFragmentHelper.show(fragment)
    }

    /*****************************
     * *************** start Dialog管理*******************
     *****************************/
    internal fun showInviteUpMicDialog(indexPos: Long) {
        val fragment = InviteVoiceMicDialog()
        val argument = Bundle()
        argument.withId(indexPos)
        fragment.arguments = argument
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    internal fun showInviteUpGuestMicDialog(guestPos: Int) {
        val fragment = InviteUpGuestMicDialog()
        val argument = Bundle()
        argument.withId(guestPos)
        fragment.arguments = argument
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }


    private fun showVoiceRoomAnnouncementEditDialog() {
        val fragment = VoiceRoomEditAnnouncementDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
            // Closing the announcement editor returns to the room data panel.
            showDatingDataDialog()
        }
        mFragmentHelper.show(fragment)
    }


    /*****************************
     * *************** end Dialog管理*******************
     *****************************/

    /**
     * 切换麦克风状态
     */
    override fun changeMicrophoneState() {

        viewModels.changeMicrophoneState()

    }

    /**
     * 切换抱麦状态
     */
    override fun changeWheatState() {

        viewModels.changeWheatState()
    }


    override fun showSoftInput() {
        binding.viewInput.showSoftInput()
    }

    override fun showApplyUpMicDialog() {
        // The message module's fragment is cast to a panel fragment; on dismiss the bottom bar is
        // refreshed.
        val fragment = ProHelper.message.messageDialogFragment as BasePanelFragment<*>
        fragment.setDismissListener {
            binding.ltBottom.refreshViewState()
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    override fun setSpeakerMute() {
        voiceChatHelper.updateRoomSpeaker()
    }


    /**
     * Both helpers do nothing while finishing or when no fragment has the tag; hide keeps the
     * fragment, remove drops it.
     */
    private fun hidePanelFragment(panelFragment: String) {
        if (isFinishing) return
        supportFragmentManager.findFragmentByTag(panelFragment)?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(it)
            transaction.commitAllowingStateLoss()
        }
    }

    fun removePanelFragment(panelFragment: String) {
        if (isFinishing) return
        supportFragmentManager.findFragmentByTag(panelFragment)?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If back did not finish at once, it is checked again after 100 ms on the main thread; the
        // floating window shows only if the activity is finishing.
        checkIsFinishing()
    }

    private fun checkIsFinishing() {
        Mloger.D("checkIsFinishing ${isFinishing}")
        if (isFinishing) {
            showFloat()
        } else {
            mLaunch {
                delay(100)
                withContext(mMain) {
                    if (isFinishing) {
                        showFloat()
                    }
                }
            }
        }
    }

    internal fun showFloat() {
        VoiceChatFloatHelper.init()
        VoiceChatFloatHelper.show()
    }

    private fun closeKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun requestPermission(back: (Boolean) -> Unit) {
        // Asks for RECORD_AUDIO; the callback wrapper passes the grant result to back.
        mPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO), RequestPermissionCallback(back, this))
    }

    private suspend fun initObservePersonalProfile(userId: Long?) {
        binding.viewInput.hideSoftInput()
        delay(100)
        showPersonalProfileDialog(userId!!)
    }

    private suspend fun initObserveInviteUpMic(pair: Pair<Long, Int>) {
        binding.viewInput.hideSoftInput()
        mDelay(500)

        // A second value of -2 opens the guest-seat invite and passes -2 as its position;
        // otherwise the first value is the seat index.
        if (pair.second == -2) {
            showInviteUpGuestMicDialog(pair.second)
        } else {
            showInviteUpMicDialog(pair.first)
        }
    }

    private suspend fun initObserveChangeRoom() {
        delay(300)

        withContext(Dispatchers.Main) {
            viewModels.getBanner()
        }
    }

    private suspend fun initObserveVoiceChatGift(moMessage: MOMessage) {
        // Only GROUP_GIFT_V2 messages are handled; an empty or unparsable body is dropped.
        if (moMessage.msgType != MOMessageType.GROUP_GIFT_V2) {
            return
        }
        val content = moMessage.content
        val gson = Gson()
        val beanVoiceGift: BeanVoiceGift? =
            if (!TextUtils.isEmpty(content)) {
                try {
                    gson.fromJson<BeanVoiceGift>(
                        content,
                        object :
                            TypeToken<BeanVoiceGift>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        val gift = beanVoiceGift ?: return
        Mloger.D("收到礼物消息   " + moMessage.content)
        // 加消息界面显示
        val count = gift.num
        val giftInfo = gift.gift
        val type = gift.giveType
        val uid = moMessage.from
        val order = gift.order
        // 礼物特效
        val bglView: BarrageGroupLayout = binding.bglView
        val coGift =
            MOMsgGift(
                giftInfo,
                type,
                count,
                0,
                uid,
                order,
                0,
                gift.micUsers
            )
        coGift.fromUser = uid
        coGift.beanVoiceGift = gift
        val i: Int = voiceChatHelper.topWeekThree
            .indexOfFirst {
                it.userId == uid
            }
        // Weekly rank of the sender: index 0 becomes roomTop 1, and a sender not in the list gets
        // null.
        val rank = if (i == -1) null else i
        coGift.roomTop = rank?.plus(1)
        // The barrage entry is pushed every time; effects below depend on the special-effect
        // setting.
        bglView.push(coGift)
        val isGiftSpecialEffect = voiceChatHelper.isGiftSpecialEffect
        Mloger.d("isGiftSpecialEffect status is $isGiftSpecialEffect")
        // 播放礼物特效
        if (isGiftSpecialEffect) {
            // The combo task is queued for every gift when effects are on; static gifts fly
            // through the normal queue, and the rest go to the main effect queue.
            giftPlayQueue?.addComBoGiftTask(moMessage)
            // 普通静态礼物特效直接播放展示即可，不需要走底层播放特效
            if (gift.gift?.format == GiftFormat.gf_static.value) {
                normalGiftPlayQueue?.push(gift.micUsers, giftInfo, count)
            } else {
                giftPlayQueue?.addGiftTask(moMessage)
            }
        }
    }

    private suspend fun initObserveJoinRoom(item: BeanPropsItem, isCombo: Boolean, moMessage: MOMessage) {
        // Waits one second, then queues the vehicle only if effects are on and no combo was
        // showing at join time.
        delay(1000)
        val vehicle = item.vehicle
        if (vehicle != null) {
            val isVehicleSpecialEffect = voiceChatHelper.isVehicleSpecialEffect
            if (isVehicleSpecialEffect && !isCombo) {
                giftPlayQueue?.push(
                    VehicleTask(
                        moMessage.from,
                        vehicle,
                        moMessage.timestamp
                    )
                )
            }
        }

        FDChecker.checkCurrentFdMax()
    }

    private suspend fun initObserveAllMicGift() {
        delay(300)
        withContext(context = Dispatchers.Main) {
            showGiftDialog()
        }
    }

    private suspend fun initObserveUserGift(user: BeanUserInfo) {
        delay(300)
        withContext(context = Dispatchers.Main) {
            showGiftDialog(user)
        }
    }

    private suspend fun initObserveWheel(data: GameWheelProgressData) {
        // Updates every gt 1 entry with id 6 and then re-emits the list once.
        VoiceChatHelper.getInstance().totalGameList?.games?.forEach {
            if (it.gt == 1 && it.id == 6) {
                it.ext = data.toJson()
            }
        }
        viewModels.handleGameList(VoiceChatHelper.getInstance().totalGameList)
    }

    /**首先隐藏键盘，延迟100毫秒后，弹出主页*/
    private suspend fun initObserveUserProfile(userId: Long) {
        binding.viewInput.hideSoftInput()
        delay(100)
        showPersonalProfileDialog(userId)
    }

    /**首先隐藏键盘，延迟100毫秒后，弹出主页*/
    private suspend fun initObserveEventProfile(userId: Long) {
        binding.viewInput.hideSoftInput()
        delay(100)
        showPersonalProfileDialog(userId)
    }

    private suspend fun initObservePkShow(game: VoiceGame) {
        binding.viewInput.hideSoftInput()
        delay(100)
        showNativeGames(game.url, game.rule, ext = game.ext)
    }

    private suspend fun initObservePk2Create(game: VoiceGame, params: BeanPk2ExtParams) {
        delay(400)
        withContext(Dispatchers.Main) {
            showPk2CreateDialog(game.url, params.inviteInfo)
        }
    }

    private suspend fun showPersonalProfileBlock(info: BeanUserInfo) {
        delay(300)
        // The 300 ms pause runs on the caller's context; only the mention is added on mMain.
        withContext(mMain) {
            addMentionToInput(info)
        }
    }

    private suspend fun shareVoiceRoom(roomInfo: BeanVoiceChatInfo) {
        // The share-token request goes through httpFlow; the result is handled on the main thread,
        // and a failed or empty reply shows the network toast.
        httpFlow {
            DatingSocketApi.getDatingRoomShareToken(roomInfo.id)
        }.next {
            withContext(Dispatchers.Main) {
                if (it.ok && it.data != null) {
                    AroHelper.Message.goForward(
                        BeanForwardDatingRoom(
                            VoiceChatHelper.instance.voiceChatId,
                            roomInfo.cover ?: "",
                            roomInfo.name,
                            roomInfo.type,
                            it.data!!.token
                        )
                    )
                } else {
                    toast(CommonR.string.network_error)
                }
            }
        }
    }

    private suspend fun onItemActionTask(position: Int) {
        binding.viewInput.hideSoftInput()
        delay(100)
        // The position indexes the adapter's data; the sender of that message gets the profile.
        val from = (msgAdapter.datas[position] as BaseMessageItem).imMessage.from
        showPersonalProfileDialog(from)
    }

    /**
     * Each UI state is passed to onUIStateChange.
     */
    private fun initObserveUiState(): Observer<VoiceChatUIState> = Observer { state ->
        onUIStateChange(state)
    }

    /**
     * 礼物状态改变了
     * Passes each state change to the activity unchanged.
     */
    private fun initObserveGiftState(): Observer<GiftState> = Observer { giftState ->
        onGiftStateChange(giftState)
    }

    private suspend fun BeanVoiceChatInfo.shareVoiceRoomBlock() {
        shareVoiceRoom(this)
    }

    /**
     * 预加载单张背景图，加载结束(成功或失败)后回调；没有图时直接回调
     */
    private fun loadSingleBg(url: String?, onLoaded: () -> Unit) {
        // With no URL the callback runs at once. Otherwise it runs after Glide loads or fails; a
        // cleared load does not call it.
        if (url.isNullOrEmpty()) {
            onLoaded()
            return
        }
        Glide.with(this).load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    onLoaded()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Mloger.e("loadSingleBg fail $url")
                    onLoaded()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
