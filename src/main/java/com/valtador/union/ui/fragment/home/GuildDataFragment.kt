/*
 * Shows guild income and member statistics for the guild owner. Each time this page is selected it
 * asks its view model for income and member data. The observer set up in initUI routes each
 * GuildDataViewState result to the setter that writes it into the binding, so the two halves of
 * the screen update independently.
 */
package com.valtador.union.ui.fragment.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildOwnerIncomeDataReply
import com.valtador.union.bean.BeanGuildOwnerMemberDataReply
import com.valtador.union.databinding.FragmentGuildDataBinding
import com.valtador.union.viewmodels.GuildDataViewState
import com.valtador.union.viewmodels.GuildDetailViewModel

class GuildDataFragment : BaseFragment<FragmentGuildDataBinding>() {
    private val viewModels: GuildDetailViewModel by viewModels()
    override fun initUI() {
        initObserve()
    }

    /**
     * Invoked from the pager's onPageSelected in GuildOwnerHomeFragment, so data is reloaded every
     * time this tab is selected.
     */
    override fun onFragmentChangeSelected() {
        viewModels.getGuildIncomeData()
        viewModels.getGuildMemberData()
    }

    private fun initObserve() {
        // The when routes each state by its type to the matching setter.
        viewModels.guildViewState.observe(this, Observer {
            when (it) {
                is GuildDataViewState.GetIncomeData -> setIncomeData(it.data)
                is GuildDataViewState.GetMemberData -> setMemberData(it.data)
            }
        })
    }

    private fun setMemberData(data: BeanGuildOwnerMemberDataReply) {
        binding.run {
            // The value is scaled by 1000 before formatting, so 90 is passed to timeParse2 as
            // 90000.
            tivAverageMicTime.setRightString(MTimeUtils.timeParse2(data.averageMicTime * 1000))
            // The left label joins the today and yesterday labels, and the right text holds two
            // lines with today's count first, matching that order.
            tivMicActive.leftString = string(R.string.guild_data_today) + string(R.string.guild_data_yesterday)
            tivMicActive.setRightString(
                "${string(R.string.guild_data_people_unit, data.todayMicActive)}\n${
                    string(R.string.guild_data_people_unit,
                        data.yesterdayMicActive)
                }"
            )
            // This uses the same two-line layout as the mic-active row, with yesterday's value
            // taken from data.yesterday.
            tivMemberAdd.leftString = string(R.string.guild_data_today) + string(R.string.guild_data_yesterday)
            tivMemberAdd.setRightString(
                "${string(R.string.guild_data_people_unit, data.todayAdd)}\n${
                    string(R.string.guild_data_people_unit,
                        data.yesterday)
                }")
            tvMemberNumber.text = string(R.string.guild_data_people_unit, data.memberNum)
        }
    }

    private fun setIncomeData(data: BeanGuildOwnerIncomeDataReply) {
        binding.run {
            // U+202A keeps the dollar amount left-to-right in RTL layouts
            tivAnchorIncome.setRightString("\u202a$" + data.anchorIncome.toString())
            // The same U+202A prefix is used for the agent amount.
            tivAgentIncome.setRightString("\u202a$" + data.agentIncome.toString())
        }


    }


}
