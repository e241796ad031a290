/*
 * Groups a work directory, a coroutine scope and a nullable preselected SHA-256 hardware id.
 */
package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope

data class ComponentsCommonDeviceInfoConfiguration(
    val workDirectory: File,
    val coroutineScope: CoroutineScope,
    val preselectedHardwareIdSHA256: String?
)
