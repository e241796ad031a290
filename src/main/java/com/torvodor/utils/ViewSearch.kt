/*
 * Depth-first search: returns the view if it matches, otherwise the first matching descendant of a
 * ViewGroup, otherwise null.
 */
package com.torvodor.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

internal class ViewSearch(private val tClass: Class<View>) : (View) -> View? {
    override fun invoke(view: View): View? {
        return when {
            tClass.isInstance(view) -> tClass.cast(view)
            // Children form a lazy sequence, so the search stops at the first subtree that yields
            // a match.
            view is ViewGroup -> view.children
                    .map(ViewSearch(tClass))
                    .filter(ViewClassPredicate(tClass))
                    .firstOrNull()
            else -> null
        }
    }
}
