package com.dorrarex.petka.presentation.components

import android.text.style.LeadingMarginSpan
import app.core.BulletLiBehaviour
import app.core.IndentLiBehaviour
import app.core.LiBehaviour
import com.aghajari.compose.text.BulletSpan
import app.core.dd2

class SpannedTextBulletSpanFactory(
    val density: dd2,
    val liBehaviour: LiBehaviour
) : Function1<Any, Any> {

    override fun invoke(item: Any): Any {
        val screenDensity = density
        val behaviour = liBehaviour
        // toInt truncates toward zero, so a result of 2.9 gives 2 for the radius and for both
        // indents.
        if (behaviour is BulletLiBehaviour) {
            return BulletSpan(
                screenDensity.j0(behaviour.gapWidth), 0,
                screenDensity.j0(behaviour.bulletRadius).toInt(),
                screenDensity.j0(behaviour.bulletMargin)
            )
        }
        if (behaviour is IndentLiBehaviour) {
            return LeadingMarginSpan.Standard(
                screenDensity.j0(behaviour.firstIndent).toInt(), screenDensity.j0(behaviour.restIndent).toInt()
            )
        }
        // Any LiBehaviour that is neither the bullet kind nor the indent kind ends up here.
        throw NoWhenBranchMatchedException()
    }
}
