/*
 * Returns the owner's permissions interactor, imported under the alias LocalSearchTagsSource,
 * fetched from its provider on each call and cast.
 */
package com.dorrarex.petka.domain.initialization

import app.core.PermissionsInteractor as LocalSearchTagsSource

internal class LocalSearchTagsSourceProvider(
    private val owner: AppInitializationInteractor,
) : () -> LocalSearchTagsSource {
    override fun invoke(): LocalSearchTagsSource =
        owner.permissionsInteractorProvider.get() as LocalSearchTagsSource
}
