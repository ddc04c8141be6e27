/*
 * Shows a four-column grid of countries and handles the one the user picks. initUI reads the
 * caller's type from the intent extra, wires the click handler and the view-state observer, and
 * then asks CountryViewModel for the list. The observer fills the adapter or shows an empty view.
 * The click handler either posts the country through EventHelper and closes, or saves it to the
 * user's profile and closes once that succeeds.
 */
package com.obnetra.gochat.lib.common.countrylist

import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.common.databinding.ActivityCountrySelectBinding

@Route(path = "/i_common/country_select")
class CountrySelectActivity : BaseActivity<ActivityCountrySelectBinding>() {

    private val countryAdapter by lazy { CountryAdapter() }
    private val viewModel: CountryViewModel by viewModels()
    private var fromType: Int? = 0  //init fromType

    override fun initUI() {
        // If the extra is missing or not an Int, the safe cast leaves fromType null, and the click
        // handler then matches no branch.
        fromType = intent.getExtraType() as? Int  //get fromtype from activity param
        initView()
        // The observer is set up before the request below, so the success state the ViewModel sets
        // is delivered to it.
        initObserver()

        viewModel.getCountryList()
        binding.rvCountry.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        // The decoration is given the same span count of 4 as the layout manager above.
        binding.rvCountry.addItemDecoration(GridItemDecoration(4, dpx(0), false))
        binding.rvCountry.adapter = countryAdapter
    }

    private fun initView() {
        countryAdapter.setOnCountryClickListener(object : CountryAdapter.OnCountryClickListener {
            override fun onClick(item: Country) {
                // Types 0 and 1 behave the same: the country is posted to listeners and the screen
                // closes at once. Type 2 closes only after the profile update reports success.
                when (fromType) {
                    0 -> {
                        EventHelper.notifyCountrySelected().postValue(item)
                        finish()
                    }
                    1 -> {
                        EventHelper.notifyCountrySelected().postValue(item)
                        finish()
                    }
                    2 -> {
                        ProHelper.mine.editUserInfoCountry(item) { isOk, errMsg ->
                            if (isOk) {
                                finish()
                            } else {
                                // On failure the screen stays open and the error text is toasted,
                                // so the user can pick again.
                                errMsg.toastShort()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is GetCountryListViewState.GetCountryListError -> {
                    it.msg.toastShort()
                }
                is GetCountryListViewState.GetCountryListSuccess -> {
                    // A null or empty list shows the no-data view instead of calling setList.
                    if (it.countries.isNullOrEmpty()) {
                        countryAdapter.setEmptyView(getNoDataView())
                    } else {
                        countryAdapter.setList(it.countries)
                    }
                    // A full refresh runs in both branches, after either the data or the empty
                    // view has been set.
                    countryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private val emptyDataView get() = getNoDataView()
    private val networkEmptyView get() = getNotNetworkView()

    private fun getNoDataView(): View {
        // Passing the RecyclerView as parent with attachToRoot false gives the view its layout
        // params without adding it to the list.
        return layoutInflater.inflate(R.layout.view_empty, binding.rvCountry, false)
    }

    /**
     * The confirm button in this view re-requests the country list, which goes through the same
     * observer path again.
     */
    private fun getNotNetworkView(): View {
        return layoutInflater.inflate(R.layout.view_network_error, binding.rvCountry, false).also {
            it.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                viewModel.getCountryList()
            }
        }
    }

}
