package app.core

/**
 * Bundles a lifecycle owner with the activityResultRegistry value, using data-class equality over
 * both.
 */
data class YandexDependency(
    val lifecycleOwner: AppLifecycleOwner,
    val activityResultRegistry: androidx.activity.result.a
)
