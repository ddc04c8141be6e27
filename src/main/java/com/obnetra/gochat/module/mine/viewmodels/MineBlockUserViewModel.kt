/*
 * Loads the block list page by page from the socket API, and sends block or unblock requests for
 * one target. Every outcome is reported by setting a MineBlockUserViewState on viewState. A
 * refresh resets the cursor mIndex to zero, and each successful page replaces it with the server's
 * nextPos. So a load-more continues from wherever the last successful refresh or page stopped.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.EventBlock
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState.ReqBlockListFailed
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState.ReqBlockUserList
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState.ReqMoreBlockUserList
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState.ReqSetBlockTips

class MineBlockUserViewModel : StateViewModel<MineBlockUserViewState>() {

    override val viewState   = MutableLiveData<MineBlockUserViewState>()
    //page size
    val pageSize = 20
    //当前页起始index，非页码
    private var mIndex : Long = 0

    fun refreshBlockUserList(){
        // Resetting before the request makes a refresh start from the first record, however far
        // load-more has advanced.
        mIndex = 0
        getBlockUserList(true)
    }

    fun loadMoreBlockUserList(){
        getBlockUserList(false)
    }

    private fun getBlockUserList(isRefresh:Boolean){
        launch {
            next(httpFlow {
                MineSocketApi.Block.getBlockUserList(mIndex,pageSize)
            }){
                if (ok && data!=null){
                    // The cursor moves only on success, so a failed load-more asks for the same
                    // position again next time.
                    mIndex = data!!.nextPos
                    // Null items become an empty list, so the view always receives a non-null
                    // list.
                    val items = data!!.items ?: listOf()
                    val hasNext = data!!.hasNext
                    if (isRefresh){
                        viewState.value = ReqBlockUserList(items,hasNext)
                    } else {
                        viewState.value = ReqMoreBlockUserList(items,hasNext)
                    }
                } else {
                    // isRefresh is passed through so the view can tell a failed refresh from a
                    // failed load-more.
                    viewState.value = ReqBlockListFailed(msg,code,isRefresh)
                }
            }
        }
    }


    fun setUserBlock(targetId: Long, targetType: Int, isUnblock: Boolean){
        launch {
            next(httpFlow {
                ProHelper.mine.setBlock(targetId,targetType,isUnblock)
            }){
                // A failure shows the server message; a success picks the tip by direction.
                val tips = if (!ok){
                    msg
                } else {
                    if (isUnblock){
                        string(R.string.mine_black_remove_success)
                    } else {
                        // Only blocking updates the contact in the message module and posts a
                        // block event; unblocking just shows its tip.
                        ProHelper.message.blockUpdateContact(targetId)
                        EventHelper.blockActionEvent.postValue(EventBlock(targetId,1,false))
                        string(R.string.mine_black_success)
                    }
                }
                viewState.value = ReqSetBlockTips(tips)
            }
        }
    }
}
