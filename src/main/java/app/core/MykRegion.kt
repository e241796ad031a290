package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykLocaleStatus

/** A country an account can be created in, with its languages. */
data class MykRegion(val countryCode: String, val languages: List<MykRegionLanguage>)

/** One language of a region (a language tag such as "en-US") and whether it is allowed. */
data class MykRegionLanguage(val languageTag: String, val status: MykLocaleStatus)
