/*
 * Snackbar event holding message visuals; instances compare, hash and print by their visuals only.
 */
package app.core

public class DismissAction internal constructor(
    override val visuals: MessageId
) : SnackbarEvent {
    override fun equals(other: Any?): Boolean = this === other || other is DismissAction && visuals == other.visuals

    override fun hashCode(): Int = visuals.hashCode()

    override fun toString(): String = "Dismiss(visuals=$visuals)"
}
