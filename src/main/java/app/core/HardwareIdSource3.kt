package app.core

/** The licensing part's name for [HardwareIdProvider]. */
typealias HardwareIdSource3 = HardwareIdProvider
