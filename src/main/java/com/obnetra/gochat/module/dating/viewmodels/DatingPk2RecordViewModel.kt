/*
 * Loads a user's one-on-one and multi-person PK history lists page by page and fetches a single
 * PK's contribution detail, publishing each result or failure to its own LiveData. Both list flows
 * share one cursor: a refresh resets it to 0, each successful response replaces it with the
 * server's nextPos, and a load-more sends the current value. Detail responses pair the left and
 * right contributor lists row by row into combined items before they are published. userId must be
 * set before any list call, because every list request sends it.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.bean.BeanPk2ContributionInfo
import com.obnetra.gochat.module.dating.bean.BeanPk2ContributionItem
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlin.math.max

/**
 * des  pk战记录viewmodel
 */
class DatingPk2RecordViewModel: StateViewModel<Pk2RecordViewState>() {

    /**
     * Paging cursor shared by the single and multi list flows, so either refresh resets it for
     * both.
     */
    private var mIndex = 0L

    var roomId = 0L
    var userId = 0L

    override val viewState: MutableLiveData<Pk2RecordViewState> = MutableLiveData()

    val detailState: MutableLiveData<Pk2HistoryDetailViewState> by lazy { MutableLiveData() }

    val mulPk2HistoryViewState: MutableLiveData<MulPk2RecordViewState> by lazy { MutableLiveData() }
    val mulPk2DetailViewState: MutableLiveData<MulPk2HistoryDetailViewState> by lazy { MutableLiveData() }

    /**
     * Page size sent with every list request of both kinds.
     */
    private val pageSize= 20


    /**
     * Resets the cursor before requesting, so the result replaces the list as a ReqList state.
     */
    fun refresh(isLoading: Boolean = false){
        mIndex = 0L
        if(isLoading){
            viewState.value = Pk2RecordViewState.Loading
        }
        requestList()
    }


    fun loadMore(){
        requestList(false)
    }

    /**
     * isRefresh only chooses between the ReqList and ReqMoreList states (or the refresh flag in a
     * failure); the request always uses the current cursor.
     */
    private fun requestList( isRefresh: Boolean = true){
            launch {
                httpFlow {
                    DatingSocketApi.reqPk2HistoryList(userId,mIndex.toInt(),pageSize)
                }.next {
                    if(it.ok && it.data != null){
                        // An ok response without nextPos emits no state at all and leaves the
                        // cursor unchanged.
                        val nextIndex = it.data?.nextPos?:return@next
                        mIndex = nextIndex
                        val list = it.data?.items?.toMutableList() ?: mutableListOf()
                        viewState.value = if (isRefresh){
                            Pk2RecordViewState.ReqList(list,it.data?.hasNext ?:false)
                        }else {
                            Pk2RecordViewState.ReqMoreList(list,it.data?.hasNext ?:false)
                        }
                    }else {

                        // The refresh flag lets the observer tell a failed refresh from a failed
                        // load-more.
                        viewState.setValue(Pk2RecordViewState.ReqListFailed(it.msg,it.code,isRefresh))
                    }
                }
            }
    }




    fun reqHistoryDetail(pk2Id:Long){
        launch {
            httpFlow {
                DatingSocketApi.reqPk2HistoryDetail(pk2Id, true)
            }.next {
                if(it.ok && it.data != null){
                    val data = it.data ?: return@next
                    // The two sides are merged into one list of rows before publishing,
                    // overwriting any items already on the bean.
                    data.items = zip(data.leftItems ?: emptyList(),data.rightItems ?: emptyList())
                    detailState.value =  Pk2HistoryDetailViewState.ReqPk2Detail(data)
                }else{
                    detailState.value =  Pk2HistoryDetailViewState.ReqPk2DetailFailed(it.msg)
                }

            }
        }
    }


