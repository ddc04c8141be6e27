/*
 * Hosts one bill list, diamond or coin, chosen by the bill type in the arguments, and lets the
 * user filter it by month. initUI sets the title, wires the month label to a date picker, and puts
 * the list into fl_container. A chosen date is saved in currentDate, so the picker reopens on it,
 * and the formatted month is sent to the month label and to the hosted list.
 */
package com.obnetra.gochat.module.mine.fragment.recharge

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.picker.datapicker.DatePickerFragment
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.mine.bean.BillType
import com.obnetra.gochat.module.mine.databinding.FragmentBillRecordBinding
import com.obnetra.gochat.module.mine.fragment.income.MineCreditListFragment

class BillRecordFragment : BaseFragment<FragmentBillRecordBinding>() {

    /**
     * Kept so that refreshRecord can pass the month to the list that was shown.
     */
    private var billFragment: Fragment? = null
    /**
     * Zero means no month has been picked yet, so the picker defaults to the current server time.
     */
    private var currentDate: Long = 0
    /**
     * Nullable; a null or any value other than the diamond type is handled as the coin bill in
     * every branch.
     */
    private val billType by lazy {
        arguments?.getExtraType() as? Int
    }

    override fun initUI() {
        binding.cusActionBar.setTitleText(
            if (billType == BillType.bt_diamond.type) {
                R.string.mine_recharge_diamond_title.string()
            } else {
                R.string.mine_recharge_coin_title.string()
            }
        )
        binding.tvMonth.setOnDebouncedClickListener {
            showTimePickedDialog()
        }
        loadFragment()

    }

    private fun loadFragment() {
        billFragment = if (billType == BillType.bt_diamond.type) {
            MineCreditListFragment.newInstant(true)
        } else {
            MineGoldCoinListFragment.newInstant(true)
        }
        billFragment?.let { fragment ->
            val fragmentHelper = FragmentHelper(this, R.id.fl_container)
            // The helper is added as a lifecycle observer before it shows the child, so it follows
            // this fragment's lifecycle.
            lifecycle.addObserver(fragmentHelper)
            fragmentHelper.showChild(fragment)
        }
    }

    private fun showTimePickedDialog() {
        val now = if (currentDate == 0L) MTimeUtils.getServerMillis() else currentDate
        val nowMonth =
            TimeUtils.millis2String(now, MTimeUtils.DATE_FORMATE_yyyyMM).split("-")
        if (nowMonth.isEmpty()) return
        val defYear = nowMonth.first().toInt()
        val defMonth = nowMonth.last().toInt()

        // The current server year sets the upper bound of the picker's year range.
        val year = TimeUtils.millis2String(MTimeUtils.getServerMillis(), MTimeUtils.DATE_FORMATE_yyyy)
        showBirthdayPicker(defYear, defMonth, year.toInt())
    }

    private fun showBirthdayPicker(defYear: Int, defMonth: Int, curYear: Int) {
        val datePickerFragment = DatePickerFragment()
        // Years run from 2022 up to the current server year.
        datePickerFragment.setYear(2022, curYear)
        datePickerFragment.setRed(true)
        datePickerFragment.setTitle(R.string.mine_recharge_select_date.string())
        datePickerFragment.setConfirm(CommonR.string.tv_complete.string())
        // Only year and month matter here, so the day is fixed to the 1st.
        datePickerFragment.setSelectedDate(defYear, defMonth, 1)
        // The chosen timestamp is saved for the next time the picker opens, then formatted to the
        // month string used by both the label and the list filter.
        datePickerFragment.setOnDateChooseListener { timestamp ->
            currentDate = timestamp
            val month = TimeUtils.millis2String(timestamp, MTimeUtils.DATE_FORMATE_yyyyMM)
            refreshRecord(month)

        }
        datePickerFragment.show(requireActivity().supportFragmentManager, "DatePickerFragment")
    }

    private fun refreshRecord(month: String) {
        binding.tvMonth.text = month
        // The safe casts make the call do nothing if the hosted fragment's type does not match the
        // bill type.
        if (billType == BillType.bt_diamond.type) {
            (billFragment as? MineCreditListFragment)?.setSearchMonth(month)
        } else {
            (billFragment as? MineGoldCoinListFragment)?.setSearchMonth(month)
        }
    }
}
