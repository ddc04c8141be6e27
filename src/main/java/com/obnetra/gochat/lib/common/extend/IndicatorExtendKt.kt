/*
 * Sets up MagicIndicator tab strips that follow a ViewPager. Each variant uses its own title
 * styling and indicator. Every function builds a CommonNavigator and gives it an adapter whose
 * getCount and getTitleView read the tags array, or a plain count. It then makes that navigator
 * the indicator's navigator and calls ViewPagerHelper.bind, so page scrolls and selections drive
 * the strip. Title clicks work the other way and set the pager's current item. All variants follow
 * the same order: adapter, then navigator, then binding.
 */
package com.obnetra.gochat.lib.common.extend

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.magicindicator.ScaleTransitionPagerTitleView
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows 12sp titles with a 16dp left inset, and draws a filled WrapPagerIndicator background
 * behind the selected title.
 */
fun MagicIndicator.bind1(viewPager: ViewPager, tags: Array<String>) {
    // Overwrites all four paddings, so any top, right or bottom padding from the layout is reset
    // to 0.
    setPadding(dpx(16f), 0, 0, 0)
    val exposureCommonNavigator = CommonNavigator(viewPager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        // The navigator asks for one title per index from 0 until getCount(), so i always falls
        // inside tags.
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = tags[i]
                textSize = 12f
                normalColor = color(R.color.theme_text_color6)
                selectedColor = color(R.color.theme_text_color1)
                // The click only moves the pager, and the bound pager then reports the new page
                // back to the strip.
                setOnClickListener {
                    viewPager.currentItem = i
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return WrapPagerIndicator(context).apply {
                fillColor = color(R.color.gray_f7f7f8)
                // The padding widens the filled background past the title text, by 8dp on the left
                // and right and 1.5dp on the top and bottom.
                setHorizontalPadding(dpx(8f))
                setVerticalPadding(dpx(1.5f))
            }
        }
    }

    navigator = exposureCommonNavigator
    // ViewPagerHelper.bind forwards the pager's scroll, selection and state changes to this
    // indicator.
    ViewPagerHelper.bind(this, viewPager)
}


/**
 * Shows bold, scaling titles sized in points, under an indicator line that is laid out but drawn
 * transparent.
 */
fun MagicIndicator.bind2(viewPager: ViewPager, tags: Array<String>) {
    val exposureCommonNavigator = CommonNavigator(viewPager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context).apply {
                normalColor = ContextCompat.getColor(context, R.color.theme_text_G_color4)
                selectedColor = ContextCompat.getColor(context, R.color.theme_text_G_color1)
                text = tags[i]
                // COMPLEX_UNIT_PT measures in points (1/72 inch), so the size ignores the user's
                // font scale. At 480 dpi, 17pt comes to about 113px.
                setTextSize(TypedValue.COMPLEX_UNIT_PT, 17f)
                typeface = Typeface.DEFAULT_BOLD
                // The first title gets a 20dp start inset so the strip starts away from the edge,
                // and later titles get 3dp. The end padding keeps the current right padding.
                if (i == 0) {
                    setPaddingRelative(
                        SizeUtils.dp2px(20f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                } else {
                    setPaddingRelative(
                        SizeUtils.dp2px(3f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
                setOnClickListener {
                    viewPager.currentItem = i
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY draws a fixed 20dp line centred under the title, and yOffset moves
                // it 8dp up from the bottom.
                mode = LinePagerIndicator.MODE_EXACTLY
                roundRadius = SizeUtils.dp2px(4f).toFloat()
                lineHeight = SizeUtils.dp2px(3f).toFloat()
                yOffset = SizeUtils.dp2px(8f).toFloat()
                lineWidth = SizeUtils.dp2px(20f).toFloat()
                // With a single transparent colour the line takes up its geometry but shows
                // nothing, so only the title colour and scale mark the selection.
                setColors(ContextCompat.getColor(context, R.color.transparent))
            }
        }
    }
    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewPager)
}


/**
 * Like bind1, but with 11sp titles, no inset, a different fill colour and 3dp vertical background
 * padding.
 */
fun MagicIndicator.bind3(viewPager: ViewPager, tags: Array<String>) {
    // Clears every padding so the first title starts at the strip's edge.
    setPadding(0, 0, 0, 0)
    val exposureCommonNavigator = CommonNavigator(viewPager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = tags[i]
                textSize = 11f
                normalColor = color(R.color.theme_text_color6)
                selectedColor = color(R.color.theme_text_color1)
                setOnClickListener {
                    viewPager.currentItem = i
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return WrapPagerIndicator(context).apply {
                fillColor = color(R.color.black_2f2f31_05)
                setHorizontalPadding(dpx(8f))
                setVerticalPadding(dpx(3f))
            }
        }
    }

    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewPager)
}

/**
 * Shows no title text, only a line that tracks the page position across count slots.
 */
fun MagicIndicator.bind4(viewPager: ViewPager, count: Int) {
    val exposureCommonNavigator = CommonNavigator(viewPager.context)
    // Adjust mode spreads the title slots evenly across the indicator's width.
    exposureCommonNavigator.isAdjustMode = true
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return count
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            // The empty title still takes up a slot, and the line is sized and placed by that
            // slot.
            return SimplePagerTitleView(context)
        }


        override fun getIndicator(context: Context?): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                // MODE_MATCH_EDGE stretches the line over its whole slot. With adjust mode on,
                // count 4 gives a line one quarter of the strip wide.
                mode = LinePagerIndicator.MODE_MATCH_EDGE
                lineHeight = ppx(2).toFloat()
                roundRadius = ppx(16).toFloat()
                setColors(color(R.color.white_ffffff_70))
            }
        }
    }

    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewPager)
}


