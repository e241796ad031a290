/*
 * Supplies the preferences file path inside a datastore folder under the configured work
 * directory; building the File creates nothing on disk.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.ComponentsMykCoreConfiguration
import java.io.File

private class DataStoreFileProvider(
    private val configuration: ComponentsMykCoreConfiguration
) : () -> File {

    override fun invoke(): File =
        File(configuration.workDirectory, "datastore/myk_prefs.preferences_pb")
}
