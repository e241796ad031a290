package app.core

/** Opens links outside the app. */
interface NavigationRouter {
    fun openUrl(url: String)

    /** Opens the target's link; nothing when there is none. */
    fun openAppBrowser(target: NavigationTarget.AppBrowser?) {
        target?.let { openUrl(it.url) }
    }

    sealed interface NavigationTarget {
        /** A link for the browser. */
        data class AppBrowser(val url: String) : NavigationTarget
    }
}
