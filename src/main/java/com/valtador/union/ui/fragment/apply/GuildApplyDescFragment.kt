/*
 * Gives two ways to apply from the description screen. Anchor applicants go to the guild list, and
 * manager applicants go straight to the submit screen with the Manager apply type in its
 * arguments.
 */
package com.valtador.union.ui.fragment.apply

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.valtador.union.R
import com.valtador.union.bean.GuildApplyType
import com.valtador.union.databinding.FragmentGuildApplyDescBinding

class GuildApplyDescFragment : BaseFragment<FragmentGuildApplyDescBinding>() {

    override fun initUI() {
        binding.apply {
            tvAnchorApply.setOnDebouncedClickListener {
                // No arguments are passed on this path, so the list screen gets no apply type from
                // here.
                findNavController().safeNavigate(R.id.action_guildApplyDescFragment_to_guildListFragment)
            }

            tvManagerApply.setOnDebouncedClickListener {
                // Starts from an empty bundle, so the Manager type is the only value this screen
                // passes to the submit screen.
                findNavController().safeNavigate(R.id.action_guildApplyDescFragment_to_guildSubmitFragment, AroHelper.withType(bundleOf(), GuildApplyType.Manager.type))
            }
        }
    }
}
