package app.core

/**
 * Sound control of tags, as the local search and the main screen use it.
 */
interface TagRepository {
    fun canToggleSound(ktag: OwnerTag): Boolean
}
