/*
 * Shows one user's props of a single type, vehicle or head frame, as a three-column grid with a
 * header for the equipped prop and a total count. The layout is chosen in initUI. initOther then
 * registers the observers and asks the view model for the list. Each list state fills the count,
 * the equipped prop and the grid. Tapping a vehicle, in the grid or in the header, plays its
 * animation, downloading the file first when it is not cached locally. currentPropInfo and
 * currentPlayId carry this state between the observer, the click handlers and the download
 * callbacks.
 */
package com.obnetra.gochat.module.mine.fragment.personal

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.setBackgroundLinearGradientColor
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPersonalPropBinding
import com.obnetra.gochat.module.mine.ui.adapter.PersonalPropAdapter
import com.obnetra.gochat.module.mine.viewmodels.PersonalPropViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalPropViewState
import kotlinx.coroutines.launch

/**
 * @Description 个人信息-个人资料－道具
 */
class PersonalPropFragment : BaseFragment<FragmentPersonalPropBinding>(){

    /**
     * Scoped to this fragment, so the query result survives configuration changes only as long as
     * the fragment does.
     */
    private val viewModel by viewModels<PersonalPropViewModel>()

    /**
     * Set by loadCurrentProp; null when nothing is equipped, which makes the header vehicle click
     * a no-op.
     */
    private var currentPropInfo: BeanPropsReply? = null

    /**
     * Lazy because binding must exist before the helper wraps the RecyclerView; first touched in
     * initUI.
     */
    private val loadViewHelper by lazy {
        LoadViewHelper(binding.rvPersonalProp)
    }

    private val userId by lazy {
        // Falls back to 0L when the argument is missing or not a Long.
        arguments?.getExtraId() as? Long ?: 0L
    }

    //道具类型
    private val propType by lazy {
        // Defaults to the vehicle type when the argument is missing or not an Int.
        arguments?.getExtraType() as? Int ?: PropType.it2_1_vehicle.type
    }

    //用户头像
    private val userAvatarUrl by lazy {
        // May be null; passed as-is to the avatar view.
        arguments?.getExtraUrl() as? String
    }

    private val mAdapter by lazy { PersonalPropAdapter() }

    /** 正在播放的道具id */
    var currentPlayId = 0L

