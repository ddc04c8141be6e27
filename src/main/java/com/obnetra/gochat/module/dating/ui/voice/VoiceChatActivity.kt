package com.obnetra.gochat.module.dating.ui.voice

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

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct, IVoiceRoomAudioPermission {
    private var entryPlayQueue: EntryPlayQueue? = null
    var normalGiftPlayQueue: NormalGiftPlayQueue? = null
    var giftPlayQueue: com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2? = null

    internal val voiceChatHelper: com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper = com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper.Companion.instance
    private val mPermissionLauncher by lazy { com.obnetra.gochat.lib.utils.PermissionLauncher() }

    private var isFonts = true

    /**
     * The fragment tag is the fully qualified class name of VoiceRoomNormalFragment.
     */
    private val voiceRoomFragmentTag = VoiceRoomNormalFragment::class.java.name

    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null

    /**
     * The observer is registered on first access, so the helper only follows the lifecycle once
     * something uses it.
     */
    private val mFragmentHelper by lazy { com.obnetra.gochat.lib.common.utils.FragmentHelper(this, R.id.fl_voice_fragment_panel).also { lifecycle.addObserver(it) } }

    private val redWorldFloatQueue by lazy { RoomFloatQueue().also { lifecycle.addObserver(it) } }

    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? = null

    /**
     * The list is taken on first access. If the helper is still null then, the adapter gets its
     * own empty list that the helper does not share.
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
     * Bounded to 10 entries. Offering an eleventh fails while the queue is full.
     */
    private val viewList = LinkedBlockingQueue<RoomLuckGiftView>(10)

    private val rvViewLocation = IntArray(2)

    private var gamiListScroll = false
    private var isEnterDealMulPk2 = false
    private var isEntryDealPk2GoingDialog = false

    private var pendingInitVoiceRoomTypeView = false
    private val voiceRoomTypeLogTag = "VoiceRoomTypeView"
    private val micFragmentLogTag = "MicFragmentTrace"

    override fun initUI() {
        FloatingScreenManager.getInstance().onInRoomViewChanged(true)
        mPermissionLauncher.registerPermission(this)
        keepScreenOn()
        KeepAliveManager.start(this)
        initSystemBars()
        // The status bar is transparent and content draws beneath it, so the gift view is pushed
        // down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.avGift)
        adaptBottomForNavigationBar()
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
            initMessageRecyclerView()
            getRecycleViewLocation()
            initRed()
            checkBoxGet()
            // Gift and family setup start at least one second after the steps above, all in the
            // same coroutine.
            delay(1000)
            initGift()
            initFamily()
        }

    }

    /**
     * 状态栏 / 导航栏沉浸式。
     */
    private fun initSystemBars() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
        // This window flag only exists from API 29. Turning it off stops the system drawing a
        // contrast scrim over the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }


    private var bottomViewBaseBottomMargin = 0
    private var gameAreaBaseBottomMargin = 0
    private var giftComboBaseBottomMargin = 0

    /**
     * 底部控件的下边距在原有基础上叠加导航栏高度。
     */
    private fun adaptBottomForNavigationBar() {
        // Base margins are read once, before the listener exists, so that each inset dispatch sets
        // base plus nav height instead of adding to an already enlarged margin. A view without
        // margin params gets a base of 0.
        bottomViewBaseBottomMargin = (binding.ltBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        gameAreaBaseBottomMargin = (binding.flGame.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        giftComboBaseBottomMargin = (binding.cusGiftComboView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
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
        // Asks for an insets pass now, so the listener also runs if insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(binding.rlRoot)
    }

    private fun initFamily() {
        val f = voiceChatHelper.getFamily()
        // The badge shows only when a family exists and its account is non-empty. Otherwise it is
        // hidden, so an earlier badge does not stay on screen.
        if (f != null && !f.account.isNullOrEmpty()) {
            binding.familyLevelBadge.visible()
            binding.familyLevelBadge.setSizeType(com.obnetra.gochat.lib.common.badge.UniversalBadge.SizeType.normal)
            binding.familyLevelBadge.setFamilyInfo(f)
        } else {
            binding.familyLevelBadge.gone()
        }
    }
}
