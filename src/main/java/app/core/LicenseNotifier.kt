package app.core

/**
 * The licensing's source of the app's installer (InstallerSourceProvider reads it from the package
 * manager; the statistics interactor takes one); the type token PlaceholderHolderFour keys it.
 */
interface LicenseNotifier {
    /** The installing package's name, empty when the system gives none. */
    fun installerPackageName(): String
}
