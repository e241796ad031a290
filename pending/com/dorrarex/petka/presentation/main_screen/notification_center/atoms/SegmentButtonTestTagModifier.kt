/*
 * Builds a modifier from testTag; testTag!! throws NullPointerException when the tag is null, so
 * invoke this only when a tag is present.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import app.core.Modifier
import app.core.ModifierCompanion

internal class SegmentButtonTestTagModifier(private val testTag: String?) : () -> Modifier {
    override fun invoke(): Modifier =
        androidx.compose.ui.platform.e.k(testTag!!, ModifierCompanion.INSTANCE)
}
