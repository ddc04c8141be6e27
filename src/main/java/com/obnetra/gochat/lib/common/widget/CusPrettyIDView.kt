/*
 * Wraps a pretty-ID text view and decides whether to show an animated SVGA decoration beside it.
 * Each content setter forwards to the text view, then checkPrettySvga either hides the decoration
 * or calls loadSvgaAnim. loadSvgaAnim sizes the image from the view's height after a short delay
 * and loads the asset. The isRoom flag set by setPrettyType stops that check entirely, so it must
 * be set before content for it to take effect. Attaching to a window restarts a visible animation.
 */
package com.obnetra.gochat.lib.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewPrettyIdViewBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.textview.CusPrettyIdTextView
import com.obnetra.gochat.lib.imgload.glide.loadSVGAFromAssets
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import java.util.regex.Pattern

class CusPrettyIDView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPrettyIdViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pretty_id_view,this)
        binding = ViewPrettyIdViewBinding.bind(this)
    }

    fun setUserInfo(user: BeanUserInfo,normalSize : Int = 10){
        binding.tvText.setUserInfo(user,normalSize)
        checkPrettySvga(user.prettyAccount)
    }

    /**
     * Family content does not re-check the decoration, so it keeps whatever visibility the
     * previous call left.
     */
    fun setFamilyInfo(family: BeanFamily,normalSize : Int = 10){
        binding.tvText.setFamilyInfo(family,normalSize)
    }

    fun setPrettyContent(account:String?,prettyAccount:String?,normalSize:Int = 10){
        binding.tvText.setPrettyContent(account,prettyAccount,normalSize)
        checkPrettySvga(prettyAccount)
    }

    fun setPrettyIDText(value:String,size: Int = 12){
        binding.tvText.setPrettyIDText(value,size)
        checkPrettySvga(value)
    }

    val textView: CusPrettyIdTextView get() {
        return binding.tvText
    }

    fun setNormalIDText(value: String, size: Int = 10) {
        binding.tvText.setNormalIDText(value,size)
        checkPrettySvga(null)
    }

    private var isRoom = false
    fun setPrettyType(isRoom: Boolean) {
        binding.tvText.setPrettyType(isRoom)
        this.isRoom = isRoom
    }

    private var isOther = false
    fun setPrettyOtherRoomType(other: Boolean) {
        binding.tvText.setPrettyOtherRoomType(other)
        isOther = other
    }

    /** prettyOtherRoomType: reads isOther, writes through setPrettyOtherRoomType. */
    var prettyOtherRoomType: Boolean
        @JvmName("isPrettyOtherRoomType") get() = isOther
        @JvmName("prettyOtherRoomType") set(value) = setPrettyOtherRoomType(value)

    /**
     * Examples: null or empty hides it; the all-digit "88" shows it; the all-digit "123" hides it;
     * any value with a non-digit, such as "a12", shows it. In room mode nothing changes.
     */
    private fun checkPrettySvga(prettyAccount: String?){

        if (isRoom){
            return
        }
        if (prettyAccount.isNullOrEmpty()){
            binding.cvSvgaAnim.gone()
            return
        }

        if (isNum(prettyAccount)){
            //纯数字2位靓号
            if (prettyAccount.length <= 2) {
                loadSvgaAnim()
            }else{
                binding.cvSvgaAnim.gone()
            }
        }else{
            // 字符靓号
            loadSvgaAnim()
        }
    }

    private fun loadSvgaAnim(){
        binding.cvSvgaAnim.visible()

        // An animation that is already running is left alone, so repeated setter calls do not
        // reload it.
        if (binding.ivSvga.isAnimating) return

        binding.ivSvga.scaleX = if (LanguageHelper.isRtl()) -1f else 1f

        // runCatching only covers posting the runnable; anything thrown inside it later, when it
        // runs, is not caught here.
        runCatching {
            // The 50 ms delay lets layout assign a height; a destroyed activity or a zero height
            // skips the load while the container stays visible.
            binding.ivSvga.postDelayed({
                if (context is Activity && ((context as Activity).isDestroyed))  return@postDelayed
                if (height <= 0) return@postDelayed

                val params = binding.ivSvga.layoutParams as FrameLayout.LayoutParams
                // Width follows height by the ratio of ppx(574) to ppx(60); multiplying first
                // keeps the integer division from truncating early.
                params.width = height  * ppx(574) / ppx(60)
                binding.ivSvga.layoutParams = params

                binding.ivSvga.loadSVGAFromAssets("pretty_id_2.svga")
            },50)
        }.onFailure {
            Mloger.d("load svga failed ${it.message}")
        }
    }

    fun isNum(str: String): Boolean {
        // matches() needs the whole string to be digits, at least one, so an empty string returns
        // false.
        return Pattern.compile("^[0-9]\\d*").matcher(str).matches()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshSvgaAnim()
    }

    fun refreshSvgaAnim(){
        // Checks the image's own visibility, not the container's, before restarting.
        if (binding.ivSvga.visibility == View.VISIBLE){
            Mloger.D("click refresh svga anim")
            binding.ivSvga.startAnimation()
        }

    }
}
