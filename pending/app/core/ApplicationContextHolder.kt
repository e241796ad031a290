package app.core

import android.content.Context

/**
 * Stores the given context and declares no members beyond ContextHolder.
 */
internal class ApplicationContextHolder(
    private val context: Context,
) : ContextHolder