/**
 * Like bind3, but with no indicator.
 */
fun MagicIndicator.bind5(viewPager: ViewPager, tags: Array<String>) {
    setPadding(0, 0, 0, 0)
    val exposureCommonNavigator = CommonNavigator(viewPager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = tags[i]
                textSize = 11f
                normalColor = color(R.color.theme_text_color6)
                selectedColor = color(R.color.theme_text_color1)
                setOnClickListener {
                    viewPager.currentItem = i
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null means no indicator is drawn, and selection shows only through the
            // title colours.
            return null
        }
    }

    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewPager)
}


/**
 * Gives Java callers a plain static form. On the JVM this wrapper and the extension take the same
 * parameters, and the rename to bindInTabOf keeps their signatures from clashing.
 */
@JvmName("bindInTabOf")
fun bindInTab(magicIndicator: MagicIndicator, viewpager: ViewPager, tags: Array<String>) =
    magicIndicator.bindInTab(viewpager, tags)

/**
 * Like bind2, but with 15pt titles, a different normal colour and no indicator.
 */
fun MagicIndicator.bindInTab(viewpager: ViewPager, tags: Array<String>) {
    val exposureCommonNavigator = CommonNavigator(viewpager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context).apply {
                normalColor = ContextCompat.getColor(context, R.color.black_2f2f31_40)
                selectedColor = ContextCompat.getColor(context, R.color.theme_text_G_color1)
                text = tags[i]
                setTextSize(TypedValue.COMPLEX_UNIT_PT, 15f)
                typeface = Typeface.DEFAULT_BOLD
                if (i == 0) {
                    setPaddingRelative(
                        SizeUtils.dp2px(20f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                } else {
                    setPaddingRelative(
                        SizeUtils.dp2px(3f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
                setOnClickListener {
                    viewpager.currentItem = i
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }
    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewpager)
}


/**
 * Every colour and the text size can be overridden. The strip starts with a 12dp start inset, and
 * the selected title sits on a WrapPagerIndicator fill.
 */
fun MagicIndicator.bindColorIndicator(
    viewPager: ViewPager,
    tags: Array<String>,
    normalColor: Int = color(R.color.black_2f2f31_40),
    selectedColor: Int = color(R.color.theme_text_color1),
    indicatorColor: Int = color(com.obnetra.lib_track.R.color.white),
    textSize: Float = ppx(13).toFloat()
) {
    setPaddingRelative(dpx(12f), 0, 0, 0)
    val commonNavigator = CommonNavigator(viewPager.context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = tags[i]
                // textSize is applied as raw pixels, with no scaling done here.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                this.normalColor = normalColor
                this.selectedColor = selectedColor
                setOnClickListener {
                    // Passing false switches pages without a smooth scroll, and the bound pager
                    // still reports the selection to the strip.
                    viewPager.setCurrentItem(i, false)
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return WrapPagerIndicator(context).apply {
                fillColor = indicatorColor
                setHorizontalPadding(dpx(8f))
                setVerticalPadding(dpx(3f))
            }
        }
    }
    navigator = commonNavigator
    ViewPagerHelper.bind(this, viewPager)
}

/**
 * Like bindInTab, but with overridable colours and point size, and clicks switch pages without a
 * smooth scroll.
 */
fun MagicIndicator.bindInTab2(
    viewpager: ViewPager,
    tags: Array<String>,
    normal: Int = color(R.color.black_2f2f31_40),
    selected: Int = color(R.color.theme_text_color1),
    textSize: Float = 15f
) {
    val exposureCommonNavigator = CommonNavigator(viewpager.context)
    exposureCommonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context).apply {
                normalColor = normal
                selectedColor = selected
                text = tags[i]
                setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize)
                typeface = Typeface.DEFAULT_BOLD
                if (i == 0) {
                    setPaddingRelative(
                        SizeUtils.dp2px(20f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                } else {
                    setPaddingRelative(
                        SizeUtils.dp2px(3f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
                setOnClickListener {
                    viewpager.setCurrentItem(i, false)
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }
    navigator = exposureCommonNavigator
    ViewPagerHelper.bind(this, viewpager)
}

/**
 * Gives every title the same start and end padding, with no special inset for the first title.
 */
fun MagicIndicator.bindInTab3(
    viewpager: ViewPager,
    tags: Array<String>,
    normal: Int = color(R.color.black_2f2f31_40),
    selected: Int = color(R.color.theme_text_color1),
    marginHorizon: Int = 0,
    textSize: Float = 15f
) {
    val commonNavigator = CommonNavigator(viewpager.context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context).apply {
                normalColor = normal
                selectedColor = selected
                text = tags[i]
                setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize)
                typeface = Typeface.DEFAULT_BOLD
                // marginHorizon goes to setPaddingRelative as raw pixels, so the default 0 removes
                // the horizontal padding.
                setPaddingRelative(
                    marginHorizon,
                    paddingTop,
                    marginHorizon,
                    paddingBottom
                )
                setOnClickListener {
                    viewpager.setCurrentItem(i, false)
                }
            }
        }

        override fun getCount(): Int {
            return tags.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }
    navigator = commonNavigator
    ViewPagerHelper.bind(this, viewpager)
}
