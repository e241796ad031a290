package app.core

import android.content.Context

/** Holds the application context for the Google advertising id lookup. */
interface ContextHolder2 {
    val context: Context
}
