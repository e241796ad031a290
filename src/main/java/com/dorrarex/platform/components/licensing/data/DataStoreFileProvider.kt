/*
 * Resolves the licensing preferences file under the configured work directory, reading the
 * directory again on every call.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.LicensingConfiguration
import java.io.File

internal class DataStoreFileProvider(private val configuration: LicensingConfiguration) : () -> File {

    override fun invoke(): File {
        val path = configuration.workDirectory
        return File(path, "datastore/licensing_prefs.preferences_pb")
    }
}
