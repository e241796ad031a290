package app.core

import javax.inject.Provider

/** What the permissions view model is built from: the interactor, then the link handler. */
class PermissionsViewModelFactory(
    permissionsInteractorProvider: Provider<PermissionsInteractor>,
    webLinkHandlerProvider: Provider<ResourceProvider>,
) {
    val providers: Pair<Provider<*>, Provider<*>> = permissionsInteractorProvider to webLinkHandlerProvider
}
