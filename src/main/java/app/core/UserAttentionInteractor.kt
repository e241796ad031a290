package app.core

import kotlinx.coroutines.flow.Flow

/** Asks the user to attend to what a feature needs (a missing permission or service). */
interface UserAttentionInteractor {
    /** The requests, for the main host to show as dialogs while it is resumed. */
    val messages: Flow<PermissionRequirement>

    fun requestAttention(requirement: PermissionRequirement)
}
