/*
 * Shows the status of a guild application, chosen by an integer read from the fragment arguments.
 * The reviewing state shows confirm and cancel-application buttons, and the banned state shows
 * only an icon and text. System back and the action bar's back button both finish the host
 * activity instead of popping the fragment. Cancelling calls the socket API on MIO, then switches
 * to MMain to finish the activity and show a toast with the result.
 */
package com.valtador.union.ui.fragment.apply

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.FragmentGuildStatusBinding
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuildStatusFragment : BaseFragment<FragmentGuildStatusBinding>() {

    /**
     * Read once, on first access; `as? Int` turns a missing or non-Int extra into null.
     */
    private val guildStatus by lazy {
        val extraValue: Any? = arguments?.getExtraValue()
        extraValue as? Int
    }

    override fun initUI() {
        addOnBackCallback()
        // A null status or any value other than these two types leaves the layout as inflated,
        // with no listeners set.
        when (guildStatus) {
            GuildFrom.Reviewing.type -> {
                binding.ivStatus.setImageResource(R.drawable.icon_reviewing)
                binding.tvConfirm.visible()
                binding.tvCancelApply.visible()
                binding.tvStatusText.setText(R.string.guild_reviewing.string())
                binding.tvStatusDesc.setText(R.string.guild_reviewing_desc.string())
                binding.tvConfirm.setOnDebouncedClickListener {
                    requireActivity().finish()
                }
                binding.tvCancelApply.setOnDebouncedClickListener {
                    cancelJoinApplyGuild()
                }
            }
            GuildFrom.Banned.type -> {
                binding.ivStatus.setImageResource(R.drawable.icon_banned)
                binding.tvStatusText.setText(R.string.guild_banned.string())
                binding.tvStatusDesc.setText(R.string.guild_banned_desc.string())
            }
        }
    }

    private fun addOnBackCallback() {
        // Passing `this` ties the callback to the fragment's lifecycle, so back is intercepted
        // only while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        binding.cusActionBar.back.setOnDebouncedClickListener {
            requireActivity().finish()
        }
    }

    private fun cancelJoinApplyGuild() {
        lifecycleScope.launch {
            val result = withContext(MIO) {
                UnionSocketApi.cancelJoinApplyGuild()
            }
            withContext(MMain) {
                // On success a fixed string is shown; on failure the server's `msg` is shown as
                // returned.
                val resultMsg = if (result.ok) R.string.guild_has_cancel.string() else result.msg
                requireActivity().finish()
                ToastUtils.showShort(resultMsg)
            }
        }
    }
}
