/*
 * Modifier node that draws its content while bound to an animator. Attaching stores the node into
 * the animator's i, detaching calls the animator's e(), and equality and hashing depend on the
 * animator alone.
 */
package app.core

import androidx.compose.foundation.lazy.layout.f

class DisplayingDisappearingItemsNode : BaseModifierNode(),
    DrawingNode {
    override fun onDetach() {
        animator.e()
    }

    override fun onAttach() {
        animator.i = this
    }

    /**
     * Must be assigned before the node is attached, drawn or hashed, because onAttach, onDraw,
     * equals and hashCode all read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animator: f

    override fun onDraw(scope: DrawContentScope) {
        val items = animator.h
        if (items.size > 0) {
            RuntimeChecks.inspect(items[0])
            throw NullPointerException()
        }
        (scope as ContentDrawer).drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayingDisappearingItemsNode) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
