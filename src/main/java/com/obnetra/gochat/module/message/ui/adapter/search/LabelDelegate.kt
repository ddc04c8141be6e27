/*
 * Binds section header rows (item type 1), writing the SearchLabel text into tv_label with bottom
 * gravity and no compound drawables.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegate
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item

class LabelDelegate constructor(var context: Context) :
    ItemViewDelegate<IMultiItem> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_label
    }

    override fun isForViewType(item: IMultiItem?, position: Int) = item?.itemType == 1

    override fun convert(holder: ViewHolder?, t: IMultiItem?, position: Int) {
        // An item that is not an Item is skipped instead of throwing.
        val item = t as? Item ?: return
        val textView = holder?.getView<TextView>(R.id.tv_label)
        textView?.let {
            // Set on every bind so the header looks the same whatever state the recycled view was
            // left in.
            it.gravity = Gravity.BOTTOM
            it.setCompoundDrawables(null,null,null,null)
        }
        // item.data must be a SearchLabel; any other data throws ClassCastException.
        holder?.setText(R.id.tv_label, (item.data as SearchLabel).text)
    }
}
