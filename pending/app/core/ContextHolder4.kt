/*
 * Holds an Android Context and exposes it as a ContextOwner.
 */
package app.core

import android.content.Context

class ContextHolder(
    val context: Context
) : ContextOwner
