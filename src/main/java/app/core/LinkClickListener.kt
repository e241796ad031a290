package app.core

import android.text.style.URLSpan

/** Told of a URL link tapped or entered in a text ([LinkClickMovement]). */
fun interface LinkClickListener {
    fun onClick(span: URLSpan)
}
