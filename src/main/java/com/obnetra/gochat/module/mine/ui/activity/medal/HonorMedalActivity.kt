/*
 * Shows the signed-in user's avatar, nickname and honor medals, split into an equipped list and an
 * owned-but-not-equipped list, each laid out in a left-aligned wrapping Flexbox grid. initOther
 * registers observers, then asks the view model for the medal lists. Its view state drives a
 * progress dialog, a failure toast, or filling both adapters and the medal count. The action
 * button passes both current lists to the edit screen, and an edit-success event triggers a fresh
 * request so this page shows the edits on return.
 */
package com.obnetra.gochat.module.mine.ui.activity.medal

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanHonorMedalEdit
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ActivityHonorMedalBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.honor.HonorMedalAllAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.HonorMedalViewModel
import com.obnetra.gochat.module.mine.viewmodels.HonorMedalViewState

@Route(path = "/i_mine/honor_medal")
class HonorMedalActivity : BaseActivity<ActivityHonorMedalBinding>() {
    /**
     * Holds medals owned but not equipped; its data becomes the first list of the edit payload.
     */
    private val mOwnAdapter by lazy {
        HonorMedalAllAdapter()
    }

    /**
     * Holds equipped medals; its data becomes the second list of the edit payload.
     */
    private val mEquippedAdapter by lazy {
        HonorMedalAllAdapter()
    }

    private val viewModel by viewModels<HonorMedalViewModel>()


    override fun initUI() {
        initRecyclerView()
        loadUserInfo()
        binding.tvAction.setOnDebouncedClickListener {
            // Sends whatever both adapters hold at click time, owned first and equipped second, as
            // one JSON string.
            AroHelper.Mine.goHonorMedalEditAct(BeanHonorMedalEdit(mOwnAdapter.data.toList(), mEquippedAdapter.data).toJson())
        }
    }

    private fun initRecyclerView() {
        binding.rvMedalEquipped.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                // 每行的子元素左边对齐
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = mEquippedAdapter
        }

        binding.rvMedalOwn.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                // 每行的子元素左边对齐
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = mOwnAdapter
        }

    }

    private fun loadUserInfo() {
        // With no cached user info, the avatar and nickname views keep their inflated content.
        UserInfoUtils.getInstance().userInfo?.apply {
            binding.qivAvatar.loadImage(avatar)
            binding.tvNickname.text = nickname
        }
    }

    /**
     * num counts every medal: 0 disables the action, hides the not-equipped title and shows the
     * empty placeholder, while 3 does the reverse.
     */
    private fun setUserOwnMedalNum(num: Int) {
        binding.tvMedalNum.text = string(R.string.mine_honor_medal_own_title, num.toString())
        val medalNumGtZero = num > 0
        binding.tvAction.isEnabled = medalNumGtZero
        binding.tvNotEquippedTitle.visibleOrGone(medalNumGtZero)
        binding.llMedalEmpty.visibleOrGone(!medalNumGtZero)
    }

    private fun loadHonorMedalInfo(medals: List<BeanMedal>, useMedals: List<BeanMedal>) {
        // The count includes equipped medals, so 2 owned plus 1 equipped shows 3.
        setUserOwnMedalNum(medals.size + useMedals.size)
        mEquippedAdapter.setList(useMedals)
        mOwnAdapter.setList(medals)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        // The first load passes true, while the refresh after an edit uses the parameter's
        // default.
        viewModel.reqHonorMedalExistList(true)
    }

    private fun initObserver() {
        // Both result states dismiss the dialog that Loading showed, so it does not stay on screen
        // after success or failure.
        observe(viewModel.viewState) { state ->
            when (state) {
                is HonorMedalViewState.Loading -> {
                    ProgressDialog.getInstance().show(this)
                }
                is HonorMedalViewState.ReqHonorMedalList -> {
                    ProgressDialog.getInstance().dismiss()
                    loadHonorMedalInfo(state.medals, state.useMedals)
                }
                is HonorMedalViewState.ReqHonorMedalFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    toast(state.msg)
                }
            }
        }

        MineEventHelper.editHonorMedalSuccessEvent().observe(this) {
            // 荣誉勋章编辑成功 -> 回到这页 刷新下数据
            viewModel.reqHonorMedalExistList()
        }
    }
}
