/*
 * Matches the device's preferred locales against a list of Region2 entries and builds that list
 * from MykRegion data. buildRegionItems produces one Region2 for each pair of region and language,
 * with localized display names. findMatchingRegion compares language tags against the locale
 * strings that buildRegionItems stores. Serbian device locales pass through normalizeLocale before
 * comparison.
 */
package app.core

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.dorrarex.platform.components.myk.auth.presentation.R
import java.util.Locale
import com.dorrarex.strings.R as StringsR

class RegionResolver(
    private val context: Context,
) {

    /**
     * Each pass scans every preferred locale in order before the next, looser pass starts. The
     * passes match exact language tag, then country code, then language code, then the language of
     * the first configuration locale without normalization. The result is null if none matches.
     * Example: with locales [en-GB] and only an en-US region, the first two passes fail and the
     * third matches on language en.
     */
    fun findMatchingRegion(regions: List<Region2>): Region2? {
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)

        return (0 until locales.size())
            .firstNotNullOfOrNull { index ->
                locales[index]?.normalizeLocale()?.let { normalizedLocale ->
                    regions.firstOrNull { region -> region.locale == normalizedLocale.toLanguageTag() }
                }
            }
            ?: (0 until locales.size())
                .firstNotNullOfOrNull { index ->
                    locales[index]?.normalizeLocale()?.let { normalizedLocale ->
                        regions.firstOrNull { region -> region.countryCode == normalizedLocale.country }
                    }
                }
            ?: (0 until locales.size())
                .firstNotNullOfOrNull { index ->
                    locales[index]?.normalizeLocale()?.findRegionByLanguage(regions)
                }
            ?: context.resources.configuration.locales[0]
                .findRegionByLanguage(regions)
    }

    fun buildRegionItems(mykRegions: List<MykRegion>): List<Region2> {
        // Display names for countries and languages are produced in this first configuration
        // locale.
        val locale = context.resources.configuration.locales[0]

        return buildList {
            for (region in mykRegions) {
                for (inputLanguage in region.languages) {
                    val inputLanguageTag = inputLanguage.languageTag
                    // Example: "mx-US" becomes "es-US", which is both parsed and stored as the
                    // region's locale.
                    val aliasedLanguageTag = languageAliases[inputLanguageTag]
                    val languageTag = aliasedLanguageTag ?: inputLanguageTag

                    val language = Locale.forLanguageTag(languageTag)
                    val languageCode = language.language

                    val countryCode = region.countryCode
                    // Country codes listed in countryCodeStringIds get app strings, and all others
                    // use Locale display names.
                    val countryStringId = countryCodeStringIds[countryCode]
                    val country =
                        if (countryStringId != null) {
                            context.getString(countryStringId)
                        } else {
                            Locale("", countryCode).getDisplayCountry(locale)
                        }

                    // Keyed by the canonical tag, so sr-Cyrl-RS and sr-Latn-RS get their own
                    // strings. getDisplayLanguage names only the language and would show the same
                    // name for both.
                    val languageStringId = languageStringIds[language.toLanguageTag()]
                    val displayLanguage =
                        if (languageStringId != null) {
                            context.getString(languageStringId)
                        } else {
                            language.getDisplayLanguage(locale)
                        }

                    // Region entries follow input order, with each region's languages in turn.
                    add(
                        Region2(
                            displayLanguage = displayLanguage,
                            displayCountry = country,
                            languageCode = languageCode,
                            locale = languageTag,
                            countryCode = countryCode
                        )
                    )
                }
            }
        }
    }

    companion object {

        private val languageAliases = mapOf(
            "mx-US" to "es-US",
        )

        private val languageStringIds = mapOf(
            "sr-Cyrl-RS" to R.string.platform__myk__auth__main__serbian_region_lang_cyrl,
            "sr-Latn-RS" to R.string.platform__myk__auth__main__serbian_region_lang_latn
        )
        private val countryCodeStringIds = mapOf(
            "XX" to StringsR.string.uikit2_sso_custom_country_code_xx,
            "XT" to StringsR.string.uikit2_sso_custom_country_code_xt,
            "LM" to StringsR.string.uikit2_sso_custom_country_code_lm,
            "MI" to StringsR.string.uikit2_sso_custom_country_code_mi,
        )

        /**
         * Returns the first region whose languageCode equals this locale's language, or null.
         */
        fun Locale.findRegionByLanguage(regions: List<Region2>): Region2? {
            val languageCode = language
            return regions.firstOrNull { region -> region.languageCode == languageCode }
        }

        /**
         * Adds the RS region to Serbian locales.
         */
        fun Locale.normalizeLocale(): Locale {
            return if (language == "sr") {
                // Locale.Builder.setLanguageTag resets the builder, so the result comes from the
                // tag alone. Any other region is replaced and the variant is dropped. Example:
                // sr-Latn-ME becomes sr-Latn-RS.
                Locale
                    .Builder()
                    .setLanguage(language)
                    .setRegion("RS")
                    .setScript(script)
                    .setVariant(variant)
                    .setLanguageTag(if (script.isEmpty()) "$language-RS" else "$language-$script-RS")
                    .build()
            } else {
                this
            }
        }
    }
}
