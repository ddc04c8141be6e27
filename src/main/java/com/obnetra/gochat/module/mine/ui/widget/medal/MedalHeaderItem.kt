/*
 * Binds one BeanMedal to a SingleMedalView, choosing medal art or a lock, add or empty image and
 * whether the close control shows. A tap reaches the item listener only while the network is
 * connected; otherwise a toast appears. Listeners are read when tapped.
 */
package com.obnetra.gochat.module.mine.ui.widget.medal

import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.BeanMedal

class MedalHeaderItem(val singleMedalView: SingleMedalView) {
    private var listener: ((BeanMedal) -> Unit)? = null
    private var removeListener: ((BeanMedal) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((BeanMedal) -> Unit)? = null) {
        this.listener = onItemClickListener
    }

    fun setRemoveItemClickListener(removeClickListener: ((BeanMedal) -> Unit)? = null) {
        this.removeListener = removeClickListener
    }

    /**
     * Each call replaces the click handler with one capturing this bean, so taps report the bean
     * bound last.
     */
    fun convert(item: BeanMedal) {
        singleMedalView.setOnDebouncedClickListener {
            if (!NetworkUtils.isConnected()) {
                toastShort(R.string.network_error)
            } else {
                listener?.invoke(item)
            }
        }
        // For your own slots, the close control appears only with a medal and reports removal. An
        // empty slot shows the lock image if locked, or the add image if not. Other users' slots
        // never touch close visibility.
        if (item.isMyself) {
            singleMedalView.setCloseVisible(item.medal != null)
            if (item.medal != null) {
                // The level is 0 when use or its lv is null.
                singleMedalView.setMedalInfo(item.medal!!, item.use?.lv ?: 0)
                singleMedalView.setCloseCallback { removeListener?.invoke(item) }
            } else if (item.isLock) {
                singleMedalView.setMedalImage(com.obnetra.gochat.module.mine.R.drawable.icon_medal_lock)
            } else {
                singleMedalView.setMedalImage(com.obnetra.gochat.module.mine.R.drawable.icon_medal_add)
            }
        } else if (item.medal != null) {
            //他人-有勋章
            singleMedalView.setMedalInfo(item.medal!!, item.use?.lv ?: 0)
        } else {
            //他人-没勋章
            singleMedalView.setMedalImage(com.obnetra.gochat.module.mine.R.drawable.icon_medal_empty)
        }
    }


}
