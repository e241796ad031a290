/*
 * Holds an Android context and exposes it as a ContextHolder3.
 */
package app.core

import android.content.Context

class AppContextHolder(val context: Context) : ContextHolder3
