/*
 * Collects a signed-in user's profile (avatar, nickname, gender, birthday, country and an optional
 * invite code) and submits it through ImproveUserInfoViewModel. initUI first fills the fields from
 * the stored user info. It then wires each picker and observes the view model's results and the
 * country-selected event. The pickers write into shared fields (selectGender, birthday, avatarUrl,
 * selectedCountry), which the complete button reads when it calls improveUserInfo. The committing
 * flag and the progress dialog cover one request: both are set on submit, cleared on failure, and
 * left as they are on success, when the screen opens the main activity.
 */
package com.obnetra.gochat.module.login.ui

import android.content.Intent
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.picker.datapicker.DatePickerFragment
import com.obnetra.gochat.lib.common.picker.datapicker.util.DateData
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.login.databinding.FragmentImproveUserInfoFragmentBinding
import com.obnetra.gochat.module.login.util.UserLoginCache
import com.obnetra.gochat.module.login.viewmodel.ImproveUserInfoViewModel
import com.obnetra.lib_track.facebook.FbLoginTrackUtils
import com.tencent.mars.xlog.Mloger

import java.text.SimpleDateFormat
import java.util.Locale

class ImproveUserInfoFragment : BaseFragment<FragmentImproveUserInfoFragmentBinding>() {

    private val improveViewModel: ImproveUserInfoViewModel by viewModels()

    /**
     * Birthday shown as preselected in the picker when no stored birthday is parsed; all three
     * fields are overwritten by a parsed stored birthday or by a picker choice.
     */
    private var selectYear = 1995
    private var selectMonth = 1
    private var selectDay = 1
    private var selectGender = 0
    /**
     * Server year minus 18, kept as a string; it becomes the latest year the birthday picker
     * allows.
     */
    private var serverYear: String = ""
    /**
     * Image loaded into the avatar view at start; replaced by the stored avatar, or by "" when the
     * stored one is empty, whenever user info exists.
     */
    private var defaultAva = "https://randomuser.me/api/portraits/women/22.jpg"

    /**
     * Registered against this fragment in initUI before the avatar click can pass it to
     * AlbumUtils.
     */
    private val mPermissionLauncher by lazy { PermissionLauncher() }

