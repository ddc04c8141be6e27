/*
 * Extension helpers for Android views, covering visibility, debounced clicks, badges, pager
 * indicators, Lottie and PAG animations, permission prompts, input limits and Gson-based object
 * conversion. The ViewBinding visibility helpers act on the binding's root view through the View
 * helpers. The debounced-click helpers route taps either through an ActionDebouncer or
 * BaseQuickAdapterDebouncer2 made once per call, or through DebouncingUtils keyed by a tag. Every
 * permission prompt builds a ConfirmCancelDialog whose confirm button opens this app's system
 * details settings page. The conversion helpers serialize to JSON and parse the result back into
 * the target type.
 */
package com.obnetra.gochat.lib.common

import android.content.Context
import androidx.fragment.app.Fragment
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.textview.FontUtils
import com.obnetra.gochat.lib.common.textview.NoPaddingSpan
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.toastLong
import com.tencent.mars.xlog.Mloger
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.libpag.PAGFile
import org.libpag.PAGView

fun ViewPager2.desensitization(){
    // 反射RecyclerView对象，获取到ViewPager2中的mRecyclerView属性对象
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[this] as RecyclerView
        // mTouchSlop is the drag distance RecyclerView needs before it starts scrolling, so
        // raising it makes the pager harder to swipe by accident.
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        // Each call doubles the current value again, so 8 becomes 16 on the first call and 32 on a
        // second call. Any reflection failure lands in the catch, is only logged and leaves the
        // pager unchanged.
        touchSlopField[recyclerView] = touchSlop * 2
    } catch (e: Exception) {
        Mloger.e("ViewPager2.desensitization error:${e.message}");
    }
}

/**
 * Builds one SimplePagerTitleView per tag, and ViewPagerHelper forwards the pager's scroll events
 * to the indicator. The navigator is returned so the caller can adjust it further.
 */
fun ViewPager.bindIndicator(magicIndicator: MagicIndicator, tags: Array<String>):CommonNavigator {
    val commonNavigator = CommonNavigator(context)
    // adjustMode spreads the titles across the indicator's width instead of letting them scroll.
    commonNavigator.adjustMode = true
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tags.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(context)
            title.textSize = 14f
            title.text = tags[index]
            title.normalColor = ContextCompat.getColor(context, com.obnetra.lib_track.R.color.teal_200)
            title.selectedColor = ContextCompat.getColor(context, com.obnetra.lib_track.R.color.teal_700)
            // Each listener captures its own index, so tapping the third title jumps the pager to
            // page 2.
            title.setOnClickListener { currentItem = index }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context)
        }
    }
    magicIndicator.navigator = commonNavigator
    ViewPagerHelper.bind(magicIndicator, this)
    return commonNavigator
}
/**
 * Each call registers one more callback, which is never removed here. Calling it twice therefore
 * forwards every page event to the indicator twice.
 */
fun ViewPager2.bind(magicIndicator: MagicIndicator) {
    // 注册页面切换回调，同步给指示器
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}

/**ViewBinding**/
fun ViewBinding.isShown() = this.root.isShown
fun ViewBinding.gone() {
    this.root.gone()
}
/**
 * The nullable-receiver variants do nothing on a null binding, while gone, invisible and isShown
 * need a non-null one.
 */
fun ViewBinding?.visible() {
    this?.root?.visible()
}
fun ViewBinding?.visibleOrGone(visible: Boolean) {
    this?.root?.visibleOrGone(visible)
}
fun ViewBinding.invisible() {
    this.root.invisible()
}

/**View**/
fun View.gone() {
    this.visibility = View.GONE
}
fun View.isGone() = this.visibility == View.GONE

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * A null flag counts as false, so null hides the view with GONE.
 */
fun View?.visibleOrGone(visible: Boolean?) {
    this?.visibility = if (visible == true) View.VISIBLE else View.GONE
}

/**
 * Without these JvmNames, each plain function would compile to the same static Java signature as
 * the extension of the same name and the two would clash.
 */
@JvmName("visibleOrGoneOf")
fun visibleOrGone(view: View?, visible: Boolean?) = view.visibleOrGone(visible)

@JvmName("visibleOf")
fun visible(view: View?) = view.visible()

@JvmName("invisibleOf")
fun invisible(view: View?) {
    view?.invisible()
}

@JvmName("goneOf")
fun gone(view: View?) {
    view?.gone()
}

