package com.dorrarex.petka.presentation.shared.permissions

import app.core.PermissionState

object CurrentPermission : (List<PermissionState>) -> PermissionsType {
    override fun invoke(permissionsList: List<PermissionState>): PermissionsType {
        // First permission that is not granted yet, otherwise the last one in the list
        val currentPermission = permissionsList.firstOrNull { !it.granted }

        // An empty list throws here because last() needs at least one element; a fully granted
        // list yields the last type.
        return (currentPermission ?: permissionsList.last()).type
    }
}
