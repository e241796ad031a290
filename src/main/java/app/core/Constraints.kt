/*
 * Holds the conditions for running work: a required NetworkType, four device-state flags, two
 * content-trigger delays in milliseconds and a set of content URI triggers. The copy constructor
 * duplicates another instance field by field and passes the same trigger set reference. equals and
 * hashCode cover every field, so separately built instances with equal values match as map keys;
 * NONE is the instance with no requirements.
 */
package app.core

import androidx.work.NetworkType

class Constraints(
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<*>
) {

    constructor(other: Constraints) : this(
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        // The two object fields are compared last, after the primitive checks; the sets compare by
        // content.
        return requiredNetworkType == other.requiredNetworkType &&
            contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (requiresDeviceIdle) 1 else 0
        result = 31 * result + if (requiresBatteryNotLow) 1 else 0
        result = 31 * result + if (requiresStorageNotLow) 1 else 0
        // Each Long is folded to an Int by xoring its high 32 bits into the low ones: -1 gives
        // 0xFFFFFFFF00000000, whose toInt() is 0.
        result = 31 * result +
            (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result +
            (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        // Set hashCode depends on content, which keeps it consistent with equals.
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    override fun toString(): String {
        return "Constraints{requiredNetworkType=$requiredNetworkType, requiresCharging=$requiresCharging" +
            ", requiresDeviceIdle=$requiresDeviceIdle, requiresBatteryNotLow=$requiresBatteryNotLow" +
            ", requiresStorageNotLow=$requiresStorageNotLow" +
            ", contentTriggerUpdateDelayMillis=$contentTriggerUpdateDelayMillis" +
            ", contentTriggerMaxDelayMillis=$contentTriggerMaxDelayMillis" +
            ", contentUriTriggers=$contentUriTriggers, }"
    }

    companion object {
        @JvmField
        val NONE = Constraints(
            NetworkType.NOT_REQUIRED, false, false, false, false, -1, -1, emptySet<Any>()
        )
    }
}
