/*
 * Lets the user preview and pick a mic-seat layout for the current voice room, then save it.
 * initUI reads the layout options from the intent extras, sets up the background and the
 * horizontal list, and preselects the layout that VoiceChatHelper reports as current. Picking an
 * item, whether preselected or tapped, updates selectMicData, the large top image and the save
 * button. Saving checks the current type and PK2 state and may ask for confirmation before calling
 * the view model. The observed result closes the screen or shows a toast.
 */
package com.obnetra.gochat.module.dating.ui.activity.mic

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.recyclerview.CenterLayoutManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingMicTypeAdapter
import com.obnetra.gochat.module.dating.bean.MicNumConfigItem
import com.obnetra.gochat.module.dating.bean.RoomMicNumConfigReply
import com.obnetra.gochat.module.dating.databinding.ActivityRoomMicPreviewBinding
import com.obnetra.gochat.module.dating.dialog.DatingMicChangeConfirmDialog
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingRoomInfoViewState
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.common.R as CommonR

class DatingRoomMicPreviewActivity: BaseActivity<ActivityRoomMicPreviewBinding>() {

    /**
     * Options passed in through the intent; null when the extra is missing or is not a
     * RoomMicNumConfigReply, because of the safe cast.
     */
    private var micData: RoomMicNumConfigReply? = null
    private val viewModel by viewModels<DatingRoomInfoViewModel>()
    private val mAdapter by lazy { DatingMicTypeAdapter() }
    /**
     * Assigned in initRecyclerView, which initUI runs before prepareData, the first code that
     * scrolls with it.
     */
    private lateinit var mLayoutManager: CenterLayoutManager
    /**
     * The layout the save button acts on; it stays null until an item matches the current type or
     * is tapped, and while null a save tap does nothing.
     */
    private var selectMicData: MicNumConfigItem? = null

