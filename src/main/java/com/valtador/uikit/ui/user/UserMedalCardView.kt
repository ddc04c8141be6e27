/*
 * Shows exactly five medal slots in a list and fills unused slots with blank medals.
 * setUserMedalInfo pads or trims the input to five and hands it to the adapter. Each bound slot
 * with a positive id looks its medal up asynchronously, picks the image for the worn level and
 * loads it on the main thread. Taps on a slot or on the card go to the single listener set through
 * setClickListener.
 */
package com.valtador.uikit.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.valtador.uikit.R
import com.valtador.uikit.databinding.ItemUserCardMedalBinding
import com.valtador.uikit.databinding.ViewUserMedalCardBinding
import com.obnetra.gochat.lib.common.R as CommonR

class UserMedalCardView(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var binding: ViewUserMedalCardBinding

    //点击监听器
    private var mClickListener: (() -> Unit)? = null

    private val mAdapter by lazy {
        object : BaseAdapter<BeanUseMedal, ItemUserCardMedalBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemUserCardMedalBinding>,
                item: BeanUseMedal
            ) {
                // The slot remembers the item it shows, so only that item's lookup may set its image.
                holder.viewBinding.ivMedal.tag = item
                if (item.id <= 0) {
                    holder.viewBinding.ivMedal.setImageResource(CommonR.drawable.icon_user_medal_card_empty)
                } else {
                    ProHelper.medal.getAsyncMedalItem(item.id) {
                        mMain.mLaunch {
                            // The slot may have been rebound to another medal before the lookup
                            // returned. The identity check drops such stale results.
                            if (holder.viewBinding.ivMedal.tag === item) {
                                val lvContent = getLvContent(it, item.lv)
                                holder.viewBinding.ivMedal.loadImage(lvContent?.imgActive)
                            }
                        }

                    }
                }
                // Slot taps forward to the same listener as the card itself.
                holder.viewBinding.root.setOnDebouncedClickListener {
                    mClickListener?.invoke()
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_medal_card, this)
        binding = ViewUserMedalCardBinding.bind(this)
        binding.rvMedal.adapter = mAdapter
        binding.root.setOnDebouncedClickListener {
            mClickListener?.invoke()
        }
        // Shows five empty slots until real data is set.
        setUserMedalInfo(emptyList())
    }


    /**
     * 获取勋章表格数据
     *
     * @param item BeanMedalsReply?
     * @return BeanMedalLvContent?
     */
    private fun getLvContent(item: BeanMedalsReply?, lv: Int): BeanMedalLvContent? {
        // Levels count from 1: lv 3 reads lvContent[2], while 0 or below reads the first entry. An
        // index past the end, or a null reply, gives null.
        var level = lv
        if (level <= 0) {
            level = 0
        } else {
            level -= 1
        }
        return item?.lvContent?.filterIndexed { index, _ ->
            index == level
        }?.firstOrNull()

    }

    /**
     * 设置用户佩戴的勋章信息
     *
     * @param medals List<BeanUseMedal>
     */
    fun setUserMedalInfo(medals: List<BeanUseMedal>) {
        val list = mutableListOf<BeanUseMedal>()
        // Keeps at most the first five medals and pads the rest, so three medals become three plus
        // two blanks, and seven become five.
        for (i in 0..4) {
            if (i < medals.size) {
                list.add(medals[i])
            } else {
                list.add(BeanUseMedal())
            }
        }
        mAdapter.setList(list)
    }


    /**
     * 设置点击事件监听器
     *
     * @param listener Function0<Unit>
     */
    fun setClickListener(listener: () -> Unit) {
        // Replaces any earlier listener. The slots read it at click time, so slots already bound
        // use the new one.
        mClickListener = listener
    }
}
