package app.core

import android.content.Context

/**
 * Stores the given context and declares no members beyond ContextHolder2.
 */
internal class ApplicationContextHolder(
    override val context: Context,
) : ContextHolder2
