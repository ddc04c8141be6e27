/*
 * Provides a tab title for a MagicIndicator navigator that shows a text label plus an icon, and
 * the icon is visible only on the selected tab. During a swipe, onLeave and onEnter cross-fade the
 * icon and text alpha between 1 and mMinAlpha in opposite directions. The icon comes either from a
 * URL through loadTitleIcon or from a local drawable chosen by noble id.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewMagicIndicatorNobleBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ImagePagerTitleView(context: Context) : CommonPagerTitleView(context) {

    private lateinit var binding: ViewMagicIndicatorNobleBinding

    /**
     * The alpha reached at a full swipe. Values between 0 and 100 percent interpolate linearly
     * toward it.
     */
    private var mMinAlpha = 0.6f

    init {
        val from = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewMagicIndicatorNobleBinding.inflate(from)

        setContentView(binding.root)
        setOnPagerTitleChangeListener(object : OnPagerTitleChangeListener {

            override fun onSelected(index: Int, totalCount: Int) {
                binding.ivNobleTab.visibility = VISIBLE
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.ivNobleTab.visibility = GONE
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                // With mMinAlpha 0.6 and leavePercent 0.5, both the icon and the text alpha are
                // 0.8. At 1.0 the icon reaches 0.6 and the text reaches 1.0.
                binding.ivNobleTab.alpha = 1 + (mMinAlpha - 1) * leavePercent
                binding.tvNobleTab.alpha = mMinAlpha + (1 - mMinAlpha) * leavePercent
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                // Mirrors onLeave: at enterPercent 1.0 the icon reaches 1.0 and the text drops to
                // 0.6.
                binding.ivNobleTab.alpha = mMinAlpha + (1 - mMinAlpha) * enterPercent
                binding.tvNobleTab.alpha = 1 + (mMinAlpha - 1) * enterPercent
            }
        })
    }

    fun setTitle(title: String) {
        binding.tvNobleTab.text = title
    }

    fun loadTitleIcon(icon: String) {
        binding.ivNobleTab.loadImage(icon)
    }

    fun setTitleIconResource(id: Int) {
        val res: Int
        // Any id outside the four VIP levels falls back to the level-4 icon.
        when (id) {
            NobleIdType.nit_vip1.value -> res = R.drawable.icon_tab_vip1
            NobleIdType.nit_vip2.value -> res = R.drawable.icon_tab_vip2
            NobleIdType.nit_vip3.value -> res = R.drawable.icon_tab_vip3
            NobleIdType.nit_vip4.value -> res = R.drawable.icon_tab_vip4
            else -> res = R.drawable.icon_tab_vip4
        }
        binding.ivNobleTab.setImageResource(res)
    }

}
