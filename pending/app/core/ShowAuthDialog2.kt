/*
 * Auth dialog event with an optional type; toString drops the trailing 2.
 */
package app.core

data class ShowAuthDialog2(val type: MykAuthDialogType?) : AuthDialogEvent {
    override fun toString(): String {
        return "ShowAuthDialog(type=$type)"
    }
}
