/*
 * A serializable locale description made of five strings. toString prints it under the name
 * Region, listing the fields in declaration order.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
public data class Region2(
    public val displayLanguage: String,
    public val displayCountry: String,
    public val languageCode: String,
    public val locale: String,
    public val countryCode: String
) {
    override fun toString(): String =
        "Region(displayLanguage=$displayLanguage, displayCountry=$displayCountry, languageCode=$languageCode, locale=$locale, countryCode=$countryCode)"

    public companion object
}
