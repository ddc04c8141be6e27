package com.obnetra.gochat.module.moments.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils

// 通用的dp2px扩展函数
fun Fragment.dp2px(px: Float): Int { return SizeUtils.dp2px(px) }
