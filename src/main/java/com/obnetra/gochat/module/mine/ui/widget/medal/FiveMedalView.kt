/*
 * Shows five medal slots, each wrapped in a MedalHeaderItem that binds one BeanMedal to a
 * SingleMedalView. initFiveMedal must be called first. It stores the owner flag and VIP level,
 * builds the five wrappers and forwards their click and remove callbacks to this view's listeners.
 * It then fills the slots with empty beans, some of which may be locked. setFiveMedalList then
 * copies medal data onto those same beans by position and rebinds every slot. Listeners are read
 * only when a click happens, so they may be set before or after initFiveMedal.
 */
package com.obnetra.gochat.module.mine.ui.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.ViewFiveMedalBinding
import com.tencent.mars.xlog.Mloger

class FiveMedalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Only when true can slots be locked; MedalHeaderItem also uses it to pick the add and close
     * controls.
     */
    private var isMyself = false
    /**
     * Paired by index with medalList; both hold five entries once initFiveMedal has run.
     */
    private val medalViewList: MutableList<MedalHeaderItem> =
        ArrayList<MedalHeaderItem>()
    private val medalList: MutableList<BeanMedal> = ArrayList<BeanMedal>()
    private var listener: ((BeanMedal) -> Unit)? = null
    private var removeListener: ((BeanMedal) -> Unit)? = null
    /**
     * A null level is treated as 0 in isLockPos.
     */
    private var vipLevel: Int? = 0
    private val binding: ViewFiveMedalBinding

    fun setOnItemClickListener(onItemClickListener: ((BeanMedal) -> Unit)? = null) {
        this.listener = onItemClickListener
    }

    fun setRemoveItemClickListener(removeClickListener: ((BeanMedal) -> Unit)? = null) {
        this.removeListener = removeClickListener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_five_medal, this)
        binding = ViewFiveMedalBinding.bind(this)
    }

    fun initFiveMedal(isMyself: Boolean, vipLevel: Int?) {
        Mloger.d("isMyself :" + isMyself + "  vip: " + vipLevel)
        this.isMyself = isMyself
        this.vipLevel = vipLevel
        // Clearing first means a repeated call rebuilds exactly five wrappers and, through
        // initData, resets any medal data set earlier.
        medalViewList.clear()
        medalViewList.add(MedalHeaderItem(binding.smvMedal1))
        medalViewList.add(MedalHeaderItem(binding.smvMedal2))
        medalViewList.add(MedalHeaderItem(binding.smvMedal3))
        medalViewList.add(MedalHeaderItem(binding.smvMedal4))
        medalViewList.add(MedalHeaderItem(binding.smvMedal5))
        for (item in medalViewList) {
            item.setOnItemClickListener { item -> listener?.invoke(item) }
            item.setRemoveItemClickListener { item -> removeListener?.invoke(item) }
        }
        initData()
    }

    // 锁定位置(VIP due)
    private fun isLockPos(position: Int): Boolean {
        // Slot 0 and every slot shown for another user are never locked.
        if (!isMyself || position == 0) {
            return false
        }
        // Slots 1 and 2 unlock at the nit_vip1 value, slot 3 at nit_vip2 and slot 4 at nit_vip3.
        // With a null level, each slot whose threshold is above 0 stays locked.
        when (position) {
            1, 2 -> {
                return vipLevel?:0 < NobleIdType.nit_vip1.value
            }

            3 -> {
                return vipLevel?:0 < NobleIdType.nit_vip2.value
            }

            4 -> {
                return vipLevel?:0 < NobleIdType.nit_vip3.value
            }

            else -> {
                return false
            }
        }
    }

    private fun initData() {
        medalList.clear()
        for (i in 0..4) {
            //根据是否可交互、是否锁定两个参数判断
            medalList.add(BeanMedal(isLock = isLockPos(i), isMyself = isMyself))
        }

        for ((i, item) in medalViewList.withIndex()) {
            if (i < medalList.size) {
                item.convert(medalList[i])
            }
        }
    }

    /**
     * 设置五个勋章上的图片
     */
    fun setFiveMedalList(list: List<BeanMedal>) {
        // Iterates the five held beans rather than the input, so entries past the fifth are
        // ignored. For a two-entry list, slots 0 and 1 get medal, isOwns and use, while slots 2 to
        // 4 are cleared. isLock and isMyself keep the values set by initFiveMedal.
        for ((index, item) in medalList.withIndex()) {
            if (index < list.size) {
                val beanFrindMedal = list[index]
                item.medal = beanFrindMedal.medal
                item.isOwns = beanFrindMedal.isOwns
                item.use = beanFrindMedal.use
            } else {
                item.medal = null
                item.isOwns = false
                item.use = null
            }
        }

        // The beans were changed in place, so every slot view is rebound to show the new data.
        for ((index, item) in medalViewList.withIndex()) {
            if (index < medalList.size) {
                item.convert(medalList[index])
            }
        }
    }

}
