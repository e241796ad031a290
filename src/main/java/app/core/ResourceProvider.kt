package app.core

/** The vendor's web links (filled in for this device and app) and the browser that opens them. */
interface ResourceProvider {
    fun buildUrl(template: String, absoluteUrl: String?): String

    fun openInBrowser(url: String)
}
