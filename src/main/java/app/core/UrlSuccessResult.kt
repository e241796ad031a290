/*
 * PortalResult carrying a URL; toString prints Success(url=...).
 */
package app.core

data class UrlSuccessResult(val url: String) : PortalResult {
    override fun toString(): String = "Success(url=$url)"
}
