package app.core

/**
 * Constants shared by the `app.core` classes.
 */
object InternalHubs {

    /**
     * The window size class breakpoints: widths 0, 600 and 840 dp, each with heights 0, 480 and 900 dp (the
     * compact, medium and expanded bounds of Android's window size classes).
     */
    @JvmField
    val WINDOW_SIZE_CLASS_BREAKPOINTS: Set<WindowBreakpoint> =
        listOf(0, 600, 840).flatMap { width -> listOf(0, 480, 900).map { height -> WindowBreakpoint(width, height) } }
            .toSet()
}
