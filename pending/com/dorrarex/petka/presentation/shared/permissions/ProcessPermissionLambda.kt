/*
 * Suspending callback for one permission type; it ignores its Boolean argument and returns the
 * filter's isNeeded answer for that type.
 */
package com.dorrarex.petka.presentation.shared.permissions

class ProcessPermissionLambda(
    private val viewModel: PermissionsViewModelImpl,
    private val permissionsType: PermissionsType,
) : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean) = viewModel.permissionsFilter.isNeeded(permissionsType)
}
