/*
 * An action event carrying a YandexState, equal to another event only when their states are equal.
 */
package app.core

internal class NewYandexState(val state: YandexState) : ActionEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewYandexState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "NewYandexState(state=$state)"
    }
}
