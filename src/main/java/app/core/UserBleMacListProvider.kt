package app.core

/**
 * The MAC addresses of the user's own tags, which the detection reports leave out.
 */
fun interface UserBleMacListProvider {
    fun getUserBleMacList(): List<String>
}
