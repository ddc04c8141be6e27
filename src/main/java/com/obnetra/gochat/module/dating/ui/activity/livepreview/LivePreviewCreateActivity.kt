/*
 * Lets the user compose a live preview: a cover image (a random bundled default or one photo from
 * the album), a description of at most 110 code points, and a start and end time chosen in a
 * date-and-hour picker. The create button submits these through LivePreviewViewModel. Its view
 * state is observed from initUI, so a result always reaches the handler. On success the screen may
 * add a calendar reminder, posts a VoiceChatEvent and finishes. The two times use -1 as a "not
 * chosen" sentinel, and an empty selectedImg means the default cover is used.
 */
package com.obnetra.gochat.module.dating.ui.activity.livepreview

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.picker.datapicker.DateAndHourPickerFragment
import com.obnetra.gochat.lib.common.picker.datapicker.util.DateData
import com.obnetra.gochat.lib.common.utils.CalendarReminderUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityLivePreviewCreateBinding
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewModel
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewState
import java.util.Random

//直播预告创建页
class LivePreviewCreateActivity :
    BaseActivity<ActivityLivePreviewCreateBinding>() {
    companion object {
        /**
         * Request code passed to the album picker in openAlbumSelect and matched again in
         * onActivityResult.
         */
        const val CHOOSE_IMG = 1
    }

    /**
     * 权限申请
     */
    val permissionLauncher: PermissionLauncher by lazy {
        // Created lazily; initUI registers it with this activity before any launch call can run.
        PermissionLauncher()
    }


    /**
     * Path of the photo picked from the album; while empty, goCreate uploads the default drawable
     * as a bitmap instead.
     */
    private var selectedImg: String = ""//选中图片

    /**
     * Drawable resource id of the random default cover, set in initUI and decoded to a bitmap in
     * goCreate.
     */
    private var curDefaultImg: Int = 0//当前默认图片

    /**
     * Snapshot of the description text taken in beforeTextChanged before each edit.
     */
    private var beforeEmail: String = ""//描述字符串

    /**
     * Epoch millis of the chosen start; -1 until a pick passes validation.
     */
    private var selectedStartTime: Long = -1L//选中开始时间

    /**
     * Epoch millis of the chosen end; reset to -1 when a new start time makes it invalid.
     */
    private var selectedEndTime: Long = -1L //选中结束时间

    private val viewModel: LivePreviewViewModel by viewModels()

    /**
     * Set from the calendar permission result in goCreate and read once creation succeeds.
     */
    private var hasCalendarPermission: Boolean = false

    override fun initUI() {
        initObserver()
        // nextInt(4) yields 0 to 3, so exactly one branch runs, loading one of four covers and
        // remembering its id.
        when(Random().nextInt(4)){
            0 -> {
                binding.ivCurrentSelect.loadImage(R.drawable.icon_live_preview_bg1)
                curDefaultImg = R.drawable.icon_live_preview_bg1
            }
            1 -> {
                binding.ivCurrentSelect.loadImage(R.drawable.icon_live_preview_bg2)
                curDefaultImg = R.drawable.icon_live_preview_bg2
            }
            2 -> {
                binding.ivCurrentSelect.loadImage(R.drawable.icon_live_preview_bg3)
                curDefaultImg = R.drawable.icon_live_preview_bg3
            }
            3 -> {
                binding.ivCurrentSelect.loadImage(R.drawable.icon_live_preview_bg4)
                curDefaultImg = R.drawable.icon_live_preview_bg4
            }
        }

        /*
        * 动态权限设置
        * */
        permissionLauncher.registerPermission(this)
        //预览图选择
        binding.cvImg.setOnDebouncedClickListener {
            openAlbumSelect()
        }
        initEdittext()
        //开始时间
        binding.llStartTime.setOnDebouncedClickListener {
            showTimePicker(true,string(R.string.dating_live_preview_please_select_start_time))
        }
        //结束时间
        binding.llEndTime.setOnDebouncedClickListener {
            showTimePicker(false,string(R.string.dating_live_preview_please_select_end_time))
        }
        // Sets the initial disabled state, since the text is empty and both times are still -1.
        checkCreateBtn()
        //创建预告
        binding.tvCreate.setOnDebouncedClickListener {
            goCreate()
        }
        binding.tvStartTime.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4))
        binding.tvEndTime.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4))
        binding.cusActionBar.back.setOnDebouncedClickListener {
            // Leaves at once only when nothing was entered; the random default cover does not
            // count as input.
            if (selectedStartTime == -1L && selectedEndTime == -1L && selectedImg.isEmpty() && binding.etContent.text.toString().isEmpty()){
                finish()
            }else{
                ConfirmCancelDialog().setTitle(string(R.string.dating_live_preview_sure_exit_edit))
                    .setContent(string(R.string.dating_live_preview_sure_exit_edit_hint))
                    .setConfirm(string(R.string.dating_live_preview_sure_exit))
                    .setConfirmListener {
                        finish()
                    }.show(this)
            }
        }
    }

    /**
     * 相册选择
     */
    private fun openAlbumSelect() {
        // Camera and album read/write permissions are requested together, and the picker opens
        // only when the launcher reports them granted.
        permissionLauncher.launch(
                arrayOf(android.Manifest.permission.CAMERA) + appWriteReadPermission
        ) { isGranted, denyList ->
            if (isGranted) {
                // Limited to exactly one still image, with GIFs and video excluded and editing
                // allowed.
                AlbumPicker.Builder(this)
                    .maxNum(1)
                    .minNum(1)
                    .pickVideo(false)
                    .enableEdit(true)
                    .requestCode(CHOOSE_IMG)
                    .isSingleDirectReturn(true)
                    .isOriginalControl(false)
                    .isGif(false)
                    .pick()
            } else {
                // Only the first denied permission picks the prompt: a storage permission gets the
                // album message, any other passes its own name.
                denyList.firstOrNull()?.let {
                    //勾选了不在提示的提示弹窗
                    if (appWriteReadPermission.contains(it)) {
                        showPermissionReject(
                            this@LivePreviewCreateActivity,
                            content = string(com.obnetra.gochat.lib.common.R.string.common_premission_album)
                        )
                    } else {
                        showPermissionReject(this@LivePreviewCreateActivity, it)
                    }
                }
            }
        }
    }

    /**
     * 图片选择回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the current cover unchanged.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMG) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNullOrEmpty()) {
                return
            }
            // The first result's finalPath is both shown and kept for upload.
            binding.ivCurrentSelect.loadImage(selectList[0].finalPath)
            selectedImg = selectList[0].finalPath
        }
    }

    /**
     * 观察者
     */
    private fun initObserver() {
        // Error toasts the message and closes the progress dialog, so the user stays on the screen
        // and can retry. Success uses the description as both the calendar title and description.
        viewModel.viewState.observe(this) { viewState ->
            if (viewState is LivePreviewViewState.Error) {
                viewState.msg.toastShort()
                ProgressDialog.getInstance().dismiss()
            } else if (viewState is LivePreviewViewState.CreateLivePreviewSuccess) {
                if (hasCalendarPermission){
                    saveToCalendar(binding.etContent.text.toString(),binding.etContent.text.toString(),selectedStartTime)
                }
                ProgressDialog.getInstance().dismiss()
                VoiceChatEvent.livePreviewCreateSuccess().postValue(Any())
                finish()
            }
        }
    }

    /**
     * 初始化EditText中文本的滚动及字数限制
     */
    private fun initEdittext() {
        // Returning false lets the EditText still handle the touch itself.
        binding.etContent.setOnTouchListener { v, event ->
            if (binding.etContent.canScrollVertically(1) || binding.etContent.canScrollVertically(
                    -1
                ) //首先需要判断一下Et是否可以滚动,如果不加判断,所有的EditText都不能滑动了.
            ) {
                v.parent.requestDisallowInterceptTouchEvent(true) //通知父控件，他的子控件正在与用户发生交互．

                //处理拿手指抬起时,需要让EditText恢复滑动拦截.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                beforeEmail = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = s.toString()
                // Counts code points, so a surrogate-pair emoji counts once: three emoji give a
                // length of 6 but show "3/110".
                binding.tvNumberCount.text =
                    content.codePointCount(0, content.length).toString() + "/" + 110
                if (content.codePointCount(0, content.length) > 110) {
                    // The char index just after the 110th code point, so truncation never splits a
                    // surrogate pair.
                    val selEndIndex = content.offsetByCodePoints(0, 110)
                    s?.subSequence(0, selEndIndex)?.let {
                        // setText fires this watcher again; that second pass sees at most 110 code
                        // points and stops.
                        binding.etContent.setText(it)
                        val charSequence = binding.etContent.text
                        if (charSequence is Spannable) {
                            val spanText: Spannable = charSequence
                            // Moves the cursor to the end, where the user was typing.
                            Selection.setSelection(spanText, binding.etContent.length())
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the button after every edit, truncations included.
                checkCreateBtn()
            }

        })
    }

    /**
     * 时间选择弹窗
     */
    private fun showTimePicker(isStartTime:Boolean,title: String) {
        // Read once when the dialog opens; it is both the default selection and the lower bound
        // for every pick made in this dialog.
        val serverTime =  MTimeUtils.getServerMillis()
        val dateAndHourPickerFragment = DateAndHourPickerFragment()
        var year = ""
        var month = ""
        var day = ""
        var hour = ""
        var minute = ""

        // A field with no time yet opens at the server's current time, otherwise at its stored
        // value.
        if ((isStartTime && selectedStartTime == -1L) || (!isStartTime && selectedEndTime == -1L)){
            // The "yyyy/MM/dd HH:mm" string is split on the space, then on "/" and ":", into five
            // numeric parts.
            val dateStr = TimeUtils.millis2String(serverTime,"yyyy/MM/dd HH:mm")
            val list = dateStr.split(" ")
            val dateList = list[0].split("/")
            year = dateList[0]
            month = dateList[1]
            day = dateList[2]
            val timeList = list[1].split(":")
            hour =  timeList[0]
            minute = timeList[1]
            // The selectable years run from the shown time's year to the next year.
            dateAndHourPickerFragment.setYear(year.toInt(), year.toInt() + 1)
            dateAndHourPickerFragment.setSelectedDate(
                year.toInt(),
                month.toInt(),
                day.toInt(),
                hour.toInt(),
                minute.toInt()
            )
        }else{
            val dateStr = TimeUtils.millis2String(if (isStartTime) selectedStartTime else selectedEndTime,"yyyy/MM/dd HH:mm")
            val list = dateStr.split(" ")
            val dateList = list[0].split("/")
            year = dateList[0]
            month = dateList[1]
            day = dateList[2]
            val timeList = list[1].split(":")
            hour =  timeList[0]
            minute = timeList[1]
            dateAndHourPickerFragment.setYear(year.toInt(), year.toInt() + 1)
            dateAndHourPickerFragment.setSelectedDate(
                year.toInt(),
                month.toInt(),
                day.toInt(),
                hour.toInt(),
                minute.toInt()
            )
        }
        dateAndHourPickerFragment.setTitle(title)
        dateAndHourPickerFragment.setOnLivePreviewChooseListener {
            if (isStartTime){
                //开始时间不能小于当前时间
                if ((it+59*1000L - serverTime) < 0){
                    R.string.dating_live_preview_can_no_select_early_time.toastShort()
                    return@setOnLivePreviewChooseListener
                }
                //开始时间不能大于7天
                if (86400000 * 7 + serverTime - it < 0){
                    R.string.dating_live_preview_can_create_more_than_7_day.toastShort()
                    return@setOnLivePreviewChooseListener
                }
                //修改后的当前时间大于选择的结束时间 或者 结束时间减去当前 大于48小时
                if ((selectedEndTime != -1L) && (it > selectedEndTime || selectedEndTime - it > 86400000 * 2)){
                    binding.tvEndTime.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4))
                    binding.tvEndTime.text = ""
                    binding.tvEndTime.hint = string(com.obnetra.gochat.lib.common.R.string.common_select_hint)
                    selectedEndTime = -1
                }
                selectedStartTime = it
            }else{
                //结束时间不能小于当前时间
                if ((it+59*1000L - serverTime) < 0){
                    R.string.dating_live_preview_can_no_select_early_time.toastShort()
                    return@setOnLivePreviewChooseListener
                }
                //结束时间不能小于开始时间
                if (it < selectedStartTime){
                    string(R.string.dating_live_preview_end_time_cannot_less_than_start_time).toastShort()
                    return@setOnLivePreviewChooseListener
                }
                //开始时间 - 结束时间 不能大于 48小时
                if (it - selectedStartTime > 86400000 * 2){
                    R.string.dating_live_preview_can_create_more_than_48h.toastShort()
                    return@setOnLivePreviewChooseListener
                }
                selectedEndTime = it
            }
            // Reached only for an accepted pick; it formats the time into the label as "<short
            // month> dd,HH:mm".
            val dateStr = TimeUtils.millis2String(it,"yyyy/MM/dd HH:mm")
            val list = dateStr.split(" ")
            val dateList = list[0].split("/")
            val year = dateList[0]
            val month = dateList[1]
            val day = dateList[2]
            val timeList = list[1].split(":")
            val hour =  timeList[0]
            val minute = timeList[1]
            if (isStartTime){
                binding.tvStartTime.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                // The month is 1-based, hence the -1 when indexing SimpleMonthList.
                binding.tvStartTime.text = "${DateData.SimpleMonthList[month.toInt()-1]} $day,$hour:$minute"
                // Choosing a start reveals tv3 and the end-time row.
                binding.tv3.visible()
                binding.llEndTime.visible()
            }else{
                binding.tvEndTime.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                binding.tvEndTime.text = "${DateData.SimpleMonthList[month.toInt()-1]} $day,$hour:$minute"
            }
            checkCreateBtn()
            // Dismissed only after an accepted pick; a rejected pick leaves the dialog open for
            // another choice.
            dateAndHourPickerFragment.dismiss()
        }
        dateAndHourPickerFragment.show(supportFragmentManager, "DateAndHourPickerFragment")
    }

    /**
     * 创建直播预告
     */
    private fun goCreate() {
        // Calendar access is requested on every create tap, and creation goes ahead whether it is
        // granted or not; the result only decides the reminder.
        permissionLauncher.launch(
            arrayOf(
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
            )
        ) { isGranted, denyList ->
            hasCalendarPermission = isGranted
            // Closed again by the observer on both Error and success.
            ProgressDialog.getInstance().show(this)
            // A picked photo is sent as a path via url; otherwise the default drawable's Bitmap is
            // sent.
            if (selectedImg.isNotEmpty()){
                viewModel.startCreateLivePreview(
                    binding.etContent.text.toString(),
                    url = selectedImg,
                    startTime = selectedStartTime,
                    endTime = selectedEndTime
                )
            }else{
                viewModel.startCreateLivePreview(
                    binding.etContent.text.toString(),
                    (ContextCompat.getDrawable(this, curDefaultImg) as BitmapDrawable).bitmap,
                    startTime = selectedStartTime,
                    endTime = selectedEndTime
                )
            }
        }
    }

    /**
     * 检查能不能点击创建直播预告
     */
    private fun checkCreateBtn() {
        // Needs non-empty text and both times; no cover check is needed, because a default cover
        // always exists.
        binding.tvCreate.isEnabled = binding.etContent.text.toString().isNotEmpty() && selectedEndTime != -1L && selectedStartTime != -1L
    }

    /**
     * 保存到日历备忘录
     * 提前5分钟提醒
     */
    private fun saveToCalendar(title:String,desc:String,beginTime:Long) {
        // 60 * 1000 * 5 = 300,000 ms, so the event begins five minutes before the preview's start.
        CalendarReminderUtils.addCalendarEvent(this,title,desc,beginTime - 60 * 1000 * 5)
    }
}
