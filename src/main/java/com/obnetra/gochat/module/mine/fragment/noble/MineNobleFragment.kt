/*
 * Shows the privileges of one noble tier. A factory stores the tier id in the arguments, and each
 * onResume asks the activity-scoped view model for the current privileges. The observer then fills
 * the badge animation, the background, a count line and the privilege grid. Other screens of the
 * activity can see the same state, so each instance only acts on states whose noble id equals its
 * own.
 */
package com.obnetra.gochat.module.mine.fragment.noble

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.setTextLinearGradientColor
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineNobleBinding
import com.obnetra.gochat.module.mine.ui.adapter.MineNobleAdapter
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewState

/**
 * desc：贵族
 */

class MineNobleFragment : BaseFragment<FragmentMineNobleBinding>() {

    companion object {
        /**
         * The id is written through AroHelper.withId so that getExtraId can read it back in
         * mNobleId.
         */
        fun newInstantFragment(nobleId: Int): MineNobleFragment {
            val bundle = AroHelper.withId(bundleOf(), nobleId)
            return MineNobleFragment().apply {
                arguments = bundle
            }
        }
    }

    private val mAdapter = MineNobleAdapter()


    private val viewModels: MineNobleViewModel by activityViewModels()


    /**
     * This is null when there are no arguments or the extra is not an Int. In that case no request
     * is sent, and only a state whose noble or noble id is null would match.
     */
    private val mNobleId by lazy {
        arguments?.getExtraId() as? Int
    }


    override fun initUI() {
        binding.rvNoblePrivileges.apply {
            addItemDecoration(
                GridItemDecoration(3, dpx(12), false)
            )
            adapter = mAdapter
        }
        setTextGradientColor()
    }


    override fun initOther() {
        super.initOther()
        viewModels.viewState.observe(this) {
            when (it) {
                is MineNobleViewState.ReqCurrentNoblePrivileges -> {
                    val resp = it
                    if (mNobleId == resp.noble?.id) {
                        loadNobleInfo(resp.noble)
                        binding.tvNoblePrivilegesNum.visible()
                        // Shows owned against total privileges, for example a noble with 5
                        // authorities and a list of 12 gives 5 and 12.
                        binding.tvNoblePrivilegesNum.text = getString(
                            R.string.mine_noble_privileges,
                            resp.noble?.name,
                            (resp.noble?.authorities?.size ?: 0).toNormalNumber(),
                            resp.authorityList.size.toNormalNumber()
                        )
                        mAdapter.setList(resp.authorityList)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, so coming back to the screen refreshes the data.
        mNobleId?.apply {
            viewModels.getCurrentNoblePrivileges(this)
        }
    }

    override fun onPause() {
        // The animation is stopped while the fragment is not in front; onResume requests the data
        // again.
        binding.avVip.cancelAnimation()
        super.onPause()
    }

    private fun loadNobleInfo(data: BeanNoble?) {
        data?.apply {
            binding.avVip.addVIP(this, true)
            // An empty bgV2 leaves whatever image the view already shows.
            if (!bgV2.isNullOrEmpty()) {
                binding.ivVipOwn.loadImage(bgV2)
            }
        }
    }


    private fun setTextGradientColor() {
        val colors = intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.orange_dd8063),
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_fff5DC)
        )
        binding.tvNoblePrivilegesNum.setTextLinearGradientColor(colors)
    }

}
