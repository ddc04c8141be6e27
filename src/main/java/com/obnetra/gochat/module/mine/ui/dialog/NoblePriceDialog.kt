/*
 * Shows the noble purchase dialog at the bottom of the screen, with one price page for each pay
 * way. Callers fill it through setPriceInfo, setPriceTab and setSelectPayType before it is shown,
 * because convertView reads that state once to build its views. convertView binds the layout and
 * attaches a pager whose pages each get filtered copies of the products. It then shows either one
 * plain label or a tab strip whose price texts are kept in textViewList. Events from
 * MineEventHelper later rewrite those price texts or close the dialog.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.extend.bindInTab3
import com.obnetra.gochat.lib.common.extend.setTextLinearGradientColor
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanNoblePayWay
import com.obnetra.gochat.module.mine.bean.BeanNobleProduct
import com.obnetra.gochat.module.mine.bean.PayType
import com.obnetra.gochat.module.mine.databinding.DialogNoblePriceBinding
import com.obnetra.gochat.module.mine.databinding.ItemNoblePriceTabBinding
import com.obnetra.gochat.module.mine.fragment.noble.NoblePriceFragment
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/***************************
 *     赠送贵族   /  开通贵族
 ***************************/
class NoblePriceDialog : BaseNiceDialog() {
    /**
     * Set in convertView; any access before the view is built throws because it is lateinit.
     */
    private lateinit var binding: DialogNoblePriceBinding
    override fun intLayoutId(): Int = R.layout.dialog_noble_price
    /**
     * Pay ways, one pager page and one tab per entry; the pager adapter and tab count read this
     * list directly.
     */
    private val mPriceTab = mutableListOf<BeanNoblePayWay>()
    /**
     * Products shared by all pages; pages get copies, so this list keeps its own payType and
     * isCheck values.
     */
    private val productList = mutableListOf<BeanNobleProduct>()

