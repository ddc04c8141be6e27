/*
 * Holds a lazily created, synchronized PreviewManager singleton and nothing else.
 */
package com.valtador.props.utils.preview

class PreviewManager {


    companion object{
        @JvmStatic
        val instance: PreviewManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PreviewManager() }
    }


}
