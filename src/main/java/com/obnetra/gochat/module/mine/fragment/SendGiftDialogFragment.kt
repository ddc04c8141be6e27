/*
 * Shows one gift in a full-screen dialog, lets the user pick how many to send, and sends it
 * through one of several message endpoints. newInstance puts the send parameters and the button
 * text into the arguments and keeps the two callbacks in fields. onCreateView reads the arguments
 * through initArgs, then convertView wires the count picker and the typed-count editor. Every
 * count change goes into the shared sendCount, which renderSelectCoins turns into price and
 * intimacy text. The send button calls actionSendGift, and sendReceiver then either dismisses the
 * dialog or handles the failure by its server code.
 */
package com.obnetra.gochat.module.mine.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withData
import com.obnetra.gochat.lib.api.arouter.AroHelper.withValue
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toBoolean
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogFragmentSendGiftBinding
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.GiftManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class SendGiftDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView, so any code that reads it before inflation would throw.
     */
    lateinit var mDialogBind: DialogFragmentSendGiftBinding
    private var onSendClick: (() -> Unit)? = null
    private var onDialogDismiss: (() -> Unit)? = null

    // 发送对象和礼物
    private var sendGiftParam: BeanSendGiftParam? = null

    // 发送按钮上的文字，如果为null则使用默认文案
    private var customSendText: String? = null

    /**
     * Keeps one decimal place and uses English symbols, so the separator is always '.' whatever
     * the device locale. For example, 1.5 is shown as "1.5".
     */
    private val intimacyFormat = DecimalFormat("0.0").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }

    /**
     * Shows whole numbers with no fraction digits, again with English symbols.
     */
    private val coinFormat = DecimalFormat("0").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because the style only takes effect if it is set before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.MineDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initArgs runs before inflation. If it dismisses, convertView still runs, and its safe
        // calls cope with a missing gift.
        initArgs()
        initImmerbar()
        mDialogBind = DialogFragmentSendGiftBinding.inflate(inflater, container, false)
        convertView()
        return mDialogBind.root
    }

    private fun initImmerbar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()
    }

    private fun initArgs() {
        arguments?.apply {
            sendGiftParam = getExtraData() as? BeanSendGiftParam
            customSendText = getExtraValue() as? String
        }
        // A parameter with no gift cannot be shown or priced, so the dialog closes.
        if (sendGiftParam?.gift == null) {
            Mloger.e("礼物信息错误，请检查")
            dismissAllowingStateLoss()
        }

        // The check is true when roomId is 0 and ids is null or empty. A null roomId passes,
        // because null == 0L is false.
        if (sendGiftParam?.roomId == 0L && sendGiftParam?.ids?.isEmpty() != false) {
            Mloger.e("送礼对象错误，请检查")
            dismissAllowingStateLoss()
        }
        // A missing or non-positive num becomes 1. For example, a num of 0 gives a starting count
        // of 1.
        sendCount = sendGiftParam?.num ?: 1

        if (sendCount < 1) sendCount = 1
    }

    /**
     * Shared count that renderSelectCoins, actionSendGift and sendReceiver all read.
     */
    var sendCount = 1
    private fun convertView() {
        mDialogBind.apply {

            // Limits the editor to digits, so the text never holds a sign or a decimal point.
            edtCount.inputType = InputType.TYPE_CLASS_NUMBER
            mDialogBind.edtCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Anything typed above 5000 is replaced with "5000", and the cursor moves to the
                // end. That setText calls this watcher again, but 5000 is not above 5000, so it
                // does not loop.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.toString()?.toIntOrNull()?.let { num ->
                        if (num > 5000) {
                            mDialogBind.edtCount.setText("5000")
                            Selection.setSelection(
                                mDialogBind.edtCount.text as Spannable,
                                mDialogBind.edtCount.length()
                            )
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            tvSendButton.text = customSendText ?: string(R.string.mine_gift_send)
            ivClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            clSendButton.setOnDebouncedClickListener {
                actionSendGift()
            }

            (context as? Activity)?.let { activity ->
                viewTouch.setOnDebouncedClickListener {
                    // A tap outside first only hides the keyboard. A tap while the keyboard is
                    // hidden closes the picker and the editor and clears the typed text.
                    if (GoChatUtlis.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(mDialogBind.edtCount)
                    } else {
                        mDialogBind.cardViewContainer.gone()
                        mDialogBind.flCountEditor.gone()
                        mDialogBind.edtCount.setText("")
                    }
                }
            }
            tvCountConfirm.setOnDebouncedClickListener {
                mDialogBind.edtCount.text.toString().let {
                    // Empty text counts as 1 and values are kept at least 1. For example, "" or
                    // "0" gives 1 and "12" gives 12. The watcher has already capped the value at
                    // 5000.
                    sendCount = it.ifEmpty { "1" }.toInt().coerceAtLeast(1)
                    renderSelectCoins()
                }
                KeyboardUtils.hideSoftInput(mDialogBind.edtCount)
                mDialogBind.cardViewContainer.gone()
                mDialogBind.flCountEditor.gone()
                // Clearing the text means the editor starts empty the next time it opens.
                mDialogBind.edtCount.setText("")
            }

            llCountSelector.setOnDebouncedClickListener {
                // The preset list is reloaded from GiftManager, and both listeners are set again,
                // each time the picker opens.
                mDialogBind.cardViewContainer.setData(GiftManager.getGiftSendConfigList().toMutableList())
                mDialogBind.cardViewContainer.setNormalCountClick {
                    mDialogBind.cardViewContainer.gone()
                    // A preset from the config list sets the count directly.
                    sendCount = it.num
                    renderSelectCoins()

                }
                // The "other" entry opens the typed-count editor, focuses it and shows the
                // keyboard.
                mDialogBind.cardViewContainer.setOtherCountClick {
                    mDialogBind.cardViewContainer.gone()
                    mDialogBind.flCountEditor.visible()
                    mDialogBind.edtCount.requestFocus()
                    KeyboardUtils.showSoftInput(mDialogBind.edtCount)
                }
                mDialogBind.cardViewContainer.visible()
            }
            sendGiftParam?.gift?.let { gift ->
                // 盲盒是一个外壳套着一个内层
                if (gift.realGift != null && gift.type == 2) {
                    // For a type 2 gift, the picture and name come from the inner gift, and
                    // tvFromBlind marks it.
                    ivGiftPicture.loadImage(gift.realGift!!.staticSrc)
                    tvGiftName.text = gift.realGift!!.getDisplayName()
                    tvFromBlind.visible()
                } else {
                    ivGiftPicture.loadImage(gift.staticSrc)
                    tvGiftName.text = gift.getDisplayName()
                }
            }
            // First render, using the count taken from the arguments.
            renderSelectCoins()
        }
    }

    private fun actionSendGift() {
        // Counts can also come from the preset list or the arguments, so the 5000 cap is applied
        // again here.
        if (sendCount > 5000) sendCount = 5000
        sendGiftParam?.let { param ->
            onSendClick?.invoke()
            // Each branch sends a copy with num set to sendCount and leaves sendGiftParam
            // unchanged. When giftType is 2 and both ids and roomId are set, the family branch
            // wins. onSendClick fires before any branch is chosen, even if the target turns out to
            // be invalid.
            if (param.giftType == 1) { // 赠送礼物给用户
                mLaunch {
                    val result = httpFlow { ProHelper.message.sendGiftToUser(param.copy(num = sendCount)) }
                    next(result) { result ->
                        if (param.gift?.type == 6) {
                            ProHelper.message.sendCoupleInviteFromGift(param.ids!!)
                        }
                        result.sendReceiver(param.showToast.toBoolean())
                    }
                }
            } else if (param.giftType == 2 && param.ids?.isEmpty() == false) { // 送礼物到家族
                mLaunch {
                    val result = httpFlow { ProHelper.message.sendGiftInFamily(param.copy(num = sendCount)) }
                    next(result) { it.sendReceiver(param.showToast.toBoolean()) }
                }
            } else if (param.giftType == 2 && param.roomId != 0L) { // 送礼物到房间公聊
                mLaunch {
                    val result = httpFlow { ProHelper.message.sendGiftInVoice(param.copy(num = sendCount)) }
                    next(result) { it.sendReceiver(param.showToast.toBoolean()) }
                }
            } else if (param.giftType == 3 && param.tableId != null) { // 送礼物到包间
                mLaunch {
                    val result = httpFlow { ProHelper.message.sendGiftInVoice(param.copy(num = sendCount)) }
                    next(result) { it.sendReceiver(param.showToast.toBoolean()) }
                }
            } else {
                Mloger.e("送礼对象错误，请检查")
            }
        }
    }

    /**
     * An extension on the request result that reads this fragment's state. On success it may show
     * a toast, then dismisses the dialog. On failure it branches on the server code.
     */
    fun BeanResult<BeanGiftReply>.sendReceiver(showToast: Boolean) {
        if (ok) {
            if (showToast) {
                // The toast count is sendCount times the number of recipients. For example, 3
                // gifts to 4 ids shows 12. With no ids it shows sendCount itself.
                val inSend = if (sendGiftParam?.ids.isNullOrEmpty()) {
                    sendCount
                } else {
                    sendCount * sendGiftParam?.ids!!.size
                }
                (string(R.string.mine_success_send) +
                    "$inSend${if (LanguageHelper.isRtl()) " " else "个"}" + sendGiftParam!!.gift.getDisplayName()).toastShort()
            }
            this@SendGiftDialogFragment.dismiss()
        } else {
            when (code) {
                // Codes 800 and 801 show the server message and resync the gift list.
                800 -> {
                    msg.toastShort()
                    AroHelper.Mine.getGiftProvider().syncGift()
                }

                801 -> {
                    msg.toastShort()
                    AroHelper.Mine.getGiftProvider().syncGift()
                }

                // Codes 807 and 803 open the recharge dialog on the main thread and pass the code
                // on. The dialog stays open.
                807, 803 -> {
                    mLaunch(Dispatchers.Main) {
                        AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(
                            requireContext(),
                            RechargeDialogSource.rds_chat_gift,
                            code
                        )
                    }
                }

                // Code 804 does nothing at all: no toast, and the dialog is not dismissed.
                804 -> {

                }

                else -> msg.toastShort()
            }
        }
    }

    /**
     * Sets the count label, and uses the crystal icon for type 5 gifts and the coin icon for all
     * others.
     */
    private fun renderSelectCoins() {
        mDialogBind.tvSendCount.text = "$sendCount"
        sendGiftParam?.gift?.let { baseGift ->
            mDialogBind.tvGiftCoins.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (baseGift.type == 5)
                    com.obnetra.gochat.lib.common.R.drawable.icon_gift_crystal
                else
                    com.obnetra.gochat.lib.common.R.drawable.icon_common_coin_small,
                0,
                0,
                0
            )

            // 盲盒情况下请特殊处理
            if (baseGift.realGift != null && baseGift.type == 2) {
                // For a blind box, the inner gift's unit price and intimacy are shown without
                // multiplying by sendCount. The shell's own price follows in parentheses.
                val coins = coinFormat.format(baseGift.realGift!!.coin.toCoin()) // 原始价格
                val intimacyValue = intimacyFormat.format(1f * baseGift.realGift!!.intimacy / 100) // 亲密度
                val intimacy = if (baseGift.realGift!!.intimacy != 0L) {
                    "${string(R.string.mine_intimacy)}\u202A+${intimacyValue}°C"
                } else {
                    ""
                }
                mDialogBind.tvGiftCoins.text = "$coins $intimacy"
                mDialogBind.tvBlindCoins.visible()
                mDialogBind.tvBlindCoins.text = "(${coinFormat.format(baseGift.coin.toCoin())}${string(R.string.mine_coin)})"
            } else {
                // Total equals the unit coin value times sendCount. For example, with count 3 and
                // intimacy 50, the intimacy is 3 × 50 / 100 = 1.5, shown as "+1.5°C". When
                // intimacy is 0, the intimacy text is empty.
                val coinCost = baseGift.coin.toCoin() * sendCount // 总价
                val intimacyValue = intimacyFormat.format(1f * sendCount * baseGift.intimacy / 100) // 亲密度
                val intimacyStr = if (baseGift.intimacy != 0L) {
                    "${string(R.string.mine_intimacy)}\u202A+${intimacyValue}°C"
                } else ""
                mDialogBind.tvGiftCoins.text = "${coinFormat.format(coinCost)}" + " $intimacyStr"
            }

        }
    }

    /**
     * Releases the immersion bar before the base dismissal, then notifies the caller after it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        ImmersionBar.destroy(this)
        super.onDismiss(dialog)
        onDialogDismiss?.invoke()
    }

    companion object {
        /**
         * @param [sendGiftParam] 送礼参数
         * @param [customSendText] 赠送按钮文案
         */
        fun newInstance(
            sendGiftParam: BeanSendGiftParam,
            customSendText: String? = null,
            onSendClick: (() -> Unit)? = null,
            onDialogDismiss: (() -> Unit)? = null
        ): SendGiftDialogFragment {
            // withData and withValue store the values that getExtraData and getExtraValue read
            // back in initArgs. The callbacks are kept only in fields.
            val bundle = Bundle()
            bundle.withData(sendGiftParam)
            bundle.withValue(customSendText)
            return SendGiftDialogFragment().apply {
                this.onSendClick = onSendClick
                this.onDialogDismiss = onDialogDismiss
                arguments = bundle
            }
        }
    }
}
