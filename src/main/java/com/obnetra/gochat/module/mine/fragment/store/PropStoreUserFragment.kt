/*
 * Shows the user-prop part of a prop store: a tab pager of product categories above a header that
 * previews the current user's avatar, pendant and account id. Two view models scoped to the
 * mine_nav_prop_store navigation graph feed it: PropStoreViewModel supplies category lists and the
 * selected product, and PropStoreInfoViewModel supplies the profile used by the info-card preview
 * dialog. Selecting a product previews it on the header or in a dialog, while tab changes and
 * reset states restore the header from the stored user info. Purchase and delist events for user
 * prop types reload both the category list and the profile.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProductLab
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter2
import com.obnetra.gochat.lib.common.extend.bindColorIndicator
import com.obnetra.gochat.lib.common.widget.avatar.PendantUtils
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.prop.EntryJsonAnimUtils
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropStoreUserBinding
import com.obnetra.gochat.module.mine.fragment.store.prettyid.PropPrettyIdFragment
import com.obnetra.gochat.module.mine.ui.dialog.UserProfilePreviewDialog
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewState
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch

class PropStoreUserFragment : BaseFragment<FragmentPropStoreUserBinding>() {
    /**
     * Scoped to the navigation graph, so every fragment in that graph that asks for the same graph
     * id gets this same instance and sees the same states.
     */
    private val viewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val personalViewModel: PropStoreInfoViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    private val propStoreType = PropStoreType.USER_PROP.type
    /**
     * Read from the arguments written by newInstant; falls back to it2_none when the extra is
     * absent or not an Int, which skips the tab preselection in initTab.
     */
    private val propType by lazy {
        (arguments?.getExtraId() as? Int) ?: PropType.it2_none.type
    }

    /**
     * Pager positions index straight into this list, so it must only change together with a
     * rebuild of the adapter.
     */
    val mTabs: MutableList<BeanStoreProductLab> = ArrayList()
    /**
     * Kept so initTab can remove the previous listener before adding a new one; without that each
     * rebuild would add one more listener and onPageSelected would run several times per swipe.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Lazy because the binding does not exist when the fragment is constructed.
     */
    private val loadViewHelper by lazy {
        LoadViewHelper(binding.emptyView)
    }

    override fun initUI() {
        loadViewHelper.setBackgroundTransparent()
        initUserInfo()
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        // Replies come back through the view states observed in initObserver.
        viewModel.requestPropStoreList(propStoreType)
        personalViewModel.requestPersonalProfile()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is PropStoreViewState.SelectCurrentProp -> {
                    previewProp(it.product?.propInfo)
                    // A null product means nothing is selected, so the header returns to the
                    // user's own account id and avatar.
                    if (it.product == null) {
                        resetUserPrettyId()
                    }
                }

                is PropStoreViewState.ReqPropList -> {
                    // The view model is shared by the graph, so lists for other store types can
                    // arrive here; only USER_PROP lists rebuild the tabs.
                    if (propStoreType == it.type) initTabTitle(it.props)
                }

                is PropStoreViewState.ReqPropListByRefresh -> {
                    // Only a change in category count rebuilds the pager: a refresh returning 5
                    // categories while 5 are shown keeps the current tab, whereas 4 to 5 rebuilds
                    // it.
                    if (propStoreType == it.type && mTabs.size != it.props.size) {
                        initTabTitle(it.props)
                    }
                }

                is PropStoreViewState.ResetBottomBtn -> {
                    resetUserPrettyId()
                }
                else -> {}
            }
        }

        observe(personalViewModel.viewState) {
            when (it) {
                is PropStoreInfoViewState.ReqPersonalProfile -> {
                    // Kept for showUserProfileDialog, which hands it to the preview dialog.
                    mUserReply = it.userIndexReply
                    initUserInfo()
                }
                else -> {}
            }
        }

        // The purchase event carries a pair whose first value is the prop type; the delist event
        // below carries the type directly.
        EventHelper.busyPropSuccess().observe(this) {
            if (isUserType(it.first)) {
                viewModel.requestPropStoreList(propStoreType, true)
                personalViewModel.requestPersonalProfile()
            }
        }
        EventHelper.busyPropDelist().observe(this) {
            if (isUserType(it)) {
                viewModel.requestPropStoreList(propStoreType, true)
                personalViewModel.requestPersonalProfile()
            }
        }

    }

    private fun initTabTitle(props: List<BeanStoreProductLab>) {
        mTabs.clear()
        // An empty list clears the tabs and shows the empty view but leaves the old adapter on the
        // pager.
        if (props.isNullOrEmpty()) {
            loadViewHelper.showEmpty()
        } else {
            loadViewHelper.restore()
            mTabs.addAll(props)
            initTab()
        }
    }

    /**
     * Exactly the five second-level types shown by this store; used to filter events and the
     * preselected type.
     */
    private fun isUserType(type: Int): Boolean {
        return type == PropType.it2_1_account.type
                || type == PropType.it2_1_headFrame.type
                || type == PropType.it2_1_joinRoom.type
                || type == PropType.it2_1_vehicle.type
                || type == PropType.it2_1_infoCard.type
    }

    private fun initTab() {
        binding.viewpager.removeAllViews()
        binding.viewpager.adapter = object : TabFragmentPagerAdapter2(
            childFragmentManager, mTabs.map { it.name }.toTypedArray()
        ) {
            override fun getTabItem(position: Int): Fragment {
                val lab = mTabs[position]
                if (lab.hasChild) {
                    // Categories with children open the pretty-id page; all others open a flat
                    // product list.
                    return PropPrettyIdFragment.newInstant(lab.id, PropStoreType.USER_PROP.type)
                } else {
                    return PropListFragment.newInstant(lab.id, PropStoreType.USER_PROP.type)
                }
            }

        }
        // Equal to the tab count so no page is destroyed while swiping; with 5 tabs all 5
        // fragments stay alive.
        binding.viewpager.offscreenPageLimit = mTabs.size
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
                // Tells the shared view model which category is now shown, then resets the bottom
                // button for the new page.
                viewModel.selectCurrentTabType(mTabs[position].propType)
                viewModel.resetBottomBtn()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageChangeListener = it })

        // ViewPager fires onPageSelected only when the item actually changes, so
        // selectCurrentTabType is also called directly to cover a target at index 0. A type
        // missing from the tabs shows the update hint toast instead.
        if (propType != 0 && isUserType(propType)) {
            val index = mTabs.indexOfFirst { it.propType == propType }
            if (index != -1) {
                binding.viewpager.setCurrentItem(index, false)
                viewModel.selectCurrentTabType(propType)
            } else {
                val string = requireContext().getString(R.string.mine_prop_update)
                Toast.makeText(requireActivity(), string, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the pendant animation each time the fragment becomes visible again.
        binding.cavAvatar.refreshPendantAnim()
    }

    private fun initUserInfo() {
        binding.cavAvatar.avatarView.setBorderWidth(dpx(1.5f))
        binding.cavAvatar.avatarView.setBorderColor(color(com.obnetra.lib_track.R.color.white))
        val userInfo = UserInfoUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            binding.cavAvatar.loadAvatarAndPendant(userInfo)
            binding.cpvAccountId.setUserInfo(userInfo)
        }
    }

    /**
     * Shows the previewed head frame only if its file is already stored locally, otherwise hides
     * the pendant; the account id is reset from the stored user info so an earlier pretty-id
     * preview disappears.
     */
    private fun refreshUserAvatarDecoration(decorationId: Int) {
        val localPendantPath = PendantUtils.getLocalPendantPath(decorationId)
        if (!localPendantPath.isNullOrEmpty()) {
            binding.cavAvatar.loadPendant(decorationId)
        } else {
            binding.cavAvatar.setPendantHide()
        }
        val userInfo = UserInfoUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            binding.cpvAccountId.setUserInfo(userInfo)
        }
    }

    /**
     * Shows the previewed pretty id, and reloads the user's own avatar and pendant so a previously
     * previewed head frame is cleared.
     */
    private fun refreshUserPrettyId(prettyId: String) {
        binding.cpvAccountId.setPrettyIDText(prettyId)
        val userInfo = UserInfoUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            binding.cavAvatar.loadAvatarAndPendant(userInfo)
        }
    }

    private fun resetUserPrettyId() {
        val userInfo = UserInfoUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            binding.cpvAccountId.setUserInfo(userInfo)
            binding.cavAvatar.loadAvatarAndPendant(userInfo)
        }
    }

    /**
     * Nothing happens for a null prop; a prop from another store type resets the header, and each
     * of the five user types either previews itself or resets the header.
     */
    private fun previewProp(propInfo: BeanPropsReply?) {
        propInfo?.let {
            if (it.type1 == PropStoreType.USER_PROP.type) {
                when (it.type2) {
                    PropType.it2_1_account.type -> {
                        val prettyId = getDisplayName(it)
                        refreshUserPrettyId(prettyId)
                    }

                    PropType.it2_1_headFrame.type -> {
                        // The prop id doubles as the pendant id used for the local file lookup.
                        refreshUserAvatarDecoration(it.id.toInt())
                    }

                    PropType.it2_1_infoCard.type -> {
                        previewUserProfile(it)
                        resetUserPrettyId()
                    }

                    PropType.it2_1_joinRoom.type -> {
                        resetUserPrettyId()
                    }

                    PropType.it2_1_vehicle.type -> {
                        resetUserPrettyId()
                    }
                }
            } else {
                resetUserPrettyId()
            }
        }
    }

    /**
     * Name of the most recently requested card resource, so a download that finishes late for an
     * earlier card can be recognised and ignored.
     */
    var currentPlayFileName: String? = null

    private var profileDialog: UserProfilePreviewDialog? = null

    private var mUserReply: BeanProfileByDefined? = null

    private fun previewUserProfile(info: BeanPropsReply) {
        currentPlayFileName = FileUtils.getFileNameNoExtension(info.resourceSrc)
        Mloger.d("load entry json ${info.id}")
        var localAniFilePath = EntryJsonAnimUtils.getLocalAniFilePath(info.id)
        //隐藏已有的，进行替换
        profileDialog?.dismissAllowingStateLoss()
        // A cached animation file opens the dialog at once; otherwise it is downloaded first and
        // the dialog is shown from the download callback.
        if (!localAniFilePath.isNullOrEmpty()) {
            showUserProfileDialog(info)
        } else {
            lifecycleScope.launch {
                EntryJsonAnimUtils.downAniFileByUrl(info.id, info.resourceSrc, {
                    lifecycleScope.launch(mMain) {
                        val fileNameNoExtension = FileUtils.getFileNameNoExtension(it)
                        // Example: the user picks card A, then card B before A's download ends;
                        // A's file name no longer equals currentPlayFileName, so no dialog opens
                        // for A. Leaving the info-card tab or pausing the fragment also drops the
                        // result.
                        if (!isResumed || mTabs.getOrNull(binding.viewpager.currentItem)?.propType != PropType.it2_1_infoCard.type || fileNameNoExtension != currentPlayFileName) {
                            return@launch
                        }
                        showUserProfileDialog(info)
                    }
                })
            }
        }
    }

    /**
     * Any open preview is dismissed first so only one dialog exists; mUserReply may still be null
     * if the profile reply has not arrived.
     */
    fun showUserProfileDialog(info: BeanPropsReply) {
        profileDialog?.dismissAllowingStateLoss()
        profileDialog = UserProfilePreviewDialog().apply {
            setUserCard(info)
            setUserInfo(mUserReply)
        }
        profileDialog?.show(requireContext())
    }

    companion object {

        /**
         * Stores the prop type in the arguments through AroHelper.withId, where the propType
         * property later reads it back with getExtraId.
         */
        fun newInstant(propTyp: Int): PropStoreUserFragment {
            val fragment = PropStoreUserFragment()
            val bundle = bundleOf()
            val newBundle = AroHelper.withId(bundle, propTyp)
            fragment.arguments = newBundle
            return fragment
        }
    }
}
