/*
 * Downloads a vehicle animation file and plays it in the personal fragment's player once ready,
 * dismissing the progress dialog on success and failure alike.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.utils.mMain
import kotlinx.coroutines.launch

/**
 * 预览座驾
 */
internal fun loadVehiclePreview(
    data: BeanPropsReply,
    fragment: PersonalFragment,
) = with(fragment) {
    // Each callback launches on lifecycleScope with mMain before touching the dialog or views, so
    // nothing runs after the fragment is destroyed.
    AniPlayerUtils.downAniFileByUrl(data.id, data.resourceSrc, {
        lifecycleScope.launch(mMain) {
            ProgressDialog.getInstance().dismiss()
            // Plays only if currentPlayId still equals this item's id and the fragment is resumed;
            // otherwise the finished download just closes the dialog.
            if (currentPlayId == data.id && isResumed) {
                binding.avpPersonalVehicle.setUpWithPlay(data.id)
            }
        }
    }, {
        // The failure callback only dismisses the dialog.
        lifecycleScope.launch(mMain) {
            ProgressDialog.getInstance().dismiss()
        }
    })
}
