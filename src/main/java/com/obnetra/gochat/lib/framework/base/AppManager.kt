package com.obnetra.gochat.lib.framework.base

import android.app.Activity
import android.content.Context
import java.util.Stack

/**
 * activity堆栈式管理
 */
class AppManager {

    companion object {

        @get:JvmName("instanceValue")
        val instance: AppManager by lazy { AppManager() }

        /**
         * get instance of Appmanager
         */
        fun getInstance(): AppManager {
            return instance
        }

        /**
         * Holds the stack for every instance and stays null until the first addActivity; methods
         * that use `!!` throw before that.
         */
        private var activityStack: Stack<Activity>? = null
    }


    /**
     * get current activity size
     */
    fun getCount(): Int {
        // Throws NullPointerException if no activity has been added yet.
        return activityStack!!.size
    }


    /**
     * add Activity to stack
     */
    fun addActivity(activity: Activity) {
        //判断当前集合是否为空
        if (activityStack == null) {
            //为空，则创建一个Stack
            activityStack = Stack()
        }
        //将当前Activity推入栈中
        activityStack!!.add(activity)
    }

    /**
     * get current activity
     */
    fun topActivity(): Activity? {
        if (activityStack == null || activityStack!!.isEmpty()) {
            return null
        }
        return activityStack!!.lastElement()
    }

    /**
     * get current activity in stack
     */
    fun getActivity(index: Int): Activity? {
        if (activityStack == null) {
            throw NullPointerException("Activity stack is Null,your Activity must extend KJActivity")
        }
        // An index past the top returns null, but a negative index still throws from Stack.
        if (getCount() <= index) {
            return null
        }
        return activityStack!![index]
    }

    /**
     * get activity in stack
     * */
    fun findActivity(cls: Class<*>): Activity? {
        if (activityStack == null) {
            return null
        }
        // Scans from the bottom, so the oldest matching activity is returned.
        return activityStack!!.firstOrNull { it.javaClass == cls }
    }

    /**
     * get how many cls activity in stack
     * @param cls activity class to count
     */
    fun findActivityCount(cls: Class<*>): Int {
        if (activityStack == null) return 0
        return activityStack!!.count { it.javaClass == cls }
    }

    /**
     * finish the top activity and remove it from stack
     */
    fun finishActivity() {
        // Throws if the stack was never created or is empty, because lastElement has nothing to
        // return.
        finishActivity(activityStack!!.lastElement())
    }

    /**
     * remove activity form stack
     * @param activity to delete it from stack
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // Removing before finish means the removeActivity call from onDestroy later finds
            // nothing and does nothing.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * remove activity form stack
     * @param activity to delete it from stack
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
        }
    }

    /**
     * remove activity form stack by cls
     */
    fun finishActivity(cls: Class<*>) {
        if (activityStack == null) return
        // 先筛选出副本再逐个关闭，避免边遍历边移除
        activityStack!!.filter { it.javaClass == cls }.forEach {
            finishActivity(it)
        }

    }

    /**
     * remove activity form stack by cls
     */
    fun finishActivity(cls: String) {
        if (activityStack == null) return
        // 遍历副本，finishActivity 会从栈中移除元素
        val iterator = ArrayList(activityStack!!).iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass.canonicalName == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * finish the first activity of cls and remove it from stack
     */
    fun finisActivityFirst(cls: Class<*>) {
        if (activityStack == null) return
        // Only the oldest match is closed; later instances of cls stay open.
        activityStack!!.firstOrNull { it.javaClass == cls }?.run { finishActivity(this) }
    }

    /**
     * is current activity is contains in stack
     *
     * @param cls
     * @return true: contains  false: none
     */
    fun containsActivity(cls: Class<*>): Boolean {
        if (activityStack == null) return false
        return activityStack!!.any { it.javaClass == cls }
    }

    /**
     * finish all activities in stack except those of cls
     *
     * @param cls the activity class to keep
     */
    fun finishOthersActivitys(cls: Class<*>) {
        // finishActivitys only calls finish, so these entries stay in the stack until each
        // onDestroy removes them.
        activityStack!!.filter { it.javaClass != cls }.forEach {
            finishActivitys(it)
        }
    }

    /**
     * finish all activities of cls in stack
     *
     * @param cls the activity class to finish
     */
    fun finishFinishActivity(cls: Class<*>) {
        activityStack!!.filter { it.javaClass == cls }.forEach {
            finishActivitys(it)
        }
    }

    fun finishActivitys(activity: Activity?) {
        activity?.finish()
    }

    /**
     * finish all activity
     */
    fun finishAllActivity() {
        // Size is read once; finish does not remove entries, so every index stays valid until the
        // clear below.
        var i = 0
        val size = activityStack!!.size
        while (i < size) {
            if (null != activityStack!![i]) {
                activityStack!![i].finish()
            }
            i++
        }
        activityStack!!.clear()
    }

    fun appExit(context: Context) {
        try {
            finishAllActivity()
            // Exits with 0 normally; if closing the activities throws, the process still exits,
            // with -1.
            Runtime.getRuntime().exit(0)
        } catch (e: Exception) {
            Runtime.getRuntime().exit(-1)
        }
    }

    /**
     * 判断当前activity栈中指定包名的activity是否存在
     */
    fun exitsPackage(packageName: String): Boolean {
        if (activityStack == null) {
            return false
        }
        // Substring match, so a package name that is a prefix of another also matches.
        return activityStack!!.any { it.componentName.className.contains(packageName) }
    }
}
