package app.core

/**
 * Where the map keeps its logo: [verticalPadding] pixels above the bottom edge.
 */
data class LogoPosition(val verticalPadding: Int) {
    companion object {
        val DEFAULT = LogoPosition(0)
        val Default get() = DEFAULT
    }
}
