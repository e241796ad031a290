package com.dorrarex.petka.presentation.shared.permissions

import kotlinx.coroutines.CoroutineScope

/** Calls the screen's completion callback whenever every permission in the list is granted. */
private class PermissionsStateWatcher(
    private val screen: PermissionsComponentScreen,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect keeps running while the list keeps emitting, so onCompleted can fire on every
     * emission in which all are granted. An empty list also counts as all granted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        screen.viewModel.permissionsList.collect { perms ->
            if (perms.all { it.granted }) {
                screen.onCompleted()
            }
        }
    }
}
