/*
 * Keeps a host's activity as its context, with a Handler and a FragmentRouter, and starts
 * activities through that context only when no result is requested.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity

abstract class ActivityLauncher(activity: FragmentActivity) : HostContainer() {
    val activity: Activity
    val context: Context
    val handler: Handler
    val fragmentRouter: FragmentRouter
    init {
        this.activity = activity
        this.context = activity
        // Handler() binds to the Looper of the constructing thread, so this object must be built
        // on a thread that has one.
        val handler = Handler()
        this.handler = handler
        this.fragmentRouter = FragmentRouter()
    }

    fun startActivity(
        fragment: androidx.fragment.app.p,
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        // Any requestCode except -1 throws before anything is started.
        if (requestCode != -1) {
            throw IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host")
        }
        this.context.startActivity(intent, options)
    }
}
