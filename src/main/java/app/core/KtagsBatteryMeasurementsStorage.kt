package app.core

/** Where the tags' last battery measurements are kept (KtagsBatteryMeasurementsStorageImpl). */
interface KtagsBatteryMeasurementsStorage

/** The battery observer's name for [KtagsBatteryMeasurementsStorage]. */
typealias KtagBatteryMeasurementsStorage = KtagsBatteryMeasurementsStorage
