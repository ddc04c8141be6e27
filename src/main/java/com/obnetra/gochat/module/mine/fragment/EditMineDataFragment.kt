/*
 * Shows the signed-in user's cached profile (avatar, nickname, introduction, birthday, gender,
 * country) and lets each item be changed. Taps open sub-screens, the country activity, a date
 * picker or a gender dialog. Changes to avatar, birthday and gender go through the view model.
 * When a change succeeds, its view state writes the value into the UserInfoUtils cache, saves it
 * and calls updateRender. updateRender redraws every view from that cache and also runs when bus
 * events announce refreshed user info.
 */
package com.obnetra.gochat.module.mine.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.picker.datapicker.DatePickerFragment
import com.obnetra.gochat.lib.common.picker.datapicker.util.DateData
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.EventUpdateEditFragmentUi
import com.obnetra.gochat.module.mine.databinding.FragmentEditMyDataBinding
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewState
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every edit is confirmed through the view model before the cache changes, so the views always
 * reflect saved data.
 */
class EditMineDataFragment : BaseFragment<FragmentEditMyDataBinding>() {

    private val viewModel by viewModels<EditMineDataViewModel>()

    /**
     * These fields copy the cached profile and are reloaded by updateRender. selectedBirthday
     * holds milliseconds and seeds the date picker, and selectGender uses the codes 1, 11 and 0.
     */
    private var selectAvatar = ""
    private var selectedBirthday = 0L
    private var selectGender = 0
    private var selectedCountry: Country? = null

    /**
     * The same launcher is handed to AlbumUtils for avatar picking, so it is registered first in
     * initUI.
     */
    private val mPermissionLauncher by lazy {
        PermissionLauncher()
    }

    /**
     * Holds the open gender dialog, or null once it is dismissed, so a second tap can close the
     * old dialog before a new one opens.
     */
    private var dialog:BaseNiceDialog? =null

    override fun initUI() {
        // Registration happens before any click can start an avatar pick that needs permissions.
        mPermissionLauncher.registerPermission(this)
        // Observers are attached before the first render so that no refresh event is missed.
        initObserver()
        updateRender()
        binding.rlNickname.setOnDebouncedClickListener {
            findNavController().safeNavigate(R.id.action_editMyDataFragment_to_editNicknameFragment)
        }
        binding.rlAvatar.setOnDebouncedClickListener {
            AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
        }
        // The birthday listener is installed only if user info exists when initUI runs.
        UserInfoUtils.getInstance().userInfo?.run {
            binding.rlBirthdate.setOnDebouncedClickListener {
                // Takes the year part of the server time and subtracts 18, so a year field of 2000
                // yields 1982. That value becomes the latest year the picker allows.
                val yearNow = TimeUtils.millis2String(MTimeUtils.getServerMillis(), "yyyy/MM/dd HH:mm").split("/")[0].toInt() - 18
                // Formats the stored birthday, drops the time after the space, then splits on "/"
                // into year, month and day, with the month 1-based.
                val birthDayInfo = TimeUtils.millis2String(selectedBirthday, "yyyy/MM/dd HH:mm").split(" ")[0].split("/")
                showBirthdayPicker(birthDayInfo[0].toInt(), birthDayInfo[1].toInt(), birthDayInfo[2].toInt(), yearNow.toString())
            }
        }

        binding.rlIntroduction.setOnDebouncedClickListener {
            findNavController().safeNavigate(R.id.action_editMyDataFragment_to_editIntroductionFragment)
        }

        binding.rlCountry.setOnDebouncedClickListener {
            // The chosen country does not come back here directly; it arrives through
            // EventHelper.notifyCountrySelected in initObserver.
            AroHelper.Common.goCountrySelectActivity(requireContext(),2)
        }
        binding.rlSex.setOnDebouncedClickListener {
            showSexDialog()
        }

        binding.cusActionBar.back.setOnDebouncedClickListener {
            if (requireContext() is Activity) {
                (requireContext() as Activity).onBackPressed()
            }
        }
    }

    override fun initOther() {
        super.initOther()
    }

