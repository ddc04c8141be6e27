/*
 * Closed set of states for the prop store screen. It covers prop lists keyed by an Int type,
 * narrowed by parent id or id; giving a prop to a user; the current selection or tab; and
 * data-free signals for resetting the bottom button, purchase success and restoring the selection.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PropStoreViewState :BaseViewState(){
    class ReqPropList(val type:Int, val props: List<BeanStoreProductLab>):PropStoreViewState()
    class PropListByParentID(val type:Int,val parentID:Long,val props: List<BeanStoreProductLab>):PropStoreViewState()
    class PropListById(val type:Int ,val id:Long,val props: List<BeanStoreProduct>):PropStoreViewState()
    class ReqPropListByRefresh(val type:Int,val props: List<BeanStoreProductLab>):PropStoreViewState()
    class GiveUserProp(val isMy:Boolean,val userInfo: BeanUserInfo) :PropStoreViewState()
    class SelectCurrentProp(val product: BeanStoreProduct?):PropStoreViewState()          //选择了聊天背景或气泡
    class SelectCurrentPropTab(val propType: Int):PropStoreViewState()       // 选择了其他tab
    /**
     * These objects carry no data, so every emission is the same instance, and LiveData still
     * notifies observers on each set.
     */
    object ResetBottomBtn : PropStoreViewState()
    object ReqBusyPropSuccess : PropStoreViewState()
    object ResumeSelectProduct : PropStoreViewState()
}