    /**
     * Rows run to the longer list, and missing entries become a null user with value 0. For
     * example, 3 left and 1 right give 3 rows, with rows 2 and 3 having an empty right side.
     */
    private fun zip(list1: List<BeanPk2ContributionInfo>,list2:List<BeanPk2ContributionInfo>):List<BeanPk2ContributionItem>{

       return (0 until max(list1.size,list2.size)).map {
            val info1 = list1.getOrNull(it)
            val info2 = list2.getOrNull(it)
           BeanPk2ContributionItem(
                info1?.user,
                info1?.value ?:0L,
                info2?.user,
                info2?.value ?:0L
            )
        }.toList()
    }


    /**
     * 多人PK 列表
     */


    fun mulPk2Refresh(isLoading: Boolean = false){
        // Resets the same cursor used by the one-on-one list.
        mIndex = 0L
        if(isLoading){
            mulPk2HistoryViewState.value = MulPk2RecordViewState.Loading
        }
        requestMulPkList()
    }

    fun mulPk2LoadMore(){
        requestMulPkList(false)
    }

    private fun requestMulPkList(isRefresh: Boolean = true){
        launch {
            httpFlow {
                DatingSocketApi.reqMulPk2HistoryList(userId,mIndex.toInt(),pageSize)
            }
                .next {
                    if(it.ok && it.data != null){
                        // As in requestList, a missing nextPos ends the callback without
                        // publishing any state.
                        val nextIndex = it.data?.nextPos ?: return@next
                        mIndex = nextIndex
                        mulPk2HistoryViewState.value = if (isRefresh){
                            MulPk2RecordViewState.RefreshSuccess(it.data?.items ?: emptyList(),it.data?.hasNext ?:false)
                        }else {
                            MulPk2RecordViewState.LoadMoreSuccess(it.data?.items ?: emptyList(),it.data?.hasNext ?:false)
                        }
                    }else {
                        mulPk2HistoryViewState.value = MulPk2RecordViewState.Error(it.msg,isRefresh)
                    }
                }
        }

    }


    fun reqMulPk2Detail(pk2Id:Long){
        launch {
            httpFlow {
                DatingSocketApi.reqMulPk2Detail(pk2Id)
            }.next {
                if(it.ok && it.data != null){
                    val data = it.data ?: return@next
                    data.items = zip2(data.leftSupporter ?: emptyList(),data.rightSupporter ?: emptyList())
                    // The start and end times are passed beside the bean so the detail state
                    // carries them directly.
                    mulPk2DetailViewState.value =  MulPk2HistoryDetailViewState.ReqMulPk2Detail(data,it.data!!.startTime,it.data!!.endTime)
                }else{
                    mulPk2DetailViewState.value =  MulPk2HistoryDetailViewState.ReqMulPk2DetailFailed(it.msg)
                }

            }
        }
    }


    // The contribution value is carried in the introduction field; anything unparsable counts as 0.
    private fun zip2(list1: List<BeanUserInfo>,list2:List<BeanUserInfo>):List<BeanPk2ContributionItem>{

       // Row count is the longer side. For example, 2 left and 4 right supporters give 4 rows, and
       // rows 3 and 4 have a null left user with 0.
       return (0 until  max(list1.size,list2.size)).map {
            val item1 = list1.getOrNull(it)
            val item2 = list2.getOrNull(it)

           // A null introduction gives 0 through the elvis operator, an empty one becomes "0" and
           // so 0, and "12" parses to 12.
           BeanPk2ContributionItem(
               item1,
               item1?.introduction?.ifEmpty { "0"}?.let {
                   // Non-numeric text such as "abc" throws during parsing, and the catch turns it
                   // into 0.
                   value-> try { value.toLong() } catch ( e :Exception){0L}
               } ?:0L,
               item2,
              item2?.introduction?.ifEmpty { "0"}?.let {
                  value-> try { value.toLong() } catch ( e :Exception){0L}
              } ?:0L,
            )
        }.toList()
    }

}
