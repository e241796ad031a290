/*
 * Shared helper whose single function always throws UnsupportedOperationException when called.
 */
package app.core

internal abstract class UnsupportedUtils {

    companion object {
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }
    }
}
