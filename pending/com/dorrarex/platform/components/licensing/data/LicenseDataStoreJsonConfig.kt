/*
 * Sets lenient parsing, ignores unknown keys and turns off explicit nulls on the given
 * JsonConfigBuilder when invoked.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.JsonConfigBuilder

internal object LicenseDataStoreJsonConfig : Function1<JsonConfigBuilder, Unit> {

    override fun invoke(builder: JsonConfigBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
    }
}
