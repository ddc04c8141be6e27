/*
 * Shows blocked users, one per row. Each bind loads the avatar and the nickname and formats the
 * block time as a date. A debounced tap on the row passes that user to itemClick.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanBlockUserItem
import com.obnetra.gochat.module.mine.databinding.ItemMineBlockUserBinding

/**
 * des: 黑名单用户
 */
class MineBlockUserAdapter(val itemClick: (BeanUserInfo) -> Unit) :
    BaseAdapter<BeanBlockUserItem, ItemMineBlockUserBinding>() {

    override fun convert(binding: BindViewHolder<ItemMineBlockUserBinding>, item: BeanBlockUserItem) {
        with(binding.viewBinding){
            qivBlockUserAvatar.loadImage(item.user.avatar)
            tvBlockUserName.setNicknameText(item.user)
            tvBlockUserDate.text = StringUtils.getString(
                R.string.mine_setting_block_user_date,
                TimeUtils.millis2String(item.blockTime)
            )
            root.setOnDebouncedClickListener {
                itemClick(item.user)
            }
        }

    }
}
