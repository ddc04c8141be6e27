/*
 * Loads the wallet, a withdrawal's detail and a month's paged income records, and pushes each
 * result or failure into viewState as a MineIncomeState. Paging state lives in mIndex and
 * lastRecordTime. refreshCreditRecord resets both before fetching, and loadMoreCreditRecord
 * continues from them. sortCreditRecord turns each page into day groups, newest day first, with a
 * time-line header per day. It drops the first header when that day matches the last record of the
 * previous page. Call setIsSearch before loading, since it decides whether a trailing end-of-list
 * item is added.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData
import com.obnetra.gochat.module.mine.bean.BeanPointRecord
import com.obnetra.gochat.module.mine.http.MineSocketApi
import java.util.Calendar

class MineIncomeViewModel : StateViewModel<MineIncomeState>() {
    override val viewState: MutableLiveData<MineIncomeState> = MutableLiveData()
    /**
     * Position sent to pointRecords; it holds nextPos from the last successful page, and 0 means
     * the first page.
     */
    internal var mIndex = 0L
    internal val pageSize = 20
    /**
     * Time of the last record of the previous page, 0 when there is none; it lets a day's header
     * be skipped when that day continues across a page boundary.
     */
    private var lastRecordTime = 0L

    // 是否是检索 如果是 不在末尾添加类型为3的数据项
    private var isSearch = false

    /**
     * 获取钱包信息
     */
    fun getWalletInfo() {
        val walletInfo = AroHelper.Mine.getWalletProvider().getWalletInfo()
        if (walletInfo != null) {
            viewState.value = MineIncomeState.ReqWalletInfo(walletInfo)
        } else
            viewState.value = MineIncomeState.ReqWalletInfoFailed(string(com.obnetra.gochat.lib.common.R.string.network_error), -1)
    }

    fun setIsSearch(isSearch: Boolean) {
        this.isSearch = isSearch
    }

    fun refreshCreditRecord(month: String) {
        // Both values must be zeroed before the fetch, or a stale lastRecordTime could suppress
        // the first header of the new list.
        mIndex = 0
        lastRecordTime = 0L
        getCreditRecord(month = month)
    }

    fun getWithdrawalsDetail(recordId: Long) {
        launch {
            httpFlow {
                MineSocketApi.getWithdrawalsDetail(recordId)
            }.next {
                if (it.ok && it.data != null) {
                    viewState.value = MineIncomeState.ReqWithdrawalsDetailSuccess(it.data!!)
                } else {
                    viewState.value = MineIncomeState.ReqWithdrawalsDetailFailure(it.msg, it.code)
                }
            }
        }
    }

    fun loadMoreCreditRecord(month: String) {
        getCreditRecord(false, month = month)
    }

    private fun getCreditRecord(isRefresh: Boolean = true, month: String) {
        launch {
            httpFlow {
                MineSocketApi.pointRecords(mIndex, pageSize, month)
            }.next {
                if (it.ok && it.data != null) {
                    // mIndex only advances on success, so a failed load-more retries the same
                    // position.
                    mIndex = it.data!!.nextPos
                    if (isRefresh) {
                        viewState.value = MineIncomeState.ReqCreditRecords(sortCreditRecord(it.data!!.records, it.data!!.hasNext), it.data!!.hasNext)
                    } else {
                        viewState.value = MineIncomeState.ReqCreditMoreRecords(sortCreditRecord(it.data!!.records, it.data!!.hasNext), it.data!!.hasNext)
                    }
                } else {
                    viewState.value = MineIncomeState.ReqCreditRecordsFailed(it.msg, it.code, isRefresh)
                }
            }
        }
    }

    internal fun sortCreditRecord(list: List<BeanPointRecord>?, hasMore: Boolean): List<BeanMultiItemData<BeanPointRecord>> {
        val sortList = mutableListOf<BeanMultiItemData<BeanPointRecord>>()
        // An empty page returns early: lastRecordTime is kept and no TYPE_MORE item is added, even
        // when hasMore is false.
        if (list.isNullOrEmpty()) return emptyList()
        val pointRecordMap = mutableMapOf<String, MutableList<BeanPointRecord>>() // Map栏目：日期，List
        for (record in list) {
            // 获取每条记录的日期
            val date = TimeUtils.millis2String(record.time, "yyyy-MM-dd")
            // 获取每个日期对应的记录数组，没有则创建
            val items = pointRecordMap.getOrPut(date, { mutableListOf() })
            // 将当前record加入对应日期的list中
            items.add(record)
        }

        // Keys are zero-padded yyyy-MM-dd strings, so sorting them as text sorts them by day;
        // reversing below puts the newest day first.
        val groupedMap = pointRecordMap.toSortedMap() // 按键值排序
        if (groupedMap.values.isEmpty()) return emptyList()

        groupedMap.values.reversed().forEachIndexed { index, timeList ->
            val sortTimeList = timeList.sortedByDescending { it.time }
            if (sortTimeList.isNotEmpty()) {
                val recordHeader = sortTimeList.first()
                // Only the first group of a later page is checked. If the previous page ended on
                // day 5 and this group is also day 5, its records follow without a new header.
                if (lastRecordTime > 0 && index == 0) {
                    if (!recordHeader.time.isSameDay(lastRecordTime)) {
                        sortList.add(BeanMultiItemData(BeanPointRecord.TYPE_TIME_LINE, recordHeader))
                    }
                } else {
                    sortList.add(BeanMultiItemData(BeanPointRecord.TYPE_TIME_LINE, recordHeader))
                }
            }
            val itemList = sortTimeList.map {
                BeanMultiItemData(BeanPointRecord.TYPE_DATA, it)
            }
            if (itemList.isNotEmpty())
                sortList.addAll(itemList)
        }


        // 没有下一页时在末尾添加一条类型为3的数据项
        if (!hasMore) {
            if (!isSearch)
                // The TYPE_MORE item carries list.last() in received order, which need not be the
                // oldest record after sorting.
                sortList.add(BeanMultiItemData(BeanPointRecord.TYPE_MORE, list.last()))
        }
        if (list.isNotEmpty()) {
            // Taken from the last record as received, not from the sorted output.
            lastRecordTime = list.last().time
        }

        return sortList
    }

    /**
     * Splits epoch millis into year, zero-based month and day of month, using the default Calendar
     * time zone.
     */
    private fun Long.parseTimeToDate(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = this@parseTimeToDate
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return Triple(year, month, day)
    }

    /**
     * Two times count as the same day only when year, month and day all match in that time zone.
     */
    private fun Long.isSameDay(oldIndex: Long): Boolean {
        val firstTimeDate = this.parseTimeToDate()
        val secondTimeDate = oldIndex.parseTimeToDate()
        return firstTimeDate.first == secondTimeDate.first &&
                firstTimeDate.second == secondTimeDate.second &&
                firstTimeDate.third == secondTimeDate.third
    }

}
