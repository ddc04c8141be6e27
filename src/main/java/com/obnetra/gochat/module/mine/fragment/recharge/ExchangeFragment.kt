/*
 * A screen for exchanging an entered amount. The input accepts digits only, and each edit updates
 * two things: whether the confirm button is enabled, and a preview computed from the ratio last
 * delivered by the view model. Each resume asks the view model for exchange info. The observer
 * stores the ratio and shows the balance it receives. After a successful exchange it shows the new
 * balance and clears the input and the preview. No preview appears until a ratio has arrived.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentExchangeBinding
import com.obnetra.gochat.module.mine.viewmodels.ExchangeViewModel
import com.obnetra.gochat.module.mine.viewmodels.ExchangeViewState
import com.tencent.mars.xlog.Mloger
import java.math.BigDecimal
import java.util.Locale

class ExchangeFragment : BaseFragment<FragmentExchangeBinding>() {

    private val viewModel by viewModels<ExchangeViewModel>()

    /**
     * Set only from the ReqDiamondBalance state, so it stays null until the first response and the
     * preview stays blank until then.
     */
    private var exchangeRatio: String? = null

    override fun initUI() {
        // The Locale overload of DigitsKeyListener exists from API 26. Either branch appends a
        // filter that drops characters other than digits.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.etExchange.filters = binding.etExchange.filters + DigitsKeyListener.getInstance(Locale.ENGLISH)
        } else {
            binding.etExchange.filters = binding.etExchange.filters + DigitsKeyListener()
        }
        binding.etExchange.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including when the text becomes empty, so clearing the field
                // disables the button.
                exchangeBtnStatus(s?.trim().toString())
                if (s != null && s.isNotEmpty()) {
                    showExchangeRatio(s.trim().toString())
                } else {
                    binding.tvDescription.text = ""
                }
            }
        })
        binding.tvConfirmExchange.setOnDebouncedClickListener {
            if (!binding.etExchange.text.isNullOrEmpty()) {
                viewModel.exchangeCoins(binding.etExchange.text.toString())
            }
        }
    }

    private fun exchangeBtnStatus(content: String) {
        // compareTo ignores scale. "0" gives 0, which is not greater than zero, so the button is
        // disabled; "5" enables it.
        binding.tvConfirmExchange.isEnabled = content.isNotEmpty() && BigDecimal(content).compareTo(BigDecimal.ZERO) > 0
    }

    private fun showExchangeRatio(input: String) {
        exchangeRatio?.run {
            if (!this.isNullOrEmpty() && input.isNotEmpty()) {
                try {
                    // With input "10" and ratio "0.5", the product is "5.0" before toNormalNumber
                    // formats it.
                    val result = BigDecimal(input).multiply(BigDecimal(this)).toString().toNormalNumber()
                    binding.tvDescription.text = StringUtils.getString(
                        R.string.mine_exchange_coin_to_diamond,
                        input.toNormalNumber(),
                        result
                    )
                } catch (e: Exception) {
                    // A parse failure only logs, leaving the previous preview text in place.
                    Mloger.d("ExchangeRatio Exception ${e.message} current input $input and ratio $this")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the ratio and balance each time the fragment becomes visible again.
        viewModel.requestExchangeInfo()
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is ExchangeViewState.ReqDiamondBalance -> {
                    exchangeRatio = it.info.ratio
                    binding.mineTvChargeCoin.text = it.info.balance
                }
                is ExchangeViewState.ExchangeDiamondSuccess -> {
                    toast(R.string.mine_exchage_success)
                    binding.mineTvChargeCoin.text = it.info.balance
                    // setText fires the text watcher, which disables the confirm button.
                    binding.etExchange.setText("")
                    binding.tvDescription.text = ""
                }
            }
        }
    }

}
