/*
 * Defines the closed set of screen states a PropMyViewModel can post to its viewState. They cover
 * idle, preview, renew and gift actions, request results, tab and item selection, and item
 * refreshes. Because the class is sealed, a when over it can be exhaustive.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanPropMyCard

/**
 * States without data are singleton objects, so every post of one is the same instance. States
 * with data are plain classes, built fresh each time and compared by identity.
 */
sealed class PropMyViewState : BaseViewState() {
  // 空闲
  object NoneState : PropMyViewState()
  // 预览商品
  object PreviewProp : PropMyViewState()
  // 续费商品
  object RenewProp : PropMyViewState()
  // 赠送好友商品
  class GiveUserProp(val userInfo: BeanUserInfo) : PropMyViewState()
  // 请求"我的"某一个商品列表
  class ReqMyPropList(val type: Int, val propType: Int, val list: List<BeanMyPropDetail>) : PropMyViewState()
  // 请求"我的"商品卡片详情
  class ReqMyProDetail(val type: Int, val list: List<BeanPropMyCard>) : PropMyViewState()
  // 续费一个商品成功
  object ReqRenewPropSuccess : PropMyViewState()
  // 使用一个商品成功
  object ReqUsePropSuccess : PropMyViewState()
  // 选中某一个指定类商品
  class SelectCurrentPropTab(val propType: Int) : PropMyViewState()
  // 选中某一类商品列表中的一个商品
  class SelectCurrentProp(val product: BeanMyPropDetail?) : PropMyViewState()
  // 刷新预览界面的某一个商品条目
  class RefreshPreviewPropItem(val propInfo: BeanPropsReply?) : PropMyViewState()
  // 刷新当前某一个列表条目
  class RefreshCurrentTabItem(val type: Int, val propType: Int, val propInfo: BeanPropsReply?) : PropMyViewState()

}
