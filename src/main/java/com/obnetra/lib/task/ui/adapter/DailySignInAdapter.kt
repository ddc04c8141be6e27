/*
 * Binds a daily sign-in list in which view types 1 and 2 render a day cell with its sign state and
 * reward, and type 3 renders the sign-in button. The button reflects whether today is already
 * signed and asks TaskManger to sign in when tapped. isRewardTag is forwarded to every day cell's
 * reward display.
 */
package com.obnetra.lib.task.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.ItemSignInActionBinding
import com.obnetra.gochat.lib.task.databinding.ItemSignInDailyBinding
import com.obnetra.gochat.lib.utils.string
import com.obnetra.lib.task.TaskManger
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.BeanSignItem

class DailySignInAdapter @JvmOverloads constructor(
    val isRewardTag: Boolean=true

) :
    BaseMultiItemQuickAdapter<BeanDailySignItem<BeanSignItem?>, BaseViewHolder>() {
    init {
        // Types 1 and 2 share this layout and the same branch in convert; only type 3 uses the
        // action layout.
        addItemType(1, R.layout.item_sign_in_daily)
        addItemType(2, R.layout.item_sign_in_daily)
        addItemType(3, R.layout.item_sign_in_action)
    }

    override fun convert(holder: BaseViewHolder, item: BeanDailySignItem<BeanSignItem?>) {
        when (holder.itemViewType) {
            1,
            2,
            -> {
                val binding = ItemSignInDailyBinding.bind(holder.itemView)
                binding.run {
                    // A null item.data gives an empty day label here and a null reward below.
                    csvSign.setSignDay(item.data?.day ?: "")
                    // state 3 is used when the item carries no data
                    csvSign.setSignState(item.data?.state ?: 3)
                    csvSign.setReward(item.data?.reward, isRewardTag)
                }
            }

            3,
            -> {
                val binding =
                    ItemSignInActionBinding.bind(holder.itemView)
                binding.run {
                    // When today is true the button is disabled and shows the already-signed text;
                    // otherwise it is enabled with the sign-now text.
                    tvSignAction.isEnabled = !item.today
                    tvSignAction.text = string(
                        if (item.today) {
                            R.string.task_sign_already
                        } else {
                            R.string.task_sign_right_now
                        }
                    )
                    // The listener is reassigned on every bind, so a recycled holder keeps no
                    // stale one, and a disabled button does not deliver taps.
                    tvSignAction.setOnDebouncedClickListener {
                        TaskManger.signIn(context, true)
                    }
                }

            }
        }
    }
}
