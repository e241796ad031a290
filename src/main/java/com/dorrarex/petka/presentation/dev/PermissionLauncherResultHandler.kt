/*
 * Handles a map of permission grant results. An empty map does nothing. If every value is true,
 * onRecheckPermissions is called. Otherwise the entries whose value is not true are collected and
 * checked one by one with shouldShowRequestPermissionRationale, and the method returns without
 * calling onRecheckPermissions.
 */
package com.dorrarex.petka.presentation.dev

import androidx.activity.ComponentActivity

class PermissionLauncherResultHandler(
    private val onRecheckPermissions: () -> Unit,
    private val activity: ComponentActivity
) : (MutableMap<String?, Boolean?>) -> Unit {
    override fun invoke(grantResults: MutableMap<String?, Boolean?>) {
        if (!grantResults.isEmpty()) {
            if (!grantResults.isEmpty()) {
                val values = grantResults.entries
                val allGranted = values.iterator()
                // Walks the entries until one value is not true, and reaching the end means all
                // were granted. For example, {A=true, B=true} calls onRecheckPermissions, while
                // {A=true, B=false} leaves the loop at B.
                do {
                    if (!allGranted.hasNext()) {
                        onRecheckPermissions()
                        return
                    }
                } while ((allGranted.next() as Map.Entry<*, *>).value == true)
                val deniedPermissions = LinkedHashMap<String?, Boolean?>()
                val denied = grantResults.entries
                val forbidden = denied.iterator()
                while (forbidden.hasNext()) {
                    val (key, value) = forbidden.next()
                    // value != true keeps both false and null entries.
                    if (value != true) {
                        deniedPermissions.put(key, value)
                    }
                }
                val activity1 = activity
                if (!deniedPermissions.isEmpty()) {
                    val permanentlyDenied = deniedPermissions.entries
                    val activity = permanentlyDenied.iterator()
                    // Stops at the first permission without a rationale to show
                    while (activity.hasNext() &&
                        activity1.shouldShowRequestPermissionRationale(activity.next().key as String)
                    ) {
                    }
                }
                return
            }
            onRecheckPermissions()
        }
    }
}
