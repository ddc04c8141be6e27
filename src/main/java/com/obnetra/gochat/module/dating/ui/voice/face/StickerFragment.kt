/*
 * Shows sticker groups as a strip of tabs above a pager, with one sticker list page per group, and
 * closes itself on request. initUI reads the room type from the arguments, shows a loading state
 * and asks the view model for either the game room or the voice room group list. initObserve
 * receives that list into mTabs, which both the tab navigator and the pager adapter read by
 * position. dismiss removes the fragment and then calls the dismiss listener. It runs on back
 * press, on the close icon, on a background tap and when a sticker is sent.
 */
package com.obnetra.gochat.module.dating.ui.voice.face

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRoomFaceBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceRoomStickerTabsBinding
import com.obnetra.gochat.module.dating.viewmodels.VoiceStickerViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceStickerViewState
import com.tencent.mars.xlog.Mloger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.textColorResource
import com.obnetra.gochat.lib.common.R as CommonR

class StickerFragment : BaseFragment<FragmentVoiceRoomFaceBinding>() {

    /**
     * Requests are made in initUI, and the results arrive through viewState in initObserve.
     */
    val viewModels: VoiceStickerViewModel by viewModels()

    /**
     * The navigator and the pager adapter both index into this list, so it is filled before
     * initTabView builds them. It is emptied when the view is destroyed.
     */
    val mTabs = mutableListOf<BeanSticker>()
    /**
     * initUI replaces the default with the extra type from the arguments. A value that is not an
     * Int becomes null, which takes the voice room branch and is still passed to every
     * StickerListFragment.
     */
    var type: Int? = TYPE_VOICE_ROOM
    private var loadViewHelper: LoadViewHelper? = null

    /**
     * Cleared in onDestroyView, so a dismiss after that point calls nothing.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun initUI() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. While it is
        // enabled, a back press closes this panel instead of doing the activity's default back
        // action.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            })
        arguments?.apply {
            type = getExtraType() as? Int
        }

        // Covers the pager with a loading state until the first group list arrives.
        loadViewHelper = LoadViewHelper(binding.viewPager)
        loadViewHelper?.setBackgroundTransparent()
        loadViewHelper?.showLoading()
        loadViewHelper?.setEmptyMessage(
            R.drawable.icon_dating_voice_empty2,
            null,
            color(CommonR.color.theme_text_G_color2),
            null
        )

        // Only TYPE_GAME_ROOM shows the close icon and loads the game room groups. Any other
        // value, including null, hides the icon and loads the voice room groups.
        if (type == TYPE_GAME_ROOM) {
            binding.ivClose.visible()
            binding.ivClose.setOnDebouncedClickListener {
                dismiss()
            }
            viewModels.getGameRoomStickerGroupList()
        } else {
            binding.ivClose.gone()
            viewModels.getStickerGroupList()
        }
        initObserve()

        initClick()
    }

    private fun initTabView() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabs.size
            }

            // A fresh tab layout is inflated for each index, and it shows that group's icon and
            // name.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonTitleView = CommonPagerTitleView(context)
                val bindTab = ItemVoiceRoomStickerTabsBinding.inflate(layoutInflater)
                commonTitleView.setContentView(
                    bindTab.root,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

                bindTab.ivTab.loadImage(mTabs[index].url)
                bindTab.tvTab.text = mTabs[index].name

                commonTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // A lone tab keeps the unselected colour
                        bindTab.tvTab.textColorResource =
                            if (mTabs.size == 1) CommonR.color.theme_text_G_color3 else CommonR.color.theme_text_Pure_color
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        bindTab.tvTab.textColorResource = CommonR.color.theme_text_G_color3
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })
                // Tapping a tab moves the pager, and ViewPagerHelper then moves the indicator to
                // match.
                commonTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }

                return commonTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                // A line of zero size draws nothing, so the selected tab is marked only by its
                // text colour.
                indicator.lineWidth = 0F
                indicator.lineHeight = 0F
                return indicator
            }
        }
        binding.magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Page titles come from the group names. Each page is a new StickerListFragment for that
        // group's id and the current type.
        binding.viewPager.adapter = object : TabFragmentPagerAdapter(
            childFragmentManager,
            mTabs.map { it.name }.toTypedArray()
        ) {
            override fun getTabItem(position: Int): Fragment {
                return StickerListFragment.newInstant(mTabs[position].id, type)
            }
        }
    }

    private fun initClick() {
        binding.cltPlayerBg.setOnClickListener { dismiss() }
        // This empty listener makes the content panel take taps itself, so they do not reach the
        // background listener, which would dismiss.
        binding.llContent.setOnClickListener { }
    }

    private fun initObserve() {
        // Sending a sticker closes the panel.
        VoiceChatEvent.sendStickerEvent().observe(this) {
            dismiss()
        }
        viewModels.viewState.observe(this) { state ->
            when (state) {
                is VoiceStickerViewState.GetStickerGroup -> {
                    // The loading view is cleared first. For example, 0 groups then shows the
                    // empty message without building tabs, while 3 groups build three tabs and
                    // three pages.
                    loadViewHelper?.restore()
                    mTabs.clear()
                    mTabs.addAll(state.data)
                    if (mTabs.isEmpty()) {
                        loadViewHelper?.showEmpty()
                        return@observe
                    }
                    initTabView()
                }
                else -> {}
            }

        }
    }

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    /**
     * commitNowAllowingStateLoss removes the fragment at once, even after the state has been
     * saved. If parentFragmentManager or the transaction throws, the error is only logged. The
     * listener runs in every case.
     */
    fun dismiss() {
        try {
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:${e.message}")
        }
        dismissListener?.invoke()
    }

    /**
     * Drops the tab data, the load helper and the listener before the view goes away.
     */
    override fun onDestroyView() {
        mTabs.clear()
        loadViewHelper = null
        dismissListener = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The values read from the arguments into type.
         */
        const val TYPE_VOICE_ROOM = 1
        const val TYPE_GAME_ROOM = 2
    }

}
