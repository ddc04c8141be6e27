/*
 * Writes spreadsheet data to .xls files with the jxl library, using one set of cell formats shared
 * through the object's fields. transform2Excel and initExcel call format() first to rebuild those
 * formats. writeObjListToExcel does not call it and uses whatever formats an earlier call left
 * behind. transform2Excel creates a new file with a time row, a header row and data rows, while
 * writeObjListToExcel reopens an existing file and writes rows into its first sheet, and both lay
 * out data rows through writeCell.
 */
package com.valtador.union.utils

import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.bean.BeanExcelItem
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import jxl.Workbook
import jxl.WorkbookSettings
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook
import jxl.write.WriteException

object ExcelUtil{

    private const val UTF8_ENCODING = "UTF-8"
    /**
     * Only initExcel uses the 14 pair, for its title cell. The 10 pair styles header rows and the
     * 12 pair styles body cells.
     */
    private var arial14font: WritableFont? = null
    private var arial14format: WritableCellFormat? = null
    private var arial10font: WritableFont? = null
    private var arial10format: WritableCellFormat? = null
    private var arial12font: WritableFont? = null
    private var arial12format: WritableCellFormat? = null

    /**
     * 单元格的格式设置 字体大小 颜色 对齐方式、背景颜色等...
     */
    private fun format() {
        // Builds three styles: a bold 14-point light-blue centred title on yellow, a bold 10-point
        // centred header on grey, and a plain 10-point body. All three get thin borders. A
        // WriteException is only printed, and any field not yet assigned keeps its earlier value.
        try {
            arial14font = WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD).also {
                it.colour = Colour.LIGHT_BLUE
            }
            arial14format = WritableCellFormat(arial14font).also {
                it.alignment = Alignment.CENTRE
            }
            arial14format?.setBorder(Border.ALL, BorderLineStyle.THIN)
            arial14format?.setBackground(Colour.VERY_LIGHT_YELLOW)

            arial10font = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
            arial10format = WritableCellFormat(arial10font).also {
                it.alignment = Alignment.CENTRE
            }
            arial10format?.setBorder(Border.ALL, BorderLineStyle.THIN)
            arial10format?.setBackground(Colour.GRAY_25)

            arial12font = WritableFont(WritableFont.ARIAL, 10)
            arial12format = WritableCellFormat(arial12font)

            arial10format?.alignment = Alignment.CENTRE
            arial12format?.setBorder(Border.ALL, BorderLineStyle.THIN)
        } catch (e: WriteException) {
            e.printStackTrace()
        }

    }

    /**
     * Writes one sheet: row 0 holds the guild_time label and the date, row 1 the column names, and
     * the items fill the rows from 2 down. fail gets a message if the file already exists or if
     * anything throws.
     */
    fun transform2Excel(
        filePath: String,
        date:String,
        sheetName:String,
        colName: List<String>,
        excelList: List<BeanExcelItem>,
        suss: ((String) -> Unit)? =null,
        fail: ((String) -> Unit)? =null
        ) {
        format()
        var book: WritableWorkbook? = null
        try {
            val file = File(filePath)
            // An existing file is never overwritten. The early return still runs finally, where
            // book is still null.
            if(file.exists()){
                fail?.invoke(string(R.string.guild_export_existed))
                return
            }
            file.createNewFile()
            book = Workbook.createWorkbook(file)
            val sheet = book.createSheet(sheetName, 0)

            sheet.addCell(Label(0, 0, string(R.string.guild_time), arial12format))
            sheet.addCell(Label(1, 0, date, arial12format))
            sheet.setRowView(0, 340)

            colName.indices.forEach {
                sheet.addCell(Label(it, 1, colName[it], arial10format))
            }
            sheet.setRowView(1, 340)
            writeCell(sheet,excelList)
            book.write()
            suss?.invoke(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            fail?.invoke(string(R.string.guild_export_faile))
        } finally {
            try {
                book?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Item positionRow goes to sheet row positionRow + 2, and its excelElements fill the columns
     * from 0. The column width is length * 3 + 10, so a 6-character value gives 28. Each row sets
     * the width again, so the last row with a value in a column decides its width.
     */
    private fun writeCell(sheet:WritableSheet,excelList: List<BeanExcelItem>){
        excelList.indices.forEach { positionRow ->

            val eles: MutableList<String> = ArrayList()
            val obeanExcelItem = excelList[positionRow]
            eles.addAll(obeanExcelItem.excelElements)

            val size = eles.size
            for (i in 0 until size) {
                sheet.addCell(Label(i, positionRow + 2,eles[i], arial12format))
                val it = eles[i]
                sheet.setColumnView(i, it.length * 3 + 10)
            }
            sheet.setRowView(positionRow + 2, 350)
        }

    }

    /**
     * 初始化Excel
     */
    fun initExcel(filePath: String, sheetName: String, colName: List<String>) {
        format()
        var book: WritableWorkbook? = null
        try {
            val file = File(filePath)

            // An existing file is left untouched with no signal. Otherwise row 0 holds the file
            // path itself in the title style and row 1 the column names.
            if(file.exists()){
                return
            }

            file.createNewFile()

            book = Workbook.createWorkbook(file)
            val sheet = book.createSheet(sheetName, 0)
            sheet.addCell(Label(0, 0, filePath, arial14format))
            colName.indices.forEach {
                sheet.addCell(Label(it, 1, colName[it], arial10format))
            }
            sheet.setRowView(0, 340)

            book.write()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                book?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将一个集合导出到Excel
     */
    fun writeObjListToExcel(excelList: List<BeanExcelItem>, fileName: String) {
        // An empty list does nothing. Otherwise the file must already exist, because it is read
        // first, and a missing file ends in a printed exception.
        if (excelList.isNotEmpty()) {
            var book: WritableWorkbook? = null
            var inputStream: InputStream? = null
            try {
                val setEncode = WorkbookSettings()
                setEncode.encoding = UTF8_ENCODING
                inputStream = FileInputStream(File(fileName))
                val workbook = Workbook.getWorkbook(inputStream)
                // The writable copy targets the same File, so write() replaces its contents. The
                // rows go to sheet 0 from row 2 on, over any cells already there.
                book = Workbook.createWorkbook(File(fileName), workbook)

                val sheet = book.getSheet(0)
                writeCell(sheet,excelList)
                book!!.write()
                // Failures here are only printed, with no callback. book and the input stream are
                // closed in finally.
                workbook.close()
            } catch (ue: Exception) {
                ue.printStackTrace()
            } finally {
                if (book != null) {
                    try {
                        book!!.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream!!.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
            }
        }
    }
}
