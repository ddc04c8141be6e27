/*
 * Shows two tappable titles and highlights one of them. The selected slot's icon is shown and its
 * title turns yellow, while the other slot's icon is hidden and its title turns blue. The view
 * starts on slot 0 in init. Each debounced tap restyles through setSelectedPos first and then
 * reports the index to the optional listener, so a direct setSelectedPos call triggers no
 * callback.
 */
package com.valtador.game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.color
import com.valtador.lib.games.databinding.ViewPkRankTitleIndicatorBinding

/**
 * 排行榜Indicator
 */
class PkRankTitleIndicatorView(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewPkRankTitleIndicatorBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * Receives 0 after a tap on fl1 or 1 after a tap on fl2.
     */
    interface OnTitleSelectedListener {

        fun onSelectedPos(pos: Int)
    }

    private var listener: OnTitleSelectedListener? = null

    init {
        setSelectedPos(0)

        binding.fl1.setOnDebouncedClickListener {
            setSelectedPos(0)
            listener?.onSelectedPos(0)
        }

        binding.fl2.setOnDebouncedClickListener {
            setSelectedPos(1)
            listener?.onSelectedPos(1)
        }
    }

    /**
     * Any value other than 0 or 1 leaves the styling unchanged.
     */
    fun setSelectedPos(pos: Int) {
        if (pos == 0) {
            binding.ivIcon1.visible()
            binding.tvTitle1.setTextColor(color(R.color.yellow_FFD74B))

            binding.ivIcon2.gone()
            binding.tvTitle2.setTextColor(color(R.color.blue_6D95D0))
        } else if (pos == 1) {
            binding.ivIcon2.visible()
            binding.tvTitle2.setTextColor(color(R.color.yellow_FFD74B))

            binding.ivIcon1.gone()
            binding.tvTitle1.setTextColor(color(R.color.blue_6D95D0))
        }
    }

    fun setOnTitleSelectedListener(l: OnTitleSelectedListener) {
        listener = l
    }
}
