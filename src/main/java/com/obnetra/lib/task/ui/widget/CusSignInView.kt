/*
 * Shows one sign-in day cell with a day label, a reward picture and a reward count, styled by one
 * of three states. setSignState stores the state and restyles the cell. setReward reads that
 * stored state, so the state should be set first: in SIGNED it shows the received icon, otherwise
 * the reward picture. Only the waiting state runs the rotation animation on the animated
 * background; the other two states hide that background and clear the animation. Reward pictures
 * come from local drawables, global config, the gift provider or async lookups, whose callbacks
 * switch to the main thread before loading.
 */
package com.obnetra.lib.task.ui.widget

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.extend.getRewardDesc
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.task.databinding.ViewSignInBinding
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx

/**
 * The one- and two-argument constructors pass a null attrs and a 0 defStyle to this one.
 */
class CusSignInView (
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: ViewSignInBinding

    companion object {
        const val SIGNED = 1 //已签到
        const val SIGN_WAIT = 2 //待签到
        const val SIGN_UNABLE = 3 //不可签到
    }

    /**
     * Stays SIGN_UNABLE until setSignState is called, and setReward branches on it.
     */
    private var currentState = SIGN_UNABLE

    init {
        // Inflating with this as root attaches the layout's children to this view, which the
        // binding then binds to.
        LayoutInflater.from(context).inflate(R.layout.view_sign_in, this)
        binding = ViewSignInBinding.bind(this)
    }

    /**
     * Dims the cell to half alpha and shows the received icon; resetView undoes the waiting-state
     * changes.
     */
    private fun signedInUI(){
        binding.clSignContainer.alpha = 0.5f
        binding.qivSignReward.setImageResource(R.drawable.icon_sign_received)
        binding.ftvDesc.setTextColor(color(CommonR.color.purple_DACCF5))
        binding.ftvRewardDesc.gone()
        resetView()
    }

    private fun waitSignedInUI(){
        binding.clSignContainer.alpha = 1f
        binding.ftvDesc.setTextColor(color(CommonR.color.theme_design_G_color1))
        binding.ftvRewardDesc.visible()
        // Invisible rather than gone, so the stroke keeps its space while the animated background
        // shows.
        binding.viewSignStroke.invisible()
        binding.ivSignAnimBg.visible()
        binding.ivSignBg.setPadding(2.ppx())
        rotationAnim()
    }

    private fun unableSignInUI(){
        binding.clSignContainer.alpha = 1f
        binding.ftvDesc.setTextColor(color(CommonR.color.theme_design_G_color3))
        binding.ftvRewardDesc.visible()
        resetView()
    }

    /**
     * Reverses everything waitSignedInUI changes, so leaving the waiting state for SIGNED or
     * SIGN_UNABLE stops the animation and restores the stroke and padding.
     */
    private fun resetView(){
        binding.ivSignAnimBg.gone()
        binding.viewSignStroke.visible()
        binding.ivSignBg.setPadding(0)
        clearAnim()
    }

    private fun rotationAnim(){
        val rotateAnimation: Animation =AnimationUtils.loadAnimation(context, R.anim.sign_ratote_anim)
        binding.ivSignAnimBg.startAnimation(rotateAnimation)
    }

    private fun clearAnim(){
        binding.ivSignAnimBg.clearAnimation()
    }

    fun setSignDay(day: String){
        binding.ftvDesc.text = day
    }

    fun setReward(rewards: Rewards?, isRewardTag: Boolean){
        // The count is hidden when there is no reward description or isRewardTag is false.
        if(rewards?.getRewardDesc().isNullOrEmpty() || !isRewardTag){
            binding.ftvRewardDesc.gone()
        }

        binding.ftvRewardDesc.text = "x"+rewards?.getRewardDesc()
        // scaleX is reset to undo any RTL mirroring that an earlier prop picture applied.
        if(currentState == SIGNED){
            binding.qivSignReward.scaleX = 1f
            binding.qivSignReward.setImageResource(R.drawable.icon_sign_received)
        }else{
            rewards?.let {
                loadRewardPic(it)
            }
        }
    }

    fun setSignState(state: Int){
        currentState = state
        // A value outside the three constants matches no branch, so currentState changes but the
        // UI stays as it was.
        when(state){
            SIGNED -> signedInUI()

            SIGN_WAIT -> waitSignedInUI()

            SIGN_UNABLE -> unableSignInUI()
        }
    }

    //0=空1=领主币2=礼钻3=道具4=贵族5=礼物6=座驾7=清除8=机会9=勋章
    private fun loadRewardPic(item:Rewards){
        val ivReward = binding.qivSignReward
        // The mirroring is reset before every load, because type 3 may flip it to -1 and the view
        // can be given a new reward.
        ivReward.scaleX = 1f
        when(item.type){
            // Types 0 and 7 leave whatever image is already shown.
            0 -> {}
            1 -> ivReward.setImageResource(CommonR.drawable.icon_prize_coin)
            2 -> ivReward.setImageResource(CommonR.drawable.icon_prize_diamond)
            3 -> {
                //RTL下部分道具图片水平镜像
                ProHelper.getProp().getAsyncPropItem(item.objectId){ data ->
                    mLaunch(mMain) {
                        if(LanguageHelper.isRtl()){
                            if(data?.type2 == PropType.it2_1_joinRoom.type){
                                //自动进房特殊处理
                                binding.qivSignReward.scaleX = -1.0f
                            }else if(data?.type2 == PropType.it2_1_infoCard.type){
                                //资料卡特殊处理
                                ivReward.scaleX = -1f
                            }
                        }
                        ivReward.loadImage(data?.previewPic)
                    }
                }
            }
            4 -> {
                // objectId is converted to Int for the noble lookup; missing info passes null to
                // loadImage.
                val nobleInfo = GlobalConfig.instance.getNobleInfo(item.objectId.toInt())
                ivReward.loadImage(nobleInfo?.bigIcon)
            }
            5 -> {
                // The gift is read from the provider's gifts map keyed by objectId.
                val giftInfo = AroHelper.Mine.getGiftProvider().gifts[item.objectId]
                ivReward.loadImage(giftInfo?.staticSrc)
            }
            6 -> {
                // Types 6 and 9 both show the active image of the first level entry, but they use
                // different medal providers.
                ProHelper.getMedal().getAsyncMedalItem(item.objectId){data ->
                    mLaunch(mMain) {
                        val pic = data?.lvContent?.firstOrNull()?.imgActive
                        ivReward.loadImage(pic)
                    }
                }
            }
            7 -> {}
            8 -> ivReward.setImageResource(CommonR.drawable.icon_prize_crystal)

            9 -> {
                ProHelper.getHonorMedal().getAsyncMedalItem(item.objectId){data ->
                    mLaunch(mMain) {
                        val pic = data?.lvContent?.firstOrNull()?.imgActive
                        ivReward.loadImage(pic)
                    }
                }
            }
        }
    }


}
