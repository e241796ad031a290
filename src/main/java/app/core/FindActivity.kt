package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is, or wraps; null when there is none. */
fun Context.findActivity(): Activity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

/** The activity a view is shown in (its context's activity); null when there is none. */
fun findActivity(view: android.view.View): Activity? = view.context.findActivity()
