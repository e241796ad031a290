/*
 * Singleton function object taking an ActivitySource and returning a Boolean.
 */
package com.torvodor.utils

import app.core.ActivitySource

internal object RestoreLocaleAction : (ActivitySource) -> Boolean {
    override fun invoke(source: ActivitySource): Boolean {
        throw NullPointerException()
    }
}
