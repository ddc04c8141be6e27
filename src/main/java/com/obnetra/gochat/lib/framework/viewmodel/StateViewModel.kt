package com.obnetra.gochat.lib.framework.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 简单MVI
 * ui界面拆分为事件(Action)与状态(ViewState)。
 * 视图Fragment可以接受事件(Action)并更新状态(ViewState)。
 * 事件(Action)可以来自用户输入或来自底层服务的异步响应。
 * ViewModel用于处理异步内容。处理完成后发送结果修改状态(ViewState)。
 */
abstract class StateViewModel<VS : BaseViewState> : BaseViewModel() {
    /**
     * 必须被继承
     * **/
    abstract val viewState: MutableLiveData<VS>
}
