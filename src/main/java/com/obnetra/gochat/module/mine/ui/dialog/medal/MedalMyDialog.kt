/*
 * Bottom dialog that lists the medals owned by the logged-in user in a four-column grid and lets
 * them pick one to use. It shares the activity-scoped MedalViewModel, so the list and operation
 * results flow through state the host activity can also see. convertView binds the layout, sets up
 * the list, subscribes to both view-state streams and then asks for the owned medals. A use result
 * with isUse true triggers a fresh request, so the list is rebuilt after every successful use.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogMedalMyBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.MedalMylAdapter
import com.obnetra.gochat.module.mine.viewmodels.MedalOperateViewState
import com.obnetra.gochat.module.mine.viewmodels.MedalViewModel
import com.obnetra.gochat.module.mine.viewmodels.MedalViewState

/**
 * 勋章弹框
 */
class MedalMyDialog : BaseNiceDialog() {

    init {
        // Set in init so the bottom-display flag is already in place before the dialog is ever
        // shown.
        setShowBottom(true)
    }

    private lateinit var binding: DialogMedalMyBinding

    /**
     * Scoped to the host activity, so this dialog and the activity read and drive the same medal
     * state.
     */
    private val viewModel: MedalViewModel by activityViewModels()
    private val mAdapter: MedalMylAdapter by lazy { MedalMylAdapter() }


    override fun intLayoutId(): Int {
        return R.layout.dialog_medal_my
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogMedalMyBinding.bind(holder.convertView)

        //是否取消佩戴勋章
        viewModel.useMedalNoneState()


        binding.rvMedalMy.run {
            addItemDecoration(GridRtlItemDecoration(4, ppx(8), false))
            adapter = mAdapter
        }

        // Observers are attached before the first request so this dialog handles the response to
        // its own request.
        initObserver()
        requestData()

        mAdapter.setOnDebouncedItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // A medal whose use field is set is already in use; the tip is shown and no second use
            // request is sent.
            if (item.use != null) {
                toast(R.string.mine_medal_used_tip)
                return@setOnDebouncedItemClickListener
            }

            // Rows without a medal object are ignored silently.
            item.medal?.let {
                viewModel.useMedal(it.id, true)
            }
        }
    }

    private fun requestData() {
        // Also called again after each successful use so the grid reflects the medal now in use.
        viewModel.requestUserOwnsMedals(UserInfoUtils.instance.getUserId())
    }


    private fun initObserver() {
        observe(viewModel.viewState) {
            if (it is MedalViewState.ReqOwnsMedalList) {
                mAdapter.setList(it.medalList)

                // Covers both a null and an empty list; the empty layout is set only then, after
                // setList has cleared the rows.
                if (it.medalList.isNullOrEmpty()) {
                    mAdapter.setEmptyView(R.layout.view_medal_empty)
                }
            } else if (it is MedalViewState.ReqMedalListFailed) {
                it.msg.toastShort()
            }
        }
        observe(viewModel.operateViewState) {
            // Other operation states, and use results with isUse false, leave the list untouched.
            if (it is MedalOperateViewState.UseMedalResult && it.isUse) {
                requestData()
            }
        }
    }

}
