/*
 * Groups a country code with its locale entries; the static create factory stores its first
 * argument as that country code.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykRegionNative @Keep constructor(val countryCode: String, val localeInfos: List<MykLocaleNative>) {
    companion object {

        @JvmStatic
        @Keep
        fun create(locale: String, status: List<MykLocaleNative>): MykRegionNative {
            return MykRegionNative(locale, status)
        }
    }
}
