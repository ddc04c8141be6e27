/*
 * Shows a two-page ranking dialog in which a title indicator picks the page, and the pager follows
 * that choice instead of user swipes. The profile bean read from the dialog's arguments in
 * convertView is handed to each page fragment. The pages differ by a boolean flag, and the second
 * page also gets the bean's id.
 */
package com.valtador.game.ui.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.string
import com.valtador.game.widget.PkRankTitleIndicatorView
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2RankBinding

class PK2RankDialog : BaseNiceDialog() {

    /**
     * Stays null if the arguments are missing or their extra data is not a BeanProfileByDefined,
     * because of the safe cast in convertView.
     */
    private var data: BeanProfileByDefined? = null
    private lateinit var binding: DialogPk2RankBinding
    /**
     * The length of this array sets the pager's page count (two), so page 0 and page 1 match these
     * two titles in order.
     */
    val mTab = arrayOf(string(R.string.games_pk2_month_single_people_pk), string(
        R.string.games_pk2_month_more_people_pk)
        )
    override fun intLayoutId(): Int = R.layout.dialog_pk2_rank

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogPk2RankBinding.bind(holder.convertView)
        // This runs before initViewPager because createFragment reads data when it builds each
        // page.
        arguments?.let {
            data = it.getExtraData() as? BeanProfileByDefined
        }
        initMagicIndicator()
        initViewPager()
    }

    private fun initMagicIndicator() {
        binding.pkRankIndicator
            .setOnTitleSelectedListener(object : PkRankTitleIndicatorView.OnTitleSelectedListener {
                override fun onSelectedPos(pos: Int) {
                    binding.viewPager.setCurrentItem(pos)
                }
            })
    }

    private fun initViewPager() {

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTab.size
            override fun createFragment(position: Int): Fragment {
                // For example, page 0 gets setExtraValue(true) and no id, while page 1 gets
                // setExtraValue(false) plus data's id.
                if (position == 0) {
                    return Pk2MineRankDialog().apply {
                        arguments = Bundle().apply {
                            setExtraData(data)
                            setExtraValue(true)
                        }
                    }
                }
                return Pk2MineRankDialog().apply {
                    arguments = Bundle().apply {
                        setExtraData(data)
                        setExtraValue(false)
                        // The !! throws a NullPointerException if data is still null when the
                        // second page is created.
                        setExtraId(data!!.id)
                    }
                }
            }
        }
        // With swiping turned off, the page changes only through the indicator's onSelectedPos
        // callback.
        binding.viewPager.isUserInputEnabled = false
    }
}
