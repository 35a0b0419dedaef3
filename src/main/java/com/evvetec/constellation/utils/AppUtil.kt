/*
 * Tells whether the calling process is the main one by comparing the package name with the current
 * process name.
 */
package com.evvetec.constellation.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object AppUtil {

    /**
     * True in the process named after the package, the one the launcher starts.
     */
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName(context)
    }

    private fun getProcessName(context: Context): String? {
        // API 28 and up give the name directly; older levels search the running processes for this
        // pid, and a null there makes the check false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
