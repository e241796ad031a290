package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.material3.s
import androidx.compose.material3.t3
import androidx.compose.material3.z3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ModifierCompanion
import app.core.TextStyle
import app.core.Typography
import app.core.UiKitColors

/**
 * Draws the error text of the extended outlined text field with the fixed tag "error_text", using
 * the current content color and text style.
 */
internal class ExtendedOutlinedTextFieldErrorText(
    private val errorText: String,
) : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        // Skips only when nothing changed and the composer allows skipping
        if ((p2 and 0xb) != 2 || !(p1 as e).y()) {
            val composer = p1 as e
            // Color and style are looked up on every run that draws, not kept in fields, so later
            // changes to them reach the text.
            val localContentColor: Long = (composer.k(s.a) as UiKitColors).contentColor
            val localTextStyle: TextStyle = (composer.k(z3.a) as Typography).textStyle

            // Apart from the text, tag, color and style, every argument is zero or null.
            t3.b(
                errorText,
                androidx.compose.ui.platform.e.k("error_text", ModifierCompanion.Companion),
                localContentColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                localTextStyle,
                p1,
                48,
                0,
                65528,
            )
        } else {
            (p1 as e).S()
        }
    }
}
