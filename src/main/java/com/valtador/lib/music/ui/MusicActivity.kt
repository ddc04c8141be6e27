/*
 * Hosts the music navigation graph and picks its first screen from a Boolean extra: the add-music
 * page when true, the music list otherwise. The companion go() launches it, and for the add page
 * it starts the activity from inside the callback passed to MusicHelper.addMusicPermission instead
 * of directly.
 */
package com.valtador.lib.music.ui

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraType
import com.valtador.lib.music.R
import com.valtador.lib.music.databinding.ActivityMusicBinding
import com.valtador.lib.music.utils.MusicHelper
import org.jetbrains.anko.startActivity

/**
 * desc   : 背景音乐页面
 */
class MusicActivity : BaseActivity<ActivityMusicBinding>() {

    /**
     * The graph is inflated and given its start destination before being assigned to the
     * NavController, because assigning a graph navigates to its start destination at once.
     */
    override fun initUI() {
        //接收参数，是否直接进入添加音乐页面
        val fromMainRecord = intent.getExtraType<Boolean>() ?: false
        val nacHostFragment =
            supportFragmentManager.findFragmentById(R.id.music_nav_container) as NavHostFragment
        val inflater = nacHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_music)
        //动态设置起始页面
        graph.setStartDestination(
            if (fromMainRecord) R.id.addMusicFragment else R.id.musicListFragment)
        nacHostFragment.navController.graph = graph
    }

    companion object {

        /**
         * Both branches store the flag under the key "extraType"; only the true case goes through
         * MusicHelper first.
         */
        fun go(context: Context, isAddMusic: Boolean = false) {
            if (isAddMusic) {
                MusicHelper.addMusicPermission(context) {
                    context.startActivity<MusicActivity>("extraType" to isAddMusic)
                }
            } else {
                context.startActivity<MusicActivity>("extraType" to isAddMusic)
            }
        }
    }
}
