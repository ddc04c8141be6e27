/*
 * Exports a list of BeanExcelItem rows to an .xls file through a fluent Builder. Callers set any
 * of the optional values on Builder and then call its start(), which constructs an ExcelManager
 * from the builder's fields and runs the export straight away. The private start() fills in a
 * default path, file name and sheet name where they are missing, creates the target directory and
 * hands everything to ExcelUtil.transform2Excel, which reports the outcome through the success or
 * failure callback.
 */
package com.valtador.union.utils

import android.os.Environment
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.bean.BeanExcelItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor is private, so instances come only from Builder.start(), and each instance
 * performs one export.
 */
class ExcelManager private constructor(builder: Builder) {

    var path: String? = null
    var name: String? = null
    var sheetName: String? = null
    var date: Long? = null
    var colName: List<String>? = null
    var list: List<BeanExcelItem>? = null
    /**
     * Receives the written file path on success, while failBack receives a message string on
     * failure.
     */
    var sussBack: ((String) -> Unit)? = null
    var failBack: ((String) -> Unit)? = null

    init {
        this.path = builder.path
        this.name = builder.name
        this.sheetName = builder.sheetName
        this.date = builder.date
        this.colName = builder.colName
        this.list = builder.list
        this.sussBack = builder.sussBack
        this.failBack = builder.failBack
    }

    private fun start(){
        // A blank or missing path falls back to a folder under the public Documents directory. A
        // supplied path must end with a separator, because path and name are joined with no slash
        // between them.
        if (path.isNullOrEmpty()){
            path = getFilePathDir()
        }
        // The default name is the guild_member_list string, a hyphen, the server time as a
        // 14-digit stamp running from year down to second, and then .xls.
        if (name.isNullOrEmpty()){
            name = "${string(R.string.guild_member_list)}-${TimeUtils.millis2String(MTimeUtils.serverMillis, SimpleDateFormat("yyyyMMddHHmmss",
                Locale.ENGLISH))}.xls"
        }
        if (sheetName.isNullOrEmpty()){
            sheetName = string(R.string.guild_member_list)
        }
        // If the directory cannot be created, file creation in transform2Excel throws, and that
        // reaches the caller as a failure callback.
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // A missing date becomes an empty string in the time cell. sheetName is non-null here
        // because it was defaulted above, and null column or row lists become empty lists.
        ExcelUtil.transform2Excel("$path$name",date?.let {
            TimeUtils.millis2String(it, MTimeUtils.DATE_FORMATE_yyyy_MM)} ?: "",sheetName!!,
            colName?: listOf(),
            list?: listOf(),
            sussBack,
            failBack
        )
    }

    private fun getFilePathDir():String{
       return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath}/HlahGuild/"
    }

    class Builder{

        internal var path:String?=null
        internal var name:String?=null
        internal var sheetName:String? =null
        internal var date:Long?=null
        internal var colName:List<String>?=null
        internal var list:List<BeanExcelItem>?=null
        internal var sussBack: ((String) -> Unit)? = null
        internal var failBack: ((String) -> Unit)? = null

        fun path(path:String):Builder{
            this.path = path
            return this
        }

        fun name(name:String):Builder{
            this.name = name
            return this
        }

        fun sheetName(sheetName:String):Builder{
            this.sheetName = sheetName
            return this
        }

        fun datetime(time:Long):Builder{
            this.date = time
            return this
        }

        fun excelDatas(list:List<BeanExcelItem>):Builder{
            this.list = list
            return this
        }

        fun colName(colNames:List<String>):Builder{
            this.colName = colNames
            return this
        }

        fun suss(sussBack:((String) -> Unit)):Builder{
            this.sussBack = sussBack
            return this
        }

        fun fail(failBack:((String) -> Unit)):Builder{
            this.failBack = failBack
            return this
        }

        /**
         * This is the last call of the chain: it runs the whole export synchronously and returns
         * nothing, so the result arrives only through the callbacks.
         */
        fun start(){
            ExcelManager(this).start()
        }

    }

}
