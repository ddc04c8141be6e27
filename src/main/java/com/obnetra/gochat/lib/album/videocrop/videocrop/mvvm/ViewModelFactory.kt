package com.obnetra.gochat.lib.album.videocrop.videocrop.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the video crop view models: an AndroidViewModel gets the application, any other view
 * model its no-argument constructor.
 */
class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            modelClass.getConstructor(Application::class.java).newInstance(application)
        } else {
            modelClass.getConstructor().newInstance()
        }
    }
}
