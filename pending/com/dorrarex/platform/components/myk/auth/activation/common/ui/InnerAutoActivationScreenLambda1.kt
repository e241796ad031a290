/*
 * Draws a Title with the text "Title" unless skipping is possible. When i masked with 11 equals 2
 * and y() is true, only S() is called.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object InnerAutoActivationScreenLambda1 : Lambda<Unit>(2), Function2<d?, Int, Unit> {
    override fun invoke(d: d?, i: Int) {
        if (i and 0xb == 2) {
            val composer = d as e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        // Reached otherwise, e.g. i of 3 masks to 3.
        TitleKt.Title("Title", null, d, 6, 2)
    }
}
