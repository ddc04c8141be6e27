/*
 * Creates a preview view for a resource type. The nested Builder collects a context, an MOResType
 * and an optional BeanPreview, and build() fixes them into a PreviewViewBuilder.
 * generationPreview() then creates the matching AbsPreview subclass and passes it the data. The
 * outer constructor is private, so instances come only from Builder.
 */
package com.valtador.props.utils.preview

import android.content.Context
import com.valtador.props.bean.BeanPreview
import com.valtador.props.bean.MOResType
import com.valtador.props.widget.preview.AbsPreview
import com.valtador.props.widget.preview.ImagePreviewView
import com.valtador.props.widget.preview.LottiePreviewView
import com.valtador.props.widget.preview.PagPreviewView
import com.valtador.props.widget.preview.SvgaPreviewView
import com.valtador.props.widget.preview.VapPreviewView

class PreviewViewBuilder private constructor(private val context: Context, private val type:MOResType, private val info: BeanPreview? = null) {

    /**
     * Each call creates a new view. GIF and IMG share ImagePreviewView, and any other type,
     * including the default TYPE_UNKNOWN, gives null. setData receives null when setInfo was never
     * called.
     */
    fun generationPreview() :AbsPreview? {

        return when (type) {
            MOResType.TYPE_GIF,MOResType.TYPE_IMG->{
                ImagePreviewView(context).apply {
                    setData(info)
                }
            }
            MOResType.TYPE_SVGA->{
                SvgaPreviewView(context).apply {
                    setData(info)
                }
            }
            MOResType.TYPE_PAG->{
                PagPreviewView(context).apply {
                    setData(info)
                }
            }
            MOResType.TYPE_VAP->{
                VapPreviewView(context).apply {
                    setData(info)
                }
            }
            MOResType.TYPE_JSON-> {
                LottiePreviewView(context).apply {
                    setData(info)
                }
            }
            else->{
                null
            }
        }
    }

    class Builder(private val context: Context){

        private var info: BeanPreview? = null

        /**
         * Building without setType keeps TYPE_UNKNOWN, so generationPreview returns null.
         */
        private var type: MOResType = MOResType.TYPE_UNKNOWN


        fun setType(type: MOResType) :Builder{
            this.type = type
            return  this
        }

        fun setInfo(info: BeanPreview) : Builder{
            this.info = info
            return this
        }

        /**
         * Setters may come in any order; each build call captures the values current at that
         * moment.
         */
        fun build() :PreviewViewBuilder{
            return PreviewViewBuilder(context,type,info)
        }
    }



}
