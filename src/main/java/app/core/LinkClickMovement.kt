/*
 * A LinkMovementMethod that sends taps and centre or Enter presses on URLSpan links to a
 * LinkClickListener. For touch, the ACTION_UP position is turned into a text offset. For keys, the
 * selection is clipped to the visible lines and its span is looked up. With no listener, or when
 * the span found is not a single URLSpan, the event goes on to the superclass.
 */
package app.core

import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

internal class LinkClickMovement(): LinkMovementMethod() {

    /**
     * While null, both overrides hand every event to the superclass.
     */
    var clickListener: LinkClickListener? = null
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        clickListener?.run {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    var x = event.x.toInt()
                    var y = event.y.toInt()

                    // Turns view coordinates into layout coordinates by removing padding and
                    // adding scroll: a tap at x = 120 with 16 px left padding and scrollX 0 gives
                    // layout x = 104.
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop

                    x += widget.scrollX
                    y += widget.scrollY

                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // A zero-length range returns the spans that cover the offset; only the first
                    // one is checked.
                    val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        if (link[0] is URLSpan) {
                            clickListener?.onClick(link[0] as URLSpan)
                            return true
                        }
                    }
                }
            }
        }
        // Reached for non-UP actions, non-URL spans and a missing listener, so default link
        // handling still sees ACTION_DOWN and the rest.
        return super.onTouchEvent(widget, buffer, event)
    }


    override fun handleMovementKey(widget: TextView, buffer: Spannable, keyCode: Int, movementMetaState: Int, event: KeyEvent): Boolean {
        clickListener?.run {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                            // Find the visible text range
                            val layout = widget.layout
                            // The visible area runs from scrollY to scrollY plus the view height
                            // minus the vertical padding, measured in layout coordinates.
                            val padding: Int = widget.totalPaddingTop + widget.totalPaddingBottom
                            val areaTop = widget.scrollY
                            val areaBot = areaTop + widget.height - padding
                            val lineTop = layout.getLineForVertical(areaTop)
                            val lineBot = layout.getLineForVertical(areaBot)
                            val first = layout.getLineStart(lineTop)
                            val last = layout.getLineEnd(lineBot)

                            val selectionStart = Selection.getSelectionStart(buffer)
                            val selectionEnd = Selection.getSelectionEnd(buffer)
                            var start = minOf(selectionStart, selectionEnd)
                            var end = maxOf(selectionStart, selectionEnd)
                            if (start < 0 && buffer.getSpanStart(NoCopySpan.Concrete()) >= 0) {
                                start = buffer.length
                                end = start
                            }
                            // Selections outside the visible range match no span
                            if (start > last) {
                                // Setting both ends to the same value makes start equal end, so
                                // the span lookup below is skipped.
                                start = Int.MAX_VALUE
                                end = Int.MAX_VALUE
                            }
                            if (end < first) {
                                // A selection that ends above the visible area is also collapsed,
                                // which skips the lookup.
                                start = -1
                                end = -1
                            }

                            // A collapsed or empty selection falls through to the superclass.
                            if (start != end) {
                                val links = buffer.getSpans(start, end, ClickableSpan::class.java)

                                // A selection covering two links, or a single non-URL span, is
                                // passed to the superclass.
                                if (links.size == 1 && links[0] is URLSpan) {
                                    clickListener?.run {
                                        onClick(links[0] as URLSpan)
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }
}
