/*
 * Runs the screen for buying a custom room background. Products are requested from the
 * navigation-graph-scoped view model, and the first one is preselected. The user picks one image
 * through the album picker after the image and camera permissions are granted; the image is
 * checked against the screen's GIF or static mode and opened in a preview screen. When an
 * UploadBgSuccess state arrives, the uploaded URL and local path are stored, the image is shown
 * and the pay button is re-evaluated. Paying needs VIP and a confirmation; the pay states then
 * drive the progress dialog, toasts, leaving the screen or the recharge dialog.
 */
package com.obnetra.gochat.module.mine.fragment.store

import android.Manifest
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.ImageUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentPropCustomRoomBgBinding
import com.obnetra.gochat.module.mine.ui.adapter.PropCustomPriceAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.PropBgCustomViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropBgCustomViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * **描述：** 自定义房间背景
 */
class PropCustomRoomBgFragment : BaseFragment<FragmentPropCustomRoomBgBinding>() {

    /**
     * Scoped to the mine_nav_prop_store graph, so the same instance is shared by that graph's
     * destinations and keeps its state while the graph is on the back stack.
     */
    private val viewModel: PropBgCustomViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    /**
     * A missing or non-Boolean argument means false (static mode). It selects which products are
     * requested and which image type onActivityResult accepts.
     */
    private val isGifBg by lazy { arguments?.extraValue as? Boolean ?: false }



    /**
     * Taps only replace currentProduct. The pay button's enabled state is recomputed only when
     * cropPath is set.
     */
    private val mProductAdapter by lazy {
        PropCustomPriceAdapter {
            currentProduct = it
        }
    }

    private val mPermissionLauncher by lazy {
        PermissionLauncher()
    }




    override fun initUI() {
        Mloger.d("custom bg isGif $isGifBg")
        // Registered here, before any click can reach launch in checkPermission.
        mPermissionLauncher.registerPermission(this)
        // Resets the shared state, which otherwise persists with the graph across recreations of
        // this fragment.
        viewModel.setNoneState()

        binding.rvPropPrice.apply {
            addItemDecoration(GridRtlItemDecoration(2, ppx(10), false))
            adapter = mProductAdapter
        }
        // 充值
        binding.llGoRecharge.setOnDebouncedClickListener {
            AroHelper.Mine.goRechargePage()
        }
        // Both checks must pass, and only the dialog's confirm button reaches startPay.
        binding.tvPropCustomPay.setOnDebouncedClickListener {
            if (checkPay()) {
                showPayConfirmDialog()
            }
        }
        // The add placeholder and the shown image both restart picking; the container only becomes
        // visible after an image loads, so tapping it replaces the background.
        binding.clPropAdd.setOnDebouncedClickListener {
            checkPermission()
        }
        binding.clPropCustomContainer.setOnDebouncedClickListener {
            checkPermission()
        }


        setCurrentCoin()
    }
    /**
     * 购买背景必须是VIP
     */
    private fun checkPay(): Boolean {
        // VIP status is read at tap time, not cached.
        if(UserInfoUtils.getInstance().isVIP.not()){
            toast(R.string.prop_custom_bg_need_vip_tip)
            return false
        }
        return true
    }

    private fun showPayConfirmDialog(){
        // The price goes through toCoin and toNormalNumber; with no product selected, the format
        // argument is null.
        val content = string(R.string.prop_custom_bg_confirm_tip,currentProduct?.coin?.toCoin()?.toNormalNumber())
        ConfirmCancelDialog().setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
            .setContent(content)
            .setConfirm(string(R.string.mine_charge_pay_confirm))
            .setConfirmListener {
                startPay()
            }.show(requireContext())
    }


