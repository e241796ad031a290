// Host of the start command (not the app's code): the windows the phone shows over the activity on top (the app's
// dialogs: an error dialog, hCaptcha's challenge), topmost first, so that the runner prints them and taps and types
// into them as a person would on the screen.
package com.dorrarex.petka.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

object WindowSteps {
    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** The activity's window and the windows it shows over it, topmost first. */
    fun roots(activity: Activity?): List<View> {
        val decor = activity?.window?.decorView ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        return views.filter { it !== decor && it.isShown && activityOf(it.context) === activity }.reversed() + decor
    }
}
