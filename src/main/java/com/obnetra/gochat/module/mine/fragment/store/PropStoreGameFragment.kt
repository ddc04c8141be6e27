/*
 * Shows the game prop store as a tabbed pager plus a header with the current user's avatar and
 * account. On the first onResume it asks the PropStoreViewModel, which is shared across the prop
 * store nav graph, for the game prop list. The view state observer rebuilds mTabs and the pager
 * from the result. A delist event for this store type triggers another request. Selecting a page
 * reports that tab's prop type to the view model and resets the bottom button.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter2
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropStoreUserBinding
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState

class PropStoreGameFragment : BaseFragment<FragmentPropStoreUserBinding>() {

    private val viewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    //商店道具的类型
    private val propStoreType: Int = PropStoreType.GAME_PROP.type

    /**
     * Read from the extra id that newInstant stores; falls back to it2_none when there are no
     * arguments or the value is not an Int.
     */
    private val propType: Int by lazy { arguments?.getExtraId() as? Int ?: PropType.it2_none.type }

    /**
     * Backing list that the adapter and page listener index by position, so it must match what the
     * pager currently shows.
     */
    internal val mTabs: MutableList<BeanStoreProductLab> = arrayListOf()


    /**
     * Makes only the first onResume request the list; later resumes just refresh the header.
     */
    private var isFirst: Boolean = true

    /**
     * Kept so initTab can remove the previous listener before adding a new one; otherwise every
     * rebuild would stack another listener and repeat the view model calls on each page change.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private val loadViewHelper by lazy {
        LoadViewHelper(binding.emptyView)
    }

    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        binding.cavAvatar.avatarView.setBorderWidth(dpx(1.5f))
        binding.cavAvatar.avatarView.borderColor = color(com.obnetra.lib_track.R.color.white)
    }


    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initUserInfo() {
        UserInfoUtils.instance.userInfo?.let {
            binding.cavAvatar.loadAvatarAndPendant(it)
            binding.cpvAccountId.setUserInfo(it)
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {

            when (it) {
                is PropStoreViewState.SelectCurrentProp -> {
                }

                is PropStoreViewState.ReqPropList -> {

                    // The view model is shared by several store fragments, so states for other
                    // store types are ignored here.
                    if (propStoreType == it.type) {
                        initTabTitle(it.props)

                    }
                }
                is PropStoreViewState.ReqPropListByRefresh -> {

                    // A refresh rebuilds only when the tab count changes; for example, 3 tabs
                    // before and 3 after keeps the current pager even if the names differ.
                    if (propStoreType == it.type && mTabs.size != it.props.size) {
                        initTabTitle(it.props)

                    }
                }

                else -> {}
            }
        }
        // The event carries a store type; only a match with GAME_PROP re-requests the list, with
        // the second argument set to true.
        EventHelper.busyPropDelist().observe(this) {
            if (it != null && it == propStoreType) {
                viewModel.requestPropStoreList(propStoreType, true)
            }

        }
    }

    private fun initTabTitle(props: List<BeanStoreProductLab>) {

        // Cleared first so an empty result leaves no stale tabs, although the existing pager
        // adapter is not replaced in that case.
        mTabs.clear()
        if (props.isEmpty()) {
            loadViewHelper.showEmpty()

        } else {
            loadViewHelper.restore()
            mTabs.addAll(props)
            initTab()
        }

    }


    override fun onResume() {
        super.onResume()
        binding.cavAvatar.refreshPendantAnim()
        initUserInfo()

        if (isFirst) {
            isFirst = false
            viewModel.requestPropStoreList(propStoreType)
        }
    }

    private fun initTab() {
        binding.viewpager.adapter = object : TabFragmentPagerAdapter2(
            childFragmentManager, mTabs.map { it.name }.toTypedArray()
        ) {
            override fun getTabItem(position: Int): Fragment {
                val prop = mTabs[position]
                return PropListFragment.newInstant(prop.id, PropStoreType.GAME_PROP.type)
            }
        }
        // A limit equal to the tab count keeps every tab fragment alive instead of recreating it
        // on swipe.
        binding.viewpager.setOffscreenPageLimit(mTabs.size)
        binding.miStoreUser.bindColorIndicator(binding.viewpager, mTabs.map { it.name }.toTypedArray())


        pageChangeListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.selectCurrentTabType(mTabs[position].propType)
                viewModel.resetBottomBtn()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageChangeListener = it })

        // Jump to the tab of the requested game prop type, or tell the user it is unavailable
        if (propType!=0 && isGameType(propType)) {

            // If the tabs are [desk_bg, poker_bg] and propType is poker_bg, the index is 1, so the
            // pager jumps there without animation and the type is reported. An index of -1 means
            // no such tab, which falls through to the toast.
            mTabs.indexOfFirst {
                it.propType == propType
            }.takeIf {
                it != -1
            }?.let {
                binding.viewpager.setCurrentItem(it, false)
                viewModel.selectCurrentTabType(propType)
            } ?: Toast.makeText(requireActivity(), getString(R.string.mine_prop_update), Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Only the poker and desk background types are treated as game props for the initial jump.
     */
    private fun isGameType(type: Int):Boolean{
        return type==PropType.it2_3_poker_bg.type||type==PropType.it2_3_desk_bg.type

    }

    companion object {
        fun newInstant(propTyp: Int): PropStoreGameFragment {
            val fragment = PropStoreGameFragment()
            fragment.arguments = AroHelper.withId(bundleOf(), propTyp)
            return fragment
        }

    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // The header is also refreshed when the fragment becomes visible again, not only on
        // resume.
        if (visible) {
            initUserInfo()
        }
    }


}
