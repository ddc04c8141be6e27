/*
 * Supplies thumbnail items for a video's frame strip, one per unit of frame time, with all lengths
 * and sizes read from the IVideoBottomBar host. The item count is the video length divided by the
 * unit time, rounded up. Each item's width follows the bar's pixels-per-time scale, and when the
 * length does not divide evenly the last item takes only the leftover width. Binding loads through
 * Glide the frame at startFrameTime plus position times unit time scaled by mVideoSpeed.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.tool.R

class VideoSectionBottomFrameAdapter(
        private val mVideoPath: String,
        private val mIVideoSectionShowFrameRecyclerBar: VideoSectionShowFrameRecyclerBar.IVideoBottomBar,
        private val mVideoSpeed: Float
) : RecyclerView.Adapter<VideoSectionBottomFrameAdapter.FrameHolder>() {

    companion object {
        private const val TAG = "VideoSectionBottomFrameAdapter"
        private const val TYPE_FIRST = 1
        private const val TYPE_LAST = 2
        private const val TYPE_NORMAL = 3
    }

    /**
     * Ceiling division: 10500 ms with 1000 ms units gives 11 items and 10000 ms gives 10; a zero
     * or negative length or unit gives an empty list.
     */
    private fun getTotalItemCount(): Int {
        val videoTimeLen = mIVideoSectionShowFrameRecyclerBar.videoTimeLen
        val unitFrameTime = mIVideoSectionShowFrameRecyclerBar.getUnitFrameTime()
        return if (unitFrameTime > 0 && videoTimeLen > 0) {
            if (videoTimeLen % unitFrameTime == 0L)
                (videoTimeLen / unitFrameTime).toInt()
            else
                ((videoTimeLen / unitFrameTime).toInt() + 1)
        } else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_crop_section_videotool, parent, false)
        val layoutParams = view.layoutParams
        layoutParams.width = getFrameWidth(viewType)
        view.layoutParams = layoutParams
        return FrameHolder(view)
    }

    override fun getItemCount(): Int {
        return getTotalItemCount()
    }

    override fun onBindViewHolder(holder: FrameHolder, position: Int) {
        // Frame time in milliseconds; Glide's frame option takes microseconds, hence the factor of
        // 1000. With start 0, unit 1000, speed 1.0, position 3 gives 3000 ms.
        val vtl = mIVideoSectionShowFrameRecyclerBar.startFrameTime + (position.toFloat() * mIVideoSectionShowFrameRecyclerBar.getUnitFrameTime() * mVideoSpeed).toLong()
        GlideApp.with(holder.itemView.context)
                .setDefaultRequestOptions(RequestOptions().frame(vtl * 1000).centerCrop())
                .asBitmap()
                .load(mVideoPath)
                .into(holder.imageView)

    }

    /**
     * First and last get their own view types because getFrameWidth sizes them differently and
     * widths are fixed when the holder is created; a single item is TYPE_FIRST.
     */
    override fun getItemViewType(position: Int): Int {
        val ic = itemCount
        return when (position) {
            0 -> TYPE_FIRST
            ic - 1 -> TYPE_LAST
            else -> TYPE_NORMAL
        }
    }


    /**
     * defaultWidth is the width of the whole video at the bar's scale. Bar 600 px for 30000 ms,
     * unit 3000 ms, video 10000 ms: defaultWidth 200, 4 items, remainder 1000, normal items 60 px
     * and the last 200 - 60*3 = 20 px. When the length divides evenly, every item is defaultWidth
     * / tc.
     */
    private fun getFrameWidth(viewType: Int): Int {
        val barTimeWidth = mIVideoSectionShowFrameRecyclerBar.getBarTimeWidth() // 获取bar条视图宽度
        val maxBarTime = mIVideoSectionShowFrameRecyclerBar.barTimeLen // 获取bar条时间长度
        val unitFrameTime = mIVideoSectionShowFrameRecyclerBar.getUnitFrameTime() // 获取单帧时间
        val videoTimeLen = mIVideoSectionShowFrameRecyclerBar.videoTimeLen // 视频时间长度

        val defaultWidth = (barTimeWidth * videoTimeLen / maxBarTime).toInt() // 视频时间长度的所占进度条的宽度
        val tc = itemCount // 总滚动item个数
        val ot = videoTimeLen % unitFrameTime
        val btwt = if (ot == 0L) {
            defaultWidth / tc
        } else {
            (barTimeWidth * unitFrameTime / maxBarTime).toInt() // 普通item宽度
        }
        return when (viewType) {
            TYPE_FIRST -> {
                // A video no longer than one unit becomes one item spanning its full width.
                if (tc == 1 && videoTimeLen <= unitFrameTime)
                    defaultWidth
                else
                    btwt
            }
            TYPE_LAST -> {
                if (ot == 0L)
                    btwt
                else
                    defaultWidth - btwt * (tc - 1)
            }
            else -> {
                btwt
            }
        }
    }


    class FrameHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        // 视频封面
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.videotool_video_crop_section_iv)
    }
}
