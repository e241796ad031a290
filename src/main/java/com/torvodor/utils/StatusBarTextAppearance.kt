package com.torvodor.utils

/** Wrapper for changing text color in status bar */
enum class StatusBarTextAppearance {
    /** Light text color */
    LIGHT,

    /** Dark text color */
    DARK,

    CONTRAST
}
