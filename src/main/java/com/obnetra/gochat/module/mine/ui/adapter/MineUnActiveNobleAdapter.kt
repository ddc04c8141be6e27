/*
 * Binds the user's unactivated nobles, showing icon, name, day count, the date each was received
 * and how it was obtained. A tap on a row goes to the listener set through setOnVipClickListener.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.UnActiveVip
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemUnactiveNoble2Binding
import java.text.SimpleDateFormat
import java.util.Locale

class MineUnActiveNobleAdapter : BaseAdapter<UnActiveVip, ItemUnactiveNoble2Binding>() {
    override fun convert(holder: BindViewHolder<ItemUnactiveNoble2Binding>, item: UnActiveVip) {
       val noble = GlobalConfig.instance.getNobleInfo(item.nobleId)
        holder.viewBinding.ivVipIcon.loadImage(noble?.bigIcon)
        holder.viewBinding.tvVipName.setText(noble?.name)
        holder.viewBinding.tvVipDay.setText(context.getString(R.string.mine_vip_day,item.days.toString()))
        // In right-to-left layouts the arrow is mirrored by turning it 180 degrees around its
        // vertical axis.
        if(LanguageHelper.isRtl()){
            holder.viewBinding.ivRightArrow.rotationY =180f
        }
        // Fixing the English locale keeps the yyyy-MM-dd date the same whatever the app language.
        // getTime is passed to millis2String as epoch milliseconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val str = TimeUtils.millis2String(item.getTime, sdf).toString()
        holder.viewBinding.tvDescription.setText(StringUtils.getString(R.string.mine_vip_get_way,str,item.getWay))
        holder.viewBinding.rlRoot.setOnDebouncedClickListener {
            listener?.onClick(item)
        }
    }

    /**
     * The listener is read at tap time, so it can be set after rows are bound.
     */
    private var listener: OnVipClickListener? = null
    fun setOnVipClickListener(listener: OnVipClickListener) {
        this.listener = listener
    }

    interface OnVipClickListener {
        fun onClick(item: UnActiveVip)
    }
}
