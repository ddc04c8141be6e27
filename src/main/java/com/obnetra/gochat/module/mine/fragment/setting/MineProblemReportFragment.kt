/*
 * Settings screen for reporting problems: two rows navigate to the error-log and network-test
 * destinations, and a third shows the cache size and clears it. The size is computed once when
 * initOther runs and again after each confirmed clear, so the row shows the most recent total.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.DataCleanManager
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineProblemReportBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineProblemReportFragment : BaseFragment<FragmentMineProblemReportBinding>() {
    /**
     * Lazily created, so the helper is built only when the cache size is first computed.
     */
    private val cleanManager: DataCleanManager by lazy { DataCleanManager() }

    override fun initUI() {
        initClickListener()
    }

    override fun initOther() {
        super.initOther()
        // lifecycleScope cancels this work when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            initCache()
        }
    }

    private fun initClickListener() {
        binding.mineTivErrorLog.setOnDebouncedClickListener {
            findNavController().safeNavigate(R.id.action_mineProblemReportFragment_to_mineSettingErrorLogFragment)
        }
        binding.mineTivNetworkTest.setOnDebouncedClickListener {
            findNavController().safeNavigate(R.id.action_mineProblemReportFragment_to_mineSettingNetworkTestFragment)
        }
        binding.mineTivClearCache.setOnDebouncedClickListener {
            clearCache()
        }
    }

    // Shows the combined size of the app cache dir and the image disk cache.
    private suspend fun initCache() {
        val internalCache1 = cleanManager.getFolderSize(Utils.getApp().cacheDir)
        val internalCache2 = ImageLoader.getDefault().getDiskCacheSize(requireContext())
        // A null formatted size leaves the row label unchanged; the label is set on Main because
        // initCache also runs from the IO coroutine in clearCache.
        cleanManager.getFormatSize(internalCache1 + internalCache2)?.let {
            withContext(Dispatchers.Main) {
                binding.mineTivClearCache.setRightString(it)
            }
        }
    }

    private fun clearCache() {
        ConfirmCancelDialog().apply {
            setTitle(com.obnetra.gochat.lib.common.R.string.tv_warm_tip.string())
            setContent(R.string.mine_setting_clear_cache_tip.string())
            setConfirm(com.obnetra.gochat.lib.common.R.string.tv_queren.string())
            setCancel(com.obnetra.gochat.lib.common.R.string.tv_cancel.string())
            // Only the confirm button triggers clearing; cancel just closes the dialog.
            setConfirmListener {
                CleanUtils.cleanInternalCache()
                // Disk cache clearing runs on IO, while clearing the in-memory image cache
                // switches to Main; the size is then recomputed so the label shows the post-clear
                // total.
                lifecycleScope.launch(Dispatchers.IO) {
                    ImageLoader.getDefault().clearDiskCache(requireContext())
                    withContext(Dispatchers.Main) {
                        ImageLoader.getDefault().clearMemory(requireContext())
                    }
                    initCache()
                }
                // This toast appears right away, before the launched coroutine has finished
                // clearing the image caches.
                R.string.mine_cache_clear_success.string().toastShort()
            }
        }.show(requireContext())
    }
}
