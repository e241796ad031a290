/*
 * Renders composable content with a scale derived from a float transition value. The value's sign
 * selects the pair of scales used: enterScale toward 1 when the value is zero or positive, and 1
 * toward exitScale when it is negative. The composer-change bits decide whether the content is
 * invoked at all.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5

class ScaleTransitionContent(
    val enterScale: Float,
    val exitScale: Float,
) : Function5<Float, Direction, Function3<Modifier, Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        f: Float,
        direction: Direction,
        content: Function3<Modifier, Composer, Int, Unit>,
        m: Composer,
        i: Int
    ) {
        // Builds the change flags: when the caller's flags for f are unset, they are set from the
        // composer's change check on f.
        var dirty = if ((i and 6) == 0) {
            (if ((m as ComposerImpl).changed(f)) 4 else 2) or i
        } else {
            i
        }
        // Flags for content are likewise filled in from the composer when the caller has not
        // supplied them.
        if ((i and 0x180) == 0) {
            dirty = dirty or if ((m as ComposerImpl).i(content)) 256 else 128
        }
        if ((dirty and 0x483) == 1154 && (m as ComposerImpl).y()) {
            m.S()
        } else {
            // With f = 0.5 the pair is (enterScale, 1.0); with f = -0.5 it is (1.0, exitScale);
            // FloatMath.combine merges the pair with f.
            content(
                androidx.compose.ui.draw.c.i(
                    Modifier,
                    if (f >= 0f) FloatMath.combine(enterScale, 1.0F, f, 1.0F) else FloatMath.combine(1.0F, exitScale, f, 1.0F)
                ),
                m,
                (dirty shr 3) and 0x70
            )
        }
    }

}
