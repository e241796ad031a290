/*
 * The chosen value is passed to toolbarAlpha as animationType for the header fade.
 */
package com.dorrarex.petka.presentation.components.scroll

enum class ToolbarAlphaAnimationType {
    ON_SCROLL_START,
    ON_CONTENT_HEADER_SCROLLED
}
