package app.core

/** The name some callers use for [ScreenParams]. */
typealias ScreenParams2 = ScreenParams
