/*
 * Turns a list-item behaviour into an Android paragraph span, converting its dimension values to
 * pixels with the given density. The item passed to invoke is ignored, so every call on one
 * instance builds an equal span.
 */
package com.dorrarex.petka.presentation.components

import android.text.style.LeadingMarginSpan
import androidx.compose.ui.unit.Density
import app.core.BulletLiBehaviour
import app.core.IndentLiBehaviour
import app.core.LiBehaviour
import com.aghajari.compose.text.BulletSpan

class SpannedTextBulletSpanFactory(
    val density: Density,
    val liBehaviour: LiBehaviour
) : Function1<Any, Any> {

    /**
     * Each call returns a new span object.
     */
    override fun invoke(item: Any): Any {
        val screenDensity = density
        val behaviour = liBehaviour
        if (behaviour is BulletLiBehaviour) {
            // The radius and gap stay as float pixels and the margin is rounded to whole pixels.
            // For example, a margin of 4.6px becomes 5.
            return BulletSpan(
                0, screenDensity.run { behaviour.bulletRadius.toPx() },
                screenDensity.run { behaviour.gapWidth.toPx() },
                screenDensity.run { behaviour.bulletMargin.roundToPx() }
            )
        }
        if (behaviour is IndentLiBehaviour) {
            // Both indents are converted to float pixels and then truncated by toInt, so 10.7px
            // becomes 10.
            return LeadingMarginSpan.Standard(
                screenDensity.run { behaviour.firstIndent.toPx() }.toInt(), screenDensity.run { behaviour.restIndent.toPx() }.toInt()
            )
        }
        // Any other LiBehaviour subtype ends here, so adding a subtype needs a new branch above.
        throw NoWhenBranchMatchedException()
    }
}
