/*
 * A profile header built on RelativeLayout that shows a user's avatar, nickname, ID, badges,
 * level, honor medals, self-introduction and game-ranking row, and reports taps to one callback as
 * TYPE_CLICK_* codes. setUserProfile is the main entry. It converts the profile to user info,
 * stores the family, fills the basic views, starts an async pk query and fills the medal list and
 * extra panel. preloadSpan fills the fields mFamily, nobleIcon, medalsIcon and number, and a later
 * pre-draw callback reads them to build the inline span row on ubVip. adjustAvatarPosition
 * switches the layout variant, and is reached from setFrame or loadMagicCardFormProp.
 */
package com.valtador.uikit.ui.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameStandings
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.extend.getUseHonorMedals
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.uikit.R
import com.valtador.uikit.databinding.ViewUserProfileBinding
import com.valtador.uikit.ui.adpter.HonorMedalAdapter
import com.valtador.uikit.ui.level.SimpleTouchDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The has_extra_view and is_dialog XML attributes from attrs are read once in init, so changing
 * them later has no effect.
 */
class UserProfileView constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Receives one of the TYPE_CLICK_* codes. It is read when the tap happens, so setClickListener
     * can be called before or after the data setters.
     */
    private var mClickListener: ((Int) -> Unit)? = null
    /**
     * Set in setUserProfile and read later by the deferred span builder in preloadSpan, which
     * appends the family name and level.
     */
    internal var mFamily: BeanFamily? = null
    /**
     * A snapshot of tvGoodNumber drawn to a bitmap, so the ID can be placed as an image in the
     * ubVip span row.
     */
    internal var number: Bitmap? = null
    /**
     * Set to null at the start of every preloadSpan, so a previous user's icon is never shown for
     * a user without noble data.
     */
    internal var nobleIcon: Bitmap? = null
    /**
     * Stays null when the user has no medals, and is otherwise a fresh list in medal order. Any
     * medal whose image fails to load is left out.
     */
    internal var medalsIcon: ArrayList<Bitmap>? = null

    /**
     * Only controls the copy-on-tap of tvGoodNumber. It is true by default and changed through
     * setIsClick.
     */
    private var isClick: Boolean = true
    /**
     * Defaults to true. It hides upevExtra and skips several calls into it (profile data, extra
     * position, animation refresh and stop), and it picks a 10 or 40 top margin in layout variant
     * 2.
     */
    private var havExtraView = true

    /**
     * Created on first access, which is the adapter assignment in initRecyclerView.
     */
    private val mMedalAdapter: HonorMedalAdapter by lazy {
        HonorMedalAdapter()
    }

    /**
     * Codes passed to mClickListener. The values are arbitrary but must stay distinct, because the
     * receiver switches on them.
     */
    companion object {
        const val TYPE_CLICK_AVATAR = 256
        const val TYPE_CLICK_CHARM = 257
        const val TYPE_CLICK_WEALTH = 258
        const val TYPE_CLICK_VIP = 259
        const val TYPE_CLICK_AUCTION = 260
        const val TYPE_CLICK_MANAGER = 261
        const val TYPE_CLICK_COUPLE_AVATAR = 262
        const val TYPE_CLICK_MEDAL = 263
        const val TYPE_CLICK_LIKE = 264
        const val TYPE_CLICK_INTRODUCTION = 265
    }

    /**
     * Inflating with this as the root attaches the layout to the view. The binding must be
     * declared above init, since property initializers and init blocks run in the order they are
     * written.
     */
    internal val binding = ViewUserProfileBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_user_profile, this)
    )

    /**
     * This declaration sits above init. Its false default is assigned first and then replaced by
     * the attribute value; if it were moved below init, it would reset the attribute.
     */
    private var isDialog = false

    init {
        // The TypedArray is recycled straight after the two booleans are read, so nothing may read
        // from typeArray after recycle.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.UserProfileView)
        havExtraView = typeArray.getBoolean(R.styleable.UserProfileView_has_extra_view, true)
        isDialog = typeArray.getBoolean(R.styleable.UserProfileView_is_dialog, false)
        typeArray.recycle()
        binding.upevExtra.visibleOrGone(havExtraView)
        // The tap copies the visible ID text and shows a toast, but only while isClick is true.
        binding.tvGoodNumber.setOnDebouncedClickListener {
            if (isClick) {
                ToastUtils.showShort(com.obnetra.gochat.lib.common.R.string.common_wx_copyed)
                ClipboardUtils.copyText(binding.tvGoodNumber.textView.text.toString())
            }
        }
        // The avatar and the nickname both report TYPE_CLICK_AVATAR, so the receiver cannot tell
        // them apart.
        binding.qivUserAvatarDecoration.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_AVATAR)
        }
        binding.tvUserNickname.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_AVATAR)
        }

        binding.tvSetManager.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_MANAGER)
        }

        binding.tvAuctionRecord.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_AUCTION)
        }
        binding.qivCpAvatarDecoration.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_COUPLE_AVATAR)
        }

        binding.upevExtra.setMedalClick {
            mClickListener?.invoke(TYPE_CLICK_MEDAL)
        }

        binding.upevExtra.setLikeClick {
            mClickListener?.invoke(TYPE_CLICK_LIKE)
        }

        // This must run after isDialog is read above, because initRecyclerView decides from it
        // whether to cap the medal grid height.
        initRecyclerView()
        // 延迟扩大等级控件的点击区域
        binding.clvLevel.postDelayed({
            // Any exception from installing the delegate is swallowed, so a failure only leaves
            // the level view with its normal touch area.
            runCatching {
                setLevelClipTouchDelegate()
            }
        }, 1000)

    }

    /**
     * Builds the level view's hit rectangle in its parent's coordinates and extends it upward.
     * Taps on the parent inside that larger area are then routed to clvLevel.
     */
    private fun setLevelClipTouchDelegate() {
        // If the view was detached during the one-second delay, no delegate is installed.
        if (!isAttachedToWindow) return
        // Posting waits for a layout pass, so getHitRect returns real bounds rather than zeros.
        binding.clvLevel.post {

            val rect = Rect().apply {
                binding.clvLevel.getHitRect(this)
            }
            // Only the top edge moves, by a raw 300 pixels. For example, a hit rect of top 400 and
            // bottom 460 becomes top 100 and bottom 460.
            rect.top -= 300

            Mloger.D("hint rect2 :$rect")

            val level_Delegate = SimpleTouchDelegate(rect, binding.clvLevel)

            binding.clvLevel.isClickable = true

            // A ViewGroup holds a single touchDelegate, so this replaces any delegate the parent
            // already had.
            val parent = binding.clvLevel.parent
            if (parent is ViewGroup) {
                parent.isClickable = true
                parent.touchDelegate = level_Delegate
            }
        }
    }

    /**
     * The flexbox manager wraps medals onto new rows from the start edge, instead of scrolling
     * them sideways in one line.
     */
    private fun initRecyclerView() {
        binding.rvMulMelda.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = mMedalAdapter
            if (isDialog) setMulMedalMaxHeight()
        }
    }

    /**
     * 小屏幕机型需要限制多勋章大小
     */
    private fun setMulMedalMaxHeight() {
        // The threshold and the chosen value both go through ppx(). For example, on a screen
        // shorter than 712.ppx() the cap is 165.ppx(); otherwise it is 260.ppx().
        val height = if (ScreenUtils.getScreenHeight() < 712.ppx()) {
            165
        } else {
            260
        }.ppx()
        binding.clMulMedal.run {
            // The ConstraintSet copies the current constraints of clMulMedal and changes only the
            // max height of rv_mul_melda before applying them back.
            val cs = ConstraintSet()
            cs.clone(this)
            cs.constrainMaxHeight(R.id.rv_mul_melda, height)
            cs.applyTo(this)
        }
    }

    /**
     * A null profile is ignored, so all views keep their previous data.
     */
    fun setUserProfile(profile: BeanProfileByDefined?) {
        profile?.let {
            val user = profile.toUserInfo()
            // mFamily is stored before setBasicInfo, because the span row built there reads it.
            mFamily = profile.family
            setFamilyInfo(profile.family)
            setUserId(user)
            setBasicInfo(user)
            getPk2Info(user.id)
            if (havExtraView)
                binding.upevExtra.setUserProfileExtra(it)

            // Replaces the whole medal list with the honor medals currently in use.
            mMedalAdapter.setList(profile.getUseHonorMedals())

            binding.clvLevel.setLevelData(profile)
        }
    }

    /**
     * Fetches only the two pk fields for this one user, then shows the ranking row only if there
     * is a latest result. Every failure path hides the row.
     */
    private fun getPk2Info(userId: Long) = mLaunch {
        val result = ProHelper.mine.queryPersonalProfileByDefined(
            listOf(userId),
            listOf(
                ProfileDefinedField.FIELD_Game_pk2.field,
                ProfileDefinedField.FIELD_Game_mul_pk2.field
            ),
            false,
            ProfileSource.ROOM.source
        )

        // The views are touched only after switching to the main dispatcher.
        withContext(Dispatchers.Main) {
            if (result.ok && result.data != null) {
                val profile = result.data?.profiles?.get(userId)
                // There is no entry for this userId in the returned map, so the row is hidden.
                if (profile == null) binding.rlPk2Info.gone()
                profile?.let {
                    if (profile.pk != null || profile.multiplayerPk != null) { // 有拉过排行榜
                        // Example: pk is present with latestPk null and multiplayerPk is null, so
                        // the row is hidden. If either latest result is present, the row is shown.
                        if (profile.pk?.latestPk == null && profile.multiplayerPk?.lastPk == null) { //有拉过排行榜,但无数据就隐藏
                            binding.rlPk2Info.gone()
                        } else {
                            binding.rlPk2Info.visible()
                        }
                    } else {
                        binding.rlPk2Info.gone()
                    }

                    // Mirrors the arrow for right-to-left languages. Nothing resets it to zero.
                    if (LanguageHelper.isRtl()) binding.ivPk2Right.rotationY = 180f

                    // The value and the click only come from pk. A row shown only because of
                    // multiplayerPk has its text and listener cleared.
                    if (profile.pk != null) {
                        binding.tvPk2Values.text = GoChatUtlis.cutQian(profile.pk!!.value)
                        binding.rlPk2Info.setOnDebouncedClickListener {
                            // Writes the requested userId onto the profile object before passing
                            // it to the ranking dialog.
                            profile.id = userId
                            AroHelper.Games.gamesService.showPk2MineRankDialog(context, profile)
                        }
                    } else {
                        binding.tvPk2Values.text = ""
                        binding.rlPk2Info.setOnClickListener(null)
                    }
                }
            } else {
                binding.rlPk2Info.gone()
            }
        }
    }

    fun setFamilyInfo(family: BeanFamily?) {
        family?.id
    }


    /**
     * Nothing happens for a null frame; otherwise the frame's prop is looked up and its position
     * applied.
     */
    fun setFrame(cardItem: BeanAvatarFrame?) {
        cardItem?.apply {
            syncProp(cardItem.id.toLong())
        }
    }

    /**
     * Applies the position already held in propInfo, without the lookup that syncProp performs. A
     * null propInfo does nothing.
     */
    fun loadMagicCardFormProp(propInfo: BeanPropsReply?, info: BeanAvatarFrame?) {
        propInfo?.run {
            adjustAvatarPosition(position)
        }
    }

    /**
     * The prop is delivered through a callback, and a null item changes nothing.
     */
    private fun syncProp(
        propId: Long
    ) = mLaunch {
        ProHelper.prop.getAsyncPropItem(propId) {
            it?.run {
                // Layout params may only be changed on the main thread, so the position is applied
                // from there.
                mLaunch(mMain) {
                    adjustAvatarPosition(position)
                }
            }
        }
    }

    /**
     * Only positions 1 and 2 change anything. Rules are only added and never removed, so a later
     * call adds to the earlier layout and does not undo it.
     */
    internal fun adjustAvatarPosition(position: Int) {
        when (position) {
            1 -> {
                // Position 1 moves only the VIP badge, placing it at the start edge under the
                // nickname.
                val vipParams = binding.ubVip.layoutParams as LayoutParams
                vipParams.addRule(ALIGN_PARENT_START)
                vipParams.addRule(BELOW, R.id.ll_nickname)
                binding.ubVip.layoutParams = vipParams
            }

            // Position 2 centers the avatar container, nickname, ID and VIP badge horizontally,
            // and pushes the avatar and pk row down with fixed margins.
            2 -> {
                val clDressUpParams = binding.clAvatarContainer.layoutParams as LayoutParams
                clDressUpParams.addRule(CENTER_HORIZONTAL)
                clDressUpParams.topMargin = 78.ppx()
                binding.clAvatarContainer.layoutParams = clDressUpParams

                // nickname
                val llNicknameParams = binding.llNicknameContainer.layoutParams as LayoutParams
                llNicknameParams.addRule(CENTER_HORIZONTAL)
                binding.llNicknameContainer.layoutParams = llNicknameParams

                // rlGoodNumber
                val goodNumberParams = binding.rlGoodNumber.layoutParams as LayoutParams
                goodNumberParams.addRule(CENTER_HORIZONTAL)
                goodNumberParams.addRule(BELOW, R.id.ll_nickname)
                binding.rlGoodNumber.layoutParams = goodNumberParams

                // vip
                val vipParams = binding.ubVip.layoutParams as LayoutParams
                vipParams.addRule(CENTER_HORIZONTAL)
                vipParams.addRule(BELOW, R.id.ll_nickname)
                binding.ubVip.layoutParams = vipParams

                val rlRootParams =
                    binding.rlRoot.layoutParams as ConstraintLayout.LayoutParams
                // A smaller top margin is used when the extra panel is present, since that panel
                // occupies space.
                rlRootParams.topMargin = if (havExtraView) 10.ppx() else 40.ppx()
                binding.rlRoot.layoutParams = rlRootParams

                val params = binding.rlPk2Info.layoutParams as MarginLayoutParams
                params.topMargin = 86.ppx()
                binding.rlPk2Info.layoutParams = params
                if (havExtraView)
                    binding.upevExtra.setExtraDataPosition(position)
            }
        }
    }

    /**
     * A null user hides the couple avatar and its animation. The border, avatar load and
     * long-click are still applied.
     */
    fun setCoupleInfo(user: CoupleRankUser?) {
        binding.qivCpAvatarDecoration.visibleOrGone(user != null)
        binding.lavCpAnim.visibleOrGone(user != null)
        binding.qivCpAvatarDecoration.avatarView.borderWidth = 1f.ppx()
        binding.qivCpAvatarDecoration.avatarView.borderColor =
            color(com.obnetra.lib_track.R.color.white)
        binding.qivCpAvatarDecoration.loadAvatarAndPendant(user)
        binding.lavCpAnim.visibleOrGone(user != null)
        // A long press opens the super-manager dialog with the couple's nickname and userId, both
        // null when no user was given.
        binding.qivCpAvatarDecoration.setOnLongClickListener {
            SuperManagerOpDialog.show(user?.nickname, user?.userId)
            true
        }
    }

    /**
     * Only affects the plain tap on tvGoodNumber; the copy click inside the ubVip span does not
     * read it.
     */
    fun setIsClick(click: Boolean) {
        isClick = click
    }

    fun refreshUserCountry(user: BeanUserInfo?) {
        binding.ubUserGender.setUserInfo(user)
    }

    fun refreshLikeNum(gameItem: BeanGameStandings?) {
        binding.upevExtra.refreshLikeNum(gameItem)
    }

    fun setClickListener(click: (Int) -> Unit) {
        mClickListener = click
    }

    /**
     * Fills the avatar, nickname, badges, rookie badge and guild logo, then builds the span row. A
     * long press on the avatar or the nickname opens the super-manager dialog for this user.
     */
    fun setBasicInfo(user: BeanUserInfo) {
        binding.qivUserAvatarDecoration.avatarView.borderColor =
            color(com.obnetra.lib_track.R.color.white)
        binding.qivUserAvatarDecoration.avatarView.borderWidth = 1.5f.ppx()
        binding.qivUserAvatarDecoration.loadAvatarAndPendant(user)
        binding.tvUserNickname.setNicknameText(user)
        binding.ubUserGender.setBadges(intArrayOf(1, 8))
        binding.ubUserGender.setUserInfo(user)
        binding.rookieBadge.loadBadge(user.newUserMedalInfo, 20.ppx())
        binding.unionBadge.loadUnion(user.guildLogoInfo, 20.ppx())
        preloadSpan(context, user)
        binding.qivUserAvatarDecoration.setOnLongClickListener {
            SuperManagerOpDialog.show(user.nickname, user.id)
            true
        }
        binding.tvUserNickname.setOnLongClickListener {
            SuperManagerOpDialog.show(user.nickname, user.id)
            true
        }
    }

    /**
     * Loads the noble icon and up to a noble-dependent number of medal images, each loaded in
     * turn, into fields. After the ID view is laid out, it builds ubVip's text from these in this
     * order: the ID image, the family name, the noble icon, then the medals.
     */
    fun preloadSpan(
        context: Context,

        user: BeanUserInfo,
    ) {
        // SpanUtils bound to ubVip, so the final create() call sets the text on that view.
        val ss = SpanUtils.with(binding.ubVip)
        runCatching {
            nobleIcon = null
            user.noble?.id?.let { nob ->
                UniversalBadgeUtils.getNobleIcon(nob)?.takeIf { it.isNotEmpty() }?.also { icon ->
                    nobleIcon = mRunBlocking(mIO) {
                        ImageLoader.default.getUrlBitmapMin(icon, 35.ppx(), 16.ppx())
                    }
                }
            }
        }.onFailure { Mloger.printErrStackTrace(it, "贵族") }

        medalsIcon = null
        user.medals?.also { medals ->
            medalsIcon = ArrayList()
            // take returns every medal when the noble limit is larger than the list. For example,
            // 5 medals with a limit of 3 keep the first 3.
            medals.take(GoChatUtlis.getMedalCountByNobleId(user.noble?.id)).forEach { m ->
                runCatching {
                    mRunBlocking(mIO) {
                        val info = ProHelper.medal.getMedalInfo(m.id)
                        // Medals whose type4 is 2 use the long image for their level; all others
                        // use the active image.
                        val img =
                            if (info?.type4 == 2) info.getLvContent(level = m.lv)?.imgLong else info.getLvContent(
                                level = m.lv
                            )?.imgActive
                        img?.takeIf { it.isNotEmpty() }?.let { url ->
                            ImageLoader.default.getUrlBitmapMin(url, 18.ppx())
                        }
                    }?.also {
                        medalsIcon?.add(it)
                    }
                }.onFailure { Mloger.printErrStackTrace(it, "勋章") }
            }
        }

        runCatching {
            // Waiting for pre-draw and then posting makes sure tvGoodNumber has been measured
            // before it is drawn to a bitmap.
            binding.tvGoodNumber.doOnPreDraw {
                binding.tvGoodNumber.post {
                    // Bitmap.createBitmap throws for a zero width or height, so an unmeasured or
                    // hidden ID view produces no span row at all.
                    if (binding.tvGoodNumber.width > 0 && binding.tvGoodNumber.height > 0) {
                        val bitmap = Bitmap.createBitmap(
                            binding.tvGoodNumber.width, binding.tvGoodNumber.height, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        // The white fill goes behind the view's own drawing, so transparent areas
                        // come out white in the ID image.
                        canvas.drawColor(Color.WHITE)
                        binding.tvGoodNumber.draw(canvas)
                        number = bitmap
                        number?.let {
                            val color = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50)
                            // Tapping the ID image copies the current ID text and shows the same
                            // toast as a plain tap.
                            ss.appendSpace(2.ppx()).appendImage(it, ImageSpan.ALIGN_CENTER)
                                .setClickSpan(color, false) {
                                    ToastUtils.showShort(com.obnetra.gochat.lib.common.R.string.common_wx_copyed)
                                    ClipboardUtils.copyText(binding.tvGoodNumber.textView.text.toString())
                                }
                        }

                        mFamily?.name?.also { familyName ->
                            val level = mFamily?.level?.level ?: 0
                            ss.appendSpace(2.ppx()).append(familyName)
                                .setSpans(FamilyNameSpan(context, level))
                        }
                        nobleIcon?.also {
                            ss.appendSpace(2.ppx())
                                .appendImage(it, ImageSpan.ALIGN_CENTER)
                        }

                        medalsIcon?.forEach {
                            ss.appendImage(it, ImageSpan.ALIGN_CENTER)
                        }
                        // Nothing is appended before the ID image, so every rebuild starts a new
                        // row and does not add to an old one.
                        ss.create()
                    }
                }
            }
        }.onFailure { Mloger.printErrStackTrace(it, "id") }
    }

    /**
     * Maps a one-based level to a list index, and treats zero or a negative level as the first
     * entry. For example, level 3 gives index 2, the third entry; if the list has fewer entries,
     * or the reply or its list is null, the result is null.
     */
    internal fun BeanMedalsReply?.getLvContent(level: Int): BeanMedalLvContent? {
        val index = if (level <= 0) 0 else level - 1
        return this?.lvContent?.filterIndexed { i, _ -> index == i }?.firstOrNull()
    }

    private fun setUserId(user: BeanUserInfo) {
        binding.tvGoodNumber.setUserInfo(user)
    }

    /**
     * These two overloads only forward to the extra panel, and unlike most extra-panel calls they
     * do not check havExtraView.
     */
    fun setUserMedalInfo(medals: List<BeanUseMedal>?, nobleId: Int?) {
        binding.upevExtra.setUserMedalInfo(medals, nobleId)
    }

    fun setUserMedalInfo(medals: List<BeanUseMedal>?) {
        binding.upevExtra.setUserMedalInfo(medals)
    }

    /**
     * Rebuilds only the span row, with the medals and noble icon of the given user.
     */
    fun setUserMedalInfo(userInfo: BeanUserInfo?) {
        userInfo?.apply {
            preloadSpan(context, this)
        }
    }

    fun setManagerVisible(visible: Boolean, text: String) {
        binding.tvSetManager.visibleOrGone(visible)
        binding.tvSetManager.text = text
    }

    fun setAuctionRecordVisible(visible: Boolean) {
        binding.tvAuctionRecord.visibleOrGone(visible)
    }


    /**
     * notifyDataSetChanged rebinds every medal item, which restarts their display along with the
     * pendant animations.
     */
    fun refreshAvatarAnima() {
        binding.qivUserAvatarDecoration.refreshPendantAnim()
        binding.qivCpAvatarDecoration.refreshPendantAnim()
        mMedalAdapter.notifyDataSetChanged()
        if (havExtraView) {
            binding.upevExtra.refreshAnima()
        }
    }

    fun stopAnimation() {
        if (havExtraView) {
            binding.upevExtra.stopAnimation()
        }
    }

    /**
     * For the user's own profile the container and arrow are always shown, with defaultHint when
     * the text is empty. For others the arrow is hidden and the container is shown only when the
     * text is present.
     */
    fun setSelfIntroduction(
        introduction: String?,
        isMyself: Boolean,
        defaultHint: String = ""
    ) {
        if (isMyself) {
            binding.run {
                mineLlPersonalRecommendContainer.visible()
                ivRecommendArrow.visible()
                if (introduction.isNullOrEmpty())
                    mineTvRecommend.text = defaultHint
                else {
                    mineTvRecommend.text = introduction
                }
            }
        } else {
            binding.ivRecommendArrow.gone()
            if (!introduction.isNullOrEmpty()) {
                binding.mineLlPersonalRecommendContainer.visible()
                binding.mineTvRecommend.text = introduction
            } else {
                binding.mineLlPersonalRecommendContainer.gone()
            }
        }

        // The listener is installed on every call, whichever branch ran above.
        binding.mineLlPersonalRecommendContainer.setOnDebouncedClickListener {
            mClickListener?.invoke(TYPE_CLICK_INTRODUCTION)
        }
    }

    /**
     * A disabled view does not deliver clicks, so this turns off TYPE_CLICK_INTRODUCTION without
     * removing the listener.
     */
    fun setIntroductionClickable(clickable: Boolean) {
        binding.mineLlPersonalRecommendContainer.isEnabled = clickable
    }
}