    override fun initUI() {
        micData = intent.getExtraData() as? RoomMicNumConfigReply

        if(micData==null){
            finish()
        }

        refreshRoomBackground()

        initRecyclerView()

        binding.tvSave.setOnDebouncedClickListener {
            val item = selectMicData ?: return@setOnDebouncedClickListener
            // Choosing the layout already in use closes the screen without sending any request.
            if(item.micNum == VoiceChatHelper.instance.currentMicType){
                finish()
                return@setOnDebouncedClickListener
            }

            // While a multi-player PK2 is running, the layout cannot be changed, so only a toast
            // is shown.
            if(VoiceChatHelper.instance.isRoomPK2Playing){
                //房间多人PK2房不能更换房间类型的提示
                toastShort(R.string.dating_room_mul_pk2_cannot_change_room_mic)
                return@setOnDebouncedClickListener
            }

            //麦位序号大于新麦位数的坐麦用户将被抱下麦
            val micDataList = mutableListOf<BeanVoiceChatMic>()

            // Collects occupied seats that the new layout would drop; for example, when switching
            // to 8 seats, an occupied seat with id 9 or higher is collected, while empty seats
            // (info == null) are skipped.
            VoiceChatHelper.instance.micData?.forEach {
                if(it.posInfo.id > item.micNum && it.info != null){
                    micDataList.add(it)
                }
            }
            // The request is sent directly only when nobody would be removed; otherwise the dialog
            // lists those users and the request is sent only on confirm.
            if(micDataList.isEmpty()){
                editMicNum(item.micNum)
            }else{
                DatingMicChangeConfirmDialog().apply {
                    arguments = Bundle().apply {
                        setExtraData(micDataList)
                    }
                    setConfirmListener {
                        editMicNum(item.micNum)
                    }
                }.show(this@DatingRoomMicPreviewActivity)
            }

        }

        prepareData()

        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs on every finish path, including a successful save, so the screen closes with no
        // exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * ratio is width over height; for example, four or eight seats on a 1080 px wide screen give
     * 1080 / 1.6025641 = 673.92, truncated to 673 px. Types not listed keep the default ratio.
     */
    private fun calculateTopImgScale(type: Int){
        var ratio = 1.119403f
        when (type) {
            RoomMicType.rmt_four.type,RoomMicType.rmt_eight.type->{
                ratio = 1.6025641f
            }
            RoomMicType.rmt_twelve.type->{
                ratio = 1.344086f
            }
            RoomMicType.rmt_sixteen.type,RoomMicType.rmt_twenty.type->{
                ratio = 1.1227545f
            }
        }
        val layoutParams = binding.ivMicLarge.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.height = (ScreenUtils.getScreenWidth()/ratio).toInt()
        binding.ivMicLarge.layoutParams = layoutParams
    }

    private fun editMicNum(micNum: Int){
        // Sends the room id, the fixed field code 12 and the seat count as a string; the outcome
        // arrives through viewState, handled in initObserver.
        viewModel.updateDatingRoomInfo(VoiceChatHelper.instance.voiceChatId, 12, "$micNum")
    }

    private fun initObserver(){
        // Success closes the screen and an error toasts its message; any other state is ignored.
        viewModel.viewState.observe(this) {
            when(it) {
                is DatingRoomInfoViewState.UpdateDatingRoomInfoSuccess -> {
                    finish()
                }

                is DatingRoomInfoViewState.UpdateDatingRoomInfoError -> {
                    it.msg.toastShort()
                }

                else -> {}
            }
        }
    }

    /**
     * Runs once at start, after the list is wired up, to mark the current layout as selected
     * before the items reach the adapter. If no item matches, nothing is selected and the top
     * image and save button keep their layout defaults.
     */
    private fun prepareData() {
        micData?.let {
            it.items?.let { items->
                val micData = items.find { micData->
                    micData.micNum == VoiceChatHelper.instance.currentMicType
                }
                micData?.apply {
                    this.isSelected = true
                    selectMicData = this
                    changeTopMicBg(this.micNum)
                    showMicLock(this)
                }
                mAdapter.setList(items)

                // A position of -1 is treated as not found, so the list scrolls only when a
                // preselected item exists.
                if(mAdapter.getItemPosition(selectMicData) != -1){
                    mLayoutManager.smoothScrollToPosition(
                        binding.rvMicType, RecyclerView.State(),
                        mAdapter.getItemPosition(selectMicData))
                }
            }
        }
    }

    private fun refreshRoomBackground() {
        // Uses the current room's background item, with the default background passed as the
        // second value.
        val item = VoiceChatHelper.instance.getVoiceChatRoomBgItem()
        val defaultBg = VoiceChatHelper.instance.getVoiceChatRoomBg()
        Mloger.d("set room id ${VoiceChatHelper.instance.voiceChatId} background $item -- defaultBg: $defaultBg")
        binding.ivBg.loadRoomBackgroundAndAnim(item, defaultBg)
    }

    private fun initRecyclerView(){
        binding.rvMicType.adapter = mAdapter
        mLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMicType.layoutManager = mLayoutManager

        // Only one item may carry isSelected. All flags are cleared first, then the item equal to
        // the tapped one is flagged, and the whole list is redrawn. Equality uses ==, so the first
        // equal item in the list gets the flag.
        mAdapter.setOnMicSelectListener(object : DatingMicTypeAdapter.OnMicSelectListener {
            override fun onSelected(item: MicNumConfigItem) {
                //删除之前的选中项: 把上一次选中的数据isSelected = false
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                val selectedItem = mAdapter.data.find{ originItem->
                    originItem == item
                }
                selectedItem?.isSelected = true
                mAdapter.notifyDataSetChanged()
                //change mic type bg
                changeTopMicBg(item.micNum)
                //锁麦显示/隐藏
                showMicLock(item)
                selectMicData = item
            }
        })
    }

    private fun showMicLock(item: MicNumConfigItem){
        // A locked layout can still be previewed, but the save button is disabled and shows the
        // coins needed to unlock it. The unlocked branch restores the normal enabled state,
        // because the same button is reused across taps.
        binding.flLockStatus.visibleOrGone(item.isLock)
        if(item.isLock){
            //锁麦布局
            binding.tvSave.setBackgroundResource(CommonR.drawable.rect_purple_7e51ff_20_round10)
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(color(CommonR.color.purple_7e51ff))
            binding.tvSave.text = getString(R.string.dating_mic_type_recharge_coin_to_unlock,
            item.needRechargeCoin().toString())
        }else{
            //非锁麦布局
            binding.tvSave.setBackgroundResource(CommonR.drawable.app_purple_btn_radius_10_bg)
            binding.tvSave.isEnabled = true
            binding.tvSave.setTextColor(color(R.color.white))
            binding.tvSave.text = string(CommonR.string.common_save)
        }
    }

    /**
     * The size is recalculated for every type, but a type missing from this chain keeps whatever
     * image was shown before.
     */
    private fun changeTopMicBg(type: Int){
        calculateTopImgScale(type)
        if(type== RoomMicType.rmt_four.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_4)
        }else if(type== RoomMicType.rmt_eight.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_8)
        }else if(type== RoomMicType.rmt_nine.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_9)
        }else if(type== RoomMicType.rmt_ten.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_10)
        }else if(type== RoomMicType.rmt_twelve.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_12)
        }else if(type== RoomMicType.rmt_fourteen.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_14)
        }else if(type== RoomMicType.rmt_sixteen.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_16)
        }else if(type== RoomMicType.rmt_nineteen.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_19)
        }else if(type== RoomMicType.rmt_twenty.type){
            binding.ivMicLarge.setImageResource(R.drawable.icon_mic_type_large_20)
        }
    }


}
