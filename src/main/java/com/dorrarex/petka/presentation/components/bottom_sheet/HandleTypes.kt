/*
 * Three display modes for a bottom sheet handle: hidden, floating, static.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

internal enum class HandleTypes {
    Hidden, Floating, Static
}
