/*
 * Shows a guild member's personal income, mic-time and level figures and lets them submit a
 * request to leave the guild. initUI wires the leave button and asks the view model for data, and
 * the results arrive through onStateChange. A GetPersonalData state fills every row through
 * initData. The leave dialog shows the shared ProgressDialog before submitting, and only
 * onStateChange closes it, once an OutGuildFail or OutGuildSuss state arrives.
 */
package com.valtador.union.ui.fragment.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.toastLong
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildPersonal
import com.valtador.union.databinding.FragmentPersonalDataBinding
import com.valtador.union.viewmodels.GuildDetailViewModel
import com.valtador.union.viewmodels.GuildDetailViewState
import java.math.BigDecimal

class PersonalDataFragment : BaseVMFragment<FragmentPersonalDataBinding, GuildDetailViewModel, GuildDetailViewState>() {
    override val viewModels: GuildDetailViewModel by viewModels()

    override fun initUI() {
        binding.tvOut.setOnDebouncedClickListener {
            showOutGuildDialog()
        }
        onFragmentChangeSelected()
    }

    /**
     * Fetches the data again each time this fragment is selected; initUI also calls it once so the
     * first load happens without a selection change.
     */
    override fun onFragmentChangeSelected() {
        viewModels.getPersonalData()
    }

    private fun showOutGuildDialog() {
        NiceDialog().setLayoutId(R.layout.dialog_out_guild)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                    val editText = holder.getView<EditText>(R.id.etReason)
                    val tv_confirm = holder.getView<TextView>(R.id.tv_confirm)
                    KeyboardUtils.showSoftInput(editText)
                    // The confirm button is only enabled once a non-blank reason has been entered
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // The reason is trimmed before checking, so input made only of spaces,
                            // such as "   ", keeps confirm disabled.
                            tv_confirm.isEnabled = editText.text.toString().trim().isNotEmpty()
                        }

