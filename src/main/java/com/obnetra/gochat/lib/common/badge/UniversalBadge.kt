/*
 * A ConstraintLayout that shows user badges: a gender icon, charm, wealth or game level art with
 * the number drawn over it, a country flag, a noble icon, real-person and ID icons, a text pill
 * with a background, or a row of medal images. The init block inflates the layout and hides the
 * shared image and both text views, and each setter then shows only the views it uses. The size
 * stored by setBadgeSize drives the heights, medal size and text size that every setter reads at
 * call time. So setBadgeSize must come first, because a later size change does not re-lay out
 * badges that are already set.
 */
package com.obnetra.gochat.lib.common.badge

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.LevelConfigHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.LayoutBadgeBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import org.jetbrains.anko.imageResource

/**
 * The inflated children share one image view, so calling a second image setter on the same
 * instance replaces the first badge's picture and size.
 */
class UniversalBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val none = 0// 无
        const val gender = 1// 性别
        const val charm = 2// 魅力
        const val wealth = 3// 财富
        const val idCertification = 4// 身份证认证
        const val isReal = 5// 是否真人
        const val knighthood = 6// 贵族勋章
        const val country =8// 国旗
        const val text =9//文字
        const val medal =10//勋章
        const val game =11//游戏
    }

    /**
     * *  尺寸类型
     * */
    enum class SizeType {
        small, normal, middle, big, superBig
    }


    /**
     * The constructor overwrites this default with the badgeType XML attribute, and it falls back
     * to none when that attribute is absent.
     */
    var type = gender
    /**
     * Changed only through setBadgeSize, and read through viewHeight, medalViewHeight,
     * textViewSize and the size checks in setWealth and setGame.
     */
    private var sizeType = SizeType.normal

    private lateinit var binding: LayoutBadgeBinding

    init {
        // Inflating with this view as parent attaches the layout's children, so bind can find
        // them; binding must exist before initAttr hides views through it.
        LayoutInflater.from(context).inflate(R.layout.layout_badge, this)
        binding = LayoutBadgeBinding.bind(this)
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled right after reading, so initDefault must take everything it
        // needs during this call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UniversalBadge)
        initDefault(typedArray)
        typedArray.recycle()
    }

    /**
     * * 加载默认数据
     **/
    private fun initDefault(sAttrs: TypedArray) {
        type = sAttrs.getInt(R.styleable.UniversalBadge_badgeType, UniversalBadge.none)
        binding.imgSinglePic.gone()
        binding.tvBadge.gone()
        binding.tvPicBadge.gone()

    }


    /**
     * * 加载国旗
     **/
    fun loadCountryFlag(url: String?, sizeType: SizeType = SizeType.normal) {
        // A null or empty url returns at once and leaves the image view as it was.
        if (!url.isNullOrEmpty()) {
            binding.imgSinglePic.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Invisible rather than gone keeps the sized slot in the layout while the image loads;
            // onSuccess shows it and onFail removes it.
            binding.imgSinglePic.invisible()
            val layoutParams = binding.imgSinglePic.layoutParams
            // A non-normal sizeType argument sets the height; otherwise the stored size is used.
            val flagHeight = if (sizeType == SizeType.normal) viewHeight else heightOf(sizeType)
            // Flags use a 1.3 width-to-height ratio, so a height of 16 gives a width of 20 (20.8
            // truncated by toInt).
            layoutParams.width = (flagHeight * 1.3f).toInt()
            layoutParams.height = flagHeight
            binding.imgSinglePic.layoutParams = layoutParams
            binding.imgSinglePic.load(url) {
                requestListener {
                    onSuccess {
                        binding.imgSinglePic.visible()
                    }
                    onFail{ourlException, any ->
                        binding.imgSinglePic.gone()
                    }
                }
            }
        }
    }

    /**
     * * 加载贵族勋章
     **/
    fun loadKnighthood(url: String? = "") {
        if (!url.isNullOrEmpty()) {
            binding.imgSinglePic.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.imgSinglePic.invisible()
            val layoutParams = binding.imgSinglePic.layoutParams
            // Noble icons are wide: a height of 16 gives 35 (35.2 truncated), and a superBig
            // height of 30 gives 66.
            layoutParams.width = (viewHeight * 2.2).toInt()
            layoutParams.height = viewHeight
            binding.imgSinglePic.layoutParams = layoutParams
            binding.imgSinglePic.load(url) {
                requestListener {
                    onSuccess {
                        binding.imgSinglePic.visible()
                    }
                    onFail{ourlException, any ->
                        binding.imgSinglePic.gone()
                    }
                }
            }
        }
    }

    fun loadKnighthood(noble: BeanNoble?) {
        noble?.run {
            // The noble id is mapped to an icon url, and a null noble does nothing.
            loadKnighthood(UniversalBadgeUtils.getNobleIcon(id))
        }
    }

    fun loadKnighthood(id: Int) {
        loadKnighthood(UniversalBadgeUtils.getNobleIcon(id))
    }

    /**
     * * 加载真人
     **/
    fun isRealPeople() {
        binding.imgSinglePic.visible()
        // Layout params are not touched here, so the icon keeps whatever size the last setter gave
        // the shared image view.
        binding.imgSinglePic.imageResource = R.drawable.icon_common_real_people
    }

    /**
     * * 真人红
     **/
    fun isRealPeopleRed() {
        binding.imgSinglePic.visible()
        binding.imgSinglePic.imageResource = R.drawable.icon_common_real_people_red
    }

    /**
     * * 设置性别
     **/
    fun setGender(isMale: Boolean, age: Int) {
        // 设置图片
        val layoutParams: ViewGroup.LayoutParams = binding.imgSinglePic.layoutParams
        // Gender icons are square at the current badge height.
        layoutParams.width = viewHeight
        layoutParams.height = viewHeight
        binding.imgSinglePic.layoutParams = layoutParams
        if (isMale) {
            binding.imgSinglePic.imageResource = R.drawable.icon_male_16
        } else {
            binding.imgSinglePic.imageResource = R.drawable.icon_female_16
        }
        binding.imgSinglePic.visible()
    }

    /**
     * * 设置魅力等级
     **/
    fun setCharm(charm: Int) {
        // The number goes in tvPicBadge over the level art; charm art is 1.7 times as wide as it
        // is high, so a height of 20 gives 34.
        binding.tvPicBadge.visible()
        binding.imgSinglePic.visible()
        val layoutParams: ViewGroup.LayoutParams = binding.imgSinglePic.layoutParams
        layoutParams.width = (viewHeight * 1.7f).toInt()
        layoutParams.height = viewHeight
        binding.imgSinglePic.layoutParams = layoutParams
        binding.tvPicBadge.textSize = textViewSize
        binding.tvPicBadge.setText(charm.toString())
        val res: String? = LevelConfigHelper.getCharmLevelIcon(charm)
        binding.imgSinglePic.loadImage(res)
    }

    /**
     * * 设置财富等级
     */
    fun setWealth(wealth: Int) {
        binding.tvPicBadge.visible()
        binding.imgSinglePic.visible()
        val layoutParams: ViewGroup.LayoutParams = binding.imgSinglePic.layoutParams
        // For example, superBig gives 30 × 1.6 = 48 wide, and middle gives 20 × 1.67 = 33.4, which
        // becomes 33.
        layoutParams.width = (viewHeight * if (sizeType == SizeType.superBig) 1.6f else 1.67f).toInt()
        layoutParams.height = viewHeight
        binding.imgSinglePic.layoutParams = layoutParams
        binding.tvPicBadge.textSize = textViewSize
        binding.tvPicBadge.setText(wealth.toString())
        // At middle size, a single digit gets more end padding (7) than two or more digits (4),
        // and the art is lifted by a bottom margin of 3.
        if (sizeType == SizeType.middle) {
            if (wealth > 9) {
                binding.tvPicBadge.setPadding(0, 0, ppx(4), 0)
            } else {
                binding.tvPicBadge.setPadding(0, 0, ppx(7), 0)
            }
            val lp = binding.imgSinglePic.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = ppx(3)
            binding.imgSinglePic.layoutParams = lp
        } else {
            binding.tvPicBadge.setPadding(0, 0, ppx(2), 0)
        }
        val res: String? = LevelConfigHelper.getWealthLevelIcon(wealth)
        binding.imgSinglePic.loadImage(res)
    }

    /**
     * * 设置游戏等级
     */
    fun setGame(game: Int) {
        binding.tvPicBadge.visible()
        binding.imgSinglePic.visible()
        val layoutParams: ViewGroup.LayoutParams = binding.imgSinglePic.layoutParams
        // Games use four ratios based on size and digit count. For example, superBig with level 12
        // gives 30 × 1.6 = 48, and normal with level 5 gives 16 × 1.43 = 22.88, which becomes 22.
        layoutParams.width = (viewHeight * if (sizeType == SizeType.superBig) {
            if (game < 10) 1.4f else 1.6f
        } else {
            if (game < 10) 1.43f else 1.75f
        }).toInt()
        layoutParams.height = viewHeight
        binding.imgSinglePic.layoutParams = layoutParams
        binding.tvPicBadge.textSize = textViewSize
        binding.tvPicBadge.setText(game.toString())
        val textLayoutParams = binding.tvPicBadge.layoutParams as ViewGroup.MarginLayoutParams
        if (sizeType == SizeType.superBig) {
            textLayoutParams.bottomMargin = ppx(2)
            // In RTL, marginStart is the right edge, so both branches keep the 2-unit gap on the
            // physical right side of the number.
            if (LanguageHelper.isRtl()) {
                textLayoutParams.marginStart = ppx(2)
            } else {
                textLayoutParams.marginEnd = ppx(2)
            }
        } else {
            textLayoutParams.bottomMargin = ppx(0)
        }
        if (sizeType == SizeType.middle) {
            binding.tvPicBadge.setPadding(0, 0, ppx(4), 0)
        } else {
            binding.tvPicBadge.setPadding(0, 0, ppx(2), 0)
        }
        // The margins edited above only take effect once the params object is assigned back to the
        // view.
        binding.tvPicBadge.layoutParams = textLayoutParams
        val res: String? = LevelConfigHelper.getGameLevelIcon(game)
        binding.imgSinglePic.loadImage(res)
    }

    /**
     * * 设置身份认证
     **/
    fun isCertification(idCertification: Boolean) {
        // Like isRealPeople, this shows a fixed drawable without resizing the shared image view.
        binding.imgSinglePic.visible()
        binding.imgSinglePic.imageResource = R.drawable.icon_common_idcard_certification
    }

    fun setTextSize(size: Float) {
        // setCharm, setWealth and setGame reset the text size from textViewSize, so call this
        // after them for it to stick.
        binding.tvPicBadge.textSize = size
    }

    /**
     * * 设置文字，带背景
     **/
    fun setCustomText(text: String, @DrawableRes background: Int) {
        binding.tvBadge.visible()
        val layoutParams: ViewGroup.LayoutParams = binding.tvBadge.layoutParams
        // Only the height follows the badge size; the width keeps the value from the layout file.
        layoutParams.height = viewHeight
        binding.tvBadge.layoutParams = layoutParams
        binding.tvBadge.setBackgroundResource(background)
        binding.tvBadge.text = text
    }

    /**
     * * 设置勋章
     **/
    fun setMedals(medals: List<BeanUseMedal>?) {
        // The old medal views are cleared first so repeated calls do not stack. A null or empty
        // list leaves the container empty without changing its visibility.
        binding.llContainer.removeAllViews()
        if (!medals.isNullOrEmpty()) {
            binding.llContainer.visible()
            medals.forEach { medal ->
                val view = ImageView(context)
                view.layoutParams = ViewGroup.LayoutParams(medalViewHeight, medalViewHeight)
                // Each ImageView is added to the row at once in list order, and its picture
                // arrives later when the async medal lookup calls back.
                ProHelper.medal.getAsyncMedalItem(medal.id) { reply ->
                    mLaunch(mMain) {
                        // Switches to the main dispatcher before touching the view, then loads the
                        // active image for the user's level of this medal.
                        view.loadImage(getLvContent(reply, medal.lv)?.imgActive)
                    }

                }
                binding.llContainer.addView(view)
            }
        }
    }


    fun setBadgeSize(size: SizeType) {
        // This only stores the size; it does not redraw anything already shown.
        this.sizeType = size
    }

    private val viewHeight: Int
        get() = heightOf(sizeType)

    /**
     * Badge heights are superBig 30, middle 20, small 12, and 16 for both normal and big.
     */
    private fun heightOf(size: SizeType): Int {
        return when (size) {
            SizeType.superBig -> ppx(30)
            SizeType.middle -> ppx(20)
            SizeType.small -> ppx(12)
            else -> ppx(16)
        }
    }

    /**
     * Medals are slightly larger than badges: middle 22, small 14, and 18 for every other size.
     */
    private val medalViewHeight: Int
        get() {
            return when (sizeType) {
                SizeType.middle -> ppx(22)
                SizeType.small -> ppx(14)
                else -> ppx(18)
            }
        }


    /**
     * These values go to TextView.textSize, which treats them as scaled pixels.
     */
    private val textViewSize: Float
        get() {
            return when (sizeType) {
                SizeType.superBig -> 12.0f
                SizeType.middle -> 9.0f
                SizeType.small -> 6.0f
                else -> 7.0f
            }
        }


    internal fun getLvContent(medal: BeanMedalsReply?, level: Int): BeanMedalLvContent? {
        // Levels count from 1, so level 3 reads index 2, and level 0 or below falls back to the
        // first entry.
        val index = if (level <= 0) 0 else level - 1
        // The result is null when the reply or its lvContent is null, or when the index is past
        // the end of the list.
        return medal?.lvContent?.filterIndexed { position, _ ->
            position == index
        }?.firstOrNull()
    }
}
