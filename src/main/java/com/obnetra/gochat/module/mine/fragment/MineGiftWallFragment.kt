/*
 * Shows a user's gift wall: a four-column grid of received gifts under a header with the user's
 * avatar, nickname and total gain count, with paging and tap-to-send. initUI reads the target id
 * and user info from the arguments, observes view-model results, builds the list with its header,
 * and only then requests the first page. Each ReqGiftResult either replaces or appends items
 * according to isRefresh and drives the load-more footer. A send-gift success event that names
 * this target triggers a refresh. The adapter resolves each gift's picture and name from
 * GiftManager's cache by gift id.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.GiftGain
import com.obnetra.gochat.module.mine.databinding.FragmentMineGiftWallBinding
import com.obnetra.gochat.module.mine.databinding.ItemMineGiftWallItemBinding
import com.obnetra.gochat.module.mine.databinding.LayoutGiftWallHeadBinding
import com.obnetra.gochat.module.mine.viewmodels.MineGiftWallViewModel
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.GiftManager

class MineGiftWallFragment : BaseFragment<FragmentMineGiftWallBinding>() {

    companion object {
        const val KEY_GIFT_WALL_TARGET_ID = "key_gift_wall_target_id"
        const val KEY_GIFT_WALL_TARGET_USERINFO = "key_gift_wall_target_userinfo"
    }

    val viewModel: MineGiftWallViewModel by viewModels()
    lateinit var headBinding: LayoutGiftWallHeadBinding

    /**
     * Zero means no target was passed; initArgs treats it as a bad argument.
     */
    var targetId: Long = 0
    var userInfo: BeanUserInfo? = null

    /**
     * Tapping a gift opens the send dialog for that gift, with targetId as the only receiver.
     */
    val mAdapter: GiftWallAdapter by lazy {
        GiftWallAdapter { item ->
            SendGiftDialogFragment.newInstance(
                BeanSendGiftParam(1, item.id, 0, arrayListOf(targetId), null, item),
                string(R.string.mine_gift_send_text)
            ).show(childFragmentManager, SendGiftDialogFragment::class.java.name)
        }.apply {
            // The next page loads automatically near the end of the list, and tapping the end
            // footer does nothing.
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.enableLoadMoreEndClick = false
        }
    }

    override fun initUI() {
        // Arguments are read first because every later step uses targetId or userInfo. headBinding
        // is lateinit and is written by the observer, so the refresh is requested last, after the
        // header exists.
        initArgs()
        initObserver()
        initRecyclerview()
        initLoadingView()
    }

    private fun initArgs() {
        arguments?.let { bundle ->
            targetId = bundle.getLong(KEY_GIFT_WALL_TARGET_ID, 0)
            userInfo = bundle.getSerializable(KEY_GIFT_WALL_TARGET_USERINFO) as? BeanUserInfo

        }
        // popBackStack does not return from initUI, so the remaining init steps still run with the
        // values read here.
        if (targetId == 0L || userInfo == null) {
            Mloger.e("传参错误，请检查")
            findNavController().popBackStack()
        }
    }

    private fun initRecyclerview() {
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreGiftWall(targetId) }
        headBinding = LayoutGiftWallHeadBinding.inflate(layoutInflater, binding.rvGiftWall, false)
        headBinding.tvUserName.setNicknameText(userInfo)
        headBinding.qmuiAvatar.loadImage(
            userInfo?.avatar,
            placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar
        )
        mAdapter.addHeaderView(headBinding.root)

        binding.rvGiftWall.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is MineGiftWallViewModel.GiftWallState.ReqGiftResult -> {
                    val state = it
                    if (state.isSuccess) {
                        headBinding.tvGainCount.text = state.total.toString()
                        // A refresh replaces the whole list. A later page is appended after the
                        // rows already shown.
                        if (state.isRefresh) {
                            mAdapter.setList(state.giftGainList)
                        } else {
                            mAdapter.addData(state.giftGainList)
                        }
                        val loadMoreModule = mAdapter.loadMoreModule
                        // loadMoreComplete re-arms auto-loading for the next page.
                        // loadMoreEnd(true) stops paging and hides the end footer.
                        if (state.hasNext) {//有下一页
                            loadMoreModule.loadMoreComplete()
                        } else {
                            loadMoreModule.loadMoreEnd(true)
                        }
                    } else {
                        // The rows already shown are kept. The footer switches to its failed
                        // state, and the message is toasted.
                        mAdapter.loadMoreModule.loadMoreFail()
                        toast(state.msg)
                    }
                }
            }
        }

        //发送礼物成功，刷新礼物墙
        EventHelper.sendGiftSuccessEvent.observe(this) {
            // A null receiver list does nothing. Returning on the first match keeps a duplicate id
            // from refreshing twice.
            it.localNormalGiftReceiverId?.forEach { id ->
                if (id == targetId) {//给当前用户发了礼物，刷新页面
                    viewModel.refreshGiftWall(targetId)
                    return@observe
                }
            }

        }
    }

    private fun initLoadingView() {
        viewModel.refreshGiftWall(targetId)
    }

    /**
     * isGiftWall only chooses the item background. It defaults to the gift-wall style.
     */
    class GiftWallAdapter(
        val isGiftWall: Boolean = true,
        val onItemCLick: (GiftInfo) -> Unit
    ) :
        BaseQuickAdapter<GiftGain, BaseViewHolder>(R.layout.item_mine_gift_wall_item),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: GiftGain) {
            val binding = ItemMineGiftWallItemBinding.bind(holder.itemView)
            // 按礼物id从礼物缓存中取礼物信息
            val giftInfo = GiftManager.giftsMap[item.giftId]
            // Gift ids missing from the cache clear the picture and name, so a recycled row does
            // not keep the previous gift. Tapping such a row does nothing.
            giftInfo?.let {
                binding.ivGiftPicture.loadImage(it.staticSrc)
                binding.tvGiftName.text = it.displayName
            } ?: run {
                binding.ivGiftPicture.loadImage(null)
                binding.tvGiftName.text = ""
            }
            binding.root.setOnDebouncedClickListener {
                giftInfo?.let { giftInfo ->
                    onItemCLick.invoke(giftInfo)
                }
            }
            // A count of 3 shows as "×3".
            binding.tvGiftCount.text = "×${item.count}"

            if (isGiftWall) {
                binding.ivGiftBg.setImageResource(R.drawable.rect_mine_gift_item_bg)
            } else {
                binding.ivGiftBg.setImageResource(R.drawable.rect_mine_persoanl_gift_item_bg)
            }
        }
    }

}