                        override fun afterTextChanged(s: Editable) {
                        }
                    })
                    // The watcher only runs when the text changes, so this turns the button off
                    // before the user types anything.
                    tv_confirm.isEnabled = false
                    holder.getView<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog?.dismiss()
                    }

                    tv_confirm.setOnClickListener {
                        val reason = editText.text.toString().trim()
                        // Checks the same trimmed rule again at click time; an empty reason shows
                        // the common input hint instead of sending a request.
                        if (TextUtils.isEmpty(reason)) {
                            com.obnetra.gochat.lib.utils.toastLong(com.obnetra.gochat.lib.common.R.string.common_input_hint)
                        } else {
                            KeyboardUtils.hideSoftInput(editText)
                            // The progress dialog stays up after the input dialog closes below,
                            // until onStateChange reports the leave result.
                            ProgressDialog.getInstance().show(requireContext())
                            viewModels.subOutGuild(reason)
                            dialog?.dismiss()
                        }
                    }
                }
            })
            .show(requireContext())
    }

    /**
     * States other than the three handled here are ignored.
     */
    override fun onStateChange(state: GuildDetailViewState) {
        when (state) {
            is GuildDetailViewState.GetPersonalData -> {
                initData(state.data)
            }
            is GuildDetailViewState.OutGuildFail -> {
                ProgressDialog.getInstance().dismiss()
                state.msg.toastLong()
            }
            GuildDetailViewState.OutGuildSuss -> {
                ProgressDialog.getInstance().dismiss()
                R.string.guild_out_sub.toastLong()
            }
            else -> Unit
        }
    }

    private fun initData(data: BeanGuildPersonal) {
        with(binding) {
            // A missing gold or point value is shown as "0" through getIncomeValue.
            tivDailyIncomeGold.setRightString(getIncomeValue(data.dailyIncome?.gold))
            tivDailyIncomePoint.setRightString(getIncomeValue(data.dailyIncome?.point))

            tivMonthlyIncomeGold.setRightString(getIncomeValue(data.monthlyIncome?.gold))
            tivMonthlyIncomePoint.setRightString(getIncomeValue(data.monthlyIncome?.point))
            tivMicDay.setRightString(data.micDay.toString()+string(com.obnetra.gochat.lib.common.R.string.common_tian))
            // Multiplying by 1000L makes the product a Long, so large totals cannot overflow Int
            // before being passed to timeParse2.
            tivMicTime.setRightString(MTimeUtils.timeParse2(data.micTime * 1000L))
            tivTodayMicTime.setRightString(MTimeUtils.timeParse2(data.todayMicTime * 1000L))
            // Builds two lines, the coin level above the point level.
            tivLevel.setRightString("${string(R.string.guild_personal_data_coin)} Level ${data.goldLevel}\n" + string(R.string.guild_personal_data_zs)+" Level ${data.pointLevel}")
            // Builds three lines: the rate-adjusted target from getTargetCoin, then the raw
            // decrGold, then decrPoint.
            tivDecrGold.setRightString(
                    "${string(R.string.guild_personal_data_mbjb)} ${
                        getTargetCoin(
                                data.decrGold,
                                data.rate
                        )
                    }\n${string(R.string.guild_personal_data_coin)} ${data.decrGold}\n${string(R.string.guild_personal_data_zs)} ${data.decrPoint}")

            tivExpectedIncome.rightTextView.setTextColor(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color())
            // Adds a warning icon and a line stating the required count for each unmet condition;
            // if fullDay and fullHour are both true, the left text is empty.
            SpanUtils.with(tivExpectedIncome.leftTextView)
                .apply {
                    if (!data.fullDay) appendImage(
                        R.drawable.icon_guild_nt,
                        SpanUtils.ALIGN_CENTER
                    ).appendLine(
                        string(
                            R.string.guild_personal_data_up_mic_day_not,
                            data.day
                        )
                    )
                    if (!data.fullHour) appendImage(
                        R.drawable.icon_guild_nt,
                        SpanUtils.ALIGN_CENTER
                    ).appendLine(
                        string(
                            R.string.guild_personal_data_up_mic_time_not,
                            data.hour
                        )
                    )
                }.create()
            SpanUtils.with(tivExpectedIncome.rightTextView)
                .append(string(R.string.guild_personal_data_coin))
                .apply {
                    // When either condition is unmet, settleGold is shown struck through before
                    // incrGold, so the two amounts appear side by side.
                    if (!data.fullHour || !data.fullDay) append(" ").append(
                        string(
                            com.obnetra.gochat.lib.common.R.string.common_money_dollar_unit,
                            data.settleGold
                        )
                    ).setStrikethrough()
                }
                .append(" ${string(com.obnetra.gochat.lib.common.R.string.common_money_dollar_unit, data.incrGold)}\n")
                .append(string(R.string.guild_personal_data_zs))
                .apply {
                    // Uses the same rule for points: settlePoint is struck through ahead of
                    // incrPoint.
                    if (!data.fullHour || !data.fullDay) append(" ").append(
                        string(
                            com.obnetra.gochat.lib.common.R.string.common_money_dollar_unit,
                            data.settlePoint
                        )
                    ).setStrikethrough()
                }
                .append(" ").append(string(com.obnetra.gochat.lib.common.R.string.common_money_dollar_unit, data.incrPoint))
                .create()
            // Uses the same three-line format as the decrease row, built from lessNextGold and
            // lessNextPoint.
            tivNextLevel.setRightString(
                "${string(R.string.guild_personal_data_mbjb)} ${
                    getTargetCoin(
                        data.lessNextGold,
                        data.rate
                    )
                }\n${string(R.string.guild_personal_data_coin)} ${data.lessNextGold}\n${string(R.string.guild_personal_data_zs)} ${data.lessNextPoint}"
            )
        }
    }

    /**
     * Divides by the rate parsed as a double, falling back to 1.0 if it will not parse, and drops
     * the fraction. For example, 1000 with rate "3" gives 333.33 and returns "333". A rate of "0"
     * gives Infinity, or NaN when value is 0, and BigDecimal rejects both, so the catch returns
     * the raw value, such as "1000".
     */
    private fun getTargetCoin(value: Long, rate: String) = try {
        BigDecimal(value / (rate.toDoubleOrNull() ?: 1.0)).toLong().toString()
    } catch (e: Exception) {
        value.toString()
    }

    /**
     * Parses value through Float, so the input keeps only float precision, then divides by the
     * rate, which falls back to 1.0 as in the other overload. A value such as "abc" fails to
     * parse, and the catch returns it unchanged.
     */
    private fun getTargetCoin(value: String, rate: String) = try {
        val audit = value.toFloat().toDouble() / (rate.toDoubleOrNull() ?: 1.0)
        GoChatUtlis.numberCutTwo(audit, true)
    } catch (e: Exception) {
        value.toString()
    }

    /**
     * A null value becomes "0"; any other string, including an empty one, is passed through as it
     * is.
     */
    private fun getIncomeValue(value: String?) = value ?: "0"

}
