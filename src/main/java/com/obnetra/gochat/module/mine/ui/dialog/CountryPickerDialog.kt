/*
 * Shows a bottom-anchored dialog that lists countries and reports the one the user taps. Callers
 * chain setSelectCountryListener and setIsDarkMode before showing it. convertView then binds the
 * layout, applies the dark style if requested, attaches the adapter and starts loading the country
 * list. Each row is styled from the same isDark flag when it binds. A tap passes that row's
 * Country to countryListener and then closes the dialog.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogCountryPickerBinding
import com.obnetra.gochat.module.mine.databinding.ItemCountryPickerBinding

import kotlinx.coroutines.withContext

class CountryPickerDialog : BaseNiceDialog() {

    init {
        setShowBottom(true)
    }

    private lateinit var binding: DialogCountryPickerBinding
    var countryListener: ((country: Country) -> Unit)? = null
    /**
     * Read in convertView and convert, so set it before the dialog is shown; changing it later
     * does not restyle views that are already bound.
     */
    var isDark: Boolean = false

    private val mAdapter =
        object :
            BaseAdapter<Country, ItemCountryPickerBinding>() {
            // Styling and the click handler are set again on every bind, so a recycled row always
            // gets the current item and theme.
            override fun convert(holder: BindViewHolder<ItemCountryPickerBinding>, item: Country) {
                with(holder.viewBinding) {
                    qivCountryFlag.loadImage(item.flag)
                    ftvCountryName.text = item.name
                    if (isDark) {
                        llCountryContainer.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_05_round10)
                        ftvCountryName.setTextColor(
                            color(
                                com.obnetra.lib_track.R.color.white
                            )
                        )
                    } else {
                        llCountryContainer.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_grey_f3f3f5_round10)
                        ftvCountryName.setTextColor(
                            color(
                                com.obnetra.gochat.lib.common.R.color.theme_design_G_color1
                            )
                        )
                    }
                    // The listener runs before dismissal; if countryListener is null, a tap only
                    // closes the dialog.
                    root.setOnDebouncedClickListener {
                        countryListener?.invoke(item)
                        // The state-loss variant lets the dialog close even after the host has
                        // saved its state.
                        dismissAllowingStateLoss()
                    }
                }

            }
        }


    override fun intLayoutId() = R.layout.dialog_country_picker
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // Must run first, because setDarkModeStyle and initData both use the lateinit binding.
        binding = DialogCountryPickerBinding.bind(holder.convertView)
        //深夜，黄昏模式
        with(binding) {
            if (isDark){
                setDarkModeStyle()
            }
            //国家
            rvCountry.run {
                addItemDecoration(GridItemDecoration(4, 13.dpx, false))
                adapter = mAdapter
            }
            //关闭当前页
            ivClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            // Called after the adapter is attached, so the loaded list has a RecyclerView to show
            // in.
            initData()
        }

    }

    private fun setDarkModeStyle() {
        with(binding) {
            binding.tvTitle.setTextColor(color(com.obnetra.lib_track.R.color.white))
            binding.clRoot.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_charge_dialog_bg)
            binding.ivClose.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_black_dialog_close)
        }
    }

    private fun initData() {
        // Countries are fetched inside mLaunch, and only the adapter update is switched to mMain,
        // because it changes views.
        mLaunch {
            val countryList = GlobalConfig.instance.getCountries()
            withContext(mMain) {
                mAdapter.setList(countryList)
            }
        }
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setSelectCountryListener(listener: (country: Country) -> Unit): CountryPickerDialog {
        this.countryListener = listener
        return this
    }

    fun setIsDarkMode(isDark:Boolean):CountryPickerDialog{
        this.isDark = isDark
        return this
    }
}
