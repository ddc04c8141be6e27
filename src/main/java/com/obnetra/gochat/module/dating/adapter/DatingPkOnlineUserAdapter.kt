/*
 * Shows online users, each with a check mark, and lets several be toggled on or off. Each user's
 * isChecked field picks the mark when a row is bound. A tap flips that field, updates checkList
 * and redraws the mark at once. After every tap, the listener receives checkList, the same list
 * that checkData returns.
 */
package com.obnetra.gochat.module.dating.adapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.valtador.lib.games.databinding.ItemPk2UserSelectBinding

class DatingPkOnlineUserAdapter : BaseAdapter<BeanUserInfo,ItemPk2UserSelectBinding>() {
    private var listener: OnCheckListener? = null
    /**
     * Checked users in the order they were tapped. Users already marked isChecked before any tap
     * are not in it.
     */
    private val checkList = ArrayList<BeanUserInfo>()
    override fun convert(holder: BindViewHolder<ItemPk2UserSelectBinding>,item: BeanUserInfo) {
        holder.viewBinding.apply {
            qivAvatar.loadImage(item.avatar)
            tvNickname.text =item.nickname
            if (item.isChecked){
                ivCheck.setBackgroundResource(R.drawable.icon_purple_checked)
            }else{
                ivCheck.setBackgroundResource(R.drawable.icon_pk_user_unselect)
            }
            rlRoot.setOnDebouncedClickListener {
                if (item.isChecked){
                    item.isChecked = false
                    checkList.remove(item)
                    ivCheck.setBackgroundResource(R.drawable.icon_pk_user_unselect)
                }else{
                    item.isChecked = true
                    // The contains check keeps a user from being added twice.
                    if (!checkList.contains(item)){
                        checkList.add(item)
                    }
                    ivCheck.setBackgroundResource(R.drawable.icon_purple_checked)
                }
                // Passes the adapter's own list object rather than a copy, so later toggles change
                // what the listener holds.
                listener?.onChecked(checkList)
            }
        }
    }

    fun setOnCheckListener(l: OnCheckListener){
        listener = l
    }

    /**
     * Returns the live list itself, so changes made through it also change what later toggles
     * report.
     */
    val checkData: ArrayList<BeanUserInfo>
        get() {
            return checkList
        }

    interface OnCheckListener{
        fun onChecked(data:ArrayList<BeanUserInfo>)
    }


}