    /**
     * Null until products load. startPay then returns early and checkBtnStatus is false.
     */
    private var currentProduct: BeanStoreProduct? = null
    private fun setCurrentCoin() {
        // Observed with this fragment as lifecycle owner. Null emissions are ignored, so the last
        // balance text stays; refreshWallet asks the provider to sync this data.
        AroHelper.Mine.getWalletProvider().getWalletLiveData().observe(this@PropCustomRoomBgFragment) {
            if (it != null) {
                binding.ftvCoinCount.text = GoChatUtlis.toWalletDoubleStr(it.coin, true)
            }
        }
    }

    /**
     * The last validated picker result, used by reopenAlbum to preselect it. While null, reopening
     * does nothing.
     */
    private var currentBgSelectList: List<LocalMedia>? = null

    private fun checkBtnStatus(): Boolean {
        // Paying needs both an uploaded URL and a chosen product.
        return !currentBgUrl.isNullOrEmpty() && currentProduct != null
    }

    /**
     * Every assignment reloads the preview and recomputes the pay button, so currentBgUrl must be
     * set first.
     */
    private var cropPath: String? = null
        set(value) {
            field = value
            setCurrentBgInfo()
        }

    private fun setCurrentBgInfo() {
        binding.tvPropCustomPay.isEnabled = checkBtnStatus()
        // The placeholder is swapped for the image only when loading succeeds; on failure the
        // placeholder stays, whatever the button state.
        binding.qivRoomBgPic.loadImage(cropPath) {
            this.onSuccess {
                binding.clPropCustomContainer.visible()
                binding.clPropAdd.gone()
            }
        }
    }

    private fun startPay() {
        // The URL falls back to an empty string if it is null.
        val pid = currentProduct?.id ?: return
        viewModel.payPropProduct(pid, currentBgUrl.orEmpty())
    }

    private var currentBgUrl: String? = null

    private fun loadPropProducts(products: List<BeanStoreProduct>) {

        // An empty list leaves no product selected.
        currentProduct = products.firstOrNull()
        mProductAdapter.setList(products)

        // 价格按 coin/100 显示
        try {
            // The notice needs two products; with fewer, the text is left as it was. The arguments
            // go in the order: first duration, second duration, first price, first duration,
            // second price, second duration.
            if (products.size >= 2) {
                val firstDuration = "${products[0].duration}"
                val secondDuration = "${products[1].duration}"
                val firstPrice = "${products[0].coin/100}"
                val secondPrice = "${products[1].coin/100}"
                binding.tvPropCustomProtocol.text = resources.getString(
                    R.string.prop_custom_notice_content,
                    firstDuration,
                    secondDuration,
                    firstPrice,
                    firstDuration,
                    secondPrice,
                    secondDuration
                )
            }
        }catch (_:Exception){}
    }