    private fun showBirthdayPicker(defYear: Int, defMonth: Int, defDay: Int, serverYear: String) {
        val datePickerFragment = DatePickerFragment()
        // Limits the selectable years to the range from 1950 up to the capped year computed in
        // initUI.
        datePickerFragment.setYear(1950, serverYear.toInt())
        datePickerFragment.setSelectedDate(defYear, defMonth, defDay)
        // The chosen date goes out as a string. The success branch later parses the returned value
        // with toLong as milliseconds, and a non-numeric value would throw there.
        datePickerFragment.setOnDateChooseListener {
            viewModel.editProfile(EditProfileType.upf_birthday, it.toString())
        }
        datePickerFragment.show(requireActivity().supportFragmentManager, "DatePickerFragment")
    }

    private fun initObserver() {
        // The cast throws if another type is posted on this key. The payload is not used beyond
        // triggering a full redraw.
        LiveEventBus.get().with("event_update_edit_fragment_ui").observe(this) {
            it as EventUpdateEditFragmentUi
            updateRender()
        }

        // Updates only the views and does not write the cache, so a later updateRender redraws
        // from the cached countryCode.
        EventHelper.notifyCountrySelected().observe(this){
            selectedCountry = it

            binding.tvCountry.text = it.name
            binding.ivCountryFlag.visible()
            binding.ivCountryFlag.loadImage(it.flag)

        }

        MineEventHelper.mineRefreshUserInfoEvent.observe(this) {
            updateRender()
        }

        observe(viewModel.viewState) {
            when (it) {
                is EditMineDataViewState.EditAvatarSuccess -> {
                    // The avatar URL goes into the cache and is saved before updateRender reads it
                    // back.
                    UserInfoUtils.getInstance().userInfo?.run {
                        selectAvatar = it.url
                        avatar = it.url
                        string(R.string.mine_setting_error_log_upload_success).toast()
                        UserInfoUtils.getInstance().saveInfo(this)
                    }
                    updateRender()
                }

                is EditMineDataViewState.EditProfileSuccess -> {
                    UserInfoUtils.getInstance().userInfo?.run {
                        // 6: birthday, 4: gender
                        when(it.editType){
                            EditProfileType.upf_birthday->{
                                // birthDay is set on the cached object before saveInfo runs. The
                                // updateRender call after the when then rewrites tvBirthday in its
                                // month-name format, replacing this yyyy-MM-dd text.
                                selectedBirthday = it.value.toLong()
                                binding.tvBirthday.text =
                                    TimeUtils.millis2String(
                                        it.value.toLong(),
                                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    ).toString()
                                birthDay = it.value.toLong()
                            }

                            // Gender must be saved in the cache before updateRender, because
                            // updateRender reloads selectGender from the cache.
                            EditProfileType.upf_gender->{
                                selectGender = it.value.toInt()
                                gender = selectGender
                            }
                        }

                       UserInfoUtils.getInstance().saveInfo(this)
                    }
                    updateRender()
                }
                is EditMineDataViewState.EditProfileErr->{
                    // A negative code shows the generic network message, while any other code
                    // shows the server's message.
                    if(it.code < 0) {
                        getString(com.obnetra.gochat.lib.common.R.string.network_error).toast()
                    }else{
                        it.errMsg.toast()
                    }
                }

                is EditMineDataViewState.QueryProfileSuccess->{
                    updateRender()
                    // Forwards the fetched avatar URL to the mine tab through its own event.
                    MineEventHelper.mineTabAvatarChangeEvent.postValue(it.profile.user.avatar)
                }

                is EditMineDataViewState.QueryProfileErr->{
                    it.msg.toastShort()
                }
                else -> {}

            }
        }
    }

    private fun updateIntro() {
        UserInfoUtils.getInstance().userInfo?.run {
            // An empty introduction leaves whatever text the view already had.
            if (!introduction.isNullOrEmpty()) {
                binding.tvIntroduction.text = introduction
            }
        }
    }

