package app.core

/**
 * What the hot-and-cold search looks for: [name] is the searched tag's MAC address, [getKey] the
 * key its attempts are counted under.
 */
sealed interface SearchMode {
    fun name(): String

    fun getKey(): String = "${javaClass.simpleName}:${name()}"
}
