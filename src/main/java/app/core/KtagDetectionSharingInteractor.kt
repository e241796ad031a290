package app.core

/** Shares the user's tags and the scanning state with the companion security app. */
interface KtagDetectionSharingInteractor {
    fun launch()
}
