/*
 * Shows a user's level card: it fills a title, level number, VIP speed badge, start and end level
 * badges, an experience text and a progress bar from a BeanLevelInfo, then colors them from the
 * bean's config. setLevelData drives everything, calling setVIPView, setExpView, loadLevelBg and
 * setProgress in turn. The isSvgaBg flag is shared between loadLevelBg and onAttachedToWindow so
 * an SVGA background restarts its animation when the view is reattached. toggleLevelInfo switches
 * between the expanded and small layouts independently of the data.
 */
package com.valtador.uikit.ui.level

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.avatar.PendantUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tencent.mars.xlog.Mloger
import com.valtador.uikit.bean.BeanLevelInfo
import com.valtador.uikit.databinding.ViewCusLevelItemBinding
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * desc:等级视图，背景图和颜色取自Bean.config字段
 */
class CusLevelItemView : ConstraintLayout {
    /**
     * Inflating with this as parent attaches the layout directly into the ConstraintLayout, so it
     * exists before any constructor body runs.
     */
    private val binding: ViewCusLevelItemBinding =
        ViewCusLevelItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set once an SVGA background URL is seen; nothing here resets it to false.
     */
    private var isSvgaBg = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null level leaves every field as it was.
     */
    fun setLevelData(level: BeanLevelInfo?) {
        if (level != null) {
            setVIPView(level.id, level.speedRatio)
            if (LanguageHelper.nowLanguage.language == "en") {
                binding.tvUserLevelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ppx(11).toFloat())
            }
            binding.tvUserLevelTitle.text = level.text
            binding.ftvLevel.text = " ${level.level}"
            //根据从右到左布局，针对图片进行反转背景
            val scaleX = if (LanguageHelper.isRtl()) 1f else -1f
            binding.ivProfileRectBg.scaleX = scaleX
            //等级进度
            setExpView(level)
            // Any parse failure skips the remaining styling and the progress bar, but a background
            // already requested stays loading because loadLevelBg runs first.
            try {
                val levelConfig = level.config
                if (null != levelConfig) {

                    this.loadLevelBg(levelConfig.background)
                    // Color.parseColor throws on a null or malformed string, which the catch below
                    // only logs.
                    val titleColor = Color.parseColor(levelConfig.titleColor)
                    val wordColor = intArrayOf(
                        Color.parseColor(levelConfig.wordColorStart),
                        Color.parseColor(levelConfig.wordColorEnd)
                    )
                    val sideColor = intArrayOf(
                        Color.parseColor(levelConfig.sideColorStart),
                        Color.parseColor(levelConfig.sideColorEnd)
                    )

                    val pbColor = Color.parseColor(levelConfig.progressColor)
                    binding.tvUserLevelTitle.textColor = titleColor
                    binding.tvExpValue.setTextColor(titleColor)
                    binding.ftvLevel.setStrokeColor(wordColor)
                    binding.ftvLevel.setTextColor(wordColor);

                    //经验进度
                    val exp: Long = level.exp
                    val nextLevelExp: Long = level.nextLevelExp
                    setProgress(exp, nextLevelExp, binding.qivProgress, pbColor)
                }
            } catch (e: Exception) {
                Mloger.d("level item exception:" + e.message)
            }
        }
    }


    private fun setProgress(exp: Long, nextExp: Long, pb: QMUIRadiusImageView, pbColor: Int) {

        // Example: exp 30, nextExp 120 gives 0.25. A nextExp of 0 makes the quotient Infinity,
        // clamped to 1, or NaN when exp is also 0, which fails the > 0 check and hides the bar.
        val progress = (exp.toFloat() / nextExp).coerceAtMost(1f)//进度条

        pb.setImageDrawable(ColorDrawable(pbColor))
        binding.ivPbMask.visibleOrGone(progress > 0)
        pb.visibleOrGone(progress > 0)
        if (progress > 0) {
            // Posting to the background view delays the resize until after the pending layout
            // pass.
            binding.qivProgressBg.post {
                //64对应进度条背景宽
                val totalWidth = ppx(64)
                // For progress 0.25 the bar becomes a quarter of ppx(64) wide.
                val progressWidth = totalWidth * progress
                Mloger.D("level progress:${progress} width:${progressWidth}")
                val params = pb.layoutParams
                params.width = progressWidth.toInt()
                pb.layoutParams = params
            }
        }
    }


    private fun setExpView(item: BeanLevelInfo) {
        //设置样式
        binding.ubLevelStart.setBadgeSize(UniversalBadge.SizeType.small)
        binding.ubLevelEnd.setBadgeSize(UniversalBadge.SizeType.small)

        // Types 1, 2 and 3 pick wealth, charm or game badges; any other type leaves both badges
        // unchanged. The end badge always shows the next level.
        when (item.type) {
            1 -> {
                binding.ubLevelStart.setWealth(item.level)//财富
                binding.ubLevelEnd.setWealth(item.level + 1)//财富
            }
            2 -> {
                binding.ubLevelStart.setCharm(item.level)//魅力
                binding.ubLevelEnd.setCharm(item.level + 1)//魅力
            }
            3 -> {
                binding.ubLevelStart.setGame(item.level)//骑士 实力
                binding.ubLevelEnd.setGame(item.level + 1)//骑士 实力
            }
        }
        //设置经验值显示
        binding.tvExpValue.text = expValueText(item.exp, item.nextLevelExp)
    }

    private fun expValueText(currentExp: Long, nextExp: Long): String {
        // In right-to-left layouts the order is swapped so the target value is read first in
        // reading direction.
        return if (LanguageHelper.isRtl()) {
            "${formatExp(nextExp)}/${formatExp(currentExp)}"
        } else {
            "${formatExp(currentExp)}/${formatExp(nextExp)}"
        }
    }

    private fun formatExp(exp: Long): String {
        // Integer division drops the last two digits before formatting, so 12345 is passed as 123.
        return GoChatUtlis.cutQian(exp / 100, false)
    }


    /**
     * A null or empty URL keeps the current background.
     */
    private fun loadLevelBg(url: String?) {
        if (!url.isNullOrEmpty()) {
            if (url.endsWith(".svga")) {
                isSvgaBg = true
                val filename = FileUtils.getFileNameNoExtension(url)
                // A cached file is played immediately; otherwise the file is downloaded using the
                // URL's base name as its cache key.
                val cachePath = PendantUtils.getLocalPendantPathByFileName(filename!!)
                if (!cachePath.isNullOrEmpty()) {
                    binding.ivProfileRectBg.loadSVGA(cachePath)
                } else {
                    downloadLevelBg(url, filename)
                }
            } else {
                binding.ivProfileRectBg.loadImage(url, placeHolderResId = -1)
            }
        }
    }

    /**
     * 下载等级动画
     */
    private fun downloadLevelBg(url: String, fileName: String) {
        // The download runs in a coroutine, and its success callback hops back to the main
        // dispatcher because loading into the view must happen on the UI thread.
        mLaunch {
            PendantUtils.downPendantByUrl(fileName, url, {
                mLaunch(mMain) {
                    binding.ivProfileRectBg.loadSVGA(it)
                }
            }, {
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Failures while restarting the animation are swallowed so attaching the view never throws
        // from here.
        runCatching {
            if (isSvgaBg && !binding.ivProfileRectBg.isAnimating) {
                binding.ivProfileRectBg.startAnimation()
            }
        }

    }

    private fun setVIPView(nobleId: Int, speedRatio: String?) {
        // The speed part shows only for ids above vip1.
        binding.ivVipSpeed.visibleOrGone(nobleId > NobleIdType.nit_vip1.value)
        binding.ftvSpeedValue.visibleOrGone(nobleId > NobleIdType.nit_vip1.value)
        UniversalBadgeUtils.getNobleRectIcon(nobleId)?.let {
            if (it.isNotEmpty()) {
                binding.ivVipSpeed.loadImage(it)
            }
        }
        // The ratio string is substituted into the common speed label even when the speed views
        // are hidden.
        binding.ftvSpeedValue.text = CommonR.string.common_vip_speed.string(speedRatio)
    }

    /**
     * 控制展开信息视图
     */
    fun toggleLevelInfo(isExpand: Boolean) {
        // Visibility flips immediately, and the 150 ms alpha animations then fade the contents, so
        // the layout being hidden is already gone while it fades out.
        binding.clLevelExpand.visibleOrGone(isExpand)
        binding.clLevelSmall.visibleOrGone(isExpand.not())
        val expandAlpha = if (isExpand) 1f else 0f
        binding.clLevelExpand.animate()
            .alpha(expandAlpha)
            .setDuration(150)
            .start()
        binding.clLevelSmall.animate()
            .alpha(1 - expandAlpha)
            .setDuration(150)
            .start()
    }

}
