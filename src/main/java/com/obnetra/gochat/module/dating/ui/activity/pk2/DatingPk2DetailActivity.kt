/*
 * Shows the detail page of one finished two-sided PK. The page has a header with both users, their
 * totals, win, lose or draw labels and colors, and the start and end times. Below the header is a
 * list of contributors for each side. The history item arrives as an intent extra and fills the
 * header directly in initUI. initOther then asks DatingPk2RecordViewModel for the detail by the
 * item's id and feeds the returned items into Pk2SenderAdapter when detailState emits.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk2

import android.content.Context
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkHistoryItem
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.ActivityDatingPk2DetailBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingPk2RecordViewModel
import com.obnetra.gochat.module.dating.viewmodels.Pk2HistoryDetailViewState
import org.jetbrains.anko.startActivity

class DatingPk2DetailActivity : BaseActivity<ActivityDatingPk2DetailBinding>() {

    /**
     * This is null when the extra is absent or is not a BeanPkHistoryItem; then the header stays
     * unfilled, no detail request is sent and avatar taps do nothing.
     */
    private val mPk2Data: BeanPkHistoryItem? by lazy {
        intent?.getExtraData() as? BeanPkHistoryItem
    }

    private val viewModel: DatingPk2RecordViewModel by viewModels()

    private val mAdapter: Pk2SenderAdapter = Pk2SenderAdapter()

    override fun initUI() {
        // The adapter is attached before any data arrives, so the observer in initObserver only
        // has to call setList.
        binding.rvPk2Sender.adapter = mAdapter

        loadHeaderPkResult()

        binding.inPk2Result.cavLeftAvatar.setOnDebouncedClickListener {
            mPk2Data?.leftUser?.let { info -> AroHelper.Mine.goPersonalDetail(info.id) }
        }
        binding.inPk2Result.cavRightAvatar.setOnDebouncedClickListener {
            mPk2Data?.rightUser?.let { info -> AroHelper.Mine.goPersonalDetail(info.id) }
        }
    }

    private fun loadHeaderPkResult() {
        // This local shadows the lazy property with a non-null value, so the rest of the method
        // needs no null checks.
        val mPk2Data: BeanPkHistoryItem = mPk2Data ?: return
        binding.inPk2Result.run {
            mtvLeftNickname.setNicknameText(mPk2Data.leftUser)
            cavLeftAvatar.loadAvatarAndPendant(mPk2Data.leftUser)
            mtvRightNickname.setNicknameText(mPk2Data.rightUser)
            cavRightAvatar.loadAvatarAndPendant(mPk2Data.rightUser)
            tvLeftNum.text = GoChatUtlis.cutQian(mPk2Data.leftValue)
            tvRightNum.text = GoChatUtlis.cutQian(mPk2Data.rightValue)

            // A result of 1 means the left user won and 3 means the left user lost; any other
            // value, including 2, is shown as a draw on both sides.
            when (mPk2Data.result) {
                1L -> {
                    stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_win)
                    stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_lose)
                }

                3L -> {
                    stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_lose)
                    stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_win)
                }

                else -> {
                    stvLeftResult.text = string(com.valtador.lib.games.R.string.games_pk2_draw)
                    stvRightResult.text = string(com.valtador.lib.games.R.string.games_pk2_draw)
                }
            }

            // 右侧结果与左侧相反：1 <-> 3，平局保持不变
            val leftResultType: Long = mPk2Data.result
            // Example: a result of 0 gives a right type of 4; neither type matches 1 or 3, so both
            // sides take the draw colors, which agrees with the draw labels chosen above.
            val rightResultType: Long = 4L - leftResultType

            // Each number and label is colored from its own side's type, so a side's colors always
            // match its label text.
            tvLeftNum.setTextColor(getNumTextColor(leftResultType))
            tvRightNum.setTextColor(getNumTextColor(rightResultType))

            stvLeftResult.setStrokeColor(getTextStrokeColor(leftResultType))
            stvLeftResult.setTextColor(getTextColor(leftResultType))
            // The shadow size and offset are the same on both sides; only the color depends on the
            // result type.
            stvLeftResult.setStrokeShadowLayer(
                ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(leftResultType)
            )

            stvRightResult.setStrokeColor(getTextStrokeColor(rightResultType))
            stvRightResult.setTextColor(getTextColor(rightResultType))
            stvRightResult.setStrokeShadowLayer(
                ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(rightResultType)
            )
        }

        // createTime and actualEndTime are epoch milliseconds, formatted down to the minute.
        binding.tvPkStartTime.text = TimeUtils.millis2String(
            mPk2Data.createTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmm
        )
        binding.tvPkEndTime.text = TimeUtils.millis2String(
            mPk2Data.actualEndTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmm
        )
    }

    override fun initOther() {
        super.initOther()
        // The observer is attached before the request is fired, so the state produced by the
        // request has a subscriber.
        initObserver()
        mPk2Data?.let { viewModel.reqHistoryDetail(it.id) }
    }

    private fun initObserver() {
        observe(viewModel.detailState) {
            when (it) {
                is Pk2HistoryDetailViewState.ReqPk2Detail -> {
                    // A null or empty items list hides the list instead of leaving an empty area.
                    binding.rvPk2Sender.visibleOrGone(!it.info.items.isNullOrEmpty())
                    mAdapter.setList(it.info.items)
                }

                is Pk2HistoryDetailViewState.ReqPk2DetailFailed -> {
                    // On failure only a toast is shown, and the list keeps whatever it showed
                    // before.
                    it.errMsg.toastShort()
                }
            }
        }
    }

    /**
     * Type 1 is a win, 3 a loss and anything else a draw; all four color helpers share this
     * mapping and differ only in the colors they return.
     */
    private fun getNumTextColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(R.color.yellow_ffdf6f)
            }

            3L -> {
                color(R.color.blue_A9B9D0)
            }

            else -> {
                color(R.color.brown_9A887E)
            }
        }
    }

    /**
     * 字体描边颜色
     */
    private fun getTextStrokeColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(R.color.pink_FF3D00)
            }

            3L -> {
                color(R.color.blue_0f5df3)
            }

            else -> {
                color(R.color.brown_653825)
            }
        }
    }

    /**
     * 字体填充色
     */
    private fun getTextColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(R.color.yellow_ffdf6f)
            }

            3L -> {
                color(R.color.blue_A9B9D0)
            }

            else -> {
                color(R.color.brown_9A887E)
            }
        }
    }

    /**
     * 阴影颜色
     */
    private fun getTextShadowColor(type: Long): Int {
        return when (type) {
            1L -> {
                color(R.color.pink_FF0F00_60)
            }

            3L -> {
                color(R.color.blue_6483BF_60)
            }

            else -> {
                color(R.color.brown_653825_60)
            }
        }
    }

    companion object {
        /**
         * Starts the page with the item as an intent extra, which mPk2Data reads back through
         * getExtraData.
         */
        fun go(context: Context, data: BeanPkHistoryItem) {
            context.startActivity<DatingPk2DetailActivity>("extraData" to data)
        }
    }
}
