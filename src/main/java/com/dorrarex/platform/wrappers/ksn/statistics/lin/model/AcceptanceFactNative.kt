package com.dorrarex.platform.wrappers.ksn.statistics.lin.model

/** One accepted agreement as the native statistics client takes it: the agreement, its version and when it was accepted (epoch seconds). */
class AcceptanceFactNative(
    @JvmField val agreementId: String,
    @JvmField val agreementVersion: String,
    @JvmField val acceptanceTime: Long,
)
