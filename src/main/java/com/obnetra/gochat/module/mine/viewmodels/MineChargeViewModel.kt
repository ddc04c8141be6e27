/*
 * Loads the recharge banner, the recharge channel list and paged coin-purchase records, and
 * publishes the results to the screen. The banner goes out through a StateFlow. The list and
 * record results go out as MineRechargeState values on viewState, in both success and failure
 * cases. Channel data passes through rechargeInfoToNodeList, which turns it into an expandable
 * tree of channel, product and footer nodes. Record pages pass through sortCoinRecord, which
 * groups them into day headers and rows. Paging relies on two fields, mIndex and lastRecordTime,
 * so refreshRecord must run before the first loadMoreRecord to start both from zero.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.BeanCoinRecord
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData
import com.obnetra.gochat.module.mine.bean.BeanOfferFlag
import com.obnetra.gochat.module.mine.bean.BeanRechargeInfoV2Reply
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.bean.CoinFooterNode
import com.obnetra.gochat.module.mine.bean.CoinItemNode
import com.obnetra.gochat.module.mine.bean.CoinProductExtra
import com.obnetra.gochat.module.mine.http.MineSocketApi

import java.util.Calendar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MineChargeViewModel : StateViewModel<MineRechargeState>() {

    private val pageSize = 20
    private var isSearch = false
    /**
     * Paging cursor sent as pos. It starts at 0, is reset by refreshRecord and is replaced by the
     * server's nextPos after each successful page.
     */
    private var mIndex = 0L

    private val _bannerFlow = MutableStateFlow<BannerList?>(null)
    val bannerFlow: StateFlow<BannerList?> = _bannerFlow.asStateFlow()

    override val viewState = MutableLiveData<MineRechargeState>()

    /**
     * Time of the last record on the previous page, or 0 when there is none. It decides whether
     * the first day header of the next page is dropped.
     */
    private var lastRecordTime: Long = 0L

    fun getBanner() {
        launch {
            next(
                httpFlow {
                    MineSocketApi.getBanner(1)
                }
            ) {
                // Only a successful reply is emitted, so after a failure collectors keep the
                // previous value, which is null until the first success.
                if (it.ok) {
                    _bannerFlow.emit(it.data)
                }
            }
        }
    }

    /**
     * 充值列表
     */
    fun getRechargeInfo(isPayCheck: Boolean = false, country: String?) {
        // A null country is sent as an empty string. isPayCheck is copied into both the success
        // and the failure state, so the observer can tell which kind of request produced the
        // result.
        launch {
            next(
                httpFlow { MineSocketApi.getRechargeInfoV2(country ?: "") }
            ) {
                if (it.ok && it.data != null) {
                    val data = rechargeInfoToNodeList(it.data!!)
                    viewState.value = MineRechargeState.ReqRechargeList(data, isPayCheck)
                } else {
                    viewState.value =
                        MineRechargeState.ReqRechargeInfoFailed(it.msg, it.code, isPayCheck)
                }
            }
        }
    }

    /**
     * First pass fills in each product extra in place with a picture from a local lookup. Second
     * pass builds one collapsed CoinChannelNode per allowed way, in server order.
     */
    private fun rechargeInfoToNodeList(beanRechargeInfo: BeanRechargeInfoV2Reply): List<BaseNode> {
        val dataList = arrayListOf<BaseNode>()
        beanRechargeInfo.ways?.forEach { way ->
            way.products?.forEach { pro ->
                pro.extraInfo?.map { ext ->
                    if (ext.type == CoinProductExtra.cpee_gift.value) {
                        // The gift is looked up by the extra's value. A gift missing from the
                        // provider leaves picture null.
                        ext.picture = AroHelper.Mine.giftProvider.getGifts()[ext.value]?.staticSrc
                    } else if (ext.type == CoinProductExtra.cpee_item.value) {
                        val propInfo = ProHelper.prop.getPropInfo(ext.value)
                        ext.picture = propInfo?.previewPic
                        // An unknown prop leaves picture null and sets itemType to 0.
                        ext.itemType = propInfo?.type2 ?: 0
                    } else if (ext.type == CoinProductExtra.cpee_vip.value) {
                        // For VIP extras the value is treated as an integer level for the noble
                        // icon.
                        ext.picture =
                            UniversalBadgeUtils.getNobleIcon(ext.value.toInt())
                    }
                    ext
                }
            }
        }
        // A way with no user info available is judged as wealth level 0. A non-web way is kept
        // regardless of level.
        beanRechargeInfo.ways?.let { it ->
            // web pay channels are only kept when the user's wealth level allows them
            val itemList = it.filter{
                (ClientPayType.isWebPay(it.clientType) && GlobalConfig.getInstance().isWealthCko(UserInfoUtils.getInstance().userInfo?.wealth?.level ?: 0)) || !ClientPayType.isWebPay(it.clientType)
            }
            itemList.forEach {
                val itemNodes = arrayListOf<BaseNode>()
                // Only the last product carries a footer, keyed by clientType and index. For
                // example, clientType 3 with four products gives the key "3-3" on the product at
                // index 3.
                it.products?.forEachIndexed { index, itemProduct ->
                    if (index == it.products?.lastIndex ?: 0) {
                        //如果是最后一个item就带上footer
                        val footerNode = CoinFooterNode("${it.clientType}-${index}")
                        val productNode = CoinItemNode(itemProduct, footerNode)
                        itemNodes.add(productNode)
                    } else {
                        val productNode = CoinItemNode(itemProduct)
                        itemNodes.add(productNode)
                    }
                }
                // When the server sends no offerFlag, a default one is built from the channel's
                // clientType.
                val entityNode = CoinChannelNode(
                    if (it.offerFlag == null) BeanOfferFlag(
                        it.clientType
                    ) else it.offerFlag,
                    itemNodes,
                    it.clientType,
                    it.name,
                    it.icon,
                )
                // Every channel starts collapsed, so its product nodes are hidden until the user
                // expands it.
                entityNode.isExpanded = false
                dataList.add(entityNode)
            }
        }
        return dataList
    }

    fun setIsSearch(isSearch: Boolean) {
        this.isSearch = isSearch
    }

    /**
     * 刷新充值金币记录
     */
    fun refreshRecord(month: String) {
        // Both paging fields are cleared so the request starts at position 0. This also makes sure
        // the first day of the new list always gets a header.
        mIndex = 0
        lastRecordTime = 0
        getCoinRecord(isRefresh = true, month = month)
    }

    /**
     * 加载更多充值金币记录
     */
    fun loadMoreRecord(month:String) {
        // Continues from the mIndex stored by the previous successful page. The month must match
        // the one that page was loaded with.
        getCoinRecord(isRefresh = false, month = month)
    }

    private fun getCoinRecord(
        isRefresh: Boolean = true,
        month: String,
    ) {
        launch {
            next(
                flow = httpFlow {
                    MineSocketApi.coinRecords(
                        pos = mIndex,
                        pageSize = pageSize,
                        month = month
                    )
                }
            ) {
                // On failure mIndex is left unchanged, so a retry asks for the same page.
                // isRefresh tells the observer whether a refresh or a load-more failed.
                if (it.ok && it.data != null) {
                    it.data?.let { result ->
                        mIndex = result.nextPos
                        if (isRefresh) {
                            viewState.value = MineRechargeState.ReqCoinRecords(
                                records = sortCoinRecord(result.records, result.hasNext),
                                hasNext = result.hasNext
                            )
                        } else {
                            viewState.value = MineRechargeState.ReqCoinMoreRecords(
                                records = sortCoinRecord(result.records, result.hasNext),
                                hasNext = result.hasNext
                            )
                        }
                    }
                } else {
                    viewState.value =
                        MineRechargeState.ReqCoinRecordsFailed(it.msg, it.code, isRefresh)
                }

            }
        }
    }

    private fun sortCoinRecord(
        records: List<BeanCoinRecord>?,
        hasNext: Boolean
    ): List<BeanMultiItemData<BeanCoinRecord>> {
        val list = arrayListOf<BeanMultiItemData<BeanCoinRecord>>()
        // An empty page returns nothing. lastRecordTime stays as it was, and no end footer is
        // added even when hasNext is false.
        if (records.isNullOrEmpty()) {
            return emptyList()
        }
        //先根据日期分组
        val dataMap =
            records.groupByTo(hashMapOf<String, MutableList<BeanCoinRecord>>()) {
                // Keys use the device's local date in yyyy-MM-dd form. Sorting these strings gives
                // chronological order, and reversing the sorted map puts the newest day first.
                TimeUtils.millis2String(it.time, "yyyy-MM-dd")
            }.toSortedMap()
        if (dataMap.values.isEmpty()) {
            return emptyList()
        } else {
            dataMap.values.reversed().forEachIndexed { index, it ->
                //每组的记录再按照支付成功时间降序
                val sortedList = it.sortedByDescending { r -> r.time }
                if (sortedList.isNotEmpty()) {
                    val recordTimeItem = sortedList.first()
                    // type 1: date header, skipped when the first day continues the previous page's last day
                    if (lastRecordTime > 0 && index == 0) {
                        // Example: if the previous page ended at an evening time on some day and
                        // this page's newest record is from the morning of that same day, no
                        // header is added. The rows then continue under the header already shown.
                        if (!isSameDay(lastRecordTime, recordTimeItem.time)) {
                            list.add(
                                BeanMultiItemData(
                                        type = BeanCoinRecord.TYPE_TIME_LINE,
                                        data = recordTimeItem
                                )
                            )
                        }
                    } else {
                        list.add(
                            BeanMultiItemData(
                                    type = BeanCoinRecord.TYPE_TIME_LINE,
                                    data = recordTimeItem
                            )
                        )
                    }
                }
                // type 2: record item
                val recordItemList = sortedList.map { item ->
                    BeanMultiItemData<BeanCoinRecord>(
                            type = BeanCoinRecord.TYPE_DATA,
                            data = item
                    )
                }
                if (recordItemList.isNotEmpty()) {
                    list.addAll(recordItemList)
                }

            }

            // type 3: end-of-list footer
            if (!hasNext && !isSearch) {
                // The footer row carries the page's last record only as a payload. It is
                // suppressed while searching.
                list.add(
                    BeanMultiItemData<BeanCoinRecord>(
                            type = BeanCoinRecord.TYPE_MORE,
                            data = records.last()
                    )
                )
            }
        }
        // This takes the time of the last record in the order the server returned them, not the
        // last row of the sorted list.
        if (records.isNotEmpty()) lastRecordTime = records.last().time
        return list
    }

    /**
     * Uses Calendar's default time zone and locale. MONTH is zero-based, but the triple is only
     * used for equality, so that does not matter here.
     */
    private fun parseTimeToDate(timeStap:Long):Triple<Int,Int,Int>{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStap

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return Triple(year, month, day)
    }

    /**
     * Two timestamps count as the same day only when year, month and day all match in the device's
     * time zone. For example, 23:59 and 00:01 of the next day are different days.
     */
    private fun isSameDay(sourceTimeStamp:Long, compareTimeStamp:Long):Boolean{
        val (year1, month1, day1) = parseTimeToDate(sourceTimeStamp)
        val (year, month, day) = parseTimeToDate(compareTimeStamp)
        if (year1 == year && month1 == month && day1 == day){
            return true
        }
        return false
    }

}
