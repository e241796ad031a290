package app.core

/**
 * Additional information specified in the license.
 */
public data class LicenseAdditionalInfo(
        val scheme: Int?,
        val strings: List<String>?,
        val integers: List<Int>?,
        val dates: List<DateTime>?,
)
