/*
 * Lets the user search guilds by keyword and pick one to apply to. Each text change from the
 * search view either calls GuildViewModel.searchGuild, when the text is non-empty, or empties the
 * list locally. Results come back through the viewState observer, which fills the adapter or shows
 * a toast on failure. Tapping join on a row opens the submit screen with that guild's id and the
 * Anchor apply type.
 */
package com.valtador.union.ui.fragment.apply

import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.bean.BeanGuildItem
import com.valtador.union.bean.GuildApplyType
import com.valtador.union.databinding.FragmentGuildSearchBinding
import com.valtador.union.databinding.ItemGuildBinding
import com.valtador.union.viewmodels.GuildViewModel
import com.valtador.union.viewmodels.GuildViewState

class GuildSearchFragment : BaseFragment<FragmentGuildSearchBinding>() {

    private val viewModel by viewModels<GuildViewModel>()
    /**
     * Lazy because the binding does not exist yet when the fragment is constructed; the first use
     * is in the viewState observer.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.rvSearch) }
    private val mAdapter = object : BaseAdapter<BeanGuildItem, ItemGuildBinding>() {
        override fun convert(
            holder: BindViewHolder<ItemGuildBinding>,
            item: BeanGuildItem
        ) {
            holder.viewBinding.run {
                // If the cover image fails to load, the default avatar drawable is shown instead.
                qivGuildAvatar.loadImage(item.cover, errorDrawable = ResourceUtils.getDrawable(R.drawable.icon_global_default_avatar))
                tvGuildNum.text = item.memberNum.toString()
                mtvNickname.text = item.name
                tvJoinIn.setOnDebouncedClickListener {
                    // The bundle is built in two steps: withId adds item.id, then withType adds
                    // GuildApplyType.Anchor.type to the same bundle.
                    findNavController().safeNavigate(
                        com.valtador.union.R.id.action_guildSearchFragment_to_guildSubmitFragment,
                        AroHelper.withType(AroHelper.withId(bundleOf(), item.id), GuildApplyType.Anchor.type)
                    )
                }
            }
        }
    }

    override fun initUI() {
        // The input field's direction follows the app language setting, not the typed text.
        if (LanguageHelper.isRtl) {
            binding.csvSearch.edit.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.csvSearch.edit.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.csvSearch.edit.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.csvSearch.edit.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The += appends to the existing filters instead of replacing them, so filters already set
        // on the field stay active.
        binding.csvSearch.edit.filters += SpaceInputFilter()
        binding.rvSearch.adapter = mAdapter
        binding.csvSearch.setCancelSearchListener { findNavController().navigateUp() }
        binding.csvSearch.setEditSearchListener {
            // Empty text sends no request to the view model; the list is simply cleared.
            if (it.isNotEmpty()) {
                startSearch(it)
            } else {
                clearSearch()
            }
        }
        binding.csvSearch.showSoftInput()
    }

    private fun startSearch(keyword: String) {
        viewModel.searchGuild(keyword)
    }

    private fun clearSearch() {
        mAdapter.setList(emptyList())
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // This runs for every state, including ones ignored below, before the state is
            // handled.
            loadViewHelper.restore()
            when (it) {
                is GuildViewState.ReqSearchGuildList -> {
                    mAdapter.setList(it.list)
                }
                is GuildViewState.ReqSearchGuildListFailed -> {
                    // On failure the current list is left as it is, and only the message is shown.
                    it.errMsg.toastShort()
                }
                else -> {
                    // other states are not handled here
                }
            }
        }
    }
}
