/*
 * Navigation destination that shows an auth dialog of an optional type.
 */
package app.core

internal data class ShowAuthDialogAction(val type: MykAuthDialogType?) : NavDestination {
    override fun toString(): String = "ShowAuthDialog(type=$type)"
}
