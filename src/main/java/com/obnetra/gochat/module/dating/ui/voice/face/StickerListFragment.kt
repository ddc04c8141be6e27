/*
 * Shows one tab's stickers as a swipeable pager of pages holding at most ten stickers each. The
 * tab id and type travel in the fragment arguments, and onAttach reads them back into fields.
 * initUI puts a loading state over the pager, starts observing the view model, then asks for the
 * chat room or game room list. When a GetStickerList state arrives, the fragment either shows the
 * empty message or builds one child fragment per page and binds the indicator to the pager.
 */
package com.obnetra.gochat.module.dating.ui.voice.face

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.bind4
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRoomFaceListBinding
import com.obnetra.gochat.module.dating.viewmodels.VoiceStickerViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceStickerViewState
import kotlin.math.ceil

class StickerListFragment : BaseFragment<FragmentVoiceRoomFaceListBinding>() {

    companion object {

        /**
         * A null type is stored in the bundle as a null value, which onAttach later reads as 0.
         */
        fun newInstant(tabId: Int, type: Int?): StickerListFragment {
            val fragment = StickerListFragment()

            val vars = mapOf("extraId" to tabId, "extraType" to type)
            fragment.arguments = bundleOf(*vars.toList().toTypedArray())
            return fragment
        }
    }

    val viewModels by viewModels<VoiceStickerViewModel>()

    private var loadViewHelper: LoadViewHelper? = null

    private var tabId: Int = 0
    private var type: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any value that is not an Int becomes 0, so a missing type takes the game room branch in
        // initUI.
        tabId = arguments?.getExtraId() as? Int ?: 0
        type = arguments?.getExtraType() as? Int ?: 0
    }

    override fun initUI() {
        // The loading state is shown right away, so it covers the pager until the first list state
        // arrives.
        loadViewHelper = LoadViewHelper(binding.viewPager).also { it.setBackgroundTransparent() }
        loadViewHelper?.showLoading()
        loadViewHelper?.setEmptyMessage(
            R.drawable.icon_dating_voice_empty2,
            null,
            color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2),
            null
        )

        initObserve()
        // type 2 loads the chat room stickers, any other type the game room stickers
        if (type == 2)
            viewModels.getStickerList(tabId)
        else
            viewModels.getGameRoomStickerList(tabId)
    }

    private fun initObserve() {
        viewModels.viewState.observe(this) {

            when (it) {
                is VoiceStickerViewState.GetStickerList -> {
                    // The loading state is cleared before either branch, so it never stays visible
                    // behind the empty message or the pages.
                    loadViewHelper?.restore()
                    if (it.data.isEmpty()) {
                        // With no stickers the indicator is hidden, and the empty message
                        // configured in initUI is shown instead.
                        binding.magicIndicator.gone()
                        loadViewHelper?.showEmpty()
                    } else
                        initTabView(it.data)
                }
                else -> {}
            }
        }
    }

    private fun initTabView(data: List<BeanSticker>){
        val step = 10
        // For example, 23 stickers give ceil(2.3) = 3 pages, and 0 stickers never reach this
        // method.
        val page = ceil(data.size / 10.0).toInt()
        val fragmentTitleList = mutableListOf<String>()

        // The titles are empty strings, because only their count matters, both for the adapter's
        // page count and for the indicator.
        repeat(page) { fragmentTitleList.add("") }

        val pagerAdapter =
            object : TabFragmentPagerAdapter(childFragmentManager, fragmentTitleList.toTypedArray()) {
                override fun getTabItem(position: Int): Fragment {
                    // Here start is the exclusive end index of the page. With 23 stickers,
                    // position 2 gives 30, which is clamped to 23, so the sublist is 20 until 23
                    // and holds 3 stickers.
                    val start = position.inc() * step
                    val end = if (start > data.size) data.size else start
                    val subList = data.subList(position * step, end)

                    return StickerChildFragment.newInstance(subList)
                }
            }
        binding.also {
            it.viewPager.adapter = pagerAdapter
            it.magicIndicator.bind4(it.viewPager, fragmentTitleList.size)
            // The indicator appears only when there is more than one page.
            it.magicIndicator.visibleOrGone(fragmentTitleList.size > 1)
        }
    }

    override fun onDestroyView() {
        // The helper wraps views from the binding, so it is dropped along with the view.
        loadViewHelper = null
        super.onDestroyView()
    }
}