fun View?.visibleOrInvisible(visible: Boolean?) {
    this?.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * With no layout params yet, it starts from MATCH_PARENT width (-1) and WRAP_CONTENT height (-2),
 * then overrides the height. Reassigning layoutParams is what makes the view re-layout, and the
 * view is returned for chaining.
 */
fun View.height(height: Int): View {
    val lp: ViewGroup.LayoutParams = this.layoutParams ?: ViewGroup.LayoutParams(-1, -2)
    lp.height = height
    this.layoutParams = lp
    return this
}



fun View.setOnDebouncedClickListener(
    intervalTime: Long? = 1000,
    click: () -> Unit
){
    // One debouncer is created per call and captured by the listener, so every tap on this view
    // passes through that same instance.
    val debouncer = ActionDebouncer(click, intervalTime)
    this.setOnClickListener {
        debouncer.notifyAction()
    }
}

fun View.setOnDebouncedClickListener(
    tag:String, intervalTime: Long =1000,
    action: () -> Unit
){
    this.setOnClickListener {
        // Views that share a tag also share one debounce window, so a tap on one can block the
        // others.
        if (!DebouncingUtils.isValid(tag, intervalTime)) return@setOnClickListener
        action.invoke()
    }
}

/**
 * Every view in the list feeds the same ActionDebouncer instance, so its timing state is shared
 * across all of them.
 */
fun List<View>.setOnDebouncedClickListener(
    intervalTime: Long? = 1000,
    action: () -> Unit
){
    val debouncer = ActionDebouncer(action, intervalTime)
    this.forEach {
        it.setOnClickListener {
            debouncer.notifyAction()
        }
    }
}

/**
 * The interval defaults to null here and is handed to ActionDebouncer unchanged.
 */
fun createActionDebouncer(intervalTime: Long? = null, action:  () -> Unit)= ActionDebouncer(action, intervalTime)

fun BaseQuickAdapter<*, *>.setOnDebouncedItemChildClickListener(
    intervalTime: Long? = null,
    action3: (BaseQuickAdapter<*, *>?, View?, Int) -> Unit
) {
    // Each call builds a new debouncer that wraps the three-argument callback and replaces any
    // earlier item-child listener.
    val debouncer = BaseQuickAdapterDebouncer2(action3, intervalTime)
    this.setOnItemChildClickListener { adapter, view, i ->
        debouncer.notifyAction(adapter, view, i)
    }
}

fun BaseQuickAdapter<*, *>.setOnDebouncedItemClickListener(
    intervalTime: Long? = null,
    action3: (BaseQuickAdapter<*, *>?, View?, Int) -> Unit
) {
    val debouncer = BaseQuickAdapterDebouncer2(action3, intervalTime)
    this.setOnItemClickListener { adapter, view, i ->
        debouncer.notifyAction(adapter, view, i)
    }
}

/**
 * Clearing the listener removes any click listener, not only a debounced one.
 */
fun View.removeOnDebouncedClickListener() {
    this.setOnClickListener(null)
}

/**
 * A count of 5 shows "5", and 150 shows "99+", or "99" when plusSignRequired is false. Zero or a
 * negative count hides the view.
 */
fun TextView.setBadge(badge: Int, plusSignRequired: Boolean = true) {
    when {
        badge <= 0 -> this.gone()
        badge in 1..99 -> {
            this.visible()
            this.text = badge.toString()
        }

        badge > 99 -> {
            this.visible()
            this.text = if (plusSignRequired) "99+" else "99"
        }
    }
}
/**
 * There is no cap here, so 5 shows "+5" and 150 shows "+150", while zero or below hides the view.
 */
fun TextView.setBadgePrefix(badge: Int) {
    when {
        badge <= 0 -> this.gone()
        badge in 1..99 -> {
            this.visible()
            this.text = "+$badge"
        }

        badge > 99 -> {
            this.visible()
            this.text = "+$badge"
        }
    }
}


/**
 * The reified O lets the TypeToken keep the full generic type, such as a List of a data class.
 * Properties are matched by their JSON names, and any that have no counterpart in O are dropped.
 */
inline fun <I, reified O> I.convert():O{
    return GsonUtils.fromJson(GsonUtils.toJson(this), object : TypeToken<O>() {}.type)
}

/**
 * 打开设置权限页面
 */
/**
 * The same prompt as BaseActivity.showPermissionDialog, for callers that pass the host themselves.
 */
fun showPermissionDialog(context: Context, str: String, cancle: (() -> Unit)? = null) {
    // The dialog is shown on the given context, and confirming opens the settings page of that
    // context's package.
    ConfirmCancelDialog()
        .setTitle(StringUtils.getString(R.string.common_permission_tips))
        .setContent(str)
        .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
        .setCancelListener {
            cancle?.invoke()
        }
        .setConfirmListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
        .show(context)
}

/** The same prompt, shown from a fragment's host. */
fun showPermissionDialog(fragment: Fragment, str: String, cancle: (() -> Unit)? = null) =
    showPermissionDialog(fragment.requireContext(), str, cancle)

/**
 * This is the same prompt with the activity itself as host. Cancel runs the optional callback.
 */
fun BaseActivity<*>.showPermissionDialog(str: String, cancle:(()->Unit)?=null) {
    ConfirmCancelDialog()
        .setTitle(StringUtils.getString(R.string.common_permission_tips))
        .setContent(str)
        .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
        .setCancelListener {
            cancle?.invoke()
        }
        .setConfirmListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        .show(this)
}

/**
 * 打开设置权限页面
 */
fun BaseFragment<*>.showPermissionDialog(str: String) {
    // This variant takes no cancel callback. requireActivity throws if the fragment is not
    // attached when the dialog is built or confirmed.
    ConfirmCancelDialog()
        .setTitle(StringUtils.getString(R.string.common_permission_tips))
        .setContent(str)
        .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
        .setConfirmListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this.requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        .show(this.requireActivity())
}

/**
 * The caller supplies all four texts. No cancel listener is set, so cancelling only closes the
 * dialog.
 */
fun BaseActivity<*>.showPermissionDialog(title: String,content: String,cancel: String, confirm:String) {
    ConfirmCancelDialog()
        .setTitle(title)
        .setContent(content)
        .setConfirm(confirm)
        .setCancel(cancel)
        .setConfirmListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        .show(this)
}

fun BaseFragment<*>.showPermissionDialog(title: String,content: String,cancel: String, confirm:String) {
    ConfirmCancelDialog()
        .setTitle(title)
        .setContent(content)
        .setConfirm(confirm)
        .setCancel(cancel)
        .setConfirmListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this.requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        .show(this.requireActivity())
}

/**
 * lottie动画替换图片
 * Pair<String,Drawable> first:图片名，second:替换图片
 */
fun LottieAnimationView.replaceImage(vararg pair:Pair<String,Drawable?> ){
    // The delegate is asked once per image asset. A pair whose name equals the asset id supplies a
    // drawable, which is rasterized at the asset's declared width and height.
    this.setImageAssetDelegate { asset ->
        val itemDrawable = pair.find { it.first == asset!!.id }
        // 处理本地内置图片
        val bitmap = itemDrawable?.second?.toBitmap(asset!!.width, asset.height)
        if (bitmap != null) bitmap else {
            val fileName = asset!!.fileName
            val opts = BitmapFactory.Options()
            // With inScaled on and inDensity 160, the decoded bitmap is scaled from a 160 dpi
            // baseline to the screen density.
            opts.inScaled = true
            opts.inDensity = 160
            // Only inline data URIs are handled here: the name must start with "data:" and contain
            // "base64," after the first character.
            if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                // 将Base64据解码
                try {
                    // Everything after the first comma is decoded. For
                    // "data:image/png;base64,AAAA", that is the part after the comma.
                    val bytes: ByteArray? = Base64.decode(
                        fileName.substring(fileName.indexOf(',') + 1),
                        Base64.DEFAULT
                    )
                    return@setImageAssetDelegate bytes?.let {
                        BitmapFactory.decodeByteArray(
                            it, 0, it.size, opts
                        )

                    }
                } catch (e: IllegalArgumentException) {
                    // Malformed Base64 gives a null image rather than an exception.
                    return@setImageAssetDelegate null
                }
            } else {
                // Asset names that are neither matched by a pair nor an inline data URI produce no
                // bitmap from this delegate.
                return@setImageAssetDelegate null
            }
        }
    }
}
/**
 * lottie动画替换文字
 * Pair<String,String> first:图层名，second:文案
 */
