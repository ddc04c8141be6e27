/*
 * Exports the guild member list for the month of a given timestamp to a spreadsheet file. The
 * public entry asks for storage read/write permission through the passed launcher. Only when all
 * permissions are granted does it show a progress dialog, fetch members on the IO dispatcher, then
 * switch to the main dispatcher to build column titles and rows and hand them to ExcelManager. The
 * context is expected to be a BaseFragment or BaseActivity. Request failure, export success and
 * export failure each end in showTips, which closes the shared ProgressDialog and toasts a
 * message.
 */
package com.valtador.union.utils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.R
import com.valtador.union.bean.BeanExcelItem
import com.valtador.union.bean.BeanGuildMemberItem
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.withContext

object GuildExportUtil {
    /**
     * 导出用户信息
     */
    fun exportMemberInfos(context: Any, time: Long, mPermissionLauncher: PermissionLauncher) {
        checkPermission(context, time, mPermissionLauncher)
    }

    private fun checkPermission(context: Any, time: Long, mPermissionLauncher: PermissionLauncher) {
        mPermissionLauncher.launch(appWriteReadPermission, object : PermissionLauncher.PermissionCallback {
            override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
                super.onNewCall(allowAllPermission, refusePermissions)
                if (allowAllPermission) {
                    startReqData(context, time)
                } else {
                    // Points the user to settings only when every permission in
                    // appWriteReadPermission was refused; a partial refusal ends silently with no
                    // dialog.
                    if (refusePermissions.containsAll(appWriteReadPermission.toList())) { //都拒绝过
                        if (context is BaseFragment<*>) {
                            context.showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_file))
                        } else {
                            (context as BaseActivity<*>).showPermissionDialog(string(com.obnetra.gochat.lib.common.R.string.common_go_set_file))
                        }
                    }
                }
            }
        })
    }

    /**
     * 开始请求数据
     */
    private fun startReqData(context: Any, time: Long) {
        // If context is neither type, the request still runs without a progress dialog.
        if (context is BaseFragment<*>) {
            ProgressDialog.getInstance().show(context.requireContext())
        } else if (context is BaseActivity<*>) {
            ProgressDialog.getInstance().show(context)
        }
        mLaunch {
            //在子线程中执行耗时的异步操作
            val result = withContext(MIO) {
                reqMemberInfos(time)
            }
            withContext(MMain) {
                //更新ui
                if (result.ok) {
                    // Null items are turned into an empty list further down, so the file is still
                    // written with only the title row.
                    exportExcelFile(result.data?.items, time)
                } else {
                    showTips(result.msg)
                }
            }
        }
    }

    /**
     * The request passes 0 and 1000 as its first two arguments, plus the date of time formatted
     * with DATE_FORMATE_yyyy_MM_dd.
     */
    private suspend fun reqMemberInfos(time: Long) = UnionSocketApi.requestGuildMemberExcelList(
        0,
        1000,
        TimeUtils.millis2String(time, MTimeUtils.DATE_FORMATE_yyyy_MM_dd)
    )

    private fun exportExcelFile(list: List<BeanGuildMemberItem>?, time: Long) {
        // This one flag picks the title array and decides whether the income and expend cells are
        // filled.
        val isCurMonth: Boolean = MTimeUtils.isCurrentMonth(time)
        ExcelManager.Builder()
            .sheetName(string(R.string.guild_member_list))
            .datetime(time)
            .colName(getColTitles(isCurMonth))
            .excelDatas(getExcelList(isCurMonth, list ?: emptyList()))
            .suss { path ->
                mLaunch(MMain) {
                    // The success message is formatted with the saved file path.
                    showTips(string(com.obnetra.gochat.lib.common.R.string.common_save_image, path))
                }
            }
            .fail { error ->
                mLaunch(MMain) {
                    showTips(error)
                }
            }
            .start()
        mLaunch(MIO) {
        }
    }

    private fun getColTitles(isCurMonth: Boolean): List<String> {
        // The two title arrays are read from resources, so their order must match the field order
        // of BeanExcelItem.
        return if (isCurMonth) StringUtils.getStringArray(R.array.guild_excel_title_month).toList() else StringUtils.getStringArray(
            R.array.guild_excel_title_history
        ).toList()
    }

    private fun getExcelList(isCurMonth: Boolean, list: List<BeanGuildMemberItem>): List<BeanExcelItem> {
        val newList = ArrayList<BeanExcelItem>(list.size)
        for (beanGuildMemberItem in list) {
            // Uses prettyAccount when it is non-empty, otherwise account, otherwise an empty
            // string.
            val usrID =if (beanGuildMemberItem.user?.prettyAccount.isNullOrEmpty()) beanGuildMemberItem.user?.account
                ?: "" else beanGuildMemberItem.user?.prettyAccount ?: ""
            val nickname: String = beanGuildMemberItem.user?.nickname ?: ""
            // For example, a micDay of 12 becomes "12days".
            val boDay = "${beanGuildMemberItem.micDay}days"
            val newTime = MTimeUtils.dateHourMin(beanGuildMemberItem.micTime)
            // In past months income and expend stay null, so those two cells carry no value.
            val income = if (isCurMonth) "${beanGuildMemberItem.gold}" else null
            val expend = if (isCurMonth) "${beanGuildMemberItem.point}" else null
            // For example, goldLevel 3 with gold 500 gives "lv3(500)".
            val income_level = "lv${beanGuildMemberItem.levelInfo?.goldLevel}(${beanGuildMemberItem.levelInfo?.gold})"
            val expend_level = "lv${beanGuildMemberItem.levelInfo?.pointLevel}(${beanGuildMemberItem.levelInfo?.point})"
            // A missing amount is written as "0" rather than left blank.
            val anchorIncome = "${beanGuildMemberItem.anchorIncome ?: "0"}"
            val agentIncome = "${beanGuildMemberItem.agentIncome ?: "0"}"
            newList.add(
                BeanExcelItem(
                    nickname,
                    usrID,
                    boDay,
                    newTime ?: "",
                    income,
                    expend,
                    income_level,
                    expend_level,
                    anchorIncome,
                    agentIncome
                )
            )
        }
        return newList.toList()
    }

    private fun showTips(msg: String) {
        // The dialog is dismissed before the toast so every result path clears the spinner.
        ProgressDialog.getInstance().dismiss()
        msg.toastShort()
    }
}
