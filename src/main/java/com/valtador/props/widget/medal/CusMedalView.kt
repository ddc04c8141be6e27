/*
 * A medal display view that shows either a static cover image or a downloaded PAG or SVGA
 * animation inside its flContainer. Every add method first calls cancelAnimation and records
 * currentMedalId, then picks a level entry by experience or by level, taken from a passed reply or
 * fetched asynchronously from a manager. It then downloads that entry's resource and plays the
 * file only when isSameFile matches it against the entry's URL. The honor variants use the honor
 * download client and carry a width and height that size the SVGA view. The failure path retries
 * the download, clears the container and calls the fail listener.
 */
package com.valtador.props.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.databinding.ViewMedalCusBinding
import com.valtador.props.utils.medal.HonorMedalsDownloadClient
import com.valtador.props.utils.medal.HonorMedalsManager
import com.valtador.props.utils.medal.MedalsDownloadClient
import com.valtador.props.utils.medal.MedalsManager
import com.valtador.props.utils.medal.getLvContent
import com.valtador.props.utils.medal.getLvContentByExp

/**
 * 勋章展示
 */
class CusMedalView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Level entry chosen by the latest add call. Download callbacks read it when they finish, so a
     * newer call replaces it first and isSameFile then compares an older file against the newer
     * URL.
     */
    internal var medalData: BeanMedalLvContent? = null

    /**
     * Assigned in init only after the layout has been inflated into this view.
     */
    private val binding: ViewMedalCusBinding

    init {
        // The layout is attached to this view, so bind(this) on the next line finds its children.
        LayoutInflater.from(context).inflate(R.layout.view_medal_cus, this)
        binding = ViewMedalCusBinding.bind(this)
    }

    /**
     * Animation view currently in flContainer, or null when nothing is playing or the view has
     * been cleared.
     */
    private var medal: AbsMedal? = null
    /**
     * Only the honor methods set a non-zero size. Zero means the SVGA view is added with the
     * container's default layout params.
     */
    private var medalWidth: Int = 0
    private var medalHeight: Int = 0
    private var animEnd: (() -> Unit)? = null
    /**
     * Invoked on the main dispatcher from onFail, after the container has been cleared.
     */
    private var animFail: (() -> Unit)? = null
    /**
     * Passed to the retry download in onFail.
     */
    private var currentMedalId: Long = 0

    /***************************************************************************************
     * @param medalId         勋章id.
     * @param exp             想要达到的经验数值.
     * @param isOnlyCover     是否只展示静态图.
     *
     *  使用此方法展示
     **************************************************************************************/

    fun addMedal(medalId: Long, exp: Long = 0, isOnlyCover: Boolean = false) {
        // Clears the previous animation, cover and size before the asynchronous lookup starts.
        cancelAnimation()
        currentMedalId = medalId
        MedalsManager.instance.getAsyncMedalItem(medalId) {
            // A null item or a null level entry makes the let chain yield null, so the elvis below
            // runs onFail in both cases.
            medalData = it?.getLvContentByExp(exp)
            it?.let { report ->
                medalData?.let { lv ->
                    if (isOnlyCover) {
                        this.loadMedalCover(lv.imgStatic)
                    } else {
                        // The download runs in a coroutine; a missing imgResource is sent as an
                        // empty string.
                        mLaunch {
                            // onSuss plays the downloaded path only if it still matches the
                            // current medalData, with the type taken from the URL extension.
                            MedalsDownloadClient
                                .instance
                                .downMedalFileByUrl(report.id, medalData?.imgResource ?: "",
                                    onSuss = {
                                        if (isSameFile(medalData?.imgResource, it))
                                            startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                                    }, {
                                        // Download failure goes through the same retry, clear and
                                        // notify path as a missing item.
                                        onFail()
                                    })
                        }
                    }
                }
            } ?: run {
                onFail()
            }

        }
    }

    /**
     * Takes the reply directly, so there is no lookup and no null-item failure; a null level entry
     * still starts a download with an empty URL.
     */
    fun addMedal(medalInfo: BeanMedalsReply, exp: Long = 0, isOnlyCover: Boolean = false) {
        cancelAnimation()
        currentMedalId = medalInfo.id
        medalData = medalInfo.getLvContentByExp(exp)
        // Cover mode skips the download entirely and only loads imgStatic.
        if (isOnlyCover) {
            this.loadMedalCover(medalData?.imgStatic)
        } else {
            mLaunch {
                MedalsDownloadClient
                    .instance
                    .downMedalFileByUrl(medalInfo.id, medalData?.imgResource ?: "", onSuss = {
                        if (isSameFile(medalData?.imgResource, it))
                            startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                    }, {
                        onFail()
                    })
            }
        }
    }

    /***************************************************************************************
     * @param medalId    勋章id.
     * @param level      想要达到的等级.
     * @param isOnlyCover      是否只展示静态图.
     *
     * 使用此方法展示
     **************************************************************************************/

    fun addMedalByLevel(medalId: Long, level: Int = 0, isOnlyCover: Boolean = false) {
        // Same flow as addMedal, but the entry is chosen with getLvContent by level instead of by
        // experience.
        cancelAnimation()
        currentMedalId = medalId
        MedalsManager.instance.getAsyncMedalItem(medalId) {
            medalData = it?.getLvContent(level)
            it?.let { bean ->
                medalData?.let {
                    if (isOnlyCover) {
                        this.loadMedalCover(medalData?.imgStatic)
                    } else {
                        mLaunch {
                            MedalsDownloadClient
                                .instance
                                .downMedalFileByUrl(bean.id, medalData?.imgResource ?: "", onSuss = {
                                    if (isSameFile(medalData?.imgResource, it))
                                        startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                                }, {
                                    onFail()
                                })
                        }
                    }
                }
            } ?: run {
                onFail()
            }
        }
    }

    /***************************************************************************************
     * @param medalId        勋章id.
     * @param level          想要达到的等级.
     *
     * 使用此方法展示
     **************************************************************************************/

    fun addHonorMedalByLevel(medalId: Long, level: Int = 0) {
        // Honor variant that takes the display size from the level entry. There is no cover mode,
        // so it always downloads.
        cancelAnimation()
        currentMedalId = medalId
        HonorMedalsManager.instance.getAsyncMedalItem(medalId) {
            medalData = it?.getLvContent(level)
            // A missing entry or dimension gives 0, which falls back to default layout params in
            // startSvgaAnimation.
            medalWidth = medalData?.width ?: 0
            medalHeight = medalData?.height ?: 0

            Mloger.D("width: $medalWidth height:$medalHeight")

            it?.let { bean ->
                medalData?.let {
                    mLaunch {
                        HonorMedalsDownloadClient
                            .instance
                            .downMedalFileByUrl(bean.id, medalData?.imgResource ?: "", onSuss = {
                                if (isSameFile(medalData?.imgResource, it))
                                    startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                            }, {
                                onFail()
                            })
                    }
                }
            } ?: run {
                onFail()
            }
        }
    }


    /***************************************************************************************
     * @param medalInfo      勋章数据
     * @param lv             想要达到的等级.
     *
     * 使用此方法展示
     **************************************************************************************/

    fun addHonorMedalByLevel(medalInfo: BeanMedalsReply, lv: Int = 0) {
        // Honor variant using a reply already in hand; the size again comes from the level entry.
        cancelAnimation()
        currentMedalId = medalInfo.id
        medalData = medalInfo.getLvContent(lv)
        medalWidth = medalData?.width ?: 0
        medalHeight = medalData?.height ?: 0
        mLaunch {
            HonorMedalsDownloadClient
                .instance
                .downMedalFileByUrl(medalInfo.id, medalData?.imgResource ?: "", onSuss = {
                    if (isSameFile(medalData?.imgResource, it))
                        startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                }, {
                    onFail()
                })
        }
    }


    /***************************************************************************************
     * @param medalInfo        勋章
     * @param exp              想要达到的经验值
     *
     * 使用此方法展示
     **************************************************************************************/

    fun addHonorMedal(medalInfo: BeanMedalsReply, exp: Long = 0, width: Int? = null, height: Int? = null) {
        cancelAnimation()
        currentMedalId = medalInfo.id
        medalData = medalInfo.getLvContentByExp(exp)
        medalWidth = width ?: medalData?.width ?: 0
        medalHeight = height ?: medalData?.height ?: 0
        mLaunch {
            HonorMedalsDownloadClient
                .instance
                .downMedalFileByUrl(medalInfo.id, medalData?.imgResource ?: "", onSuss = {
                    if (isSameFile(medalData?.imgResource, it))
                        startAmin(it, FileUtils.getFileExtension(medalData?.imgResource).lowercase())
                }, {
                    onFail()
                })
        }
    }

    /**
     * Compares the URL's base name without extension against the local path's file name. For
     * example, URL ".../a.svga" gives "a", and path ".../a" gives "a", so the result is true.
     */
    private fun isSameFile(url: String?, path: String?): Boolean {
        val isSame = FileUtils.getFileNameNoExtension(url) == FileUtils.getFileName(path)
        Mloger.d(
            "is Same file $isSame " +
                    "urlName${FileUtils.getFileNameNoExtension(url)} " +
                    "fileName${FileUtils.getFileName(path)}"
        )
        return isSame
    }

    /**
     * Shortcut for addMedal in cover-only mode.
     */
    fun setOnlyMedalCover(medalId: Long, exp: Long = 0) {
        addMedal(medalId, exp, true)
    }

    /**
     * type is the lowercased URL extension, so "X.SVGA" plays as "svga". Any other type is only
     * logged: nothing is shown and the fail listener is not called.
     */
    private fun startAmin(localPath: String, type: String) {
        Mloger.d("start amin $localPath type:$type")
        when (type) {
            "pag" -> {
                startPAGAnim(localPath)
            }
            "svga" -> {
                startSvgaAnimation(localPath)
            }
            else -> {
                Mloger.d("no support: $type")
            }
        }
    }

    private fun startPAGAnim(localPath: String) {
        // View changes run on the main dispatcher, because the download callback may arrive on
        // another thread.
        mLaunch(mMain) {
            // A view from an earlier call is cancelled and removed before the new one is added.
            medal?.cancelAnimation()
            binding.flContainer.removeAllViews()
            // A PAG view always uses the container's default layout params.
            medal = PagMedal(context)
            binding.flContainer.addView(medal)
            medal?.startAnim(localPath)
        }
    }

    private fun startSvgaAnimation(localPath: String) {
        mLaunch(mMain) {
            medal?.cancelAnimation()
            binding.flContainer.removeAllViews()
            medal = SvgaMedal(context)
            // Both sides must be positive. For example, 60 by 0 gives null and default params,
            // while 60 by 80 gives ppx(60) by ppx(80).
            val layoutParams =
                if (medalWidth > 0 && medalHeight > 0) FrameLayout.LayoutParams(
                    ppx(medalWidth),
                    ppx(medalHeight)
                ) else null
            Mloger.D("width2: $medalWidth height:$medalHeight")
            layoutParams?.let {
                // A fixed-size view is centered in the container.
                it.gravity = Gravity.CENTER
                binding.flContainer.addView(medal, layoutParams)
            } ?: run {
                binding.flContainer.addView(medal)
            }
            medal?.startAnim(localPath)
        }
    }

    private fun loadMedalCover(url: String?) {
        // The cover stays visible until cancelAnimation sets it to GONE.
        binding.qivMedalCover.visible()
        binding.qivMedalCover.loadImage(url)
    }

    /**
     * Stores the callback that is kept in animEnd.
     */
    fun setAnimEndListener(back: () -> Unit) {
        this.animEnd = back
    }

    /**
     * Stores the callback that onFail runs.
     */
    fun setAnimFailListener(back: () -> Unit) {
        this.animFail = back
    }

    /**
     * The retry always goes through MedalsDownloadClient with currentMedalId and the current
     * entry's URL. Its callbacks are empty, so a retry result never reaches this view.
     */
    private fun onFail() {
        mLaunch(mMain) {
            MedalsDownloadClient
                .instance
                .retryDownloadResFile(currentMedalId, medalData?.imgResource ?: "", onSuss = {}, {})
            // Clears the view before notifying, so the listener sees an empty container.
            clearView()
            animFail?.invoke()
        }
    }

    private fun clearView() {
        // Launched on the main dispatcher, so the removal is queued rather than done in place when
        // the caller is already on the main thread.
        mLaunch(mMain) {
            medal = null
            binding.flContainer.removeAllViews()
        }
    }

    /**
     * Public reset that every add method calls first: it zeroes the size, stops the current
     * animation, hides the cover and clears the container.
     */
    fun cancelAnimation() {
        medalWidth = 0
        medalHeight = 0
        medal?.cancelAnimation()
        binding.qivMedalCover.visibility = View.GONE
        clearView()
    }

    /**
     * Delegates to the current animation view; does nothing when none is set.
     */
    fun refreshAnimation() {
        medal?.refreshAnimation()
    }
}
