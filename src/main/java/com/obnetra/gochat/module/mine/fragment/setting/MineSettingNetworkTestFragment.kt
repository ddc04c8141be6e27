/*
 * Runs a user-started network diagnosis and builds a text report from it. A tap first fetches a gs
 * netdiag endpoint, and then starts a TraceTask on the entered host whether or not that request
 * worked. When the trace finishes, the share address is checked, and then a dialog offers to
 * upload the report or copy it. The isPing flag is shared by test, ping, onFinish and onFailed so
 * only one trace runs at a time. Each piece of output is appended through refreshTextView, which
 * also normalizes digits.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.heiko.network.detection.task.TaskCallBack
import com.heiko.network.detection.task.TraceTask
import com.obnetra.gochat.lib.base.cons.DomainCons
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingNetworkTestBinding
import com.obnetra.gochat.module.mine.nettrace.NetworkListener
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import java.io.IOException

class MineSettingNetworkTestFragment : BaseFragment<FragmentMineSettingNetworkTestBinding>(), TaskCallBack {

    /**
     * SPUtils file name and key under which a gs base URL may be cached.
     */
    private val CACHE_DOMAIN = "ht_domain"
    private val CACHE_GS_URL = "gs_url"

    /**
     * Set true when ping starts a trace, and cleared only by onFinish or onFailed.
     */
    private var isPing: Boolean = false
    private var traceTask: TraceTask? = null

    override fun initUI() {
        // The edit field is pre-filled with only the host part of the current socket URL, so the
        // trace targets the same server without scheme, port or path.
        val socketUrl = SocketProxy.socketUrl
        val uri = Uri.parse(socketUrl)
        Mloger.d("当前socket 地址:$socketUrl  host  ${uri.host}   port: ${uri.port} ")
        val host = uri.host
        val port = uri.port
        Mloger.d("socketUrl:${uri}")
        binding.editPing.setText("$host")
        binding.btnPing.setOnDebouncedClickListener {
            test()
        }

        binding.btnCopy.setOnDebouncedClickListener {
            // Copies whatever report text has built up so far, even while a test is still running.
            ClipboardUtils.copyText(binding.tvPing.text.toString())
            Toast.makeText(requireActivity(), "Report text copied to clipboard", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Refuses to start while a trace is running or the input is blank. Otherwise it clears the old
     * report, and the netdiag request leads into ping on both its success and failure paths.
     */
    private fun test() {
        if (isPing) {
            Toast.makeText(
                requireActivity(),
                "Network testing, please try again later",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val net = binding.editPing.text.toString().trim()
        if (net.isEmpty()) {
            Toast.makeText(requireActivity(), "The input content cannot be empty", Toast.LENGTH_SHORT)
                .show()
            return
        }
        binding.tvPing.text = ""
        // Uses the cached gs URL if one exists, and falls back to the first configured gs address.
        var gsUrl = SPUtils.getInstance(CACHE_DOMAIN).getString(CACHE_GS_URL)
        if (gsUrl.isNullOrEmpty()) {
            gsUrl = DomainCons.getInstance().gsAddrArray.first()
        }
        get("$gsUrl/netdiag", object : Callback {
            override fun onFailure(call: Call, e: java.io.IOException) {
                // OkHttp delivers callbacks on a background thread, so the view updates and the
                // trace start are posted to the main handler.
                ThreadUtils.getMainHandler().post {
                    refreshTextView("gs/netdiag请求失败->gs地址:${gsUrl}\n")
                    ping(net)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val s = response.body?.string() ?: ""
                    ThreadUtils.getMainHandler().post {
                        refreshTextView("gs/netdiag请求成功->gs地址:${gsUrl}\n")
                        refreshTextView("$s\n")
                        ping(net)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A failure while reading the body goes to onFailure, so the failure line is
                    // still written and the trace still starts.
                    onFailure(call, e)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    fun ping(url: String) {
        // A second call while a trace is running does nothing.
        if (isPing) return
        isPing = true
        // The fragment itself is the callback, so trace output comes back through onUpdated,
        // onFinish and onFailed.
        traceTask = TraceTask(activity?.application, url, this@MineSettingNetworkTestFragment)
        traceTask?.appVersion = AppUtils.getAppVersionName()
        traceTask?.appName = AppUtils.getAppName()
        traceTask?.isAlwaysPing = true
        traceTask?.doTask()
    }

    /**
     *  检查shareAdd
     */
    fun checkSharAddr(){
        // Runs after the trace finishes. Success or failure, it writes a result line and then
        // shows the upload dialog.
        val shareAddr = DomainHelper.getInstance().h5Url
        get( shareAddr,object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.getMainHandler().post {
                    refreshTextView("shareAddr接口请求失败:${shareAddr}\n")
                    refreshTextView("${e.message}\n")
                    showUpLoadTestResult()
                }

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val s = response.body?.string() ?: ""
                    ThreadUtils.getMainHandler().post {
                        refreshTextView("shareAddr接口请求成功:${shareAddr}\n")
                        refreshTextView("$s\n")
                        showUpLoadTestResult()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    onFailure(call, e)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is dropped here. Later trace callbacks are ignored by the isDestoryed
        // checks.
        traceTask = null
    }

    fun refreshTextView(msg: String?) {
        // A null message appends nothing. Scrolling to the bottom keeps the newest line in view.
        binding.tvPing.append(convertArabicNumbersToRegular(msg ?: ""))
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Replaces Arabic-Indic digits with ASCII digits, so "١٢" becomes "12" and the copied or
     * uploaded report reads the same in every locale.
     */
    fun convertArabicNumbersToRegular(text: String): String {
        val arabicNumbers = arrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩') // 阿拉伯数字
        val regularNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9") // 普通数字

        var result = text
        for (i in arabicNumbers.indices) {
            result = result.replace(arabicNumbers[i].toString(), regularNumbers[i])
        }
        return result
    }

    override fun onUpdated(log: String?) {
        if (isDestoryed) {
            return
        }
        refreshTextView(log)
    }

    override fun onFinish(log: String?) {
        if (isDestoryed) {
            return
        }
        ThreadUtils.getMainHandler().post {
            // Clears the flag before chaining into the share-address check, so the copy and retry
            // flows are free again.
            isPing = false
            checkSharAddr()
        }

    }

    override fun onFailed(e: Exception?) {
        if (isDestoryed) {
            return
        }
        // A failed trace ends the run here, without the share-address check or the upload dialog.
        // Clearing isPing lets the user retry.
        refreshTextView("诊断失败:${e?.message}")
        isPing = false
    }

    private fun showUpLoadTestResult() {
        // On confirm, logged-in users upload the report, and everyone else gets it copied to the
        // clipboard. Tapping outside dismisses the dialog with neither.
        ConfirmDialog().setTitle("Upload test report")
            .setContent("Network test completed").setConfirm("Sure")
            .setConfirmListener {
                if (UserInfoUtils.getInstance().isLogin) {
                    uploadTestResult()
                } else {
                    ClipboardUtils.copyText(binding.tvPing.text.toString())
                    Toast.makeText(requireActivity(), "Report text copied to clipboard", Toast.LENGTH_SHORT)
                        .show()
                }
            }.setOutCancel(true)
            .show(childFragmentManager)
    }

    private fun uploadTestResult() {
        // The coroutine is tied to the view lifecycle, so leaving the screen cancels the file
        // write and upload.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(mIO) {
            // The local file has a fixed name and is overwritten each run. The remote name adds
            // the user id and a yyyyMMddHHmmss stamp, for example networkTestReport_42_ followed
            // by 14 digits and .txt.
            val path = PathUtils.getInternalAppFilesPath() + "/" + "networkTestReport.txt"
            val destFileName ="networkTestReport_${UserInfoUtils.getInstance().userId}_${TimeUtils.getSafeDateFormat("yyyyMMddHHmmss").let { TimeUtils.getNowString(it) }}.txt"
            FileUtils.createOrExistsFile(path)
            FileIOUtils.writeFileFromString(path, binding.tvPing.text.toString())
            Mloger.d("上传日志 文件路径: $path")
            UpLoadClient.with().asTransFile().path(path).name(destFileName).suss { res ->
                Mloger.d("上传成功:${res.url}")
                // Upload callbacks switch back to main. Success copies the returned URL, and
                // failure falls back to copying the report text.
                scope.launch(mMain) {
                    ClipboardUtils.copyText(res.url)
                    Toast.makeText(requireActivity(), "The test report was uploaded successfully and the address has been copied to the clipboard.", Toast.LENGTH_SHORT).show()
                }
            }.fail {
                scope.launch(mMain) {
                    ClipboardUtils.copyText(binding.tvPing.text.toString())
                    Toast.makeText(requireActivity(),"Upload failed, report text copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            }.start()
        }
    }

    private fun get(url: String, callback: Callback) {
        // Each call builds a new client with the NetworkListener event factory attached, then
        // enqueues the request asynchronously.
        val client = OkHttpClient.Builder().eventListenerFactory(NetworkListener.get()).build()
        val request = Request.Builder()
            .url(url)
            .build()
        client.newCall(request).enqueue(callback)
    }
}
