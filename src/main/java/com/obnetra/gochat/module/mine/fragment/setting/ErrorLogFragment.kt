/*
 * Lets the user pick one dated error log and upload it, showing the upload's progress on screen.
 * Taps call the view model, and results come back through a single observed view state. That state
 * drives the date picker, the progress bar, and either the success dialog or a failure toast. The
 * isUploading flag is set on Loading and cleared on success or failure. It gates both progress
 * updates and back navigation. The date label is both the picker's default choice and the value
 * sent to the upload.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingErrorLogBinding
import com.obnetra.gochat.module.mine.ui.dialog.SinglePickerDialog
import com.obnetra.gochat.module.mine.viewmodels.ErrorLogViewModel
import com.obnetra.gochat.module.mine.viewmodels.ErrorLogViewState
import com.tencent.mars.xlog.Mloger

class ErrorLogFragment : BaseFragment<FragmentMineSettingErrorLogBinding>() {

    private val viewModel: ErrorLogViewModel by viewModels()
    /**
     * Set only by the Loading branch and cleared by the success and failure branches; onBack and
     * the progress branch both read it.
     */
    private var isUploading = false
    override fun initUI() {
        Mloger.d("上报错误日志")
        addOnBackCallback()
        binding.mineTvErrTips.highlightColor = color(R.color.transparent)
        binding.rlSelectErrLogDate.setOnDebouncedClickListener {
            viewModel.getErrorLogList()
        }
        binding.tvUploadErrorLog.setOnDebouncedClickListener {
            Mloger.d(
                "开始上报错误日志 当前版本:${AppUtils.getAppVersionCode()}\n" +
                        "设备信息:${AppInfoUtils.getDeviceInfoMap()}"
            )
            // Flushes buffered log output, including the entry just written above, so the uploaded
            // log holds the latest lines.
            Mloger.appenderFlush(false)
            startUploadLog()
        }
    }

    private fun addOnBackCallback() {
        // System back and the action bar's back button both route through onBack, so the upload
        // guard covers both paths.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
        binding.cusActionBar.back.setOnDebouncedClickListener {
            onBack()
        }
    }

    // Leaving the screen is blocked while an upload is running.
    private fun onBack() {
        if (!isUploading)
            findNavController().navigateUp()
    }

    private fun startUploadLog() {
        // The offline check runs before the view model is called, so no Loading state follows and
        // isUploading stays false.
        if (!NetworkUtils.isConnected()) {
            com.obnetra.gochat.lib.common.R.string.network_error.toast()
            return
        }
        // Dashes are stripped from the shown date before upload; for example, a label of 1-2-3 is
        // sent as 123.
        val date = binding.tvErrLogDate.text.toString().replace("-", "")
        viewModel.uploadErrorLog(date)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is ErrorLogViewState.Loading -> {
                    // Swaps the selection layout for the progress layout and resets the text to
                    // 0%; the bar itself is not reset here.
                    isUploading = true
                    binding.llErrorLogContainer.gone()
                    binding.llErrorLogProcessContainer.visible()
                    binding.tvErrLogDesc.text =
                        com.obnetra.gochat.module.mine.R.string.mine_now_uploading.string()
                    binding.tvErrLogProgress.text = "0%"
                }

                is ErrorLogViewState.ErrorLogList -> {
                    showPickDateDialog(it.errList.toMutableList())
                }

                is ErrorLogViewState.ErrorLogProgress -> {
                    // Progress events are ignored unless an upload is running, such as any that
                    // arrive after a failure.
                    if (isUploading) {
                        binding.pbUploadProgress.progress = it.progress
                        binding.tvErrLogProgress.text = it.progress.toString() + "%"
                    }
                }

                is ErrorLogViewState.ErrorLogUploadSuccess -> {
                    binding.tvErrLogDesc.text =
                        com.obnetra.gochat.module.mine.R.string.mine_setting_error_log_upload_success.string() + "！"
                    // 100f.toInt() gives 100, so the label reads 100%, while pbUploadProgress
                    // keeps its last value.
                    binding.tvErrLogProgress.text = 100f.toInt().toString() + "%"
                    isUploading = false
                    showUploadLogSuccessDialog()
                }

                is ErrorLogViewState.ErrorLogFailed -> {
                    // Restores the selection layout and zeroes the bar so the user can retry.
                    isUploading = false
                    binding.pbUploadProgress.progress = 0
                    binding.llErrorLogContainer.visible()
                    binding.llErrorLogProcessContainer.gone()
                    it.msg.toastShort()
                }
            }
        }
    }

    private fun showPickDateDialog(errList: MutableList<String>) {
        var selectPos = binding.tvErrLogDate.text.toString()
        // While the label still shows the placeholder, the last list entry is preselected, or an
        // empty string if the list is empty. Otherwise the current choice is preselected.
        if (selectPos == com.obnetra.gochat.module.mine.R.string.mine_setting_error_log_date.string())
            selectPos = errList.lastOrNull() ?: ""

        SinglePickerDialog().setTitle(com.obnetra.gochat.module.mine.R.string.mine_select_date.string())
            .setData(errList)
            .setSelectItem(selectPos)
            .setConfirmCallback { data1, _, _ ->
                binding.tvErrLogDate.text = data1.toNormalNumber()
                // Confirming writes the chosen entry, passed through toNormalNumber, into the
                // label that startUploadLog reads. It then enables the upload button.
                binding.tvUploadErrorLog.isEnabled = true
            }.show(childFragmentManager)
    }

    private fun showUploadLogSuccessDialog() {
        ConfirmDialog()
            .setTitle(com.obnetra.gochat.module.mine.R.string.mine_setting_error_log_upload_success.string())
            .setContent(com.obnetra.gochat.module.mine.R.string.mine_setting_error_log_description.string())
            .setConfirm(com.obnetra.gochat.module.mine.R.string.mine_setting_error_log_back.string())
            .setConfirmListener {
                // Confirming finishes the whole activity instead of navigating up within it.
                requireActivity().finish()
            }.setOutCancel(false)
            .show(childFragmentManager)
    }
}