    override fun initUI() {
        binding.cusActionBar.back.setOnDebouncedClickListener {

        }
        val userInfo = UserInfoUtils.getInstance().userInfo
        userInfo?.let {
            // The register event is sent at most once per user id, because the id is recorded in
            // UserLoginCache before the event fires.
            if (!UserLoginCache.isUserRegisterUpload(it.id)) {
                Mloger.d("fb onAppRegisterEvent = " + it.id)
                UserLoginCache.setUserHasRegisterUpload(it.id)
                FbLoginTrackUtils.onAppRegisterEvent(it.id)
            }
            defaultAva =
                if (!it.avatar.isNullOrEmpty()) {
                    it.avatar
                } else {
                    ""
                }
            if (!it.nickname.isNullOrEmpty()) {
                // Newlines, carriage returns and tabs are stripped, so a stored nickname fits the
                // single-line field.
                val charSequence =
                    it.nickname.replace("\n", "").replace("\r", "").replace("\t", "")
                // The count uses code points, not chars, so an emoji made of a surrogate pair
                // counts as one character toward the limit of 20.
                if (charSequence.codePointCount(
                        0,
                        charSequence.length
                    ) > NICKNAME_MAX_LENGTH
                ) {
                    // Char index just past the 20th code point. If one emoji sits among the first
                    // 20 code points, the index is 21, so the pair is never split.
                    val index =
                        charSequence.offsetByCodePoints(0, NICKNAME_MAX_LENGTH)
                    binding.etNickname.setText(charSequence.subSequence(0, index))
                } else {
                    binding.etNickname.setText(charSequence)
                }
                // Moves the cursor to the end of the prefilled nickname.
                Selection.setSelection(
                    binding.etNickname.text as Spannable,
                    binding.etNickname.length()
                )
            }
            // Any stored gender other than 1, 11 or 0 falls back to 0; for example, 5 becomes 0.
            selectGender = it.gender
            // Known genders: 1 male, 11 female, 0 secret
            if (selectGender != 0 &&
                selectGender != 1 &&
                selectGender != 11
            ) {
                selectGender = 0
            }
            // Birthday is kept in milliseconds. It is reset to -1 below if it cannot be split into
            // year, month and day.
            birthday = it.birthDay
            try {
                // For the 7 March 1995 example, the format gives "1995/03/07/". The first replace
                // turns every slash into a dash, giving "1995-03-07-", so the later replaces find
                // nothing. split then yields "1995", "03", "07" and a trailing "".
                it.birthDay.let { bir ->
                    val dateList: List<String> =
                        TimeUtils.millis2String(bir, SimpleDateFormat("yyyy/MM/dd/", Locale.ENGLISH))
                            .toString()
                            .replace("/", "-")
                            .replace("/", "-")
                            .replace("/", "")
                            .split("-")
                    selectYear = dateList[0].toInt()
                    selectMonth = dateList[1].toInt()
                    selectDay = dateList[2].toInt()
                    // Month 3, day 7, year 1995 shows the first three characters of monthList[2],
                    // a space, dayList[6], a comma and 1995.
                    binding.tvBirthday.text = "${DateData.monthList[selectMonth - 1].subSequence(
                        0,
                        3
                    )} ${DateData.dayList[selectDay - 1]},$selectYear"
                }
            } catch (e: java.lang.Exception) {
                // Any parse or index failure leaves birthday at -1. The birthday text is then not
                // filled, so the complete button stays disabled until a date is picked.
                birthday = -1
                e.printStackTrace()
            }
        }
        selectSex(selectGender)
        mPermissionLauncher.registerPermission(this)
        // The year is taken from the server clock rather than the device clock. A server year of N
        // gives N − 18, so the picker cannot select a birthday under 18 years back.
        serverYear =
            (TimeUtils.millis2String(MTimeUtils.getServerMillis(), "yyyy/MM/dd HH:mm")
                .split("/")[0].toInt() - 18).toString()
        binding.qivAvatar.loadImage(defaultAva)
        binding.rlSexContainer.setOnDebouncedClickListener {
            showSexDialog()
        }
        binding.rlBirthdayContainer.setOnDebouncedClickListener {
            showBirthdayPicker(selectYear, selectMonth, selectDay, serverYear)
        }
        // Handles the submit result. Success opens the main activity, code 606 offers a retry
        // without the invite code, and any other failure shows the message and allows another
        // submit.
        improveViewModel.improveResult.observe(this) {
            if (it.success) {
                // Marks the stored user info complete and saves it before navigating, then sends
                // the fill-information tracking event.
                UserInfoUtils.getInstance().let { util ->
                    val userInfo = util.userInfo
                    userInfo?.let { info ->
                        info.complete = true
                        util.saveInfo(info)
                        Mloger.d("fb onAppFillInformation = " + info.id)
                        FbLoginTrackUtils.onAppFillInformation(info.id)
                    }
                }
                AroHelper.Main.goMainActivity()
            } else if (it.code == 606) {
                // Invite code rejected: offer to continue without it
                ProgressDialog.getInstance().dismiss()
                // Cleared before the dialog so that declining it leaves the form open to another
                // submit.
                committing = false

                ConfirmCancelDialog()
                    .setTitle(getString(R.string.common_invite_code_error))
                    .setContent(getString(com.obnetra.gochat.module.login.R.string.login_invite_code_error_continue_login))
                    .setConfirm(getString(com.obnetra.gochat.module.login.R.string.login_continue_login))
                    .setConfirmListener {
                        ProgressDialog.getInstance().show(requireContext())
                        // selectedCountry is non-null here: the first submit required it, and it
                        // is only ever reassigned from the country event.
                        committing = true
                        // Resubmits the same fields with an empty invite code.
                        improveViewModel.improveUserInfo(
                            binding.etNickname.text.toString(),
                            avatarUrl,
                            selectGender,
                            birthday,
                            selectedCountry!!.countryCode,
                            ""
                        )
                    }.show(requireContext())

            } else {
                ProgressDialog.getInstance().dismiss()
                it.msg.toast()
                committing = false
            }
        }

        // Result of the phone-binding request: success opens the main activity, failure toasts the
        // message.
        improveViewModel.bindPhoneReply.observe(this) {
            if (it.isSuccess)
                AroHelper.Main.goMainActivity()
            else
                it.msg.toast()
        }

        binding.qivAvatar.setOnDebouncedClickListener {
            AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
        }
        // Enforces the 20 code point nickname limit while typing and refreshes the complete
        // button.
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

                // Uses the same code point count as the prefill above.
                if (text.toString().codePointCount(
                        0,
                        text.length
                    ) > NICKNAME_MAX_LENGTH
                ) {
                    val index = text.toString().offsetByCodePoints(0, NICKNAME_MAX_LENGTH)
                    // setText inside onTextChanged fires the watcher again. On that pass the text
                    // is at most 20 code points, so the recursion stops after one step.
                    binding.etNickname.setText(text.subSequence(0, index))
                    Selection.setSelection(binding.etNickname.text as Spannable, binding.etNickname.length())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The complete button needs non-empty nickname, birthday and country texts. The
                // same check runs after a country or birthday is chosen.
                binding.tvComplete.isEnabled = binding.etNickname.text.toString().isNotEmpty() &&
                        binding.tvBirthday.text.toString().isNotEmpty() &&
                        binding.tvCountry.text.toString().isNotEmpty()
            }

        })

        // Adds a filter so the invite code field only accepts the characters listed in
        // common_edit_digits.
        binding.etInviteCode.filters += DigitsKeyListener.getInstance(R.string.common_edit_digits.string())

        binding.tvComplete.setOnDebouncedClickListener {
            // Ignores taps while a request is in flight or before a country is chosen.
            if (committing || selectedCountry == null)
                return@setOnDebouncedClickListener
            committing = true
            ProgressDialog.getInstance().show(requireContext())
            improveViewModel.improveUserInfo(
                binding.etNickname.text.toString(),
                avatarUrl,
                selectGender,
                birthday,
                selectedCountry!!.countryCode,
                binding.etInviteCode.text.toString()
            )
        }

        binding.rlCountry.setOnDebouncedClickListener {
            // The chosen country comes back through EventHelper.notifyCountrySelected, observed
            // below.
            AroHelper.Common.goCountrySelectActivity(
                this.requireContext(),
                0
            )
        }

        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes every activity tracked by ActivityUtils instead of returning to the
                // previous screen.
                ActivityUtils.finishAllActivities()
            }

        })

        EventHelper.notifyCountrySelected().observe(this) {
            // Stores the country used by submit and shows its name and flag.
            selectedCountry = it
            binding.tvCountry.text = it.name

            binding.ivCountryFlag.visible()
            binding.ivCountryFlag.loadImage(it.flag)

            binding.tvComplete.isEnabled = binding.etNickname.text.toString().isNotEmpty() &&
                    binding.tvBirthday.text.toString().isNotEmpty() &&
                    binding.tvCountry.text.toString().isNotEmpty()
        }
    }

    private var selectedCountry: Country? = null
    private var dialog: BaseNiceDialog? = null

    private fun showBirthdayPicker(
        defyear: Int,
        defmonth: Int,
        defday: Int,
        serverYear: String
    ) {
        // Years range from 1950 to serverYear, and the current selection is passed in as the
        // initial date.
        var datePickerFragment = DatePickerFragment()
        datePickerFragment.setYear(1950, serverYear.toInt())
        datePickerFragment.setSelectedDate(defyear, defmonth, defday)
        datePickerFragment.setOnDateChooseListener { result ->
            birthday = result
            val dateList: List<String> =
                TimeUtils.millis2String(result, SimpleDateFormat("yyyy/MM/dd/", Locale.ENGLISH))
                    .toString()
                    .replace("/", "-")
                    .replace("/", "-")
                    .replace("/", "")
                    .split("-")
            selectYear = dateList[0].toInt()
            selectMonth = dateList[1].toInt()
            selectDay = dateList[2].toInt()
            binding.tvBirthday.text = "${DateData.monthList[selectMonth - 1].subSequence(
                0,
                3
            )} ${DateData.dayList[selectDay - 1]},$selectYear"

            binding.tvComplete.isEnabled = binding.etNickname.text.toString().isNotEmpty() &&
                    binding.tvBirthday.text.toString().isNotEmpty() &&
                    binding.tvCountry.text.toString().isNotEmpty()

        }
        datePickerFragment.show(requireActivity().supportFragmentManager, "DatePickerFragment")
    }


    private fun showSexDialog() {
        // Dismisses any dialog still open so that only one gender dialog exists at a time.
        this.dialog?.dismiss()
        this.dialog = NiceDialog()
            .setLayoutId(R.layout.dialog_sex_picker)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                    val tvCancel = holder.getView<TextView>(com.obnetra.gochat.module.login.R.id.tv_cancel)
                    val tvSexMale = holder.getView<TextView>(R.id.tv_sex_male)
                    val tvSexFemale = holder.getView<TextView>(R.id.tv_sex_female)
                    val tvSexSecret = holder.getView<TextView>(R.id.tv_sex_secret)

                    tvSexMale!!.setOnDebouncedClickListener {
                        selectSex(1)
                        dialog?.dismiss()
                    }
                    tvSexFemale!!.setOnDebouncedClickListener {
                        selectSex(11)
                        dialog?.dismiss()
                    }
                    tvSexSecret!!.setOnDebouncedClickListener {
                        selectSex(0)
                        dialog?.dismiss()
                    }
                    tvCancel!!.setOnDebouncedClickListener {
                        dialog?.dismiss()
                    }
                    // Touching the dialog's root view (outside its content) closes it
                    dialog?.dialog?.window?.decorView?.setOnTouchListener { v, event ->
                        val wd = dialog?.dialog?.window?.decorView
                        // The listener returns true, so every touch on the decor view is consumed.
                        // It dismisses only when the touched view is the decor view itself.
                        if (wd != null && v.id == wd.id) {
                            dialog.dismiss()
                        }
                        true
                    }
                }
            }).setOnDismissListener {
                // Clears the reference so that the next showSexDialog starts fresh.
                this.dialog = null
            }.setShowBottom(true)
        this.dialog?.show(requireContext())
    }

    // 1: male, 11: female, 0: secret
    private fun selectSex(sex: Int) {
        // Any other value is still stored but leaves the gender text unchanged.
        selectGender = sex
        when (sex) {
            1 -> {
                binding.tvSex.text = getString(R.string.dialog_sex_picker_male)
            }
            11 -> {
                binding.tvSex.text = getString(R.string.dialog_sex_picker_female)
            }
            0 -> {
                binding.tvSex.text = getString(R.string.dialog_sex_picker_secret)
            }
        }
    }

    /**
     * True from a submit until a failure result, and stays true on success. It blocks duplicate
     * requests from the complete button.
     */
    private var committing = false
    /**
     * -1 means no usable birthday; otherwise milliseconds from the stored info or the picker.
     */
    private var birthday = -1L
    /**
     * Stays "" until an avatar is picked, and is submitted as is.
     */
    private var avatarUrl = ""


    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AlbumUtils yields the picked avatar's address or null. Only a non-null result replaces
        // avatarUrl and the shown image.
        AlbumUtils.onSelectAvatarResult(
            requestCode,
            resultCode,
            data
        )?.let {
            avatarUrl = it
            binding.qivAvatar.loadImage(avatarUrl)
        }
    }

    companion object {
        /**
         * Maximum nickname length, counted in code points.
         */
        const val NICKNAME_MAX_LENGTH = 20
        const val PICK_PHOTO_CODE = 1
    }

}
