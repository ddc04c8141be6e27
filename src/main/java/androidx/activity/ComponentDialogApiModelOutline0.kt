/*
 * Gives static access to single Android platform operations: creating, casting, reading or
 * assigning platform objects and their fields, each in one call. The helpers keep no state and
 * need no call order; @JvmStatic lets Java code call them on the class without going through the
 * object's instance.
 */
package androidx.activity

import android.content.res.Configuration
import android.hardware.camera2.params.OutputConfiguration
import android.util.Size
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object ComponentDialogApiModelOutline0 {
    @JvmStatic
    public fun newOutputConfiguration(size: Size, klass: Class<*>): OutputConfiguration =
        OutputConfiguration(size, klass)

    /**
     * The cast targets a nullable type, so null returns null, but a non-null argument of another
     * type throws ClassCastException.
     */
    @JvmStatic
    public fun asWindowInsetsAnimationControlListener(
        listener: Any?
    ): WindowInsetsAnimationControlListener? =
        listener as WindowInsetsAnimationControlListener?

    @JvmStatic
    public fun asOnBackInvokedCallback(callback: Any?): OnBackInvokedCallback? =
        callback as OnBackInvokedCallback?

    @JvmStatic
    public fun getOnBackInvokedDispatcher(
        componentDialog: ComponentDialog
    ): OnBackInvokedDispatcher = componentDialog.onBackInvokedDispatcher

    @JvmStatic
    public fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Assigns the given value directly to the Configuration's colorMode field without checking
        // it.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    public fun setLayoutInDisplayCutoutMode(
        layoutParams: WindowManager.LayoutParams,
        mode: Int
    ) {
        // The mode stored here controls how the window is laid out around a display cutout.
        layoutParams.layoutInDisplayCutoutMode = mode
    }
}
