/*
 * Lets the user set up a lucky bag of room type (1) or world type (2) before sending it. The user
 * picks a coin amount from three presets or a custom number; room bags also take a user count from
 * three presets or a custom number. The choices are kept in curType, selectedCoins and
 * selectedUsers. The isCoinsEditShow and isUsersEditShow flags mark which custom editor is open,
 * and a soft-keyboard listener registered in initUI saves that editor's text when the keyboard
 * hides. The send button passes the current values to the view model, and the view-state observer
 * closes the dialog on success or handles the error.
 */
package com.obnetra.gochat.module.dating.ui.luckybag

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentLuckyBagEditBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewModel
import com.obnetra.gochat.module.dating.viewmodels.LuckyBagViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 红包编辑首页
 */
class LuckyBagEditFragment : BaseFragment<FragmentLuckyBagEditBinding>() {

    private val viewModel: LuckyBagViewModel by viewModels()
    /**
     * Only the values 1 and 2 are handled by the branches in this class; any other value skips
     * every type-specific assignment.
     */
    private var curType: Int = 1//1房间红包   2世界红包
    private var selectedCoins: Long = 0L//选中的金币数量
    private var selectedUsers: Int = 0//选中的用户数量
    /**
     * True while the custom coin editor is open; the keyboard-hidden branch of keyboardListener
     * clears it and saves the typed value.
     */
    private var isCoinsEditShow: Boolean = false
    private var isUsersEditShow: Boolean = false
    /**
     * Kept so onDestroyView can drop the reference after unregistering.
     */
    private var keyboardListener: KeyboardUtils.OnSoftInputChangedListener? = null


