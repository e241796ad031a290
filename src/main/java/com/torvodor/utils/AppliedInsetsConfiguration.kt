/*
 * Bit flags for inset sides; ALL combines both: 1 + 16 = 17.
 */
package com.torvodor.utils

enum class AppliedInsetsConfiguration(val flag: Int) {
    NONE(0), TOP(1), BOTTOM(1 shl 4), ALL(TOP.flag + BOTTOM.flag)
}
