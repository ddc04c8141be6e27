package com.obnetra.lib.report

/**
 * 举报弹窗
 */
class BottomReportDialog
