package app.core

/**
 * The licensing's installer-source notifier (InstallerSourceProvider implements it; the statistics
 * interactor takes one); the type token PlaceholderHolderFour keys it. No built file calls a member
 * yet.
 */
interface LicenseNotifier
