/*
 * Shows a static table of strings built from resources, with a close button and a button that
 * opens the noble center page. It needs no input data: convertView attaches the adapter, wires
 * both buttons, and then fills the list from getVipLimitList. The adapter binds each string to one
 * row without changing it.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogHonorMedalPromoteBinding
import com.obnetra.gochat.module.mine.databinding.ItemHonorMedalPromoteLimitBinding

class HonorMedalPromoteDialog : BaseNiceDialog() {

    private lateinit var binding: DialogHonorMedalPromoteBinding

    init {
        setShowBottom(true)
    }

    /**
     * Created when the dialog is constructed rather than lazily, so it already exists when
     * convertView attaches it.
     */
    private val mAdapter = object : BaseAdapter<String, ItemHonorMedalPromoteLimitBinding>() {
        override fun convert(
            holder: BindViewHolder<ItemHonorMedalPromoteLimitBinding>,
            item: String
        ) {
            holder.viewBinding.tvContent.text = item
        }
    }

    override fun intLayoutId(): Int = R.layout.dialog_honor_medal_promote

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogHonorMedalPromoteBinding.bind(holder.convertView)
        binding.rvVipLimit.adapter = mAdapter
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // The dialog is dismissed first and the noble center navigation is started afterwards.
        binding.tvGoVip.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            AroHelper.Mine.goNobleCenterPage()
        }
        // Called on every run of convertView; setList replaces the rows, so they are not
        // duplicated.
        mAdapter.setList(getVipLimitList())
    }

    /**
     * Builds seven rows. The first uses the mine_honor_medal_not_vip_tip resource as its label
     * with the number 1, and the rows for VIP1 to VIP6 use 3, 5, 8, 12, 16 and 20. Each row fills
     * the same format resource with a label and a number, and the numbers are passed as strings.
     */
    private fun getVipLimitList() : List<String> {
      return listOf(
          string(R.string.mine_honor_medal_have_vip_tip, string(R.string.mine_honor_medal_not_vip_tip),"1"),
          string(R.string.mine_honor_medal_have_vip_tip, "VIP1","3"),
          string(R.string.mine_honor_medal_have_vip_tip, "VIP2","5") ,
          string(R.string.mine_honor_medal_have_vip_tip, "VIP3","8"),
          string(R.string.mine_honor_medal_have_vip_tip, "VIP4","12") ,
          string(R.string.mine_honor_medal_have_vip_tip, "VIP5","16"),
          string(R.string.mine_honor_medal_have_vip_tip, "VIP6","20") ,

      )
    }
}
