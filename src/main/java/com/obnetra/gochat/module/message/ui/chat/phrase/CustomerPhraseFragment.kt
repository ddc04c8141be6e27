/*
 * Shows a list of customer phrases loaded by CustomerViewModel and turns a tap on a phrase into a
 * message string handed to the host. initUI builds the adapter and load helper first, then starts
 * observing, and only then requests the list, so results always land in a ready adapter. The host
 * wires its callbacks through setSendPhraseMsg and setFragmentDismissCall, which both return the
 * fragment for chaining. Both callbacks are nullable, so taps before wiring do nothing. Tapping a
 * phrase sends it and then dismisses, while tapping viewDismiss only dismisses.
 */
package com.obnetra.gochat.module.message.ui.chat.phrase

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.bean.BeanCustomerPhrase
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.databinding.FragmentCustomerPhraseBinding
import com.obnetra.gochat.module.message.databinding.ItemCustomerPhraseBinding
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.utils.SystemMsgUtils
import com.obnetra.gochat.module.message.viewmodels.CustomerViewModel

//客户端常用语
class CustomerPhraseFragment : BaseFragment<FragmentCustomerPhraseBinding>() {
    private val viewModel: CustomerViewModel by viewModels()
    private var adapter: BaseAdapter<BeanCustomerPhrase, ItemCustomerPhraseBinding>? = null

    private var callFragmentDismiss: (() -> Unit)? = null

    private var loadViewHelper: LoadViewHelper? = null

    override fun initUI() {
        //初始化列表
        initRec()
        initObserve()
        initClick()
        viewModel.getPhraseList()
    }

    private fun initRec() {
        adapter = object : BaseAdapter<BeanCustomerPhrase, ItemCustomerPhraseBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemCustomerPhraseBinding>,
                item: BeanCustomerPhrase
            ) {
                // A phrase with null text shows no text and has no click listener.
                item.text?.let {
                    // The text is split into pairs. Each pair's first value is appended as visible
                    // text, and a pair whose second value is non-empty gets theme_design_B_color.
                    val textLink = ChatUtils.getTextLink(it)
                    val builder = SpanUtils.with(holder.viewBinding.tvPhrase)
                    textLink.forEach {
                        builder.append(it.first)
                        if (it.second.isNotEmpty()) {
                            builder.setForegroundColor(color(R.color.theme_design_B_color))
                        }
                    }
                    builder.create()
                    holder.viewBinding.tvPhrase.setOnClickListener {
                        // The same pair list, not the plain text, is converted by SystemMsgUtils
                        // into the string passed to the send callback. Sending happens before the
                        // dismiss callback runs.
                        sendMsg(SystemMsgUtils.getCustomerPhrase(textLink))
                        callFragmentDismiss?.invoke()
                    }
                } ?: run {
                    // Both are reset explicitly because view holders are reused. Otherwise a
                    // holder that earlier showed a phrase would keep that phrase's text and still
                    // send it on tap.
                    holder.viewBinding.tvPhrase.text = null
                    holder.viewBinding.tvPhrase.setOnClickListener(null)
                }
            }
        }

        binding.rvPhrase.adapter = adapter
        loadViewHelper = LoadViewHelper(binding.rvPhrase)
    }

    private var callTips: ((String) -> Unit)? = null
    fun setSendPhraseMsg(tipsArray: (String) -> Unit): CustomerPhraseFragment {
        callTips = tipsArray
        return this
    }

    private fun sendMsg(tipsArray: String) {
        callTips?.invoke(tipsArray)
    }

    private fun initObserve() {
        // restore clears any earlier empty view before the new data is applied. A null result is
        // treated as an empty list, and the empty view appears for both null and empty results.
        viewModel.customerPhraseLiveData.observe(this) {
            loadViewHelper?.restore()
            if (it != null) {
                adapter?.setList(it)
            } else {
                adapter?.setList(emptyList())
            }
            if (it == null || it.isEmpty()) {
                loadViewHelper?.showEmpty()
            }
        }
    }

    private fun initClick() {
        binding.viewDismiss.setOnDebouncedClickListener {
            callFragmentDismiss?.invoke()
        }
    }

    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): CustomerPhraseFragment {
        this@CustomerPhraseFragment.callFragmentDismiss = callFragmentDismiss
        return this@CustomerPhraseFragment
    }

}
