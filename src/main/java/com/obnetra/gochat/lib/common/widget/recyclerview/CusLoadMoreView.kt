/*
 * Supplies the load-more footer to the adapter library from one layout. The library shows one of
 * four child views, for loading, complete, end and failed, according to the load state.
 */
package com.obnetra.gochat.lib.common.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.common.R

/**
 * The load-more footer of the app's lists, from view_cus_load_more.
 */
class CusLoadMoreView : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the adapter adds the footer to the list itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_cus_load_more, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
