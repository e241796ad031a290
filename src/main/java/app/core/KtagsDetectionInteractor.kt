package app.core

/**
 * Tags of lost pets detected by this phone.
 */
interface KtagsDetectionInteractor
