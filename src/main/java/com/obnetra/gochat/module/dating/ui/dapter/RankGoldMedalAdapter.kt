/*
 * Shows a medal animation for each medal item. convert records the item id on the animation view
 * and fetches the medal definition asynchronously. It picks the active image for the item's level,
 * loads that image on the IO dispatcher, and then on the main dispatcher loads the gold-medal
 * Lottie asset and puts the image into it. Before playing, the view's tag is checked against the
 * id, so a recycled view only animates the medal it currently shows.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.graphics.drawable.Drawable
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemRankGoldMedalBinding
import com.valtador.props.utils.medal.getLvContent
import kotlinx.coroutines.withContext

class RankGoldMedalAdapter(val bigSize: Boolean = false) : BaseAdapter<BeanUseMedal, ItemRankGoldMedalBinding>() {

    override fun convert(holder: BindViewHolder<ItemRankGoldMedalBinding>, item: BeanUseMedal) {
        holder.viewBinding.apply {
            runCatching {
                // bigSize is fixed for the adapter's lifetime, so either every row is resized to
                // ppx(24) square or every row keeps the size from its layout.
                if (bigSize) {
                    lavGoldMedal.layoutParams.apply {
                        width = ppx(24)
                        height = ppx(24)
                    }
                }
                // The tag is set before any async work starts. loadLottieMedalAmin compares
                // against it later, so a late result for an item this view used to show is
                // dropped.
                lavGoldMedal.tag = item.id
                mLaunch {
                    ProHelper.honorMedal.getAsyncMedalItem(item.id) { reply ->

                        val imgData = reply?.getLvContent(item.lv)?.imgActive

                        mLaunch {

                            val resDrawable: Drawable? =
                                withContext(mIO) { getHonorMedalDrawable(imgData) }

                            withContext(mMain) {

                                // A missing image URL or a failed load gives null here, so the
                                // error drawable is used and the animation still plays.
                                loadLottieMedalAmin(this@apply,
                                    resDrawable ?: ResourceUtils.getDrawable(R.drawable.image_error),
                                    item.id,
                                    item.lv)

                            }
                        }
                    }
                }
            }
        }
    }

    // 加载动效
    private fun loadLottieMedalAmin(binding: ItemRankGoldMedalBinding, resDrawable: Drawable, medalId: Long, level: Int) {
        // The cache key combines id and level, so medal 7 at level 2 is cached as honorMedal-7-2,
        // apart from the same medal at level 3.
        LottieCompositionFactory.fromAsset(context, "anim_gold_medal.json", "honorMedal-$medalId-$level")
            .addListener { composition ->
                if (binding.lavGoldMedal.tag == medalId) {
                    binding.lavGoldMedal.replaceImage("image_1" to resDrawable)
                    // 仅使用一次缓存的composition
                    binding.lavGoldMedal.setComposition(composition)
                    binding.lavGoldMedal.setCacheComposition(false)
                    binding.lavGoldMedal.playAnimation()
                }
            }
    }

    private suspend fun getHonorMedalDrawable(url: String?): Drawable? {
        // A null or empty URL returns null without calling the image loader, which leads to the
        // error-image fallback in convert.
        return if (url.isNullOrEmpty()) null else {
            ImageLoader.default.getUrlDrawableMin(url)
        }
    }
}