fun LottieAnimationView.replaceText(vararg pair:Pair<String,String>){
    //Add a delegate that lets you modify text at runtime.
    this.setTextDelegate(object :TextDelegate(this){
        // The first pair whose name matches the layer wins, and any later duplicates are ignored.
        // Unmatched layers keep their original text.
        override fun getText(layerName: String, input: String): String {
            // Replace text
            val item = pair.find { it.first == layerName }
            Mloger.D("=====$layerName    $input")
            if (item!=null){
                Mloger.D("=====$layerName    ${item.second}")
                return super.getText(layerName, item.second) ?: return super.getText(layerName, input)
            }
            return super.getText(layerName, input)
        }
    })
    //Add a delegate that lets you load fonts
    this.setFontAssetDelegate(object :FontAssetDelegate(){
        override fun fetchFont(fontFamily: String?): Typeface {
            // A family named "Roboto" is looked up as "fonts/Roboto.ttf" through FontUtils.
            return FontUtils.getFontTypefaceByName("fonts/$fontFamily.ttf")
        }
        override fun getFontPath(fontFamily: String): String {
            return super.getFontPath(fontFamily)
        }
    })
}

/**
 * PAGView 加载assets中的动画
 */
fun PAGView.loadAssets(name:String,repeatCount: Int = 0){
    // The file is loaded from the context's assets folder and playback starts immediately, with
    // repeatCount passed through unchanged.
    this.setComposition(PAGFile.Load(context.assets, name))
    this.setRepeatCount(repeatCount)
    this.play()
}