    /**
     * selectData preselects earlier picks when the album is reopened; the first pick passes the
     * empty default.
     */
    private fun checkPermission(selectData: List<LocalMedia> = emptyList()) {
        mPermissionLauncher.launch(
            arrayOf(appImagePermission, Manifest.permission.CAMERA),
            object :PermissionLauncher.PermissionCallback{
                override fun onNewCall(allowAll: Boolean, refusePermissions: List<String>) {
                    super.onNewCall(allowAll, refusePermissions)
                    // The picker opens only when every requested permission is granted. It returns
                    // one image (GIF allowed, no video, no crop, compressed) to onActivityResult
                    // under PICK_ROOM_BG_CODE.
                    if (allowAll) {
                        AlbumPicker.Builder(this@PropCustomRoomBgFragment)
                            .maxNum(1)
                            .minNum(1)
                            .pickVideo(false)
                            .requestCode(PICK_ROOM_BG_CODE)
                            .enableEdit(false)
                            .isOriginalControl(false)
                            .selectionMedia(selectData)
                            .isGif(true)
                            .enableCrop(false)
                            .isSingleDirectReturn(true)
                            .enableCompress(true)
                            .showCropGrid(false)
                            .pick()
                    } else {
                        // A file-permission denial takes precedence, so at most one settings
                        // dialog is shown.
                        if (refusePermissions.contains(appImagePermission)){
                            showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_file))
                        }else if (refusePermissions.contains(Manifest.permission.CAMERA)){
                            showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_camera))
                        }
                    }
                }
            }
        )
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        refreshWallet()
        // The product list depends on the GIF or static mode.
        viewModel.requestPropProducts(isGifBg)
    }

    private fun refreshWallet(){
        (AroHelper.Mine.getWalletProvider()).syncWallet()
    }

    private fun initObserver(){
        observe(viewModel.viewState) {
            // Loading shows the progress dialog. Only the three pay outcomes dismiss it; the
            // product and upload states do not.
            if (it is PropBgCustomViewState.Loading) {
                ProgressDialog.getInstance().show(requireContext())
            } else if (it is PropBgCustomViewState.ReqPropCustomProducts) {
                loadPropProducts(it.products)
            } else if (it is PropBgCustomViewState.UploadBgSuccess) {
                // The URL is stored before cropPath, because cropPath's setter runs
                // checkBtnStatus, which reads currentBgUrl.
                currentBgUrl = it.url
                cropPath = it.path
            } else if (it is PropBgCustomViewState.PropPaySuccess) {
                ProgressDialog.getInstance().dismiss()
                toastShort(R.string.pay_success_waiting)
                findNavController().navigateUp()
            } else if (it is PropBgCustomViewState.PropPayFailed) {
                it.msg.toastShort()
                ProgressDialog.getInstance().dismiss()
            } else if (it is PropBgCustomViewState.PropPayNoCoin) {
                ProgressDialog.getInstance().dismiss()
                // The recharge dialog gets this screen's source and the code carried by the state.
                AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(requireActivity()
                    , RechargeDialogSource.rds_custom_prop, it.code)
            }
        }

        MineEventHelper.backCustomRoomBgEvent().observe(this) {
            // 重新打开相册选图
            lifecycleScope.launch {
                // Waits 200 ms, then runs reopenAlbum on mMain. The launch is tied to
                // lifecycleScope, so it is cancelled when the fragment's lifecycle ends.
                delay(200)
                withContext(mMain){
                    reopenAlbum()
                }
            }
        }
    }

    private fun reopenAlbum() {
        val selectFiles = currentBgSelectList ?: return
        checkPermission(selectFiles)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is parsed before the request code is checked, so it is read for every
        // request.
        val selectedList = PictureSelector.obtainMultipleResult(data)
        if (requestCode == PICK_ROOM_BG_CODE) {
            if (selectedList.isNotEmpty()) {
                // realPath is preferred; path is used when realPath is null or empty.
                val path = if (selectedList.first().realPath.isNullOrEmpty()) {
                    selectedList.first().path
                } else {
                    selectedList.first().realPath
                }
                // The type comes from ImageUtils inspecting the file. For example, a GIF picked on
                // the static screen fails this check and shows the select-static-image toast.
                val isGif = ImageUtils.getImageType(path) == ImageUtils.ImageType.TYPE_GIF
                if(isGif != isGifBg){
                    toast(string(if(isGif) R.string.prop_please_select_static_img else R.string.prop_please_select_dynamic_img))
                    return
                }
                //检查图片是否小于2M
                if(isGif && selectedList.first().size > 2f * 1024 * 1024){
                    toast(string(com.obnetra.gochat.lib.common.R.string.common_file_more_than_2_m))
                    return
                }

                // Stored only after both checks pass, so a rejected pick keeps the earlier
                // selection for reopening.
                currentBgSelectList = selectedList

                goBgPreview(path)
            }
        }
    }

    private fun goBgPreview(path: String) {
        Mloger.d("background origin path:$path")

        // The path is packed into the bundle through AroHelper.withValue, and the preview
        // destination receives it.
        findNavController().safeNavigate(
            R.id.action_propCustomRoomBgFragment_to_propRoomBgPreviewFragment,
            AroHelper.withValue(bundleOf(), path)
        )
    }




    companion object {
        /**
         * Request code 4096, matched in onActivityResult to pick out the picker's result.
         */
        const val PICK_ROOM_BG_CODE = 0x1000
    }
}
