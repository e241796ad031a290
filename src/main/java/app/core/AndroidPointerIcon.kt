package app.core

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * Android's implementation of [PointerIcon].
 *
 * @param type the Android pointer icon type to use as the mouse pointer icon.
 */
internal class AndroidPointerIcon(val type: Int) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes subclasses unequal; equality and hash depend only on type.
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
