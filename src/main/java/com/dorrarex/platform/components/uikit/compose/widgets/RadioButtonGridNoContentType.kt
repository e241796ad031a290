/*
 * Returns null for any item, so every grid cell reports the same content type.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

internal object RadioButtonGridNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
