package com.torvodor.views.mask_input

/**
 * Text field mask type
 */
enum class MaskType {
    REGULAR,
    THOUSANDS_SEPARATOR
}
