/*
 * Shows one image full screen and closes it when the user taps the image, taps the back button or
 * swipes down. While the user swipes, the black background fades. Callers pass the path, position
 * and whether deletion is allowed through go, and initUI reads them back from the intent. When the
 * user confirms deletion, an EventDeletePhoto with the path and position is posted on the live
 * event bus under "event_delete_photo" so a screen listening there can react, and then the
 * activity finishes.
 */
package com.obnetra.gochat.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.view.MNGestureView
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.EventDeletePhoto
import com.obnetra.gochat.module.mine.databinding.MineActivityPhotoDetailBinding
import com.obnetra.gochat.lib.common.R as cR

class PhotoDetailActivity : BaseActivity<MineActivityPhotoDetailBinding>() {
    companion object {
        /**
         * isDelete defaults to true, so callers must pass false to hide the delete button.
         */
        fun go(
            context: Context, imgPos: Int,
            imgPath: String, isDelete: Boolean = true,
        ) {
            val intent = Intent(context, PhotoDetailActivity::class.java)
            intent.putExtra(IMG_POS, imgPos)
            intent.putExtra(IMG_PATH, imgPath)
            intent.putExtra(IMG_DEL, isDelete)
            context.startActivity(intent)
        }

        const val IMG_POS = "img_pos"
        const val IMG_PATH = "img_path"
        const val IMG_DEL = "img_delete"
    }

    /**
     * These defaults stay in effect when the intent carries no path.
     */
    var imgPath: String? = ""
    var imgPos = 1
    private var isDelete = true

    var rlDelete: RelativeLayout? = null
    var viewBg: View? = null
    var ivPhoto: ImageView? = null
    var mnGestureView: MNGestureView? = null
    var tvBack: TextView? = null

    /**
     * requestWindowFeature only takes effect before content is set, so both window calls come
     * ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        // All three extras are read only when a path is present; without a path, imgPos keeps its
        // field value of 1 rather than the 0 fallback used below.
        if (intent.getStringExtra(IMG_PATH) != null) {
            imgPath = intent.getStringExtra(IMG_PATH)
            imgPos = intent.getIntExtra(IMG_POS, 0)
            isDelete = intent.getBooleanExtra(IMG_DEL, true)
        }

        rlDelete = findViewById(R.id.rl_delete)
        viewBg = findViewById(R.id.rl_black_bg)
        ivPhoto = findViewById(R.id.iv_photo)

        mnGestureView = findViewById(R.id.mnGestureView)
        mnGestureView?.setOnSwipeListener(object : MNGestureView.OnSwipeListener {
            override fun onSwiping(deltaY: Float) {
                // Background opacity falls linearly with drag distance and is clamped to 0.3..1:
                // deltaY 250 gives 0.5, deltaY 400 gives 0.2 and is raised to 0.3, and a negative
                // deltaY gives more than 1 and is capped at 1.
                var alpha = (1.0f - deltaY / 500)
                if (alpha < 0.3) alpha = 0.3f
                if (alpha > 1.0f) alpha = 1.0f
                viewBg?.alpha = alpha
            }

            override fun overSwipe() {
                viewBg?.alpha = 1f
            }

            override fun downSwipe() {
                onBackPressed()
            }

        })
        rlDelete = findViewById(R.id.rl_delete)
        // 不可删除时隐藏删除按钮
        rlDelete?.visibility = if (isDelete) View.VISIBLE else View.GONE
        rlDelete?.setOnDebouncedClickListener {
            ConfirmCancelDialog()
                .setTitle(string(cR.string.tv_warm_tip))
                .setContent(string(R.string.mine_photo_delete_tip))
                .setConfirm(string(cR.string.tv_queren))
                .setConfirmListener {
                    // When imgPath is null no event is posted, but the activity still finishes.
                    imgPath?.let { path ->
                        LiveEventBus.get()
                            .with("event_delete_photo")
                            .postValue(EventDeletePhoto(path, imgPos))
                    }
                    finish()
                }
                .show(this)
        }
        tvBack = findViewById(R.id.tv_photo_detail_back)
        tvBack?.setOnClickListener {
            finish()
        }
        ivPhoto?.setOnClickListener {
            finish()
        }
        // The bitmap is loaded into a custom target that sets it on ivPhoto itself, rather than
        // handing the view to Glide.
        GlideApp.with(this).asBitmap().load(imgPath)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    ivPhoto?.setImageBitmap(resource)
                }
            })
    }
}
