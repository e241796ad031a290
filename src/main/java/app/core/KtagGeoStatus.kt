package app.core

/** How current a tag's place is: up to date, outdated (a last known place), or still awaited. */
sealed interface KtagGeoStatus

object KtagGeoUpToDate : KtagGeoStatus

object KtagGeoOutdated : KtagGeoStatus

object KtagGeoWaiting : KtagGeoStatus
