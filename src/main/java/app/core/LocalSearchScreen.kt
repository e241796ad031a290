package app.core

import kotlinx.serialization.Serializable

/**
 * The hot-and-cold search's screen (HncComponentScreen, opened by the main screen's "find nearby"):
 * [tagId] is its title (the pet's name), [mode] the tag searched for.
 */
@Serializable
data class LocalSearchScreen(val tagId: String, val mode: FindNearbyMode) : ScreenParams

/** The owner's "find nearby" for [ktag]: the search looks for it as its owner. */
@Serializable
data class FindNearbyMode(val ktag: Ktag) : SearchMode {
    override fun name(): String = ktag.mac
    fun toHncMode(): SearchMode = Owner(ktag)
}

/** What the search's component is given: [action] closes its screen, [tagName] its title, [searchMode] what it looks for. */
class HncComponentParams(val action: () -> Unit, val tagName: String, val searchMode: SearchMode)
