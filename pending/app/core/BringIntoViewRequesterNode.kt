/*
 * Keeps this modifier node in the modifiers collection of its requester while attached, but only
 * when the requester is a BringIntoViewRequesterImpl; onDetach removes it again, and
 * shouldAutoInvalidate is false.
 */
package app.core

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.ui.Modifier

// A `Modifier.Node` that registers itself with its `BringIntoViewRequester`
internal class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: BringIntoViewRequester? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        // Removing before adding means a repeated attach does not add a second entry.
        val currentRequester = requester
        (currentRequester as? BringIntoViewRequesterImpl)?.modifiers?.remove(this)
        (currentRequester as? BringIntoViewRequesterImpl)?.modifiers?.add(this)
        requester = currentRequester
    }

    override fun onDetach() {
        (requester as? BringIntoViewRequesterImpl)?.modifiers?.remove(this)
    }
}
