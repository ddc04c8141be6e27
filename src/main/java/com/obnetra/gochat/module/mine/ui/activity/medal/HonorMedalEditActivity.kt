/*
 * Lets the user arrange, add and remove the honor medals they wear, then saves the ordered list of
 * worn medal ids. The medal data arrives split in two: worn medals are shown in the adapter, and
 * owned but unworn medals are kept in ownMedals. Adding or removing a medal moves it between these
 * two lists and sets isEdited. A footer below the list shows how many slots are left, based on the
 * user's noble level, which is read again on every onResume. Saving goes through the view model,
 * whose states drive a progress dialog, a success event and closing the screen.
 */
package com.obnetra.gochat.module.mine.ui.activity.medal

import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.RvItemTouchHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanHonorMedalEdit
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ActivityHonorMedalEditBinding
import com.obnetra.gochat.module.mine.databinding.ItemHonorMedalEditFooterBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.honor.HonorMedalEditAdapter
import com.obnetra.gochat.module.mine.ui.dialog.medal.HonorMedalMyDialog
import com.obnetra.gochat.module.mine.ui.dialog.medal.HonorMedalPromoteDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.HonorMedalActionViewModel
import com.obnetra.gochat.module.mine.viewmodels.HonorMedalActionViewState
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_mine/honor_medal_edit")
class HonorMedalEditActivity : BaseActivity<ActivityHonorMedalEditBinding>() {

    private val viewModel: HonorMedalActionViewModel by viewModels()
    /**
     * Set by dragging, adding or removing a medal; while false, both saving and going back just
     * finish without sending a request.
     */
    private var isEdited = false
    /**
     * The adapter's callback passes the id of the medal whose remove action was tapped, and that
     * opens a confirmation first.
     */
    private val mAdapter by lazy {
        HonorMedalEditAdapter {
            onDeleteDialog(it)
        }
    }
    /**
     * Inflated once and reused; checkAndRefresh updates its add button, promote link and
     * remaining-count label.
     */
    private val medalFooterView by lazy { ItemHonorMedalEditFooterBinding.inflate(layoutInflater) }