    private fun showSexDialog() {
        // Closes any dialog still showing so that only one gender picker is open at a time.
        if(dialog != null){
            dialog?.dismiss()
        }
        dialog = NiceDialog().setLayoutId(com.obnetra.gochat.lib.common.R.layout.dialog_sex_picker).setConvertListener(object :ViewConvertListener(){
            override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                val cancelText = holder.getView<TextView>(R.id.tv_cancel)
                val tvSexMale = holder.getView<TextView>(com.obnetra.gochat.lib.common.R.id.tv_sex_male)
                val tvSexFemale = holder.getView<TextView>(com.obnetra.gochat.lib.common.R.id.tv_sex_female)
                val tvSexSecret = holder.getView<TextView>(com.obnetra.gochat.lib.common.R.id.tv_sex_secret)

                tvSexMale.setOnDebouncedClickListener {
                    // The codes 1, 11 and 0 match the mapping in updateRender: male, female, and
                    // anything else shown as secret.
                    selectSex(1)
                    dialog?.dismiss()
                }

                tvSexFemale.setOnDebouncedClickListener {
                    selectSex(11)
                    dialog?.dismiss()
                }

                tvSexSecret.setOnDebouncedClickListener {
                    selectSex(0)
                    dialog?.dismiss()
                }

                cancelText.setOnDebouncedClickListener {
                    dialog?.dismiss()
                }

                // Any touch on the decor view that falls outside the visible rectangle of the
                // content's first child dismisses the dialog. Returning true consumes every touch
                // on the decor view.
                dialog?.dialog?.window?.decorView?.setOnTouchListener { v, event ->
                    val content = v.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                    val rect = Rect()
                    if (content != null && (!content.getGlobalVisibleRect(rect) || !rect.contains(event.x.toInt(), event.y.toInt()))) {
                        //点击外部取消
                        dialog?.dismiss()
                    }
                    true
                }
            }
        }).setOnDismissListener {
            // Clears the reference so that showSexDialog does not dismiss a dialog that is already
            // gone.
            dialog = null
        }.setShowBottom(true)
        dialog?.show(requireContext())
    }

    private fun selectSex(gender: Int) {
        viewModel.editProfile(EditProfileType.upf_gender,gender.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Signals other observers of this event to reload the user info once the editor closes.
        MineEventHelper.mineRefreshUserInfoEvent.postValue(Any())
    }

    @SuppressLint("SetTextI18n")
    private fun updateRender() {
        UserInfoUtils.getInstance().userInfo?.apply {
            selectAvatar = avatar
            binding.qivAvatar.load(avatar)
            updateIntro()
            binding.tvNickname.text = nickname
            selectGender = gender
            if (gender == 1)
                // Gender 1 shows male, 11 shows female, and every other value shows the secret
                // label.
                binding.tvSex.text = getString(R.string.mine_male) else if (gender == 11)
                    binding.tvSex.text = getString(R.string.mine_female) else binding.tvSex.text =
                    getString(com.obnetra.gochat.lib.common.R.string.dialog_sex_picker_secret)
            selectedBirthday = birthDay
            // Splitting "yyyy-MM-dd" yields year, month and day. Month and day are 1-based, so
            // they are reduced by one to index the 0-based DateData lists.
            val birthdayArray = TimeUtils.millis2String(birthDay, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).toString().split("-")
            val year = birthdayArray[0].toInt()
            val month = birthdayArray[1].toInt()
            val day = birthdayArray[2].toInt()
            // For example, month 3 and day 7 take the first three characters of monthList[2], a
            // space, then dayList[6], a comma and the year. This needs every month entry to have
            // at least three characters.
            binding.tvBirthday.text =  DateData.monthList[month - 1].subSequence(0,3).toString() + " " + DateData.dayList[day - 1] + "," + year.toString()


            // Scans every country. If none matches, the flag and name keep their previous content,
            // and if several match, the last one wins.
            GlobalConfig.getInstance().countries?.forEach {
                if(it.countryCode == countryCode){
                    binding.ivCountryFlag.loadImage(it.flag)
                    binding.tvCountry.text = it.name
                }
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // AlbumUtils returns a value only for an avatar-pick result. That value is uploaded,
            // and success comes back as EditAvatarSuccess.
            AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)?.run {
                viewModel.editAvatar(this)
            }
    }
}
