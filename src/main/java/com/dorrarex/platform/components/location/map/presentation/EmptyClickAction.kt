package com.dorrarex.platform.components.location.map.presentation

// Click action of the preview button, which does nothing.
internal object EmptyClickAction : () -> Unit {
    /**
     * Stateless, so this single object can be shared by every caller.
     */
    override fun invoke() {
    }
}
