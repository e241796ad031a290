/*
 * Keeps a store factory and an auth error dialog component factory.
 */
package app.core

class AuthErrorDialogFactory(
    private val storeFactory: () -> Any?,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory
) : CustomizationMarker
