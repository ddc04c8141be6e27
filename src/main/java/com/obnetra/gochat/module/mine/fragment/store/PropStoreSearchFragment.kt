/*
 * Lets the user search for an account by ID and pick the matching user as the target for sending a
 * prop. The search button calls PropStoreSearchViewModel, and its viewState then shows either a
 * single result row or the empty view. Tapping the row navigates back and passes the user to one
 * of two view models scoped to the mine_nav_prop_store graph, chosen by a Boolean argument.
 * Clearing the input resets both the list and the load view.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropSearchAccountBinding
import com.obnetra.gochat.module.mine.databinding.ItemStoreSearchIdBinding
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreSearchViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreSearchViewState
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel

/**
 * Des:搜索页面
 */
class PropStoreSearchFragment : BaseFragment<FragmentPropSearchAccountBinding>() {

    private val viewModel: PropStoreSearchViewModel by viewModels()
    /**
     * Scoped to the mine_nav_prop_store graph, so these instances outlive this fragment and are
     * shared with other destinations that use the same scope.
     */
    private val storeViewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val myViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    protected val loadViewHelper by lazy {
        LoadViewHelper(binding.rvSearchResult)
    }

    /**
     * Falls back to false when there is no argument or it is not a Boolean, which selects the
     * storeViewModel path.
     */
    private val isMyProp by lazy {
        arguments?.getExtraStatus() as? Boolean ?: false
    }


    private val mAdapter = object : BaseAdapter<BeanUserInfo, ItemStoreSearchIdBinding>() {

        override fun convert(holder: BindViewHolder<ItemStoreSearchIdBinding>, item: BeanUserInfo) {

            val fragment = this@PropStoreSearchFragment

            val binding = holder.viewBinding
            binding.qivAvatar.loadImage(item.avatar, 40)
            binding.tvNickname.setNicknameText(item)
            //点击赠送道具
            binding.root.setOnDebouncedClickListener {
                // The graph-scoped view models used below stay valid after navigateUp, so
                // navigating first does not lose the call.
                fragment.findNavController().navigateUp()
                if (fragment.isMyProp) {
                    fragment.myViewModel.sendPropToUser(item)
                } else {
                    // Inside this branch isMyProp is always false, so false is what gets passed.
                    fragment.storeViewModel.sendPropToUser(fragment.isMyProp, item)
                }
            }
        }

    }


    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        // This icon and message are what showEmpty displays later, when a search returns no user.
        loadViewHelper.setEmptyMessage(
            R.drawable.icon_store_search_error,
            string(R.string.mine_store_search_id_incorrect)
        )

        binding.rvSearchResult.adapter = mAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //删除完了
                if (s != null && s.isEmpty()) {
                    loadViewHelper.restore() //重置内容
                    mAdapter.setList(emptyList())
                }

            }

        })

        binding.tvSearch.setOnDebouncedClickListener {
            val s = binding.etSearch.text.toString()
            // Exact string match with no trimming. For example, with account "1001" and
            // prettyAccount "888", typing either one shows the toast and no request is sent.
            if (isMy(s)) {
                toast(R.string.mine_prop_search_myselft) //搜索到自己
                return@setOnDebouncedClickListener
            }
            viewModel.searchAccount(s)
        }

    }

    /**
     * Returns false when there is no stored user info. The account is always compared, and
     * prettyAccount only when it is non-empty.
     */
    private fun isMy(s: String): Boolean {
        val userInfo = UserInfoUtils.getInstance().userInfo
        return userInfo?.run {
            if (prettyAccount.isNullOrEmpty()) account == s
            else prettyAccount == s || account == s
        } ?: false
    }

    override fun initOther() {
        super.initOther()
        observe(viewModel.viewState) {
            when (it) {
                is PropStoreSearchViewState.ReqSearchResult -> {

                    // Restoring first clears any empty state from a previous search before the new
                    // outcome is applied.
                    loadViewHelper.restore() //重置内容

                    // A non-null result always yields exactly one row, and a null result shows the
                    // "ID incorrect" empty view.
                    if (it.userInfo != null) {
                        mAdapter.setList(listOf(it.userInfo.user))
                    } else {
                        loadViewHelper.showEmpty()
                    }
                }
            }
        }
    }

}
