package com.dorrarex.platform.components.licensing.data

import app.core.JsonConfigBuilder

internal object LicenseJsonConfig : (JsonConfigBuilder) -> Unit {
    override fun invoke(json: JsonConfigBuilder) {
        // Unknown keys are skipped, defaults are written, and null properties are omitted.
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        json.explicitNulls = false
    }
}