    // Medal data passed in as a JSON extra; null when missing or unparsable
    private val honorMedal by lazy {
        // The outer catch returns null if reading the extra itself throws; the inner one covers
        // JSON parse failures.
        try {
            val json = intent.getExtraValue<String>()
            if (!TextUtils.isEmpty(json)) {
                try {
                    Gson().fromJson<BeanHonorMedalEdit>(json, object : TypeToken<BeanHonorMedalEdit>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Owned medals that are not worn; this is the pool offered by HonorMedalMyDialog, and removed
     * medals are returned here.
     */
    private val ownMedals = mutableListOf<BeanMedal>()

    /**
     * Number of medal slots, defaulting to 1; the setter redraws the footer on every assignment,
     * even when the value is unchanged.
     */
    private var currentVipLimitNum = 1
        set(value) {
            field = value
            checkAndRefresh()
        }

    override fun initUI() {
        addOnBackCallback()
        binding.tvAction.setOnDebouncedClickListener {
            saveMedalInfo()
        }
        // The footer is added to the adapter so it always trails the medal items.
        mAdapter.addFooterView(medalFooterView.root)
        binding.rvMedalEdit.adapter = mAdapter
        // Enables drag reordering; the move listener below marks the screen as edited so the new
        // order gets saved.
        ItemTouchHelper(RvItemTouchHelper(mAdapter)).attachToRecyclerView(binding.rvMedalEdit)
        medalFooterView.clHonorAdd.setOnDebouncedClickListener {
            showCanEquipDialog()
        }
        medalFooterView.tvGoPromote.setOnDebouncedClickListener {
            showAddMedalNumDialog()
        }
        mAdapter.setOnItemMoveChangeListener { _, _ ->
            isEdited = true
        }
    }

    private fun addOnBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        binding.cusActionBar.back.setOnDebouncedClickListener {
            onBack()
        }
    }

    private fun onBack() {
        if (isEdited) {
            exitSaveDialog()
        } else {
            finish()
        }
    }

    /**
     * The ids keep the adapter's current order, so the dragged arrangement is what gets sent. For
     * example, items with medal ids 5, then 9, then one with no medal give [5, 9].
     */
    private fun saveMedalInfo() {
        if (!isEdited) {
            finish()
            return
        }
        val params = mAdapter.data.filter { it.medal != null }.map { it.medal?.id ?: 0L }.toList()
        viewModel.saveHonorMedal(params)
    }

    private fun checkAndRefresh() {
        // With a limit of 3 and 2 worn medals, canAddCount is 1: the add button shows and the
        // label gets "1". With 3 worn, it is 0 and the add button hides. The promote link then
        // shows only while the limit is below the vip6 count. The value goes negative if the limit
        // falls below the worn count.
        val canAddCount = currentVipLimitNum - mAdapter.data.size
        medalFooterView.clHonorAdd.visibleOrGone(canAddCount > 0)
        medalFooterView.tvGoPromote.visibleOrGone(canAddCount > 0 || currentVipLimitNum < GoChatUtlis.getHonorMedalCountByNobleId(
            NobleIdType.nit_vip6.value
        ))
        medalFooterView.tvLimitNum.text =
            R.string.mine_honor_medal_can_add.string(canAddCount.toString())
    }

    private fun refreshVipLimitNum() {
        // Falls back to 1 slot when there is no user info or the lookup yields null.
        val newVipLimitNum =
            UserInfoUtils.getInstance().userInfo?.let {
                GoChatUtlis.getHonorMedalCountByNobleId(
                    it.noble?.id
                )
            } ?: 1
        currentVipLimitNum = newVipLimitNum
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here picks up a noble level changed in another screen, such as after the
        // promote dialog.
        refreshVipLimitNum()
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        ownMedals.addAll(honorMedal?.ownMedals ?: emptyList())
        mAdapter.setList(honorMedal?.useMedals ?: emptyList())
    }

    private fun initObserver() {
        observe(viewModel.viewState) { action ->
            when (action) {
                is HonorMedalActionViewState.Loading -> {
                    ProgressDialog.getInstance().show(this)
                }

                is HonorMedalActionViewState.SaveHonorMedalActionSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // Posted before finishing so screens observing this event can reload the saved
                    // medals.
                    MineEventHelper.editHonorMedalSuccessEvent().postValue(Any())
                    finish()
                    CommonR.string.common_save_success.string().toastShort()
                }

                is HonorMedalActionViewState.SaveHonorMedalActionFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    action.msg.toastShort()
                }
            }
        }
        // The pick dialog reports a medal id; that medal moves from ownMedals to the end of the
        // worn list. An id not found in ownMedals is ignored, so a repeated event for the same id
        // adds it only once.
        MineEventHelper.addHonorMedalEvent().observe(this) { medalId ->
            val index = ownMedals.indexOfFirst { it.medal?.id == medalId }
            if (index != -1) {
                val item = ownMedals.removeAt(index)
                mAdapter.addData(item)
                checkAndRefresh()
                isEdited = true
            }
        }
    }

    private fun showCanEquipDialog() {
        HonorMedalMyDialog().setMedalData(ownMedals).show(this)
    }

    private fun showAddMedalNumDialog() {
        HonorMedalPromoteDialog().show(this)
    }

    private fun onDeleteDialog(medalId: Long) {
        ConfirmCancelDialog()
            .setTitle(R.string.mine_honor_medal_uninstall_title.string())
            .setContent(R.string.mine_honor_medal_uninstall_tip.string())
            .setConfirm(R.string.mine_honor_medal_uninstall.string())
            .setConfirmBgColor(CommonR.drawable.rect_brown_917753_round10)
            .setConfirmListener {
                // The item is looked up by id when the user confirms, because dragging may have
                // moved it while the dialog was open.
                val index = mAdapter.data.indexOfFirst { it.medal?.id == medalId }
                if (index != -1) {
                    val item = mAdapter.getItem(index)
                    mAdapter.removeAt(index)
                    ownMedals.add(item)
                    checkAndRefresh()
                    isEdited = true
                }
            }
            .show(this)
    }

    /**
     * Confirm runs saveMedalInfo, which closes only after the save succeeds; cancel drops the
     * changes and closes right away.
     */
    private fun exitSaveDialog() {
        ConfirmCancelDialog()
            .setTitle(R.string.mine_sure_exit_edit.string())
            .setConfirm(R.string.mine_sure_exit_edit_yes.string())
            .setCancel(R.string.mine_sure_exit_edit_no.string())
            .setConfirmBgColor(CommonR.drawable.rect_brown_917753_round10)
            .setConfirmListener {
                saveMedalInfo()
            }
            .setCancelListener {
                finish()
            }
            .show(this)
    }
}