    /**
     * Types other than vehicle and head frame match neither branch, so they get no empty message
     * or title image, and their gradient is the purple one.
     */
    override fun initUI() {
        //背景颜色加载
        binding.viewBgColor.setBackgroundLinearGradientColor(getTopViewBgColors(propType))

        //设置lh加载view的背景颜色
        loadViewHelper.setBackgroundTransparent()
        if(propType == PropType.it2_1_vehicle.type){
            //座驾
            loadVehicleView()
        }else if(propType == PropType.it2_1_headFrame.type){
            //头饰
            loadHeadWearView()
        }
        //跳转按钮文字
        setGotoStoreText()
        //道具列表
        binding.rvPersonalProp.apply {
            // Three columns with ppx(10) spacing; the last argument is false.
            addItemDecoration(GridRtlItemDecoration(3, ppx(10), false))
            adapter = mAdapter
        }
        //去商店
        binding.tvGoStore.setOnDebouncedClickListener {
            // Opens the store on the user-prop tab for this page's prop type and user id.
            AroHelper.Mine.goPropStoreCenterPage(PropStoreType.USER_PROP.type, propType, userId)
        }

        //item点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(propType == PropType.it2_1_vehicle.type){
                //座驾
                previewVehicle(mAdapter.getItem(position).propInfo)
            }
        }
    }

    /**
     * 座驾显示
     */
    private fun loadVehicleView(){
        // Empty-state image and text shown by showEmpty when the vehicle list is empty.
        loadViewHelper.setEmptyMessage(R.drawable.icon_prop_empty, string(R.string.mine_prop_vehicle_empty))
        //背景title
        binding.ivPropName.setImageResource(R.drawable.icon_personal_prop_vehicle)
        //默认显示Vehicle
        binding.avVehicle.visible()

        //点击事件（预览）
        binding.avVehicle.setOnDebouncedClickListener {
            // Reads currentPropInfo at click time, so it previews whatever the latest view state
            // marked as equipped.
            previewVehicle(currentPropInfo)
        }
    }

    /**
     * 头饰显示
     */
    private fun loadHeadWearView(){
        loadViewHelper.setEmptyMessage(R.drawable.icon_prop_empty, string(R.string.mine_prop_head_wear_empty))
        //背景title
        binding.ivPropName.setImageResource(R.drawable.icon_personal_prop_headwear)
        binding.cavAvatar.visible()
        // userAvatarUrl may be null here.
        binding.cavAvatar.loadAvatarUrl(userAvatarUrl)
    }

    /**
     * 设置跳转商城文字
     */
    private fun setGotoStoreText(){
        binding.tvGoStore.text =
            if(userId == UserInfoUtils.instance.getUserId()){
                string(R.string.mine_prop_goto_store)
            }else{
                string(R.string.mine_store_send)
            }
    }

    /**
     * 加载当前装备的道具图片
     */
    private fun loadCurrentProp(prop: BeanMyPropDetail?){
        // Cleared to null when nothing is equipped, so a stale vehicle can't be previewed.
        currentPropInfo = prop?.propInfo
        if(propType == PropType.it2_1_vehicle.type){
            //座驾开启预览
            if(prop != null){
                binding.avVehicle.visible()
                // The vehicle header shows the prop's pic; pic itself may be null.
                binding.avVehicle.loadImage(prop.propInfo?.pic)
            }else{
                binding.avVehicle.gone()
            }
        }else if(propType == PropType.it2_1_headFrame.type){
            //头像框
            binding.cavAvatar.loadPendant(prop?.itemId?.toInt())
        }
    }

    /**
     * 预览座驾
     */
    private fun previewVehicle(info: BeanPropsReply?){
        // A null info returns without touching the dialog or player.
        info?.let {
            val path = AniPlayerUtils.getLocalAniFilePath(it.id)
            // Recorded before any download starts, so a later tap replaces it while an earlier
            // download is still running.
            currentPlayId = it.id
            // A null or empty path means the animation is not cached yet.
            if(path.isNullOrEmpty()){
                //本地不存在，先去下载
                ProgressDialog.instance.show(requireContext())
                // Runs in lifecycleScope, so the coroutine is cancelled when the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    AniPlayerUtils.downAniFileByUrl(
                        it.id,
                        it.resourceSrc,
                        { _ ->
                            lifecycleScope.launch(mMain) {
                                // The success callback switches to mMain before touching the
                                // dialog and views.
                                ProgressDialog.instance.dismiss()
                                //仍是当前预览的道具且页面可见时才播放
                                if(currentPlayId == it.id && isResumed){
                                    binding.avpPersonalVehicle.setUpWithPlay(it.id)
                                }
                            }
                        },
                        {
                            // On failure the dialog is dismissed and nothing plays.
                            lifecycleScope.launch(mMain) {
                                ProgressDialog.instance.dismiss()
                            }
                        }
                    )
                }

            }else{
                //本地存在
                binding.avpPersonalVehicle.setUpWithPlay(it.id)
            }
        }
    }

    /**
     * Returns four colors for the header gradient: blue for vehicles, purple for any other type.
     */
    private fun getTopViewBgColors(type: Int): IntArray{
        return if(type == PropType.it2_1_vehicle.type){
             intArrayOf(
                color(com.obnetra.gochat.lib.common.R.color.blue_62bdfe_51),
                color(com.obnetra.gochat.lib.common.R.color.blue_62e2fe),
                color(com.obnetra.gochat.lib.common.R.color.blue_62bdfe),
                color(com.obnetra.gochat.lib.common.R.color.blue_3ba6f4),
            )
        }else{
            intArrayOf(
                color(com.obnetra.gochat.lib.common.R.color.purple_c362fe_68),
                color(com.obnetra.gochat.lib.common.R.color.purple_ff79e1),
                color(com.obnetra.gochat.lib.common.R.color.purple_e542ff),
                color(com.obnetra.gochat.lib.common.R.color.purple_c830ee),
            )
        }
    }

    override fun initOther() {
        super.initOther()
        // The observers are registered before the first query is sent.
        initObserver()
        //获取道具列表
        viewModel.queryPersonalProp(userId, propType)
    }

    private fun initObserver(){
        observe(viewModel.viewState){
            // Any other view state type is ignored.
            if(it is PersonalPropViewState.PersonalPropList){
                //加载道参
                loadViewHelper.restore()
                //设置总数
                binding.ftvTotal.text = it.total.toString()
                //加载当前装戴道具
                loadCurrentProp(it.prop)
                //加载道具列表
                mAdapter.setList(it.list)

                // The list is still set before the empty check; restore runs first, then showEmpty
                // covers the grid when there are no items.
                if(it.list.isEmpty()){
                    //为空
                    loadViewHelper.showEmpty()
                }
            }
        }
        //监听装备道具成功后的通知刷新列表
        EventHelper.busyPropSuccess().observe(this){
            // Re-queries with this page's propType.
            viewModel.queryPersonalProp(userId, propType)
        }
    }
}
