/*
 * A callback pair, each method given the hosting activity and a media list; ImagePicker stores one
 * for back and cancel actions.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker

import androidx.appcompat.app.AppCompatActivity

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia

interface ImagePickerBackCallback {
    fun onBackClicked(context: AppCompatActivity, images: List<LocalMedia>)
    fun onCancelClicked(context: AppCompatActivity, images: List<LocalMedia>)
}
