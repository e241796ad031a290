/*
 * Maps a boolean check result to an accuracy state and stores it on the repository.
 */
package com.dorrarex.petka.data.permissions

import java.util.Objects

internal class RefreshLocationAccuracyStateCallback(
    private val repository: PermissionsRepositoryImpl,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val stateHolder = repository.locationAccuracyState
        // true gives Enabled and false gives Disabled; Unknown and Unavailable are never set here.
        val state = if (value) LocationAccuracyState.Enabled else LocationAccuracyState.Disabled
        stateHolder.k(state)
        Objects.toString(repository.locationAccuracyState.value)
    }
}