/**
 * 在当前ViewGroup中添加PAGView并播放assets中的动画
 */
fun ViewGroup.loadPagByAssets(assets:String,width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, repeatCount: Int = 0){
    // A new PAGView is appended on every call, so repeated calls stack animations in this group.
    // addView adapts the plain LayoutParams to the parent's type.
    val pagView = PAGView(this.context)
    pagView.layoutParams = ViewGroup.LayoutParams(width, height)
    this.addView(pagView)
    pagView.setComposition(PAGFile.Load(this.context.assets,assets))
    pagView.setRepeatCount(repeatCount)
    pagView.play()
}

fun ViewGroup.loadPag(pagFile:PAGFile,width: Int, height: Int , repeatCount: Int ){
    val pagView = PAGView(this.context)
    pagView.layoutParams = ViewGroup.LayoutParams(width, height)
    this.addView(pagView)
    pagView.setComposition(pagFile)
    pagView.setRepeatCount(repeatCount)
    pagView.play()
}

/**
 * Length is counted in code points, so a character outside the Basic Multilingual Plane (such as
 * most emoji) counts as one. Each call adds another watcher.
 */
fun EditText.setMaxLength(length: Int, toast: String? = null) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // With length 5 and six code points typed, the text is cut after the fifth code point.
            if (s.toString().codePointCount(0, s.length) > length) {
                toast?.toastLong()
                // setText fires this watcher again, but the second pass is within the limit, so it
                // does not loop.
                setText(s.subSequence(0, s.toString().offsetByCodePoints(0, length)))
                // The cursor moves to the end because setText would otherwise reset the selection.
                Selection.setSelection(text as Spannable, text.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    })
}


fun TextView.setTextNoPadding(text: CharSequence?) {
    // Null leaves the current text untouched.
    text?:return
    // NoPaddingSpan covers the whole text, and create() applies the built text to this view.
    SpanUtils.with(this).append(text).setSpans(NoPaddingSpan(this)).create()
}
fun TextView.setTextRltDirStyle(isOb:Boolean = false){
    // This only ever switches to right-to-left styling and never resets to left-to-right, so a
    // reused view keeps its previous right-to-left settings.
    if (isOb|| LanguageHelper.isRtl()) {
        textDirection = View.TEXT_DIRECTION_ANY_RTL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}

fun<T : Any?> T.serializeToMap(): Map<String, Any?>? {
    // Because the values are typed Any, Gson reads JSON numbers as Double, so a property holding 3
    // comes back as 3.0.
    return GsonUtils.fromJson(GsonUtils.toJson(this), object : TypeToken<Map<String, Any?>>() {}.type)
}

inline fun <reified T : Any> Map<String, Any?>.toDataClass(): T {
    // Gson fills fields reflectively, so a key missing from the map leaves that field at Gson's
    // default, which can be null even for a non-null Kotlin property.
    return GsonUtils.fromJson(GsonUtils.toJson(this), object : TypeToken<T?>() {}.type)
}
