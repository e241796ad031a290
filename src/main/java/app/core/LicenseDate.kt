package app.core

/** Licence dates come from the native side as seconds since the epoch. */
object LicenseDate {
    @JvmStatic
    fun of(seconds: Long): DateTime = DateTime.fromTimestamp(seconds)
}
