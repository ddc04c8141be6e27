package com.obnetra.gochat.module.dating.dialog

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.module.dating.databinding.DialogPkGiftSelectBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewModel
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.ui.GiftPageDotsAdapter
import com.valtador.gift.viewmodels.SelectGiftViewModel

/**
 * PK 礼物选择面板：背包礼物每页 8 个(两行四列)，选中后确认带回 PK 创建面板。
 * 取消(返回、点空白、关闭)时带回原来的选择。
 */
class DatingPkGiftSelectDialog : BaseFragment<DialogPkGiftSelectBinding>() {
    companion object {
        private const val PAGE_SIZE = 8
    }

    private var callFragmentDismiss: (() -> Unit)? = null
    private val viewModel by viewModels<DatingPkViewModel>()

    /**
     * 各页 DatingPkGiftFragment 共用的选中礼物
     */
    private val selectGiftViewModel: SelectGiftViewModel by viewModels()
    private var hasPickData: BeanPkCreateParams? = null

    override fun initUI() {
        VoiceChatEvent.interruptKeyboardListen().postValue(true)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithCallBack(null)
            }
        })
        hasPickData = arguments?.extraData as? BeanPkCreateParams

        binding.vpGiftList.registerOnPageChangeCallback(GiftPageDotsAdapter.pageCallback(binding.magicIndicator))
        initClick()
        viewModel.bagTabLiveData.observe(this) {
            render(it.orEmpty().filterNotNull())
        }
        viewModel.getGift()
    }

    private fun initClick() {
        binding.flRoot.setOnDebouncedClickListener {
            finishWithCallBack(null)
        }
        // 面板内的点击不传给 flRoot
        binding.rlBg.setOnDebouncedClickListener { }
        binding.ivClose.setOnDebouncedClickListener {
            finishWithCallBack(null)
        }
        binding.tvConfirm.setOnDebouncedClickListener {
            finishWithCallBack(selectGiftViewModel.selectGiftLiveData.value)
        }
    }

    private fun render(gifts: List<GiftInfo>) {
        if (gifts.isEmpty()) {
            binding.llNothing.visible()
            binding.vpGiftList.gone()
            binding.magicIndicator.gone()
            return
        }
        binding.llNothing.gone()
        binding.vpGiftList.visible()
        val pages = gifts.chunked(PAGE_SIZE)
        val selectGift = hasPickData?.selectGift
        binding.vpGiftList.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment {
                return DatingPkGiftFragment.newInstance(pages[position], position, selectGift)
            }
        }
        // 打开已选礼物所在的页
        val page = gifts.indexOfFirst { it.id == selectGift?.id }.coerceAtLeast(0) / PAGE_SIZE
        binding.vpGiftList.setCurrentItem(page, false)
        GiftPageDotsAdapter.bind(binding.magicIndicator, binding.vpGiftList, pages.size)
    }

    /**
     * @param gift 选中的礼物，null 表示不改原来的选择
     */
    private fun finishWithCallBack(gift: GiftInfo?) {
        if (hasPickData == null) {
            hasPickData = BeanPkCreateParams()
        }
        if (gift != null) {
            hasPickData?.selectGift = gift
        }
        VoiceChatEvent.showPkCreateDialog().postValue(hasPickData)
        dismissFragment()
    }

    private fun dismissFragment() {
        try {
            val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:${e.message}")
        }
        callFragmentDismiss?.invoke()
    }

    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): DatingPkGiftSelectDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }
}