    /**
     * Order matters: the type argument is read first, because the defaults, the preset labels and
     * every click handler branch on curType.
     */
    override fun initUI() {
        arguments?.run {
            // Bundle.getInt returns 0 for a missing key, so a fragment not built through
            // newInstant matches neither branch and selectedCoins stays 0.
            curType = getInt(PARAMS_TYPE)
        }
        //默认选中值
        if (curType == 1) {//房间红包
            // Room bags have no world preview; the defaults are the first presets, 2000 coins for
            // 10 users.
            binding.llWorldShow.gone()
            selectedCoins = ROOM_COINS_1
            selectedUsers = ROOM_USERS_1
            binding.ftvCoin1.text = "$ROOM_COINS_1"
            binding.ftvCoin2.text = "$ROOM_COINS_2"
            binding.ftvCoin3.text = "$ROOM_COINS_3"
        } else if (curType == 2) {//世界红包
            // World bags hide both user rows, so selectedUsers keeps its initial 0 and is sent as
            // 0. The default of 30000 coins is copied into the preview, along with the current
            // user's avatar and nickname when user info is present.
            binding.llUsers.gone()
            binding.rlUsersCustom.gone()
            selectedCoins = WORLD_COINS_1
            showWorldBagPreview()
            val userInfo = UserInfoUtils.getInstance().userInfo
            userInfo?.let {
                binding.qivAvatar.loadImage(it.avatar)
                binding.tvNickname.text = it.nickname
            }
            binding.ftvCoin1.text = "$WORLD_COINS_1"
            binding.ftvCoin2.text = "$WORLD_COINS_2"
            binding.ftvCoin3.text = "$WORLD_COINS_3"
        }
        //键盘打开关闭监听
        keyboardListener = KeyboardUtils.OnSoftInputChangedListener {
            // Keyboard changes are ignored while this fragment is not resumed, so a keyboard shown
            // for another screen cannot save or reset these editors.
            if (isResumed.not()) return@OnSoftInputChangedListener
            // A non-zero invisible content height, read through getSoftHeight, is treated as the
            // keyboard being open.
            if (getSoftHeight() != 0) {
                VoiceChatEvent.luckyBagDialogIsKeyboardShow().postValue(true)
            } else {
                //隐藏输入框   处理金币和用户自定义数据自动保存
                if (isCoinsEditShow) {
                    isCoinsEditShow = false
                    forceSaveCoins()
                }
                if (isUsersEditShow) {
                    isUsersEditShow = false
                    forceSaveUsers()
                }
                VoiceChatEvent.luckyBagDialogIsKeyboardShow().postValue(false)
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), keyboardListener!!)
        initClick()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters by the activity window, undoing the registration made in initUI.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window);
        keyboardListener = null
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is LuckyBagViewState.CreateLuckyBagSuccess -> {
                    //发送成功红包成功
                    VoiceChatEvent.closeLuckyBagDialog().postValue(Any())
                }
                is LuckyBagViewState.CreateLuckyBagError -> {
                    // Error code 803 opens the wallet's recharge dialog tagged with the lucky-bag
                    // source; every other error shows its message as a short toast.
                    if (it.code == 803) {//弹出金币充值弹窗
                        AroHelper.Mine.walletProvider.showRechargeDialog(
                            requireContext(),
                            RechargeDialogSource.rds_lucky_bag
                        )
                    } else {
                        it.msg.toastShort()
                    }
                }
                else -> {}
            }
        }
    }

    private fun initClick() {
        //发送
        binding.flSend.setOnDebouncedClickListener {
            // The coin amount is multiplied by 100 before sending. For example, the 2000 room
            // preset is passed as 200000 and a custom 150 as 15000. For world bags selectedUsers
            // is 0.
            viewModel.createLuckyBag(
                curType,
                VoiceChatHelper.getInstance().voiceChatId,
                selectedCoins * 100,
                selectedUsers
            )
        }
        //房间人数   自定义编辑点击
        binding.rlUsersCustom.setOnDebouncedClickListener {
            // Swaps the custom user chip for the real input row and sets the flag that tells the
            // keyboard listener to save this editor when the keyboard hides.
            binding.llUsersEdit.gone()
            binding.rlRealUsersEdit.visible()
            isUsersEditShow = true
            val customStr = binding.tvUsersCustom.text.toString()
            // If the chip still shows the placeholder text or is empty, the field starts blank;
            // otherwise the previous custom value is prefilled with the cursor placed at its end.
            if (customStr == string(R.string.dating_lucky_bag_custom) || customStr.isEmpty()) {
                binding.etUsers.setText("")
            } else {
                binding.etUsers.setText(customStr)
                binding.etUsers.setSelection(customStr.length)
            }
            // Posts a height value for the hosting dialog to adjust to; the coin editor posts a
            // different value.
            VoiceChatEvent.adjustLuckyBagDialogHeight().postValue(120f)
            // Waits 300 ms off the main thread, then switches back to Main to request the
            // keyboard, so the request comes after the input row made visible above.
            mLaunch(Dispatchers.IO) {
                delay(300)
                withContext(Dispatchers.Main) {
                    KeyboardUtils.showSoftInput(binding.etUsers)
                }
            }
        }
        //房间用户   自定义输入完成
        binding.tvUsersComplete.setOnDebouncedClickListener {
            // The complete button is hidden while the field is empty, so the text here is normally
            // non-empty. Digits that overflow Int, such as "99999999999", turn into 0 through
            // toIntOrNull.
            val text = binding.etUsers.text.toString()
            binding.llUsersEdit.visible()
            binding.rlRealUsersEdit.gone()
            binding.tvUsersCustom.text = text
            selectedUsers = text.toIntOrNull() ?: 0
            // Presets and the custom chip are mutually exclusive: all three presets are cleared
            // and the custom chip is highlighted.
            changeBtnStyle(false, binding.rlUsers1, binding.ftvUsers1)
            changeBtnStyle(false, binding.rlUsers2, binding.ftvUsers2)
            changeBtnStyle(false, binding.rlUsers3, binding.ftvUsers3)
            changeCustomStyle(true, binding.rlUsersCustom, binding.ivUsersEdit, binding.tvUsersCustom)
            // Hiding the keyboard fires keyboardListener; isUsersEditShow is still true, so
            // forceSaveUsers runs with the same text.
            KeyboardUtils.hideSoftInput(requireActivity().window)
        }
        // The digits-only keyboard keeps the text parseable by toIntOrNull, apart from overflow.
        binding.etUsers.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etUsers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The complete button is shown only while the field has text, so an empty custom value
            // cannot be confirmed through it.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.tvUsersComplete.gone()
                } else {
                    binding.tvUsersComplete.visible()
                }
            }
        })

        //金币数量   自定义编辑点击
        binding.rlCoinsEdit.setOnDebouncedClickListener {
            // Same flow as the custom user editor, but for coins, with its own flag and dialog
            // height value.
            binding.llCoinsEdit.gone()
            binding.rlRealCoinsEdit.visible()
            isCoinsEditShow = true
            val customStr = binding.tvCoinCustom.text.toString()
            if (customStr == string(R.string.dating_lucky_bag_custom) || customStr.isEmpty()) {
                binding.etCoins.setText("")
            } else {
                binding.etCoins.setText(customStr)
                binding.etCoins.setSelection(customStr.length)
            }
            VoiceChatEvent.adjustLuckyBagDialogHeight().postValue(254f)
            mLaunch(Dispatchers.IO) {
                delay(300)
                withContext(Dispatchers.Main) {
                    KeyboardUtils.showSoftInput(binding.etCoins)
                }
            }
        }
        //金币数量   自定义输入完成
        binding.tvCoinsComplete.setOnDebouncedClickListener {
            // selectedCoins is not assigned here. It is set when the keyboard hidden by this
            // handler triggers keyboardListener, which still sees isCoinsEditShow and calls
            // forceSaveCoins with this text.
            val text = binding.etCoins.text.toString()
            binding.llCoinsEdit.visible()
            binding.rlRealCoinsEdit.gone()
            binding.tvCoinCustom.text = text
            changeBtnStyle(false, binding.rlCoins1, binding.ftvCoin1)
            changeBtnStyle(false, binding.rlCoins2, binding.ftvCoin2)
            changeBtnStyle(false, binding.rlCoins3, binding.ftvCoin3)
            changeCustomStyle(true, binding.rlCoinsEdit, binding.ivCoinEdit, binding.tvCoinCustom)
            KeyboardUtils.hideSoftInput(requireActivity().window)
        }
        // Digits only; a value beyond Long range still parses to 0 later.
        binding.etCoins.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etCoins.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.tvCoinsComplete.gone()
                } else {
                    binding.tvCoinsComplete.visible()
                }
            }
        })

        //金币数量    选择1
        binding.rlCoins1.setOnDebouncedClickListener {
            // Only world bags have a preview, so only that branch refreshes it; the two other coin
            // presets follow the same pattern.
            if (curType == 1) {
                selectedCoins = ROOM_COINS_1
            } else if (curType == 2) {
                selectedCoins = WORLD_COINS_1
                showWorldBagPreview()
            }
            changeBtnStyle(true, binding.rlCoins1, binding.ftvCoin1)
            changeBtnStyle(false, binding.rlCoins2, binding.ftvCoin2)
            changeBtnStyle(false, binding.rlCoins3, binding.ftvCoin3)
            // Clears the custom coin chip so that only the chosen preset shows as selected.
            changeCustomStyle(false, binding.rlCoinsEdit, binding.ivCoinEdit, binding.tvCoinCustom)
        }

        //金币数量    选择2
        binding.rlCoins2.setOnDebouncedClickListener {
            if (curType == 1) {
                selectedCoins = ROOM_COINS_2
            } else if (curType == 2) {
                selectedCoins = WORLD_COINS_2
                showWorldBagPreview()
            }
            changeBtnStyle(false, binding.rlCoins1, binding.ftvCoin1)
            changeBtnStyle(true, binding.rlCoins2, binding.ftvCoin2)
            changeBtnStyle(false, binding.rlCoins3, binding.ftvCoin3)
            changeCustomStyle(false, binding.rlCoinsEdit, binding.ivCoinEdit, binding.tvCoinCustom)
        }
        //金币数量    选择3
        binding.rlCoins3.setOnDebouncedClickListener {
            if (curType == 1) {
                selectedCoins = ROOM_COINS_3
            } else if (curType == 2) {
                selectedCoins = WORLD_COINS_3
                showWorldBagPreview()
            }
            changeBtnStyle(false, binding.rlCoins1, binding.ftvCoin1)
            changeBtnStyle(false, binding.rlCoins2, binding.ftvCoin2)
            changeBtnStyle(true, binding.rlCoins3, binding.ftvCoin3)
            changeCustomStyle(false, binding.rlCoinsEdit, binding.ivCoinEdit, binding.tvCoinCustom)
        }
        //房间用户   选择1
        binding.rlUsers1.setOnDebouncedClickListener {
            // User presets assign a count only for room bags; in world bags these rows are hidden.
            if (curType == 1) {
                selectedUsers = ROOM_USERS_1
            }
            changeBtnStyle(true, binding.rlUsers1, binding.ftvUsers1)
            changeBtnStyle(false, binding.rlUsers2, binding.ftvUsers2)
            changeBtnStyle(false, binding.rlUsers3, binding.ftvUsers3)
            changeCustomStyle(false, binding.rlUsersCustom, binding.ivUsersEdit, binding.tvUsersCustom)
        }
        //房间用户   选择2
        binding.rlUsers2.setOnDebouncedClickListener {
            if (curType == 1) {
                selectedUsers = ROOM_USERS_2
            }
            changeBtnStyle(false, binding.rlUsers1, binding.ftvUsers1)
            changeBtnStyle(true, binding.rlUsers2, binding.ftvUsers2)
            changeBtnStyle(false, binding.rlUsers3, binding.ftvUsers3)
            changeCustomStyle(false, binding.rlUsersCustom, binding.ivUsersEdit, binding.tvUsersCustom)
        }
        //房间用户   选择3
        binding.rlUsers3.setOnDebouncedClickListener {
            if (curType == 1) {
                selectedUsers = ROOM_USERS_3
            }
            changeBtnStyle(false, binding.rlUsers1, binding.ftvUsers1)
            changeBtnStyle(false, binding.rlUsers2, binding.ftvUsers2)
            changeBtnStyle(true, binding.rlUsers3, binding.ftvUsers3)
            changeCustomStyle(false, binding.rlUsersCustom, binding.ivUsersEdit, binding.tvUsersCustom)
        }
    }

    /**
     * 计算软键盘的高度
     */
    fun getSoftHeight(): Int {
        // Calls KeyboardUtils' getContentViewInvisibleHeight by reflection with the host
        // Activity's window. This needs context to be an Activity and the returned value to be a
        // Number.
        return (ReflectUtils.reflect(KeyboardUtils::class.java).method(
            "getContentViewInvisibleHeight", (context as Activity).window
        ).get<Any>() as Number).toInt()
    }

    /**
     * 自定义金币选择未选中
     */
    private fun forceSaveCoins() {
        // Always closes the coin editor. With empty text the earlier selectedCoins and chip
        // styling are kept. Otherwise the text becomes the selected custom amount, for example
        // "500" gives 500, and a value that overflows Long gives 0. The two branches differ only
        // in that the world one refreshes the preview.
        val text = binding.etCoins.text.toString()
        binding.llCoinsEdit.visible()
        binding.rlRealCoinsEdit.gone()
        if (text.isNotEmpty()) {
            if (curType == 1) {
                binding.ivCoinEdit.setBackgroundResource(R.drawable.icon_lucky_bag_edit_black)
                binding.tvCoinCustom.textColor = color(CommonR.color.theme_text_G_color1)
                binding.tvCoinCustom.text = text
                selectedCoins = text.toLongOrNull() ?: 0L
                binding.rlCoinsEdit.setBackgroundResource(CommonR.drawable.rect_white_10dp)
                changeBtnStyle(false, binding.rlCoins1, binding.ftvCoin1)
                changeBtnStyle(false, binding.rlCoins2, binding.ftvCoin2)
                changeBtnStyle(false, binding.rlCoins3, binding.ftvCoin3)
            } else {
                binding.ivCoinEdit.setBackgroundResource(R.drawable.icon_lucky_bag_edit_black)
                binding.tvCoinCustom.textColor = color(CommonR.color.theme_text_G_color1)
                binding.tvCoinCustom.text = text
                selectedCoins = text.toLongOrNull() ?: 0L
                showWorldBagPreview()
                binding.rlCoinsEdit.setBackgroundResource(CommonR.drawable.rect_white_10dp)
                changeBtnStyle(false, binding.rlCoins1, binding.ftvCoin1)
                changeBtnStyle(false, binding.rlCoins2, binding.ftvCoin2)
                changeBtnStyle(false, binding.rlCoins3, binding.ftvCoin3)
            }

        }
    }

    /**
     * 自定义用户选择未选中   关闭软键盘
     */
    private fun forceSaveUsers() {
        // Always closes the user editor. Non-empty text replaces selectedUsers and marks the
        // custom chip as selected over the presets; empty text leaves the previous selection
        // unchanged.
        val text = binding.etUsers.text.toString()
        binding.llUsersEdit.visible()
        binding.rlRealUsersEdit.gone()
        if (text.isNotEmpty()) {
            changeBtnStyle(false, binding.rlUsers1, binding.ftvUsers1)
            changeBtnStyle(false, binding.rlUsers2, binding.ftvUsers2)
            changeBtnStyle(false, binding.rlUsers3, binding.ftvUsers3)
            binding.ivUsersEdit.setBackgroundResource(R.drawable.icon_lucky_bag_edit_black)
            binding.tvUsersCustom.textColor = color(CommonR.color.theme_text_G_color1)
            binding.tvUsersCustom.text = text
            selectedUsers = text.toIntOrNull() ?: 0
            binding.rlUsersCustom.setBackgroundResource(CommonR.drawable.rect_white_10dp)
        }
    }

    /**
     * 自定义数据UI变化
     */
    private fun changeCustomStyle(isSelected: Boolean, root: RelativeLayout, ivEdit: ImageView, textView: TextView) {
        // Selected shows the white background, the black edit icon and the theme text colour;
        // unselected shows the other background with a white icon and white text.
        if (isSelected) {
            root.setBackgroundResource(CommonR.drawable.rect_white_10dp)
            ivEdit.setBackgroundResource(R.drawable.icon_lucky_bag_edit_black)
            textView.textColor = color(CommonR.color.theme_text_G_color1)
        } else {
            root.setBackgroundResource(CommonR.drawable.rect_white_40_10dp)
            ivEdit.setBackgroundResource(R.drawable.icon_lucky_bag_edit_white)
            textView.textColor = color(R.color.white)
        }
    }

    /**
     * 按钮UI变化
     */
    private fun changeBtnStyle(isSelected: Boolean, root: RelativeLayout, textView: TextView) {
        // Preset chips use the same two backgrounds and text colours as the custom chip, without
        // the icon.
        if (isSelected) {
            root.setBackgroundResource(CommonR.drawable.rect_white_10dp)
            textView.textColor = color(CommonR.color.theme_text_G_color1)
        } else {
            root.setBackgroundResource(CommonR.drawable.rect_white_40_10dp)
            textView.textColor = color(R.color.white)
        }
    }

    /**
     * 世界预览数量变化
     */
    private fun showWorldBagPreview() {
        // Shows the raw selectedCoins, not the value multiplied by 100 that createLuckyBag
        // receives.
        binding.ftvWorldPreviewCoins.text = selectedCoins.toString()
    }

    companion object {
        /**
         * Argument key that newInstant writes and initUI reads as curType.
         */
        const val PARAMS_TYPE = "params_type"//传递红包发送类型
        const val ROOM_USERS_1 = 10//房间红包发送人数
        const val ROOM_USERS_2 = 20
        const val ROOM_USERS_3 = 30
        const val ROOM_COINS_1 = 2000L//房间金币数量
        const val ROOM_COINS_2 = 10000L
        const val ROOM_COINS_3 = 30000L

        const val WORLD_COINS_1 = 30000L//世界红包金币数量
        const val WORLD_COINS_2 = 50000L
        const val WORLD_COINS_3 = 80000L

        /**
         * Factory that stores the bag type in the arguments; initUI reads it, with 1 meaning room
         * bag and 2 meaning world bag.
         */
        fun newInstant(type: Int): LuckyBagEditFragment {
            val fragment = LuckyBagEditFragment()
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