    /**
     * Chooses the page shown first and the single tab's label; defaults to the coin pay type.
     */
    private var selectType = PayType.pt_coin.value
    /**
     * Price text views in the order getTitleView created them; setSelectProductInfo relies on the
     * coin tab being first.
     */
    private val textViewList = mutableListOf<FontTextView>()
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogNoblePriceBinding.bind(holder.convertView)
        initViewPager()
        // An empty list also takes the single-label branch, which still shows a label although the
        // pager has no pages.
        if (mPriceTab.size <= 1) {//小于2个则单独展示首个tab标签，否则展示整个Tab标签
            initSingleTabView()
        } else {
            initTabView()
        }
        initObserver()
        //默认选中指定的支付方式
        var selectIndex = -1
        loop@ for ((index, item) in mPriceTab.withIndex()) {
            if (item.type == selectType) {
                selectIndex = index
                break@loop
            }
        }
        if (selectIndex != -1) binding.viewpager.setCurrentItem(selectIndex, false)

    }

    private fun initObserver() {
        //---------product选中事件------------
        MineEventHelper.selectNobleProduct().observe(this, this::setSelectProductInfo)
        // Payment success and a move to the exchange flow both close the dialog, allowing state
        // loss if it has already been saved.
        MineEventHelper.payNobleSuccessEvent().observe(this) {
            dismissAllowingStateLoss()
        }
        MineEventHelper.goNobleExchangeEvent().observe(this) {
            dismissAllowingStateLoss()
        }

    }

    private fun initViewPager() {

        binding.viewpager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mPriceTab.size

            override fun getItem(position: Int): Fragment {

                val type = mPriceTab[position].type

                // Each product is copied before payType is set, so pages never change productList;
                // the coin page keeps products with coin > 0, and every other page keeps those
                // with price > 0.
                val newList = productList.map { it.copy().also { it.payType = type } }
                    .filter {
                        when (type) {
                            PayType.pt_coin.value -> {
                                it.coin > 0
                            }
                            else -> {
                                it.price > 0
                            }
                        }
                    }
                // The counter grows once per kept product, so only the first one is checked, e.g.
                // three products give true, false, false. Both branches use the same rule.
                var checkItemIndex = 0
                val realNewList = newList.map {
                    val check: Boolean =
                        when (type) {
                            PayType.pt_coin.value -> {
                                checkItemIndex++ == 0
                            }
                            else -> {
                                checkItemIndex++ == 0
                            }
                        }
                    it.also { it.isCheck = check }
                }
                // An empty filtered list still makes a page.
                return NoblePriceFragment.newInstant(realNewList, type)
            }

        }

    }


    //单选
    private fun initSingleTabView() {
        // The label comes from selectType, not from the only entry in mPriceTab, so the two can
        // disagree.
        binding.miNobleSinglePrice.visible()
        val ss = arrayOf(
            string(
                if (selectType == PayType.pt_coin.value)
                    R.string.mine_noble_pay_coin
                else
                    R.string.mine_noble_pay_cash
            )
        )
        // Both colour arguments are white, so the label looks the same selected or not.
        binding.miNobleSinglePrice.bindInTab3(
            binding.viewpager,
            ss,
            color(com.obnetra.lib_track.R.color.white),
            color(com.obnetra.lib_track.R.color.white)
        )
    }


    //tab
    private fun initTabView() {
        binding.miNoblePrice.visible()
        CommonNavigator(
            requireContext()
        ).run {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).also { title ->
                        val itemBinding = ItemNoblePriceTabBinding.inflate(layoutInflater)
                        title.setContentView(
                            itemBinding.root,
                            FrameLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, dpx(66))
                        )

                        title.setOnClickListener {
                            binding.viewpager.setCurrentItem(index, false)
                        }
                        // Added once per getTitleView call, so textViewList follows tab index
                        // order.
                        textViewList.add(itemBinding.ftvNoblePrice)

                        // Index 0 is always shown as the coin tab using the first pay way's
                        // content; every other index is shown as cash with wallet formatting,
                        // whatever its type.
                        if (index == 0) {
                            itemBinding.ftvNoblePrice.text =
                                mPriceTab.firstOrNull()?.content.toCoin().toString()
                            itemBinding.tvNoblePayName.text = string(R.string.mine_noble_pay_coin)
                            itemBinding.ftvNoblePrice.setTextLinearGradientColor(getCoinTextColors())
                            itemBinding.ftvNoblePrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                com.obnetra.gochat.lib.common.R.drawable.icon_common_coin,
                                0,
                                0,
                                0
                            )
                        } else {
                            itemBinding.ftvNoblePrice.text =
                                GoChatUtlis.toWalletDoubleStr(mPriceTab[index].content).toNormalNumber()
                            itemBinding.tvNoblePayName.text = string(R.string.mine_noble_pay_cash)
                            itemBinding.ftvNoblePrice.setTextLinearGradientColor(getCashTextColors())
                            itemBinding.ftvNoblePrice.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_dollar,
                                0,
                                0,
                                0
                            )

                        }
                        // The selected tab is fully opaque with no mask; deselected tabs drop to
                        // 20% alpha under a coin or cash mask chosen by index.
                        title.setOnPagerTitleChangeListener(object :
                            CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                itemBinding.root.setBackgroundResource(0)
                                itemBinding.llPriceTabContainer.alpha = 1f
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                itemBinding.llPriceTabContainer.alpha = 0.2f
                                when (index) {
                                    0 -> {
                                        itemBinding.root.setBackgroundResource(R.drawable.rect_noble_coin_mask)
                                    }
                                    else -> {
                                        itemBinding.root.setBackgroundResource(R.drawable.rect_noble_cash_mask)
                                    }
                                }
                            }

                            // Swipe progress is ignored, so the look changes only when selection
                            // settles.
                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) {
                            }

                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean
                            ) {
                            }
                        })
                    }
                }

                // No indicator is drawn; selection is shown only by the title views.
                override fun getIndicator(context: Context): IPagerIndicator? = null

                override fun getCount(): Int {
                    return mPriceTab.size
                }

            }
            binding.miNoblePrice.navigator = this

        }
        // Keeps the tab strip in step with pager scrolling and page changes.
        ViewPagerHelper.bind(binding.miNoblePrice, binding.viewpager)
    }

    /**
     * Gradient end colours for coin prices; the cash pair below is used for the other tabs.
     */
    private fun getCoinTextColors(): IntArray {
        return intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_cda14c),
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_fff1cd)
        )

    }

    private fun getCashTextColors(): IntArray {
        return intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.orange_dd8063),
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.yellow_fff5DC)
        )
    }

    //更新选中商品价格
    private fun setSelectProductInfo(nobleProduct: BeanNobleProduct? = null) {
        // A coin product writes its coin amount to the first price text. A null or non-coin
        // product writes its price to the last one, with null shown as 0. With a single tab,
        // textViewList is empty and nothing changes.
        if (nobleProduct != null && nobleProduct.payType == PayType.pt_coin.value) {
            textViewList.firstOrNull()?.text = nobleProduct.coin.toCoin().toString()
        } else {
            textViewList.lastOrNull()?.text =
                GoChatUtlis.toWalletDoubleStr(nobleProduct?.price ?: 0L)
        }
    }

    /**
     * Replaces the products in place and returns this so calls can be chained; it must run before
     * the dialog's view is built.
     */
    fun setPriceInfo(list: MutableList<BeanNobleProduct>): NoblePriceDialog {
        productList.run {
            clear()
            addAll(list)
        }
        return this
    }

    /**
     * Same replace-and-chain pattern for pay ways; the pay way count decides between the single
     * label and the tab strip.
     */
    fun setPriceTab(list: List<BeanNoblePayWay>): NoblePriceDialog {
        mPriceTab.run {
            clear()
            addAll(list)
        }
        return this
    }

    /**
     * Only affects the initial page and the single label if set before the view is built.
     */
    fun setSelectPayType(type: Int): NoblePriceDialog {
        selectType = type
        return this
    }

    init {
        // Runs at construction, so every instance opens as a bottom dialog.
        setShowBottom(true)
    }
}
