/*
 * Receives log lines by level and also caught exceptions. Every method has an empty default body,
 * so implementers override only what they need.
 */
package com.tencent.mars.xlog

interface ILogListener {
    fun logD(tag: String, log: String){}
    fun logE(tag: String, log: String) {}
    fun logI(tag: String, log: String){}
    fun logV(tag: String, log: String) {}
    fun logWTF(tag: String, log: String){}
    fun logW(tag: String, log: String) {}
    fun postCatchedException(tag: String, thr: Throwable){}
}
