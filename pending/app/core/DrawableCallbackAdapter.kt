/*
 * Passes a drawable's callback events on to the painter: invalidation increments one of its state
 * values and recomputes another from b.a, while scheduling and unscheduling post or remove the
 * runnable through b.a's value.
 */
package app.core

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.b
import java.lang.Runnable

/** A [android.graphics.drawable.Drawable.Callback] which invalidates this [painter]. */
internal class DrawableCallbackAdapter(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.g.value += 1
        // We update our intrinsic size backing state
        painter.h.value = Size(b.a(painter.f))
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        b.a.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        b.a.value.removeCallbacks(what)
    }
}
