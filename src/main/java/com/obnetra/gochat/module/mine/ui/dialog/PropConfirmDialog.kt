/*
 * Shows a confirmation dialog for buying, gifting or renewing a prop. Callers first use the
 * chained setters to supply the target user and either a store product or an owned-prop detail,
 * then show the dialog. convertView binds the layout, subscribes to the two nav-graph-scoped view
 * models, wires the buttons and fills the views from whichever source is set. Confirm sends the
 * request to purchase, renew or gift calls, and the dialog closes when a view model reports
 * success. Buying a pretty account for yourself first fetches the accounts you already own over
 * the socket API. It may then ask you to confirm replacing one.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropPayWay
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogPropConfirmBinding
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropMyViewState
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obnetra.gochat.lib.common.R as CommonR

class PropConfirmDialog : BaseNiceDialog() {
    private lateinit var binding: DialogPropConfirmBinding
    /**
     * Store item to buy or gift. Set through setPropProduct; when null, every product branch is
     * skipped.
     */
    private var product: BeanStoreProduct ?= null
    /**
     * Owned prop to renew or give away. Each of product and detailProduct is handled on its own,
     * so whichever is non-null drives the UI and the confirm action.
     */
    private var detailProduct: BeanMyPropDetail ?= null
    /**
     * Target user. Its id is compared with the current user's id to choose between acting on one's
     * own account and gifting.
     */
    private var userInfo: BeanUserInfo ?= null
    /**
     * Scoped to the mine_nav_prop_store graph so the dialog shares state with the store screens.
     * navGraphViewModels needs that graph on the back stack when this is first accessed.
     */
    private val viewModel: PropStoreViewModel by navGraphViewModels(R.id.mine_nav_prop_store)
    private val myViewModel: PropMyViewModel by navGraphViewModels(R.id.mine_nav_prop_store)

    override fun intLayoutId() = R.layout.dialog_prop_confirm

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // setPropInfo and the visibility check read the fields set by the setters, so those
        // setters must be called before the dialog is shown.
        binding = DialogPropConfirmBinding.bind(holder.convertView)
        // Observers are registered before any button can start a request, so success states from
        // the view models close this dialog.
        initObserver()
        binding.tvConfirm.setOnDebouncedClickListener {
            startPay()
        }
        binding.tvCancel.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        setPropInfo()
        // Also visible when userInfo is null, because null never equals the current user id.
        binding.tvGiveDescription.visibleOrGone(userInfo?.id != UserInfoUtils.instance.getUserId())

    }

    /**
     * The final busyProp argument is false when the target is the current user and true otherwise.
     * Nothing is sent when userInfo is null.
     */
    private fun startPay() {
        product?.let { product ->
            userInfo?.let { userInfo ->
                if (userInfo.id == UserInfoUtils.instance.getUserId()) {
                    // Pretty-account purchases for oneself go through an ownership check first.
                    // Every other self purchase is sent directly.
                    if (product.propType == PropType.it2_1_account.type || product.propType == PropType.it2_2_account.type){
                        checkHavPrettyAccount(product.propType, product.id, userInfo.id, product.propInfo?.displayName ?: "")
                    }else{
                        viewModel.busyProp(product.propType,product.id,userInfo.id,false)
                    }
                } else {
                    viewModel.busyProp(product.propType,product.id,userInfo.id,true)
                }
            }
        }
        // For an owned prop, custom backgrounds renew through renewCustomProduct with both the
        // product id and the detail id. Other types renew by type, and a different target user
        // receives the item through giveProp. A null propInfo does nothing.
        detailProduct?.let { product ->
            userInfo?.let { user ->
                product.propInfo?.let { prop ->
                    if (user.id == UserInfoUtils.instance.getUserId()) {
                        if (prop.type2 == PropType.it2_2_custom_bg.type){
                            myViewModel.renewCustomProduct(product.productId,product.id)
                        }else{
                            myViewModel.renewProp(prop.type2, product.productId, user.id)
                        }
                    }else{
                        myViewModel.giveProp(product.id, user.id)
                    }
                }
            }
        }
    }

    private fun checkHavPrettyAccount(
        propType: Int,
        productId: Long,
        targetId: Long,
        account: String
    ) {
        // Room pretty accounts (it2_2_account) are looked up in the room prop store, and all other
        // account types in the user prop store.
        val storeType = if (propType == PropType.it2_2_account.type) {
            PropStoreType.ROOM_PROP.type
        } else {
            PropStoreType.USER_PROP.type
        }
        // lifecycleScope belongs to this dialog, so the fetch is cancelled if the dialog is
        // destroyed first. The network call runs on MIO and the result is handled on MMain.
        lifecycleScope.launch {
            val propInfo = withContext(MIO) {
                StoreSocketApi.getMyPropSList(storeType, propType)
            }
            withContext(MMain) {
                if (propInfo.ok) {
                    startBuyAccount(propInfo.data, propType, productId, targetId, account)
                } else {
                    // On failure only the server message is shown, and no purchase is made.
                    propInfo.msg.toastShort()
                }
            }
        }
    }

    /**
     * A null reply means nothing to replace, so the purchase goes ahead at once.
     */
    private fun startBuyAccount(propInfo: BeanMyPropListReply?, propType: Int, productId: Long, targetId: Long, account: String) {
        if (propInfo == null) {
            viewModel.busyProp(propType,productId,targetId, false)
            return
        }
        // The let block ends with dismissAllowingStateLoss, which returns Unit, so the elvis
        // branch runs only when the list is null or empty. Then no account is owned and the
        // purchase is sent directly.
        propInfo.list?.takeIf { it.isNotEmpty() }?.let {
            val detail = propInfo.list?.firstOrNull()
            // The first owned entry is named by resourceSrc. When that is blank, the name falls
            // back to the prop catalog's display name for its itemId, using 0 when itemId is null.
            var showName = detail?.resourceSrc
            if (showName.isNullOrEmpty()) {
                showName = ProHelper.getProp().getPropInfo(detail?.itemId?:0L)?.displayName
            }
            ConfirmCancelDialog()
                .setTitle(string(R.string.mine_prop_account_replace_title))
                .setContent(string(R.string.mine_prop_account_replace_content, account, showName))
                .setConfirm(string(R.string.mine_prop_account_replace))
                .setConfirmListener {
                    // The purchase is sent only if the user confirms the replacement. Cancelling
                    // buys nothing.
                    viewModel.busyProp(propType,productId,targetId, false)
                }
                .show(requireContext())
            // Closes this dialog right after showing the replace prompt, so only the prompt stays
            // on screen.
            dismissAllowingStateLoss()
        }?:viewModel.busyProp(propType,productId,targetId, false)
    }

    private fun setPropInfo() {
        product?.let { product ->
            binding.ftvCoinCount.visibleOrGone(product.coin.toCoin() > 0)
            binding.ftvCoinCount.text = product.coin.toCoin().toNormalNumber().toString()
            // The drawable is chosen by payment type. 0 clears the start drawable for any other
            // pay way.
            val coinDrawable = when {
                product.payWay == PropPayWay.ppw_coin.type -> CommonR.drawable.icon_common_coin
                product.payWay == PropPayWay.ppw_crystal.type -> CommonR.drawable.icon_common_crystal
                else -> 0
            }
            binding.ftvCoinCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                coinDrawable,
                0,
                0,
                0
            )
            // The expiry label shows the product's purchase duration and appears only for
            // time-limited items.
            binding.ftvExpiredTime.visibleOrGone(product.timeLimited)
            if (product.timeLimited) {
                binding.ftvExpiredTime.text = StringUtils.getString(
                    R.string.mine_store_prop_expire,
                    product.duration.toNormalNumber()
                )
            }
            when (product.propType) {
                // Both pretty-account types use the pretty-id view. setPrettyType receives true
                // only for the room variant.
                PropType.it2_1_account.type,PropType.it2_2_account.type -> {
                    binding.cpvPrettyId.visible()
                    binding.cpvPrettyId.setPrettyType(product.propType == PropType.it2_2_account.type)
                    binding.cpvPrettyId.setPrettyIDText(product.propInfo?.displayName ?: "")
                }

                PropType.it2_2_bg.type, PropType.it2_2_custom_bg.type -> {
                    binding.qivCover.visible()
                    binding.qivCover.setCornerRadius(8.dpx())
                    binding.qivCover.loadImage(
                        product.propInfo?.pic,
                        errorResId = CommonR.drawable.image_error
                    )
                }

                else -> {
                    // In right-to-left layouts, info-card and join-room images are mirrored
                    // horizontally with scaleX -1. Everything else keeps scaleX 1.
                    val scaleX =
                        if (LanguageHelper.isRtl() && (product.propType==PropType.it2_1_infoCard.type || product.propType==PropType.it2_1_joinRoom.type)) {
                            -1f
                        } else {
                            1f
                        }
                    binding.qivCover.scaleX = scaleX
                    binding.qivCover.visible()
                    binding.qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Message bubbles show previewPic. All other types show pic, and load failures
                    // fall back to image_error.
                    if (product.propType == PropType.it2_1_msgBubble.type) {
                        binding.qivCover.loadImage(
                            product.propInfo?.previewPic,
                            errorResId = CommonR.drawable.image_error
                        )
                    } else {
                        binding.qivCover.loadImage(product.propInfo?.pic, errorResId = CommonR.drawable.image_error)
                    }
                }
            }

        }
        detailProduct?.let { product ->
            binding.tvTitle.text = string(R.string.mine_please_confirm_your_action)
            binding.ftvCoinCount.visibleOrGone(product.coin.toCoin() > 0)
            binding.ftvCoinCount.text = product.coin.toCoin().toNormalNumber().toString()
            val coinDrawable = when {
                product.payWay == PropPayWay.ppw_coin.type -> CommonR.drawable.icon_common_coin
                product.payWay == PropPayWay.ppw_crystal.type -> CommonR.drawable.icon_common_crystal
                else -> 0
            }
            binding.ftvCoinCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                coinDrawable,
                0,
                0,
                0
            )
            // The expiry row is hidden when the owned prop has already expired, even if it is
            // time-limited.
            binding.ftvExpiredTime.visibleOrGone(product.timeLimited && !MTimeUtils.isExpire(product.expireAt))
            if (product.timeLimited) {
                // Renewing one's own prop shows renewDay. Gifting shows the item's duration.
                val time = if (userInfo?.id == UserInfoUtils.instance.getUserId()) {
                    product.renewDay.toNormalNumber()
                } else {
                    product.duration.toNormalNumber()
                }
                binding.ftvExpiredTime.text =
                    StringUtils.getString(R.string.mine_store_prop_expire, time)
            }
            val propInfo = product.propInfo
            // A null propInfo falls into the else branch, where the null-safe accesses still load
            // the error fallback path.
            when (propInfo?.type2) {
                PropType.it2_1_account.type, PropType.it2_2_account.type -> {
                    binding.cpvPrettyId.visible()
                    binding.cpvPrettyId.setPrettyType(propInfo.type2 == PropType.it2_2_account.type)
                    binding.cpvPrettyId.setPrettyIDText(propInfo.displayName ?: "")
                }

                PropType.it2_2_bg.type, PropType.it2_2_custom_bg.type -> {
                    binding.qivCover.visible()
                    binding.qivCover.setCornerRadius(8.dpx())
                    binding.qivCover.loadImage(
                        propInfo.pic,
                        errorResId = CommonR.drawable.image_error
                    )
                }

                else -> {
                    val scaleX =
                        if (LanguageHelper.isRtl() && (propInfo?.type2==PropType.it2_1_infoCard.type || propInfo?.type2==PropType.it2_1_joinRoom.type)) {
                            -1f
                        } else {
                            1f
                        }
                    binding.qivCover.scaleX = scaleX
                    binding.qivCover.visible()
                    binding.qivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    if (propInfo?.type2 == PropType.it2_1_msgBubble.type) {
                        binding.qivCover.loadImage(
                            propInfo.previewPic,
                            errorResId = CommonR.drawable.image_error
                        )
                    } else {
                        binding.qivCover.loadImage(propInfo?.pic, errorResId = CommonR.drawable.image_error)
                    }
                }
            }
        }
        val user = userInfo
        // The gift description is filled only when the target is someone else. A null user counts
        // as someone else.
        if (user?.id != UserInfoUtils.instance.getUserId()) {
            // A non-empty pretty account is preferred over the plain account in the "given to"
            // text.
            val account = if (user?.prettyAccount.isNullOrEmpty()) {
                user?.account
            } else {
                user?.prettyAccount
            }
            val content = StringUtils.getString(R.string.mine_given_to_id_sure,account, user?.theName)
            binding.tvGiveDescription.text = setAccountIdColor(content)
        }
    }

    /**
     * Each setter returns this, so calls can be chained before show.
     */
    fun setUserInfo(user: BeanUserInfo?): PropConfirmDialog {
        this.userInfo = user
        return this
    }
    fun setPropProduct(propProduct: BeanStoreProduct?): PropConfirmDialog {
        this.product = propProduct
        return this
    }
    fun setPropDetailProduct(propProduct: BeanMyPropDetail?): PropConfirmDialog {
        this.detailProduct = propProduct
        return this
    }

    // Colors the account id enclosed in parentheses
    private fun setAccountIdColor(text: String): SpannableString {
        // Uses the first '(' and the first ')' in the text. For "Give to (12345) Bob", the indices
        // are 8 and 14, so the span covers 8 until 15, which includes the closing parenthesis.
        val spannableString = SpannableString(text)
        val accountIdStartIndex = text.indexOf('(')
        val accountIdEndIndex = text.indexOf(')')

        if (accountIdStartIndex != -1 && accountIdEndIndex != -1) {
            val colorSpan =
                ForegroundColorSpan(ColorUtils.getColor(CommonR.color.theme_design_Pure_color))
            spannableString.setSpan(
                colorSpan, accountIdStartIndex, accountIdEndIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // updateDrawState is overridden without calling super. This skips ClickableSpan's
            // default link color and underline, so the ForegroundColorSpan color stays visible.
            // onClick does nothing.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan,
                accountIdStartIndex,
                accountIdEndIndex + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }

    private fun initObserver() {
        // A successful store purchase closes the dialog, and all other store states are ignored.
        observe(viewModel.viewState) { newValue ->
            when (newValue) {
                is PropStoreViewState.ReqBusyPropSuccess -> {
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }
        // Only a renew success from the owned-prop view model closes the dialog. Other states
        // leave it open.
        observe(myViewModel.viewState){ newValue ->
            when(newValue){
                is PropMyViewState.ReqRenewPropSuccess ->{
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }
}
