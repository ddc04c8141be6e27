/*
 * Drives a prop store screen. It fetches category labs for each store type over a socket API and
 * caches them in one list per type. Queries on that cache become PropStoreViewState values, all
 * posted on the single viewState LiveData. requestPropStoreList must run first for a type, because
 * getPropProductsByParentId and getPropProductsById read only the cache it fills; before that they
 * post empty lists. busyProp calls the server and routes the result code to a toast, a recharge
 * dialog or app-wide events, while the other methods post states directly.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PropStoreViewModel : StateViewModel<PropStoreViewState>() {

    private val _viewState = MutableLiveData<PropStoreViewState>()
    /**
     * Every state goes through this one LiveData, so observers see whichever PropStoreViewState
     * was set last.
     */
    override val viewState: MutableLiveData<PropStoreViewState> get() {
        return _viewState
    }

    //用户道具
    private val userPropList = mutableListOf<BeanStoreProductLab>()

    //房间道具
    private val roomPropList = mutableListOf<BeanStoreProductLab>()

    //游戏道具
    private val gamePropList = mutableListOf<BeanStoreProductLab>()

    /**
     * 当前 道具商品
     */
    var currentSelectProp: BeanStoreProduct? = null
        set(value) {
            field = value
            // Posts SelectCurrentProp on every assignment, including null and a repeat of the same
            // product.
            viewState.value = PropStoreViewState.SelectCurrentProp(value)
        }

    fun requestPropStoreList(type: Int, isRefresh: Boolean = false) {
        launch {
            httpFlow {
                StoreSocketApi.getPropStoreList(type)
            }.next {
                // A failed response or null data only toasts the server message. A successful
                // response whose labs are null is parsed as an empty list and still posts a list
                // state.
                if (it.ok && it.data != null) {
                    val propData = it.data
                    parsePropInfo(
                        type,
                        propData?.labs ?: emptyList(),
                        isRefresh
                    )
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

    /**
     * 初始加载时，类型 数据回来之后 解析道具类型列表
     * @param type 分类
     * @param propList 数据列表
     */
    private fun parsePropInfo(type: Int, propList: List<BeanStoreProductLab>, isRefresh: Boolean = false) {
        // Labs replace the per-type cache, so loading the same type again replaces what is
        // already cached. An unknown type is not cached but its list is
        // still posted.
        when (type) {
            PropStoreType.USER_PROP.type -> {
                userPropList.clear()
                userPropList.addAll(propList)
            }

            PropStoreType.ROOM_PROP.type -> {
                roomPropList.clear()
                roomPropList.addAll(propList)
            }

            PropStoreType.GAME_PROP.type -> {
                gamePropList.clear()
                gamePropList.addAll(propList)
            }
        }

        //有子级
        propList.map { propLab ->
            propLab.apply {
                // apply mutates the lab objects themselves, which are the same instances held in
                // the per-type cache, so the cached labs carry this flag too.
                hasChild = propList.any { it.parentId == propLab.id }
            }
        }
            // 只保留 ParentId==0 的一级分类
            .filter {
                // Keeps only top-level labs, those with parentId 0.
                if (it.parentId == 0L) {
                    return@filter true
                } else {
                    return@filter false
                }
            }
            .filter {
                //有子级的，判断含有可用道具
                if (it.hasChild) {
                    // Only the first lab whose parentId equals this lab's id is checked, so the
                    // parent is kept exactly when that child has products.
                    val currentChildrenData =
                        propList.firstOrNull { lab -> it.id == lab.parentId }
                    return@filter !currentChildrenData?.products.isNullOrEmpty()
                }
                //没有子级，判断自身含有可用道具
                return@filter !it.products.isNullOrEmpty()
            }
            .sortedWith { o1, o2 ->
                if (o1.rank != o2.rank) {
                    // Sorts by rank ascending, then by id. For example (rank 2, id 5), (rank 1, id
                    // 9), (rank 1, id 3) sorts to id 3, id 9, id 5.
                    o1.rank.compareTo(o2.rank)
                } else {
                    o1.id.compareTo(o2.id)
                }
            }.apply {
                // isRefresh only chooses which state class carries the same sorted list.
                if (isRefresh) {
                    viewState.value = PropStoreViewState.ReqPropListByRefresh(type, this)
                } else {
                    viewState.value = PropStoreViewState.ReqPropList(type, this)
                }
            }
    }

    /**
     * 根据ParentID 获取当前 子级道具分类 列表，
     * @param type 当前 道具分类
     * @param parentID 父级分类
     */
    fun getPropProductsByParentId(type: Int, parentID: Long) {
        // Reads the cache filled by parsePropInfo. An unknown type uses an empty list, so an empty
        // PropListByParentID is posted.
        val selectProductList: List<BeanStoreProductLab> = when (type) {
            PropStoreType.USER_PROP.type -> {
                userPropList
            }

            PropStoreType.ROOM_PROP.type -> {
                roomPropList
            }

            PropStoreType.GAME_PROP.type -> {
                gamePropList
            }

            else -> {
                emptyList()
            }
        }

        //根据 传递进来的父类ID 找到所有自己的展示列表
        selectProductList.filter {
            // Keeps direct children only. Unlike parsePropInfo, labs are not dropped here for
            // having no products.
            return@filter it.parentId == parentID
        }
            .map {
                //查找是否有子级
                val currentLab =
                    selectProductList.firstOrNull { lab: BeanStoreProductLab -> lab.parentId == it.id }

                it.apply {
                    // Recomputes hasChild and writes it onto the cached lab instance.
                    hasChild = currentLab != null
                }
            }
            .sortedWith { o1, o2 ->
                //按照rank 由小到大排序，rank相同则按id排序
                if (o1.rank != o2.rank) {
                    o1.rank.compareTo(o2.rank)
                } else {
                    o1.id.compareTo(o2.id)
                }
            }
            .apply {
                viewState.value = PropStoreViewState.PropListByParentID(type, parentID, this)
            }
    }

    /**
     * 根据ListID 获取下属产品列表
     */
    fun getPropProductsById(type: Int, listId: Long) {

        val productList = mutableListOf<BeanStoreProduct>()

        val selectProductList: List<BeanStoreProductLab> = when (type) {
            PropStoreType.USER_PROP.type -> {
                userPropList
            }

            PropStoreType.ROOM_PROP.type -> {
                roomPropList
            }

            PropStoreType.GAME_PROP.type -> {
                gamePropList
            }

            else -> {
                emptyList()
            }
        }
        // Takes the first lab with a matching id. A missing lab or null products leaves
        // productList empty, and the empty list is still posted.
        selectProductList
            .firstOrNull { listId == it.id }
            ?.products
            ?.map {
                // Attaches propInfo looked up by itemId onto each cached product object. sortedBy
                // is stable, so products with equal rank keep the server order.
                it.apply {
                    propInfo = ProHelper.prop.getPropInfo(it.itemId)
                }
            }
            ?.sortedBy {
                //则按照rank 由小到大排序
                it.rank
            }
            ?.let {
                productList.addAll(it)
            }

        // productList is built synchronously, but the state is posted only after a 100 ms delay in
        // viewModelScope. A call made within that window can therefore be overtaken by other
        // states.
        viewModelScope.launch {
            delay(100)
            viewState.value = PropStoreViewState.PropListById(type, listId, productList)
        }
    }

    /**
     * 佩戴道具
     */
    fun busyProp(type: Int, productId: Long, targetId: Long, give: Boolean) {
        launch {
            httpFlow {
                StoreSocketApi.busyProp(productId, targetId, give)
            }.next {
                // On success it posts ReqBusyPropSuccess, shows a toast that depends on give, and
                // then publishes a (type, productId) pair on the busyPropSuccess event.
                if (it.ok) {
                    viewState.value = PropStoreViewState.ReqBusyPropSuccess
                    if (give) {
                        R.string.mine_store_prop_send_success.toast()
                    } else {
                        R.string.mine_store_busy_success.toast()
                    }
                    //发送 道具佩戴成功消息
                    EventHelper.busyPropSuccess().postValue(Pair(type, productId))
                } else if (it.code == 803 || it.code == 807) {
                    // Codes 803 and 807 open the recharge dialog on the top activity, passing the
                    // code through. The dialog call runs in the MMain context.
                    withContext(MMain) {
                        AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                            ActivityUtils.getTopActivity(),
                            RechargeDialogSource.rds_prop_store,
                            it.code
                        )
                    }
                } else if (it.code == 801) {
                    // Code 801 publishes only the store type on the busyPropDelist event. No toast
                    // is shown.
                    EventHelper.busyPropDelist().postValue(type)
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

    /**
     * 根据用户id 获取用户信息，
     * 查询是否为联系人，并可赠送道具
     */
    fun getSendUserInfo(userId: Long) {
        launch {
            // The contact lookup runs in MIO. If it returns no contact or no user, nothing is
            // posted.
            val info = withContext(MIO) {
                ProHelper.message.getContactInfo(userId)
            }
            if (info?.user != null) {
                // A contact found by id is always treated as someone other than the current user,
                // so isMy is false.
                sendPropToUser(false, info.user!!)
            }
        }
    }

    /**
     * 赠送道具给用户
     * @param isMy 是否向自己赠送
     * @param userInfo 要赠送的用户信息
     */
    fun sendPropToUser(isMy: Boolean, userInfo: BeanUserInfo) {
        // Only posts the recipient to the view; no request is sent here.
        viewState.value = PropStoreViewState.GiveUserProp(isMy, userInfo)
    }

    fun resetBottomBtn() {
        // Pairs with resumeBottomBtn. Each method only posts its state, and the view decides what
        // each state does.
        viewState.value = PropStoreViewState.ResetBottomBtn
    }

    fun resumeBottomBtn() {
        viewState.value = PropStoreViewState.ResumeSelectProduct
    }

    /**
     * 当前选中道具类型标签
     */
    fun selectCurrentTabType(propType: Int) {
        // Reports the chosen tab's type. The type lists are not reloaded here.
        viewState.value = PropStoreViewState.SelectCurrentPropTab(propType)
    }
}
